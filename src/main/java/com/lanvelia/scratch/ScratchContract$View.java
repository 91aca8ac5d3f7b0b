/*
 * Callbacks through which results reach the screen: the icon list, a card package or an empty
 * package, and reward success or failure; setPresenter links it to its presenter.
 */
package com.lanvelia.scratch;

import com.lanvelia.basic.AppBasicView;
import com.lanvelia.data.ScratchCardIcon;
import com.lanvelia.data.ScratchCardPackage;
import com.lanvelia.data.ScratchResult;

import java.util.List;

public interface ScratchContract$View extends AppBasicView<ScratchContract$Presenter> {

    void setIconList(List<ScratchCardIcon> datas);

    void returnScratchCardPackage(ScratchCardPackage scCardPackage);

    void onPackageEmpty();

    void getRewardSuccess(ScratchResult result);

    void getRewardFailed();

}
