/*
 * Shows a nine-cell grid of card icons under a NewScratchView cover, greys out the cells that are
 * not rewards and animates the prize views. A caller sets icons, coin mode, amount, cover and
 * listener through the chaining setters, then calls start(). start() stops the old animations,
 * rebuilds mPrizeViews through setupLastItem() and then bindItemIcons(), and configures the
 * scratch view. mItemParents and mItemCardIcons are paired by index, and the ninth cell has a
 * separate coin layout chosen by coin mode. Prize animations run once per round, guarded by
 * prizesRevealed until resetPrizes() clears it.
 */
package com.module.scratchlibrary;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvelia.utils.GoldUtil;
import com.lanvelia.utils.TypefaceUtil;

import app.core.PrizeAnimationListener;
import app.core.ScratchCardIcon;
import app.core.ScratchListener3;
import app.core.ShowNinePalaceTask;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import com.walk.moneycome.bodyhealth.R;

public final class NinePalaceView extends FrameLayout {
   public final String TAG;
   /**
    * Cell containers in grid order, filled once in onFinishInflate; entry i shows icon i of
    * mItemCardIcons.
    */
   public List<ViewGroup> mItemParents = new ArrayList();
   public List<ScratchCardIcon> mItemCardIcons = new ArrayList();
   /**
    * Views animated when prizes are revealed; cleared and rebuilt on each start(), with the ninth
    * cell's entry first.
    */
   public List<View> mPrizeViews = new ArrayList();
   /**
    * Last non-coin reward icon seen by bindItemIcons(); start() passes its resource to the scratch
    * view.
    */
   public ScratchCardIcon mRewardCardIcon;
   public boolean prizesRevealed;
   public boolean coinMode;
   public float amount;
   /**
    * While true, touches are taken by this view instead of reaching the grid and scratch view.
    */
   public boolean intercepting;
   public int coverResId;
   public NewScratchView.RevealListener revealListener;
   /**
    * Built once on first use and then shared by every prize view in every round.
    */
   public AnimationSet animationSet;
   /**
    * Maps view id to the view found for it, filled lazily by findCachedView().
    */
   public HashMap viewCache;

   public NinePalaceView(Context context) {
      this(context, null);
      Intrinsics.checkParameterIsNotNull(context, "context");
   }

   public NinePalaceView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
      Intrinsics.checkParameterIsNotNull(context, "context");
   }

   public NinePalaceView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkParameterIsNotNull(context, "context");
      this.TAG = "NinePalaceView";
      // The layout is attached directly to this view, and the view stays hidden until start()
      // changes its visibility.
      LayoutInflater.from(context).inflate(R.layout.layout_nine_palace, (ViewGroup)this, true);
      this.setVisibility(View.GONE);
   }

   @Override
   public void onFinishInflate() {
      super.onFinishInflate();
      List parents;
      LinearLayout layout;
      // Insertion order sets the index pairing with mItemCardIcons, so imageLayout1 shows icon 0
      // and imageLayout9 shows icon 8.
      parents = this.mItemParents;
      layout = (LinearLayout)this.findCachedView(R.id.imageLayout1);
      Intrinsics.checkExpressionValueIsNotNull(layout, "imageLayout1");
      parents.add((ViewGroup)layout);
      parents = this.mItemParents;
      layout = (LinearLayout)this.findCachedView(R.id.imageLayout2);
      Intrinsics.checkExpressionValueIsNotNull(layout, "imageLayout2");
      parents.add((ViewGroup)layout);
      parents = this.mItemParents;
      layout = (LinearLayout)this.findCachedView(R.id.imageLayout3);
      Intrinsics.checkExpressionValueIsNotNull(layout, "imageLayout3");
      parents.add((ViewGroup)layout);
      parents = this.mItemParents;
      layout = (LinearLayout)this.findCachedView(R.id.imageLayout4);
      Intrinsics.checkExpressionValueIsNotNull(layout, "imageLayout4");
      parents.add((ViewGroup)layout);
      parents = this.mItemParents;
      layout = (LinearLayout)this.findCachedView(R.id.imageLayout5);
      Intrinsics.checkExpressionValueIsNotNull(layout, "imageLayout5");
      parents.add((ViewGroup)layout);
      parents = this.mItemParents;
      layout = (LinearLayout)this.findCachedView(R.id.imageLayout6);
      Intrinsics.checkExpressionValueIsNotNull(layout, "imageLayout6");
      parents.add((ViewGroup)layout);
      parents = this.mItemParents;
      layout = (LinearLayout)this.findCachedView(R.id.imageLayout7);
      Intrinsics.checkExpressionValueIsNotNull(layout, "imageLayout7");
      parents.add((ViewGroup)layout);
      parents = this.mItemParents;
      layout = (LinearLayout)this.findCachedView(R.id.imageLayout8);
      Intrinsics.checkExpressionValueIsNotNull(layout, "imageLayout8");
      parents.add((ViewGroup)layout);
      parents = this.mItemParents;
      layout = (LinearLayout)this.findCachedView(R.id.imageLayout9);
      Intrinsics.checkExpressionValueIsNotNull(layout, "imageLayout9");
      parents.add((ViewGroup)layout);
      TextView amountView = (TextView)this.findCachedView(R.id.tv_amount);
      Intrinsics.checkExpressionValueIsNotNull(amountView, "tv_amount");
      amountView.setTypeface(TypefaceUtil.getTypefaceDIN1451());
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent event) {
      // When intercepting is false the default FrameLayout rule decides.
      return this.intercepting ? true : super.onInterceptTouchEvent(event);
   }

   private final void setOnIntercept(boolean intercept) {
      this.intercepting = intercept;
   }

   // Collects every ImageView below the group, including those in nested groups.
   public final ArrayList<ImageView> findImagesIn(ViewGroup group) {
      ArrayList images = new ArrayList();
      int childCount = group.getChildCount();
      if (0 <= childCount) {
         int index = 0;
         while (true) {
            View child = group.getChildAt(index);
            if (child instanceof ViewGroup) {
               // A nested group's images are added at this point, so the result follows
               // depth-first layout order.
               images.addAll(this.findImagesIn((ViewGroup)child));
            } else if (child instanceof ImageView) {
               images.add(child);
            }

            if (index == childCount) {
               return images;
            }

            ++index;
         }
      }

      return images;
   }

   public final void applyGrayscale(ImageView view, boolean grayscale) {
      if (grayscale) {
         ColorMatrix matrix = new ColorMatrix();
         // Saturation 0 maps every colour to grey; clearing the filter restores the original
         // colours.
         matrix.setSaturation(0.0F);
         view.setColorFilter((ColorFilter)(new ColorMatrixColorFilter(matrix)));
      } else {
         view.setColorFilter((ColorFilter)null);
      }
   }

   public final void setupLastItem() {
      // Without coin mode the ninth cell shows the coin layout, which is always a prize view,
      // whatever icon 8 holds.
      if (!this.coinMode) {
         ImageView image = (ImageView)this.findCachedView(R.id.image9);
         Intrinsics.checkExpressionValueIsNotNull(image, "image9");
         image.setVisibility(View.GONE);
         LinearLayout coinLayout = (LinearLayout)this.findCachedView(R.id.coinLayout);
         Intrinsics.checkExpressionValueIsNotNull(coinLayout, "coinLayout");
         coinLayout.setVisibility(View.VISIBLE);
         this.mPrizeViews.add((View)this.findCachedView(R.id.coinLayout));
      } else {
         ImageView image = (ImageView)this.findCachedView(R.id.image9);
         Intrinsics.checkExpressionValueIsNotNull(image, "image9");
         image.setVisibility(View.VISIBLE);
         LinearLayout coinLayout = (LinearLayout)this.findCachedView(R.id.coinLayout);
         Intrinsics.checkExpressionValueIsNotNull(coinLayout, "coinLayout");
         coinLayout.setVisibility(View.GONE);
         // Needs at least nine icons; image9 is animated only when icon 8 is a reward.
         if (((ScratchCardIcon)this.mItemCardIcons.get(8)).isReward()) {
            this.mPrizeViews.add((View)this.findCachedView(R.id.image9));
         }
      }

   }

   public final void bindItemIcons() {
      int size = ((Collection)this.mItemCardIcons).size();
      // Every icon index is also used on mItemParents, so at most nine icons can be set.
      for (int index = 0; index < size; ++index) {
         boolean isReward = ((ScratchCardIcon)this.mItemCardIcons.get(index)).isReward();
         ArrayList images = this.findImagesIn((ViewGroup)this.mItemParents.get(index));
         Iterator iterator = ((Iterable)images).iterator();

         while(iterator.hasNext()) {
            ImageView image = (ImageView)iterator.next();
            image.setImageResource(((ScratchCardIcon)this.mItemCardIcons.get(index)).getResId());
            // Reward cells keep their colours and non-reward cells are greyed.
            this.applyGrayscale(image, isReward ^ true);
         }

         ((ViewGroup)this.mItemParents.get(index)).setSelected(isReward);
         if (isReward) {
            if (!((ScratchCardIcon)this.mItemCardIcons.get(index)).isCoinRes()) {
               // A later non-coin reward overwrites an earlier one, so the highest-index one wins.
               this.mRewardCardIcon = (ScratchCardIcon)this.mItemCardIcons.get(index);
            }

            // The ninth cell's prize view is chosen in setupLastItem(); here it only gets its amount.
            if (index != 8) {
               this.mPrizeViews.addAll((Collection)images);
            } else {
               TextView amountView = (TextView)this.findCachedView(R.id.tv_amount);
               Intrinsics.checkExpressionValueIsNotNull(amountView, "tv_amount");
               // The icon's scale is cast to int before conversion, so 12.9 is passed as 12.
               amountView.setText((CharSequence)("\u00a5" + GoldUtil.INSTANCE.getMoneyByGold((int)((ScratchCardIcon)this.mItemCardIcons.get(index)).getScale())));
            }
         }
      }

   }

   public final void startPrizeAnimations() {
      // A second call in the same round does nothing until resetPrizes() clears the flag.
      if (!this.prizesRevealed) {
         this.prizesRevealed = true;
         int index = 0;
         Iterator iterator = this.mPrizeViews.iterator();

         while(iterator.hasNext()) {
            Object item = iterator.next();
            if (index < 0) {
               throw new ArithmeticException("Index overflow has happened.");
            }

            View prizeView = (View)item;
            // Only the first view gets the listener flag; since setupLastItem() runs first, that
            // is the ninth cell's view when it is a prize.
            this.animatePrize(prizeView, index == 0);
            ++index;
         }
      }

   }

   public final void resetPrizes() {
      Iterator iterator = this.mPrizeViews.iterator();

      while(iterator.hasNext()) {
         this.stopAnimation((View)iterator.next());
      }

      this.prizesRevealed = false;
   }

   public final void animatePrize(View view, boolean withListener) {
      // The listener flag matters only on the call that builds the set; later calls reuse it
      // unchanged.
      if (this.animationSet == null) {
         this.animationSet = new AnimationSet(true);
         // Sizes are relative to the view itself, so a 100-pixel-tall view moves from 10 pixels
         // down to 10 pixels up.
         TranslateAnimation translate = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.1F, 1, -0.1F);
         // Grows to 110 percent around its centre.
         ScaleAnimation scale = new ScaleAnimation(1.0F, 1.1F, 1.0F, 1.1F, 1, 0.5F, 1, 0.5F);
         translate.setRepeatMode(Animation.REVERSE);
         // A repeat count of -1 repeats forever, and REVERSE plays every second pass backwards, so
         // the view swings until cleared.
         translate.setRepeatCount(-1);
         scale.setRepeatMode(Animation.REVERSE);
         scale.setRepeatCount(-1);
         AnimationSet set = this.animationSet;
         if (set != null) {
            set.addAnimation((Animation)translate);
         }

         set = this.animationSet;
         if (set != null) {
            set.addAnimation((Animation)scale);
         }

         set = this.animationSet;
         if (set != null) {
            // Each 600 ms pass uses a strong overshoot; the set was created sharing its
            // interpolator with its children.
            set.setDuration(600L);
         }

         set = this.animationSet;
         if (set != null) {
            set.setInterpolator((Interpolator)(new OvershootInterpolator(3.0F)));
         }

         if (withListener) {
            translate.setAnimationListener((AnimationListener)(new PrizeAnimationListener()));
         }
      }

      view.startAnimation((Animation)this.animationSet);
   }

   public final void stopAnimation(View view) {
      view.clearAnimation();
   }

   public final String getTAG() {
      return this.TAG;
   }

   public final List<ViewGroup> getMItemParents() {
      return this.mItemParents;
   }

   public final void setMItemParents(List<ViewGroup> parents) {
      Intrinsics.checkParameterIsNotNull(parents, "<set-?>");
      this.mItemParents = parents;
   }

   public final List<ScratchCardIcon> getMItemCardIcons() {
      return this.mItemCardIcons;
   }

   public final void setMItemCardIcons(List<ScratchCardIcon> icons) {
      Intrinsics.checkParameterIsNotNull(icons, "<set-?>");
      this.mItemCardIcons = icons;
   }

   public final List<View> getMPrizeViews() {
      return this.mPrizeViews;
   }

   public final void setMPrizeViews(List<View> prizeViews) {
      Intrinsics.checkParameterIsNotNull(prizeViews, "<set-?>");
      this.mPrizeViews = prizeViews;
   }

   public final ScratchCardIcon getMRewardCardIcon() {
      return this.mRewardCardIcon;
   }

   public final void setMRewardCardIcon(ScratchCardIcon icon) {
      this.mRewardCardIcon = icon;
   }

   public final NinePalaceView setItemCardIcons(List<ScratchCardIcon> icons) {
      Intrinsics.checkParameterIsNotNull(icons, "icons");
      // Copies into the existing list; passing the list from getMItemCardIcons() leaves it empty,
      // since clear runs first.
      this.mItemCardIcons.clear();
      this.mItemCardIcons.addAll((Collection)icons);
      return this;
   }

   public final NinePalaceView setCoinMode(boolean coinMode) {
      this.coinMode = coinMode;
      return this;
   }

   public final NinePalaceView setAmount2(float amount) {
      this.amount = amount;
      return this;
   }

   public final NinePalaceView setCoverResId2(int coverResId) {
      this.coverResId = coverResId;
      return this;
   }

   public final NinePalaceView setRevealListener2(NewScratchView.RevealListener listener) {
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      this.revealListener = listener;
      return this;
   }

   public final void start() {
      // Runs before the list is cleared, so the previous round's views stop animating.
      this.resetPrizes();
      // INVISIBLE instead of GONE lets the grid be laid out while still hidden.
      this.setVisibility(View.INVISIBLE);
      this.mPrizeViews.clear();
      this.setupLastItem();
      this.bindItemIcons();
      ((NewScratchView)this.findCachedView(R.id.scratchView)).setCoverResId(this.coverResId);
      NewScratchView scratchView = (NewScratchView)this.findCachedView(R.id.scratchView);
      ScratchCardIcon rewardIcon = this.mRewardCardIcon;
      Integer rewardResId;
      // mRewardCardIcon is not reset here, so an earlier round's icon remains if this round has no
      // non-coin reward; if none was ever set, a NullPointerException is thrown.
      if (rewardIcon != null) {
         rewardResId = rewardIcon.getResId();
      } else {
         rewardResId = null;
      }

      if (rewardResId == null) {
         Intrinsics.throwNpe();
      }

      scratchView.setRewardResId(rewardResId);
      ((NewScratchView)this.findCachedView(R.id.scratchView)).setAmount(this.amount);
      ((NewScratchView)this.findCachedView(R.id.scratchView)).setRevealListener((NewScratchView.RevealListener)(new ScratchListener3(this)));
      ((NewScratchView)this.findCachedView(R.id.scratchView)).post((Runnable)(new ShowNinePalaceTask(this)));
      ((NewScratchView)this.findCachedView(R.id.scratchView)).resetScratch();
   }

   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         // A missing id stores null, which reads as absent, so it is looked up again on each call.
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * Static bridges that let other classes reach this view's private setter and its fields.
    */
   public static final void accessSetOnIntercept(NinePalaceView view, boolean intercept) {
      view.setOnIntercept(intercept);
   }

   public static final NewScratchView.RevealListener accessRevealListener(NinePalaceView view) {
      return view.revealListener;
   }

   public static final void accessStartPrizeAnimations(NinePalaceView view) {
      view.startPrizeAnimations();
   }
}
