/*
 * Turns the item_record_account_head layout into typed references. The inflate methods build the
 * tree and pass its root to bind, which resolves nine required children by id in a fixed order and
 * hands them to the private constructor. One child, ad_layout, is an included layout and is
 * wrapped in its own nested ItemAdFindWorkBinding. A missing id makes bind throw rather than
 * return a partial binding.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.widget.monthlyWorkBriefInfo.MonthlyWorkBriefInfoView;
import com.torlanex.jlongg.account.widget.monthlyWorkProInfo.MonthlyWorkProInfoView;
import com.torlanex.jongg.widget.DrawableTextView;
import com.torlanex.jongg.widget.LineGridView;
import com.jz.ad.banner.BannerAdContainer;
import com.jz.bookkeepingimpl.monthlycalendar.MonthlyCalendarViewContainer;
import com.jz.scaffold.banner.common.CommonBannerViewContainer;

/**
 * 记账的头部布局
 */
public final class ItemRecordAccountHeadBinding implements ViewBinding {
    /**
     * Returned by getRoot; typed as FrameLayout because bind casts the root to that type.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds a nested binding rather than a View, so the included layout's views are reached
     * through this object and its own getRoot gives the included view.
     */
    @NonNull
    public final ItemAdFindWorkBinding adLayout;

    @NonNull
    public final BannerAdContainer flAdContainer;

    @NonNull
    public final ImageView imgGridGuide;

    @NonNull
    public final MonthlyWorkBriefInfoView layoutMonthWork;

    @NonNull
    public final MonthlyWorkProInfoView layoutProchange;

    @NonNull
    public final LineGridView navigationGridview;

    @NonNull
    public final CommonBannerViewContainer recordBanner;

    @NonNull
    public final DrawableTextView txtGridGuide;

    @NonNull
    public final MonthlyCalendarViewContainer viewMonthlyCalendarContainer;

    private ItemRecordAccountHeadBinding(@NonNull FrameLayout rootView,
            @NonNull ItemAdFindWorkBinding adLayout, @NonNull BannerAdContainer flAdContainer,
            @NonNull ImageView imgGridGuide, @NonNull MonthlyWorkBriefInfoView layoutMonthWork,
            @NonNull MonthlyWorkProInfoView layoutProchange,
            @NonNull LineGridView navigationGridview, @NonNull CommonBannerViewContainer recordBanner,
            @NonNull DrawableTextView txtGridGuide,
            @NonNull MonthlyCalendarViewContainer viewMonthlyCalendarContainer) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.flAdContainer = flAdContainer;
        this.imgGridGuide = imgGridGuide;
        this.layoutMonthWork = layoutMonthWork;
        this.layoutProchange = layoutProchange;
        this.navigationGridview = navigationGridview;
        this.recordBanner = recordBanner;
        this.txtGridGuide = txtGridGuide;
        this.viewMonthlyCalendarContainer = viewMonthlyCalendarContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecordAccountHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecordAccountHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to LayoutInflater; the parent only supplies LayoutParams for
        // the root, and adding it happens below.
        View root = inflater.inflate(R.layout.item_record_account_head, parent, false);
        // With attachToParent true a null parent makes addView throw a NullPointerException, and
        // the root is added before bind checks for missing views.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecordAccountHeadBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Same single-exit pattern: id is set before each lookup so the code after the block knows
        // which one failed.
        missingId: {
            id = R.id.ad_layout;
            View adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }
            // The found view is handed to ItemAdFindWorkBinding.bind right away, so whatever that
            // call does with the included layout happens before the other eight lookups below are
            // made.
            ItemAdFindWorkBinding binding_adLayout = ItemAdFindWorkBinding.bind(adLayout);

            id = R.id.fl_ad_container;
            BannerAdContainer flAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (flAdContainer == null) {
                break missingId;
            }

            id = R.id.img_grid_guide;
            ImageView imgGridGuide = ViewBindings.findChildViewById(rootView, id);
            if (imgGridGuide == null) {
                break missingId;
            }

            id = R.id.layout_month_work;
            MonthlyWorkBriefInfoView layoutMonthWork = ViewBindings.findChildViewById(rootView, id);
            if (layoutMonthWork == null) {
                break missingId;
            }

            id = R.id.layout_prochange;
            MonthlyWorkProInfoView layoutProchange = ViewBindings.findChildViewById(rootView, id);
            if (layoutProchange == null) {
                break missingId;
            }

            id = R.id.navigation_gridview;
            LineGridView navigationGridview = ViewBindings.findChildViewById(rootView, id);
            if (navigationGridview == null) {
                break missingId;
            }

            id = R.id.recordBanner;
            CommonBannerViewContainer recordBanner = ViewBindings.findChildViewById(rootView, id);
            if (recordBanner == null) {
                break missingId;
            }

            id = R.id.txt_grid_guide;
            DrawableTextView txtGridGuide = ViewBindings.findChildViewById(rootView, id);
            if (txtGridGuide == null) {
                break missingId;
            }

            id = R.id.view_monthly_calendar_container;
            MonthlyCalendarViewContainer viewMonthlyCalendarContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewMonthlyCalendarContainer == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after every child was found; another root class
            // throws ClassCastException here.
            return new ItemRecordAccountHeadBinding((FrameLayout) rootView, binding_adLayout, flAdContainer,
                    imgGridGuide, layoutMonthWork, layoutProchange, navigationGridview, recordBanner,
                    txtGridGuide, viewMonthlyCalendarContainer);
        }
        // Example: if recordBanner is absent, id still holds R.id.recordBanner from its lookup, so
        // the message ends with "id/recordBanner" after the package prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
