/*
 * Holds typed references to the views of the item_show_wechat_layout resource so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds all 22 child views by id in a fixed order and only then calls the private
 * constructor. A caller that already has an inflated tree can call bind directly. Every field is
 * final and set once, so a binding stays tied to the one view tree it was built from.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.jlongg.R;
import com.torlanex.jongg.widget.RoundeImageHashCodeTextLayout;
import com.jz.scaffold.jgjui.layout.JGJUITextView;

/**
 * Bind微信展示布局.
 **/
public final class ItemShowWechatLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated tree, exposed only through getRoot. bind casts it to RelativeLayout, so
     * the layout's top element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Left and right variants of the head, layout, send, certification and content views are
     * separate fields with separate ids. bind fails if either side is absent, so both must stay in
     * the layout.
     */
    @NonNull
    public final ConstraintLayout clImgHeadLeft;

    @NonNull
    public final ConstraintLayout clImgHeadRight;

    @NonNull
    public final RoundeImageHashCodeTextLayout imgHeadLeft;

    @NonNull
    public final RoundeImageHashCodeTextLayout imgHeadRight;

    @NonNull
    public final AppCompatImageView ivRightWechat;

    @NonNull
    public final AppCompatImageView ivWechat;

    @NonNull
    public final RelativeLayout layoutLeft;

    @NonNull
    public final RelativeLayout layoutRight;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final ConstraintLayout sendLeft;

    @NonNull
    public final ConstraintLayout sendRight;

    @NonNull
    public final JGJUITextView tvCertificationLeft;

    @NonNull
    public final JGJUITextView tvCertificationRight;

    @NonNull
    public final AppCompatTextView tvCopyWechat;

    @NonNull
    public final AppCompatTextView tvReadState;

    @NonNull
    public final AppCompatTextView tvRightWechatContent;

    @NonNull
    public final AppCompatTextView tvRightWechatTitle;

    @NonNull
    public final AppCompatTextView tvTime;

    /**
     * Declared as a plain TextView, not AppCompatTextView, and it has no right-hand counterpart.
     * The assignment in bind throws ClassCastException if the view at tv_username_left is not a
     * TextView.
     */
    @NonNull
    public final TextView tvUsernameLeft;

    @NonNull
    public final AppCompatTextView tvWechatContent;

    @NonNull
    public final AppCompatTextView tvWechatTitle;

    /**
     * Typed only as View, so any view class at view_line satisfies bind.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. It just stores
     * the references and does no checks of its own.
     */
    private ItemShowWechatLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clImgHeadLeft, @NonNull ConstraintLayout clImgHeadRight,
            @NonNull RoundeImageHashCodeTextLayout imgHeadLeft,
            @NonNull RoundeImageHashCodeTextLayout imgHeadRight,
            @NonNull AppCompatImageView ivRightWechat, @NonNull AppCompatImageView ivWechat,
            @NonNull RelativeLayout layoutLeft, @NonNull RelativeLayout layoutRight,
            @NonNull LinearLayout llTime, @NonNull ConstraintLayout sendLeft,
            @NonNull ConstraintLayout sendRight, @NonNull JGJUITextView tvCertificationLeft,
            @NonNull JGJUITextView tvCertificationRight, @NonNull AppCompatTextView tvCopyWechat,
            @NonNull AppCompatTextView tvReadState,
            @NonNull AppCompatTextView tvRightWechatContent,
            @NonNull AppCompatTextView tvRightWechatTitle, @NonNull AppCompatTextView tvTime,
            @NonNull TextView tvUsernameLeft, @NonNull AppCompatTextView tvWechatContent,
            @NonNull AppCompatTextView tvWechatTitle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.clImgHeadLeft = clImgHeadLeft;
        this.clImgHeadRight = clImgHeadRight;
        this.imgHeadLeft = imgHeadLeft;
        this.imgHeadRight = imgHeadRight;
        this.ivRightWechat = ivRightWechat;
        this.ivWechat = ivWechat;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.llTime = llTime;
        this.sendLeft = sendLeft;
        this.sendRight = sendRight;
        this.tvCertificationLeft = tvCertificationLeft;
        this.tvCertificationRight = tvCertificationRight;
        this.tvCopyWechat = tvCopyWechat;
        this.tvReadState = tvReadState;
        this.tvRightWechatContent = tvRightWechatContent;
        this.tvRightWechatTitle = tvRightWechatTitle;
        this.tvTime = tvTime;
        this.tvUsernameLeft = tvUsernameLeft;
        this.tvWechatContent = tvWechatContent;
        this.tvWechatTitle = tvWechatTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind received, not a new view.
        return rootView;
    }

    @NonNull
    public static ItemShowWechatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached. The caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShowWechatLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent but always false, so the inflater can use parent to build the root's
        // layout params without attaching it. Attaching is done by addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_show_wechat_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds the inflated item root, not parent, so getRoot() returns this item's
        // RelativeLayout even after it has been attached.
        return bind(root);
    }

    @NonNull
    public static ItemShowWechatLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup first writes its resource id into id and then breaks out of this block on a
        // null result, so after the block id holds the first missing view's id. For example, if
        // tv_read_state is absent, the fourteen lookups before it succeed, id is
        // R.id.tv_read_state, and the later lookups never run.
        missingId:
        {
            id = R.id.cl_img_head_left;
            // findChildViewById searches the views below rootView, so an id placed on rootView
            // itself would not be found here.
            ConstraintLayout clImgHeadLeft = ViewBindings.findChildViewById(rootView, id);
            if (clImgHeadLeft == null) {
                break missingId;
            }

            id = R.id.cl_img_head_right;
            ConstraintLayout clImgHeadRight = ViewBindings.findChildViewById(rootView, id);
            if (clImgHeadRight == null) {
                break missingId;
            }

            id = R.id.img_head_left;
            RoundeImageHashCodeTextLayout imgHeadLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgHeadLeft == null) {
                break missingId;
            }

            id = R.id.img_head_right;
            RoundeImageHashCodeTextLayout imgHeadRight = ViewBindings.findChildViewById(rootView, id);
            if (imgHeadRight == null) {
                break missingId;
            }

            id = R.id.iv_right_wechat;
            AppCompatImageView ivRightWechat = ViewBindings.findChildViewById(rootView, id);
            if (ivRightWechat == null) {
                break missingId;
            }

            id = R.id.iv_wechat;
            AppCompatImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
            if (ivWechat == null) {
                break missingId;
            }

            id = R.id.layout_left;
            RelativeLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
            if (layoutLeft == null) {
                break missingId;
            }

            id = R.id.layout_right;
            RelativeLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
            if (layoutRight == null) {
                break missingId;
            }

            id = R.id.ll_time;
            LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.send_left;
            ConstraintLayout sendLeft = ViewBindings.findChildViewById(rootView, id);
            if (sendLeft == null) {
                break missingId;
            }

            id = R.id.send_right;
            ConstraintLayout sendRight = ViewBindings.findChildViewById(rootView, id);
            if (sendRight == null) {
                break missingId;
            }

            id = R.id.tv_certification_left;
            JGJUITextView tvCertificationLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvCertificationLeft == null) {
                break missingId;
            }

            id = R.id.tv_certification_right;
            JGJUITextView tvCertificationRight = ViewBindings.findChildViewById(rootView, id);
            if (tvCertificationRight == null) {
                break missingId;
            }

            id = R.id.tv_copy_wechat;
            AppCompatTextView tvCopyWechat = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyWechat == null) {
                break missingId;
            }

            id = R.id.tv_read_state;
            AppCompatTextView tvReadState = ViewBindings.findChildViewById(rootView, id);
            if (tvReadState == null) {
                break missingId;
            }

            id = R.id.tv_right_wechat_content;
            AppCompatTextView tvRightWechatContent = ViewBindings.findChildViewById(rootView, id);
            if (tvRightWechatContent == null) {
                break missingId;
            }

            id = R.id.tv_right_wechat_title;
            AppCompatTextView tvRightWechatTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRightWechatTitle == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_username_left;
            TextView tvUsernameLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvUsernameLeft == null) {
                break missingId;
            }

            id = R.id.tv_wechat_content;
            AppCompatTextView tvWechatContent = ViewBindings.findChildViewById(rootView, id);
            if (tvWechatContent == null) {
                break missingId;
            }

            id = R.id.tv_wechat_title;
            AppCompatTextView tvWechatTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWechatTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // This cast runs only after all 22 lookups pass. If the layout's top element is not a
            // RelativeLayout, it throws ClassCastException rather than the missing-view error
            // below.
            return new ItemShowWechatLayoutBinding((RelativeLayout) rootView, clImgHeadLeft,
                    clImgHeadRight, imgHeadLeft, imgHeadRight, ivRightWechat, ivWechat, layoutLeft,
                    layoutRight, llTime, sendLeft, sendRight, tvCertificationLeft,
                    tvCertificationRight, tvCopyWechat, tvReadState, tvRightWechatContent,
                    tvRightWechatTitle, tvTime, tvUsernameLeft, tvWechatContent, tvWechatTitle,
                    viewLine);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message
        // names the view. The local can reuse the block label's name because Java keeps labels and
        // variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends in a NullPointerException, so callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
