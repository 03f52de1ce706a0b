/*
 * Binds the dialog variant of the city selector layout, a smaller set of seven views: the three
 * region lists, the selected-city tag flow, the tips text and the location view, with no search
 * box or bottom action controls. inflate attaches the layout into the given parent and binds that
 * parent as the root. bind fetches each child by id and, unless all seven are found, throws an
 * exception naming the first missing resource.
 */
package com.jz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.common.R;
import com.jz.common.city.location.CityLocationView;
import com.jz.scaffold.tagflow.TagFlowLayout;

import java.util.Objects;

public final class CommonCitySelectorViewDialogBinding implements ViewBinding {
    /**
     * Holds the container passed to inflate, or whatever view was given to bind.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout containerCityList;

    @NonNull
    public final RecyclerView rvCity;

    @NonNull
    public final RecyclerView rvDistrict;

    @NonNull
    public final RecyclerView rvProvince;

    @NonNull
    public final TagFlowLayout tagFlowSelectedCity;

    @NonNull
    public final TextView tvCitySelectorTips;

    @NonNull
    public final CityLocationView viewCityLocation;

    private CommonCitySelectorViewDialogBinding(
            @NonNull View rootView,
            @NonNull ConstraintLayout containerCityList,
            @NonNull RecyclerView rvCity,
            @NonNull RecyclerView rvDistrict,
            @NonNull RecyclerView rvProvince,
            @NonNull TagFlowLayout tagFlowSelectedCity,
            @NonNull TextView tvCitySelectorTips,
            @NonNull CityLocationView viewCityLocation) {
        this.rootView = rootView;
        this.containerCityList = containerCityList;
        this.rvCity = rvCity;
        this.rvDistrict = rvDistrict;
        this.rvProvince = rvProvince;
        this.tagFlowSelectedCity = tagFlowSelectedCity;
        this.tvCitySelectorTips = tvCitySelectorTips;
        this.viewCityLocation = viewCityLocation;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonCitySelectorViewDialogBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with the message "parent" because the layout can only be attached into an
        // existing container, and that container is then bound.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.common_city_selector_view_dialog, parent);
        return bind(parent);
    }

    @NonNull
    public static CommonCitySelectorViewDialogBinding bind(@NonNull View rootView) {
        int id;

        // id is set before each lookup, so a break leaves the missing child's id behind. The order
        // here decides which one is reported when several are absent: container_city_list comes
        // first.
        missingId:
        {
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

            id = R.id.tag_flow_selected_city;
            TagFlowLayout tagFlowSelectedCity = ViewBindings.findChildViewById(rootView, id);
            if (tagFlowSelectedCity == null) {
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

            // Built only after all seven lookups succeed. rootView is passed as is, with no cast,
            // since it may be the caller's parent.
            return new CommonCitySelectorViewDialogBinding(rootView, containerCityList, rvCity, rvDistrict,
                    rvProvince, tagFlowSelectedCity, tvCitySelectorTips, viewCityLocation);
        }

        // Reached only through a break; the resource name, not the raw integer id, goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
