/*
 * Builds the PopupDialog variants for app-wall task progress: finished, downloaded, installed and
 * install-failed. Each preset supplies a title, a message, an icon, a button label and the
 * caller's request code. It then delegates to one of two builders that differ only in whether a
 * style is passed to the PopupDialog constructor. Only the finished dialog is styled and marked
 * finished, and its message shows the reward.
 */
package app.core;

import android.app.Activity;

import com.walk.moneycome.bodyhealth.R;
public class WinDialogFactory {

    public static PopupDialog createFinishDialog(Activity activity, int reward, int requestCode, int style) {
        // A reward of 50 shows as "+50".
        return createDialogWithStyle(activity, "恭喜你完成任务!", "+" + reward,
                R.drawable.win_sdk_app_wall_dialog_finish, "赚取更多奖励", requestCode, true, style);
    }

    public static PopupDialog createDownloadSuccessDialog(Activity activity, int requestCode) {
        return createDialog(activity, "恭喜你完成下载!", "安装并打开应用，就可以获得奖励～",
                R.drawable.win_sdk_app_wall_dialog_success, "马上安装", requestCode, false);
    }

    public static PopupDialog createInstallSuccessDialog(Activity activity, int requestCode) {
        return createDialog(activity, "恭喜你安装成功!", "打开领取奖励～",
                R.drawable.win_sdk_app_wall_dialog_success, "打开应用", requestCode, false);
    }

    public static PopupDialog createInstallFailDialog(Activity activity, int requestCode) {
        return createDialog(activity, "安装失败了!", "安装成功有机会获得奖励哦～",
                R.drawable.win_sdk_app_wall_dialog_fail, "安装领奖励", requestCode, false);
    }

    public static PopupDialog createDialog(Activity activity, String title, String contentMessage, int iconRes, String buttonText, int requestCode, boolean finished) {

        PopupDialog dialog = new PopupDialog(activity);
        // The dialog is tied to the caller's activity and returned without show being called here,
        // so the caller shows it.
        dialog.setOwnerActivity(activity);
        dialog.setContent(title, contentMessage, iconRes, buttonText, requestCode, finished);

        return dialog;
    }

    public static PopupDialog createDialogWithStyle(Activity activity, String title, String contentMessage, int iconRes, String buttonText, int requestCode, boolean finished, int style) {

        PopupDialog dialog = new PopupDialog(activity, style);
        dialog.setOwnerActivity(activity);
        dialog.setContent(title, contentMessage, iconRes, buttonText, requestCode, finished);

        return dialog;
    }
}
