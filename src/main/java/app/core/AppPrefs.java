/*
 * Typed accessors over the PrefsStore key-value store for profile fields, timing values, a device
 * id, a channel and per-task data. Most values sit under fixed key constants. Per-task keys are
 * built by joining a prefix constant, a separator and a caller-supplied name. TaskType entries use
 * the key that the type itself supplies. Coin tasks are stored as JSON text rather than as
 * objects.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.tmsdk.module.coin.CoinTask;

import java.util.UUID;

public class AppPrefs {

  /**
   * Placed between a prefix constant and a task name to build per-task keys, as in
   * getTaskValueByName and getTaskTime.
   */
  public static final String keySeparator = XorStringUtil.decode("");

  public static final String userIdKey = XorStringUtil.decode("");
  public static final String nickNameKey = XorStringUtil.decode("");
  public static final String avatarKey = XorStringUtil.decode("");
  public static final String lastSignTimeKey = XorStringUtil.decode("");

  public static final String lastBoxTimeKey = XorStringUtil.decode("");
  public static final String deviceIdKey = XorStringUtil.decode("");
  public static final String channelKey = XorStringUtil.decode("");

  public static final String lastCoinTimeKey = XorStringUtil.decode("");
  public static final String taskPrefixKey = XorStringUtil.decode("");
  public static final String taskTimePrefixKey = XorStringUtil.decode("");
  public static final String lastTaskKey = XorStringUtil.decode("");
  public static final String versionKey = XorStringUtil.decode("");

  public static String getUserId(Context context) {
    return PrefsStore.getString(context, userIdKey);
  }

  /**
   * Skips the write when the stored value already equals str. Calling equals on the stored value
   * requires getString to return non-null. A null str never equals it, so a null is still written.
   */
  public static void setUserId(Context context, String str) {
    if (!getUserId(context).equals(str)) {
      PrefsStore.putString(context, userIdKey, str);
    }
  }

  public static String getNickName(Context context) {
    return PrefsStore.getString(context, nickNameKey);
  }

  public static void setNickName(Context context, String str) {
    if (!getNickName(context).equals(str)) {
      PrefsStore.putString(context, nickNameKey, str);
    }
  }

  public static String getAvatar(Context context) {
    return PrefsStore.getString(context, avatarKey);
  }

  /**
   * Unlike the user id and nickname setters, this writes every time without comparing first.
   */
  public static void setAvatar(Context context, String str) {
    PrefsStore.putString(context, avatarKey, str);
  }

  public static long getLastSignTime(Context context) {
    return PrefsStore.getLong(context, lastSignTimeKey);
  }

  public static void setLastSignTime(Context context, long j) {
    PrefsStore.putLong(context, lastSignTimeKey, j);
  }

  public static long getLastBoxTime(Context context) {
    return PrefsStore.getLong(context, lastBoxTimeKey);
  }

  public static void setLastBoxTime(Context context, long j) {
    PrefsStore.putLong(context, lastBoxTimeKey, j);
  }

  /**
   * Creates a random UUID the first time, or whenever the stored id is empty, and saves it. Later
   * calls then return the same id until the stored entry is cleared.
   */
  public static String getDeviceId(Context context) {
    String deviceId = PrefsStore.getString(context, deviceIdKey);
    if (TextUtils.isEmpty(deviceId)) {
      deviceId = UUID.randomUUID().toString();
      PrefsStore.putString(context, deviceIdKey, deviceId);
    }
    return deviceId;
  }

  public static String getChannel(Context context) {
    return PrefsStore.getString(context, channelKey);
  }

  public static void setChannel(Context context, String str) {
    PrefsStore.putString(context, channelKey, str);
  }

  public static long getLastCoinTime(Context context) {
    return PrefsStore.getLong(context, lastCoinTimeKey);
  }

  public static void setLastCoinTime(Context context, long j) {
    PrefsStore.putLong(context, lastCoinTimeKey, j);
  }

  public static String getTaskValueByName(Context context, String str) {
    // The key is taskPrefixKey, keySeparator and the name joined together; setTaskValue builds the
    // same key from its third argument.
    return PrefsStore.getString(context, taskPrefixKey+keySeparator+ str);
  }

  public static void setTaskValue(Context context, String str, String str2) {
    // The value comes first and the task name second: str is stored, and str2 forms the key.
    PrefsStore.putString(context, taskPrefixKey+keySeparator+ str2, str);
  }

  public static long getTaskTime(Context context, String str) {
    // Uses taskTimePrefixKey rather than taskPrefixKey, with the same separator-and-name pattern.
    return PrefsStore.getLong(context, taskTimePrefixKey+keySeparator+ str);
  }

  /**
   * The time comes before the task name; the key matches the one getTaskTime builds for the same
   * name.
   */
  public static void setTaskTime(Context context, long j, String str) {
    PrefsStore.putLong(context, taskTimePrefixKey+keySeparator+ str, j);
  }

  public static String getTaskValue(Context context, TaskType type) {
    // TaskType.getPrefKey decides the key, so each type chooses where its entry lives.
    return PrefsStore.getString(context, type.getPrefKey());
  }

  public static void setTaskCoinInfo(Context context, TaskType type, CoinTask coinTask) {
    // The CoinTask is turned into JSON by JsonUtil, so getTaskValue with the same type returns
    // that JSON text, not a CoinTask.
    PrefsStore.putString(context, type.getPrefKey(), JsonUtil.toJson(coinTask));
  }

  public static void clearTaskValue(Context context, TaskType type) {
    // Removes the entry entirely instead of writing an empty value.
    PrefsStore.remove(context, type.getPrefKey());
  }

  public static String getIndexedString(Context context, int tt) {
    // Builds the key with String.format from a fixed pattern and the index as text;
    // setIndexedString formats its key the same way.
    return PrefsStore.getString(context, String.format("", "", String.valueOf(tt)));
  }

  public static void setIndexedString(Context context, int tt, String str) {
    PrefsStore.putString(context, String.format("", "", String.valueOf(tt)), str);
  }

  public static void setStringByKey(Context context, String str, String str2) {
    // Uses the same formatting as getFormattedString, applied to a caller-given key string instead
    // of an index.
    PrefsStore.putString(context, String.format("", "", str), str2);
  }

  public static String getRawString(Context context) {
    return PrefsStore.getString(context, "");
  }

  public static void setRawString(Context context, String str) {
    PrefsStore.putString(context, "", str);
  }

  public static String getFormattedString(Context context, String str) {
    return PrefsStore.getString(context, String.format("", "", str));
  }

  public static void setPrefixedString(Context context, String str, String str2) {
    // The key is str followed by a fixed suffix; getPrefixedString builds it the same way.
    PrefsStore.putString(context, str + "", str2);
  }

  public static String getPrefixedString(Context context, String str) {
    return PrefsStore.getString(context, str + "");
  }

  public static long getDefaultLongValue(Context context) {
    return PrefsStore.getLong(context, "");
  }

  public static void setDefaultLong(Context context, long j) {
    PrefsStore.putLong(context, "", j);
  }

  public static String getDefaultString(Context context) {
    return PrefsStore.getString(context, "");
  }

  public static void setDefaultString(Context context, String str) {
    PrefsStore.putString(context, "", str);
  }
}
