/*
 * Event row for the ods_common user event table. A constructor turns empty strings into null,
 * gives each event a random UUID request_id, and takes the context, config and source id from the
 * StatsManager singleton. makeUp then merges that source id into the event_info JSON as usr_id and
 * sets oa_id from the config channel.
 */
package com.galnovel.entity;

import android.content.Context;
import android.text.TextUtils;

import app.core.ErrorLogger;
import app.core.AppUtils2;
import app.core.ColumnOption;
import app.core.RequestConfig;
import app.core.StatsManager;
import app.core.TableOption;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

@TableOption(db = "ods_common", tbl = "ods_common_user_event_1", version = 6)
public class EventEntity extends BasicEntity {

    @ColumnOption(index = 13, isNull = true)
    public String conf_version_id;

    @ColumnOption(index = 20, isNull = true)
    public String request_id;

    @ColumnOption(index = 19, isNull = true)
    public String event_id;

    /**
     * 事件名称
     */
    @ColumnOption(index = 14, isNull = true)
    public String event_name;

    /**
     * 事件详细信息
     */
    @ColumnOption(index = 15, isNull = true)
    public String event_info;

    /**
     * 事件数值
     */
    @ColumnOption(index = 16, isNull = true)
    public String event_value;

    /**
     * 事件状态
     */
    @ColumnOption(index = 17, isNull = true)
    public int event_status;

    @ColumnOption(index = 22, isNull = true)
    public String user_id;

    @ColumnOption(index = 18, isNull = true)
    public String error_msg;

    /**
     * Short form: event_value is reused as event_id and conf_version_id is left null, e.g. value
     * "42" gives event_id "42".
     */
    public EventEntity(String event_name, String event_info, String event_value, int event_status, String error_msg) {
        // event_value 同时作为 event_id
        this(event_name, event_value, event_info, event_value, null, event_status, error_msg);
    }

    public EventEntity(String event_name, String event_id, String event_info,
                       String event_value, String conf_version_id, int event_status, String error_msg) {

        //基础数据
        super(StatsManager.getInstance().context, StatsManager.getInstance().adConfig, StatsManager.getInstance().sourceId, 6, 6);
        this.conf_version_id = TextUtils.isEmpty(conf_version_id) ? null : conf_version_id;
        // A new UUID per instance, so two events built from identical arguments still get distinct
        // request_ids.
        this.request_id = UUID.randomUUID().toString();
        this.event_id = TextUtils.isEmpty(event_id) ? null : event_id;
        this.event_name = TextUtils.isEmpty(event_name) ? null : event_name;
        this.event_info = TextUtils.isEmpty(event_info) ? null : event_info;
        this.event_value = TextUtils.isEmpty(event_value) ? null : event_value;
        this.event_status = event_status;
        this.user_id = AppUtils2.getConstId(StatsManager.getInstance().context);
        this.error_msg = TextUtils.isEmpty(error_msg) ? null : error_msg;
        // The second makeUp is needed: the call made inside super runs before event_info is
        // assigned, so the line above overwrites its usr_id JSON; this call merges usr_id into the
        // real event_info.
        if (null != StatsManager.getInstance().adConfig) {
            makeUp(StatsManager.getInstance().context, StatsManager.getInstance().adConfig, StatsManager.getInstance().sourceId);
        }
    }

    public String getRequest_id() {
        return request_id;
    }

    /**
     * 将 usr_id 写入 event_info 的 JSON
     */
    @Override
    public void makeUp(Context context, RequestConfig config, String applicationKey) {
        super.makeUp(context, config, applicationKey);
        JSONObject object;
        try {
            if (TextUtils.isEmpty(event_info)) {
                object = new JSONObject();
            } else {
                // Input must be a JSON object string, otherwise the JSONException is logged and
                // event_info stays as passed in; e.g. {"a":1} with source id k becomes
                // {"a":1,"usr_id":"k"}.
                object = new JSONObject(event_info);
            }
            object.put("usr_id", applicationKey);
            event_info = object.toString();
        } catch (JSONException jex) {
            ErrorLogger.logException(jex);
        }
        // Runs outside the try, so oa_id is set even when the JSON merge fails.
        oa_id = TextUtils.isEmpty(config.channel) ? null : config.channel;
    }

    @ColumnOption(index = 21, isNull = true)
    public String oa_id;
}
