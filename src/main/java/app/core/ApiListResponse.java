/*
 * Turns a response string into a list of ApiItem objects, one per array element, but only when the
 * response's status field equals 200. items stays null for a null or empty string, for any other
 * status, or for a string that is not JSON. The empty-input case and any exception are logged.
 */
package app.core;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiListResponse {
    public static String TAG = "";
    public ArrayList<ApiItem> items;

    public ApiListResponse(String response) {
        try {
            if (response != null && !"".equals(response)) {
                JSONObject jo = new JSONObject(response);

                if (jo.optInt(StringDecoder.decode("")) == 200) {
                    items = new ArrayList<>();
                    JSONArray jArray = jo.optJSONArray(StringDecoder.decode(""));

                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jObject = jArray.optJSONObject(i);
                        ApiItem item = new ApiItem(jObject);
                        items.add(item);
                    }

                }

            } else {
                LogUtil.error(TAG, StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            LogUtil.error(TAG, StringDecoder.decode("") + e.toString());
        }

    }

    /**
     * Reports only whether the status field equals 200; null or malformed JSON throws inside the
     * try and yields false.
     */
    public static boolean isSuccess(String json) {
        boolean b = false;

        try {
            JSONObject jo = new JSONObject(json);
            b = jo.optInt(StringDecoder.decode("")) == 200;
        } catch (Throwable throwable) {
        }

        return b;
    }

    public ArrayList<ApiItem> getItems() {
        return items;
    }
}
