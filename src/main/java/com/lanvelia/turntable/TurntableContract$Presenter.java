package com.lanvelia.turntable;

import com.lanvelia.basic.AppBasicPresenter;

/**
 * Presenter side of the turntable screen; pairs with TurntableContract$View.
 */
public interface TurntableContract$Presenter extends AppBasicPresenter {
    void getAwardList();

    void getFragment(Integer num, String str);

    void getGoodFragmentList();

    void getTurnDetail2(int i);

    void lotteryDraw2(Integer num);

    void onPresenterDestory();
}
