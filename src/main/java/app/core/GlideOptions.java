package app.core;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type (Glide's generated API): the default options GlideRequestManager keeps.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
