package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.content.Context;
import android.widget.RadioGroup;

import com.walk.moneycome.bodyhealth.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSensor;

/**
 * Starts the app the way a user does: the manifest's launcher activity (the splash) runs out and
 * its Intent opens MainActivity, which is then set up and returned. The backend stand-in is started
 * first when no test has started it. App classes are looked up by name, so this compiles even while
 * they don't.
 */
public final class AppStart {
    /**
     * Class names kept as strings, resolved with Class.forName when needed.
     */
    public static final String MAIN = "com.elrivel.MainActivity";
    public static final String STEP_SERVICE = "com.belrofen.step.lib.TodayStepService";

    private AppStart() {
    }

    /** The activity the manifest names for MAIN/LAUNCHER. */
    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> launcher() {
        Application app = RuntimeEnvironment.getApplication();
        // Restricting the Intent to the app's own package keeps activities from other packages out
        // of the resolution.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        if (info == null) {
            throw new AssertionError("no launcher activity in the manifest");
        }
        // The cast is unchecked; the manifest's launcher is assumed to be an Activity.
        return (Class<? extends Activity>) load(info.activityInfo.name);
    }

    /** Launcher -> splash runs out -> MainActivity resumed; returns MainActivity's controller. */
    public static ActivityController<? extends Activity> toMain() {
        startBackend();
        prepareStepService();
        Media.allow();
        // Frames run only as the clock moves (Wait.pass), so that endless animations don't keep idle() busy forever.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, launcher().getName());
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(launcher(), launch).setup();
        Intent[] next = new Intent[1];
        // The array lets the lambda hand the found Intent out. Other started Intents are discarded
        // while polling, for up to 20000 ms.
        Wait.until(() -> (next[0] = takeStarted(MAIN)) != null, 20000);
        // The splash is torn down before MainActivity is built, as happens when it finishes on a
        // device.
        splash.pause().stop().destroy();
        ActivityController<? extends Activity> main = Robolectric.buildActivity(load(MAIN).asSubclass(Activity.class), next[0]).setup();
        // With the choreographer paused, this 200 ms pass runs MainActivity's first frames and
        // posted start-up work.
        Wait.pass(200);
        return main;
    }

    /** toMain, then shows pager page 0 scratch, 1 home or 2 turntable through the bottom bar. */
    public static ActivityController<? extends Activity> mainWithTab(int page) {
        ActivityController<? extends Activity> main = toMain();
        // The page index selects the button: 0 → rb_read_page, 1 → rb_home_page, 2 → rb_game_page.
        int[] buttons = {R.id.rb_read_page, R.id.rb_home_page, R.id.rb_game_page};
        ((RadioGroup) main.get().findViewById(R.id.navigation)).check(buttons[page]);
        Wait.pass(200);
        return main;
    }

    /**
     * Takes started activity intents off the queue until one for {@code className}; null when
     * none has been started yet.
     */
    public static Intent takeStarted(String className) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        // Every Intent taken off the queue before the match is dropped, so later calls cannot see
        // it.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            ComponentName component = intent.getComponent();
            if (component != null && className.equals(component.getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * A step-counter sensor and the step service's binder, so that binding the service works as on
     * a device (Robolectric binds a null binder otherwise). Does nothing while the service class is
     * not built.
     */
    public static void prepareStepService() {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The sensor is added only when missing, so repeated calls do not register a second one.
        if (sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) == null) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        }
        Class<?> cls;
        try {
            cls = Class.forName(STEP_SERVICE);
        } catch (ClassNotFoundException e) {
            // Without the service class there is no binder to register, so only the sensor is
            // prepared.
            return;
        }
        // The service is only created, not bound; its onBind binder is registered for its
        // component so that the app's bindService receives it.
        ServiceController<? extends Service> service = Robolectric.buildService(cls.asSubclass(Service.class)).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, cls),
                service.get().onBind(new Intent(app, cls)));
    }

    /** Sends a step-counter reading (steps since boot) to the registered sensor listeners. */
    public static void feedSteps(float counter) {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The reading is a cumulative count since boot; it is sent to the default step-counter
        // sensor that prepareStepService adds.
        SensorEvent event = SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER))
                .setValues(new float[]{counter})
                .setTimestamp(System.nanoTime())
                .build();
        shadowOf(sensors).sendSensorEventToListeners(event);
        // Runs the main-looper work that the listeners posted in response.
        Wait.idle();
    }

    /** Starts the backend stand-in unless a test already has. */
    public static void startBackend() {
        try {
            Class<?> backend = Class.forName("backend.Backend");
            if (backend.getMethod("get").invoke(null) == null) {
                backend.getMethod("start").invoke(null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError("backend stand-in not available", e);
        }
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // A missing class becomes an assertion failure that names it.
            throw new AssertionError(name + " is not built", e);
        }
    }
}
