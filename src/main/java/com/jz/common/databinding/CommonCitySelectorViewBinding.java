/*
 * Binds the full city selector layout to typed fields: the region and search lists, the
 * selected-city tag flow, the location and search views, the tips text and the bottom action
 * controls. inflate adds the layout straight into a caller-given parent and then binds that
 * parent, so the parent itself becomes the binding's root rather than a separate inflated view.
 * bind looks up all fourteen children by id in a fixed order. If any one is missing, construction
 * stops with a NullPointerException naming that resource, so no binding is built from a partial
 * layout.
 */
package com.jz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.common.R;
import com.jz.common.city.location.CityLocationView;
import com.jz.scaffold.edittext.CommonSearchEditTextContainer;
import com.jz.scaffold.tagflow.TagFlowLayout;

import java.util.Objects;

public final class CommonCitySelectorViewBinding implements ViewBinding {
    /**
     * Kept as a plain View, not cast, because after inflate it is the caller's parent, whose type
     * this class does not fix.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Button btnActionConfirm;

    @NonNull
    public final ConstraintLayout clBottomAction;

    @NonNull
    public final ConstraintLayout containerCityList;

    @NonNull
    public final RecyclerView rvCity;

    @NonNull
    public final RecyclerView rvDistrict;

    @NonNull
    public final RecyclerView rvProvince;

    @NonNull
    public final RecyclerView rvSearchCity;

    @NonNull
    public final TagFlowLayout tagFlowSelectedCity;

    @NonNull
    public final AppCompatTextView tvActionClear;

    @NonNull
    public final AppCompatTextView tvActionSecondaryTitle;

    @NonNull
    public final AppCompatTextView tvActionTitle;

    @NonNull
    public final TextView tvCitySelectorTips;

    @NonNull
    public final CityLocationView viewCityLocation;

    @NonNull
    public final CommonSearchEditTextContainer viewSearchContainer;

    private CommonCitySelectorViewBinding(
            @NonNull View rootView,
            @NonNull Button btnActionConfirm,
            @NonNull ConstraintLayout clBottomAction,
            @NonNull ConstraintLayout containerCityList,
            @NonNull RecyclerView rvCity,
            @NonNull RecyclerView rvDistrict,
            @NonNull RecyclerView rvProvince,
            @NonNull RecyclerView rvSearchCity,
            @NonNull TagFlowLayout tagFlowSelectedCity,
            @NonNull AppCompatTextView tvActionClear,
            @NonNull AppCompatTextView tvActionSecondaryTitle,
            @NonNull AppCompatTextView tvActionTitle,
            @NonNull TextView tvCitySelectorTips,
            @NonNull CityLocationView viewCityLocation,
            @NonNull CommonSearchEditTextContainer viewSearchContainer) {
        this.rootView = rootView;
        this.btnActionConfirm = btnActionConfirm;
        this.clBottomAction = clBottomAction;
        this.containerCityList = containerCityList;
        this.rvCity = rvCity;
        this.rvDistrict = rvDistrict;
        this.rvProvince = rvProvince;
        this.rvSearchCity = rvSearchCity;
        this.tagFlowSelectedCity = tagFlowSelectedCity;
        this.tvActionClear = tvActionClear;
        this.tvActionSecondaryTitle = tvActionSecondaryTitle;
        this.tvActionTitle = tvActionTitle;
        this.tvCitySelectorTips = tvCitySelectorTips;
        this.viewCityLocation = viewCityLocation;
        this.viewSearchContainer = viewSearchContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonCitySelectorViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is required because the layout is attached into it and it is what bind receives;
        // a null would leave nothing to inflate into or bind.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the layout to parent immediately; there is no option
        // here to build the view detached.
        inflater.inflate(R.layout.common_city_selector_view, parent);
        // Binding the parent keeps getRoot pointing at the container that now holds the layout's
        // children.
        return bind(parent);
    }

    /**
     * Also usable on a view that already contains this layout's children, as long as all fourteen
     * ids are present below it.
     */
    @NonNull
    public static CommonCitySelectorViewBinding bind(@NonNull View rootView) {
        int id;

        // Each lookup overwrites id first, so a break leaves id naming the child that was not
        // found. The checks run in the listed order, so when several are missing only the first is
        // reported: R.id.btn_action_confirm comes before any other.
        missingId:
        {
            id = R.id.btn_action_confirm;
            Button btnActionConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnActionConfirm == null) {
                break missingId;
            }

            id = R.id.cl_bottom_action;
            ConstraintLayout clBottomAction = ViewBindings.findChildViewById(rootView, id);
            if (clBottomAction == null) {
                break missingId;
            }

            id = R.id.container_city_list;
            ConstraintLayout containerCityList = ViewBindings.findChildViewById(rootView, id);
            if (containerCityList == null) {
                break missingId;
            }

            id = R.id.rv_city;
            RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
            if (rvCity == null) {
                break missingId;
            }

            id = R.id.rv_district;
            RecyclerView rvDistrict = ViewBindings.findChildViewById(rootView, id);
            if (rvDistrict == null) {
                break missingId;
            }

            id = R.id.rv_province;
            RecyclerView rvProvince = ViewBindings.findChildViewById(rootView, id);
            if (rvProvince == null) {
                break missingId;
            }

            id = R.id.rv_search_city;
            RecyclerView rvSearchCity = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchCity == null) {
                break missingId;
            }

            id = R.id.tag_flow_selected_city;
            TagFlowLayout tagFlowSelectedCity = ViewBindings.findChildViewById(rootView, id);
            if (tagFlowSelectedCity == null) {
                break missingId;
            }

            id = R.id.tv_action_clear;
            AppCompatTextView tvActionClear = ViewBindings.findChildViewById(rootView, id);
            if (tvActionClear == null) {
                break missingId;
            }

            id = R.id.tv_action_secondary_title;
            AppCompatTextView tvActionSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvActionSecondaryTitle == null) {
                break missingId;
            }

            id = R.id.tv_action_title;
            AppCompatTextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvActionTitle == null) {
                break missingId;
            }

            id = R.id.tv_city_selector_tips;
            TextView tvCitySelectorTips = ViewBindings.findChildViewById(rootView, id);
            if (tvCitySelectorTips == null) {
                break missingId;
            }

            id = R.id.view_city_location;
            CityLocationView viewCityLocation = ViewBindings.findChildViewById(rootView, id);
            if (viewCityLocation == null) {
                break missingId;
            }

            id = R.id.view_search_container;
            CommonSearchEditTextContainer viewSearchContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewSearchContainer == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null, which is what makes the @NonNull
            // fields hold.
            return new CommonCitySelectorViewBinding(rootView, btnActionConfirm, clBottomAction, containerCityList,
                    rvCity, rvDistrict, rvProvince, rvSearchCity, tagFlowSelectedCity, tvActionClear,
                    tvActionSecondaryTitle, tvActionTitle, tvCitySelectorTips, viewCityLocation, viewSearchContainer);
        }

        // getResourceName turns the numeric id into its full resource name for the message. This
        // line is reached only by a break out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
