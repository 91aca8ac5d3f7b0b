/*
 * Runnable that builds a NinetyTwoEntity from a context and three strings, then hands it to the
 * UploadManager instance for that context.
 */
package app.core;

import android.content.Context;

import ads.stat.entity.NinetyTwoEntity;

/**
 * 类描述：创建实体并上传的任务
 */
public class EntityLoadTask implements Runnable {

    public final Context context;
    public final String arg1;
    public final String arg2;
    public final String arg3;

    public EntityLoadTask(EntityTaskFactory entityTaskFactory, Context appContext, String code, String adId, String message) {
        this.context = appContext;
        this.arg1 = code;
        this.arg2 = adId;
        this.arg3 = message;
    }

    @Override
    public void run() {
        // The strings reach EntityFactory.create in constructor order: code, ad id, message.
        NinetyTwoEntity entity = EntityFactory.create(context, arg1, arg2, arg3);
        UploadManager.getInstance(context).uploadEntity(entity);
    }
}
