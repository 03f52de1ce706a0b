/*
 * Binds three TabItem views that the jgj_tab_layout resource adds straight into a caller-supplied
 * container, so the container itself becomes the binding's root. inflate attaches the content
 * first and then calls bind on that same parent.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.widget.TabItem;

import java.util.Objects;

/**
 * Bind Tab布局.
 **/
public final class JgjTabLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TabItem messageLayout;

    @NonNull
    public final TabItem myLayout;

    @NonNull
    public final TabItem recordWorkLayout;

    private JgjTabLayoutBinding(@NonNull View rootView, @NonNull TabItem messageLayout,
            @NonNull TabItem myLayout, @NonNull TabItem recordWorkLayout) {
        this.rootView = rootView;
        this.messageLayout = messageLayout;
        this.myLayout = myLayout;
        this.recordWorkLayout = recordWorkLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static JgjTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails early with a NullPointerException that names parent, because the two-argument
        // inflate below needs a container to attach to.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated content to parent. Its return value is
        // ignored because bind works on parent.
        inflater.inflate(R.layout.jgj_tab_layout, parent);
        // Binding parent means getRoot() returns the caller's own container, not a newly created
        // view.
        return bind(parent);
    }

    @NonNull
    public static JgjTabLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each id is stored before its lookup, so the error below names the first of the three
        // tabs that is missing.
        missingId:
        {
            id = R.id.message_layout;
            TabItem messageLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageLayout == null) {
                break missingId;
            }

            id = R.id.my_layout;
            TabItem myLayout = ViewBindings.findChildViewById(rootView, id);
            if (myLayout == null) {
                break missingId;
            }

            id = R.id.record_work_layout;
            TabItem recordWorkLayout = ViewBindings.findChildViewById(rootView, id);
            if (recordWorkLayout == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any View type is accepted as the root.
            return new JgjTabLayoutBinding(rootView, messageLayout, myLayout, recordWorkLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
