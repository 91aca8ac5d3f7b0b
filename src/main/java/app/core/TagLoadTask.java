/*
 * Runnable that loads saved tags from preferences into a PlayerAdManager. It stores the raw string
 * on the manager, splits it on the tag separator, and adds each non-empty piece to the manager's
 * tag collection.
 */
package app.core;

import android.text.TextUtils;

public class TagLoadTask implements Runnable {
    public final PlayerAdManager owner;

    public TagLoadTask(PlayerAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PlayerAdManager.setTags(this.owner, PrefsStore.getString(PlayerAdManager.getContext(this.owner), PlayerAdManager.getTagKey()));
        if (!TextUtils.isEmpty(PlayerAdManager.getTagString(this.owner))) {
            // String.split treats the separator as a regular expression; with a comma separator,
            // a,,b adds a and b and skips the empty middle piece. Existing tags are not cleared
            // first.
            String[] tagStrings = PlayerAdManager.getTagString(this.owner).split(PlayerAdManager.getTagSeparator());
            if (tagStrings.length != 0) {
                for (String tagStr : tagStrings) {
                    if (!TextUtils.isEmpty(tagStr)) {
                        PlayerAdManager.getTags(this.owner).add(tagStr);
                    }
                }
            }
        }
    }
}
