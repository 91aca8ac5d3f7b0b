/*
 * Stamps the session's uk onto an entity, then passes it to UploadManager.
 */
package app.core;

import android.text.TextUtils;

import app.data.entity.NinetyThreeEntity;

public class UserInfoRunnable implements Runnable {

    public final UploadManager handler;
    public final Object info;

    public UserInfoRunnable(UploadManager handler, Object info) {
        this.handler = handler;
        this.info = info;
    }

    @Override
    public void run() {
        ((NinetyThreeEntity) info).setUk(TextUtils.isEmpty(UserSession.getInstance().getUk()) ? "" : UserSession.getInstance().getUk());

        handler.uploadEntity(info);

    }
}
