/*
 * Runnable that logs "mute" and passes its activity and the "javascript:mute()" string, with null,
 * to H5GameActivity.a.
 */
package app.core;

import android.util.Log;

import com.cmcm.cmgame.activity.H5GameActivity;

public class MuteGameTask implements Runnable {

    public final H5GameActivity activity;

    public MuteGameTask(H5GameActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        Log.d("gamesdk_h5gamepage", "mute");
        H5GameActivity.a(activity, "javascript:mute()", null);
    }

}
