/*
 * Holds one int constant per resource of type id, so other code can name a view or tag by
 * identifier instead of a raw number. No method reads or changes these values here. Because each
 * field is a static final int with a constant initializer, Java copies the value into every class
 * that uses it at compile time. Any class that uses a value changed here must therefore be
 * recompiled, or it keeps the old number. The values are only meaningful against the resource
 * table they belong to. Looking up an id that is not in the inflated layout makes findViewById
 * return null.
 */
package com.hi.apps.studio.control.center;

/**
 * Declared final with no methods or state, so it only groups constants. The dollar sign is how
 * Java names the nested id class of R, so code usually writes these as R.id.name. Every value lies
 * between 2131361792 (clickRemove) and 2131362185 (release). In hex these are 0x7F0A0000 and
 * 0x7F0A0189, so the low 16 bits run from entry 0 to 393. That range matches the 394 fields
 * declared here. The fields are listed by name, not by value, and moving a line changes no number.
 */
public final class R$id
{
  /**
   * This value and horizontalScrolView_list_id are adjacent (2131362180 and 2131362181). Their
   * names differ in spelling, so code must use each name exactly as declared.
   */
  public static final int HorizontalScrollView01 = 2131362180;
  public static final int TogglePager = 2131362021;
  /**
   * These are compile-time constants, so they can serve as case labels in a switch over a clicked
   * view's id. A value that is not a constant could not be used that way.
   */
  public static final int actionBack = 2131362010;
  public static final int actionMoreAPPS = 2131361867;
  /**
   * Differs from actionMoreAPPS by the suffix only; the values 2131361867 and 2131361868 are
   * consecutive. Using one name where the other is meant compiles without error, because both are
   * plain ints.
   */
  public static final int actionMoreAPPS_unread = 2131361868;
  public static final int actionRate = 2131361976;
  public static final int actionRmAD = 2131361980;
  public static final int actionShare = 2131361975;
  public static final int actionSupport = 2131361974;
  public static final int actionTitle = 2131362043;
  public static final int action_user_manual = 2131361972;
  public static final int adView = 2131361798;
  public static final int ad_layout = 2131361979;
  public static final int ad_layout_2 = 2131361869;
  /**
   * add1 to add5 are consecutive, from 2131361935 to 2131361939. Code that loops over them must
   * still name each constant, because the numbering is not promised to stay contiguous.
   */
  public static final int add1 = 2131361935;
  public static final int add2 = 2131361936;
  public static final int add3 = 2131361937;
  public static final int add4 = 2131361938;
  public static final int add5 = 2131361939;
  /**
   * Close to adView (2131361798), but a separate id, so a lookup with one never finds the other's
   * view.
   */
  public static final int adview_close = 2131361797;
  public static final int alarmHour = 2131361875;
  public static final int alarmMins = 2131361876;
  public static final int allow_incall_group = 2131361854;
  public static final int appName = 2131361800;
  public static final int app_icon = 2131361889;
  public static final int application_name = 2131361805;
  public static final int applist = 2131361804;
  /**
   * Each arrow style has three ids: the base name, then PrewView, then Indicator. For example,
   * arrowBowknot is 2131362001, arrowBowknotPrewView is 2131362002 and arrowBowknotIndicator is
   * 2131362003. The values go base, PrewView, Indicator, not the order in which the names are
   * listed.
   */
  public static final int arrowBowknot = 2131362001;
  public static final int arrowBowknotIndicator = 2131362003;
  public static final int arrowBowknotPrewView = 2131362002;
  /**
   * The Colorful arrow triple follows the same pattern: 2131361995, then PrewView 2131361996, then
   * Indicator 2131361997.
   */
  public static final int arrowColorful = 2131361995;
  public static final int arrowColorfulIndicator = 2131361997;
  public static final int arrowColorfulPrewView = 2131361996;
  public static final int arrowCrystal = 2131361998;
  public static final int arrowCrystalIndicator = 2131362000;
  public static final int arrowCrystalPrewView = 2131361999;
  /**
   * The Default triple has the lowest values of the arrow styles (2131361992 to 2131361994). The
   * Superman triple has the highest (2131362007 to 2131362009).
   */
  public static final int arrowDefault = 2131361992;
  public static final int arrowDefaultIndicator = 2131361994;
  public static final int arrowDefaultPrewView = 2131361993;
  public static final int arrowLove = 2131362004;
  public static final int arrowLoveIndicator = 2131362006;
  public static final int arrowLovePrewView = 2131362005;
  public static final int arrowSuperman = 2131362007;
  public static final int arrowSupermanIndicator = 2131362009;
  public static final int arrowSupermanPrewView = 2131362008;
  public static final int arrow_enabled = 2131361958;
  public static final int auto_brightness = 2131361823;
  public static final int back = 2131361836;
  /**
   * Near product_pro_summary (2131361812) and the product_pro_one to four ids (2131361813 to
   * 2131361816). Nothing in this class ties them together beyond their values.
   */
  public static final int billing_pro_intro_ll = 2131361811;
  public static final int bottom_control = 2131361834;
  public static final int bottom_control_left = 2131361928;
  public static final int bottom_control_right = 2131361934;
  public static final int bottom_control_scroll = 2131361940;
  public static final int bright_indicator = 2131361820;
  public static final int brightnessAdjustment = 2131361821;
  public static final int brightnessPanel = 2131361826;
  public static final int brightnessTextView = 2131361822;
  public static final int brightness_panel_item = 2131362027;
  public static final int btn_cancel = 2131361888;
  public static final int btn_ok = 2131361887;
  public static final int button1 = 2131362023;
  public static final int button2 = 2131362024;
  public static final int buy_prokey_btn = 2131361897;
  public static final int buy_prokey_txt = 2131361896;
  public static final int cancel = 2131362045;
  /**
   * clickRemove (2131361792) and flingRemove (2131361793) are the two lowest values. onDown,
   * onMove and onLongPress follow at 2131361794, 2131361795 and 2131361796. These names are ids
   * like the rest; nothing here makes them enums or flags.
   */
  public static final int clickRemove = 2131361792;
  public static final int clock = 2131361930;
  public static final int computer = 2131361931;
  public static final int config_icon = 2131362033;
  public static final int contact_us = 2131361863;
  public static final int container = 2131362084;
  public static final int content = 2131362022;
  public static final int content_layout = 2131361881;
  public static final int control_center = 2131361900;
  public static final int controls_center = 2131361965;
  public static final int controls_center_back = 2131361978;
  public static final int ctrl_container = 2131361904;
  public static final int ctrl_handle = 2131361901;
  public static final int ctrl_opr_arraw = 2131361907;
  public static final int ctrl_opr_indicator = 2131361906;
  public static final int ctrl_opr_prompt = 2131361905;
  public static final int ctrl_panel_settings = 2131361967;
  public static final int curState_iv = 2131361985;
  public static final int cur_state_tv = 2131361851;
  public static final int custom_panel_back = 2131362031;
  public static final int custom_panel_cfg = 2131361969;
  public static final int dark_indicator = 2131361819;
  public static final int date = 2131361899;
  public static final int dateFormat = 2131362035;
  public static final int date_container = 2131361898;
  public static final int date_format = 2131362034;
  public static final int date_panel_item = 2131362025;
  public static final int dev_name = 2131361806;
  /**
   * The divide and divider names are separate ids with different values. For example, divide1 is
   * 2131361921 but divider1 is 2131361825, so the two spellings are not interchangeable.
   */
  public static final int divide1 = 2131361921;
  public static final int divide2 = 2131361923;
  public static final int divide3 = 2131361925;
  public static final int divide7 = 2131361927;
  public static final int divider = 2131361919;
  public static final int divider1 = 2131361825;
  public static final int divider2 = 2131361827;
  public static final int divider3 = 2131361829;
  public static final int divider4 = 2131361831;
  public static final int dlCon = 2131362140;
  public static final int dnd_back = 2131361846;
  public static final int drag_handle = 2131361910;
  public static final int drag_list = 2131361990;
  public static final int drag_tip_txt = 2131361991;
  /**
   * favorites_1 to favorites_8 run from 2131362055 to 2131362062, one apart. A lookup for a given
   * slot must use the matching constant.
   */
  public static final int favorites_1 = 2131362055;
  public static final int favorites_2 = 2131362056;
  public static final int favorites_3 = 2131362057;
  public static final int favorites_4 = 2131362058;
  public static final int favorites_5 = 2131362059;
  public static final int favorites_6 = 2131362060;
  public static final int favorites_7 = 2131362061;
  public static final int favorites_8 = 2131362062;
  public static final int flash = 2131361929;
  public static final int flingRemove = 2131361793;
  public static final int func_scrollbar = 2131361920;
  public static final int function = 2131361882;
  public static final int function_config = 2131361970;
  public static final int gallery = 2131361885;
  public static final int guide_title = 2131361895;
  public static final int handle_arrow = 2131361903;
  public static final int header = 2131361810;
  public static final int header_left_btn = 2131361847;
  public static final int header_title = 2131361848;
  public static final int heightRangeHigher = 2131361956;
  public static final int heightRangeLower = 2131361955;
  public static final int horizontalScrolView_list_id = 2131362181;
  public static final int icon = 2131361799;
  public static final int icon_switcher = 2131361886;
  /**
   * The incall_*_ll and incall_*_iv ids come in pairs, with the ll value one below its iv value.
   * For example, incall_everyone_ll is 2131361838 and incall_everyone_iv is 2131361839.
   */
  public static final int incall_allow_summary_tv = 2131361855;
  public static final int incall_contacts_iv = 2131361845;
  public static final int incall_contacts_ll = 2131361844;
  public static final int incall_everyone_iv = 2131361839;
  public static final int incall_everyone_ll = 2131361838;
  public static final int incall_favorite_iv = 2131361843;
  public static final int incall_favorite_ll = 2131361842;
  public static final int incall_none_iv = 2131361841;
  public static final int incall_none_ll = 2131361840;
  public static final int incallmode_endcall = 2131361860;
  public static final int incallmode_silenceonly = 2131361861;
  public static final int incallmode_summary_tv = 2131361862;
  public static final int indicator = 2131361835;
  public static final int indict_iv = 2131361849;
  public static final int item_divider = 2131361981;
  /**
   * Like every field here, this holds only the identifier. The widget's type and state live in the
   * layout and the code that looks it up.
   */
  public static final int keyboard_pattern_toggle = 2131361912;
  public static final int lab_settings = 2131361971;
  public static final int left_txt = 2131361982;
  public static final int listview = 2131361883;
  public static final int ll = 2131361891;
  public static final int ll_cn = 2131361892;
  public static final int ll_seekbar_brigthness = 2131361922;
  public static final int loading = 2131361801;
  public static final int loading_progressbar = 2131361802;
  public static final int loading_textview = 2131361803;
  public static final int manual_control_tb = 2131361852;
  public static final int monitor = 2131361926;
  public static final int more = 2131361933;
  public static final int moreapps_rl = 2131361866;
  /**
   * musicPanel (2131361828), music_panel (2131361924) and music_panel_item (2131362028) are three
   * distinct ids. A lookup must use the exact name that the layout declares.
   */
  public static final int musicPanel = 2131361828;
  public static final int music_higher = 2131361948;
  public static final int music_lower = 2131361947;
  public static final int music_panel = 2131361924;
  public static final int music_panel_item = 2131362028;
  public static final int music_player_choice = 2131362038;
  public static final int music_recommend = 2131362036;
  public static final int name = 2131362037;
  public static final int next = 2131361946;
  public static final int notificationPanel = 2131361830;
  public static final int notification_back = 2131362039;
  public static final int notification_reset = 2131362040;
  public static final int notify_drag_list = 2131362041;
  public static final int notify_layout = 2131361913;
  public static final int notify_progress_textbar = 2131361918;
  public static final int notify_text = 2131361917;
  /**
   * onDown, onMove and onLongPress are not declared in value order. onLongPress (2131361796) is
   * larger than onMove (2131361795), though it is listed first.
   */
  public static final int onDown = 2131361794;
  public static final int onLongPress = 2131361796;
  public static final int onMove = 2131361795;
  public static final int onkey_uninstall = 2131361977;
  public static final int opr_prompt = 2131361902;
  public static final int pager = 2131362053;
  public static final int panel_name = 2131362032;
  public static final int panel_settings_back = 2131361962;
  /**
   * The panel item ids are consecutive: date 2131362025, toggle 2131362026, brightness 2131362027,
   * music 2131362028, phonestate 2131362029, shortcut 2131362030.
   */
  public static final int phonestate_panel_item = 2131362029;
  public static final int photo = 2131361932;
  public static final int place_holder_ad = 2131361865;
  public static final int playToggle = 2131361945;
  public static final int player = 2131361942;
  public static final int player_icon = 2131361941;
  public static final int player_settings = 2131361943;
  public static final int plugin_config_back = 2131361963;
  public static final int preview = 2131362042;
  public static final int previous = 2131361944;
  public static final int product_buy_btn = 2131361818;
  public static final int product_name_tv = 2131361817;
  /**
   * The product_pro ids are numbered by value from one (2131361813) to four (2131361816).
   * Alphabetical listing puts four first here.
   */
  public static final int product_pro_four = 2131361816;
  public static final int product_pro_one = 2131361813;
  public static final int product_pro_summary = 2131361812;
  public static final int product_pro_three = 2131361815;
  public static final int product_pro_two = 2131361814;
  public static final int qanda = 2131361973;
  public static final int qanda_item_content = 2131362050;
  public static final int qanda_item_title = 2131362049;
  public static final int qandalist = 2131362051;
  public static final int recommend_activity_back = 2131361808;
  public static final int recommends_area = 2131361914;
  public static final int recommends_img = 2131361916;
  public static final int recommends_notify = 2131361915;
  public static final int release = 2131362185;
  public static final int releaseContent = 2131362184;
  public static final int releaseTitle = 2131362183;
  public static final int remove_ad_iv = 2131361870;
  public static final int remove_shortcut = 2131361884;
  public static final int remove_shortcut_layout = 2131361880;
  public static final int repeatedcall_set_tb = 2131361856;
  public static final int reset_shortcut = 2131361987;
  public static final int right_img = 2131361983;
  public static final int right_txt = 2131361984;
  public static final int rl = 2131361890;
  public static final int section_div = 2131362054;
  /**
   * The settings colour entries use the same triple pattern as the arrows. For example,
   * settingsWhite is 2131362012, settingsWhitePrewView is 2131362013 and settingsWhiteIndicator is
   * 2131362014.
   */
  public static final int settingsAlpha = 2131362011;
  public static final int settingsArrowEffect = 2131361959;
  public static final int settingsBlack = 2131362015;
  public static final int settingsBlackIndicator = 2131362017;
  public static final int settingsBlackPrewView = 2131362016;
  public static final int settingsColorful = 2131362018;
  public static final int settingsColorfulIndicator = 2131362020;
  public static final int settingsColorfulPrewView = 2131362019;
  public static final int settingsKeyguardEnabled = 2131361961;
  public static final int settingsTouchVibration = 2131361960;
  public static final int settingsTouchableArea = 2131362046;
  public static final int settingsTouchableHeight = 2131361957;
  public static final int settingsTouchableWidth = 2131361954;
  public static final int settingsWhite = 2131362012;
  public static final int settingsWhiteIndicator = 2131362014;
  public static final int settingsWhitePrewView = 2131362013;
  /**
   * Listed after the White entries but numbered lower (2131361968), which shows again that
   * position in the class does not set values.
   */
  public static final int settingsThemeManager = 2131361968;
  public static final int share_to_friends = 2131361864;
  /**
   * The five shortcut ids are consecutive in this value order: LockScreen 2131362079, Favorites
   * 2131362080, Recently 2131362081, Settings 2131362082, Home 2131362083. They directly follow
   * the last toggle id.
   */
  public static final int shortcutFavorites = 2131362080;
  public static final int shortcutHome = 2131362083;
  public static final int shortcutLockScreen = 2131362079;
  public static final int shortcutPanel = 2131361832;
  public static final int shortcutRecently = 2131362081;
  public static final int shortcutSettings = 2131362082;
  public static final int shortcut_app_back = 2131361911;
  public static final int shortcut_panel_item = 2131362030;
  public static final int shortcut_toggle_back = 2131361988;
  public static final int shortcut_toggle_reset = 2131361989;
  public static final int silent_time_from_ll = 2131361871;
  public static final int silent_time_to_ll = 2131361873;
  public static final int silentmode_allways = 2131361857;
  public static final int silentmode_lockonly = 2131361858;
  public static final int silentmode_summary_tv = 2131361859;
  public static final int simple_fragment = 2131362052;
  public static final int sleep_mode_cfg = 2131361964;
  public static final int start_use_btn = 2131361893;
  public static final int styleMgr = 2131361966;
  public static final int styles = 2131361837;
  public static final int time_end_tv = 2131361874;
  public static final int time_set_stub_ll = 2131361877;
  public static final int time_set_tb = 2131361853;
  public static final int time_start_tv = 2131361872;
  public static final int timeset_stub_arrow = 2131361878;
  public static final int title = 2131361850;
  public static final int title_area = 2131361807;
  public static final int title_indict = 2131362047;
  public static final int title_indict_down = 2131362048;
  public static final int title_layout = 2131361879;
  public static final int titledivider = 2131361809;
  /**
   * The sixteen toggle ids run from 2131362063 (toggleWIFI) to 2131362078 (toggleTimeout), one
   * apart. Code that maps a clicked id to a toggle action must list each constant, because a
   * change elsewhere can shift these numbers.
   */
  public static final int toggleAPN = 2131362070;
  public static final int toggleAirPlane = 2131362071;
  public static final int toggleAutoSync = 2131362075;
  public static final int toggleBluetooth = 2131362064;
  public static final int toggleBrightness = 2131362073;
  public static final int toggleCharging = 2131362077;
  public static final int toggleFlashLight = 2131362069;
  public static final int toggleGPS = 2131362072;
  public static final int toggleHaptic = 2131362076;
  public static final int toggleMute = 2131362068;
  public static final int togglePanel = 2131361824;
  public static final int toggleRotation = 2131362065;
  public static final int toggleTimeout = 2131362078;
  public static final int toggleVibrate = 2131362074;
  public static final int toggleVolumeDown = 2131362067;
  public static final int toggleVolumeUp = 2131362066;
  public static final int toggleWIFI = 2131362063;
  /**
   * toggle_icon, toggle_title, toggle_view and toggle_panel_item are distinct from the camel-case
   * toggle ids above. They lie in different value ranges (for example, toggle_icon is 2131361908).
   */
  public static final int toggle_icon = 2131361908;
  public static final int toggle_panel_item = 2131362026;
  public static final int toggle_title = 2131361909;
  public static final int toggle_view = 2131361986;
  public static final int touchableControlGravity = 2131361951;
  public static final int touchableControlSide = 2131361950;
  public static final int uiContent = 2131362044;
  /**
   * The ids with this shared prefix, from here through umeng_xp_webview, hold values from
   * 2131362085 to 2131362182. Inside that range they are separate from the app's own toggle,
   * shortcut and favorites ids.
   */
  public static final int umeng_common_notification = 2131362089;
  public static final int umeng_common_notification_controller = 2131362086;
  public static final int umeng_common_progress_bar = 2131362091;
  public static final int umeng_common_progress_text = 2131362085;
  public static final int umeng_common_rich_notification_cancel = 2131362088;
  public static final int umeng_common_rich_notification_continue = 2131362087;
  public static final int umeng_common_title = 2131362090;
  public static final int umeng_fb_back = 2131362093;
  public static final int umeng_fb_contact_header = 2131362092;
  public static final int umeng_fb_contact_info = 2131362095;
  public static final int umeng_fb_contact_update_at = 2131362096;
  public static final int umeng_fb_conversation_contact_entry = 2131362098;
  public static final int umeng_fb_conversation_header = 2131362097;
  public static final int umeng_fb_conversation_list_wrapper = 2131362099;
  public static final int umeng_fb_conversation_umeng_logo = 2131362104;
  public static final int umeng_fb_list_reply_header = 2131362105;
  public static final int umeng_fb_reply_content = 2131362103;
  public static final int umeng_fb_reply_content_wrapper = 2131362101;
  public static final int umeng_fb_reply_date = 2131362106;
  public static final int umeng_fb_reply_list = 2131362100;
  public static final int umeng_fb_save = 2131362094;
  public static final int umeng_fb_send = 2131362102;
  public static final int umeng_update_content = 2131362109;
  public static final int umeng_update_id_cancel = 2131362111;
  public static final int umeng_update_id_close = 2131362108;
  public static final int umeng_update_id_ignore = 2131362112;
  public static final int umeng_update_id_ok = 2131362110;
  public static final int umeng_update_wifi_indicator = 2131362107;
  /**
   * umeng_xp_ScrollView is spelled with a capital S and has value 2131362138. Java names are
   * case-sensitive, so a lowercase spelling would not compile.
   */
  public static final int umeng_xp_ScrollView = 2131362138;
  public static final int umeng_xp_actionBar = 2131362120;
  public static final int umeng_xp_ad_action_btn = 2131362147;
  public static final int umeng_xp_appIcon0 = 2131362116;
  public static final int umeng_xp_appname = 2131362136;
  public static final int umeng_xp_back = 2131362127;
  public static final int umeng_xp_banner = 2131362133;
  public static final int umeng_xp_banner_bg = 2131362115;
  public static final int umeng_xp_banner_more_txt = 2131362149;
  public static final int umeng_xp_bottom = 2131362126;
  public static final int umeng_xp_button = 2131362157;
  public static final int umeng_xp_cancel = 2131362121;
  public static final int umeng_xp_content = 2131362148;
  public static final int umeng_xp_content0 = 2131362132;
  public static final int umeng_xp_des = 2131362146;
  public static final int umeng_xp_des0 = 2131362139;
  public static final int umeng_xp_descript = 2131362159;
  public static final int umeng_xp_detail0 = 2131362134;
  public static final int umeng_xp_dev = 2131362137;
  public static final int umeng_xp_display_first = 2131362114;
  public static final int umeng_xp_display_second = 2131362118;
  public static final int umeng_xp_display_switch = 2131362113;
  public static final int umeng_xp_dlCon = 2131362152;
  public static final int umeng_xp_download = 2131362135;
  public static final int umeng_xp_download_popup_title = 2131362156;
  public static final int umeng_xp_flipper = 2131362117;
  public static final int umeng_xp_float_dialog_close = 2131362163;
  public static final int umeng_xp_float_dialog_content = 2131362162;
  public static final int umeng_xp_float_dialog_root = 2131362161;
  public static final int umeng_xp_gallery = 2131362167;
  public static final int umeng_xp_gallery_entity = 2131362172;
  public static final int umeng_xp_gallery_errorpage = 2131362175;
  public static final int umeng_xp_gallery_page_pointer = 2131362168;
  public static final int umeng_xp_gallery_pointer = 2131362173;
  public static final int umeng_xp_gallery_progress = 2131362174;
  public static final int umeng_xp_handler_grid_item_icon = 2131362169;
  public static final int umeng_xp_handler_grid_item_tv = 2131362170;
  public static final int umeng_xp_icon = 2131362143;
  public static final int umeng_xp_icon_area = 2131362142;
  public static final int umeng_xp_imagev = 2131362160;
  public static final int umeng_xp_large_gallery_item_imv = 2131362176;
  public static final int umeng_xp_large_gallery_item_progressbar = 2131362177;
  public static final int umeng_xp_list = 2131362165;
  public static final int umeng_xp_loading = 2131362124;
  public static final int umeng_xp_loading_progress = 2131362125;
  public static final int umeng_xp_loading_view = 2131362123;
  public static final int umeng_xp_message = 2131362151;
  public static final int umeng_xp_more = 2131362128;
  public static final int umeng_xp_name = 2131362145;
  public static final int umeng_xp_name0 = 2131362130;
  public static final int umeng_xp_new_tip = 2131362144;
  public static final int umeng_xp_ok = 2131362155;
  public static final int umeng_xp_open_type = 2131362171;
  public static final int umeng_xp_panelHeight = 2131362150;
  public static final int umeng_xp_pb = 2131362141;
  public static final int umeng_xp_photo = 2131362153;
  public static final int umeng_xp_recom = 2131362179;
  public static final int umeng_xp_rootId = 2131362164;
  public static final int umeng_xp_scroll_view_item_id = 2131362178;
  public static final int umeng_xp_size = 2131362154;
  public static final int umeng_xp_size0 = 2131362131;
  public static final int umeng_xp_template_content = 2131362166;
  public static final int umeng_xp_title = 2131362158;
  public static final int umeng_xp_titleContainer = 2131362129;
  public static final int umeng_xp_web_main = 2131362119;
  public static final int umeng_xp_webview = 2131362182;
  /**
   * view_pager_container (2131361833), viewpager (2131361894) and pager (2131362053) are three
   * separate ids. A lookup with the wrong one returns the wrong view or null.
   */
  public static final int view_pager_container = 2131361833;
  public static final int viewpager = 2131361894;
  public static final int volumeAdjustment = 2131361949;
  public static final int webView = 2131362122;
  /**
   * widthRangeLower (2131361952) and widthRangeHigher (2131361953) are paired, like
   * heightRangeLower and heightRangeHigher (2131361955 and 2131361956). settingsTouchableWidth
   * (2131361954) sits between the two pairs.
   */
  public static final int widthRangeHigher = 2131361953;
  public static final int widthRangeLower = 2131361952;
}
