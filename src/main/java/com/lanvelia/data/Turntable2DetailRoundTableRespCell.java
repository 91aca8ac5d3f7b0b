/*
 * Describes one wheel cell whose config field is a JSON string. transformConfig parses that string
 * into configObj, using Turntable2GoodFragment when type equals GOOD_FRAGMENT (6) and
 * Turntable2DetailRoundTableRespCellConfig for every other type. getImageUrl then reads the image
 * address from whichever object was produced, so it returns null until transformConfig has run.
 * fromJson is a separate helper that always parses as the cell config class and leaves this object
 * unchanged.
 */
package com.lanvelia.data;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

public class Turntable2DetailRoundTableRespCell {
    public String config;
    public String id;
    public String mainTitle;
    public String scTitle;
    public int seq;
    public String title;
    public int type;
    /** The loaded image, not a server field (transient: Gson leaves it alone). */
    public transient Bitmap bitmap;

    /**
     * Gives names to the integer type field. Compare against getType(), as transformConfig does,
     * because the cell stores the raw int.
     */
    public enum TurntableType{
       COIN(1),
       CASH(2),
       GOOD(3),
       AD(4),
       AGAIN(5),
       GOOD_FRAGMENT(6);

        TurntableType(int type) {
            this.type = type;
        }

        public int type;
        public int getType() {
            return type;
        }
    }

    public Turntable2DetailRoundTableRespCellConfig fromJson(String config) {
        try {
            // Any Gson failure is printed and turned into a null return, so callers must check for
            // null.
            return new Gson().fromJson(config, Turntable2DetailRoundTableRespCellConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**config字段解析后的对象，见transformConfig*/
    public Object configObj;

    /**取配置中的图片地址*/
    public String getImageUrl(){
        if(configObj == null) {
            return null;
        }
        // Checked before the cell-config branch, because for type 6 the parsed object is a
        // fragment, not a goods list.
        if(configObj instanceof Turntable2GoodFragment){
            return ((Turntable2GoodFragment)configObj).getImageUrl();
        }
        if(configObj instanceof Turntable2DetailRoundTableRespCellConfig){
            List<Turntable2DetailRoundTableRespCellConfigGoodItem> goodItems = ((Turntable2DetailRoundTableRespCellConfig)configObj).goodItems;
            // Only the first goods item's imageUrl is used; an empty list or a null first item
            // yields null.
            if(goodItems !=null && !goodItems.isEmpty() && goodItems.get(0) !=null){
                return goodItems.get(0).imageUrl;
            }
        }
        return null;
    }


    /**转化Config*/
    public void transformConfig(){
        // A null or empty config leaves configObj as it was, which is null on a fresh cell.
        if(TextUtils.isEmpty(config)){
            return;
        }
        try {
            Gson iz = new Gson();
            if(this.type == TurntableType.GOOD_FRAGMENT.getType()){
                configObj = iz.fromJson(config, Turntable2GoodFragment.class);
            }else {
                configObj = iz.fromJson(config, Turntable2DetailRoundTableRespCellConfig.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
