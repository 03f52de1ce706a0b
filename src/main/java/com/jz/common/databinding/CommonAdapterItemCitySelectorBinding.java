/*
 * Binds the city-selector list item layout to typed fields. inflate builds the view tree and hands
 * it to bind, which looks up the checkbox image, name text and divider view by id and wraps them
 * with the root. Every lookup must succeed, and the first missing id stops the search and is
 * reported by its resource name. The root is cast to ConstraintLayout, so the layout's top-level
 * element must be one.
 */
package com.jz.common.databinding;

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

import com.jz.common.R;

public final class CommonAdapterItemCitySelectorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItemCityCheckbox;

    @NonNull
    public final TextView tvItemCityName;

    @NonNull
    public final View viewItemLine;

    private CommonAdapterItemCitySelectorBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivItemCityCheckbox,
            @NonNull TextView tvItemCityName,
            @NonNull View viewItemLine) {
        this.rootView = rootView;
        this.ivItemCityCheckbox = ivItemCityCheckbox;
        this.tvItemCityName = tvItemCityName;
        this.viewItemLine = viewItemLine;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonAdapterItemCitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonAdapterItemCitySelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params while the call still
        // returns the item's own root. That root is then added by hand only when asked. Passing
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.common_adapter_item_city_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static CommonAdapterItemCitySelectorBinding bind(@NonNull View rootView) {
        int id;

        // id is reassigned before each lookup, so after a break it still holds the id that was not
        // found: for example R.id.tv_item_city_name when only the text view is absent.
        missingId:
        {
            id = R.id.iv_item_city_checkbox;
            ImageView ivItemCityCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (ivItemCityCheckbox == null) {
                break missingId;
            }

            id = R.id.tv_item_city_name;
            TextView tvItemCityName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemCityName == null) {
                break missingId;
            }

            id = R.id.view_item_line;
            View viewItemLine = ViewBindings.findChildViewById(rootView, id);
            if (viewItemLine == null) {
                break missingId;
            }

            return new CommonAdapterItemCitySelectorBinding((ConstraintLayout) rootView, ivItemCityCheckbox, tvItemCityName,
                    viewItemLine);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
