/*
 * Builds an encrypted, signed request from app, install and registration data and posts it when
 * the view triggers onShow or onHide. The constructor registers this object with the view through
 * show(this), and the view later drives the two callbacks. Both callbacks build the same payload.
 * onShow posts it through fetchExperiments and onHide through fetchMetrics. Both responses go to
 * UserTypeConsumer, which receives this presenter and the secret, and failures go to
 * ZtErrorConsumer. The static getters give those collaborators the view and log tag.
 */
package app.core;

import android.os.Build;

import com.lanvelia.global.util.DateUtil;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.global.util.MachineUtil;
import com.lanvelia.global.util.http.TokenManager;
import com.lanvelia.global.util.http.Transformer;
import com.lanvelia.out.SdkOptions;
import com.lanvelia.utils.Base64Util;
import com.lanvelia.utils.SignUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import io.reactivex.Observable;

public final class ZtPresenterImpl implements LoadCallbacks {
	public final LoadableView view;
	/**
	 * Log tag for the payload traces below.
	 */
	public final String tag = "ZTPresenter";

	public ZtPresenterImpl(LoadableView view) {
      this.view = view;
      // show runs during construction, so the view may call back into this object before the
      // constructor returns.
      this.view.show(this);
   }

	@Override
	public void onShow() {
		try {
			MoneyApplication app = MoneyApplication.getInstance();
			// A missing install_version reads as 0. With stored 12 and SDK version 13, update_user
			// becomes "1". Equal or higher stored values give "0".
			int mLastVersion = PackageContextInfo.getInstance().getInt("install_version", 0);
			AdSdkManager2   adSdk = AdSdkManager2.getInstance();
			// This SdkOptions is used without a null check. A null here throws before any request
			// and is rethrown by the catch.
			SdkOptions    mDtoken = adSdk.getSdkOptions();

			boolean isUserUpdated = mLastVersion < mDtoken.getAppVer();

			// The value from getChannel is the outer app_key. The value from getVersion is the
			// secret used as data field, cipher key and signing input.
			String appKey = AppConfig.Companion.getChannel();
			String appSecret = AppConfig.Companion.getVersion();
			String userUpdate = isUserUpdated ? "1" : "0";

			final JSONObject body = new JSONObject();
			body.put("app_key", appKey);
			//加密data字段
			final JSONObject mDataBody = new JSONObject();
			mDataBody.put("server_flag", "0");
			mDataBody.put("app_secret", appSecret);
			mDataBody.put("android_id", MachineUtil.getAndroidId(app));
			String imei = MachineUtil.getIMEI();
			// A null IMEI is sent as an empty string, so the key is always present.
			if (imei == null) {
				imei = "";
			}
			mDataBody.put("imei_id", imei);

			AdSdkManager2   mgr = AdSdkManager2.getInstance();
			SdkOptions    options = mgr.getSdkOptions();
			// When options is null the field becomes "" instead of the int version, so its JSON
			// type depends on SDK state.
			if(options != null)
				mDataBody.put("product_version_code", options.getAppVer());
			else
				mDataBody.put("product_version_code", "");

			mgr = AdSdkManager2.getInstance();
			options = mgr.getSdkOptions();
			String appVerName;
			if (options == null || (appVerName = options.getAppVerName()) == null) {
				appVerName = "";
			}
			mDataBody.put("product_version_name", appVerName);

			mgr = AdSdkManager2.getInstance();
			options = mgr.getSdkOptions();
			String channel;
			if (options == null || (channel = options.getChannel()) == null) {
				channel = "";
			}
			mDataBody.put("channel_code", channel);

			mDataBody.put("days_install", MachineUtil.getInstallDays(app));
			mDataBody.put("date_install", MachineUtil.getInstallDate(app));
			mDataBody.put("update_user", userUpdate);
			mDataBody.put("date_register", DateUtil.INSTANCE.getYYMMDD(TokenManager.INSTANCE.getCreateTime()));
			mDataBody.put("days_register", TokenManager.INSTANCE.getActiveDay());
			mDataBody.put("brand", Build.BRAND);

			// biz_action repeats the version, channel, install, register and brand fields. It is
			// nested inside data, so it is encrypted together with them.
			final JSONObject mBizBody = new JSONObject();

			mgr = AdSdkManager2.getInstance();
			options = mgr.getSdkOptions();
			if(options != null)
				mBizBody.put("product_version_code", options.getAppVer());
			else
				mBizBody.put("product_version_code", "");

			mgr = AdSdkManager2.getInstance();
			options = mgr.getSdkOptions();
			String bizAppVerName;
			if (options == null || (bizAppVerName = options.getAppVerName()) == null) {
				bizAppVerName = "";
			}
			mBizBody.put("product_version_name", bizAppVerName);

			mgr = AdSdkManager2.getInstance();
			options = mgr.getSdkOptions();
			String bizChannel;
			if (options == null || (bizChannel = options.getChannel()) == null) {
				bizChannel = "";
			}
			mBizBody.put("channel_code", bizChannel);

			mBizBody.put("days_install", MachineUtil.getInstallDays(app));
			mBizBody.put("date_install", MachineUtil.getInstallDate(app));
			mBizBody.put("update_user", userUpdate);
			mBizBody.put("date_register", DateUtil.INSTANCE.getYYMMDD(TokenManager.INSTANCE.getCreateTime()));
			mBizBody.put("days_register", TokenManager.INSTANCE.getActiveDay());
			mBizBody.put("brand", Build.BRAND);
			mDataBody.put("biz_action",mBizBody);

			// The secret is also a field of mDataBody, so it is masked before logging. For
			// example, "app_secret":"k1" logs as "app_secret":"***".
			EliudLog.v(tag, "加密前Data：" + maskSecret(mDataBody.toString(), appSecret));
			// data is the DES ciphertext of the whole inner JSON, keyed from appSecret and
			// Base64-encoded. It is the only form of the inner fields that leaves the device.
			String data = Base64Util.encode(new DesCipher2(DesCipher2.toKeyBytes(appSecret)).encrypt(mDataBody.toString()));

			String head = SignUtil.sign(appSecret);
			// The signature covers the exact Base64 text plus the hashed secret. Any change to
			// data after this line would no longer match sign.
			String sign = SignUtil.sign(data + head);
			// The encrypt/decrypt round trip only feeds the log line below. Its result is not
			// sent.
			String decryptData = Base64Util.decode(data);
			decryptData = new DesCipher2(DesCipher2.toKeyBytes(appSecret)).decrypt(decryptData);
			EliudLog.v(tag, "加密后解密的decryptData：" + maskSecret(decryptData, appSecret));
			body.put("data", data.toString());
			// The outer body carries only app_key, data, handle_type 2 and sign.
			body.put("handle_type", 2);
			body.put("sign", sign);

			final RequestBody body2 = RequestBody.create(MediaType.get("application/json"), body.toString());

			RetrofitHolder retrofit = RetrofitHolder.Companion.getInstance();
			if (retrofit != null) {
				AbTestApi api = retrofit.create(AbTestApi.class);
				if (api != null) {
					Observable observable = api.fetchExperiments(body2);
					if (observable != null) {
						Observable scheduled = observable.compose(Transformer.threadTransformer());
						if (scheduled != null) {
							// Null checks at each stage mean a missing Retrofit holder, API or
							// observable skips the request with no callback to either consumer.
							scheduled.subscribe(new UserTypeConsumer(this, appSecret), new ZtErrorConsumer(this));
						}
					}
				}
			}
		} catch (Throwable thrown) {
			// Any failure, including checked JSON exceptions, aborts before subscribing and leaves
			// unwrapped.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void onHide() {
		try {
			AdSdkManager2   adSdk;
			MoneyApplication app = MoneyApplication.getInstance();
			int mLastVersion = PackageContextInfo.getInstance().getInt("install_version", 0);

			adSdk = AdSdkManager2.getInstance();
			SdkOptions    mDtoken = adSdk.getSdkOptions();
			boolean isUserUpdated = mLastVersion < mDtoken.getAppVer();

			String appKey = AppConfig.Companion.getChannel();
			String appSecret = AppConfig.Companion.getVersion();
			String userUpdate = isUserUpdated ? "1" : "0";

			final JSONObject body = new JSONObject();
			body.put("app_key", appKey);
			//加密data字段
			final JSONObject mDataBody = new JSONObject();
			mDataBody.put("server_flag", "0");
			mDataBody.put("app_secret", appSecret);
			mDataBody.put("android_id", MachineUtil.getAndroidId(app));
			String imei = MachineUtil.getIMEI();
			if (imei == null) {
				imei = "";
			}
			mDataBody.put("imei_id", imei);
			AdSdkManager2   mgr = AdSdkManager2.getInstance();
			SdkOptions    options = mgr.getSdkOptions();
			if(options != null)
				mDataBody.put("product_version_code",options.getAppVer());
			else
				mDataBody.put("product_version_code","");

			mgr = AdSdkManager2.getInstance();
			options = mgr.getSdkOptions();
			String appVerName;
			if (options == null || (appVerName = options.getAppVerName()) == null) {
				appVerName = "";
			}
			mDataBody.put("product_version_name", appVerName);

			mgr = AdSdkManager2.getInstance();
			options = mgr.getSdkOptions();
			String channel;
			if (options == null || (channel = options.getChannel()) == null) {
				channel = "";
			}
			mDataBody.put("channel_code", channel);

			mDataBody.put("days_install", MachineUtil.getInstallDays(app));
			mDataBody.put("date_install", MachineUtil.getInstallDate(app));
			mDataBody.put("update_user", userUpdate);
			mDataBody.put("date_register", DateUtil.INSTANCE.getYYMMDD(TokenManager.INSTANCE.getCreateTime()));
			mDataBody.put("days_register", TokenManager.INSTANCE.getActiveDay());
			mDataBody.put("brand", Build.BRAND);

			final JSONObject mBizBody = new JSONObject();

			mgr = AdSdkManager2.getInstance();
			options = mgr.getSdkOptions();
			if(options != null)
				mBizBody.put("product_version_code", options.getAppVer());
			else
				mBizBody.put("product_version_code", "");

			mgr = AdSdkManager2.getInstance();
			options = mgr.getSdkOptions();
			String bizAppVerName;
			if (options == null || (bizAppVerName = options.getAppVerName()) == null) {
				bizAppVerName = "";
			}
			mBizBody.put("product_version_name", bizAppVerName);

			mgr = AdSdkManager2.getInstance();
			options = mgr.getSdkOptions();
			String bizChannel;
			if (options == null || (bizChannel = options.getChannel()) == null) {
				bizChannel = "";
			}
			mBizBody.put("channel_code", bizChannel);

			mBizBody.put("days_install", MachineUtil.getInstallDays(app));
			mBizBody.put("date_install", MachineUtil.getInstallDate(app));
			mBizBody.put("update_user", userUpdate);
			mBizBody.put("date_register", DateUtil.INSTANCE.getYYMMDD(TokenManager.INSTANCE.getCreateTime()));
			mBizBody.put("days_register", TokenManager.INSTANCE.getActiveDay());
			mBizBody.put("brand", Build.BRAND);
			mDataBody.put("biz_action", mBizBody);

			EliudLog.v(tag, "加密前Data：" + maskSecret(mDataBody.toString(), appSecret));
			String data = Base64Util.encode(new DesCipher2(DesCipher2.toKeyBytes(appSecret)).encrypt(mDataBody.toString()));

			String head = SignUtil.sign(appSecret);
			String sign = SignUtil.sign(data + head);

			String decryptData = Base64Util.decode(data);
			decryptData = new DesCipher2(DesCipher2.toKeyBytes(appSecret)).decrypt(decryptData);
			EliudLog.v(tag, "加密后解密的decryptData：" + maskSecret(decryptData, appSecret));
			body.put("data", data.toString());
			body.put("handle_type", 2);
			body.put("sign", sign);
			final RequestBody body2 =
					RequestBody.create(MediaType.get("application/json"), body.toString());

			RetrofitHolder retrofit = RetrofitHolder.Companion.getInstance();
			if (retrofit != null) {
				AbTestApi api = retrofit.create(AbTestApi.class);
				if (api != null) {
					// Both consumers are the same as in onShow, so they cannot tell which endpoint
					// answered.
					Observable observable = api.fetchMetrics(body2);
					if (observable != null) {
						Observable scheduled = observable.compose(Transformer.threadTransformer());
						if (scheduled != null) {
							scheduled.subscribe(new UserTypeConsumer(this, appSecret),
									new ZtErrorConsumer(this));
						}
					}
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Static accessor that lets other classes reach the presenter's view.
	 */
	public static LoadableView getView(ZtPresenterImpl presenter) {
		return presenter.view;
	}

	public static String getTag(ZtPresenterImpl presenter) {
		return presenter.tag;
	}

	// Hides the app secret before payloads are written to the log
	private static String maskSecret(String text, String secret) {
		// Null input or a null secret returns the text unchanged. An empty secret is also skipped,
		// since replace would otherwise insert the mask between every character.
		if (text == null || secret == null || secret.isEmpty()) {
			return text;
		}
		return text.replace(secret, "***");
	}

	// Rethrows checked exceptions (e.g. from JSONObject.put) unchanged
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast is erased, so the original throwable is thrown as is. The method
		// never returns, and its declared return type only lets callers write throw
		// sneakyThrow(...).
		throw (T) thrown;
	}
}
