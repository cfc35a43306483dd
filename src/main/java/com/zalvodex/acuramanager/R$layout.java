/*
 * Maps each layout resource name to the int ID that Android calls such as setContentView or
 * LayoutInflater.inflate accept. The class has no behavior and holds only these constants. Each
 * value packs three fields: the top byte 0x7f marks the app's own package, the next byte 0x0c is
 * shared by every entry here and marks the layout type, and the low 16 bits are the entry index.
 * The 372 entries run from 0x0000 to 0x0173 in name order with no gaps, so a name's position in
 * that order fixes its number. Code should use the field names rather than copying the numbers.
 */
package com.zalvodex.acuramanager;

/**
 * The class is final and its constructor is private, so it acts only as a namespace of constants.
 * Every field is a static final int set from a literal, which makes each one a compile-time
 * constant. Java copies such a constant's value into any class that reads it, so a reader picks up
 * a changed value only when that reader is itself recompiled. For the same reason, any field here
 * can serve as a case label in a switch statement.
 */
public final class R$layout {
    /**
     * Names with two leading underscores come first. '_' is 0x5F in ASCII and every lowercase
     * letter is above it ('a' is 0x61), so the eight __picker_ names take entries 0x0000 through
     * 0x0007, one per field down to __picker_toolbar.
     */
    public static final int __picker_activity_photo_pager = 0x7f0c0000;
    public static final int __picker_activity_photo_picker = 0x7f0c0001;
    public static final int __picker_fragment_photo_picker = 0x7f0c0002;
    public static final int __picker_item_directory = 0x7f0c0003;
    public static final int __picker_item_photo = 0x7f0c0004;
    public static final int __picker_picker_fragment_image_pager = 0x7f0c0005;
    public static final int __picker_picker_item_pager = 0x7f0c0006;
    public static final int __picker_toolbar = 0x7f0c0007;
    /**
     * The abc_ names follow at 0x0008 and run through abc_tooltip at 0x0023, which is 28
     * consecutive entries. Because the numbers follow name order, every shared prefix lands in one
     * unbroken range like this one.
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
    /**
     * Worked split of this value: 0x7f0c0024 gives package byte 0x7f, type byte 0x0c and entry
     * 0x0024. That entry is 36, the index this name holds in the sorted list when counting from 0.
     * The activity_ names fill 108 entries, from 0x0024 to 0x008f, which makes them the largest
     * group in the class.
     */
    public static final int activity_about_app = 0x7f0c0024;
    public static final int activity_act_detail = 0x7f0c0025;
    public static final int activity_address_select = 0x7f0c0026;
    public static final int activity_ai_drive = 0x7f0c0027;
    public static final int activity_auth_entication = 0x7f0c0028;
    public static final int activity_base_web_view = 0x7f0c0029;
    public static final int activity_basic_navi = 0x7f0c002a;
    public static final int activity_bind_car = 0x7f0c002b;
    public static final int activity_bind_mirror = 0x7f0c002c;
    public static final int activity_calendar = 0x7f0c002d;
    /**
     * Sorting goes character by character. activity_calendar and activity_caluse share "cal", and
     * then 'e' (0x65) comes before 'u' (0x75), so calendar takes 0x002d and caluse takes the next
     * value, 0x002e.
     */
    public static final int activity_caluse = 0x7f0c002e;
    public static final int activity_capture = 0x7f0c002f;
    public static final int activity_car_control = 0x7f0c0030;
    public static final int activity_carinfo = 0x7f0c0031;
    public static final int activity_carlife = 0x7f0c0032;
    public static final int activity_carlife_coupon = 0x7f0c0033;
    public static final int activity_change_head = 0x7f0c0034;
    public static final int activity_coupon_result = 0x7f0c0035;
    public static final int activity_dealer_query = 0x7f0c0036;
    public static final int activity_dealer_set = 0x7f0c0037;
    public static final int activity_drive_navi = 0x7f0c0038;
    public static final int activity_drive_rank = 0x7f0c0039;
    public static final int activity_drive_setting = 0x7f0c003a;
    public static final int activity_endisable_service = 0x7f0c003b;
    public static final int activity_feedback = 0x7f0c003c;
    public static final int activity_forget = 0x7f0c003d;
    public static final int activity_guide = 0x7f0c003e;
    public static final int activity_history_navi = 0x7f0c003f;
    public static final int activity_history_track = 0x7f0c0040;
    public static final int activity_hk_popup = 0x7f0c0041;
    public static final int activity_intention_contract = 0x7f0c0042;
    public static final int activity_intention_order = 0x7f0c0043;
    public static final int activity_intention_pdf = 0x7f0c0044;
    public static final int activity_intention_receipt = 0x7f0c0045;
    public static final int activity_intention_userinfo = 0x7f0c0046;
    public static final int activity_invoice_input = 0x7f0c0047;
    public static final int activity_link_user_agreement = 0x7f0c0048;
    public static final int activity_login = 0x7f0c0049;
    /**
     * Callers reach this constant as R$layout.activity_main, and its value is 0x7f0c004a, or entry
     * 74. The value is a plain int, so it is passed straight to resource calls, and a mistyped
     * literal would compile while pointing at a different layout or at none.
     */
    public static final int activity_main = 0x7f0c004a;
    public static final int activity_mainpopup = 0x7f0c004b;
    public static final int activity_maintain_detail = 0x7f0c004c;
    public static final int activity_maintain_elc = 0x7f0c004d;
    public static final int activity_maintain_info = 0x7f0c004e;
    public static final int activity_maintain_item = 0x7f0c004f;
    public static final int activity_maintain_notes = 0x7f0c0050;
    public static final int activity_maintance = 0x7f0c0051;
    public static final int activity_maintance_detail = 0x7f0c0052;
    public static final int activity_maintance_msg = 0x7f0c0053;
    public static final int activity_mirror_detail = 0x7f0c0054;
    public static final int activity_mirror_info = 0x7f0c0055;
    public static final int activity_mobile_data_result = 0x7f0c0056;
    public static final int activity_mobile_data_service = 0x7f0c0057;
    public static final int activity_modify_info = 0x7f0c0058;
    public static final int activity_msg_control = 0x7f0c0059;
    public static final int activity_my_travel_list = 0x7f0c005a;
    public static final int activity_myhomeact_list = 0x7f0c005b;
    public static final int activity_navi = 0x7f0c005c;
    public static final int activity_near_park = 0x7f0c005d;
    public static final int activity_order = 0x7f0c005e;
    public static final int activity_order_detail = 0x7f0c005f;
    public static final int activity_order_result = 0x7f0c0060;
    public static final int activity_parise = 0x7f0c0061;
    public static final int activity_park_detail = 0x7f0c0062;
    public static final int activity_pay_coupon = 0x7f0c0063;
    public static final int activity_photo_gallary = 0x7f0c0064;
    public static final int activity_pin_find = 0x7f0c0065;
    public static final int activity_pin_manage = 0x7f0c0066;
    public static final int activity_pin_modify = 0x7f0c0067;
    public static final int activity_pin_reset = 0x7f0c0068;
    public static final int activity_real_download_dvr = 0x7f0c0069;
    public static final int activity_real_view_dvr = 0x7f0c006a;
    public static final int activity_real_view_mirror = 0x7f0c006b;
    public static final int activity_register = 0x7f0c006c;
    public static final int activity_relation = 0x7f0c006d;
    public static final int activity_relation_invite = 0x7f0c006e;
    public static final int activity_relation_me = 0x7f0c006f;
    public static final int activity_relation_setting = 0x7f0c0070;
    public static final int activity_relation_user = 0x7f0c0071;
    public static final int activity_relation_userinfo = 0x7f0c0072;
    public static final int activity_renew = 0x7f0c0073;
    public static final int activity_renew_result = 0x7f0c0074;
    public static final int activity_repair_detail = 0x7f0c0075;
    public static final int activity_repair_list = 0x7f0c0076;
    public static final int activity_reset_pwd = 0x7f0c0077;
    public static final int activity_sa_answer = 0x7f0c0078;
    public static final int activity_sa_detail = 0x7f0c0079;
    public static final int activity_sa_evaluate = 0x7f0c007a;
    public static final int activity_sa_select = 0x7f0c007b;
    public static final int activity_sa_set = 0x7f0c007c;
    public static final int activity_security_content = 0x7f0c007d;
    /**
     * A name that extends another sorts directly after it. activity_security_content2 therefore
     * takes 0x007e, right after activity_security_content at 0x007d, and the two keep separate
     * IDs.
     */
    public static final int activity_security_content2 = 0x7f0c007e;
    public static final int activity_security_detail = 0x7f0c007f;
    public static final int activity_service = 0x7f0c0080;
    public static final int activity_setting = 0x7f0c0081;
    public static final int activity_show_track = 0x7f0c0082;
    public static final int activity_simplevideo_detail = 0x7f0c0083;
    public static final int activity_splash = 0x7f0c0084;
    public static final int activity_track_photo = 0x7f0c0085;
    public static final int activity_travel_create = 0x7f0c0086;
    public static final int activity_travel_detail = 0x7f0c0087;
    public static final int activity_travel_list = 0x7f0c0088;
    public static final int activity_trouble_detail = 0x7f0c0089;
    public static final int activity_upgrade_notes = 0x7f0c008a;
    public static final int activity_userinfo = 0x7f0c008b;
    public static final int activity_usersecurity = 0x7f0c008c;
    public static final int activity_walk_navi = 0x7f0c008d;
    public static final int activity_web_intention = 0x7f0c008e;
    public static final int activity_webapp = 0x7f0c008f;
    /**
     * This is the first entry after the activity_ range, which ends at 0x008f. The next name in
     * order continues at 0x0090, so there is no gap in numbering between prefix groups.
     */
    public static final int amap_custom_marker = 0x7f0c0090;
    public static final int bind_mirror_footer = 0x7f0c0091;
    public static final int bind_success_layout = 0x7f0c0092;
    public static final int calendar_monthview_in_yearview = 0x7f0c0093;
    public static final int calendar_monthview_scroll = 0x7f0c0094;
    public static final int calendar_yearview_title = 0x7f0c0095;
    public static final int call_service = 0x7f0c0096;
    /**
     * common_web_layout at 0x0097 and gcommon_web_layout at 0x00d6 are two distinct entries that
     * sit far apart because their first letters differ. Looking up one name never yields the
     * other's ID.
     */
    public static final int common_web_layout = 0x7f0c0097;
    public static final int content_bind_car = 0x7f0c0098;
    public static final int custom_date_picker = 0x7f0c0099;
    public static final int custom_dialog = 0x7f0c009a;
    /**
     * The design_ names take 14 consecutive entries, from 0x009b through 0x00a8.
     */
    public static final int design_bottom_navigation_item = 0x7f0c009b;
    public static final int design_bottom_sheet_dialog = 0x7f0c009c;
    public static final int design_layout_snackbar = 0x7f0c009d;
    public static final int design_layout_snackbar_include = 0x7f0c009e;
    public static final int design_layout_tab_icon = 0x7f0c009f;
    public static final int design_layout_tab_text = 0x7f0c00a0;
    public static final int design_menu_item_action_area = 0x7f0c00a1;
    public static final int design_navigation_item = 0x7f0c00a2;
    public static final int design_navigation_item_header = 0x7f0c00a3;
    public static final int design_navigation_item_separator = 0x7f0c00a4;
    public static final int design_navigation_item_subheader = 0x7f0c00a5;
    public static final int design_navigation_menu = 0x7f0c00a6;
    public static final int design_navigation_menu_item = 0x7f0c00a7;
    public static final int design_text_input_password_icon = 0x7f0c00a8;
    /**
     * The dialog_ prefix covers 14 entries, from 0x00a9 to 0x00b6. Other names that contain
     * "dialog", such as custom_dialog at 0x009a, pin_check_dialog at 0x0146 and
     * satime_dialog_bottom at 0x0155, sort by their own first letters and fall outside this range.
     * Scanning a numeric range therefore does not find every dialog-named layout.
     */
    public static final int dialog_alert = 0x7f0c00a9;
    public static final int dialog_bottom = 0x7f0c00aa;
    public static final int dialog_common = 0x7f0c00ab;
    public static final int dialog_datetime = 0x7f0c00ac;
    public static final int dialog_delete = 0x7f0c00ad;
    public static final int dialog_locate_permisiiongs = 0x7f0c00ae;
    public static final int dialog_map_select = 0x7f0c00af;
    public static final int dialog_modify_pin = 0x7f0c00b0;
    public static final int dialog_order_track_bottom = 0x7f0c00b1;
    public static final int dialog_pay = 0x7f0c00b2;
    public static final int dialog_privacy_service = 0x7f0c00b3;
    public static final int dialog_select_phone_bottom = 0x7f0c00b4;
    public static final int dialog_update_alert = 0x7f0c00b5;
    public static final int dialog_web_image = 0x7f0c00b6;
    public static final int download_map = 0x7f0c00b7;
    public static final int empty_view = 0x7f0c00b8;
    public static final int error_page = 0x7f0c00b9;
    /**
     * The fragment_ names hold 28 entries, from 0x00ba (186) to 0x00d5 (213).
     */
    public static final int fragment_actlist = 0x7f0c00ba;
    public static final int fragment_archival_info = 0x7f0c00bb;
    public static final int fragment_archival_list = 0x7f0c00bc;
    public static final int fragment_archival_pager = 0x7f0c00bd;
    public static final int fragment_car_location = 0x7f0c00be;
    public static final int fragment_controller = 0x7f0c00bf;
    public static final int fragment_coupon = 0x7f0c00c0;
    public static final int fragment_couponlist = 0x7f0c00c1;
    public static final int fragment_driving = 0x7f0c00c2;
    public static final int fragment_home = 0x7f0c00c3;
    public static final int fragment_home_act = 0x7f0c00c4;
    public static final int fragment_invoice = 0x7f0c00c5;
    public static final int fragment_maintain_detail = 0x7f0c00c6;
    public static final int fragment_maintian_couponlist = 0x7f0c00c7;
    public static final int fragment_message = 0x7f0c00c8;
    public static final int fragment_mirror_info = 0x7f0c00c9;
    public static final int fragment_mobile_service_list = 0x7f0c00ca;
    public static final int fragment_msglist = 0x7f0c00cb;
    public static final int fragment_orderlist = 0x7f0c00cc;
    public static final int fragment_parise = 0x7f0c00cd;
    public static final int fragment_realview_mirror = 0x7f0c00ce;
    public static final int fragment_relation_actlist = 0x7f0c00cf;
    public static final int fragment_relation_base_web_view = 0x7f0c00d0;
    public static final int fragment_repair_list = 0x7f0c00d1;
    public static final int fragment_track = 0x7f0c00d2;
    public static final int fragment_travelrank = 0x7f0c00d3;
    public static final int fragment_travelranklist = 0x7f0c00d4;
    public static final int fragment_user = 0x7f0c00d5;
    /**
     * This entry sorts under 'g', after fragment_user at 0x00d5. It is not next to
     * common_web_layout even though the two names differ by a single leading letter.
     */
    public static final int gcommon_web_layout = 0x7f0c00d6;
    public static final int guidelayout = 0x7f0c00d7;
    public static final int header_recyclerview = 0x7f0c00d8;
    public static final int history_track_view = 0x7f0c00d9;
    public static final int hms_download_progress = 0x7f0c00da;
    public static final int home_bottom_bar = 0x7f0c00db;
    public static final int home_footer_view = 0x7f0c00dc;
    public static final int hor_divider_line = 0x7f0c00dd;
    public static final int include_pickerview_topbar = 0x7f0c00de;
    public static final int indicator_layout = 0x7f0c00df;
    public static final int info_imageview = 0x7f0c00e0;
    public static final int info_textview = 0x7f0c00e1;
    public static final int info_textview_new = 0x7f0c00e2;
    /**
     * The item_ names form the second largest group, 60 entries from 0x00e3 to 0x011e.
     */
    public static final int item_activity = 0x7f0c00e3;
    public static final int item_address = 0x7f0c00e4;
    public static final int item_archival = 0x7f0c00e5;
    public static final int item_carlife = 0x7f0c00e6;
    public static final int item_classify = 0x7f0c00e7;
    public static final int item_common_layout = 0x7f0c00e8;
    public static final int item_common_module = 0x7f0c00e9;
    public static final int item_coupon = 0x7f0c00ea;
    public static final int item_dealer_query = 0x7f0c00eb;
    public static final int item_dealer_set = 0x7f0c00ec;
    public static final int item_drive_rank = 0x7f0c00ed;
    public static final int item_drive_setting = 0x7f0c00ee;
    public static final int item_history_track = 0x7f0c00ef;
    public static final int item_home_activity = 0x7f0c00f0;
    public static final int item_home_module = 0x7f0c00f1;
    public static final int item_intention_electronic = 0x7f0c00f2;
    public static final int item_intention_order = 0x7f0c00f3;
    public static final int item_maintain_content = 0x7f0c00f4;
    public static final int item_maintain_coupon = 0x7f0c00f5;
    public static final int item_maintain_header = 0x7f0c00f6;
    public static final int item_maintain_itemdetail = 0x7f0c00f7;
    public static final int item_maintaindetail = 0x7f0c00f8;
    public static final int item_maintainorder_track = 0x7f0c00f9;
    public static final int item_maintance_order = 0x7f0c00fa;
    public static final int item_message = 0x7f0c00fb;
    public static final int item_mirror_info = 0x7f0c00fc;
    public static final int item_mirror_picture = 0x7f0c00fd;
    public static final int item_mirror_text = 0x7f0c00fe;
    public static final int item_mirror_video = 0x7f0c00ff;
    public static final int item_mobile_data = 0x7f0c0100;
    public static final int item_mobile_data_order = 0x7f0c0101;
    public static final int item_msg_control = 0x7f0c0102;
    /**
     * item_msg_control1 differs from item_msg_control only by its trailing digit, so it sorts
     * right after it and takes 0x0103 after 0x0102. The two are separate IDs.
     */
    public static final int item_msg_control1 = 0x7f0c0103;
    public static final int item_my_travel = 0x7f0c0104;
    public static final int item_navi = 0x7f0c0105;
    public static final int item_navipath = 0x7f0c0106;
    public static final int item_options = 0x7f0c0107;
    public static final int item_phonenum = 0x7f0c0108;
    public static final int item_ranking = 0x7f0c0109;
    public static final int item_relation = 0x7f0c010a;
    public static final int item_renew = 0x7f0c010b;
    public static final int item_renew_order = 0x7f0c010c;
    public static final int item_repair = 0x7f0c010d;
    public static final int item_repair_content = 0x7f0c010e;
    public static final int item_repair_header = 0x7f0c010f;
    public static final int item_repair_list_bigtab = 0x7f0c0110;
    public static final int item_repair_list_smalltab = 0x7f0c0111;
    public static final int item_repair_record = 0x7f0c0112;
    public static final int item_rescue_window = 0x7f0c0113;
    public static final int item_sa_appointment = 0x7f0c0114;
    public static final int item_sa_set = 0x7f0c0115;
    public static final int item_sa_time = 0x7f0c0116;
    public static final int item_special_store = 0x7f0c0117;
    public static final int item_tab_layout = 0x7f0c0118;
    public static final int item_tourclass_window = 0x7f0c0119;
    public static final int item_track_photo = 0x7f0c011a;
    public static final int item_travel = 0x7f0c011b;
    public static final int item_travelrank = 0x7f0c011c;
    public static final int item_travelrank_diffrent = 0x7f0c011d;
    public static final int item_user_module = 0x7f0c011e;
    /**
     * The jpush_ names sort under 'j' and take 0x011f through 0x0121. They sit apart from the
     * push_ names further down.
     */
    public static final int jpush_inapp_banner = 0x7f0c011f;
    public static final int jpush_popwin_layout = 0x7f0c0120;
    public static final int jpush_webview_layout = 0x7f0c0121;
    /**
     * A field named layout inside this class reads as R$layout.layout in code. Its value 0x0122
     * (290) falls between the jpush_ names and layout_basepickerview, because a name that is a
     * prefix of another sorts first.
     */
    public static final int layout = 0x7f0c0122;
    public static final int layout_basepickerview = 0x7f0c0123;
    public static final int layout_item_one_radiobutton_expression = 0x7f0c0124;
    public static final int layout_item_radiobutton = 0x7f0c0125;
    public static final int loading_view = 0x7f0c0126;
    public static final int lunbo_view = 0x7f0c0127;
    public static final int maintance_dialog_bottom = 0x7f0c0128;
    public static final int maintance_dialog_new_bottom = 0x7f0c0129;
    public static final int message_view = 0x7f0c012a;
    public static final int mirror_bottom_bar = 0x7f0c012b;
    public static final int mirror_textview = 0x7f0c012c;
    public static final int mobile_data_footer = 0x7f0c012d;
    /**
     * The two mtrl_ snackbar entries, 0x012e and 0x012f, are separate IDs from
     * design_layout_snackbar and design_layout_snackbar_include at 0x009d and 0x009e, even though
     * the name endings match.
     */
    public static final int mtrl_layout_snackbar = 0x7f0c012e;
    public static final int mtrl_layout_snackbar_include = 0x7f0c012f;
    public static final int nava_card_view = 0x7f0c0130;
    /**
     * The notification_ names form one run of 15 entries, from 0x0131 to 0x013f.
     */
    public static final int notification_action = 0x7f0c0131;
    public static final int notification_action_tombstone = 0x7f0c0132;
    public static final int notification_media_action = 0x7f0c0133;
    public static final int notification_media_cancel_action = 0x7f0c0134;
    public static final int notification_template_big_media = 0x7f0c0135;
    public static final int notification_template_big_media_custom = 0x7f0c0136;
    public static final int notification_template_big_media_narrow = 0x7f0c0137;
    public static final int notification_template_big_media_narrow_custom = 0x7f0c0138;
    public static final int notification_template_custom_big = 0x7f0c0139;
    public static final int notification_template_icon_group = 0x7f0c013a;
    public static final int notification_template_lines_media = 0x7f0c013b;
    public static final int notification_template_media = 0x7f0c013c;
    public static final int notification_template_media_custom = 0x7f0c013d;
    public static final int notification_template_part_chronometer = 0x7f0c013e;
    public static final int notification_template_part_time = 0x7f0c013f;
    public static final int order_dealer = 0x7f0c0140;
    public static final int order_make = 0x7f0c0141;
    public static final int order_msg = 0x7f0c0142;
    public static final int permission_dialog_wait = 0x7f0c0143;
    public static final int pickerview_options = 0x7f0c0144;
    public static final int pickerview_time = 0x7f0c0145;
    public static final int pin_check_dialog = 0x7f0c0146;
    public static final int pin_input_view = 0x7f0c0147;
    public static final int pop_viewpage = 0x7f0c0148;
    /**
     * The push_ names take six entries, from 0x0149 to 0x014e.
     */
    public static final int push_expandable_big_image_notification = 0x7f0c0149;
    public static final int push_expandable_big_text_notification = 0x7f0c014a;
    public static final int push_notification = 0x7f0c014b;
    public static final int push_notification_large = 0x7f0c014c;
    public static final int push_notification_middle = 0x7f0c014d;
    public static final int push_pure_pic_notification = 0x7f0c014e;
    public static final int recycler_imageview_layout = 0x7f0c014f;
    public static final int recyclerfoot = 0x7f0c0150;
    public static final int recyclerview_control = 0x7f0c0151;
    public static final int richtextedit_imageview = 0x7f0c0152;
    public static final int richtextedit_textview = 0x7f0c0153;
    public static final int sample_video = 0x7f0c0154;
    /**
     * This entry shows a name containing "dialog" placed under its first letter 's', at 0x0155,
     * far from the dialog_ range.
     */
    public static final int satime_dialog_bottom = 0x7f0c0155;
    public static final int select_dialog_item_material = 0x7f0c0156;
    public static final int select_dialog_multichoice_material = 0x7f0c0157;
    public static final int select_dialog_singlechoice_material = 0x7f0c0158;
    public static final int socialize_share_menu_item = 0x7f0c0159;
    public static final int srl_classics_footer = 0x7f0c015a;
    public static final int srl_classics_header = 0x7f0c015b;
    public static final int support_simple_spinner_dropdown_item = 0x7f0c015c;
    public static final int swipe_recyclerview = 0x7f0c015d;
    public static final int table_textview = 0x7f0c015e;
    public static final int title_bar = 0x7f0c015f;
    public static final int toast_layout = 0x7f0c0160;
    public static final int track_view = 0x7f0c0161;
    /**
     * The ucrop_ names form a run of seven entries, from 0x0162 to 0x0168.
     */
    public static final int ucrop_activity_photobox = 0x7f0c0162;
    public static final int ucrop_aspect_ratio = 0x7f0c0163;
    public static final int ucrop_controls = 0x7f0c0164;
    public static final int ucrop_fragment_photobox = 0x7f0c0165;
    public static final int ucrop_layout_rotate_wheel = 0x7f0c0166;
    public static final int ucrop_layout_scale_wheel = 0x7f0c0167;
    public static final int ucrop_view = 0x7f0c0168;
    public static final int umeng_socialize_oauth_dialog = 0x7f0c0169;
    public static final int umeng_socialize_share = 0x7f0c016a;
    public static final int upsdk_app_dl_progress_dialog = 0x7f0c016b;
    public static final int upsdk_ota_update_view = 0x7f0c016c;
    /**
     * The video_ names close the list with seven entries, from 0x016d to 0x0173.
     */
    public static final int video_brightness = 0x7f0c016d;
    public static final int video_layout_cover = 0x7f0c016e;
    public static final int video_layout_custom = 0x7f0c016f;
    public static final int video_layout_normal = 0x7f0c0170;
    public static final int video_layout_standard = 0x7f0c0171;
    public static final int video_progress_dialog = 0x7f0c0172;
    /**
     * This is the last entry. 0x0173 is 371, so with indexes starting at 0 the class holds 372
     * layout IDs, and no field here has a value above 0x7f0c0173.
     */
    public static final int video_volume_dialog = 0x7f0c0173;

    /**
     * The constructor is private and empty, so no instance can exist and the constants are read
     * only through the class name.
     */
    private R$layout() {
    }
}
