/*
 * Loads no image: every call only logs an error asking for the SDK to be initialized again, and
 * the ImageView is left unchanged.
 */
package app.core;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

/**
 * 功    能：未初始化的时候的业务层图片加载
 */

public class UninitializedImageLoader implements ImageLoader {
    @Override
    public void loadImage(Context context, String url, ImageView imageView, int placeHolder) {
        Log.e("cmgame", "请重新初始化CmGameSdk.INSTANCE.initCmGameSdk，应用未初始化或发生了内存清理");
    }
}
