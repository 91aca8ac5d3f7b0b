/*
 * The five style IDs must equal the packaged table's values, or themes and dialogs pick a
 * different style or fail to resolve.
 */
package com.lanvelia;

/**
 * The style resource numbers that this package's code reads, as the packaged table holds them
 * (pinned in res/values/public.xml).
 */
public final class R$style {
    public static final int activity_dialog_style = 2131755264;
    public static final int base_dialog_theme = 2131755265;
    public static final int money_sdk_EliudDialog = 2131755266;
    public static final int money_sdk_LoadInterstitialDialogStyle = 2131755267;
    public static final int money_sdk_custom_dialog = 2131755268;
}
