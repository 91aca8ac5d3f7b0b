package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils2 {

    public static synchronized int getVersionCode(final Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
            return versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static Object getPreference(Context context, String key, Object defaultValue) {
        try {
            SharedPreferences settings = context.getSharedPreferences("shared_analysis_data", Context.MODE_PRIVATE);
            if (defaultValue instanceof String) {
                return settings.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return settings.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                return settings.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Float) {
                return settings.getFloat(key, (Float) defaultValue);
            } else if (defaultValue instanceof Long) {
                return settings.getLong(key, (Long) defaultValue);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return defaultValue;
    }

    public static String buildDeviceInfoJson(Context context, RequestConfig config) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("imei_id", config.token);
            String androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            jsonObject.put("android_id", TextUtils.isEmpty(androidId) || "9774d56d682e549c".equals(androidId) ? "" : androidId);
            jsonObject.put("ga_id", config.source);
            jsonObject.put("oa_id", config.channel);
            jsonObject.put("bat_id", TextUtils.isEmpty(config.placement) ? getDeviceId(context) : config.placement);
            jsonObject.put("os_version_code", Build.VERSION.SDK);
            jsonObject.put("os_version_name", Build.VERSION.RELEASE);
            jsonObject.put("channel_code", config.name);
            jsonObject.put("language", getLanguage(context));
            jsonObject.put("model_type", isTablet(context) ? 2 : 1);
            jsonObject.put("model", Build.MODEL);
            jsonObject.put("platform", "1");
            jsonObject.put("brand", Build.BRAND);
            jsonObject.put("network_type", getNetworkType(context));
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            jsonObject.put("operator", telephonyManager != null ? telephonyManager.getSimOperatorName() : null);
            jsonObject.put("resolution", getResolution(context));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject.toString();
    }

    public static String decryptData(String compressedHexData, String key) {
        try {
            String originalData = GzipUtil.decompress(compressedHexData);
            DesCipher des = new DesCipher(DesCipher.deriveKey(key));
            byte[] byteMi = originalData.getBytes();
            byte[] byteMing = new byte[byteMi.length / 2];
            for (int i = 0; i < byteMi.length; i = i + 2) {
                String s2 = new String(byteMi, i, 2);
                byteMing[i / 2] = (byte) (Integer.parseInt(s2, 16));
            }
            return new String(des.decryptor.doFinal(byteMing));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String postJson(String requestUrl, String requestJsonData, boolean gzip) throws IOException {
        OutputStream out = null;
        InputStream in = null;
        BufferedReader reader = null;
        HttpURLConnection conn = null;
        String response = null;
        try {
            URL url = new URL(requestUrl);//创建URL
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(15 * 1000);//连接超时15s
            conn.setReadTimeout(60 * 1000);//60s
            conn.setDoOutput(true);// 是否输入参数
            conn.setDoInput(true);
            //设置正文数据格式
            conn.setRequestProperty("Content-Type", "application/json");

            if (gzip) {
                conn.setRequestProperty("Content-Encoding", "gzip");
            }
            out = conn.getOutputStream();

            if (gzip) {
                out.write(gzip(requestJsonData.getBytes()));
            } else {
                out.write(requestJsonData.getBytes());
            }
            StringBuffer buffer;
            if (conn.getResponseCode() == 200) {
                //获取响应正文
                in = conn.getInputStream();
                reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                buffer = new StringBuffer();
                String tempStr = null;
                while ((tempStr = reader.readLine()) != null) {
                    buffer.append(tempStr);
                    buffer.append("\r\n");
                }
                response = buffer.toString();
            } else {
                in = conn.getErrorStream();
                if (in == null) {
                    ErrorLogger.logInfo(conn.getResponseCode() + " " + conn.getResponseMessage());
                    throw new IOException(conn.getResponseCode() + " " + conn.getResponseMessage());
                }
                reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                buffer = new StringBuffer();
                String tempStr = null;
                while ((tempStr = reader.readLine()) != null) {
                    buffer.append(tempStr);
                    buffer.append("\r\n");
                }
                ErrorLogger.logInfo(conn.getResponseCode() + " " + conn.getResponseMessage());
                throw new IOException(buffer.toString());
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return response;
    }

    public static List<List<UploadRecord>> splitIntoBatches(List<UploadRecord> requestBeans) {
        List<List<UploadRecord>> requestBeanList = new ArrayList<>();
        if (requestBeans == null || requestBeans.size() == 0) return requestBeanList;
        for (int i = 0; i < requestBeans.size(); ) {
            int splitFrom = i;
            int splitSize = 100;
            int splitTo = splitFrom + splitSize;
            List<UploadRecord> subList = requestBeans.subList(splitFrom, splitTo > requestBeans.size() ? requestBeans.size() : splitTo);
            requestBeanList.add(subList);
            i = splitTo;
        }
        return requestBeanList;
    }

    public static List<String> withoutId(List<UploadRecord> requestBeans, String id) {
        List<String> ids = new ArrayList<>();
        for (UploadRecord bean : requestBeans) {
            if (bean.id.equals(id)) {
                continue;
            }
            ids.add(bean.id);
        }
        return ids;
    }

    public static void uploadPending(Context context, SchemaReporter schemaReporter, String id) {
        if (!isNetworkConnected(context)) return;
        LocalRecordStore requestData = new LocalRecordStore();
        List<UploadRecord> requestBeans = new ArrayList<>();
        List<UploadRecord> beans = requestData.query(id);
        requestData.delete(extractIds(beans));
        ErrorLogger.logInfo(id + " query :" + extractIds(beans));
        requestBeans.addAll(beans);
        for (List<UploadRecord> subList : splitIntoBatches(requestBeans)) {
            StringBuilder jsonArray = new StringBuilder();
            try {
                for (UploadRecord requestBean : subList) {
                    jsonArray.append(requestBean.data).append("\u0002");
                }
                schemaReporter.report(jsonArray.toString());
                ErrorLogger.logInfo(id + " upload success :" + jsonArray.toString());
            } catch (Exception e) {
                ErrorLogger.logInfo(id + "upload failure,insert :" + extractIds(subList));
                requestData.insert(id, subList);
                ErrorLogger.logMessage(id + " " + e.getMessage());
                ErrorLogger.logMessage(id + " upload fail :" + jsonArray.toString());
            }
        }
    }

    public static void saveAndUpload(Context context, SchemaReporter schemaReporter, String request, String url, String id) {
        if (TextUtils.isEmpty(request)) return;
        LocalRecordStore requestData = new LocalRecordStore();
        List<UploadRecord> requestBeans = new ArrayList<>();
        UploadRecord requestBean = new UploadRecord(id, request, System.currentTimeMillis(), 0);
        requestBeans.add(requestBean);
        if (!AppUtils2.isNetworkConnected(context)) {
            ErrorLogger.logInfo(url + "no network,insert :" + withoutId(requestBeans, ""));
            requestData.insert(url, requestBeans);
        } else {
            List<UploadRecord> beans = requestData.query(url);
            requestData.delete(withoutId(beans, id));
            ErrorLogger.logInfo(url + " query :" + withoutId(beans, id));
            requestBeans.addAll(beans);
            for (List<UploadRecord> subList : splitIntoBatches(requestBeans)) {
                StringBuilder jsonArray = new StringBuilder();
                try {
                    for (UploadRecord uploadRecord : subList) {
                        jsonArray.append(uploadRecord.data).append("\u0002");
                    }
                    schemaReporter.report(jsonArray.toString());
                    ErrorLogger.logInfo(url + " upload success :" + jsonArray.toString());
                } catch (Exception e) {
                    ErrorLogger.logInfo(url + "upload failure,insert :" + withoutId(subList, id));
                    requestData.insert(url, subList);
                    ErrorLogger.logMessage(url + " " + e.getMessage());
                    ErrorLogger.logMessage(url + " upload fail :" + jsonArray.toString());
                }
            }
        }
    }

    public static void reportDeviceInfo(Context context, RequestConfig config, boolean useAsync, TextListener callback) {
        if (useAsync) {
            DeviceInfoTask task = new DeviceInfoTask(context, config, callback);
            GameThreads.init();
            GameThreads.asyncHandler.post(task);
        } else {
            String constId = getConstId(context);
            if (!TextUtils.isEmpty(constId)) {
                if (callback != null) {
                    callback.onSuccess(constId);
                }
            } else {
                if (callback != null) {
                    callback.onFailure("参数无效");
                }
            }
        }
    }

    public static void saveRecord(String request, String url, String id) {
        if (TextUtils.isEmpty(request)) return;
        LocalRecordStore LocalRecordStore = new LocalRecordStore();
        List<UploadRecord> UploadRecords = new ArrayList<>();
        UploadRecords.add(new UploadRecord(id, request, System.currentTimeMillis(), 0));
        LocalRecordStore.insert(url, UploadRecords);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }
        return packageInfo != null;
    }

    public static byte[] md5Bytes(String value) {
        byte[] data;
        try {
            data = value == null ? null : value.getBytes("UTF-8");
        } catch (UnsupportedEncodingException ex) {
            throw new IllegalStateException("UTF-8: " + ex);
        }
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e.getMessage());
        }
        return digest.digest(data);
    }

    public static byte[] gzip(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gzip = new GZIPOutputStream(bos);
            gzip.write(data);
            gzip.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bos.toByteArray();
    }

    public static synchronized String getVersionName(final Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
            return versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String md5Hex(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            if ((b & 0xFF) < 0x10) hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    public static List<String> extractIds(List<UploadRecord> uploadRecords) {
        List<String> ids = new ArrayList<>();
        for (UploadRecord uploadRecord : uploadRecords) {
            ids.add(uploadRecord.id);
        }
        return ids;
    }

    public static void putPreference(Context context, String key, Object value) {
        try {
            SharedPreferences settings = context.getSharedPreferences("shared_analysis_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else {
                editor.putString(key, value.toString());
            }
            SharedPrefsCompat.applyEditor(editor);
        } catch (Exception e) {
            ErrorLogger.logException(e.fillInStackTrace());
        }
    }

    public static String getLanguage(Context context) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= 24) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    public static String getDeviceId(Context context) {
        String deviceId = (String) getPreference(context, "key_mot_id", "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            putPreference(context, "key_mot_id", deviceId);
        }
        return deviceId;
    }

    public static String getNetworkType(Context context) {
        String netType = "none";
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return netType;
        }

        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isAvailable()) {
            return netType;
        }

        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo != null) {
            NetworkInfo.State state = wifiInfo.getState();
            if (state != null) {
                if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                    netType = "wifi";
                    return netType;
                }
            }

        }

        int nSubType = 0;
        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            nSubType = telephonyManager.getNetworkType();
        }

        //注意：需处理新加入的网络类型
        switch (nSubType) {
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                netType = "mobile";
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                netType = "3g";
                break;
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                netType = "2g";
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                netType = "4g";
                break;
            default:
                netType = "mobile";
                break;
        }

        return netType;
    }

    public static String getConstId(Context context) {
        return (String) getPreference(context, "const_id", "");
    }

    public static String getResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        return String.format("%sp(%s×%s)", w_screen, w_screen, h_screen);
    }

    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                if (mConnectivityManager != null) {
                    NetworkInfo mNetworkInfo = mConnectivityManager
                            .getActiveNetworkInfo();
                    if (mNetworkInfo != null) {
                        return mNetworkInfo.isConnected();
                    }
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }

        }
        return false;
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

}
