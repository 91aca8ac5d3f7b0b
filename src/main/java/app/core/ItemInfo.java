/*
 * Parses one JSON response string into public fields that are read back through getters. Most keys
 * come from XorStringUtil.xorDecode at parse time. Missing string fields become "", missing arrays
 * stay null, and missing ints become 0. Empty input or a parse error leaves the untouched fields
 * at their Java defaults.
 */
package app.core;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemInfo {
    public static final String TAG = "";

    // 错误码
    public int code;

    // 基础信息
    public String title; // 标题
    public String image; // 封面
    public String summary; // 摘要
    public String author; // 作者
    public String date; // 时间
    public String category; // 分类
    public String tag; // 标签
    public String content; // 正文
    public String source; // 来源
    public String link; // 链接

    // 特别信息
    public JSONArray images; // 图片列表
    public JSONArray tags; // 标签列表
    public JSONArray comments; // 评论列表
    public JSONArray items; // 内容列表
    public JSONArray related; // 关联内容
    public JSONArray ads; // 广告内容

    // 分页信息
    public int total;
    /**
     * Parsed alongside total, but no getter returns it; read the field directly.
     */
    public int count;

    // 定义特定字段
    public String extra;
    public String extraInfo;

    /**
     * Never throws: every failure is caught and logged, so callers must check fields rather than
     * rely on exceptions.
     */
    public ItemInfo(String jsonStr) {
        try {
            // A null or empty string is logged and returns early, so all Strings stay null, not
            // "".
            if (TextUtils.isEmpty(jsonStr)) {
                DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode(""));
                return;
            } else {
                DebugLog.logDebugTagged(TAG, XorStringUtil.xorDecode("") + jsonStr);
            }

            // Throws JSONException on malformed text, which jumps to the catch block with no field
            // assigned yet.
            JSONObject jsonResp = new JSONObject(jsonStr);

            code = jsonResp.optInt(XorStringUtil.xorDecode(""), 0);
            title = jsonResp.optString(XorStringUtil.xorDecode(""), "");
            // Unlike the other strings, image stays null when the "img" key is absent, and becomes
            // "" only when the key exists with no string value.
            if (jsonResp.has("img")) {
                image = jsonResp.optString("img", "");
            }
            summary = jsonResp.optString(XorStringUtil.xorDecode(""), "");
            author = jsonResp.optString(XorStringUtil.xorDecode(""), "");
            date = jsonResp.optString(XorStringUtil.xorDecode(""), "");
            category = jsonResp.optString(XorStringUtil.xorDecode(""), "");
            tag = jsonResp.optString(XorStringUtil.xorDecode(""), "");
            content = jsonResp.optString(XorStringUtil.xorDecode(""), "");
            source = jsonResp.optString(XorStringUtil.xorDecode(""), "");
            link = jsonResp.optString(XorStringUtil.xorDecode(""), "");

            // optJSONArray returns null when the key is absent or holds a non-array value, so
            // callers must null-check these.
            images = jsonResp.optJSONArray(XorStringUtil.xorDecode(""));
            tags = jsonResp.optJSONArray(XorStringUtil.xorDecode(""));
            comments = jsonResp.optJSONArray(XorStringUtil.xorDecode(""));
            items = jsonResp.optJSONArray(XorStringUtil.xorDecode(""));
            related = jsonResp.optJSONArray(XorStringUtil.xorDecode(""));
            ads = jsonResp.optJSONArray(XorStringUtil.xorDecode(""));

            total = jsonResp.optInt("");
            count = jsonResp.optInt("");

            extra = jsonResp.optString("");
            extraInfo = jsonResp.optString("");
        } catch (Throwable throwable) {
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + throwable.toString());
        }
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getSummary() {
        return summary;
    }

    public String getAuthor() {
        return author;
    }

    public String getDate() {
        return date;
    }

    public String getCategory() {
        return category;
    }

    public String getTag() {
        return tag;
    }

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }

    public String getLink() {
        return link;
    }

    public JSONArray getImages() {
        return images;
    }

    public JSONArray getTags() {
        return tags;
    }

    public JSONArray getComments() {
        return comments;
    }

    public JSONArray getItems() {
        return items;
    }

    public JSONArray getRelated() {
        return related;
    }

    public JSONArray getAds() {
        return ads;
    }

    public int getTotal() {
        return total;
    }

    public String getExtra() {
        return extra;
    }

    public String getExtraInfo() {
        return extraInfo;
    }
}
