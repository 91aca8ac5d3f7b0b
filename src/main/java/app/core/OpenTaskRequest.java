/*
 * Sends an open-task event, made of a user id, a package and an event type, to a fixed endpoint
 * and hands the response string to a StringCallback. setParams must run before execution.
 * runRequest, called from performInBackground, builds an encrypted JSON payload and sends it with
 * HttpRequester. On completion, onPostExecute passes the result to the listener after the
 * superclass's own handling.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import org.json.JSONObject;

public class OpenTaskRequest extends ReplaceRules {
	public String uid;
	public String pkg;
	public int eventType;
	public StringCallback listener;

	public OpenTaskRequest(StringCallback listener) {
		this.listener = listener;
	}


	public OpenTaskRequest setParams(String uid, String pkg, int eventType) {
		this.uid = uid;
		this.pkg = pkg;
		this.eventType = eventType;
		return this;
	}

	@Override
	public Object performInBackground(Object[] params) {
		return runRequest((Void[]) params);
	}

	public final String getUrl(){

		String url = null;

		if (TextUtils.isEmpty(url) || url.equals(DEFAULT_URL)) {
			url = "http://adx-api.ad-service.example/api/v1/appwall/opentask";
			// On API 28 and above, the URL is rewritten using the superclass's URL_PATTERN and
			// URL_REPLACEMENT.
			if (Build.VERSION.SDK_INT >= 28) {
				url = url.replaceAll(URL_PATTERN, URL_REPLACEMENT);
			}
		}

		return url;
	}

	public String buildPayload(Context context) {
		String result = "";
		try {
			JSONObject params = new JSONObject();

			params.put("uid",uid);
			params.put("pkg", pkg);
			params.put("eventType",eventType);

			// Any failure while building or encrypting the payload leaves it as the empty string.
			result = JsonCipher.getInstance().encryptIf(params.toString(), true);
		} catch (Throwable e) {
		}
		return result;
	}

	public String runRequest(Void... params) {
		Context context = AppInitPresenter.getInstance().getContext();
		String payload = buildPayload(context);
		HttpRequester http = new HttpRequester();
		http.configure(3, 3);
		return http.request(getUrl(), payload);
	}

	public void deliverResult(String result) {
		super.onPostExecute(result);
		if (listener != null) {
			listener.onResult(result);
		}
	}

	@Override
	public void onPostExecute(Object result) {
		deliverResult((String) result);
	}


}
