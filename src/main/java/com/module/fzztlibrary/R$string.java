/*
 * Gives each named string entry a fixed int identifier, held as a public static final constant so
 * other code can name the entry instead of writing its number. Nothing here runs. There are no
 * methods, no shared state and no call order, only constants read straight off the class. The
 * values are written in decimal. The first, 2131689472, equals 0x7F0F0000, and the values rise
 * down the list as the names advance in character-code order. The xml table in this package uses
 * the same 0x7F top byte but a different second byte.
 */
package com.module.fzztlibrary;

/**
 * Final, so it cannot be subclassed. The compiler gives it a default constructor, but an instance
 * holds no data, so callers read the fields statically. Every field is a static final int set by a
 * literal, which makes it a compile-time constant. javac copies each value into the classes that
 * read it, and it can also serve as a switch case label. A changed number here reaches those
 * classes only after they are recompiled as well.
 */
public final class R$string {
    /**
     * Lowest value in the table, 2131689472 = 0x7F0F0000. Subtracting it from any later value
     * gives that entry's offset. For example, abc_toolbar_collapse_description at 2131689510 sits
     * at offset 38.
     */
    public static final int abc_action_bar_home_description = 2131689472;
    public static final int abc_action_bar_up_description = 2131689473;
    public static final int abc_action_menu_overflow_description = 2131689474;
    public static final int abc_action_mode_done = 2131689475;
    public static final int abc_activity_chooser_view_see_all = 2131689476;
    public static final int abc_activitychooserview_choose_application = 2131689477;
    public static final int abc_capital_off = 2131689478;
    public static final int abc_capital_on = 2131689479;
    public static final int abc_font_family_body_1_material = 2131689480;
    public static final int abc_font_family_body_2_material = 2131689481;
    public static final int abc_font_family_button_material = 2131689482;
    public static final int abc_font_family_caption_material = 2131689483;
    public static final int abc_font_family_display_1_material = 2131689484;
    public static final int abc_font_family_display_2_material = 2131689485;
    public static final int abc_font_family_display_3_material = 2131689486;
    public static final int abc_font_family_display_4_material = 2131689487;
    public static final int abc_font_family_headline_material = 2131689488;
    public static final int abc_font_family_menu_material = 2131689489;
    public static final int abc_font_family_subhead_material = 2131689490;
    public static final int abc_font_family_title_material = 2131689491;
    public static final int abc_menu_alt_shortcut_label = 2131689492;
    public static final int abc_menu_ctrl_shortcut_label = 2131689493;
    public static final int abc_menu_delete_shortcut_label = 2131689494;
    public static final int abc_menu_enter_shortcut_label = 2131689495;
    public static final int abc_menu_function_shortcut_label = 2131689496;
    public static final int abc_menu_meta_shortcut_label = 2131689497;
    public static final int abc_menu_shift_shortcut_label = 2131689498;
    public static final int abc_menu_space_shortcut_label = 2131689499;
    public static final int abc_menu_sym_shortcut_label = 2131689500;
    public static final int abc_prepend_shortcut_label = 2131689501;
    public static final int abc_search_hint = 2131689502;
    public static final int abc_searchview_description_clear = 2131689503;
    public static final int abc_searchview_description_query = 2131689504;
    public static final int abc_searchview_description_search = 2131689505;
    public static final int abc_searchview_description_submit = 2131689506;
    public static final int abc_searchview_description_voice = 2131689507;
    public static final int abc_shareactionprovider_share_with = 2131689508;
    public static final int abc_shareactionprovider_share_with_application = 2131689509;
    public static final int abc_toolbar_collapse_description = 2131689510;
    /**
     * Names are ordered by exact character codes. about_ follows abc_ because 'o' comes after 'c'
     * in the third position, and its value 2131689511 continues straight on from offset 38 to 39.
     */
    public static final int about_privacy = 2131689511;
    public static final int about_service = 2131689512;
    public static final int activity_exchange_amount_tips = 2131689513;
    /**
     * Numbering is not dense. activity_exchange_amount_tips is 2131689513 but ad_limit_time is
     * 2131689515. No identifier here should be computed from a neighbour's value; read the named
     * field instead.
     */
    public static final int ad_limit_time = 2131689515;
    public static final int app_name = 2131689517;
    /**
     * Another single skip: app_name is 2131689517 and appbar_scrolling_view_behavior is
     * 2131689519, so 2131689518 belongs to no field in this table.
     */
    public static final int appbar_scrolling_view_behavior = 2131689519;
    /**
     * The appdownloader_ entries run without a break from 2131689520 to 2131689555, which is 36
     * consecutive values for 36 fields.
     */
    public static final int appdownloader_button_cancel_download = 2131689520;
    public static final int appdownloader_button_queue_for_wifi = 2131689521;
    public static final int appdownloader_button_start_now = 2131689522;
    public static final int appdownloader_download_percent = 2131689523;
    public static final int appdownloader_download_remaining = 2131689524;
    public static final int appdownloader_download_unknown_title = 2131689525;
    public static final int appdownloader_duration_hours = 2131689526;
    public static final int appdownloader_duration_minutes = 2131689527;
    public static final int appdownloader_duration_seconds = 2131689528;
    public static final int appdownloader_label_cancel = 2131689529;
    public static final int appdownloader_label_ok = 2131689530;
    public static final int appdownloader_notification_download = 2131689531;
    public static final int appdownloader_notification_download_complete_open = 2131689532;
    public static final int appdownloader_notification_download_complete_with_install = 2131689533;
    public static final int appdownloader_notification_download_complete_without_install = 2131689534;
    public static final int appdownloader_notification_download_delete = 2131689535;
    public static final int appdownloader_notification_download_failed = 2131689536;
    public static final int appdownloader_notification_download_install = 2131689537;
    public static final int appdownloader_notification_download_open = 2131689538;
    public static final int appdownloader_notification_download_pause = 2131689539;
    public static final int appdownloader_notification_download_restart = 2131689540;
    public static final int appdownloader_notification_download_resume = 2131689541;
    public static final int appdownloader_notification_download_space_failed = 2131689542;
    public static final int appdownloader_notification_downloading = 2131689543;
    public static final int appdownloader_notification_need_wifi_for_size = 2131689544;
    public static final int appdownloader_notification_paused_in_background = 2131689545;
    public static final int appdownloader_notification_prepare = 2131689546;
    public static final int appdownloader_notification_request_btn_no = 2131689547;
    public static final int appdownloader_notification_request_btn_yes = 2131689548;
    public static final int appdownloader_notification_request_message = 2131689549;
    public static final int appdownloader_notification_request_title = 2131689550;
    public static final int appdownloader_tip = 2131689551;
    public static final int appdownloader_wifi_recommended_body = 2131689552;
    public static final int appdownloader_wifi_recommended_title = 2131689553;
    public static final int appdownloader_wifi_required_body = 2131689554;
    public static final int appdownloader_wifi_required_title = 2131689555;
    /**
     * After 2131689555 the sequence jumps to 2131689559, skipping three values (556, 557 and 558
     * in the last three digits).
     */
    public static final int bottom_sheet_behavior = 2131689559;
    public static final int box_wait_time = 2131689560;
    public static final int cancel_text = 2131689561;
    public static final int character_counter_content_description = 2131689562;
    public static final int character_counter_pattern = 2131689563;
    public static final int close_text = 2131689565;
    /**
     * cmgame_sdk_ entries occupy 2131689566 through 2131689588, 23 consecutive values. The value
     * just before, 2131689564, lies between character_counter_pattern and close_text and has no
     * field.
     */
    public static final int cmgame_sdk_app_name = 2131689566;
    public static final int cmgame_sdk_business_interstitial_countdown_pattern = 2131689567;
    public static final int cmgame_sdk_business_interstitial_countdown_pattern2 = 2131689568;
    public static final int cmgame_sdk_data_fail_btn_text = 2131689569;
    public static final int cmgame_sdk_data_fail_text = 2131689570;
    public static final int cmgame_sdk_format_online_num = 2131689571;
    public static final int cmgame_sdk_game_load_fail_hit_bottom_txt = 2131689572;
    public static final int cmgame_sdk_go_to_detail_settings = 2131689573;
    public static final int cmgame_sdk_item_feedback = 2131689574;
    public static final int cmgame_sdk_item_refresh = 2131689575;
    public static final int cmgame_sdk_label_cancel = 2131689576;
    public static final int cmgame_sdk_label_confirm_quit_game = 2131689577;
    public static final int cmgame_sdk_label_game_recommend = 2131689578;
    public static final int cmgame_sdk_label_go_to_play = 2131689579;
    public static final int cmgame_sdk_label_home_new = 2131689580;
    public static final int cmgame_sdk_label_quit_confirm = 2131689581;
    /**
     * Ordering follows the exact characters, so this name at 2131689582 lands after
     * cmgame_sdk_label_quit_confirm (2131689581) because 'e' precedes 'l' after "lab". It lands
     * before cmgame_sdk_lacked_imei_permission_tips (2131689583) because 'b' precedes 'c' after
     * "la".
     */
    public static final int cmgame_sdk_lable_start = 2131689582;
    public static final int cmgame_sdk_lacked_imei_permission_tips = 2131689583;
    public static final int cmgame_sdk_lacked_storage_permission_tips = 2131689584;
    public static final int cmgame_sdk_loading = 2131689585;
    public static final int cmgame_sdk_net_error_text = 2131689586;
    public static final int cmgame_sdk_pan_ad_button_download = 2131689587;
    public static final int cmgame_sdk_unopened_function = 2131689588;
    /**
     * Wide gap: cmgame_sdk_unopened_function is 2131689588 and confirm_text is 2131689600, so
     * eleven values in between have no field here.
     */
    public static final int confirm_text = 2131689600;
    /**
     * A further jump from 2131689600 to 2131689629 leaves 28 values between confirm_text and
     * fab_transformation_scrim_behavior.
     */
    public static final int fab_transformation_scrim_behavior = 2131689629;
    public static final int fab_transformation_sheet_behavior = 2131689630;
    public static final int fragment_tast_sign_days_tips = 2131689632;
    /**
     * Gaps continue in this stretch. get_random_coin is 2131689644 after
     * fragment_tast_sign_days_tips at 2131689632, and inquiry_way at 2131689651 follows
     * hide_bottom_view_on_scroll_behavior at 2131689645.
     */
    public static final int get_random_coin = 2131689644;
    public static final int hide_bottom_view_on_scroll_behavior = 2131689645;
    public static final int inquiry_way = 2131689651;
    public static final int install = 2131689652;
    public static final int know = 2131689654;
    public static final int leave_dialog_continue_make_money = 2131689655;
    public static final int leave_dialog_idiom_text2 = 2131689656;
    public static final int leave_dialog_leave = 2131689657;
    public static final int leave_dialog_main_page_text2 = 2131689658;
    public static final int leave_dialog_r_u_sure = 2131689659;
    public static final int leave_dialog_turntable_text2 = 2131689660;
    public static final int mine_share_text = 2131689665;
    /**
     * Capital letters have lower character codes than lowercase ones. That is why
     * money_sdk_activity_Rules (2131689666) precedes money_sdk_activity_desc (2131689667). The
     * money_sdk_ block then runs unbroken to 2131689778, 113 values for 113 fields.
     */
    public static final int money_sdk_activity_Rules = 2131689666;
    public static final int money_sdk_activity_desc = 2131689667;
    public static final int money_sdk_add_n_coins = 2131689668;
    public static final int money_sdk_add_sign_coins = 2131689669;
    public static final int money_sdk_app_name = 2131689670;
    public static final int money_sdk_app_withdrawa_quota_is_not_configured = 2131689671;
    public static final int money_sdk_back_prompt_sync_step = 2131689672;
    public static final int money_sdk_back_prompt_sync_step_do_now = 2131689673;
    public static final int money_sdk_back_prompt_sync_step_quit = 2131689674;
    public static final int money_sdk_choose_withdrawal_amount = 2131689675;
    public static final int money_sdk_coin_double = 2131689676;
    public static final int money_sdk_coin_unit = 2131689677;
    public static final int money_sdk_common = 2131689678;
    public static final int money_sdk_congratulations = 2131689679;
    public static final int money_sdk_congratulations_get = 2131689680;
    public static final int money_sdk_constant_lock_switch = 2131689681;
    public static final int money_sdk_constant_lock_switch_tip = 2131689682;
    public static final int money_sdk_constant_notification_switch = 2131689683;
    public static final int money_sdk_constant_notification_switch_tip = 2131689684;
    public static final int money_sdk_continue_answer = 2131689685;
    public static final int money_sdk_continue_fill_idiom = 2131689686;
    public static final int money_sdk_continue_get_coin = 2131689687;
    public static final int money_sdk_continue_scracth = 2131689688;
    public static final int money_sdk_dialog_i_know = 2131689689;
    public static final int money_sdk_double_reward = 2131689690;
    public static final int money_sdk_email_phone = 2131689691;
    public static final int money_sdk_error = 2131689692;
    public static final int money_sdk_exchange_coin = 2131689693;
    /**
     * A name that is a prefix of another sorts first. money_sdk_exchange_coin (2131689693) comes
     * before money_sdk_exchange_coin_2 (2131689694), which comes before
     * money_sdk_exchange_description (2131689695).
     */
    public static final int money_sdk_exchange_coin_2 = 2131689694;
    public static final int money_sdk_exchange_description = 2131689695;
    public static final int money_sdk_exchange_now = 2131689696;
    public static final int money_sdk_exit = 2131689697;
    public static final int money_sdk_exit_confirm = 2131689698;
    public static final int money_sdk_exit_confirm_tip = 2131689699;
    public static final int money_sdk_free_cards = 2131689700;
    public static final int money_sdk_get_coin = 2131689701;
    public static final int money_sdk_get_coin_every_day = 2131689702;
    public static final int money_sdk_get_grand_prize = 2131689703;
    public static final int money_sdk_get_money_error = 2131689704;
    /**
     * Compared character by character, "error" beats "money" at the first letter after
     * money_sdk_get_money_. So money_sdk_get_money_error takes 2131689704 and this entry the next
     * value.
     */
    public static final int money_sdk_get_money_money_error = 2131689705;
    public static final int money_sdk_get_money_no_exchange_rate = 2131689706;
    public static final int money_sdk_get_money_no_exit = 2131689707;
    public static final int money_sdk_get_money_no_gold = 2131689708;
    public static final int money_sdk_get_money_over_today = 2131689709;
    public static final int money_sdk_get_money_smoll_count_over = 2131689710;
    public static final int money_sdk_get_money_type_error = 2131689711;
    public static final int money_sdk_home_page = 2131689712;
    public static final int money_sdk_idiom_check_right_answer = 2131689713;
    public static final int money_sdk_idiom_check_source = 2131689714;
    public static final int money_sdk_idiom_continuous_times = 2131689715;
    public static final int money_sdk_input_zfb_account = 2131689716;
    public static final int money_sdk_invalid_account_name = 2131689717;
    public static final int money_sdk_left_sign_days_get_grand = 2131689718;
    public static final int money_sdk_lock_confirm = 2131689719;
    public static final int money_sdk_lock_confirm_no = 2131689720;
    public static final int money_sdk_lock_confirm_yes = 2131689721;
    public static final int money_sdk_more_earn_task = 2131689722;
    public static final int money_sdk_my_benefits = 2131689723;
    public static final int money_sdk_my_coin = 2131689724;
    public static final int money_sdk_my_coin_money = 2131689725;
    public static final int money_sdk_my_step_num = 2131689726;
    public static final int money_sdk_my_today_coin = 2131689727;
    public static final int money_sdk_name = 2131689728;
    public static final int money_sdk_net_bad = 2131689729;
    public static final int money_sdk_net_error = 2131689730;
    public static final int money_sdk_net_error_retry = 2131689731;
    public static final int money_sdk_next_box_time = 2131689732;
    public static final int money_sdk_next_time_see = 2131689733;
    public static final int money_sdk_notification_box = 2131689734;
    public static final int money_sdk_notification_box_time_up = 2131689735;
    public static final int money_sdk_notification_game = 2131689736;
    public static final int money_sdk_notification_read = 2131689737;
    public static final int money_sdk_ok = 2131689738;
    public static final int money_sdk_only_new = 2131689739;
    public static final int money_sdk_personal_page = 2131689740;
    public static final int money_sdk_play_get = 2131689741;
    public static final int money_sdk_process_now = 2131689742;
    public static final int money_sdk_read_game = 2131689743;
    public static final int money_sdk_read_page = 2131689744;
    public static final int money_sdk_refresh = 2131689745;
    public static final int money_sdk_regretful_no_coin = 2131689746;
    public static final int money_sdk_reward_by_sign = 2131689747;
    public static final int money_sdk_scratch_activity_desc_content = 2131689748;
    public static final int money_sdk_setting = 2131689749;
    public static final int money_sdk_sign_can_coins = 2131689750;
    public static final int money_sdk_sign_can_get_amount = 2131689751;
    public static final int money_sdk_sign_days_tips = 2131689752;
    /**
     * The trailing digit only lengthens the name, so this entry follows money_sdk_sign_days_tips
     * directly at 2131689753.
     */
    public static final int money_sdk_sign_days_tips2 = 2131689753;
    public static final int money_sdk_sign_double_tips = 2131689754;
    public static final int money_sdk_sign_tip = 2131689755;
    /**
     * '_' has a lower character code than 'e'. That is why money_sdk_sign_tip (2131689755) comes
     * before money_sdk_signed_days (2131689756) even though "signed" reads as the longer word.
     */
    public static final int money_sdk_signed_days = 2131689756;
    public static final int money_sdk_skip = 2131689757;
    public static final int money_sdk_sync_step_earn_money = 2131689758;
    public static final int money_sdk_sync_today_step = 2131689759;
    public static final int money_sdk_text_watch = 2131689760;
    public static final int money_sdk_the_first_few_days = 2131689761;
    public static final int money_sdk_tip_description = 2131689762;
    public static final int money_sdk_tip_description_default = 2131689763;
    public static final int money_sdk_total_coin = 2131689764;
    public static final int money_sdk_turn_table = 2131689765;
    public static final int money_sdk_turn_table2_award_user = 2131689766;
    public static final int money_sdk_turn_table2_no_award = 2131689767;
    public static final int money_sdk_unit = 2131689768;
    public static final int money_sdk_wait_for_money = 2131689769;
    public static final int money_sdk_waiting_box = 2131689770;
    public static final int money_sdk_watch = 2131689771;
    public static final int money_sdk_wechat_not_install = 2131689772;
    public static final int money_sdk_withdraw = 2131689773;
    public static final int money_sdk_withdraw_tip = 2131689774;
    /**
     * The same '_' versus letter rule puts money_sdk_withdraw_tip (2131689774) ahead of
     * money_sdk_withdrawal_tip (2131689775), since '_' sorts below 'a'.
     */
    public static final int money_sdk_withdrawal_tip = 2131689775;
    public static final int money_sdk_wrong_answer = 2131689776;
    public static final int money_sdk_zfb_account = 2131689777;
    public static final int money_sdk_zfb_name = 2131689778;
    /**
     * After the money_sdk_ block ends at 2131689778, one value (2131689779) is skipped before this
     * entry at 2131689780.
     */
    public static final int mtrl_chip_close_icon_content_description = 2131689780;
    /**
     * Thirteen values, 2131689781 through 2131689793, are skipped before notification_obtain at
     * 2131689794. notification_text then skips one more, to 2131689796.
     */
    public static final int notification_obtain = 2131689794;
    public static final int notification_text = 2131689796;
    public static final int notification_title = 2131689797;
    public static final int open_box = 2131689800;
    public static final int package_name = 2131689801;
    public static final int password_toggle_content_description = 2131689802;
    public static final int path_password_eye = 2131689803;
    /**
     * The four path_password_ entries take 2131689803 to 2131689806 in character order. "eye"
     * sorts before "strike", and "eye" alone sorts before "eye_mask_...".
     */
    public static final int path_password_eye_mask_strike_through = 2131689804;
    public static final int path_password_eye_mask_visible = 2131689805;
    public static final int path_password_strike_through = 2131689806;
    public static final int permission_deny = 2131689807;
    public static final int preview_time = 2131689810;
    /**
     * Mixed-case names sort by the same codes. privacyTextContent (2131689811) precedes
     * privacyTextTitle (2131689812) because 'C' sorts before 'T'.
     */
    public static final int privacyTextContent = 2131689811;
    public static final int privacyTextTitle = 2131689812;
    /**
     * Seven values, 2131689813 to 2131689819, are skipped between privacyTextTitle and
     * sdk_answer_wrong_text at 2131689820.
     */
    public static final int sdk_answer_wrong_text = 2131689820;
    public static final int search_menu_title = 2131689821;
    public static final int setting_about_privacy = 2131689823;
    public static final int setting_about_us = 2131689824;
    public static final int setting_about_user_policy = 2131689825;
    public static final int setting_contact_other = 2131689826;
    public static final int setting_other = 2131689827;
    /**
     * The setting_ entries are consecutive from 2131689823 to 2131689828. setting_about_us
     * precedes setting_about_user_policy because the shorter name is a prefix of the longer.
     */
    public static final int setting_qq = 2131689828;
    public static final int share_text = 2131689829;
    public static final int status_bar_notification_info_overflow = 2131689834;
    public static final int step_channel_name = 2131689835;
    public static final int text_bg_guide_btn_go = 2131689837;
    public static final int text_bg_guide_coin = 2131689838;
    public static final int title_notification_bar = 2131689842;
    /**
     * The double underscore is part of the field name as written; the value is 2131689847, one
     * below the first tt_ entry.
     */
    public static final int tray__authority = 2131689847;
    /**
     * The tt_ entries fill 2131689848 through 2131689884, 37 values for 37 fields. A digit sorts
     * before any letter, so tt_00_00 comes first in that run.
     */
    public static final int tt_00_00 = 2131689848;
    public static final int tt_ad = 2131689849;
    public static final int tt_ad_logo_txt = 2131689850;
    public static final int tt_app_name = 2131689851;
    public static final int tt_auto_play_cancel_text = 2131689852;
    public static final int tt_cancel = 2131689853;
    public static final int tt_comment_num = 2131689854;
    public static final int tt_comment_num_backup = 2131689855;
    public static final int tt_comment_score = 2131689856;
    public static final int tt_confirm_download = 2131689857;
    public static final int tt_confirm_download_have_app_name = 2131689858;
    public static final int tt_dislike_header_tv_back = 2131689859;
    public static final int tt_dislike_header_tv_title = 2131689860;
    public static final int tt_full_screen_skip_tx = 2131689861;
    public static final int tt_label_cancel = 2131689862;
    public static final int tt_label_ok = 2131689863;
    public static final int tt_no_network = 2131689864;
    public static final int tt_permission_denied = 2131689865;
    public static final int tt_request_permission_descript_external_storage = 2131689866;
    public static final int tt_request_permission_descript_location = 2131689867;
    public static final int tt_request_permission_descript_read_phone_state = 2131689868;
    public static final int tt_reward_feedback = 2131689869;
    public static final int tt_reward_screen_skip_tx = 2131689870;
    public static final int tt_splash_skip_tv_text = 2131689871;
    public static final int tt_tip = 2131689872;
    public static final int tt_unlike = 2131689873;
    public static final int tt_video_bytesize = 2131689874;
    /**
     * tt_video_bytesize, tt_video_bytesize_M and tt_video_bytesize_MB are three separate
     * constants, 2131689874 to 2131689876, each name a prefix of the next.
     */
    public static final int tt_video_bytesize_M = 2131689875;
    public static final int tt_video_bytesize_MB = 2131689876;
    public static final int tt_video_continue_play = 2131689877;
    public static final int tt_video_dial_phone = 2131689878;
    public static final int tt_video_download_apk = 2131689879;
    public static final int tt_video_mobile_go_detail = 2131689880;
    public static final int tt_video_retry_des_txt = 2131689881;
    public static final int tt_video_without_wifi_tips = 2131689882;
    public static final int tt_web_title_default = 2131689883;
    public static final int tt_will_play = 2131689884;
    /**
     * Two values, 2131689885 and 2131689886, are skipped after tt_will_play before this entry at
     * 2131689887.
     */
    public static final int voucher_open = 2131689887;
    /**
     * The withdraw_ entries start at 2131689893 after five skipped values. Inside the run,
     * 2131689902 is skipped between withdraw_request and withdraw_way.
     */
    public static final int withdraw_account = 2131689893;
    public static final int withdraw_count = 2131689894;
    public static final int withdraw_detail = 2131689895;
    public static final int withdraw_dialog_text = 2131689896;
    public static final int withdraw_dialog_tip = 2131689897;
    public static final int withdraw_dialog_title = 2131689898;
    public static final int withdraw_i_know = 2131689899;
    public static final int withdraw_inquiry_way = 2131689900;
    public static final int withdraw_request = 2131689901;
    public static final int withdraw_way = 2131689903;
    /**
     * Two values, 2131689904 and 2131689905, are skipped before zero_percent, and two more before
     * the last entry at 2131689909.
     */
    public static final int zero_percent = 2131689906;
    /**
     * Highest value, 2131689909 = 0x7F0F01B5, at offset 437 from the first. The table therefore
     * spreads 319 constants over 438 values, with 119 of them left without a field.
     */
    public static final int zhifubao = 2131689909;
}
