package app.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.List;

import app.data.entity.NinetyOneEntity;
import app.data.entity.NinetyThreeEntity;

public class UploadManager {

    public static volatile UploadManager instance;
    public static EntityFormatter<NinetyOneEntity> uploader91;
    public static EntityFormatter<NinetyThreeEntity> uploader93;
    public Context context;
    public StatisticsDbHelper store;
    public long startTime;

    public static UploadEndpoint config91 = new UploadEndpoint(AppConfig.getInstance().getUploadUrl(), AppConfig.getInstance().getToken(), "");
    public static UploadEndpoint config93;

    static {
        // this endpoint is created but never kept
        new UploadEndpoint(AppConfig.getInstance().getUploadUrl(), AppConfig.getInstance().getToken(), "");
        config93 = new UploadEndpoint(AppConfig.getInstance().getUploadUrl(), AppConfig.getInstance().getToken(), "");
    }

    public UploadManager(Context context) {
        if (context == null) return;
        startTime = System.currentTimeMillis();
        this.context = context;
        store = new StatisticsDbHelper(context);
    }

    public static UploadManager getInstance(@NonNull Context context) {
        if (UploadManager.instance == null) {
            synchronized (UploadLock.class) {
                if (UploadManager.instance == null) {
                    Context cxt = context.getApplicationContext();
                    if (cxt != null) {
                        UploadManager.instance = new UploadManager(cxt);
                    } else {
                        UploadManager.instance = new UploadManager(context);
                    }
                }
            }
        }

        return UploadManager.instance;
    }

    public final StatisticsDbHelper getStore() {
        if (store == null) {
            store = new StatisticsDbHelper(context);
        }
        return store;
    }

    public synchronized void upload91(NinetyOneEntity ninetyOneEntity) {
        if (!NetworkUtils.isConnected(context)) {
            try {
                String msg = getUploader91().format(ninetyOneEntity);
                ReportCache.save(getStore(), msg, ninetyOneEntity.getCreateDate(), 1);
                LogUtils.debug("UpLoadManager", "90-1 no network, add SQLite");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String msg = null;
            boolean sent = false;
            try {
                msg = getUploader91().format(ninetyOneEntity);
                StringBuilder value = new StringBuilder();
                value.append(msg);
                value.append("\u0002");
                List<String> sqliteValues = ReportCache.load(getStore(), 1);
                for (String s : sqliteValues)
                    value.append(s).append("\u0002");

                config91.post(value.toString());
                sent = true;
                LogUtils.debug("UpLoadManager", "90-1 upload success：" + value.toString());
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.debug("UpLoadManager", "90-1 upload failure: " + e.getMessage() + " " + msg);
            } finally {
                //删除数据库
                if (sent) {
                    ReportCache.clear(getStore(), 1);
                    LogUtils.debug("UpLoadManager", "90-1 delete data");
                } else if (msg != null) {
                    try {
                        ReportCache.save(getStore(), msg, ninetyOneEntity.getCreateDate(), 1);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    public synchronized void upload93(NinetyThreeEntity ninetyThreeEntity) {
        if (!NetworkUtils.isConnected(context)) {
            try {
                String msg = getUploader93().format(ninetyThreeEntity);
                ReportCache.save(getStore(), msg, ninetyThreeEntity.getCreateDate(), 3);
                LogUtils.debug("UpLoadManager", "90-3 no network, add SQLite");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String msg = null;
            boolean sent = false;
            try {
                msg = getUploader93().format(ninetyThreeEntity);
                StringBuilder value = new StringBuilder();
                value.append(msg);
                value.append("\u0002");
                List<String> sqliteValues = ReportCache.load(getStore(), 3);
                for (String s : sqliteValues)
                    value.append(s).append("\u0002");
                config93.post(value.toString());
                sent = true;
                LogUtils.debug("UpLoadManager", "90-3 upload success：" + value.toString());
                if (isTargetShow(ninetyThreeEntity)) {
                trackEvent("open_ad_show_bigdata_success");
                }

            } catch (Exception e) {
                LogUtils.error("UpLoadManager", "90-3 upload failure: " + e.getMessage());
                LogUtils.debug("UpLoadManager", "90-3 upload failure: " + msg);
                if (isTargetShow(ninetyThreeEntity)) {
                trackEvent("open_ad_show_bigdata_failed");
                }

            } finally {
                //删除数据库
                if (sent) {
                    ReportCache.clear(getStore(), 3);
                    LogUtils.debug("UpLoadManager", "90-3 delete data");
                }
            }
        }
    }

    /**
     * 是否目标数据
     */
    public final synchronized boolean isTargetShow(NinetyThreeEntity ninetyThreeEntity) {
        String interId = ninetyThreeEntity.getInterPlacementId();

        return ninetyThreeEntity.getEventType() == EventType.SHOW.getValue() && !"opentest".equals(ninetyThreeEntity.getRemark()) &&
        ("17611_31559".equals(interId) || "17611_58155".equals(interId));
    }

    public final synchronized void trackEvent(String name) {
    }

    public synchronized void uploadEntity(final Object entity) {
        long now = System.currentTimeMillis();
        if (entity instanceof NinetyOneEntity) {
            NinetyOneEntity ninetyOneEntity = (NinetyOneEntity) entity;
            if (TextUtils.isEmpty(ninetyOneEntity.getUk())) {
                long diff = now - startTime;
                if (diff >= 0 && diff < 30 * 1000) {
                    Scheduler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            uploadEntity(entity);
                        }
                    }, 1000);

                    return;
                }
            }

            upload91(ninetyOneEntity);
        } else if (entity instanceof NinetyThreeEntity) {
            NinetyThreeEntity ninetyThreeEntity = (NinetyThreeEntity) entity;
            if (TextUtils.isEmpty(ninetyThreeEntity.getUk())) {
                long diff = now - startTime;
                if (diff >= 0 && diff < 30 * 1000) {
                    Scheduler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            uploadEntity(entity);
                        }
                    }, 1000);

                    return;
                }
            }

            upload93(ninetyThreeEntity);
        }
    }

    public final EntityFormatter<NinetyOneEntity> getUploader91() {
        if (uploader91 == null) {
            try {
                uploader91 = new EntityFormatter<>(NinetyOneEntity.class, AppConfig.getInstance().getVersionCode(), config91, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return uploader91;
    }

    public final EntityFormatter<NinetyThreeEntity> getUploader93() {
        if (uploader93 == null) {
            try {
                uploader93 = new EntityFormatter<>(NinetyThreeEntity.class, AppConfig.getInstance().getVersionCode(), config93, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return uploader93;
    }

}
