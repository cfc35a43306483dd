/*
 * Holds integer identifiers for layout resources as compile-time constants, which code in the
 * library can pass wherever an Android call takes a layout id. Each field is public static final
 * with a constant initializer, so Java inlines the number into every class that reads it, and a
 * changed value only takes effect once those callers are recompiled.
 */
package com.zalvodex.lib_update;

public final class R$layout {
   /**
    * The ids rise in the same order as the names but leave gaps, for example abc_tooltip is
    * 0x7f0c0023 and the next one, custom_dialog, is 0x7f0c009a. Always refer to a layout by its
    * constant name, never by adding an offset to another id or by testing whether a number lies
    * between two of them.
    */
   public static final int abc_action_bar_title_item = 0x7f0c0008;
   public static final int abc_action_bar_up_container = 0x7f0c0009;
   public static final int abc_action_menu_item_layout = 0x7f0c000a;
   public static final int abc_action_menu_layout = 0x7f0c000b;
   public static final int abc_action_mode_bar = 0x7f0c000c;
   public static final int abc_action_mode_close_item_material = 0x7f0c000d;
   public static final int abc_activity_chooser_view = 0x7f0c000e;
   public static final int abc_activity_chooser_view_list_item = 0x7f0c000f;
   public static final int abc_alert_dialog_button_bar_material = 0x7f0c0010;
   public static final int abc_alert_dialog_material = 0x7f0c0011;
   public static final int abc_alert_dialog_title_material = 0x7f0c0012;
   public static final int abc_cascading_menu_item_layout = 0x7f0c0013;
   public static final int abc_dialog_title_material = 0x7f0c0014;
   public static final int abc_expanded_menu_layout = 0x7f0c0015;
   public static final int abc_list_menu_item_checkbox = 0x7f0c0016;
   public static final int abc_list_menu_item_icon = 0x7f0c0017;
   public static final int abc_list_menu_item_layout = 0x7f0c0018;
   public static final int abc_list_menu_item_radio = 0x7f0c0019;
   public static final int abc_popup_menu_header_item_layout = 0x7f0c001a;
   public static final int abc_popup_menu_item_layout = 0x7f0c001b;
   public static final int abc_screen_content_include = 0x7f0c001c;
   public static final int abc_screen_simple = 0x7f0c001d;
   public static final int abc_screen_simple_overlay_action_mode = 0x7f0c001e;
   public static final int abc_screen_toolbar = 0x7f0c001f;
   public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0020;
   public static final int abc_search_view = 0x7f0c0021;
   public static final int abc_select_dialog_material = 0x7f0c0022;
   public static final int abc_tooltip = 0x7f0c0023;
   public static final int custom_dialog = 0x7f0c009a;
   public static final int dialog_update_alert = 0x7f0c00b5;
   public static final int notification_action = 0x7f0c0131;
   public static final int notification_action_tombstone = 0x7f0c0132;
   public static final int notification_template_custom_big = 0x7f0c0139;
   public static final int notification_template_icon_group = 0x7f0c013a;
   public static final int notification_template_part_chronometer = 0x7f0c013e;
   public static final int notification_template_part_time = 0x7f0c013f;
   public static final int select_dialog_item_material = 0x7f0c0156;
   public static final int select_dialog_multichoice_material = 0x7f0c0157;
   public static final int select_dialog_singlechoice_material = 0x7f0c0158;
   public static final int support_simple_spinner_dropdown_item = 0x7f0c015c;
   public static final int toast_layout = 0x7f0c0160;

   /**
    * The empty private constructor together with the final class stops callers from making an
    * instance or a subclass, since only the static fields are meant to be used.
    */
   private R$layout() {
   }
}
