/*
 * View contract that receives the idiom detail list a presenter fetched for an id.
 */
package com.lanvelia.task.idiomdetail;

import com.lanvelia.basic.AppBasicView;
import com.lanvelia.data.IdiomDetail;

import java.util.List;

public interface IdiomDetailContract$View extends AppBasicView<IdiomDetailContract$Presenter> {
    void onGetIdiomDetail(List<IdiomDetail> list);
}
