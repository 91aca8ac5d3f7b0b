/*
 * Wheel state: the cells, the extra-award cells, and three daily counters (oneDayUseNum,
 * todayUsedNum, todayTurnNum) held as plain ints with no checks between them.
 */
package com.lanvelia.data;

import java.util.List;

public class Turntable2DetailRoundTableResp {

    public List<Turntable2DetailRoundTableRespCell> cellList;
    /**当天时间毫秒数*/
    public long dayTime;
    public List<Turntable2DetailRoundTableRespExtAwardCell> extAwardCells;
    public int oneDayUseNum;
    public int todayUsedNum;
    public int todayTurnNum;
}
