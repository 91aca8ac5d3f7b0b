/*
 * Wraps the system ClipboardManager, reached through MoneyApplication, to copy, read and clear
 * plain text, and records in a static list each text it copies.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ClipboardUtil {
    /**
     * The list grows by one entry for each successful copy, and nothing in this class removes
     * entries, including clearClipboard.
     */
    public static List<String> copiedTexts = new ArrayList<>();

    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) MoneyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, text);

        // Without a clipboard service, the text is neither copied nor recorded.
        if (clipboard != null) {
            copiedTexts.add(text);
            clipboard.setPrimaryClip(clip);
        }
    }

    public static String getClipboardText() {
        ClipboardManager clipboard = (ClipboardManager) MoneyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                // String.valueOf turns a null item text, such as a clip holding only a URI, into
                // the four-letter string "null" rather than returning null.
                return String.valueOf(clip.getItemAt(0).getText());
            }
        }
        return null;
    }

    public static void clearClipboard() {
        ClipboardManager clipboard = (ClipboardManager) MoneyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, "");
        // Clearing puts an empty plain-text clip in place rather than removing the primary clip.
        clipboard.setPrimaryClip(clip);
    }
}
