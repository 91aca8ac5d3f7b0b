/*
 * View contract for the turntable screen. Each method is a callback that delivers one result the
 * presenter loaded: the award list, the good-fragment list, a process result, or the turntable
 * detail.
 */
package com.lanvelia.turntable;

import com.lanvelia.basic.AppBasicView;
import com.lanvelia.data.Turntable2Award;
import com.lanvelia.data.Turntable2DetailResult;
import com.lanvelia.data.Turntable2GoodFragmentList;
import com.lanvelia.data.Turntable2ProcessResult;

import java.util.List;

public interface TurntableContract$View extends AppBasicView<TurntableContract$Presenter> {
    void onAwardListGot(List<? extends Turntable2Award> list);

    void onGoodFragmentListGot(Turntable2GoodFragmentList turntableGoodFragment);

    void onRewardBack2(Turntable2ProcessResult turntable2ProcessResult);

    void onTurnDetail2Show(Turntable2DetailResult turntable2DetailResult);
}
