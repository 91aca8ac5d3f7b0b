/*
 * Declares the four requests a scratch-card view can ask for: icon list, card package, unlock and
 * reward.
 */
package com.lanvelia.scratch;

import com.lanvelia.basic.AppBasicPresenter;
import com.lanvelia.data.Task;

public interface ScratchContract$Presenter extends AppBasicPresenter {

    void getScratchCardIcons();

    void getScratchCardPackage(Task task);

    void getScratchReward(Task task, int packageSeq, long cardId);

    void unlockScratchCardPackage(Task task, int packageSeq);

}
