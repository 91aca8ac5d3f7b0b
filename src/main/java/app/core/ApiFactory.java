/*
 * Lazily creates one shared ApiFactory and hands out new ad event listeners, each built around
 * that factory.
 */
package app.core;

public class ApiFactory {
    /**
     * volatile lets the unsynchronized first check in getInstance see only a fully constructed
     * object.
     */
    public static volatile ApiFactory instance;

    public static ApiFactory getInstance() {
        if (instance == null) {
            synchronized (ApiFactory.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two factories.
                if (instance == null) {
                    instance = new ApiFactory();
                }
            }
        }
        return instance;
    }

    public AdSdkManager.ExposureEventListener createTaskListener() {
        return new MediationReportListener(this);
    }

    public AdSdkManager.ClickEventListener createRewardListener() {
        return new AdMediationCallback(this);
    }

    public AdSdkManager.SimpleEventListener createStepListener() {
        return new StepEventCallback(this);
    }
}
