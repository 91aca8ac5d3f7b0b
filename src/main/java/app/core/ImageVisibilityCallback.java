/*
 * Bitmap callback that sets the loaded bitmap only if the ImageView is VISIBLE when loading ends;
 * invisible or gone views keep their current image.
 */
package app.core;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

/**
 * 只有view处于可见状态时才设置bitmap
 */
public class ImageVisibilityCallback extends BitmapAjaxCallback {
  public ImageVisibilityCallback(GdtNativeAdLoader gdtNativeAdLoader) {}

  @Override
  public void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
    if (iv.getVisibility() == View.VISIBLE) {
      iv.setImageBitmap(bm);
    }
  }
}
