/*
 * Maps each layout name to the int ID that the Android resource system uses to find that layout;
 * the class holds only constants, with no state and no methods. Each value follows the platform's
 * 0xPPTTEEEE form: package byte 0x7f, type byte 0x03 shared by every entry here, and a 16-bit
 * entry index. The indices run from 0x0000 to 0x0076 with no gaps or repeats, and they rise in the
 * same order as the names sorted by character code, so the 119 constants take 119 consecutive IDs.
 */
package com.hi.apps.studio.control.center;

/**
 * Every field is static final with a constant initializer, so Java copies the values into any
 * class that reads them at compile time; changing a number here has no effect on callers that are
 * already compiled until those are rebuilt as well.
 */
public final class R$layout {
    /**
     * Entry index 0 opens the range, and each following name in sort order takes the next index.
     */
    public static final int adview=0x7f030000;
    /**
     * app_row sorts ahead of application_easy_list because the underscore has a lower character
     * code than 'l', which is why it takes index 1 here.
     */
    public static final int app_row=0x7f030001;
    public static final int application_easy_list=0x7f030002;
    public static final int application_item=0x7f030003;
    public static final int application_list=0x7f030004;
    public static final int application_papaya_list=0x7f030005;
    public static final int billing_activity=0x7f030006;
    public static final int control_center_brightness_panel=0x7f030007;
    public static final int control_center_custom_panel_group=0x7f030008;
    public static final int control_center_shortcut_panel=0x7f030009;
    /**
     * The entry index is hexadecimal: 0x000a is decimal 10, so this is the eleventh ID counting
     * adview at 0.
     */
    public static final int control_center_shortcut_panel_screen=0x7f03000a;
    public static final int control_center_shortcut_panel_shortcut=0x7f03000b;
    public static final int control_center_style_manager=0x7f03000c;
    public static final int disturb_allow_incall_group_set=0x7f03000d;
    public static final int disturb_hi_ctrl_header=0x7f03000e;
    public static final int disturb_hi_settings_item_view=0x7f03000f;
    public static final int disturb_setting=0x7f030010;
    public static final int disturb_silent_time_set=0x7f030011;
    public static final int disturb_time_set_stub=0x7f030012;
    public static final int gridview_app=0x7f030013;
    public static final int gridview_app_select_icon=0x7f030014;
    public static final int gridview_app_select_icon_item=0x7f030015;
    /**
     * guide comes before its guide_image_* variants because a name sorts ahead of any longer name
     * that begins with it.
     */
    public static final int guide=0x7f030016;
    /**
     * The five guide_image entries follow the spelled-out words in alphabetical order, not numeric
     * order, so five (0x17) comes before one (0x19).
     */
    public static final int guide_image_five=0x7f030017;
    public static final int guide_image_four=0x7f030018;
    public static final int guide_image_one=0x7f030019;
    public static final int guide_image_three=0x7f03001a;
    public static final int guide_image_two=0x7f03001b;
    public static final int header_footer=0x7f03001c;
    public static final int hi_control_center_panel_group=0x7f03001d;
    /**
     * The IDs follow character order rather than grouping, so hi_ctrl_buy_prokey_pager sits before
     * hi_ctrl_center because 'b' sorts before 'c'.
     */
    public static final int hi_ctrl_buy_prokey_pager=0x7f03001e;
    public static final int hi_ctrl_center=0x7f03001f;
    public static final int hi_ctrl_disguise=0x7f030020;
    public static final int hi_ctrl_draglist_item=0x7f030021;
    public static final int hi_ctrl_header=0x7f030022;
    public static final int hi_ctrl_hide=0x7f030023;
    public static final int hi_ctrl_lab_settings=0x7f030024;
    public static final int hi_ctrl_notification_panel=0x7f030025;
    public static final int hi_ctrl_notification_panel_item=0x7f030026;
    public static final int hi_ctrl_panel=0x7f030027;
    public static final int hi_ctrl_panel_music_player=0x7f030028;
    public static final int hi_ctrl_panel_settings=0x7f030029;
    public static final int hi_ctrl_plugin_settings=0x7f03002a;
    public static final int hi_ctrl_settings=0x7f03002b;
    public static final int hi_ctrl_settings_item_view=0x7f03002c;
    public static final int hi_ctrl_settings_toggle_item_view=0x7f03002d;
    public static final int hi_ctrl_shortcut_app_settings=0x7f03002e;
    public static final int hi_ctrl_shortcut_toggle_settings=0x7f03002f;
    public static final int hi_ctrl_thememanager_arrow_settings=0x7f030030;
    public static final int hi_ctrl_thememanager_settings=0x7f030031;
    public static final int hi_ctrl_toggle_pager=0x7f030032;
    public static final int hi_ctrl_toggle_panel=0x7f030033;
    /**
     * hi_dialog follows every hi_ctrl_* name because 'd' sorts after 'c' in the third part of the
     * name.
     */
    public static final int hi_dialog=0x7f030034;
    public static final int hi_settings_custom_panel=0x7f030035;
    public static final int hi_settings_custom_panel_item=0x7f030036;
    public static final int hi_settings_date=0x7f030037;
    public static final int hi_settings_date_format_item=0x7f030038;
    public static final int hi_settings_music_player=0x7f030039;
    public static final int hi_settings_music_player_item=0x7f03003a;
    public static final int hi_settings_notification=0x7f03003b;
    public static final int hi_settings_touchable_area_gravity=0x7f03003c;
    public static final int hi_settings_touchable_area_side=0x7f03003d;
    public static final int hi_spread_container=0x7f03003e;
    public static final int hi_spread_item=0x7f03003f;
    public static final int hi_ui=0x7f030040;
    /**
     * Entry 0x0041 is decimal 65, so main is the 66th layout when counting from adview at index 0.
     */
    public static final int main=0x7f030041;
    public static final int outside_touch_monitor=0x7f030042;
    public static final int qanda_item=0x7f030043;
    public static final int qandaactivity=0x7f030044;
    public static final int recommends_fragment_activity=0x7f030045;
    public static final int recommends_tab_indicator=0x7f030046;
    public static final int recommends_tabhost_activity=0x7f030047;
    public static final int section_div=0x7f030048;
    public static final int splash=0x7f030049;
    /**
     * While indices keep following name order, adding a layout whose name sorts earlier moves this
     * index and every later one up by one, so a raw number saved from one build can point at a
     * different layout in the next.
     */
    public static final int touch_panel_favorites=0x7f03004a;
    public static final int toucher_device=0x7f03004b;
    public static final int toucher_device_p1=0x7f03004c;
    public static final int toucher_device_p2=0x7f03004d;
    public static final int toucher_home=0x7f03004e;
    public static final int toucher_panel=0x7f03004f;
    /**
     * Names with this shared prefix fill the rest of the range because their sort order keeps them
     * together. They run from here through 0x7f030074.
     */
    public static final int umeng_common_download_notification=0x7f030050;
    public static final int umeng_fb_activity_contact=0x7f030051;
    public static final int umeng_fb_activity_conversation=0x7f030052;
    public static final int umeng_fb_list_header=0x7f030053;
    public static final int umeng_fb_list_item=0x7f030054;
    public static final int umeng_fb_new_reply_alert_dialog=0x7f030055;
    public static final int umeng_update_dialog=0x7f030056;
    public static final int umeng_xp_banner=0x7f030057;
    public static final int umeng_xp_clould_dialog=0x7f030058;
    public static final int umeng_xp_component_back_bottom=0x7f030059;
    public static final int umeng_xp_component_back_top=0x7f03005a;
    public static final int umeng_xp_component_flipper_content=0x7f03005b;
    public static final int umeng_xp_component_focus_banner=0x7f03005c;
    /**
     * foucused_app sorts after focus_banner because 'u' follows 'c' in the third letter, and it
     * keeps that spelling as it stands.
     */
    public static final int umeng_xp_component_foucused_app=0x7f03005d;
    public static final int umeng_xp_container_banner=0x7f03005e;
    public static final int umeng_xp_container_banner_more=0x7f03005f;
    public static final int umeng_xp_download_dialog=0x7f030060;
    public static final int umeng_xp_download_dialog_landscape=0x7f030061;
    public static final int umeng_xp_fimageview_landscape=0x7f030062;
    public static final int umeng_xp_fimageview_portrait=0x7f030063;
    public static final int umeng_xp_floatdialog_content=0x7f030064;
    public static final int umeng_xp_full_screen_focus=0x7f030065;
    public static final int umeng_xp_full_screen_list=0x7f030066;
    public static final int umeng_xp_full_screen_list_layout=0x7f030067;
    public static final int umeng_xp_handler_gallery=0x7f030068;
    public static final int umeng_xp_handler_grid_item=0x7f030069;
    public static final int umeng_xp_handler_template=0x7f03006a;
    public static final int umeng_xp_highlight_banner=0x7f03006b;
    public static final int umeng_xp_highlight_banner_more=0x7f03006c;
    public static final int umeng_xp_large_gallery=0x7f03006d;
    public static final int umeng_xp_large_gallery_item=0x7f03006e;
    public static final int umeng_xp_normal_banner=0x7f03006f;
    public static final int umeng_xp_partners_banner=0x7f030070;
    public static final int umeng_xp_partners_banner_grid_item=0x7f030071;
    public static final int umeng_xp_recom_header=0x7f030072;
    public static final int umeng_xp_scroll_view_list=0x7f030073;
    public static final int umeng_xp_webview_landing_page=0x7f030074;
    public static final int whats_new=0x7f030075;
    /**
     * This is the last entry, at index 0x0076 (decimal 118), so the type holds 119 IDs; no name in
     * this class matches a value with this type byte above 0x7f030076.
     */
    public static final int whats_new_item=0x7f030076;
}
