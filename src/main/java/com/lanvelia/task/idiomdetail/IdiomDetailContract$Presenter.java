/*
 * Presenter contract for idiom details: fetch one by id, and detach the view.
 */
package com.lanvelia.task.idiomdetail;

import com.lanvelia.basic.AppBasicPresenter;

public interface IdiomDetailContract$Presenter extends AppBasicPresenter {
    void detach();

    void getIdiomDetail(int id);
}
