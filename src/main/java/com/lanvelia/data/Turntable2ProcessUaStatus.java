/*
 * Gson target for the uaStatus string: a cell, an extra-award cell, a goodFragmentToken and daily
 * counters. fromJson is called on a throwaway instance and returns a new object, or null if
 * parsing fails. Cell.transformConfig must be called separately to fill goodFragment from the
 * cell's config.
 */
package com.lanvelia.data;

import com.google.gson.Gson;

public class Turntable2ProcessUaStatus {

    public Cell cell;

    public ExtAwardCell extAwardCell;

    public String goodFragmentToken;
    public int oneDayUseNum;
    public int todayUsedNum;

    public Turntable2ProcessUaStatus fromJson(String config) {
        try {
            return new Gson().fromJson(config, Turntable2ProcessUaStatus.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public class Cell {
        public String config;
        public int type;
        public String mainTitle;
        public String id;

        public Turntable2GoodFragment goodFragment;

        /**把config解析为goodFragment*/
        public void transformConfig(){
            // Failures are printed and leave goodFragment unchanged.
            try {
                goodFragment = new Gson().fromJson(config, Turntable2GoodFragment.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class ExtAwardCell {
        public String type;
        public String id;
    }
}
