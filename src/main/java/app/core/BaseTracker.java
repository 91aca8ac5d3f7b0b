/*
 * Declares the calls a tracker implements: init with the application; start with a context, a
 * debug flag and a config; track and report events; set a source id; and release with the
 * application.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import com.galnovel.entity.EventEntity;

import java.util.Map;

/**
 * What an analysis tracker offers: set up, start with a config, take events, release.
 */
public abstract class BaseTracker {

    public abstract void init(Application application);

    public abstract void start(Context context, boolean debug, RequestConfig config);

    public abstract void track(EventEntity event);

    public abstract void setSourceId(String sourceId);

    /**
     * Takes the event's name, id, value and config version id, along with a map of extra string
     * data.
     */
    public abstract void reportEvent(String eventName, String eventId, String eventValue, String confVersionId,
                                     Map<String, String> data);

    public abstract void release(Application application);
}
