/*
 * Shows the details of one or two idioms for the wcId given in the intent. IdiomPresenter
 * registers itself through setPresenter and is then asked for the details. onGetIdiomDetail fills
 * up to two IdiomDetailView slots. It also records whether the screen was opened with the right
 * flag, and detaches the presenter on destroy. The click handlers for back and continue are set up
 * before any data arrives.
 */
package com.lanvelia.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvelia.R$id;
import com.lanvelia.R$layout;
import com.lanvelia.basic.AppBasicActivity;
import com.lanvelia.data.IdiomDetail;
import com.lanvelia.stat.StatUtil;
import com.lanvelia.task.idiomdetail.IdiomDetailContract$Presenter;
import com.lanvelia.task.idiomdetail.IdiomDetailContract$View;
import com.lanvelia.task.idiomdetail.IdiomPresenter;
import com.lanvelia.view.IdiomDetailView;

import app.core.CloseClickListener4;
import app.core.IdiomDetailClickListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MoneyIdiomDetailActivity extends AppBasicActivity implements IdiomDetailContract$View {
     /**
      * A Boolean object rather than a primitive, so it can hold null. Comparisons use
      * Intrinsics.areEqual so that null counts as false.
      */
     public Boolean mRight = false;
     public IdiomDetailContract$Presenter mPresenter;

     @Override
     public void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          this.setContentView(R$layout.money_sdk_activity_idiom_detail);
          ImageView backView = (ImageView)this.findViewById(R$id.back);
          IdiomDetailClickListener backListener = new IdiomDetailClickListener(this);
          backView.setOnClickListener(backListener);
          TextView continueView = (TextView)this.findViewById(R$id.continue_btn);
          CloseClickListener4 continueListener = new CloseClickListener4(this);
          continueView.setOnClickListener(continueListener);
          // the presenter hands itself back through setPresenter
          new IdiomPresenter(this);
          int wcId;
          // -1 is the default for a missing extra. In that case there is no request and no show
          // event, and the screen keeps its empty layout.
          if ((wcId = this.getIntent().getIntExtra("wcId", -1)) == -1) {
               return;
          } else {
               IdiomDetailContract$Presenter presenter = this.mPresenter;
               if (presenter != null) {
                    presenter.getIdiomDetail(wcId);
               }

               Intent intent = this.getIntent();
               this.mRight = intent != null ? intent.getBooleanExtra("right", false) : null;
               StatUtil.get().record("idiom_details_show", Intrinsics.areEqual(this.mRight, true) ? "true" : "false");
          }
     }

     @Override
     public void setPresenter(IdiomDetailContract$Presenter presenter) {
          this.mPresenter = presenter;
     }

     @Override
     public void onGetIdiomDetail(List<IdiomDetail> detailList) {
          // A null or empty list changes nothing. Only the first two entries are shown and the
          // rest are ignored.
          if (detailList != null && !detailList.isEmpty()) {
               IdiomDetailView idiomView = (IdiomDetailView)this.findViewById(R$id.idiom_1);
               Object detail = detailList.get(0);
               idiomView.setData((IdiomDetail)detail);
               if (detailList.size() > 1) {
                    idiomView = (IdiomDetailView)this.findViewById(R$id.idiom_2);
                    detail = detailList.get(1);
                    idiomView.setData((IdiomDetail)detail);
               }

          }
     }

     @Override
     public void onDestroy() {
          super.onDestroy();
          // Detaching on destroy stops the presenter from calling back into this activity after it
          // is gone.
          IdiomDetailContract$Presenter presenter = this.mPresenter;
          if (presenter != null) {
               presenter.detach();
          }
     }
}
