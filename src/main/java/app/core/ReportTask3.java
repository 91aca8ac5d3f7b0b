/*
 * Runnable that captures one statistics record's arguments so the record can be built and uploaded
 * whenever and wherever it is run. run() passes every field to the reporter's buildBeanWithSource,
 * with a fixed 0 inserted between index and tag. It then uploads the resulting CmmBean through
 * StatisticsReporter.upload with the same reporter and context.
 */
package app.core;

import android.content.Context;

import com.pw.us.CmmBean;

public class ReportTask3 implements Runnable {
    public final StatisticsReporter reporter;
    public final Context context;
    public final int sourceType;
    public final int count;
    public final String uuid;
    public final int channel;
    public final String placementId;
    public final String adName;
    public final int width;
    public final int height;
    public final int price;
    public final int duration;
    public final int retryCount;
    public final String title;
    public final String description;
    public final int status;
    public final int errorCode;
    public final String packageName;
    public final String appVersion;
    public final String sessionId;
    public final int index;
    public final String tag;
    public final String extra;
    public final String extraId;

    public ReportTask3(StatisticsReporter reporter, Context context, int sourceType, int count, String uuid, int channel, String placementId, String adName, int width,
                       int height, int price, int duration, int retryCount, String title, String description, int status, int errorCode, String packageName, String appVersion,
                       String sessionId, int index, String tag, String extra, String extraId) {

        // All fields are final and set only here, so the values are fixed at creation even if the
        // caller's variables change before run().
        this.reporter = reporter;
        this.context = context;
        this.sourceType = sourceType;
        this.count = count;
        this.uuid = uuid;
        this.channel = channel;
        this.placementId = placementId;
        this.adName = adName;
        this.width = width;
        this.height = height;
        this.price = price;
        this.duration = duration;
        this.retryCount = retryCount;
        this.title = title;
        this.description = description;
        this.status = status;
        this.errorCode = errorCode;
        this.packageName = packageName;
        this.appVersion = appVersion;
        this.sessionId = sessionId;
        this.index = index;
        this.tag = tag;
        this.extra = extra;
        this.extraId = extraId;
    }

    @Override
    public void run() {
        // The argument order must match buildBeanWithSource exactly. Many neighbouring parameters
        // share a type (runs of ints and Strings), so a swap would compile but report wrong
        // values. The literal 0 after index is the only value not taken from a field.
        CmmBean bean = reporter.buildBeanWithSource(context, sourceType, count, uuid, channel, placementId, adName, width, height, price, duration, retryCount, title, description, status, errorCode, packageName, appVersion, sessionId, index, 0, tag, extra, extraId);
        StatisticsReporter.upload(reporter, context, bean);
    }
}
