/*
 * Gives Java code named int constants for Android view ids, so that lookups and comparisons can
 * use a name instead of a raw number. Every value starts with 0x7f08. In Android's resource id
 * layout that means the package byte 0x7f and one shared type byte, so only the low 16 bits differ
 * between fields. Most fields are compile-time constants set in their declarations. Eight are
 * blank finals, which the static initializer at the end assigns once when the class is
 * initialized. No methods exist and nothing changes after initialization, so reads need no
 * ordering or locking.
 */
package com.obdanix.checkinlibrary;

/**
 * Declared final with only static members, so it cannot be subclassed and holds no per-instance
 * data; callers read fields directly as R$id.name. Each field is a plain int, so the compiler will
 * not stop a caller from passing one to an API that expects another kind of resource. The shared
 * 0x7f08 prefix is what marks these values as ids rather than, for example, layout or string
 * resources of the same package.
 */
public final class R$id {
  /**
   * Sorts first because names are ordered by character code, and uppercase F (0x46) comes before
   * every lowercase letter. Its value 0x7f080003 is 2131230723 in decimal, that is 0x7f080000
   * (2131230720) plus entry 3. The top byte 0x7f keeps the sign bit clear, so every value here is
   * a positive int, and signed comparisons rank them in the same order as their hex digits.
   */
  public static final int FoxNa_750_180 = 0x7f080003;
  /**
   * Differs from the previous name only in its numeric suffix, and the two values are adjacent
   * (entry 3 and entry 4). Mixing them up still compiles; the error only shows at run time, when a
   * different element is found.
   */
  public static final int FoxNa_750_420 = 0x7f080004;
  public static final int account = 0x7f080008;
  public static final int account_layout = 0x7f080009;
  public static final int action0 = 0x7f08000a;
  /**
   * The action_bar names up to action_bar_title run from 0x7f08000b through 0x7f080011 in unbroken
   * sequence because their names sort together. That ordering says nothing about where the views
   * sit on screen or how they nest.
   */
  public static final int action_bar = 0x7f08000b;
  public static final int action_bar_activity_content = 0x7f08000c;
  public static final int action_bar_container = 0x7f08000d;
  public static final int action_bar_root = 0x7f08000e;
  public static final int action_bar_spinner = 0x7f08000f;
  public static final int action_bar_subtitle = 0x7f080010;
  public static final int action_bar_title = 0x7f080011;
  public static final int action_container = 0x7f080012;
  public static final int action_context_bar = 0x7f080013;
  public static final int action_divider = 0x7f080014;
  public static final int action_image = 0x7f080015;
  public static final int action_menu_divider = 0x7f080016;
  public static final int action_menu_presenter = 0x7f080017;
  public static final int action_mode_bar = 0x7f080018;
  public static final int action_mode_bar_stub = 0x7f080019;
  public static final int action_mode_close_button = 0x7f08001a;
  public static final int action_text = 0x7f08001c;
  public static final int actions = 0x7f08001d;
  public static final int activity_chooser_view_content = 0x7f08001e;
  /**
   * adTitleLayout (0x7f08001f) comes before ad_anim_img (0x7f080021) because uppercase T, 0x54,
   * sorts below the underscore, 0x5f. The same rule places imageView ahead of image_content and
   * textView ahead of text_1 further down.
   */
  public static final int adTitleLayout = 0x7f08001f;
  public static final int adViewPager = 0x7f080020;
  public static final int ad_anim_img = 0x7f080021;
  public static final int ad_container = 0x7f080022;
  public static final int ad_container_layout = 0x7f080023;
  public static final int ad_icon = 0x7f080024;
  public static final int ad_image = 0x7f080025;
  public static final int ad_image_c = 0x7f080026;
  public static final int ad_info_layout = 0x7f080027;
  public static final int ad_progress = 0x7f080028;
  public static final int ad_text = 0x7f080029;
  public static final int ad_title1 = 0x7f08002a;
  public static final int ad_title1_c = 0x7f08002b;
  public static final int ad_title2 = 0x7f08002c;
  public static final int ad_title2_c = 0x7f08002d;
  public static final int ad_tv_time = 0x7f080030;
  /**
   * add (0x7f080031) sorts after every ad_ name because the underscore, 0x5f, is lower than d,
   * 0x64. The ad_ group therefore ends with ad_tv_time at 0x7f080030, immediately before this
   * field.
   */
  public static final int add = 0x7f080031;
  public static final int addNumTitle = 0x7f080032;
  public static final int agreeBtn = 0x7f080033;
  public static final int alertTitle = 0x7f080034;
  public static final int amount_list = 0x7f080038;
  public static final int answer_layout = 0x7f080039;
  public static final int antonymWord = 0x7f08003a;
  public static final int appWallView = 0x7f08003b;
  /**
   * The eleven appdownloader_ fields hold consecutive values from 0x7f08003c to 0x7f080046, that
   * is 60 to 70 in the low bits. Their grouping comes only from the shared prefix sorting
   * together.
   */
  public static final int appdownloader_action = 0x7f08003c;
  public static final int appdownloader_desc = 0x7f08003d;
  public static final int appdownloader_download_progress = 0x7f08003e;
  public static final int appdownloader_download_size = 0x7f08003f;
  public static final int appdownloader_download_status = 0x7f080040;
  public static final int appdownloader_download_success = 0x7f080041;
  public static final int appdownloader_download_success_size = 0x7f080042;
  public static final int appdownloader_download_success_status = 0x7f080043;
  public static final int appdownloader_download_text = 0x7f080044;
  public static final int appdownloader_icon = 0x7f080045;
  public static final int appdownloader_root = 0x7f080046;
  public static final int async = 0x7f080047;
  public static final int auto = 0x7f080048;
  public static final int autoCheck = 0x7f080049;
  public static final int av = 0x7f08004a;
  /**
   * The four award fields are ordered by spelling, not by rank. awardFour (0x7f08004c) sits
   * between awardFirst (0x7f08004b) and awardSecond (0x7f08004d), so walking them by ascending
   * value visits First, Four, Second, Third. Where rank order matters, list them explicitly. The
   * boxCheck, boxOpenAnim, period and point groups below follow the same pattern.
   */
  public static final int awardFirst = 0x7f08004b;
  public static final int awardFour = 0x7f08004c;
  public static final int awardSecond = 0x7f08004d;
  public static final int awardThird = 0x7f08004e;
  public static final int award_users = 0x7f08004f;
  /**
   * Declared without a value; the static initializer sets it to 0x7f080050. That places it between
   * award_users (0x7f08004f) and back_view (0x7f080051), just as its name sorts between them.
   * Unlike its neighbours it is not a compile-time constant, so it cannot label a switch case, and
   * each read loads the field at run time rather than using a number fixed in the caller.
   */
  public static final int back;
  public static final int back_view = 0x7f080051;
  public static final int balance_bottom_ad_layout = 0x7f080052;
  public static final int banner = 0x7f080053;
  public static final int banner_title = 0x7f080054;
  public static final int barrier = 0x7f080055;
  public static final int bgAward = 0x7f080057;
  public static final int bgAward_layout = 0x7f080058;
  public static final int bg_view = 0x7f08005a;
  public static final int blocking = 0x7f08005b;
  public static final int body = 0x7f08005c;
  public static final int botView = 0x7f08005d;
  public static final int bottom = 0x7f08005e;
  public static final int bottomLayout = 0x7f080060;
  public static final int bottom_container = 0x7f080061;
  public static final int bottom_lay = 0x7f080062;
  /**
   * boxCheckFirst to boxCheckThird hold 0x7f080064 to 0x7f080067 in the order First, Four, Second,
   * Third. boxOpenAnimFirst to boxOpenAnimThird repeat that pattern at 0x7f08006b to 0x7f08006e.
   */
  public static final int boxCheckFirst = 0x7f080064;
  public static final int boxCheckFour = 0x7f080065;
  public static final int boxCheckSecond = 0x7f080066;
  public static final int boxCheckThird = 0x7f080067;
  public static final int boxHandPressIv = 0x7f080068;
  public static final int boxHintIv = 0x7f080069;
  public static final int boxIv = 0x7f08006a;
  public static final int boxOpenAnimFirst = 0x7f08006b;
  public static final int boxOpenAnimFour = 0x7f08006c;
  public static final int boxOpenAnimSecond = 0x7f08006d;
  public static final int boxOpenAnimThird = 0x7f08006e;
  public static final int box_layout = 0x7f08006f;
  public static final int box_wait = 0x7f080071;
  public static final int browser_controller_back = 0x7f080072;
  public static final int browser_controller_back2 = 0x7f080073;
  public static final int browser_controller_title = 0x7f080074;
  public static final int btn_get_amount = 0x7f080076;
  public static final int btn_know = 0x7f080077;
  /**
   * button, button1 and button2 are three separate ids, 0x7f080078 to 0x7f08007a. The trailing
   * digit is only part of the name and no expression links the three, so code choosing among them
   * must name each one.
   */
  public static final int button = 0x7f080078;
  public static final int button1 = 0x7f080079;
  public static final int button2 = 0x7f08007a;
  public static final int buttonPanel = 0x7f08007b;
  public static final int button_c = 0x7f08007c;
  public static final int button_one = 0x7f08007d;
  public static final int button_two = 0x7f08007e;
  public static final int button_view = 0x7f08007f;
  public static final int cancel_action = 0x7f080080;
  /**
   * cancle and cancle_close must be referenced with exactly this spelling. cancel_action, the
   * field just before them, is a different id: 0x7f080080 against 0x7f080081.
   */
  public static final int cancle = 0x7f080081;
  public static final int cancle_close = 0x7f080082;
  public static final int center = 0x7f080086;
  public static final int center_lay = 0x7f080089;
  public static final int checkbox = 0x7f08008c;
  public static final int choose_withdraw_title = 0x7f08008d;
  public static final int chronometer = 0x7f08008e;
  public static final int circular = 0x7f08008f;
  public static final int cl_notification = 0x7f080090;
  public static final int close_button = 0x7f080094;
  /**
   * The 94 fields with the cmgame_sdk_ prefix occupy 0x7f080097 through 0x7f0800f4 without a
   * break. With these values, a test such as id >= cmgame_sdk_action_bar && id <=
   * cmgame_sdk_web_view_container matches exactly this group among the fields of the class. That
   * test relies on the present numbers staying in one run.
   */
  public static final int cmgame_sdk_action_bar = 0x7f080097;
  public static final int cmgame_sdk_ad_bottom_line = 0x7f080098;
  public static final int cmgame_sdk_ad_container = 0x7f080099;
  public static final int cmgame_sdk_ad_desc = 0x7f08009a;
  public static final int cmgame_sdk_ad_image_lay = 0x7f08009b;
  public static final int cmgame_sdk_ad_layout = 0x7f08009c;
  public static final int cmgame_sdk_ad_logo = 0x7f08009d;
  public static final int cmgame_sdk_ad_title = 0x7f08009e;
  public static final int cmgame_sdk_ad_title_lay = 0x7f08009f;
  public static final int cmgame_sdk_ad_top_line = 0x7f0800a0;
  public static final int cmgame_sdk_auto_close_tip = 0x7f0800a1;
  public static final int cmgame_sdk_back_btn = 0x7f0800a2;
  public static final int cmgame_sdk_banner_container = 0x7f0800a3;
  public static final int cmgame_sdk_button_ad_detail = 0x7f0800a4;
  public static final int cmgame_sdk_button_ad_download = 0x7f0800a5;
  public static final int cmgame_sdk_button_layout = 0x7f0800a6;
  public static final int cmgame_sdk_buttonlayout = 0x7f0800a7;
  public static final int cmgame_sdk_classify_content = 0x7f0800a8;
  public static final int cmgame_sdk_close_button = 0x7f0800a9;
  public static final int cmgame_sdk_close_button_area = 0x7f0800aa;
  public static final int cmgame_sdk_close_button_new = 0x7f0800ab;
  public static final int cmgame_sdk_content_layout = 0x7f0800ac;
  public static final int cmgame_sdk_coverLayer = 0x7f0800ad;
  public static final int cmgame_sdk_desc_tx = 0x7f0800ae;
  public static final int cmgame_sdk_desc_tx2 = 0x7f0800af;
  public static final int cmgame_sdk_flow_ad_image = 0x7f0800b0;
  public static final int cmgame_sdk_gameClassifyTabLayoutTitle = 0x7f0800b1;
  public static final int cmgame_sdk_gameClassifyViewPager = 0x7f0800b2;
  public static final int cmgame_sdk_gameIconIv = 0x7f0800b3;
  public static final int cmgame_sdk_gameInfoClassifyView = 0x7f0800b4;
  public static final int cmgame_sdk_gameNameTv = 0x7f0800b5;
  public static final int cmgame_sdk_gameTabsClassifyView = 0x7f0800b6;
  public static final int cmgame_sdk_game_item_one_layout = 0x7f0800b7;
  public static final int cmgame_sdk_game_item_two_layout = 0x7f0800b8;
  public static final int cmgame_sdk_game_recommend_layout = 0x7f0800b9;
  public static final int cmgame_sdk_header_view = 0x7f0800ba;
  public static final int cmgame_sdk_icon_ad = 0x7f0800bb;
  public static final int cmgame_sdk_icon_iv = 0x7f0800bc;
  public static final int cmgame_sdk_idLoadding = 0x7f0800bd;
  public static final int cmgame_sdk_image = 0x7f0800be;
  public static final int cmgame_sdk_image_ad_root = 0x7f0800bf;
  public static final int cmgame_sdk_image_ad_root2 = 0x7f0800c0;
  public static final int cmgame_sdk_image_view_ad = 0x7f0800c1;
  public static final int cmgame_sdk_item_feedback = 0x7f0800c2;
  public static final int cmgame_sdk_item_refresh = 0x7f0800c3;
  public static final int cmgame_sdk_ivGameLoading = 0x7f0800c4;
  public static final int cmgame_sdk_iv_close_btn = 0x7f0800c5;
  public static final int cmgame_sdk_iv_quit_game_icon = 0x7f0800c6;
  /**
   * cmgame_sdk_iv_quit_game_icon (0x7f0800c6) and cmgame_sdk_iv_quit_game_icon2 (0x7f0800c7) are
   * independent ids. The unnumbered name is the first of the pair, not an alias of the numbered
   * one.
   */
  public static final int cmgame_sdk_iv_quit_game_icon2 = 0x7f0800c7;
  public static final int cmgame_sdk_line = 0x7f0800c8;
  public static final int cmgame_sdk_loading_ad_root = 0x7f0800c9;
  public static final int cmgame_sdk_loading_native_container = 0x7f0800ca;
  public static final int cmgame_sdk_loading_progressbar = 0x7f0800cb;
  public static final int cmgame_sdk_lv_dislike_custom = 0x7f0800cc;
  public static final int cmgame_sdk_name_tv = 0x7f0800cd;
  public static final int cmgame_sdk_old_interaction_ad_logo = 0x7f0800ce;
  public static final int cmgame_sdk_onlineNumTv = 0x7f0800cf;
  public static final int cmgame_sdk_rcv_quit_hor_list = 0x7f0800d0;
  public static final int cmgame_sdk_refresh_button = 0x7f0800d1;
  public static final int cmgame_sdk_refresh_notify_btn = 0x7f0800d2;
  public static final int cmgame_sdk_refresh_notify_image = 0x7f0800d3;
  public static final int cmgame_sdk_refresh_notify_layout = 0x7f0800d4;
  public static final int cmgame_sdk_refresh_notify_text = 0x7f0800d5;
  public static final int cmgame_sdk_refresh_notify_view = 0x7f0800d6;
  public static final int cmgame_sdk_right_back_btn = 0x7f0800d7;
  public static final int cmgame_sdk_root = 0x7f0800d8;
  public static final int cmgame_sdk_rtv_msg_tip = 0x7f0800d9;
  public static final int cmgame_sdk_tab_icon = 0x7f0800da;
  public static final int cmgame_sdk_tab_layout = 0x7f0800db;
  public static final int cmgame_sdk_tab_redpoint = 0x7f0800dc;
  public static final int cmgame_sdk_tab_redpoint_num = 0x7f0800dd;
  public static final int cmgame_sdk_tab_tv = 0x7f0800de;
  public static final int cmgame_sdk_test_view = 0x7f0800df;
  public static final int cmgame_sdk_text_ad = 0x7f0800e0;
  public static final int cmgame_sdk_text_game_name = 0x7f0800e1;
  public static final int cmgame_sdk_tipsView = 0x7f0800e2;
  public static final int cmgame_sdk_title = 0x7f0800e3;
  public static final int cmgame_sdk_title_lay = 0x7f0800e4;
  public static final int cmgame_sdk_top_view = 0x7f0800e5;
  public static final int cmgame_sdk_tvTitle = 0x7f0800e6;
  public static final int cmgame_sdk_tv_cancel_btn = 0x7f0800e7;
  public static final int cmgame_sdk_tv_quit_btn = 0x7f0800e8;
  /**
   * The quit_game desc, name and start_btn fields each come in an unnumbered and a 2 form. In each
   * case the two forms sit side by side, for example 0x7f0800e9 and 0x7f0800ea for the desc pair.
   */
  public static final int cmgame_sdk_tv_quit_game_desc = 0x7f0800e9;
  public static final int cmgame_sdk_tv_quit_game_desc2 = 0x7f0800ea;
  public static final int cmgame_sdk_tv_quit_game_name = 0x7f0800eb;
  public static final int cmgame_sdk_tv_quit_game_name2 = 0x7f0800ec;
  public static final int cmgame_sdk_tv_quit_game_start_btn = 0x7f0800ed;
  public static final int cmgame_sdk_tv_quit_game_start_btn2 = 0x7f0800ee;
  public static final int cmgame_sdk_tv_tab_title = 0x7f0800ef;
  public static final int cmgame_sdk_tv_tv_exit_tip = 0x7f0800f0;
  public static final int cmgame_sdk_tv_tv_recommend_tip = 0x7f0800f1;
  public static final int cmgame_sdk_txProcess = 0x7f0800f2;
  public static final int cmgame_sdk_video_ad_layout = 0x7f0800f3;
  public static final int cmgame_sdk_web_view_container = 0x7f0800f4;
  public static final int coin_num = 0x7f0800f8;
  public static final int coin_text = 0x7f0800f9;
  public static final int coin_view = 0x7f0800fa;
  public static final int coin_view_fake = 0x7f0800fb;
  public static final int congratulations_get_view = 0x7f080103;
  public static final int constant_lock_switch = 0x7f080104;
  public static final int constant_notification_switch = 0x7f080105;
  public static final int container = 0x7f080106;
  public static final int container_layout = 0x7f080107;
  public static final int content = 0x7f080108;
  public static final int contentPanel = 0x7f080109;
  public static final int content_layout = 0x7f08010a;
  public static final int continue_btn = 0x7f08010b;
  public static final int continue_layout = 0x7f08010c;
  public static final int coordinator = 0x7f08010d;
  public static final int count_down_layout = 0x7f080110;
  public static final int currentGoldNumLayout = 0x7f080111;
  public static final int currentGoldNumTv = 0x7f080112;
  public static final int custom = 0x7f080114;
  public static final int customPanel = 0x7f080115;
  public static final int date = 0x7f080116;
  public static final int days_layout = 0x7f08011b;
  public static final int decor_content_parent = 0x7f08011c;
  public static final int default_activity_button = 0x7f08011d;
  public static final int desc = 0x7f08011e;
  public static final int design_bottom_sheet = 0x7f08011f;
  public static final int design_menu_item_action_area = 0x7f080120;
  public static final int design_menu_item_action_area_stub = 0x7f080121;
  public static final int design_menu_item_text = 0x7f080122;
  public static final int design_navigation_view = 0x7f080123;
  public static final int dialogBtn = 0x7f080124;
  public static final int dialogClose = 0x7f080125;
  public static final int dialogContent = 0x7f080126;
  /**
   * dialogBtn to dialogTitle use camel case, while dialog_close onwards use underscores. Both
   * styles exist side by side, so dialogClose (0x7f080125) and dialog_close (0x7f080128) are two
   * different ids, and the wrong spelling finds a different element or none.
   */
  public static final int dialogTitle = 0x7f080127;
  public static final int dialog_close = 0x7f080128;
  public static final int dialog_normal_abc = 0x7f080129;
  public static final int dialog_normal_def = 0x7f08012a;
  public static final int dialog_normal_edit = 0x7f08012b;
  public static final int dialog_normal_image = 0x7f08012c;
  public static final int dialog_normal_negative = 0x7f08012d;
  public static final int dialog_normal_positive = 0x7f08012e;
  public static final int dialog_normal_text = 0x7f08012f;
  public static final int dialog_normal_title = 0x7f080130;
  public static final int divider = 0x7f080134;
  public static final int double_reward = 0x7f080136;
  public static final int double_reward_layout = 0x7f080137;
  public static final int down_progress_c = 0x7f080138;
  public static final int edit_query = 0x7f08013a;
  public static final int end = 0x7f08013b;
  public static final int end_btn_1 = 0x7f08013c;
  public static final int end_btn_2 = 0x7f08013d;
  public static final int end_image_c = 0x7f08013e;
  public static final int end_lay = 0x7f08013f;
  public static final int end_padder = 0x7f080140;
  public static final int end_title1_c = 0x7f080141;
  public static final int example = 0x7f080144;
  public static final int exchange = 0x7f080145;
  public static final int exchangeBtn = 0x7f080146;
  public static final int exchangeNumHintTv = 0x7f080147;
  public static final int exchange_coin = 0x7f080148;
  /**
   * Assigned 0x7f080149 in the static initializer, between exchange_coin (0x7f080148) and exit
   * (0x7f08014b). As a blank final it must be assigned exactly once before class initialization
   * ends; no assignment, or a second one, is a compile error.
   */
  public static final int exchange_tips;
  public static final int exit = 0x7f08014b;
  public static final int expand_activities_button = 0x7f08014d;
  public static final int expanded_menu = 0x7f08014e;
  public static final int extraAwardText = 0x7f08014f;
  public static final int fake_award_view = 0x7f080150;
  public static final int fake_native_ad_close_action = 0x7f080151;
  public static final int fake_reward_layout = 0x7f080152;
  public static final int fake_reward_text = 0x7f080153;
  public static final int fake_turn = 0x7f080154;
  public static final int fill = 0x7f080155;
  public static final int filled = 0x7f080158;
  public static final int fixed = 0x7f08015c;
  public static final int forever = 0x7f08015d;
  public static final int foxBr = 0x7f08015e;
  public static final int fragment_task_sign_view = 0x7f08015f;
  public static final int fragment_task_tv_amount = 0x7f080160;
  public static final int fragment_task_tv_coins = 0x7f080161;
  public static final int gameView = 0x7f080162;
  public static final int getFragmentIcon = 0x7f080163;
  public static final int getFragmentLayout = 0x7f080164;
  public static final int getFragmentText = 0x7f080165;
  public static final int get_amount = 0x7f080166;
  public static final int get_grand_prize_text = 0x7f080167;
  public static final int ghost_view = 0x7f080168;
  /**
   * View.setTag(int, Object) accepts only keys that are resource ids. Each value in this class,
   * with its 0x7f top byte, meets that requirement.
   */
  public static final int glide_custom_view_target_tag = 0x7f080169;
  public static final int goldIv = 0x7f08016c;
  public static final int goldMoneyTv = 0x7f08016d;
  public static final int goldProgressbar = 0x7f08016e;
  /**
   * gone is the id 0x7f08016f, not the visibility constant View.GONE, which is 8. The same applies
   * to visible and invisible. setVisibility expects View.VISIBLE, INVISIBLE or GONE, and these
   * fields cannot stand in for them.
   */
  public static final int gone = 0x7f08016f;
  public static final int goodCount = 0x7f080170;
  public static final int goodDesc = 0x7f080171;
  public static final int goodImage = 0x7f080172;
  public static final int goodName = 0x7f080173;
  public static final int goodProgress = 0x7f080174;
  public static final int group_divider = 0x7f080176;
  /**
   * guideVIew and guideView differ only in the case of one letter and are distinct fields,
   * 0x7f08017a and 0x7f08017b. Uppercase I (0x49) sorts before lowercase i (0x69), which is why
   * guideVIew comes first.
   */
  public static final int guideVIew = 0x7f08017a;
  public static final int guideView = 0x7f08017b;
  public static final int header_left_btn = 0x7f08017e;
  public static final int header_title = 0x7f08017f;
  public static final int home = 0x7f080185;
  public static final int ic_dotted_line = 0x7f080188;
  public static final int ic_process_end = 0x7f080189;
  public static final int ic_process_start = 0x7f08018a;
  public static final int icon = 0x7f08018b;
  public static final int icon_group = 0x7f08018c;
  /**
   * idiom_1 and idiom_2 are adjacent at 0x7f08018d and 0x7f08018e. The idiom_answer fields
   * continue straight on from 0x7f08018f, because idiom_ followed by a digit sorts before idiom_a.
   */
  public static final int idiom_1 = 0x7f08018d;
  public static final int idiom_2 = 0x7f08018e;
  public static final int idiom_answer_1 = 0x7f08018f;
  /**
   * idiom_answer_1 to idiom_answer_4 are consecutive, 0x7f08018f to 0x7f080192. idiom_answer_index
   * gets the next value, 0x7f080193, only because i sorts after the digits.
   */
  public static final int idiom_answer_2 = 0x7f080190;
  public static final int idiom_answer_3 = 0x7f080191;
  public static final int idiom_answer_4 = 0x7f080192;
  public static final int idiom_answer_index = 0x7f080193;
  public static final int idiom_answer_layout = 0x7f080194;
  public static final int idiom_answer_left = 0x7f080195;
  public static final int idiom_back = 0x7f080196;
  public static final int idiom_bg = 0x7f080197;
  public static final int idiom_bottom_ad_layout = 0x7f080198;
  public static final int idiom_network_failed = 0x7f080199;
  public static final int idiom_right_dialog_bg = 0x7f08019a;
  public static final int idiom_suc = 0x7f08019b;
  public static final int idiom_suc_tip = 0x7f08019c;
  public static final int idiom_view = 0x7f08019d;
  public static final int im_empty = 0x7f0801a1;
  public static final int im_gongli = 0x7f0801a2;
  public static final int im_icon = 0x7f0801a3;
  /**
   * Set to 0x7f0801a4 by the static initializer, between im_icon (0x7f0801a3) and im_policy_go
   * (0x7f0801a5). A read from another class triggers this class's initialization if it has not yet
   * happened. The static block therefore runs first, and such a read sees the assigned value, not
   * the default 0.
   */
  public static final int im_morning;
  public static final int im_policy_go = 0x7f0801a5;
  public static final int im_privacy_go = 0x7f0801a6;
  public static final int im_qianka = 0x7f0801a7;
  /**
   * The seven im_receive fields are consecutive, 0x7f0801a8 to 0x7f0801ae. With these values
   * im_receive_1 + 6 equals im_receive_7, but that arithmetic holds only while the numbers stay in
   * one run. An array built from the named fields stays correct even if the values shift.
   */
  public static final int im_receive_1 = 0x7f0801a8;
  public static final int im_receive_2 = 0x7f0801a9;
  public static final int im_receive_3 = 0x7f0801aa;
  public static final int im_receive_4 = 0x7f0801ab;
  public static final int im_receive_5 = 0x7f0801ac;
  public static final int im_receive_6 = 0x7f0801ad;
  public static final int im_receive_7 = 0x7f0801ae;
  /**
   * The im_statu suffixes are zero-padded, 01 to 07, while im_receive uses 1 to 7. Their values
   * continue straight on from im_receive_7, running 0x7f0801af to 0x7f0801b5.
   */
  public static final int im_statu_01 = 0x7f0801af;
  public static final int im_statu_02 = 0x7f0801b0;
  public static final int im_statu_03 = 0x7f0801b1;
  public static final int im_statu_04 = 0x7f0801b2;
  public static final int im_statu_05 = 0x7f0801b3;
  public static final int im_statu_06 = 0x7f0801b4;
  public static final int im_statu_07 = 0x7f0801b5;
  /**
   * Blank final set to 0x7f0801b6, between im_statu_07 (0x7f0801b5) and im_title (0x7f0801b7).
   * Because it is not a constant, it cannot appear in a case label or an annotation value, both of
   * which require a constant expression.
   */
  public static final int im_tip_check;
  public static final int im_title = 0x7f0801b7;
  public static final int image = 0x7f0801b8;
  /**
   * The unnumbered imageView leads a series with imageView2, imageView3 and imageView4, running
   * 0x7f0801cc to 0x7f0801cf. image_content follows at 0x7f0801d1, since V sorts before the
   * underscore.
   */
  public static final int imageView = 0x7f0801cc;
  public static final int imageView2 = 0x7f0801cd;
  public static final int imageView3 = 0x7f0801ce;
  public static final int imageView4 = 0x7f0801cf;
  public static final int image_content = 0x7f0801d1;
  public static final int image_gif = 0x7f0801d2;
  public static final int img = 0x7f0801d3;
  public static final int immersion_fits_layout_overlap = 0x7f0801d4;
  public static final int immersion_navigation_bar_view = 0x7f0801d5;
  public static final int immersion_status_bar_view = 0x7f0801d6;
  public static final int info = 0x7f0801d7;
  public static final int input_zfb_account = 0x7f0801db;
  public static final int interpretation = 0x7f0801dc;
  public static final int invisible = 0x7f0801dd;
  public static final int italic = 0x7f0801e1;
  public static final int item_header_top = 0x7f0801e6;
  public static final int item_touch_helper_previous_elevation = 0x7f0801e7;
  public static final int item_view = 0x7f0801e8;
  public static final int iv_cancel = 0x7f0801e9;
  public static final int iv_loading = 0x7f0801ea;
  /**
   * The 111 ksad_ fields fill 0x7f0801ed to 0x7f08025b with no break, a low-bits span of 493 to
   * 603. A range test over the first and last fields would select exactly this group, but only
   * with the current values.
   */
  public static final int ksad_actionbar_landscape_vertical = 0x7f0801ed;
  public static final int ksad_actionbar_portrait_horizontal = 0x7f0801ee;
  public static final int ksad_ad_desc = 0x7f0801ef;
  public static final int ksad_ad_dislike = 0x7f0801f0;
  public static final int ksad_ad_download_container = 0x7f0801f1;
  public static final int ksad_ad_h5_container = 0x7f0801f2;
  public static final int ksad_ad_image = 0x7f0801f3;
  public static final int ksad_ad_image_left = 0x7f0801f4;
  public static final int ksad_ad_image_mid = 0x7f0801f5;
  public static final int ksad_ad_image_right = 0x7f0801f6;
  public static final int ksad_ad_label_play_bar = 0x7f0801f7;
  public static final int ksad_ad_light_convert_btn = 0x7f0801f8;
  public static final int ksad_ad_normal_container = 0x7f0801f9;
  public static final int ksad_ad_normal_convert_btn = 0x7f0801fa;
  public static final int ksad_ad_normal_des = 0x7f0801fb;
  public static final int ksad_ad_normal_title = 0x7f0801fc;
  public static final int ksad_app_ad_desc = 0x7f0801fd;
  public static final int ksad_app_container = 0x7f0801fe;
  public static final int ksad_app_desc = 0x7f0801ff;
  public static final int ksad_app_download = 0x7f080200;
  public static final int ksad_app_download_before = 0x7f080201;
  public static final int ksad_app_download_btn = 0x7f080202;
  public static final int ksad_app_download_btn_cover = 0x7f080203;
  public static final int ksad_app_download_count = 0x7f080204;
  public static final int ksad_app_download_cover = 0x7f080205;
  public static final int ksad_app_icon = 0x7f080206;
  public static final int ksad_app_introduce = 0x7f080207;
  public static final int ksad_app_name = 0x7f080208;
  public static final int ksad_app_score = 0x7f080209;
  public static final int ksad_app_title = 0x7f08020a;
  public static final int ksad_bottom_container = 0x7f08020b;
  public static final int ksad_card_ad_desc = 0x7f08020c;
  public static final int ksad_card_app_close = 0x7f08020d;
  public static final int ksad_card_app_container = 0x7f08020e;
  public static final int ksad_card_app_desc = 0x7f08020f;
  public static final int ksad_card_app_download_btn = 0x7f080210;
  public static final int ksad_card_app_download_count = 0x7f080211;
  public static final int ksad_card_app_icon = 0x7f080212;
  public static final int ksad_card_app_name = 0x7f080213;
  public static final int ksad_card_app_score = 0x7f080214;
  public static final int ksad_card_app_score_container = 0x7f080215;
  public static final int ksad_card_close = 0x7f080216;
  public static final int ksad_card_h5_container = 0x7f080217;
  public static final int ksad_card_h5_open_btn = 0x7f080218;
  public static final int ksad_close_btn = 0x7f080219;
  public static final int ksad_container = 0x7f08021a;
  public static final int ksad_continue_btn = 0x7f08021b;
  public static final int ksad_data_flow_container = 0x7f08021c;
  public static final int ksad_data_flow_play = 0x7f08021d;
  public static final int ksad_data_flow_tip = 0x7f08021e;
  public static final int ksad_download_bar = 0x7f08021f;
  public static final int ksad_download_bar_cover = 0x7f080220;
  public static final int ksad_download_container = 0x7f080221;
  public static final int ksad_download_icon = 0x7f080222;
  public static final int ksad_download_install = 0x7f080223;
  public static final int ksad_download_name = 0x7f080224;
  public static final int ksad_download_percent_num = 0x7f080225;
  public static final int ksad_download_progress = 0x7f080226;
  public static final int ksad_download_progress_cover = 0x7f080227;
  public static final int ksad_download_size = 0x7f080228;
  public static final int ksad_download_status = 0x7f080229;
  public static final int ksad_h5_ad_desc = 0x7f08022a;
  public static final int ksad_h5_container = 0x7f08022b;
  public static final int ksad_h5_desc = 0x7f08022c;
  public static final int ksad_h5_open = 0x7f08022d;
  public static final int ksad_h5_open_btn = 0x7f08022e;
  public static final int ksad_h5_open_cover = 0x7f08022f;
  public static final int ksad_image_container = 0x7f080230;
  public static final int ksad_kwad_adwebview = 0x7f080231;
  public static final int ksad_kwad_titlebar_lefimg = 0x7f080232;
  public static final int ksad_kwad_titlebar_title = 0x7f080233;
  public static final int ksad_root_container = 0x7f080234;
  /**
   * ksad_score_fifth (0x7f080235) precedes ksad_score_fourth (0x7f080236) because i sorts before
   * o. As with the award group, value order follows spelling, not rank.
   */
  public static final int ksad_score_fifth = 0x7f080235;
  public static final int ksad_score_fourth = 0x7f080236;
  public static final int ksad_tf_h5_ad_desc = 0x7f080237;
  public static final int ksad_tf_h5_open_btn = 0x7f080238;
  public static final int ksad_title = 0x7f080239;
  public static final int ksad_top_container = 0x7f08023a;
  public static final int ksad_video_app_tail_frame = 0x7f08023b;
  public static final int ksad_video_complete_app_container = 0x7f08023c;
  public static final int ksad_video_complete_h5_container = 0x7f08023d;
  public static final int ksad_video_container = 0x7f08023e;
  public static final int ksad_video_count_down = 0x7f08023f;
  public static final int ksad_video_cover = 0x7f080240;
  public static final int ksad_video_error_container = 0x7f080241;
  public static final int ksad_video_h5_tail_frame = 0x7f080242;
  public static final int ksad_video_landscape_horizontal = 0x7f080243;
  public static final int ksad_video_landscape_vertical = 0x7f080244;
  public static final int ksad_video_network_unavailable = 0x7f080245;
  public static final int ksad_video_page_close = 0x7f080246;
  public static final int ksad_video_place_holder = 0x7f080247;
  public static final int ksad_video_play_bar_app_landscape = 0x7f080248;
  public static final int ksad_video_play_bar_app_portrait = 0x7f080249;
  public static final int ksad_video_play_bar_h5 = 0x7f08024a;
  public static final int ksad_video_portrait_horizontal = 0x7f08024b;
  public static final int ksad_video_portrait_vertical = 0x7f08024c;
  public static final int ksad_video_progress = 0x7f08024d;
  public static final int ksad_video_reward_icon = 0x7f08024e;
  public static final int ksad_video_skip_icon = 0x7f08024f;
  public static final int ksad_video_sound_switch = 0x7f080250;
  public static final int ksad_video_tail_frame = 0x7f080251;
  public static final int ksad_video_tail_frame_container = 0x7f080252;
  public static final int ksad_video_texture_view = 0x7f080253;
  public static final int ksad_video_thumb = 0x7f080254;
  public static final int ksad_video_thumb_container = 0x7f080255;
  public static final int ksad_video_thumb_image = 0x7f080256;
  public static final int ksad_video_thumb_img = 0x7f080257;
  public static final int ksad_video_thumb_left = 0x7f080258;
  public static final int ksad_video_thumb_mid = 0x7f080259;
  public static final int ksad_video_thumb_right = 0x7f08025a;
  public static final int ksad_video_webview = 0x7f08025b;
  public static final int labeled = 0x7f08025c;
  public static final int lander_foxBr = 0x7f08025d;
  public static final int largeLabel = 0x7f08025e;
  public static final int lav_box = 0x7f08025f;
  public static final int layoutIdiomExchange = 0x7f080260;
  public static final int layout_frame = 0x7f080261;
  public static final int left = 0x7f080262;
  public static final int left_days_get_grand_text = 0x7f080263;
  public static final int line = 0x7f080264;
  public static final int line1 = 0x7f080265;
  public static final int line3 = 0x7f080266;
  public static final int line_1 = 0x7f080267;
  public static final int line_end = 0x7f080268;
  public static final int line_start = 0x7f080269;
  public static final int listMode = 0x7f08026a;
  public static final int list_item = 0x7f08026b;
  public static final int ll_box = 0x7f08026c;
  public static final int ll_concact = 0x7f08026e;
  public static final int ll_game = 0x7f08026f;
  public static final int ll_privacy = 0x7f080270;
  public static final int ll_read = 0x7f080271;
  public static final int ll_share = 0x7f080272;
  /**
   * ll_sign_1 to ll_sign_7 are 0x7f080273 to 0x7f080279. With these values, ll_sign_1 + 3 gives
   * 0x7f080276, which is ll_sign_4.
   */
  public static final int ll_sign_1 = 0x7f080273;
  public static final int ll_sign_2 = 0x7f080274;
  public static final int ll_sign_3 = 0x7f080275;
  public static final int ll_sign_4 = 0x7f080276;
  public static final int ll_sign_5 = 0x7f080277;
  public static final int ll_sign_6 = 0x7f080278;
  public static final int ll_sign_7 = 0x7f080279;
  public static final int ll_user_policy = 0x7f08027a;
  public static final int loading_layout = 0x7f08027b;
  public static final int loading_view = 0x7f08027c;
  public static final int lot_loading = 0x7f08027d;
  /**
   * lot_loading (0x7f08027d) sorts before lottieLayout (0x7f080287) because the underscore, 0x5f,
   * is below t, 0x74. lottie_layer_name follows lottieLayout because L is below the underscore.
   */
  public static final int lottieLayout = 0x7f080287;
  public static final int lottie_layer_name = 0x7f080288;
  public static final int mImageView_bg = 0x7f080294;
  public static final int main_container = 0x7f080296;
  public static final int mareria_progress = 0x7f080298;
  public static final int masked = 0x7f080299;
  public static final int media_actions = 0x7f08029f;
  public static final int media_layout = 0x7f0802a0;
  public static final int message = 0x7f0802a1;
  public static final int mine_setting = 0x7f0802a4;
  public static final int mini = 0x7f0802a5;
  public static final int mission_icon_view = 0x7f0802a6;
  public static final int mission_list_view = 0x7f0802a7;
  public static final int money_sdk_balance_back = 0x7f0802a8;
  public static final int money_sdk_mine_back = 0x7f0802a9;
  public static final int money_sdk_settings_lock_screen = 0x7f0802aa;
  public static final int money_sdk_settings_notification_bar = 0x7f0802ab;
  public static final int money_splash_default_bg = 0x7f0802ac;
  public static final int mtrl_child_content_container = 0x7f0802ad;
  public static final int mtrl_internal_children_alpha_tag = 0x7f0802ae;
  public static final int multiply = 0x7f0802af;
  public static final int my_coin = 0x7f0802b2;
  public static final int my_coin_money = 0x7f0802b3;
  public static final int my_coin_view = 0x7f0802b4;
  public static final int my_profile_tracker = 0x7f0802b5;
  public static final int mybalance = 0x7f0802b6;
  public static final int name = 0x7f0802b7;
  public static final int name_layout = 0x7f0802b8;
  public static final int name_view = 0x7f0802b9;
  /**
   * The twenty native_ad_ fields run from 0x7f0802ba to 0x7f0802cd without a break, from
   * native_ad_body through native_ad_title_layout.
   */
  public static final int native_ad_body = 0x7f0802ba;
  public static final int native_ad_call_to_action = 0x7f0802bb;
  public static final int native_ad_choice = 0x7f0802bc;
  public static final int native_ad_choice_container = 0x7f0802bd;
  public static final int native_ad_choice_image = 0x7f0802be;
  public static final int native_ad_click_view = 0x7f0802bf;
  public static final int native_ad_close_action = 0x7f0802c0;
  public static final int native_ad_icon_container = 0x7f0802c1;
  public static final int native_ad_icon_container_layout = 0x7f0802c2;
  public static final int native_ad_icon_image = 0x7f0802c3;
  public static final int native_ad_media_container = 0x7f0802c4;
  public static final int native_ad_media_image = 0x7f0802c5;
  /**
   * native_ad_out_action has no suffix and precedes native_ad_out_action_2, _3 and _4, 0x7f0802c6
   * to 0x7f0802c9. native_ad_out_action_layout follows at 0x7f0802ca because l sorts after the
   * digits.
   */
  public static final int native_ad_out_action = 0x7f0802c6;
  public static final int native_ad_out_action_2 = 0x7f0802c7;
  public static final int native_ad_out_action_3 = 0x7f0802c8;
  public static final int native_ad_out_action_4 = 0x7f0802c9;
  public static final int native_ad_out_action_layout = 0x7f0802ca;
  public static final int native_ad_root_layout = 0x7f0802cb;
  public static final int native_ad_title = 0x7f0802cc;
  public static final int native_ad_title_layout = 0x7f0802cd;
  public static final int navigation_back_btn = 0x7f0802cf;
  public static final int navigation_header_container = 0x7f0802d0;
  public static final int net_work_layout = 0x7f0802d1;
  public static final int new_user_bottom_ad_layout = 0x7f0802d3;
  public static final int news_gold = 0x7f0802d4;
  public static final int news_gold_layout = 0x7f0802d5;
  public static final int news_increase = 0x7f0802d6;
  public static final int news_progress = 0x7f0802d7;
  public static final int news_progress_layout = 0x7f0802d8;
  public static final int news_webview = 0x7f0802d9;
  public static final int no_award_continue = 0x7f0802e8;
  public static final int none = 0x7f0802e9;
  public static final int normal = 0x7f0802ea;
  public static final int notification_background = 0x7f0802eb;
  public static final int notification_main_column = 0x7f0802ec;
  public static final int notification_main_column_container = 0x7f0802ed;
  public static final int notification_text = 0x7f0802ee;
  public static final int obtain_btn = 0x7f0802ef;
  public static final int opposeBtn = 0x7f0802f0;
  public static final int origin = 0x7f0802f1;
  public static final int outline = 0x7f0802f2;
  public static final int packed = 0x7f0802f3;
  public static final int panel = 0x7f0802f4;
  public static final int parallax = 0x7f0802f5;
  public static final int parent = 0x7f0802f6;
  public static final int parentPanel = 0x7f0802f7;
  public static final int parent_matrix = 0x7f0802f8;
  public static final int percent = 0x7f0802fa;
  /**
   * periodFirst to periodThird (0x7f0802fb to 0x7f0802fe) and pointFirst to pointThird (0x7f080302
   * to 0x7f080305) both fall in the spelling order First, Four, Second, Third.
   */
  public static final int periodFirst = 0x7f0802fb;
  public static final int periodFour = 0x7f0802fc;
  public static final int periodSecond = 0x7f0802fd;
  public static final int periodThird = 0x7f0802fe;
  public static final int person_benefit = 0x7f0802ff;
  public static final int pin = 0x7f080300;
  public static final int playVideoHintTv = 0x7f080301;
  public static final int pointFirst = 0x7f080302;
  public static final int pointFour = 0x7f080303;
  public static final int pointSecond = 0x7f080304;
  public static final int pointThird = 0x7f080305;
  public static final int privacyBtn = 0x7f080306;
  public static final int progress_circular = 0x7f080307;
  public static final int progress_horizontal = 0x7f080308;
  public static final int pronunciation = 0x7f08030a;
  public static final int radio = 0x7f08030b;
  public static final int refresh = 0x7f080312;
  public static final int rel_videocontrols = 0x7f080313;
  public static final int restart = 0x7f080314;
  public static final int reverse = 0x7f080316;
  public static final int rewardIcon = 0x7f080317;
  public static final int reward_amount = 0x7f080319;
  public static final int reward_lottie = 0x7f08031b;
  public static final int reward_rotate_view = 0x7f08031c;
  public static final int right = 0x7f08031d;
  public static final int right_icon = 0x7f08031e;
  public static final int right_side = 0x7f08031f;
  public static final int rl_dialog = 0x7f080320;
  public static final int root = 0x7f080321;
  public static final int root_container = 0x7f080322;
  public static final int ruleHint = 0x7f080325;
  public static final int ruleHint1 = 0x7f080326;
  public static final int ruleHint2 = 0x7f080327;
  public static final int rule_layout = 0x7f080329;
  public static final int rv_applist = 0x7f08032a;
  public static final int save_image_matrix = 0x7f08032b;
  public static final int save_non_transition_alpha = 0x7f08032c;
  public static final int save_scale_type = 0x7f08032d;
  public static final int screen = 0x7f08033a;
  public static final int scrollIndicatorDown = 0x7f08033c;
  public static final int scrollIndicatorUp = 0x7f08033d;
  public static final int scrollView = 0x7f08033e;
  public static final int scrollable = 0x7f08033f;
  public static final int search_badge = 0x7f080341;
  public static final int search_bar = 0x7f080342;
  public static final int search_button = 0x7f080343;
  public static final int search_close_btn = 0x7f080344;
  public static final int search_edit_frame = 0x7f080345;
  public static final int search_go_btn = 0x7f080346;
  public static final int search_mag_icon = 0x7f080347;
  public static final int search_plate = 0x7f080348;
  public static final int search_src_text = 0x7f080349;
  public static final int search_voice_btn = 0x7f08034a;
  public static final int second_title_view = 0x7f08034b;
  public static final int select_dialog_listview = 0x7f08034c;
  public static final int selected = 0x7f08034d;
  public static final int serviceBtn = 0x7f08034e;
  public static final int setting = 0x7f08034f;
  public static final int setting_layout = 0x7f080350;
  public static final int shortcut = 0x7f080354;
  public static final int sign_container = 0x7f080358;
  public static final int sign_day_container = 0x7f080359;
  public static final int sign_days_text = 0x7f08035a;
  public static final int sign_days_view = 0x7f08035b;
  public static final int signed_days_text = 0x7f08035c;
  public static final int similarWord = 0x7f08035d;
  public static final int six_place_view = 0x7f08035e;
  public static final int sl_item_pos = 0x7f08035f;
  public static final int slide_to_unlock = 0x7f080360;
  public static final int smallLabel = 0x7f080362;
  public static final int snackbar_action = 0x7f080363;
  public static final int snackbar_text = 0x7f080364;
  public static final int space_1 = 0x7f080368;
  public static final int spacer = 0x7f080369;
  public static final int splash_ad_fake_skip_view = 0x7f08036a;
  public static final int splash_ad_skip_view = 0x7f08036b;
  public static final int splash_ad_skip_view_layout = 0x7f08036c;
  public static final int splash_animation = 0x7f08036d;
  public static final int splash_bottom_container = 0x7f08036e;
  public static final int splash_default_bg = 0x7f08036f;
  public static final int split_action_bar = 0x7f080370;
  public static final int spread = 0x7f080371;
  public static final int spread_inside = 0x7f080372;
  public static final int square = 0x7f080373;
  /**
   * src_atop, src_in and src_over are int ids like every other field. They are not
   * android.graphics.PorterDuff.Mode values, which are enum constants, so an int from here cannot
   * be assigned to a Mode.
   */
  public static final int src_atop = 0x7f080374;
  public static final int src_in = 0x7f080375;
  public static final int src_over = 0x7f080376;
  public static final int start = 0x7f080378;
  public static final int startPoint = 0x7f080379;
  public static final int status_bar_latest_event_content = 0x7f08037a;
  public static final int stepArrayButton = 0x7f08037e;
  public static final int stepArrayTextView = 0x7f08037f;
  public static final int stepTextView = 0x7f080385;
  public static final int stepView = 0x7f08038c;
  public static final int stretch = 0x7f080393;
  public static final int submenuarrow = 0x7f080394;
  public static final int submit_area = 0x7f080396;
  public static final int surplusExchangeNumTv = 0x7f080397;
  public static final int swipe_container = 0x7f080398;
  public static final int sync_step_tip = 0x7f080399;
  public static final int sync_today_step = 0x7f08039a;
  public static final int tabMode = 0x7f08039b;
  public static final int tag_transition_group = 0x7f08039c;
  public static final int tag_unhandled_key_event_manager = 0x7f08039d;
  public static final int tag_unhandled_key_listeners = 0x7f08039e;
  public static final int task_list_view = 0x7f08039f;
  public static final int task_sign_layout = 0x7f0803a0;
  public static final int task_title = 0x7f0803a1;
  public static final int text = 0x7f0803a2;
  public static final int text1 = 0x7f0803a3;
  public static final int text2 = 0x7f0803a4;
  public static final int textSpacerNoButtons = 0x7f0803a5;
  public static final int textSpacerNoTitle = 0x7f0803a6;
  /**
   * textView to textView5 are followed directly by textView7 at 0x7f0803ad, one above textView5 at
   * 0x7f0803ac. The digit in a name is no guide to its value.
   */
  public static final int textView = 0x7f0803a8;
  public static final int textView2 = 0x7f0803a9;
  public static final int textView3 = 0x7f0803aa;
  public static final int textView4 = 0x7f0803ab;
  public static final int textView5 = 0x7f0803ac;
  public static final int textView7 = 0x7f0803ad;
  public static final int text_1 = 0x7f0803ae;
  public static final int text_input_password_toggle = 0x7f0803af;
  public static final int text_tip = 0x7f0803b0;
  public static final int textinput_counter = 0x7f0803b1;
  public static final int textinput_error = 0x7f0803b2;
  public static final int textinput_helper_text = 0x7f0803b3;
  public static final int three_time = 0x7f0803b4;
  public static final int time = 0x7f0803b5;
  public static final int timeTextView = 0x7f0803b6;
  public static final int time_button = 0x7f0803b8;
  public static final int time_now = 0x7f0803b9;
  public static final int tip = 0x7f0803ba;
  public static final int tip_title = 0x7f0803be;
  public static final int tips = 0x7f0803bf;
  public static final int title = 0x7f0803c0;
  public static final int titleDividerNoCustom = 0x7f0803c1;
  public static final int titleImage = 0x7f0803c2;
  public static final int title_bar = 0x7f0803c3;
  public static final int title_bg = 0x7f0803c4;
  public static final int title_template = 0x7f0803c5;
  public static final int title_tv = 0x7f0803c6;
  public static final int title_view = 0x7f0803c7;
  public static final int tm_common_web_browser_layout = 0x7f0803c9;
  public static final int toast_my = 0x7f0803cb;
  public static final int today_coin_num = 0x7f0803cd;
  public static final int today_coin_text = 0x7f0803ce;
  public static final int toobar = 0x7f0803cf;
  public static final int top = 0x7f0803d0;
  public static final int topGradientStatus = 0x7f0803d3;
  public static final int topNextRewardBg = 0x7f0803d4;
  public static final int topPanel = 0x7f0803d5;
  public static final int topTitle = 0x7f0803d8;
  public static final int topView = 0x7f0803da;
  public static final int total_money = 0x7f0803dc;
  public static final int total_money_text = 0x7f0803dd;
  public static final int touch_outside = 0x7f0803e2;
  public static final int transition_current_scene = 0x7f0803e3;
  public static final int transition_layout_save = 0x7f0803e4;
  public static final int transition_position = 0x7f0803e5;
  public static final int transition_scene_layoutid_cache = 0x7f0803e6;
  public static final int transition_transform = 0x7f0803e7;
  /**
   * The 114 tt_ fields span 0x7f0803e8 to 0x7f080459. Their first entry, 0x3e8, is 1000 in
   * decimal, and the last, 0x459, is 1113.
   */
  public static final int tt_ad_logo = 0x7f0803e8;
  public static final int tt_battery_time_layout = 0x7f0803e9;
  public static final int tt_browser_download_btn = 0x7f0803ea;
  public static final int tt_browser_download_btn_stub = 0x7f0803eb;
  public static final int tt_browser_progress = 0x7f0803ec;
  public static final int tt_browser_titlebar_dark_view_stub = 0x7f0803ed;
  public static final int tt_browser_titlebar_view_stub = 0x7f0803ee;
  public static final int tt_browser_webview = 0x7f0803ef;
  public static final int tt_browser_webview_loading = 0x7f0803f0;
  public static final int tt_click_lower_non_content_layout = 0x7f0803f1;
  public static final int tt_click_upper_non_content_layout = 0x7f0803f2;
  public static final int tt_column_line = 0x7f0803f3;
  public static final int tt_comment_backup = 0x7f0803f4;
  public static final int tt_comment_vertical = 0x7f0803f5;
  public static final int tt_dislike_header_back = 0x7f0803f6;
  public static final int tt_dislike_header_tv = 0x7f0803f7;
  public static final int tt_dislike_line1 = 0x7f0803f8;
  public static final int tt_dislike_title_content = 0x7f0803f9;
  public static final int tt_filer_words_lv = 0x7f0803fa;
  public static final int tt_filer_words_lv_second = 0x7f0803fb;
  public static final int tt_image = 0x7f0803fc;
  public static final int tt_insert_ad_img = 0x7f0803fd;
  public static final int tt_insert_ad_logo = 0x7f0803fe;
  public static final int tt_insert_ad_text = 0x7f0803ff;
  public static final int tt_insert_dislike_icon_img = 0x7f080400;
  public static final int tt_insert_express_ad_fl = 0x7f080401;
  public static final int tt_install_btn_no = 0x7f080402;
  public static final int tt_install_btn_yes = 0x7f080403;
  public static final int tt_install_content = 0x7f080404;
  public static final int tt_install_title = 0x7f080405;
  public static final int tt_item_arrow = 0x7f080406;
  public static final int tt_item_tv = 0x7f080407;
  public static final int tt_message = 0x7f080408;
  public static final int tt_native_video_container = 0x7f080409;
  public static final int tt_native_video_frame = 0x7f08040a;
  public static final int tt_native_video_img_cover = 0x7f08040b;
  public static final int tt_native_video_img_cover_viewStub = 0x7f08040c;
  public static final int tt_native_video_img_id = 0x7f08040d;
  public static final int tt_native_video_layout = 0x7f08040e;
  public static final int tt_native_video_play = 0x7f08040f;
  public static final int tt_native_video_titlebar = 0x7f080410;
  /**
   * tt_negtive (0x7f080411) and tt_positive (0x7f080414) are three apart because the two
   * tt_playable_ad_close names sort between them. Both must be referenced with the spellings
   * shown.
   */
  public static final int tt_negtive = 0x7f080411;
  public static final int tt_playable_ad_close = 0x7f080412;
  public static final int tt_playable_ad_close_layout = 0x7f080413;
  public static final int tt_positive = 0x7f080414;
  public static final int tt_rb_score = 0x7f080415;
  public static final int tt_rb_score_backup = 0x7f080416;
  public static final int tt_reward_ad_appname = 0x7f080417;
  public static final int tt_reward_ad_appname_backup = 0x7f080418;
  public static final int tt_reward_ad_download = 0x7f080419;
  public static final int tt_reward_ad_download_backup = 0x7f08041a;
  public static final int tt_reward_ad_download_layout = 0x7f08041b;
  public static final int tt_reward_ad_icon = 0x7f08041c;
  public static final int tt_reward_ad_icon_backup = 0x7f08041d;
  public static final int tt_reward_browser_webview = 0x7f08041e;
  public static final int tt_reward_full_endcard_backup = 0x7f08041f;
  public static final int tt_reward_root = 0x7f080420;
  public static final int tt_rl_download = 0x7f080421;
  public static final int tt_root_view = 0x7f080422;
  public static final int tt_splash_ad_gif = 0x7f080423;
  public static final int tt_splash_express_container = 0x7f080424;
  public static final int tt_splash_skip_btn = 0x7f080425;
  public static final int tt_splash_video_ad_mute = 0x7f080426;
  public static final int tt_splash_video_container = 0x7f080427;
  public static final int tt_title = 0x7f080428;
  public static final int tt_titlebar_back = 0x7f080429;
  public static final int tt_titlebar_close = 0x7f08042a;
  public static final int tt_titlebar_title = 0x7f08042b;
  public static final int tt_top_countdown = 0x7f08042c;
  public static final int tt_top_dislike = 0x7f08042d;
  public static final int tt_top_layout_proxy = 0x7f08042e;
  public static final int tt_top_mute = 0x7f08042f;
  public static final int tt_top_skip = 0x7f080430;
  public static final int tt_video_ad_bottom_layout = 0x7f080431;
  public static final int tt_video_ad_button = 0x7f080432;
  public static final int tt_video_ad_button_draw = 0x7f080433;
  public static final int tt_video_ad_close = 0x7f080434;
  public static final int tt_video_ad_close_layout = 0x7f080435;
  public static final int tt_video_ad_cover = 0x7f080436;
  public static final int tt_video_ad_cover_center_layout = 0x7f080437;
  public static final int tt_video_ad_cover_center_layout_draw = 0x7f080438;
  public static final int tt_video_ad_covers = 0x7f080439;
  public static final int tt_video_ad_finish_cover_image = 0x7f08043a;
  public static final int tt_video_ad_full_screen = 0x7f08043b;
  public static final int tt_video_ad_logo_image = 0x7f08043c;
  public static final int tt_video_ad_name = 0x7f08043d;
  public static final int tt_video_ad_replay = 0x7f08043e;
  public static final int tt_video_back = 0x7f08043f;
  public static final int tt_video_btn_ad_image_tv = 0x7f080440;
  public static final int tt_video_close = 0x7f080441;
  public static final int tt_video_current_time = 0x7f080442;
  public static final int tt_video_draw_layout_viewStub = 0x7f080443;
  public static final int tt_video_fullscreen_back = 0x7f080444;
  public static final int tt_video_loading_cover_image = 0x7f080445;
  public static final int tt_video_loading_progress = 0x7f080446;
  public static final int tt_video_loading_retry = 0x7f080447;
  public static final int tt_video_loading_retry_layout = 0x7f080448;
  public static final int tt_video_play = 0x7f080449;
  public static final int tt_video_progress = 0x7f08044a;
  public static final int tt_video_retry = 0x7f08044b;
  public static final int tt_video_retry_des = 0x7f08044c;
  public static final int tt_video_reward_bar = 0x7f08044d;
  public static final int tt_video_reward_container = 0x7f08044e;
  public static final int tt_video_seekbar = 0x7f08044f;
  public static final int tt_video_time_left_time = 0x7f080450;
  public static final int tt_video_time_play = 0x7f080451;
  public static final int tt_video_title = 0x7f080452;
  public static final int tt_video_top_layout = 0x7f080453;
  public static final int tt_video_top_title = 0x7f080454;
  public static final int tt_video_traffic_continue_play_btn = 0x7f080455;
  public static final int tt_video_traffic_continue_play_tv = 0x7f080456;
  public static final int tt_video_traffic_tip_layout = 0x7f080457;
  public static final int tt_video_traffic_tip_layout_viewStub = 0x7f080458;
  public static final int tt_video_traffic_tip_tv = 0x7f080459;
  public static final int turn_bottom_ad_layout = 0x7f08045a;
  public static final int turn_container_layout = 0x7f08045b;
  public static final int turn_part = 0x7f08045c;
  public static final int turntableGoodFragmentDesc = 0x7f08045d;
  public static final int turntableGoodFragmentLayout = 0x7f08045e;
  public static final int turntableGoodFragmentList = 0x7f08045f;
  public static final int turntableGoodFragmentTile = 0x7f080460;
  public static final int turntableHandPressIv = 0x7f080461;
  public static final int turntableHintIv = 0x7f080462;
  public static final int turntableIv = 0x7f080463;
  public static final int turntableLayout = 0x7f080464;
  public static final int turntableNum = 0x7f080465;
  /**
   * turntableProgress is a fifth field beside turntableProgress1 to turntableProgress4. The five
   * values are consecutive, 0x7f080466 to 0x7f08046a, so the unnumbered field is not an alias of
   * turntableProgress1.
   */
  public static final int turntableProgress = 0x7f080466;
  public static final int turntableProgress1 = 0x7f080467;
  public static final int turntableProgress2 = 0x7f080468;
  public static final int turntableProgress3 = 0x7f080469;
  public static final int turntableProgress4 = 0x7f08046a;
  public static final int turntableRecord = 0x7f08046b;
  public static final int turntable_view2 = 0x7f08046c;
  public static final int tvNextReward = 0x7f08046e;
  public static final int tvNextRewardTime = 0x7f08046f;
  public static final int tvRewardTitle = 0x7f080470;
  public static final int tv_amount = 0x7f080472;
  public static final int tv_amount_text = 0x7f080473;
  public static final int tv_appname = 0x7f080474;
  public static final int tv_can_getamount = 0x7f080475;
  /**
   * Blank final set to 0x7f080476, between tv_can_getamount (0x7f080475) and tv_coin (0x7f080478).
   * Callers compiled against a constant neighbour such as tv_coin use the number directly. A read
   * of tv_check instead loads the field, so a new value assigned here reaches callers without
   * recompiling them, while a new value for a constant would not.
   */
  public static final int tv_check;
  public static final int tv_coin = 0x7f080478;
  public static final int tv_coins = 0x7f080479;
  /**
   * Blank final set to 0x7f08047a, between tv_coins (0x7f080479) and tv_des (0x7f08047b). Like the
   * other blank finals, it cannot serve as a case label in a switch over view ids.
   */
  public static final int tv_count_time;
  public static final int tv_des = 0x7f08047b;
  public static final int tv_empty = 0x7f08047d;
  public static final int tv_first_Step = 0x7f08047e;
  public static final int tv_get_amount = 0x7f08047f;
  public static final int tv_go = 0x7f080480;
  public static final int tv_gongli = 0x7f080481;
  public static final int tv_know = 0x7f080486;
  public static final int tv_progress = 0x7f080488;
  public static final int tv_qianka = 0x7f080489;
  public static final int tv_second_Step = 0x7f08048a;
  public static final int tv_sign = 0x7f08048b;
  /**
   * tv_sign_coin_1 to tv_sign_coin_7 hold 0x7f08048c to 0x7f080492. tv_sign_day_01 to
   * tv_sign_day_07 continue at 0x7f080493 to 0x7f080499, and tv_sign_reward_amount takes the next
   * value, 0x7f08049a.
   */
  public static final int tv_sign_coin_1 = 0x7f08048c;
  public static final int tv_sign_coin_2 = 0x7f08048d;
  public static final int tv_sign_coin_3 = 0x7f08048e;
  public static final int tv_sign_coin_4 = 0x7f08048f;
  public static final int tv_sign_coin_5 = 0x7f080490;
  public static final int tv_sign_coin_6 = 0x7f080491;
  public static final int tv_sign_coin_7 = 0x7f080492;
  public static final int tv_sign_day_01 = 0x7f080493;
  public static final int tv_sign_day_02 = 0x7f080494;
  public static final int tv_sign_day_03 = 0x7f080495;
  public static final int tv_sign_day_04 = 0x7f080496;
  public static final int tv_sign_day_05 = 0x7f080497;
  public static final int tv_sign_day_06 = 0x7f080498;
  public static final int tv_sign_day_07 = 0x7f080499;
  public static final int tv_sign_reward_amount = 0x7f08049a;
  public static final int tv_sign_tip = 0x7f08049b;
  public static final int tv_task_coin_item = 0x7f08049c;
  /**
   * Blank final set to 0x7f08049d, between tv_task_coin_item (0x7f08049c) and tv_tip (0x7f08049f).
   * tv_time and timeTextView are unrelated fields whose names merely share a word.
   */
  public static final int tv_time;
  public static final int tv_tip = 0x7f08049f;
  public static final int tv_title = 0x7f0804a0;
  /**
   * tv_verson_name (0x7f0804a1) and tv_verson_num (0x7f0804a2) must be referenced with these exact
   * spellings.
   */
  public static final int tv_verson_name = 0x7f0804a1;
  public static final int tv_verson_num = 0x7f0804a2;
  public static final int tv_withdraw_account = 0x7f0804a3;
  public static final int tv_withdraw_count = 0x7f0804a4;
  public static final int tv_withdraw_way = 0x7f0804a5;
  public static final int tv_yuan = 0x7f0804a6;
  public static final int txv_message = 0x7f0804a7;
  public static final int uniform = 0x7f0804a8;
  public static final int unlabeled = 0x7f0804a9;
  public static final int up = 0x7f0804aa;
  public static final int vcv_img_fullscreen = 0x7f0804ae;
  public static final int vcv_img_play = 0x7f0804af;
  public static final int vcv_seekbar = 0x7f0804b0;
  public static final int vcv_txt_elapsed = 0x7f0804b1;
  public static final int vcv_txt_total = 0x7f0804b2;
  public static final int videoview = 0x7f0804b3;
  /**
   * view, view2 and view3 (0x7f0804b4 to 0x7f0804b6) are separate from view_01 and view_02
   * (0x7f0804b8 and 0x7f0804b9). view2 and view_02 therefore name different ids.
   */
  public static final int view = 0x7f0804b4;
  public static final int view2 = 0x7f0804b5;
  public static final int view3 = 0x7f0804b6;
  public static final int viewPager = 0x7f0804b7;
  public static final int view_01 = 0x7f0804b8;
  public static final int view_02 = 0x7f0804b9;
  public static final int view_bottommargin = 0x7f0804bb;
  public static final int view_offset_helper = 0x7f0804be;
  /**
   * Blank final set to 0x7f0804bf, whose low 16 bits are 0x04bf, or 1215. It sits between
   * view_offset_helper (0x7f0804be) and view_space (0x7f0804c0), matching where its name sorts.
   */
  public static final int view_root;
  public static final int view_space = 0x7f0804c0;
  public static final int view_status = 0x7f0804c1;
  /**
   * visible is the id 0x7f0804c3, while View.VISIBLE is 0. They cannot be used in place of each
   * other.
   */
  public static final int visible = 0x7f0804c3;
  public static final int wait_des = 0x7f0804c4;
  public static final int wait_time = 0x7f0804c5;
  public static final int web_layout = 0x7f0804c9;
  /**
   * web_view (0x7f0804ca) and webview (0x7f0804cb) are separate ids; the underscore is part of the
   * name. web_layout and webview_close sit on either side of them.
   */
  public static final int web_view = 0x7f0804ca;
  public static final int webview = 0x7f0804cb;
  public static final int webview_close = 0x7f0804cc;
  /**
   * The twenty win_ fields run from 0x7f0804cd to 0x7f0804e0 without a break, from
   * win_app_wall_back through win_sdk_type_divider.
   */
  public static final int win_app_wall_back = 0x7f0804cd;
  public static final int win_app_wall_layout = 0x7f0804ce;
  public static final int win_app_wall_title = 0x7f0804cf;
  public static final int win_app_wall_top_layout = 0x7f0804d0;
  public static final int win_item_banner = 0x7f0804d1;
  public static final int win_item_banner_desc = 0x7f0804d2;
  public static final int win_item_button = 0x7f0804d3;
  public static final int win_item_button_wrapper = 0x7f0804d4;
  public static final int win_item_desc = 0x7f0804d5;
  public static final int win_item_icon = 0x7f0804d6;
  public static final int win_item_layout = 0x7f0804d7;
  public static final int win_item_name = 0x7f0804d8;
  public static final int win_item_reward_info = 0x7f0804d9;
  public static final int win_sdk_banner_layout_button_id = 0x7f0804da;
  public static final int win_sdk_banner_layout_desc_id = 0x7f0804db;
  public static final int win_sdk_banner_layout_icon_id = 0x7f0804dc;
  public static final int win_sdk_banner_layout_title_id = 0x7f0804dd;
  public static final int win_sdk_head_desc = 0x7f0804de;
  public static final int win_sdk_head_title = 0x7f0804df;
  public static final int win_sdk_type_divider = 0x7f0804e0;
  public static final int withdraw = 0x7f0804e2;
  public static final int withdraw_tip = 0x7f0804e3;
  public static final int word = 0x7f0804e4;
  /**
   * wrap and wrap_content are ids, 0x7f0804e5 and 0x7f0804e6. They are not
   * ViewGroup.LayoutParams.WRAP_CONTENT, which is -2, so they cannot be used as layout dimensions.
   */
  public static final int wrap = 0x7f0804e5;
  public static final int wrap_content = 0x7f0804e6;
  public static final int wrong_answer = 0x7f0804e7;
  /**
   * Holds the largest value in the class, 0x7f0804e8: low bits 1256, decimal 2131231976.
   */
  public static final int wrong_answer_tip = 0x7f0804e8;

  static {
    // Runs once during class initialization and gives each of the eight blank finals declared
    // above its only value. The order of these assignments does not matter, since none reads
    // another. Deleting a line here leaves its field without a definite assignment, which the
    // compiler rejects.
    back = 0x7f080050;
    exchange_tips = 0x7f080149;
    im_morning = 0x7f0801a4;
    im_tip_check = 0x7f0801b6;
    // tv_check, tv_count_time and tv_time receive 0x7f080476, 0x7f08047a and 0x7f08049d. Each
    // falls between the values of the fields declared next to it, so these fields sort by value
    // the same way as their constant neighbours.
    tv_check = 0x7f080476;
    tv_count_time = 0x7f08047a;
    tv_time = 0x7f08049d;
    // view_root is the last blank final to be set, receiving 0x7f0804bf. After this statement the
    // class is fully initialized, and every field keeps its value for the life of the class.
    view_root = 0x7f0804bf;
  }
}
