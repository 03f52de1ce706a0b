/*
 * Turns the item_msg_text_new layout into a set of typed view references. The inflate methods
 * build the view tree and pass its root to bind. bind looks up 24 required child views by id and
 * hands them, together with the root, to the private constructor. A view that was already inflated
 * from the same layout can go straight to bind. Every reference is final and set once, so a
 * binding stays tied to the tree it was built from. If any required id is absent, bind throws
 * rather than returning a binding with gaps.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.jlongg.R;
import com.torlanex.jongg.widget.RoundeImageHashCodeTextLayout;
import com.jz.scaffold.jgjui.layout.JGJUILinearLayout;
import com.jz.scaffold.jgjui.layout.JGJUITextView;

/**
 * 聊天文字布局
 */
public final class ItemMsgTextNewBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; typed as RelativeLayout because bind casts
     * the root to that type before constructing.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout clImgHeadLeft;

    @NonNull
    public final ConstraintLayout clImgHeadRight;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final JGJUILinearLayout flRisk;

    @NonNull
    public final RoundeImageHashCodeTextLayout imgHeadLeft;

    @NonNull
    public final RoundeImageHashCodeTextLayout imgHeadRight;

    @NonNull
    public final ImageButton imgSendfail;

    @NonNull
    public final RelativeLayout layoutLeft;

    @NonNull
    public final RelativeLayout layoutRight;

    @NonNull
    public final LinearLayout linRightSwork;

    @NonNull
    public final LinearLayout messageLinear;

    @NonNull
    public final LinearLayout reaRight;

    @NonNull
    public final RelativeLayout rlDate;

    @NonNull
    public final ImageView spinner;

    @NonNull
    public final JGJUITextView tvCertificationLeft;

    @NonNull
    public final JGJUITextView tvCertificationRight;

    @NonNull
    public final TextView tvDateRight;

    @NonNull
    public final AppCompatTextView tvRisk;

    @NonNull
    public final AppCompatTextView tvRiskTitle;

    @NonNull
    public final TextView tvTextLeft;

    @NonNull
    public final TextView tvTextLookJob;

    @NonNull
    public final TextView tvTextRight;

    @NonNull
    public final TextView tvUnreadRight;

    @NonNull
    public final TextView tvUsernameLeft;

    /**
     * Private, so the only way to get an instance is through bind after all 24 lookups have
     * succeeded; each argument is stored unchanged in the field of the same name.
     */
    private ItemMsgTextNewBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clImgHeadLeft, @NonNull ConstraintLayout clImgHeadRight,
            @NonNull RelativeLayout contentLayout, @NonNull JGJUILinearLayout flRisk,
            @NonNull RoundeImageHashCodeTextLayout imgHeadLeft,
            @NonNull RoundeImageHashCodeTextLayout imgHeadRight, @NonNull ImageButton imgSendfail,
            @NonNull RelativeLayout layoutLeft, @NonNull RelativeLayout layoutRight,
            @NonNull LinearLayout linRightSwork, @NonNull LinearLayout messageLinear,
            @NonNull LinearLayout reaRight, @NonNull RelativeLayout rlDate,
            @NonNull ImageView spinner, @NonNull JGJUITextView tvCertificationLeft,
            @NonNull JGJUITextView tvCertificationRight, @NonNull TextView tvDateRight,
            @NonNull AppCompatTextView tvRisk, @NonNull AppCompatTextView tvRiskTitle,
            @NonNull TextView tvTextLeft, @NonNull TextView tvTextLookJob,
            @NonNull TextView tvTextRight, @NonNull TextView tvUnreadRight,
            @NonNull TextView tvUsernameLeft) {
        this.rootView = rootView;
        this.clImgHeadLeft = clImgHeadLeft;
        this.clImgHeadRight = clImgHeadRight;
        this.contentLayout = contentLayout;
        this.flRisk = flRisk;
        this.imgHeadLeft = imgHeadLeft;
        this.imgHeadRight = imgHeadRight;
        this.imgSendfail = imgSendfail;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.linRightSwork = linRightSwork;
        this.messageLinear = messageLinear;
        this.reaRight = reaRight;
        this.rlDate = rlDate;
        this.spinner = spinner;
        this.tvCertificationLeft = tvCertificationLeft;
        this.tvCertificationRight = tvCertificationRight;
        this.tvDateRight = tvDateRight;
        this.tvRisk = tvRisk;
        this.tvRiskTitle = tvRiskTitle;
        this.tvTextLeft = tvTextLeft;
        this.tvTextLookJob = tvTextLookJob;
        this.tvTextRight = tvTextRight;
        this.tvUnreadRight = tvUnreadRight;
        this.tvUsernameLeft = tvUsernameLeft;
    }

    /**
     * Returns exactly the view that was passed to bind, which is the top of the inflated tree and
     * the one to add to a container.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so LayoutInflater builds no LayoutParams from the layout's root
     * attributes; whoever later adds the root to a container must supply them.
     */
    @NonNull
    public static ItemMsgTextNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMsgTextNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutInflater is always told not to attach, so it returns the layout's own root rather
        // than the parent. The parent, when given, is still used to create LayoutParams for that
        // root.
        View root = inflater.inflate(R.layout.item_msg_text_new, parent, false);
        // Attaching is done by hand here; with attachToParent true the parent must be non-null,
        // otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a required view is missing the root is
        // already inside parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Resolves each child by id in a fixed order and builds the binding only if every one is
     * found; the first missing id in that order is the one reported.
     */
    @NonNull
    public static ItemMsgTextNewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Labeled block used as a single exit: any failed lookup breaks out with id still holding
        // the id that failed. Only full success reaches the return inside the block, so the code
        // after it runs only for a missing view.
        missingId: {
            id = R.id.cl_img_head_left;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has the id. The result is cast to the declared local type on assignment, so a view
            // of another class under this id throws ClassCastException here instead of returning
            // null.
            ConstraintLayout clImgHeadLeft = ViewBindings.findChildViewById(rootView, id);
            if (clImgHeadLeft == null) {
                break missingId;
            }

            id = R.id.cl_img_head_right;
            ConstraintLayout clImgHeadRight = ViewBindings.findChildViewById(rootView, id);
            if (clImgHeadRight == null) {
                break missingId;
            }

            id = R.id.content_layout;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.fl_risk;
            JGJUILinearLayout flRisk = ViewBindings.findChildViewById(rootView, id);
            if (flRisk == null) {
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

            id = R.id.img_sendfail;
            ImageButton imgSendfail = ViewBindings.findChildViewById(rootView, id);
            if (imgSendfail == null) {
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

            id = R.id.lin_right_swork;
            LinearLayout linRightSwork = ViewBindings.findChildViewById(rootView, id);
            if (linRightSwork == null) {
                break missingId;
            }

            id = R.id.message_linear;
            LinearLayout messageLinear = ViewBindings.findChildViewById(rootView, id);
            if (messageLinear == null) {
                break missingId;
            }

            id = R.id.rea_right;
            LinearLayout reaRight = ViewBindings.findChildViewById(rootView, id);
            if (reaRight == null) {
                break missingId;
            }

            id = R.id.rl_date;
            RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
            if (rlDate == null) {
                break missingId;
            }

            id = R.id.spinner;
            ImageView spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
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

            id = R.id.tv_date_right;
            TextView tvDateRight = ViewBindings.findChildViewById(rootView, id);
            if (tvDateRight == null) {
                break missingId;
            }

            id = R.id.tv_risk;
            AppCompatTextView tvRisk = ViewBindings.findChildViewById(rootView, id);
            if (tvRisk == null) {
                break missingId;
            }

            id = R.id.tv_risk_title;
            AppCompatTextView tvRiskTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRiskTitle == null) {
                break missingId;
            }

            id = R.id.tv_text_left;
            TextView tvTextLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvTextLeft == null) {
                break missingId;
            }

            id = R.id.tv_text_look_job;
            TextView tvTextLookJob = ViewBindings.findChildViewById(rootView, id);
            if (tvTextLookJob == null) {
                break missingId;
            }

            id = R.id.tv_text_right;
            TextView tvTextRight = ViewBindings.findChildViewById(rootView, id);
            if (tvTextRight == null) {
                break missingId;
            }

            id = R.id.tv_unread_right;
            TextView tvUnreadRight = ViewBindings.findChildViewById(rootView, id);
            if (tvUnreadRight == null) {
                break missingId;
            }

            id = R.id.tv_username_left;
            TextView tvUsernameLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvUsernameLeft == null) {
                break missingId;
            }

            // The root itself is cast to RelativeLayout; a root of any other class throws
            // ClassCastException at this point, after all child lookups have passed.
            return new ItemMsgTextNewBinding((RelativeLayout) rootView, clImgHeadLeft,
                    clImgHeadRight, contentLayout, flRisk, imgHeadLeft, imgHeadRight, imgSendfail,
                    layoutLeft, layoutRight, linRightSwork, messageLinear, reaRight, rlDate,
                    spinner, tvCertificationLeft, tvCertificationRight, tvDateRight, tvRisk,
                    tvRiskTitle, tvTextLeft, tvTextLookJob, tvTextRight, tvUnreadRight,
                    tvUsernameLeft);
        }
        // Turns the numeric id into its full resource name. Example: if every view up to
        // tv_date_right is found but tv_risk is not, the loop breaks at the 18th lookup with id =
        // R.id.tv_risk, and the message ends with "id/tv_risk" after the package prefix.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing loudly means a caller never receives a binding with a null field, which the
        // @NonNull fields promise against.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
