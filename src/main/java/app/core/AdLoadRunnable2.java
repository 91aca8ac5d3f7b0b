/*
 * Holds every argument of one statistics report so the report can be built and sent later, for
 * instance on an executor thread. run passes the stored values, in the same order, to
 * buildBeanWithSource with a trailing null. It then hands the resulting bean to
 * StatisticsReporter.upload, using the same reporter instance.
 */
package app.core;

import android.content.Context;

import com.pw.us.CmmBean;

public class AdLoadRunnable2 implements Runnable {
    public final StatisticsReporter loader;
    public final Context context;
    public final int slotType;
    public final int adType;
    public final String placementId;
    public final int sourceId;
    public final String sourceName;
    public final String extraText;
    public final int sceneCode;
    public final int configValue1;
    public final int configValue2;
    public final int configValue3;
    public final int resultCode;
    public final String uuid;
    public final String adTypeText;
    public final int adPosition;
    public final int adFormat;
    public final String sessionId;
    public final String loadD;
    public final String loadE;
    public final int flag;
    public final int extraCode;
    public final String extraTextA;
    public final String extraTextB;

    /**
     * Every parameter is positional and many share a type. Swapping two ints or two strings
     * compiles without error but corrupts the report, so the order must match buildBeanWithSource
     * exactly.
     */
    public AdLoadRunnable2(StatisticsReporter statisticsReporter, Context context, int slotType, int adType, String placementId, int sourceId, String sourceName, String extraText, int sceneCode, int configValue1, int configValue2, int configValue3, int resultCode, String uuid, String adTypeText, int adPosition, int adFormat, String sessionId, String loadD, String loadE, int flag, int extraCode, String extraTextA, String extraTextB)
    {
        this.loader = statisticsReporter;
        this.context = context;
        this.slotType = slotType;
        this.adType = adType;
        this.placementId = placementId;
        this.sourceId = sourceId;
        this.sourceName = sourceName;
        this.extraText = extraText;
        this.sceneCode = sceneCode;
        this.configValue1 = configValue1;
        this.configValue2 = configValue2;
        this.configValue3 = configValue3;
        this.resultCode = resultCode;
        this.uuid = uuid;
        this.adTypeText = adTypeText;
        this.adPosition = adPosition;
        this.adFormat = adFormat;
        this.sessionId = sessionId;
        this.loadD = loadD;
        this.loadE = loadE;
        this.flag = flag;
        this.extraCode = extraCode;
        this.extraTextA = extraTextA;
        this.extraTextB = extraTextB;
    }

    @Override
    public void run()
    {
        // The final argument is always null from this runnable.
        CmmBean bean = loader.buildBeanWithSource(context, slotType, adType, placementId, sourceId, sourceName, extraText, sceneCode, configValue1, configValue2, configValue3, resultCode, uuid, adTypeText, adPosition, adFormat, sessionId, loadD, loadE, flag, extraCode, extraTextA, extraTextB, null);
        StatisticsReporter.upload(loader, context, bean);
    }
}
