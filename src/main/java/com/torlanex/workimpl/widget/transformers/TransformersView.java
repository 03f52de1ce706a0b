/*
 * Hosts a horizontal list with a custom scrollbar, where a thumb view slides inside a track view
 * in step with the list's scroll position. The constructor inflates the layout into this view and
 * attaches a scroll listener. On each scroll event the listener recomputes the thumb's offset and
 * hides the thumb when all the content fits. checkTabTranslationX repeats the same math for
 * callers that move the list without a scroll event. Getters hand out the list and the indicator
 * views.
 */
package com.torlanex.workimpl.widget.transformers;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jz.workimpl.R;
import com.jz.workimpl.databinding.WorkViewTransformersBinding;

public class TransformersView extends ConstraintLayout {

    private final WorkViewTransformersBinding mViewBinding;

    public TransformersView(Context context) {
        this(context, null);
    }

    public TransformersView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's children directly to this view,
        // and the binding is built from that result.
        mViewBinding = WorkViewTransformersBinding.bind(
                View.inflate(getContext(), R.layout.work_view_transformers, this)
        );
        setScrollBar();
    }

    private void setScrollBar() {
        mViewBinding.rvTransformer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Extent is the visible width, range the full content width, and offset how far
                // the list has scrolled, all in the same units.
                int viewPortWidth = recyclerView.computeHorizontalScrollExtent();
                int hiddenContentWidth = recyclerView.computeHorizontalScrollRange();
                int hasScrollContentWidth = recyclerView.computeHorizontalScrollOffset();

                // Equal extent and range mean everything fits; returning here also keeps the
                // division below from dividing by zero.
                if (viewPortWidth == hiddenContentWidth) {
                    // 无需滑动
                    mViewBinding.viewCheckTab.setVisibility(GONE);
                    return;
                }

                mViewBinding.viewCheckTab.setVisibility(VISIBLE);

                // The thumb can travel the track width minus its own width, so at full scroll its
                // right edge reaches the end of the track.
                int totalRange = mViewBinding.viewTabBg.getWidth() - mViewBinding.viewCheckTab.getWidth();

                // Example: extent 300, range 900 and offset 300 give 300 / 600 = 0.5; with a
                // 100-wide track and a 40-wide thumb, the thumb moves 60 * 0.5 = 30.
                float scrollRatio = (float) hasScrollContentWidth / (hiddenContentWidth - viewPortWidth);


                mViewBinding.viewCheckTab.setTranslationX(totalRange * scrollRatio);
            }

        });
    }

    private void setAnimator(int lastVisibleItemPosition, boolean left) {
        float range = (float) mViewBinding.viewCheckTab.getWidth() / (lastVisibleItemPosition - 1);
        float targetTranslationX;
        if (left) {
            targetTranslationX = -1 * range;
        } else {
            targetTranslationX = range;
        }
        float startTranslationX = mViewBinding.viewCheckTab.getTranslationX();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mViewBinding.viewCheckTab, "translationX", startTranslationX, startTranslationX + targetTranslationX);
        objectAnimator.setDuration(200);
        objectAnimator.start();
    }

    //每页同时显示的数量
    public void setPerPageNum(int count) {
        mViewBinding.rvTransformer.setPerPageNum(count);
    }

    public RecyclerView getRecyclerView() {
        return mViewBinding.rvTransformer;
    }

    /**
     * This and getFlIndicatorTab return the same view.
     */
    public View getIndicatorView() {
        return mViewBinding.flIndicatorTab;
    }

    public View getFlIndicatorTab() {
        return mViewBinding.flIndicatorTab;
    }

    public View getViewTabBg() {
        return mViewBinding.viewTabBg;
    }

    public View getViewCheck() {
        return mViewBinding.viewCheckTab;
    }

    /** Puts the indicator where the list's current scroll position says, e.g. after a scrollToPosition. */
    public void checkTabTranslationX() {
        RecyclerView recyclerView = mViewBinding.rvTransformer;
        int viewPortWidth = recyclerView.computeHorizontalScrollExtent();
        int hiddenContentWidth = recyclerView.computeHorizontalScrollRange();
        // Unlike the scroll listener, this leaves visibility alone and only returns when the
        // content fits.
        if (viewPortWidth == hiddenContentWidth) {
            return;
        }
        int totalRange = mViewBinding.viewTabBg.getWidth() - mViewBinding.viewCheckTab.getWidth();
        float scrollRatio = (float) recyclerView.computeHorizontalScrollOffset() / (hiddenContentWidth - viewPortWidth);
        mViewBinding.viewCheckTab.setTranslationX(totalRange * scrollRatio);
    }

}
