/*
 * Request that extends the base event with app-log fields, builds a header from device info, app
 * info and the channel, and uploads the event with that header while filling it.
 */
package app.core;

import android.content.Context;

public class AppLogRequest extends BaseRequest {

    public AppLogRequest(Context context, RequestHeaders headers, RequestListener2 listener) {
        super(RequestType.JAVA, context, headers, listener);
    }

    @Override
    public LogEvent fill(LogEvent event) {
        LogEvent logEvent = super.fill(event);
        logEvent.put("app_count", 1);
        logEvent.put("magic_tag", "ss_app_log");
        addCommonParams(logEvent);

        // The header is attached to the event before the upload, and the upload gets the header as
        // well.
        LogHeader logHeader = LogHeader.create(context);
        logHeader.add(DeviceInfoProvider.getInstance().getDeviceInfo());
        logHeader.add(DeviceInfoProvider.getAppInfo().getInfo());
        logHeader.setChannel(headers.getChannel());
        logEvent.add(logHeader);

        // The upload happens inside fill, so each call to fill sends the event once.
        LogUploader.upload(logEvent, logHeader, listener);

        return logEvent;
    }
}
