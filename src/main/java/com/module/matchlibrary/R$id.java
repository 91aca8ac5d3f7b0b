/*
 * Holds a flat table of named int constants that other code reads by name as fixed integer
 * identifiers. The class keeps no state. Every field is static final with a literal initializer,
 * so each one is a compile-time constant. Names are listed in character-code order and their
 * values rise with them, so no two names share a value. The values are not contiguous, and some
 * integers between neighbouring names are unused.
 */
package com.module.matchlibrary;

/**
 * Final, so it cannot be subclassed. With no declared constructor, Java supplies a public
 * no-argument one, but an instance carries nothing because all fields are static. Each field is a
 * constant expression, so the compiler copies its literal into any class that uses it. Reading a
 * field does not trigger initialization of this class. A changed value here reaches a caller only
 * after that caller is compiled again.
 */
public final class R$id {
    /**
     * Comes first because names sort by character code, and the uppercase F (70) is below every
     * lowercase letter (97 and up). Its value, 2131230723, is the smallest in the table.
     */
    public static final int FoxNa_750_180 = 2131230723;
    public static final int FoxNa_750_420 = 2131230724;
    /**
     * The values jump here from 2131230724 to 2131230728, leaving 2131230725 to 2131230727 unused.
     * A name added between FoxNa_750_420 and account can only take one of those three if values
     * are to keep rising with name order.
     */
    public static final int account = 2131230728;
    public static final int account_layout = 2131230729;
    public static final int action0 = 2131230730;
    public static final int action_bar = 2131230731;
    public static final int action_bar_activity_content = 2131230732;
    public static final int action_bar_container = 2131230733;
    public static final int action_bar_root = 2131230734;
    public static final int action_bar_spinner = 2131230735;
    public static final int action_bar_subtitle = 2131230736;
    public static final int action_bar_title = 2131230737;
    public static final int action_container = 2131230738;
    public static final int action_context_bar = 2131230739;
    public static final int action_divider = 2131230740;
    public static final int action_image = 2131230741;
    public static final int action_menu_divider = 2131230742;
    public static final int action_menu_presenter = 2131230743;
    public static final int action_mode_bar = 2131230744;
    public static final int action_mode_bar_stub = 2131230745;
    public static final int action_mode_close_button = 2131230746;
    /**
     * The value 2131230747 is skipped: action_mode_close_button has 2131230746 and action_text has
     * 2131230748.
     */
    public static final int action_text = 2131230748;
    public static final int actions = 2131230749;
    public static final int activity_chooser_view_content = 2131230750;
    /**
     * adTitleLayout (2131230751) and adViewPager (2131230752) come before ad_anim_img (2131230753)
     * because the uppercase T (84) and V (86) sort below the underscore (95).
     */
    public static final int adTitleLayout = 2131230751;
    public static final int adViewPager = 2131230752;
    public static final int ad_anim_img = 2131230753;
    public static final int ad_container = 2131230754;
    public static final int ad_container_layout = 2131230755;
    public static final int ad_icon = 2131230756;
    public static final int ad_image = 2131230757;
    public static final int ad_image_c = 2131230758;
    public static final int ad_info_layout = 2131230759;
    public static final int ad_progress = 2131230760;
    public static final int ad_text = 2131230761;
    public static final int ad_title1 = 2131230762;
    public static final int ad_title1_c = 2131230763;
    public static final int ad_title2 = 2131230764;
    public static final int ad_title2_c = 2131230765;
    public static final int ad_tv_time = 2131230768;
    /**
     * add (2131230769) follows the ad_ names because the underscore (95) sorts below d (100). The
     * value 2131230767 is unused, since ad_title2_c has 2131230765 and ad_tv_time has 2131230768.
     */
    public static final int add = 2131230769;
    public static final int addNumTitle = 2131230770;
    public static final int agreeBtn = 2131230771;
    public static final int alertTitle = 2131230772;
    public static final int allRewardTv = 2131230774;
    public static final int amount_list = 2131230776;
    public static final int answer_layout = 2131230777;
    public static final int antonymWord = 2131230778;
    public static final int appWallView = 2131230779;
    /**
     * The appdownloader_ names run without a gap from 2131230780 to 2131230790, which is 11 values
     * for 11 names.
     */
    public static final int appdownloader_action = 2131230780;
    public static final int appdownloader_desc = 2131230781;
    public static final int appdownloader_download_progress = 2131230782;
    public static final int appdownloader_download_size = 2131230783;
    public static final int appdownloader_download_status = 2131230784;
    public static final int appdownloader_download_success = 2131230785;
    public static final int appdownloader_download_success_size = 2131230786;
    public static final int appdownloader_download_success_status = 2131230787;
    public static final int appdownloader_download_text = 2131230788;
    public static final int appdownloader_icon = 2131230789;
    public static final int appdownloader_root = 2131230790;
    public static final int async = 2131230791;
    public static final int auto = 2131230792;
    public static final int autoCheck = 2131230793;
    public static final int av = 2131230794;
    /**
     * The four award names follow alphabetical order, not ordinal order. awardFirst + 1 is
     * 2131230796, which is awardFour, not awardSecond. Code that reaches the n-th award by adding
     * an index to awardFirst would land on the wrong field.
     */
    public static final int awardFirst = 2131230795;
    public static final int awardFour = 2131230796;
    public static final int awardSecond = 2131230797;
    public static final int awardThird = 2131230798;
    public static final int award_users = 2131230799;
    public static final int back = 2131230800;
    public static final int back_view = 2131230801;
    public static final int balance_bottom_ad_layout = 2131230802;
    public static final int banner = 2131230803;
    public static final int banner_title = 2131230804;
    public static final int barrier = 2131230805;
    public static final int bgAward = 2131230807;
    public static final int bgAward_layout = 2131230808;
    public static final int bg_view = 2131230810;
    public static final int blocking = 2131230811;
    public static final int body = 2131230812;
    public static final int botView = 2131230813;
    public static final int bottom = 2131230814;
    public static final int bottomBg = 2131230815;
    public static final int bottomLayout = 2131230816;
    public static final int bottom_container = 2131230817;
    public static final int bottom_lay = 2131230818;
    /**
     * boxCheckFirst to boxCheckThird (2131230820 to 2131230823) and boxOpenAnimFirst to
     * boxOpenAnimThird (2131230827 to 2131230830) use the same First, Four, Second, Third order.
     * Their value order matches the spelled-out ordinal only for First.
     */
    public static final int boxCheckFirst = 2131230820;
    public static final int boxCheckFour = 2131230821;
    public static final int boxCheckSecond = 2131230822;
    public static final int boxCheckThird = 2131230823;
    public static final int boxHandPressIv = 2131230824;
    public static final int boxHintIv = 2131230825;
    public static final int boxIv = 2131230826;
    public static final int boxOpenAnimFirst = 2131230827;
    public static final int boxOpenAnimFour = 2131230828;
    public static final int boxOpenAnimSecond = 2131230829;
    public static final int boxOpenAnimThird = 2131230830;
    public static final int box_layout = 2131230831;
    public static final int box_wait = 2131230833;
    public static final int browser_controller_back = 2131230834;
    public static final int browser_controller_back2 = 2131230835;
    public static final int browser_controller_title = 2131230836;
    public static final int btView = 2131230837;
    public static final int btn_get_amount = 2131230838;
    public static final int btn_know = 2131230839;
    public static final int button = 2131230840;
    /**
     * button1 is button + 1 (2131230841). button_c (2131230844) comes after button2 and
     * buttonPanel because the digits and the uppercase P sort below the underscore.
     */
    public static final int button1 = 2131230841;
    public static final int button2 = 2131230842;
    public static final int buttonPanel = 2131230843;
    public static final int button_c = 2131230844;
    public static final int button_one = 2131230845;
    public static final int button_two = 2131230846;
    public static final int button_view = 2131230847;
    public static final int cancel_action = 2131230848;
    /**
     * cancle and cancle_close are separate names from cancel_action, with their own values.
     * Callers must use the exact spelling listed.
     */
    public static final int cancle = 2131230849;
    public static final int cancle_close = 2131230850;
    public static final int center = 2131230854;
    public static final int centerLine = 2131230855;
    public static final int center_lay = 2131230857;
    public static final int checkbox = 2131230860;
    public static final int choose_withdraw_title = 2131230861;
    public static final int chronometer = 2131230862;
    public static final int circular = 2131230863;
    public static final int cl_notification = 2131230864;
    public static final int close_button = 2131230868;
    /**
     * The cmgame_sdk_ names fill 2131230871 through 2131230964 with no gap: 94 values for 94
     * names. Any name added to this run would push past its ends or share a value.
     */
    public static final int cmgame_sdk_action_bar = 2131230871;
    public static final int cmgame_sdk_ad_bottom_line = 2131230872;
    public static final int cmgame_sdk_ad_container = 2131230873;
    public static final int cmgame_sdk_ad_desc = 2131230874;
    public static final int cmgame_sdk_ad_image_lay = 2131230875;
    public static final int cmgame_sdk_ad_layout = 2131230876;
    public static final int cmgame_sdk_ad_logo = 2131230877;
    public static final int cmgame_sdk_ad_title = 2131230878;
    public static final int cmgame_sdk_ad_title_lay = 2131230879;
    public static final int cmgame_sdk_ad_top_line = 2131230880;
    public static final int cmgame_sdk_auto_close_tip = 2131230881;
    public static final int cmgame_sdk_back_btn = 2131230882;
    public static final int cmgame_sdk_banner_container = 2131230883;
    public static final int cmgame_sdk_button_ad_detail = 2131230884;
    public static final int cmgame_sdk_button_ad_download = 2131230885;
    public static final int cmgame_sdk_button_layout = 2131230886;
    public static final int cmgame_sdk_buttonlayout = 2131230887;
    public static final int cmgame_sdk_classify_content = 2131230888;
    public static final int cmgame_sdk_close_button = 2131230889;
    public static final int cmgame_sdk_close_button_area = 2131230890;
    public static final int cmgame_sdk_close_button_new = 2131230891;
    public static final int cmgame_sdk_content_layout = 2131230892;
    public static final int cmgame_sdk_coverLayer = 2131230893;
    public static final int cmgame_sdk_desc_tx = 2131230894;
    public static final int cmgame_sdk_desc_tx2 = 2131230895;
    public static final int cmgame_sdk_flow_ad_image = 2131230896;
    public static final int cmgame_sdk_gameClassifyTabLayoutTitle = 2131230897;
    public static final int cmgame_sdk_gameClassifyViewPager = 2131230898;
    public static final int cmgame_sdk_gameIconIv = 2131230899;
    public static final int cmgame_sdk_gameInfoClassifyView = 2131230900;
    public static final int cmgame_sdk_gameNameTv = 2131230901;
    public static final int cmgame_sdk_gameTabsClassifyView = 2131230902;
    public static final int cmgame_sdk_game_item_one_layout = 2131230903;
    public static final int cmgame_sdk_game_item_two_layout = 2131230904;
    public static final int cmgame_sdk_game_recommend_layout = 2131230905;
    public static final int cmgame_sdk_header_view = 2131230906;
    public static final int cmgame_sdk_icon_ad = 2131230907;
    public static final int cmgame_sdk_icon_iv = 2131230908;
    public static final int cmgame_sdk_idLoadding = 2131230909;
    public static final int cmgame_sdk_image = 2131230910;
    public static final int cmgame_sdk_image_ad_root = 2131230911;
    public static final int cmgame_sdk_image_ad_root2 = 2131230912;
    public static final int cmgame_sdk_image_view_ad = 2131230913;
    public static final int cmgame_sdk_item_feedback = 2131230914;
    public static final int cmgame_sdk_item_refresh = 2131230915;
    public static final int cmgame_sdk_ivGameLoading = 2131230916;
    public static final int cmgame_sdk_iv_close_btn = 2131230917;
    public static final int cmgame_sdk_iv_quit_game_icon = 2131230918;
    public static final int cmgame_sdk_iv_quit_game_icon2 = 2131230919;
    public static final int cmgame_sdk_line = 2131230920;
    public static final int cmgame_sdk_loading_ad_root = 2131230921;
    public static final int cmgame_sdk_loading_native_container = 2131230922;
    public static final int cmgame_sdk_loading_progressbar = 2131230923;
    public static final int cmgame_sdk_lv_dislike_custom = 2131230924;
    public static final int cmgame_sdk_name_tv = 2131230925;
    public static final int cmgame_sdk_old_interaction_ad_logo = 2131230926;
    public static final int cmgame_sdk_onlineNumTv = 2131230927;
    public static final int cmgame_sdk_rcv_quit_hor_list = 2131230928;
    public static final int cmgame_sdk_refresh_button = 2131230929;
    public static final int cmgame_sdk_refresh_notify_btn = 2131230930;
    public static final int cmgame_sdk_refresh_notify_image = 2131230931;
    public static final int cmgame_sdk_refresh_notify_layout = 2131230932;
    public static final int cmgame_sdk_refresh_notify_text = 2131230933;
    public static final int cmgame_sdk_refresh_notify_view = 2131230934;
    public static final int cmgame_sdk_right_back_btn = 2131230935;
    public static final int cmgame_sdk_root = 2131230936;
    public static final int cmgame_sdk_rtv_msg_tip = 2131230937;
    public static final int cmgame_sdk_tab_icon = 2131230938;
    public static final int cmgame_sdk_tab_layout = 2131230939;
    public static final int cmgame_sdk_tab_redpoint = 2131230940;
    public static final int cmgame_sdk_tab_redpoint_num = 2131230941;
    public static final int cmgame_sdk_tab_tv = 2131230942;
    public static final int cmgame_sdk_test_view = 2131230943;
    public static final int cmgame_sdk_text_ad = 2131230944;
    public static final int cmgame_sdk_text_game_name = 2131230945;
    public static final int cmgame_sdk_tipsView = 2131230946;
    public static final int cmgame_sdk_title = 2131230947;
    public static final int cmgame_sdk_title_lay = 2131230948;
    public static final int cmgame_sdk_top_view = 2131230949;
    public static final int cmgame_sdk_tvTitle = 2131230950;
    public static final int cmgame_sdk_tv_cancel_btn = 2131230951;
    public static final int cmgame_sdk_tv_quit_btn = 2131230952;
    public static final int cmgame_sdk_tv_quit_game_desc = 2131230953;
    public static final int cmgame_sdk_tv_quit_game_desc2 = 2131230954;
    public static final int cmgame_sdk_tv_quit_game_name = 2131230955;
    public static final int cmgame_sdk_tv_quit_game_name2 = 2131230956;
    public static final int cmgame_sdk_tv_quit_game_start_btn = 2131230957;
    public static final int cmgame_sdk_tv_quit_game_start_btn2 = 2131230958;
    public static final int cmgame_sdk_tv_tab_title = 2131230959;
    public static final int cmgame_sdk_tv_tv_exit_tip = 2131230960;
    public static final int cmgame_sdk_tv_tv_recommend_tip = 2131230961;
    public static final int cmgame_sdk_txProcess = 2131230962;
    public static final int cmgame_sdk_video_ad_layout = 2131230963;
    public static final int cmgame_sdk_web_view_container = 2131230964;
    /**
     * 2131230965 to 2131230967 are unused between the last cmgame_sdk_ value (2131230964) and
     * coin_num (2131230968).
     */
    public static final int coin_num = 2131230968;
    public static final int coin_text = 2131230969;
    public static final int coin_view = 2131230970;
    public static final int coin_view_fake = 2131230971;
    /**
     * 2131230972 is skipped between coin_view_fake (2131230971) and competition_count
     * (2131230973).
     */
    public static final int competition_count = 2131230973;
    public static final int competition_periods = 2131230974;
    public static final int competition_record_list = 2131230975;
    public static final int competition_record_title = 2131230976;
    public static final int competition_status = 2131230977;
    public static final int confirm = 2131230978;
    public static final int congratulations_get_view = 2131230979;
    public static final int constant_lock_switch = 2131230980;
    public static final int constant_notification_switch = 2131230981;
    public static final int container = 2131230982;
    public static final int container_layout = 2131230983;
    public static final int content = 2131230984;
    public static final int contentPanel = 2131230985;
    public static final int content_layout = 2131230986;
    public static final int continue_btn = 2131230987;
    public static final int continue_layout = 2131230988;
    public static final int coordinator = 2131230989;
    public static final int count_down_layout = 2131230992;
    public static final int currentGoldNumLayout = 2131230993;
    public static final int currentGoldNumTv = 2131230994;
    public static final int currentMatchJoinIv = 2131230995;
    public static final int custom = 2131230996;
    public static final int customPanel = 2131230997;
    public static final int date = 2131230998;
    /**
     * The four date_info_ names sort as four, one, three, tow, so their values 2131230999 to
     * 2131231002 follow that spelling order, not a count.
     */
    public static final int date_info_four = 2131230999;
    public static final int date_info_one = 2131231000;
    public static final int date_info_three = 2131231001;
    public static final int date_info_tow = 2131231002;
    public static final int days_layout = 2131231003;
    public static final int decor_content_parent = 2131231004;
    public static final int default_activity_button = 2131231005;
    public static final int desc = 2131231006;
    public static final int design_bottom_sheet = 2131231007;
    public static final int design_menu_item_action_area = 2131231008;
    public static final int design_menu_item_action_area_stub = 2131231009;
    public static final int design_menu_item_text = 2131231010;
    public static final int design_navigation_view = 2131231011;
    public static final int dialogBtn = 2131231012;
    public static final int dialogClose = 2131231013;
    public static final int dialogContent = 2131231014;
    public static final int dialogTitle = 2131231015;
    public static final int dialog_close = 2131231016;
    public static final int dialog_normal_abc = 2131231017;
    public static final int dialog_normal_def = 2131231018;
    public static final int dialog_normal_edit = 2131231019;
    public static final int dialog_normal_image = 2131231020;
    public static final int dialog_normal_negative = 2131231021;
    public static final int dialog_normal_positive = 2131231022;
    public static final int dialog_normal_text = 2131231023;
    public static final int dialog_normal_title = 2131231024;
    /**
     * 2131231025 to 2131231027 are unused between dialog_normal_title (2131231024) and divider
     * (2131231028).
     */
    public static final int divider = 2131231028;
    public static final int double_reward = 2131231030;
    public static final int double_reward_layout = 2131231031;
    public static final int down_progress_c = 2131231032;
    public static final int edit_query = 2131231034;
    public static final int end = 2131231035;
    public static final int end_btn_1 = 2131231036;
    public static final int end_btn_2 = 2131231037;
    public static final int end_image_c = 2131231038;
    public static final int end_lay = 2131231039;
    public static final int end_padder = 2131231040;
    public static final int end_title1_c = 2131231041;
    public static final int example = 2131231044;
    public static final int exchange = 2131231045;
    public static final int exchangeBtn = 2131231046;
    public static final int exchangeNumHintTv = 2131231047;
    public static final int exchange_coin = 2131231048;
    public static final int exchange_tips = 2131231049;
    public static final int exit = 2131231051;
    public static final int expand_activities_button = 2131231053;
    public static final int expanded_menu = 2131231054;
    public static final int extraAwardText = 2131231055;
    public static final int fake_award_view = 2131231056;
    public static final int fake_native_ad_close_action = 2131231057;
    public static final int fake_reward_layout = 2131231058;
    public static final int fake_reward_text = 2131231059;
    public static final int fake_turn = 2131231060;
    public static final int fill = 2131231061;
    public static final int filled = 2131231064;
    public static final int finishMatchTv = 2131231065;
    public static final int finish_member = 2131231066;
    public static final int finish_member_num = 2131231067;
    public static final int fixed = 2131231068;
    public static final int forever = 2131231069;
    public static final int foxBr = 2131231070;
    public static final int fragment_task_sign_view = 2131231071;
    public static final int fragment_task_tv_amount = 2131231072;
    public static final int fragment_task_tv_coins = 2131231073;
    public static final int gameView = 2131231074;
    public static final int getFragmentIcon = 2131231075;
    public static final int getFragmentLayout = 2131231076;
    public static final int getFragmentText = 2131231077;
    public static final int get_amount = 2131231078;
    public static final int get_grand_prize_text = 2131231079;
    public static final int ghost_view = 2131231080;
    public static final int glide_custom_view_target_tag = 2131231081;
    public static final int goWxTv = 2131231082;
    public static final int goldIv = 2131231084;
    public static final int goldMoneyTv = 2131231085;
    public static final int goldProgressbar = 2131231086;
    public static final int gone = 2131231087;
    public static final int goodCount = 2131231088;
    public static final int goodDesc = 2131231089;
    public static final int goodImage = 2131231090;
    public static final int goodName = 2131231091;
    public static final int goodProgress = 2131231092;
    public static final int group_divider = 2131231094;
    /**
     * guideTv, guideVIew and guideView are three distinct fields (2131231097, 2131231098,
     * 2131231099). guideVIew sorts first of the last two because I (73) is below i (105). A
     * one-letter case difference therefore selects a different value.
     */
    public static final int guideTv = 2131231097;
    public static final int guideVIew = 2131231098;
    public static final int guideView = 2131231099;
    public static final int header_left_btn = 2131231102;
    public static final int header_title = 2131231103;
    public static final int highest_reward = 2131231104;
    public static final int highest_reward_amount = 2131231105;
    public static final int highest_step = 2131231106;
    public static final int home = 2131231109;
    public static final int ic_dotted_line = 2131231112;
    public static final int ic_process_end = 2131231113;
    public static final int ic_process_start = 2131231114;
    public static final int icon = 2131231115;
    public static final int icon_group = 2131231116;
    /**
     * The idiom_ names span 2131231117 to 2131231133 without gaps: 17 values for 17 names.
     */
    public static final int idiom_1 = 2131231117;
    public static final int idiom_2 = 2131231118;
    public static final int idiom_answer_1 = 2131231119;
    public static final int idiom_answer_2 = 2131231120;
    public static final int idiom_answer_3 = 2131231121;
    public static final int idiom_answer_4 = 2131231122;
    public static final int idiom_answer_index = 2131231123;
    public static final int idiom_answer_layout = 2131231124;
    public static final int idiom_answer_left = 2131231125;
    public static final int idiom_back = 2131231126;
    public static final int idiom_bg = 2131231127;
    public static final int idiom_bottom_ad_layout = 2131231128;
    public static final int idiom_network_failed = 2131231129;
    public static final int idiom_right_dialog_bg = 2131231130;
    public static final int idiom_suc = 2131231131;
    public static final int idiom_suc_tip = 2131231132;
    public static final int idiom_view = 2131231133;
    public static final int im_empty = 2131231137;
    public static final int im_gongli = 2131231138;
    public static final int im_icon = 2131231139;
    public static final int im_policy_go = 2131231141;
    public static final int im_privacy_go = 2131231142;
    public static final int im_qianka = 2131231143;
    /**
     * im_receive_1 to im_receive_7 are consecutive, so within this run im_receive_1 + (n - 1)
     * gives im_receive_n. For example, 2131231144 + 4 = 2131231148, which is im_receive_5.
     */
    public static final int im_receive_1 = 2131231144;
    public static final int im_receive_2 = 2131231145;
    public static final int im_receive_3 = 2131231146;
    public static final int im_receive_4 = 2131231147;
    public static final int im_receive_5 = 2131231148;
    public static final int im_receive_6 = 2131231149;
    public static final int im_receive_7 = 2131231150;
    /**
     * im_statu_01 to im_statu_07 are consecutive from 2131231151 to 2131231157. 2131231158 is
     * unused before im_title (2131231159).
     */
    public static final int im_statu_01 = 2131231151;
    public static final int im_statu_02 = 2131231152;
    public static final int im_statu_03 = 2131231153;
    public static final int im_statu_04 = 2131231154;
    public static final int im_statu_05 = 2131231155;
    public static final int im_statu_06 = 2131231156;
    public static final int im_statu_07 = 2131231157;
    public static final int im_title = 2131231159;
    public static final int image = 2131231160;
    /**
     * A gap of 19 unused values (2131231161 to 2131231179) sits between image and imageView.
     * imageView to imageView4 are then consecutive, so imageView + 3 = 2131231183 = imageView4.
     */
    public static final int imageView = 2131231180;
    public static final int imageView2 = 2131231181;
    public static final int imageView3 = 2131231182;
    public static final int imageView4 = 2131231183;
    public static final int image_content = 2131231185;
    public static final int image_gif = 2131231186;
    public static final int img = 2131231187;
    public static final int immersion_fits_layout_overlap = 2131231188;
    public static final int immersion_navigation_bar_view = 2131231189;
    public static final int immersion_status_bar_view = 2131231190;
    public static final int info = 2131231191;
    public static final int input_zfb_account = 2131231195;
    public static final int interpretation = 2131231196;
    public static final int invisible = 2131231197;
    public static final int italic = 2131231201;
    public static final int item_header_top = 2131231206;
    public static final int item_touch_helper_previous_elevation = 2131231207;
    public static final int item_view = 2131231208;
    public static final int iv_cancel = 2131231209;
    public static final int iv_loading = 2131231210;
    public static final int joinMatchTv = 2131231212;
    /**
     * The ksad_ names fill 2131231213 through 2131231323 without a gap: 111 values for 111 names.
     */
    public static final int ksad_actionbar_landscape_vertical = 2131231213;
    public static final int ksad_actionbar_portrait_horizontal = 2131231214;
    public static final int ksad_ad_desc = 2131231215;
    public static final int ksad_ad_dislike = 2131231216;
    public static final int ksad_ad_download_container = 2131231217;
    public static final int ksad_ad_h5_container = 2131231218;
    public static final int ksad_ad_image = 2131231219;
    public static final int ksad_ad_image_left = 2131231220;
    public static final int ksad_ad_image_mid = 2131231221;
    public static final int ksad_ad_image_right = 2131231222;
    public static final int ksad_ad_label_play_bar = 2131231223;
    public static final int ksad_ad_light_convert_btn = 2131231224;
    public static final int ksad_ad_normal_container = 2131231225;
    public static final int ksad_ad_normal_convert_btn = 2131231226;
    public static final int ksad_ad_normal_des = 2131231227;
    public static final int ksad_ad_normal_title = 2131231228;
    public static final int ksad_app_ad_desc = 2131231229;
    public static final int ksad_app_container = 2131231230;
    public static final int ksad_app_desc = 2131231231;
    public static final int ksad_app_download = 2131231232;
    public static final int ksad_app_download_before = 2131231233;
    public static final int ksad_app_download_btn = 2131231234;
    public static final int ksad_app_download_btn_cover = 2131231235;
    public static final int ksad_app_download_count = 2131231236;
    public static final int ksad_app_download_cover = 2131231237;
    public static final int ksad_app_icon = 2131231238;
    public static final int ksad_app_introduce = 2131231239;
    public static final int ksad_app_name = 2131231240;
    public static final int ksad_app_score = 2131231241;
    public static final int ksad_app_title = 2131231242;
    public static final int ksad_bottom_container = 2131231243;
    public static final int ksad_card_ad_desc = 2131231244;
    public static final int ksad_card_app_close = 2131231245;
    public static final int ksad_card_app_container = 2131231246;
    public static final int ksad_card_app_desc = 2131231247;
    public static final int ksad_card_app_download_btn = 2131231248;
    public static final int ksad_card_app_download_count = 2131231249;
    public static final int ksad_card_app_icon = 2131231250;
    public static final int ksad_card_app_name = 2131231251;
    public static final int ksad_card_app_score = 2131231252;
    public static final int ksad_card_app_score_container = 2131231253;
    public static final int ksad_card_close = 2131231254;
    public static final int ksad_card_h5_container = 2131231255;
    public static final int ksad_card_h5_open_btn = 2131231256;
    public static final int ksad_close_btn = 2131231257;
    public static final int ksad_container = 2131231258;
    public static final int ksad_continue_btn = 2131231259;
    public static final int ksad_data_flow_container = 2131231260;
    public static final int ksad_data_flow_play = 2131231261;
    public static final int ksad_data_flow_tip = 2131231262;
    public static final int ksad_download_bar = 2131231263;
    public static final int ksad_download_bar_cover = 2131231264;
    public static final int ksad_download_container = 2131231265;
    public static final int ksad_download_icon = 2131231266;
    public static final int ksad_download_install = 2131231267;
    public static final int ksad_download_name = 2131231268;
    public static final int ksad_download_percent_num = 2131231269;
    public static final int ksad_download_progress = 2131231270;
    public static final int ksad_download_progress_cover = 2131231271;
    public static final int ksad_download_size = 2131231272;
    public static final int ksad_download_status = 2131231273;
    public static final int ksad_h5_ad_desc = 2131231274;
    public static final int ksad_h5_container = 2131231275;
    public static final int ksad_h5_desc = 2131231276;
    public static final int ksad_h5_open = 2131231277;
    public static final int ksad_h5_open_btn = 2131231278;
    public static final int ksad_h5_open_cover = 2131231279;
    public static final int ksad_image_container = 2131231280;
    public static final int ksad_kwad_adwebview = 2131231281;
    public static final int ksad_kwad_titlebar_lefimg = 2131231282;
    public static final int ksad_kwad_titlebar_title = 2131231283;
    public static final int ksad_root_container = 2131231284;
    /**
     * ksad_score_fifth (2131231285) precedes ksad_score_fourth (2131231286) because fi sorts below
     * fo.
     */
    public static final int ksad_score_fifth = 2131231285;
    public static final int ksad_score_fourth = 2131231286;
    public static final int ksad_tf_h5_ad_desc = 2131231287;
    public static final int ksad_tf_h5_open_btn = 2131231288;
    public static final int ksad_title = 2131231289;
    public static final int ksad_top_container = 2131231290;
    public static final int ksad_video_app_tail_frame = 2131231291;
    public static final int ksad_video_complete_app_container = 2131231292;
    public static final int ksad_video_complete_h5_container = 2131231293;
    public static final int ksad_video_container = 2131231294;
    public static final int ksad_video_count_down = 2131231295;
    public static final int ksad_video_cover = 2131231296;
    public static final int ksad_video_error_container = 2131231297;
    public static final int ksad_video_h5_tail_frame = 2131231298;
    public static final int ksad_video_landscape_horizontal = 2131231299;
    public static final int ksad_video_landscape_vertical = 2131231300;
    public static final int ksad_video_network_unavailable = 2131231301;
    public static final int ksad_video_page_close = 2131231302;
    public static final int ksad_video_place_holder = 2131231303;
    public static final int ksad_video_play_bar_app_landscape = 2131231304;
    public static final int ksad_video_play_bar_app_portrait = 2131231305;
    public static final int ksad_video_play_bar_h5 = 2131231306;
    public static final int ksad_video_portrait_horizontal = 2131231307;
    public static final int ksad_video_portrait_vertical = 2131231308;
    public static final int ksad_video_progress = 2131231309;
    public static final int ksad_video_reward_icon = 2131231310;
    public static final int ksad_video_skip_icon = 2131231311;
    public static final int ksad_video_sound_switch = 2131231312;
    public static final int ksad_video_tail_frame = 2131231313;
    public static final int ksad_video_tail_frame_container = 2131231314;
    public static final int ksad_video_texture_view = 2131231315;
    public static final int ksad_video_thumb = 2131231316;
    public static final int ksad_video_thumb_container = 2131231317;
    public static final int ksad_video_thumb_image = 2131231318;
    public static final int ksad_video_thumb_img = 2131231319;
    public static final int ksad_video_thumb_left = 2131231320;
    public static final int ksad_video_thumb_mid = 2131231321;
    public static final int ksad_video_thumb_right = 2131231322;
    public static final int ksad_video_webview = 2131231323;
    public static final int labeled = 2131231324;
    public static final int lander_foxBr = 2131231325;
    public static final int largeLabel = 2131231326;
    public static final int lav_box = 2131231327;
    public static final int layoutIdiomExchange = 2131231328;
    public static final int layout_frame = 2131231329;
    public static final int left = 2131231330;
    public static final int left_days_get_grand_text = 2131231331;
    public static final int line = 2131231332;
    /**
     * line, line1, line3 and line_1 are consecutive (2131231332 to 2131231335), and no line2
     * exists. line1 + 1 is line3, and the underscore form sorts after the digit forms.
     */
    public static final int line1 = 2131231333;
    public static final int line3 = 2131231334;
    public static final int line_1 = 2131231335;
    public static final int line_end = 2131231336;
    public static final int line_start = 2131231337;
    public static final int listMode = 2131231338;
    public static final int list_item = 2131231339;
    public static final int ll_box = 2131231340;
    public static final int ll_concact = 2131231342;
    public static final int ll_game = 2131231343;
    public static final int ll_privacy = 2131231344;
    public static final int ll_read = 2131231345;
    public static final int ll_share = 2131231346;
    /**
     * ll_sign_1 to ll_sign_7 are consecutive from 2131231347 to 2131231353, so ll_sign_1 + 6 =
     * ll_sign_7. 2131231341 is unused before ll_concact.
     */
    public static final int ll_sign_1 = 2131231347;
    public static final int ll_sign_2 = 2131231348;
    public static final int ll_sign_3 = 2131231349;
    public static final int ll_sign_4 = 2131231350;
    public static final int ll_sign_5 = 2131231351;
    public static final int ll_sign_6 = 2131231352;
    public static final int ll_sign_7 = 2131231353;
    public static final int ll_user_policy = 2131231354;
    public static final int loading_layout = 2131231355;
    public static final int loading_view = 2131231356;
    public static final int lot_loading = 2131231357;
    /**
     * Nine values, 2131231358 to 2131231366, are unused between lot_loading (2131231357) and
     * lottieLayout (2131231367).
     */
    public static final int lottieLayout = 2131231367;
    public static final int lottie_layer_name = 2131231368;
    /**
     * mImageView_bg comes after lottie_layer_name because m (109) is above l (108). 2131231369 to
     * 2131231379 are unused before it.
     */
    public static final int mImageView_bg = 2131231380;
    public static final int main_container = 2131231382;
    public static final int mareria_progress = 2131231384;
    public static final int masked = 2131231385;
    public static final int matchGuideTv = 2131231386;
    public static final int matchMesLayout = 2131231388;
    public static final int matchRecordTv = 2131231389;
    public static final int matchViewPager = 2131231390;
    public static final int media_actions = 2131231391;
    public static final int media_layout = 2131231392;
    public static final int message = 2131231393;
    public static final int mine_setting = 2131231396;
    public static final int mini = 2131231397;
    public static final int mission_icon_view = 2131231398;
    public static final int mission_list_view = 2131231399;
    public static final int money_sdk_balance_back = 2131231400;
    public static final int money_sdk_mine_back = 2131231401;
    public static final int money_sdk_settings_lock_screen = 2131231402;
    public static final int money_sdk_settings_notification_bar = 2131231403;
    public static final int money_splash_default_bg = 2131231404;
    public static final int mtrl_child_content_container = 2131231405;
    public static final int mtrl_internal_children_alpha_tag = 2131231406;
    public static final int multiply = 2131231407;
    public static final int my_coin = 2131231410;
    public static final int my_coin_money = 2131231411;
    public static final int my_coin_view = 2131231412;
    public static final int my_profile_tracker = 2131231413;
    public static final int mybalance = 2131231414;
    public static final int name = 2131231415;
    public static final int name_layout = 2131231416;
    public static final int name_view = 2131231417;
    public static final int native_ad_body = 2131231418;
    public static final int native_ad_call_to_action = 2131231419;
    public static final int native_ad_choice = 2131231420;
    public static final int native_ad_choice_container = 2131231421;
    public static final int native_ad_choice_image = 2131231422;
    public static final int native_ad_click_view = 2131231423;
    public static final int native_ad_close_action = 2131231424;
    public static final int native_ad_icon_container = 2131231425;
    public static final int native_ad_icon_container_layout = 2131231426;
    public static final int native_ad_icon_image = 2131231427;
    public static final int native_ad_media_container = 2131231428;
    public static final int native_ad_media_image = 2131231429;
    /**
     * native_ad_out_action and its _2, _3 and _4 forms are consecutive (2131231430 to 2131231433),
     * followed directly by native_ad_out_action_layout (2131231434). Adding 4 to the base reaches
     * the layout name, not a fifth action.
     */
    public static final int native_ad_out_action = 2131231430;
    public static final int native_ad_out_action_2 = 2131231431;
    public static final int native_ad_out_action_3 = 2131231432;
    public static final int native_ad_out_action_4 = 2131231433;
    public static final int native_ad_out_action_layout = 2131231434;
    public static final int native_ad_root_layout = 2131231435;
    public static final int native_ad_title = 2131231436;
    public static final int native_ad_title_layout = 2131231437;
    public static final int navigation_back_btn = 2131231439;
    public static final int navigation_header_container = 2131231440;
    public static final int net_work_layout = 2131231441;
    public static final int new_user_bottom_ad_layout = 2131231443;
    public static final int news_gold = 2131231444;
    public static final int news_gold_layout = 2131231445;
    public static final int news_increase = 2131231446;
    public static final int news_progress = 2131231447;
    public static final int news_progress_layout = 2131231448;
    public static final int news_webview = 2131231449;
    public static final int nextAllPeopleTitleTv = 2131231450;
    public static final int nextAllPeopleTv = 2131231451;
    public static final int nextAllRewardTitleTv = 2131231452;
    public static final int nextAllRewardTv = 2131231453;
    /**
     * 2131231454 to 2131231457 are unused between nextAllRewardTv (2131231453) and nextMatchJoinIv
     * (2131231458). 2131231461 is skipped before nextRewardTitleTv (2131231462).
     */
    public static final int nextMatchJoinIv = 2131231458;
    public static final int nextMatchJoinTv = 2131231459;
    public static final int nextMatchLayout = 2131231460;
    public static final int nextRewardTitleTv = 2131231462;
    public static final int no_award_continue = 2131231464;
    public static final int none = 2131231465;
    public static final int normal = 2131231466;
    public static final int notification_background = 2131231467;
    public static final int notification_main_column = 2131231468;
    public static final int notification_main_column_container = 2131231469;
    public static final int notification_text = 2131231470;
    public static final int obtain_btn = 2131231471;
    public static final int opposeBtn = 2131231472;
    public static final int origin = 2131231473;
    public static final int outline = 2131231474;
    public static final int packed = 2131231475;
    public static final int panel = 2131231476;
    public static final int parallax = 2131231477;
    public static final int parent = 2131231478;
    public static final int parentPanel = 2131231479;
    public static final int parent_matrix = 2131231480;
    public static final int peopleNumTv = 2131231481;
    public static final int percent = 2131231482;
    /**
     * periodFirst to periodThird (2131231483 to 2131231486) and pointFirst to pointThird
     * (2131231490 to 2131231493) follow the same First, Four, Second, Third spelling order as the
     * award and boxCheck names.
     */
    public static final int periodFirst = 2131231483;
    public static final int periodFour = 2131231484;
    public static final int periodSecond = 2131231485;
    public static final int periodThird = 2131231486;
    public static final int person_benefit = 2131231487;
    public static final int pin = 2131231488;
    public static final int playVideoHintTv = 2131231489;
    public static final int pointFirst = 2131231490;
    public static final int pointFour = 2131231491;
    public static final int pointSecond = 2131231492;
    public static final int pointThird = 2131231493;
    public static final int privacyBtn = 2131231494;
    public static final int progress_circular = 2131231495;
    public static final int progress_horizontal = 2131231496;
    public static final int pronunciation = 2131231498;
    public static final int radio = 2131231499;
    public static final int receive = 2131231504;
    public static final int refresh = 2131231506;
    public static final int rel_videocontrols = 2131231507;
    public static final int restart = 2131231508;
    public static final int resultTv = 2131231509;
    public static final int reverse = 2131231510;
    public static final int rewardIcon = 2131231511;
    public static final int rewardTitleTv = 2131231512;
    public static final int reward_amount = 2131231513;
    public static final int reward_amount_count = 2131231514;
    public static final int reward_lottie = 2131231515;
    public static final int reward_rotate_view = 2131231516;
    public static final int right = 2131231517;
    public static final int right_icon = 2131231518;
    public static final int right_side = 2131231519;
    public static final int rl_dialog = 2131231520;
    public static final int root = 2131231521;
    public static final int root_container = 2131231522;
    public static final int ruleHint = 2131231525;
    public static final int ruleHint1 = 2131231526;
    public static final int ruleHint2 = 2131231527;
    public static final int rule_layout = 2131231529;
    public static final int rv_applist = 2131231530;
    public static final int save_image_matrix = 2131231531;
    public static final int save_non_transition_alpha = 2131231532;
    public static final int save_scale_type = 2131231533;
    /**
     * Twelve values, 2131231534 to 2131231545, are unused between save_scale_type (2131231533) and
     * screen (2131231546).
     */
    public static final int screen = 2131231546;
    public static final int scrollIndicatorDown = 2131231548;
    public static final int scrollIndicatorUp = 2131231549;
    public static final int scrollView = 2131231550;
    public static final int scrollable = 2131231551;
    public static final int search_badge = 2131231553;
    public static final int search_bar = 2131231554;
    public static final int search_button = 2131231555;
    public static final int search_close_btn = 2131231556;
    public static final int search_edit_frame = 2131231557;
    public static final int search_go_btn = 2131231558;
    public static final int search_mag_icon = 2131231559;
    public static final int search_plate = 2131231560;
    public static final int search_src_text = 2131231561;
    public static final int search_voice_btn = 2131231562;
    public static final int second_title_view = 2131231563;
    public static final int select_dialog_listview = 2131231564;
    public static final int selected = 2131231565;
    public static final int serviceBtn = 2131231566;
    public static final int setting = 2131231567;
    public static final int setting_layout = 2131231568;
    public static final int shortcut = 2131231572;
    public static final int sign_container = 2131231576;
    public static final int sign_day_container = 2131231577;
    public static final int sign_days_text = 2131231578;
    public static final int sign_days_view = 2131231579;
    public static final int signed_days_text = 2131231580;
    public static final int similarWord = 2131231581;
    public static final int six_place_view = 2131231582;
    public static final int sl_item_pos = 2131231583;
    public static final int slide_to_unlock = 2131231584;
    public static final int smallAllRewardTv = 2131231585;
    public static final int smallLabel = 2131231586;
    public static final int snackbar_action = 2131231587;
    public static final int snackbar_text = 2131231588;
    public static final int space = 2131231591;
    public static final int space_1 = 2131231592;
    public static final int spacer = 2131231593;
    public static final int splash_ad_fake_skip_view = 2131231594;
    public static final int splash_ad_skip_view = 2131231595;
    public static final int splash_ad_skip_view_layout = 2131231596;
    public static final int splash_animation = 2131231597;
    public static final int splash_bottom_container = 2131231598;
    public static final int splash_default_bg = 2131231599;
    public static final int split_action_bar = 2131231600;
    public static final int spread = 2131231601;
    public static final int spread_inside = 2131231602;
    public static final int square = 2131231603;
    public static final int src_atop = 2131231604;
    public static final int src_in = 2131231605;
    public static final int src_over = 2131231606;
    public static final int start = 2131231608;
    public static final int startPoint = 2131231609;
    public static final int status_bar_latest_event_content = 2131231610;
    /**
     * step1 and step2 (2131231611, 2131231612) come before stepAfterTomorrowIv (2131231613)
     * because the digits 1 and 2 (49, 50) sort below the uppercase A (65).
     */
    public static final int step1 = 2131231611;
    public static final int step2 = 2131231612;
    public static final int stepAfterTomorrowIv = 2131231613;
    public static final int stepArrayButton = 2131231614;
    public static final int stepArrayTextView = 2131231615;
    public static final int stepCheckGroup = 2131231616;
    public static final int stepTextView = 2131231621;
    public static final int stepTitleTv = 2131231624;
    public static final int stepTodayIv = 2131231625;
    public static final int stepTomorrowIv = 2131231626;
    public static final int stepTv = 2131231627;
    public static final int stepView = 2131231628;
    /**
     * step_four to step_two (2131231631 to 2131231634) follow stepView (2131231628) because the
     * underscore (95) is above the uppercase V (86). Their spelling order gives four, one, three,
     * two.
     */
    public static final int step_four = 2131231631;
    public static final int step_one = 2131231632;
    public static final int step_three = 2131231633;
    public static final int step_two = 2131231634;
    public static final int stretch = 2131231635;
    public static final int submenuarrow = 2131231636;
    public static final int submit_area = 2131231638;
    public static final int surplusExchangeNumTv = 2131231639;
    public static final int swipe_container = 2131231640;
    public static final int sync_step_tip = 2131231641;
    public static final int sync_today_step = 2131231642;
    public static final int tabMode = 2131231643;
    public static final int tag_transition_group = 2131231644;
    public static final int tag_unhandled_key_event_manager = 2131231645;
    public static final int tag_unhandled_key_listeners = 2131231646;
    public static final int task_list_view = 2131231647;
    public static final int task_sign_layout = 2131231648;
    public static final int task_title = 2131231649;
    public static final int text = 2131231650;
    public static final int text1 = 2131231651;
    public static final int text2 = 2131231652;
    public static final int textSpacerNoButtons = 2131231653;
    public static final int textSpacerNoTitle = 2131231654;
    /**
     * textView to textView5 are consecutive, but there is no textView6. textView7 is therefore
     * textView + 5 (2131231656 + 5 = 2131231661), not textView + 6.
     */
    public static final int textView = 2131231656;
    public static final int textView2 = 2131231657;
    public static final int textView3 = 2131231658;
    public static final int textView4 = 2131231659;
    public static final int textView5 = 2131231660;
    public static final int textView7 = 2131231661;
    public static final int text_1 = 2131231662;
    public static final int text_input_password_toggle = 2131231663;
    public static final int text_tip = 2131231664;
    public static final int textinput_counter = 2131231665;
    public static final int textinput_error = 2131231666;
    public static final int textinput_helper_text = 2131231667;
    public static final int three_time = 2131231668;
    public static final int time = 2131231669;
    public static final int timeTextView = 2131231670;
    public static final int timeTv = 2131231671;
    public static final int time_button = 2131231672;
    public static final int time_now = 2131231673;
    public static final int tip = 2131231674;
    public static final int tip_text = 2131231677;
    public static final int tip_title = 2131231678;
    public static final int tips = 2131231679;
    public static final int title = 2131231680;
    public static final int titleDividerNoCustom = 2131231681;
    public static final int titleImage = 2131231682;
    public static final int title_bar = 2131231683;
    public static final int title_bg = 2131231684;
    public static final int title_template = 2131231685;
    public static final int title_tv = 2131231686;
    public static final int title_view = 2131231687;
    public static final int tm_common_web_browser_layout = 2131231689;
    public static final int toast_my = 2131231691;
    public static final int today_coin_num = 2131231693;
    public static final int today_coin_text = 2131231694;
    public static final int toobar = 2131231695;
    public static final int top = 2131231696;
    public static final int topBg = 2131231698;
    public static final int topGradientStatus = 2131231699;
    public static final int topNextRewardBg = 2131231700;
    public static final int topPanel = 2131231701;
    public static final int topStatusBar = 2131231702;
    public static final int topTitle = 2131231704;
    public static final int topView = 2131231706;
    public static final int total_money = 2131231708;
    public static final int total_money_text = 2131231709;
    public static final int total_reward = 2131231710;
    public static final int total_reward_num = 2131231711;
    public static final int total_reward_pool = 2131231712;
    public static final int total_reward_pool_num = 2131231713;
    public static final int touch_outside = 2131231714;
    public static final int transition_current_scene = 2131231715;
    public static final int transition_layout_save = 2131231716;
    public static final int transition_position = 2131231717;
    public static final int transition_scene_layoutid_cache = 2131231718;
    public static final int transition_transform = 2131231719;
    /**
     * The tt_ names fill 2131231720 through 2131231833 with no gap: 114 values for 114 names.
     */
    public static final int tt_ad_logo = 2131231720;
    public static final int tt_battery_time_layout = 2131231721;
    public static final int tt_browser_download_btn = 2131231722;
    public static final int tt_browser_download_btn_stub = 2131231723;
    public static final int tt_browser_progress = 2131231724;
    public static final int tt_browser_titlebar_dark_view_stub = 2131231725;
    public static final int tt_browser_titlebar_view_stub = 2131231726;
    public static final int tt_browser_webview = 2131231727;
    public static final int tt_browser_webview_loading = 2131231728;
    public static final int tt_click_lower_non_content_layout = 2131231729;
    public static final int tt_click_upper_non_content_layout = 2131231730;
    public static final int tt_column_line = 2131231731;
    public static final int tt_comment_backup = 2131231732;
    public static final int tt_comment_vertical = 2131231733;
    public static final int tt_dislike_header_back = 2131231734;
    public static final int tt_dislike_header_tv = 2131231735;
    public static final int tt_dislike_line1 = 2131231736;
    public static final int tt_dislike_title_content = 2131231737;
    public static final int tt_filer_words_lv = 2131231738;
    public static final int tt_filer_words_lv_second = 2131231739;
    public static final int tt_image = 2131231740;
    public static final int tt_insert_ad_img = 2131231741;
    public static final int tt_insert_ad_logo = 2131231742;
    public static final int tt_insert_ad_text = 2131231743;
    public static final int tt_insert_dislike_icon_img = 2131231744;
    public static final int tt_insert_express_ad_fl = 2131231745;
    public static final int tt_install_btn_no = 2131231746;
    public static final int tt_install_btn_yes = 2131231747;
    public static final int tt_install_content = 2131231748;
    public static final int tt_install_title = 2131231749;
    public static final int tt_item_arrow = 2131231750;
    public static final int tt_item_tv = 2131231751;
    public static final int tt_message = 2131231752;
    public static final int tt_native_video_container = 2131231753;
    public static final int tt_native_video_frame = 2131231754;
    public static final int tt_native_video_img_cover = 2131231755;
    public static final int tt_native_video_img_cover_viewStub = 2131231756;
    public static final int tt_native_video_img_id = 2131231757;
    public static final int tt_native_video_layout = 2131231758;
    public static final int tt_native_video_play = 2131231759;
    public static final int tt_native_video_titlebar = 2131231760;
    public static final int tt_negtive = 2131231761;
    public static final int tt_playable_ad_close = 2131231762;
    public static final int tt_playable_ad_close_layout = 2131231763;
    public static final int tt_positive = 2131231764;
    public static final int tt_rb_score = 2131231765;
    /**
     * Each _backup name directly follows its base name, one value higher. For example, tt_rb_score
     * is 2131231765 and tt_rb_score_backup is 2131231766. The same holds for the appname, download
     * and icon pairs below.
     */
    public static final int tt_rb_score_backup = 2131231766;
    public static final int tt_reward_ad_appname = 2131231767;
    public static final int tt_reward_ad_appname_backup = 2131231768;
    public static final int tt_reward_ad_download = 2131231769;
    public static final int tt_reward_ad_download_backup = 2131231770;
    public static final int tt_reward_ad_download_layout = 2131231771;
    public static final int tt_reward_ad_icon = 2131231772;
    public static final int tt_reward_ad_icon_backup = 2131231773;
    public static final int tt_reward_browser_webview = 2131231774;
    public static final int tt_reward_full_endcard_backup = 2131231775;
    public static final int tt_reward_root = 2131231776;
    public static final int tt_rl_download = 2131231777;
    public static final int tt_root_view = 2131231778;
    public static final int tt_splash_ad_gif = 2131231779;
    public static final int tt_splash_express_container = 2131231780;
    public static final int tt_splash_skip_btn = 2131231781;
    public static final int tt_splash_video_ad_mute = 2131231782;
    public static final int tt_splash_video_container = 2131231783;
    public static final int tt_title = 2131231784;
    public static final int tt_titlebar_back = 2131231785;
    public static final int tt_titlebar_close = 2131231786;
    public static final int tt_titlebar_title = 2131231787;
    public static final int tt_top_countdown = 2131231788;
    public static final int tt_top_dislike = 2131231789;
    public static final int tt_top_layout_proxy = 2131231790;
    public static final int tt_top_mute = 2131231791;
    public static final int tt_top_skip = 2131231792;
    public static final int tt_video_ad_bottom_layout = 2131231793;
    public static final int tt_video_ad_button = 2131231794;
    public static final int tt_video_ad_button_draw = 2131231795;
    public static final int tt_video_ad_close = 2131231796;
    public static final int tt_video_ad_close_layout = 2131231797;
    public static final int tt_video_ad_cover = 2131231798;
    public static final int tt_video_ad_cover_center_layout = 2131231799;
    public static final int tt_video_ad_cover_center_layout_draw = 2131231800;
    public static final int tt_video_ad_covers = 2131231801;
    public static final int tt_video_ad_finish_cover_image = 2131231802;
    public static final int tt_video_ad_full_screen = 2131231803;
    public static final int tt_video_ad_logo_image = 2131231804;
    public static final int tt_video_ad_name = 2131231805;
    public static final int tt_video_ad_replay = 2131231806;
    public static final int tt_video_back = 2131231807;
    public static final int tt_video_btn_ad_image_tv = 2131231808;
    public static final int tt_video_close = 2131231809;
    public static final int tt_video_current_time = 2131231810;
    public static final int tt_video_draw_layout_viewStub = 2131231811;
    public static final int tt_video_fullscreen_back = 2131231812;
    public static final int tt_video_loading_cover_image = 2131231813;
    public static final int tt_video_loading_progress = 2131231814;
    public static final int tt_video_loading_retry = 2131231815;
    public static final int tt_video_loading_retry_layout = 2131231816;
    public static final int tt_video_play = 2131231817;
    public static final int tt_video_progress = 2131231818;
    public static final int tt_video_retry = 2131231819;
    public static final int tt_video_retry_des = 2131231820;
    public static final int tt_video_reward_bar = 2131231821;
    public static final int tt_video_reward_container = 2131231822;
    public static final int tt_video_seekbar = 2131231823;
    public static final int tt_video_time_left_time = 2131231824;
    public static final int tt_video_time_play = 2131231825;
    public static final int tt_video_title = 2131231826;
    public static final int tt_video_top_layout = 2131231827;
    public static final int tt_video_top_title = 2131231828;
    public static final int tt_video_traffic_continue_play_btn = 2131231829;
    public static final int tt_video_traffic_continue_play_tv = 2131231830;
    public static final int tt_video_traffic_tip_layout = 2131231831;
    public static final int tt_video_traffic_tip_layout_viewStub = 2131231832;
    public static final int tt_video_traffic_tip_tv = 2131231833;
    public static final int turn_bottom_ad_layout = 2131231834;
    public static final int turn_container_layout = 2131231835;
    public static final int turn_part = 2131231836;
    public static final int turntableGoodFragmentDesc = 2131231837;
    public static final int turntableGoodFragmentLayout = 2131231838;
    public static final int turntableGoodFragmentList = 2131231839;
    public static final int turntableGoodFragmentTile = 2131231840;
    public static final int turntableHandPressIv = 2131231841;
    public static final int turntableHintIv = 2131231842;
    public static final int turntableIv = 2131231843;
    public static final int turntableLayout = 2131231844;
    public static final int turntableNum = 2131231845;
    public static final int turntableProgress = 2131231846;
    /**
     * turntableProgress (2131231846) is followed by turntableProgress1 to turntableProgress4
     * (2131231847 to 2131231850), so turntableProgress + n gives turntableProgressn for n from 1
     * to 4.
     */
    public static final int turntableProgress1 = 2131231847;
    public static final int turntableProgress2 = 2131231848;
    public static final int turntableProgress3 = 2131231849;
    public static final int turntableProgress4 = 2131231850;
    public static final int turntableRecord = 2131231851;
    public static final int turntable_view2 = 2131231852;
    public static final int tvNextReward = 2131231854;
    public static final int tvNextRewardTime = 2131231855;
    public static final int tvRewardTitle = 2131231856;
    public static final int tv_amount = 2131231858;
    public static final int tv_amount_text = 2131231859;
    public static final int tv_appname = 2131231860;
    public static final int tv_can_getamount = 2131231861;
    public static final int tv_coin = 2131231864;
    public static final int tv_coins = 2131231865;
    public static final int tv_des = 2131231867;
    public static final int tv_empty = 2131231869;
    /**
     * tv_first_Step and tv_second_Step keep an uppercase S as spelled. The field name must match
     * exactly, including case.
     */
    public static final int tv_first_Step = 2131231870;
    public static final int tv_get_amount = 2131231871;
    public static final int tv_go = 2131231872;
    public static final int tv_gongli = 2131231873;
    public static final int tv_know = 2131231878;
    public static final int tv_progress = 2131231880;
    public static final int tv_qianka = 2131231881;
    public static final int tv_second_Step = 2131231882;
    public static final int tv_sign = 2131231883;
    /**
     * tv_sign_coin_1 to tv_sign_coin_7 (2131231884 to 2131231890) run straight into tv_sign_day_01
     * to tv_sign_day_07 (2131231891 to 2131231897). tv_sign_coin_1 + 7 lands on tv_sign_day_01, so
     * index arithmetic past the seventh entry crosses into the other series.
     */
    public static final int tv_sign_coin_1 = 2131231884;
    public static final int tv_sign_coin_2 = 2131231885;
    public static final int tv_sign_coin_3 = 2131231886;
    public static final int tv_sign_coin_4 = 2131231887;
    public static final int tv_sign_coin_5 = 2131231888;
    public static final int tv_sign_coin_6 = 2131231889;
    public static final int tv_sign_coin_7 = 2131231890;
    public static final int tv_sign_day_01 = 2131231891;
    public static final int tv_sign_day_02 = 2131231892;
    public static final int tv_sign_day_03 = 2131231893;
    public static final int tv_sign_day_04 = 2131231894;
    public static final int tv_sign_day_05 = 2131231895;
    public static final int tv_sign_day_06 = 2131231896;
    public static final int tv_sign_day_07 = 2131231897;
    public static final int tv_sign_reward_amount = 2131231898;
    public static final int tv_sign_tip = 2131231899;
    public static final int tv_task_coin_item = 2131231900;
    public static final int tv_tip = 2131231903;
    public static final int tv_title = 2131231904;
    public static final int tv_verson_name = 2131231905;
    public static final int tv_verson_num = 2131231906;
    public static final int tv_withdraw_account = 2131231907;
    public static final int tv_withdraw_count = 2131231908;
    public static final int tv_withdraw_way = 2131231909;
    public static final int tv_yuan = 2131231910;
    public static final int txv_message = 2131231911;
    public static final int uniform = 2131231912;
    public static final int unlabeled = 2131231913;
    public static final int up = 2131231914;
    public static final int vcv_img_fullscreen = 2131231918;
    public static final int vcv_img_play = 2131231919;
    public static final int vcv_seekbar = 2131231920;
    public static final int vcv_txt_elapsed = 2131231921;
    public static final int vcv_txt_total = 2131231922;
    public static final int videoview = 2131231923;
    /**
     * view, view2 and view3 are consecutive (2131231924 to 2131231926). viewPager (2131231927)
     * sorts before view_01 (2131231928) because P (80) is below the underscore.
     */
    public static final int view = 2131231924;
    public static final int view2 = 2131231925;
    public static final int view3 = 2131231926;
    public static final int viewPager = 2131231927;
    public static final int view_01 = 2131231928;
    public static final int view_02 = 2131231929;
    public static final int view_bottommargin = 2131231931;
    public static final int view_offset_helper = 2131231934;
    public static final int view_space = 2131231936;
    public static final int view_status = 2131231937;
    public static final int visible = 2131231939;
    public static final int wait_des = 2131231940;
    public static final int wait_time = 2131231941;
    public static final int walkAnimBg = 2131231942;
    public static final int watchAdVideoTv = 2131231943;
    public static final int watchVideoTv = 2131231944;
    public static final int web_layout = 2131231945;
    public static final int web_view = 2131231946;
    public static final int webview = 2131231947;
    public static final int webview_close = 2131231948;
    public static final int win_app_wall_back = 2131231949;
    public static final int win_app_wall_layout = 2131231950;
    public static final int win_app_wall_title = 2131231951;
    public static final int win_app_wall_top_layout = 2131231952;
    public static final int win_item_banner = 2131231953;
    public static final int win_item_banner_desc = 2131231954;
    public static final int win_item_button = 2131231955;
    public static final int win_item_button_wrapper = 2131231956;
    public static final int win_item_desc = 2131231957;
    public static final int win_item_icon = 2131231958;
    public static final int win_item_layout = 2131231959;
    public static final int win_item_name = 2131231960;
    public static final int win_item_reward_info = 2131231961;
    /**
     * The win_sdk_ names run from 2131231962 to 2131231968 without gaps, directly after the
     * win_item_ names.
     */
    public static final int win_sdk_banner_layout_button_id = 2131231962;
    public static final int win_sdk_banner_layout_desc_id = 2131231963;
    public static final int win_sdk_banner_layout_icon_id = 2131231964;
    public static final int win_sdk_banner_layout_title_id = 2131231965;
    public static final int win_sdk_head_desc = 2131231966;
    public static final int win_sdk_head_title = 2131231967;
    public static final int win_sdk_type_divider = 2131231968;
    public static final int withdraw = 2131231970;
    public static final int withdraw_tip = 2131231971;
    public static final int word = 2131231972;
    public static final int wrap = 2131231973;
    public static final int wrap_content = 2131231974;
    public static final int wrong_answer = 2131231975;
    /**
     * Holds the largest value, 2131231976. From 2131230723 to here the range covers 1254 integers,
     * and the 1059 fields use 1059 of them, leaving 195 unused values spread across the gaps.
     */
    public static final int wrong_answer_tip = 2131231976;
}
