/*
 * Gson target for a wheel config JSON: a list of columns, each with an id and an integer type,
 * plus extraNums as a comma-separated string. fromJson parses into a new instance and returns null
 * on failure. getExtraNumList splits extraNums on each call.
 */
package com.lanvelia.data;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

/**
 * 转盘配置
 */
public class TurntableConfig {
    public List<ConfigColumn> columns;
    /**逗号分隔的数字列表*/
    public String extraNums;
    public String[] extraNumList;

    public TurntableConfig fromJson(String config) {
        try {
            return new Gson().fromJson(config, TurntableConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * id：转盘内容格子ID
     * type：转盘内容类型
     * */
    public class ConfigColumn {
        public String id;
        public int type;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public List<ConfigColumn> getColumns() {
        return columns;
    }

    /**
     * For "3,5,10" this returns ["3","5","10"]. String.split drops trailing empty strings, so
     * "3,5," gives ["3","5"]. A null or empty extraNums returns null, and the values are never
     * converted to numbers.
     */
    public String[] getExtraNumList() {
        if(!TextUtils.isEmpty(extraNums)){
            return extraNums.split(",");
        }
        return null;
    }

    public String getExtraNums() {
        return extraNums;
    }

    public void setColumns(List<ConfigColumn> columns) {
        this.columns = columns;
    }

    public void setExtraNums(String extraNums) {
        this.extraNums = extraNums;
    }
}
