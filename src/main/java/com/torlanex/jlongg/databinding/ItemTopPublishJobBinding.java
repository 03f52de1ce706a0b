/*
 * Gives typed access to the views of the item_top_publish_job resource. The inflate overloads
 * build the tree and pass its root to bind. bind finds eleven child views by id, reuses the root
 * itself as the root field, and hands everything to the private constructor. bind can also be
 * called directly on a tree inflated elsewhere.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.jlongg.R;

/**
 * Bind置顶岗位布局.
 **/
public final class ItemTopPublishJobBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSticky;

    @NonNull
    public final ImageView ivStickyFinish;

    /**
     * Same object as rootView. It is set from the cast in bind rather than by an id lookup, so it
     * and getRoot() always refer to one view.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvJobAddress;

    @NonNull
    public final TextView tvJobIntroduction;

    @NonNull
    public final TextView tvJobRole;

    @NonNull
    public final TextView tvRecruitCount;

    @NonNull
    public final TextView tvRecruitRange;

    @NonNull
    public final TextView tvRecruitRangeContent;

    @NonNull
    public final TextView tvRecruitTime;

    @NonNull
    public final TextView tvRecruitTitle;

    @NonNull
    public final View viewContentBg;

    /**
     * Private. It only stores what bind resolved, so rootView and root arrive as the same
     * reference.
     */
    private ItemTopPublishJobBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSticky,
            @NonNull ImageView ivStickyFinish, @NonNull ConstraintLayout root,
            @NonNull TextView tvJobAddress, @NonNull TextView tvJobIntroduction,
            @NonNull TextView tvJobRole, @NonNull TextView tvRecruitCount,
            @NonNull TextView tvRecruitRange, @NonNull TextView tvRecruitRangeContent,
            @NonNull TextView tvRecruitTime, @NonNull TextView tvRecruitTitle,
            @NonNull View viewContentBg) {
        this.rootView = rootView;
        this.ivSticky = ivSticky;
        this.ivStickyFinish = ivStickyFinish;
        this.root = root;
        this.tvJobAddress = tvJobAddress;
        this.tvJobIntroduction = tvJobIntroduction;
        this.tvJobRole = tvJobRole;
        this.tvRecruitCount = tvRecruitCount;
        this.tvRecruitRange = tvRecruitRange;
        this.tvRecruitRangeContent = tvRecruitRangeContent;
        this.tvRecruitTime = tvRecruitTime;
        this.tvRecruitTitle = tvRecruitTitle;
        this.viewContentBg = viewContentBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopPublishJobBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopPublishJobBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout params. Attaching happens through addView, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_top_publish_job, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds the new item root rather than parent, so getRoot() is the item's ConstraintLayout.
        return bind(root);
    }

    @NonNull
    public static ItemTopPublishJobBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is assigned before each lookup, so on a break it names the first absent view. For
        // example, a missing iv_sticky_finish stops after two lookups with id set to
        // R.id.iv_sticky_finish.
        missingId:
        {
            id = R.id.iv_sticky;
            ImageView ivSticky = ViewBindings.findChildViewById(rootView, id);
            if (ivSticky == null) {
                break missingId;
            }

            id = R.id.iv_sticky_finish;
            ImageView ivStickyFinish = ViewBindings.findChildViewById(rootView, id);
            if (ivStickyFinish == null) {
                break missingId;
            }

            // The cast sits between lookups. A root that is not a ConstraintLayout throws
            // ClassCastException only after iv_sticky and iv_sticky_finish were found; if either
            // was missing, the missing-view error is thrown first.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tv_job_address;
            TextView tvJobAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvJobAddress == null) {
                break missingId;
            }

            id = R.id.tv_job_introduction;
            TextView tvJobIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (tvJobIntroduction == null) {
                break missingId;
            }

            id = R.id.tv_job_role;
            TextView tvJobRole = ViewBindings.findChildViewById(rootView, id);
            if (tvJobRole == null) {
                break missingId;
            }

            id = R.id.tv_recruit_count;
            TextView tvRecruitCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRecruitCount == null) {
                break missingId;
            }

            id = R.id.tv_recruit_range;
            TextView tvRecruitRange = ViewBindings.findChildViewById(rootView, id);
            if (tvRecruitRange == null) {
                break missingId;
            }

            id = R.id.tv_recruit_range_content;
            TextView tvRecruitRangeContent = ViewBindings.findChildViewById(rootView, id);
            if (tvRecruitRangeContent == null) {
                break missingId;
            }

            id = R.id.tv_recruit_time;
            TextView tvRecruitTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRecruitTime == null) {
                break missingId;
            }

            id = R.id.tv_recruit_title;
            TextView tvRecruitTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecruitTitle == null) {
                break missingId;
            }

            id = R.id.view_content_bg;
            View viewContentBg = ViewBindings.findChildViewById(rootView, id);
            if (viewContentBg == null) {
                break missingId;
            }

            // This cast repeats the one above on the same object, so it cannot fail once that one
            // has passed.
            return new ItemTopPublishJobBinding((ConstraintLayout) rootView, ivSticky, ivStickyFinish,
                    root, tvJobAddress, tvJobIntroduction, tvJobRole, tvRecruitCount, tvRecruitRange,
                    tvRecruitRangeContent, tvRecruitTime, tvRecruitTitle, viewContentBg);
        }
        // Resolves the numeric id to its resource name for the message. A NullPointerException is
        // thrown instead of returning a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
