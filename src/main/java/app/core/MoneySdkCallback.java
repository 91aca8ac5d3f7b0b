/*
 * Turns the end of the SDK splash into a launch of MainActivity, using the Application it was
 * built with as the starting context.
 */
package app.core;

import android.app.Application;
import android.content.Intent;

import com.elrivel.MainActivity;
import com.lanvelia.out.TaskSdkListener;

/**
 * The app's listener for the money SDK: when the SDK splash ends, the app goes on to MainActivity.
 */
public final class MoneySdkCallback implements TaskSdkListener {
    public final Application application;

    public MoneySdkCallback(Application application) {
        this.application = application;
    }

    @Override
    public void onSplashFinish() {
        Intent intent = new Intent(application, MainActivity.class);
        // The launch comes from an Application, not an Activity, so without FLAG_ACTIVITY_NEW_TASK
        // Android refuses to start it and throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }
}
