/*
 * Finishes the DownloadTaskDeleteActivity it was built with when its dialog is cancelled, for
 * example by the back key or a touch outside the dialog.
 */
package app.core;

import android.content.DialogInterface;

import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;

/**
 * 下载删除对话框的取消监听器
 *
 * <p>当用户取消删除操作时触发，直接关闭删除对话框 Activity。</p>
 */
public class DownloadDeleteCancelListener implements DialogInterface.OnCancelListener {

    public final DownloadTaskDeleteActivity activity;

    public DownloadDeleteCancelListener(DownloadTaskDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
