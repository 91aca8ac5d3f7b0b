/*
 * Finishes the given AppWallActivity when the clicked view is tapped, closing the app wall screen.
 */
package app.core;

import android.view.View;

import com.pw.view.AppWallActivity;

/**
 * 关闭按钮点击监听器，点击后结束积分墙 Activity。
 */
public class CloseClickListener6 implements View.OnClickListener
{
    public final AppWallActivity activity;

    public CloseClickListener6(AppWallActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
