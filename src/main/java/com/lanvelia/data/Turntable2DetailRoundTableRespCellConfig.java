/*
 * Gson target for a non-fragment cell's config JSON; the cell's getImageUrl reads only the first
 * of goodItems.
 */
package com.lanvelia.data;

import java.util.List;

public class Turntable2DetailRoundTableRespCellConfig {
    public List<Turntable2DetailRoundTableRespCellConfigGoodItem> goodItems;
}
