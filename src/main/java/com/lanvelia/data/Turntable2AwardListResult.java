package com.lanvelia.data;

import java.util.List;

/**
 * 转盘2列表接口返回数据
 */
public class Turntable2AwardListResult {

    /**奖励列表*/
    public List<Turntable2Award> data;
}
