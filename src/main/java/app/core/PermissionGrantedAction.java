/*
 * Launches the H5 game once the permission request reports a grant, using the context, game info
 * and report data captured at construction. Nothing happens until onGranted is called, so the
 * launch waits for the permission flow to finish.
 */
package app.core;

import android.content.Context;

import com.cmcm.cmgame.activity.H5GameActivity;
import com.cmcm.cmgame.activity.PermissionRequestActivity;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.report.data.GameReportData;

/**
 * 功    能：权限申请完成后的动作
 */

public final class PermissionGrantedAction implements PermissionRequestActivity.OnGrantedListener
{
    public final Context context;
    public final GameInfo gameInfo;
    public final GameReportData reportBean;

    public PermissionGrantedAction(Context context, GameInfo gameInfo, GameReportData reportBean)
    {
        this.context = context;
        this.gameInfo = gameInfo;
        this.reportBean = reportBean;
    }

    @Override
    public void onGranted()
    {
        H5GameActivity.launchGame(context, gameInfo, reportBean);
    }
}
