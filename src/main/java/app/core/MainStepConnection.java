/*
 * Hooks MainStepView to the step-counting service. On connect, it stores the StepCounter proxy in
 * the view, reads the current count, refreshes the display and starts periodic updates by sending
 * message 0 to the view's handler after the update interval. Disconnecting does nothing.
 */
package app.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.lanvelia.view.MainStepView;

public class MainStepConnection implements ServiceConnection {

    public final MainStepView view;

    public MainStepConnection(MainStepView mainStepView) {
        this.view = mainStepView;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        MainStepView.setStepCounter(view, StepCounter.Stub.asInterface(iBinder));
        try {
            MainStepView.setStepCount(view, MainStepView.getStepCounter(view).getStepCount());
            MainStepView.refreshStepCount(view);
        } catch (RemoteException e) {
            e.printStackTrace();
            // A failed read is reported only when a step listener is set.
            if (MainStepView.getStepListener(view) != null) {
                MainStepView.getStepListener(view).onServiceError();
            }
        }
        // Sent even after a RemoteException, so updates are scheduled whether or not the first
        // read succeeded.
        MainStepView.getHandler(view).sendEmptyMessageDelayed(0, MainStepView.getUpdateInterval(view));
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
