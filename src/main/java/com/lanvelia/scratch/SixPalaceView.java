/*
 * Shows a scratch card over a grid of six prize tiles and plays a win animation once the cover is
 * scratched off. configure stores the cover URL, icons, size and gold flag. When the view is
 * sized, the cover bitmap loads into the ScratchView, and then the tiles are filled: reward icons
 * are marked and kept in mPrizeViews, and the others are grayed. Scratch progress forwards to an
 * outside listener and uncovers the whole cover. The resulting reveal starts the prize shake, and
 * the first prize animation's first repeat sends the outside onRevealed.
 */
package com.lanvelia.scratch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.data.ScratchCardIcon;
import com.lanvelia.global.glide.ImageLoader;
import com.lanvelia.global.glide.ImageOptions;
import com.lanvelia.global.util.EliudLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class SixPalaceView extends FrameLayout {
    /**
     * Maps view ids to views found by _$_findCachedViewById; it is created on first lookup.
     */
    public HashMap _$_findViewCache;
    public boolean isGold;
    public boolean isRepeat;
    /**
     * When true, onInterceptTouchEvent takes every touch away from the children, the scratch
     * surface included.
     */
    public boolean onIntercept;
    public int size;
    /**
     * Used as the log tag for EliudLog calls.
     */
    public final String tag;
    public String coverUrl;
    /**
     * The six tile parents, six images and the icons share indexes, so index i of each list is the
     * same tile.
     */
    public List<View> mItemParents;
    public List<ImageView> mItemImages;
    public List<ScratchCardIcon> mItemIcons;
    /**
     * Holds only the images whose icon has a reward, in tile order; it is rebuilt by each
     * populateItems call.
     */
    public List<ImageView> mPrizeViews;
    public ScratchView.RevealListener mScratchRevealListener;

    public SixPalaceView(Context context) {
        this(context, null);
    }

    public SixPalaceView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SixPalaceView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.tag = "SixPalaceView";
        this.mItemParents = new ArrayList();
        this.mItemImages = new ArrayList();
        this.mItemIcons = new ArrayList();
        this.mPrizeViews = new ArrayList();
        // The layout is attached to this view here, so the child ids are only found once
        // onFinishInflate runs.
        LayoutInflater.from(context).inflate(R.layout.layout_six_palace, this, true);
    }

    public final String getTAG() {
        return this.tag;
    }

    public final List<View> getMItemParents() {
        return this.mItemParents;
    }

    public final void setMItemParents(List<View> itemParents) {
        this.mItemParents = itemParents;
    }

    public final List<ImageView> getMItemImages() {
        return this.mItemImages;
    }

    public final void setMItemImages(List<ImageView> itemImages) {
        this.mItemImages = itemImages;
    }

    public final List<ScratchCardIcon> getMItemIcons() {
        return this.mItemIcons;
    }

    public final void setMItemIcons(List<ScratchCardIcon> itemIcons) {
        this.mItemIcons = itemIcons;
    }

    public final List<ImageView> getMPrizeViews() {
        return this.mPrizeViews;
    }

    public final void setMPrizeViews(List<ImageView> prizeViews) {
        this.mPrizeViews = prizeViews;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Tiles are added in order 1 to 6, so tile number n sits at list index n-1.
        this.mItemParents.add((LinearLayout) _$_findCachedViewById(R.id.imageLayout1));
        this.mItemParents.add((LinearLayout) _$_findCachedViewById(R.id.imageLayout2));
        this.mItemParents.add((LinearLayout) _$_findCachedViewById(R.id.imageLayout3));
        this.mItemParents.add((LinearLayout) _$_findCachedViewById(R.id.imageLayout4));
        this.mItemParents.add((LinearLayout) _$_findCachedViewById(R.id.imageLayout5));
        this.mItemParents.add((LinearLayout) _$_findCachedViewById(R.id.imageLayout6));
        this.mItemImages.add((ImageView) _$_findCachedViewById(R.id.image1));
        this.mItemImages.add((ImageView) _$_findCachedViewById(R.id.image2));
        this.mItemImages.add((ImageView) _$_findCachedViewById(R.id.image3));
        this.mItemImages.add((ImageView) _$_findCachedViewById(R.id.image4));
        this.mItemImages.add((ImageView) _$_findCachedViewById(R.id.image5));
        this.mItemImages.add((ImageView) _$_findCachedViewById(R.id.image6));
        ((ScratchView) _$_findCachedViewById(R.id.scratchView)).setRevealListener(new ScratchView.RevealListener() {
            @Override
            public void onScratchStart(ScratchView scratchView) {
                ScratchView.RevealListener revealListener = SixPalaceView.this.getMScratchRevealListener();
                if (revealListener != null) {
                    revealListener.onScratchStart(scratchView);
                }
            }

            @Override
            public void onRevealed(ScratchView scratchView) {
                // The outside listener is not called here; its onRevealed comes later from
                // startShakeAnimation.
                EliudLog.i(SixPalaceView.this.getTAG(), "onRevealed");
                SixPalaceView.this.animatePrizes();
            }

            @Override
            public void onProgress(ScratchView scratchView, float percent) {
                ScratchView.RevealListener revealListener = SixPalaceView.this.getMScratchRevealListener();
                if (revealListener != null) {
                    revealListener.onProgress(scratchView, percent);
                }
                // Any scratch progress uncovers the whole card
                if (scratchView != null) {
                    scratchView.revealAll();
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // If onIntercept is false, the decision falls back to FrameLayout.
        return this.onIntercept || super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cover is only fetched from this callback, so configure must set coverUrl before the
        // view gets its size; a null URL leaves the card without a cover or tiles.
        String url = this.coverUrl;
        if (url != null) {
            ImageLoader.get().load(getContext(), url, 400, 200, new ImageLoader.ILoaderImageListener() {
                @Override
                public void onLoadBitmapReady(Bitmap bitmap) {
                    // Tiles are filled only when setCoverBitmap returns true, and size and the
                    // gold flag are passed to the ScratchView first; a failed load does nothing.
                    if (((ScratchView) SixPalaceView.this._$_findCachedViewById(R.id.scratchView)).setCoverBitmap(bitmap)) {
                        ((ScratchView) SixPalaceView.this._$_findCachedViewById(R.id.scratchView))
                                .setSize(SixPalaceView.this.size);
                        ((ScratchView) SixPalaceView.this._$_findCachedViewById(R.id.scratchView))
                                .setIsGold(SixPalaceView.this.isGold);
                        SixPalaceView.this.populateItems();
                    }
                }

                @Override
                public void onLoadBitmapFail() {
                }
            });
        }
    }

    public final void configure(String coverUrl, List<ScratchCardIcon> icons, int size, boolean isGold) {
        this.coverUrl = coverUrl;
        this.size = size;
        this.isGold = isGold;
        // The list is cleared and refilled rather than replaced, so outside references to
        // mItemIcons stay valid.
        this.mItemIcons.clear();
        this.mItemIcons.addAll(icons);
    }

    public final void populateItems() {
        this.mPrizeViews.clear();
        int iconCount = this.mItemIcons.size();
        // Icons are matched by index to the six images, so at most six icons fit; more would make
        // get(i) throw. Tiles past the icon count keep whatever they showed before.
        for (int i = 0; i < iconCount; i++) {
            loadImage(this.mItemImages.get(i), this.mItemIcons.get(i).getUrl());
            if (this.mItemIcons.get(i).getReward()) {
                this.mPrizeViews.add(this.mItemImages.get(i));
                // The parent is marked selected so that its state-based drawable can show a
                // winning tile.
                this.mItemParents.get(i).setSelected(true);
            } else {
                setGrayView(this.mItemImages.get(i));
            }
        }
    }

    public final void loadImage(ImageView imageView, String url) {
        // A null URL loads nothing, and the image keeps its current content.
        if (url != null) {
            ImageOptions imageOptions = new ImageOptions();
            imageOptions.url = url;
            // The suffix check is case-sensitive, so ".gif" gives type 1 and ".GIF" gives type 0.
            if (url.endsWith(".gif")) {
                imageOptions.type = 1;
            } else {
                imageOptions.type = 0;
            }
            ImageLoader.get().load(getContext(), imageView, imageOptions);
        }
    }

    private final void setGrayView(ImageView imageView) {
        ColorMatrix colorMatrix = new ColorMatrix();
        // A saturation of 0 removes all color, so non-reward icons are drawn in grayscale.
        colorMatrix.setSaturation(0.0f);
        imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    public final void startShakeAnimation(ImageView imageView, boolean isFirst) {
        AnimationSet animationSet = new AnimationSet(true);
        // Type 1 is RELATIVE_TO_SELF, so the image moves from 10% of its own height below its spot
        // to 10% above it.
        Animation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.1f, 1, -0.1f);
        // The image grows from 1.0 to 1.1 times its size around its center, because the pivot sits
        // at 0.5 of its own width and height.
        Animation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, 1, 0.5f, 1, 0.5f);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setDuration(600L);
        // Mode 2 is REVERSE, so each repeat plays back the other way and the tile bobs instead of
        // jumping back.
        translateAnimation.setRepeatMode(2);
        translateAnimation.setRepeatCount(4);
        scaleAnimation.setRepeatMode(2);
        scaleAnimation.setRepeatCount(4);
        animationSet.setInterpolator(new OvershootInterpolator(3.0f));
        if (isFirst) {
            // The first prize's animation reports the reveal, only once
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationRepeat(Animation animation) {
                    // The isRepeat flag stops later repeats, and later animatePrizes calls, from
                    // sending onRevealed again until setRepeat(false) is called.
                    if (!SixPalaceView.this.isRepeat()) {
                        SixPalaceView.this.setRepeat(true);
                        ScratchView.RevealListener revealListener = SixPalaceView.this.getMScratchRevealListener();
                        if (revealListener != null) {
                            revealListener.onRevealed((ScratchView) SixPalaceView.this._$_findCachedViewById(R.id.scratchView));
                        }
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
        }
        imageView.startAnimation(animationSet);
    }

    public final void animatePrizes() {
        // Only the first prize gets isFirst=true. With no reward icons nothing animates, and the
        // outside listener gets no onRevealed.
        int i = 0;
        Iterator it = this.mPrizeViews.iterator();
        while (it.hasNext()) {
            startShakeAnimation((ImageView) it.next(), i == 0);
            i++;
        }
    }

    public final ScratchView.RevealListener getMScratchRevealListener() {
        return this.mScratchRevealListener;
    }

    public final void setMScratchRevealListener(ScratchView.RevealListener revealListener) {
        this.mScratchRevealListener = revealListener;
    }

    public final void setOnIntercept(boolean onIntercept) {
        this.onIntercept = onIntercept;
    }

    public final boolean isRepeat() {
        return this.isRepeat;
    }

    public final void setRepeat(boolean repeat) {
        this.isRepeat = repeat;
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // A view that is missing is stored as null and looked up again on the next call, because a
        // null entry counts as a cache miss.
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
