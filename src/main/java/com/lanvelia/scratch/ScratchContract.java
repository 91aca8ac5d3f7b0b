/*
 * Every presenter request except the icon list names the Task it belongs to. Reward and unlock
 * also take the package's sequence number, and reward also takes the scratched card's id. The view
 * gets its presenter through AppBasicView.
 */
package com.lanvelia.scratch;

import com.lanvelia.basic.AppBasicPresenter;
import com.lanvelia.basic.AppBasicView;
import com.lanvelia.data.ScratchCardIcon;
import com.lanvelia.data.ScratchCardPackage;
import com.lanvelia.data.ScratchResult;
import com.lanvelia.data.Task;

import java.util.List;

/**
 * The scratch-card screen (View) and its requests (Presenter), as ScratchContract$View and
 * ScratchContract$Presenter give them.
 */
public interface ScratchContract {

    /**
     * Callbacks the presenter invokes with server results; none is called while the presenter
     * holds no view.
     */
    interface View extends AppBasicView<Presenter> {

        void setIconList(List<ScratchCardIcon> datas);

        void returnScratchCardPackage(ScratchCardPackage scCardPackage);

        void onPackageEmpty();

        void getRewardSuccess(ScratchResult result);

        void getRewardFailed();
    }

    /** Requests for the scratch-card screen; every result goes back through the view's callbacks. */
    interface Presenter extends AppBasicPresenter {

        void getScratchCardIcons();

        void getScratchCardPackage(Task task);

        /**
         * The View has two reward outcomes: getRewardSuccess, which carries a ScratchResult, and
         * getRewardFailed, which takes no argument.
         */
        void getScratchReward(Task task, int packageSeq, long cardId);

        void unlockScratchCardPackage(Task task, int packageSeq);
    }
}
