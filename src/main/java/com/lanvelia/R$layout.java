/*
 * Each of the fourteen constants must equal the packaged table's ID for its name. A mismatch makes
 * a lookup load a different layout or throw a not-found error.
 */
package com.lanvelia;

/**
 * The layout resource numbers that this package's code reads, as the packaged table holds them
 * (pinned in res/values/public.xml).
 */
public final class R$layout {
    public static final int activity_adnativeappfull = 2131427584;
    public static final int activity_adnativefull = 2131427585;
    public static final int activity_turntable = 2131427586;
    public static final int ad_idiom_native_answer_new = 2131427587;
    public static final int ad_native_full_screen = 2131427588;
    public static final int dialog_load_interstitial = 2131427589;
    public static final int dialog_new_user_coin = 2131427590;
    public static final int dialog_no_award = 2131427591;
    public static final int dialog_turntable_good_fragment = 2131427592;
    public static final int layout_only_content = 2131427593;
    public static final int money_sdk_activity_exchange = 2131427594;
    public static final int money_sdk_activity_idiom_detail = 2131427595;
    public static final int money_sdk_activity_setting = 2131427596;
    public static final int money_sdk_fragment_read = 2131427597;
}
