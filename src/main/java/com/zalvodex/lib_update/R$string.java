/*
 * Holds integer identifiers for string resources as compile-time constants, covering toolbar and
 * search labels, dialog button words, network and server error messages, and text for a version
 * update prompt. Callers hand these ids to Android calls that look up text by resource id instead
 * of hard-coding strings. Since each field is a static final int with a constant initializer, Java
 * copies the value into each class that uses it, so any change here needs those callers rebuilt.
 */
package com.zalvodex.lib_update;

public final class R$string {
   /**
    * Values rise with the alphabetical order of the names but skip numbers, so a value cannot be
    * worked out from its neighbour.
    */
   public static final int abc_action_bar_home_description = 0x7f10000e;
   public static final int abc_action_bar_up_description = 0x7f10000f;
   public static final int abc_action_menu_overflow_description = 0x7f100010;
   public static final int abc_action_mode_done = 0x7f100011;
   public static final int abc_activity_chooser_view_see_all = 0x7f100012;
   public static final int abc_activitychooserview_choose_application = 0x7f100013;
   public static final int abc_capital_off = 0x7f100014;
   public static final int abc_capital_on = 0x7f100015;
   public static final int abc_menu_alt_shortcut_label = 0x7f100016;
   public static final int abc_menu_ctrl_shortcut_label = 0x7f100017;
   public static final int abc_menu_delete_shortcut_label = 0x7f100018;
   public static final int abc_menu_enter_shortcut_label = 0x7f100019;
   public static final int abc_menu_function_shortcut_label = 0x7f10001a;
   public static final int abc_menu_meta_shortcut_label = 0x7f10001b;
   public static final int abc_menu_shift_shortcut_label = 0x7f10001c;
   public static final int abc_menu_space_shortcut_label = 0x7f10001d;
   public static final int abc_menu_sym_shortcut_label = 0x7f10001e;
   public static final int abc_prepend_shortcut_label = 0x7f10001f;
   public static final int abc_search_hint = 0x7f100020;
   public static final int abc_searchview_description_clear = 0x7f100021;
   public static final int abc_searchview_description_query = 0x7f100022;
   public static final int abc_searchview_description_search = 0x7f100023;
   public static final int abc_searchview_description_submit = 0x7f100024;
   public static final int abc_searchview_description_voice = 0x7f100025;
   public static final int abc_shareactionprovider_share_with = 0x7f100026;
   public static final int abc_shareactionprovider_share_with_application = 0x7f100027;
   public static final int abc_toolbar_collapse_description = 0x7f100028;
   public static final int app_name = 0x7f10004e;
   /**
    * The ids from cancel down to version_update are spread out, for example cancel is 0x7f100071
    * while connect_error is 0x7f1000a6. A check that an int falls between two of these ids
    * therefore does not prove it names one of these strings, and mapping an error to its message
    * has to compare against each constant by name.
    */
   public static final int cancel = 0x7f100071;
   public static final int connect_error = 0x7f1000a6;
   public static final int connect_timeout_error = 0x7f1000a7;
   public static final int download = 0x7f1000c5;
   public static final int downloading = 0x7f1000c9;
   public static final int forbidden_error = 0x7f1000e0;
   public static final int internal_server_error = 0x7f100153;
   public static final int login_invalidate = 0x7f100171;
   public static final int net_work_error = 0x7f1001bc;
   public static final int parse_error = 0x7f1001e5;
   public static final int request_timeout = 0x7f100259;
   public static final int res_not_found = 0x7f10025a;
   public static final int search_menu_title = 0x7f100268;
   public static final int service_unavailable = 0x7f10028a;
   public static final int ssl_error = 0x7f1002a9;
   public static final int status_bar_notification_info_overflow = 0x7f1002ab;
   public static final int sure = 0x7f1002ae;
   public static final int unauthorized = 0x7f100325;
   public static final int unbind_success = 0x7f100326;
   public static final int unknown_error = 0x7f100327;
   public static final int unknown_host = 0x7f100328;
   public static final int update_delay = 0x7f10032c;
   public static final int update_now = 0x7f10032e;
   public static final int version_update = 0x7f10035b;

   /**
    * Making the constructor private and the class final means nothing can create or extend it,
    * leaving only its static constants to read.
    */
   private R$string() {
   }
}
