/*
 * Service connection of the step debug screen. On connect it stores the step counter in the
 * activity, shows its count and schedules the first poll on the activity's handler. On disconnect
 * it clears the stored counter.
 */
package app.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.belrofen.step.lib.activity.TodayStepActivity;

/**
 * Binds the step debug screen to the step service: shows today's count and starts polling it.
 */
public final class StepServiceConnection implements ServiceConnection {
    public final TodayStepActivity activity;

    public StepServiceConnection(TodayStepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        StepCounter counter = TodayStepActivity.setStepService(activity, StepCounter.Stub.asInterface(service));
        // A binder that is not a local StepCounter stores null, and then no poll is scheduled.
        if (counter == null) {
            return;
        }
        try {
            TodayStepActivity.setStepCount(activity, counter.getStepCount());
            TodayStepActivity.refreshStepCount(activity);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // This runs even when reading the count threw a RemoteException, so polling still starts.
        TodayStepActivity.getHandler(activity).sendEmptyMessageDelayed(0, TodayStepActivity.getInterval(activity));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        TodayStepActivity.setStepService(activity, null);
    }
}
