/*
 * Plain holder for the decrypted reply: a list of items, each with a business code and a list of
 * string key-value variables. Field names mirror the payload's snake_case keys. Every getter
 * returns its public field as it is, so the lists are shared rather than copied and may be null.
 */
package com.module.fzztlibrary.data;

import java.util.List;

/**
 * The decrypted A/B reply: items by business code, each with its variables.
 */
public class ZTItemData {
    public List<ItemData> items;

    public List<ItemData> getItems() {
        return items;
    }

    /** One business item. */
    public static class ItemData {
        public String business_code;
        public List<VariableData> variables;

        public String getBusiness_code() {
            return business_code;
        }

        public List<VariableData> getVariables() {
            return variables;
        }
    }

    /** One variable of an item. */
    public static class VariableData {
        public String var_key;
        public String var_value;

        public String getVar_key() {
            return var_key;
        }

        public String getVar_value() {
            return var_value;
        }
    }
}
