/*
 * Presenter contract for the turntable screen: awards, fragment lists, detail, draw, and teardown
 * on destroy.
 */
package com.lanvelia.turntable;

import com.lanvelia.basic.AppBasicPresenter;

public interface TurntableContract$Presenter extends AppBasicPresenter {
    void getAwardList();

    void getFragment(Integer turntableId, String token);

    void getGoodFragmentList();

    void getTurnDetail2(int turntableId);

    void lotteryDraw2(Integer turntableId);

    void onPresenterDestory();
}
