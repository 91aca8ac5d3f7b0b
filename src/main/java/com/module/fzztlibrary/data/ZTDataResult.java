/*
 * Extends the common reply fields with a nested object whose one string carries the still-encoded
 * payload; nothing here decodes it.
 */
package com.module.fzztlibrary.data;

import com.lanvelia.data.BasicResult;

/**
 * Reply of the A/B gateway: {code, msg, data: {data: Base64 of the DES hex of the items JSON}}.
 */
public class ZTDataResult extends BasicResult {
    public DataResult data;

    public DataResult getData() {
        return data;
    }

    /** The reply's data object. */
    public static class DataResult {
        public String data;

        public String getData() {
            return data;
        }
    }
}
