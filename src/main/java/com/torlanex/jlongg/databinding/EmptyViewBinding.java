/*
 * Binds the empty_view layout, whose one required child is a LinearLayout with the ID
 * defaultLayout. Unlike the other bindings, inflate inflates the layout straight into a required
 * parent and binds that parent. As a result, getRoot returns the caller's container rather than a
 * view created here. bind can also be applied to any view whose descendants include defaultLayout.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torlanex.jlongg.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout defaultLayout;

  private EmptyViewBinding(@NonNull View rootView, @NonNull LinearLayout defaultLayout) {
    this.rootView = rootView;
    this.defaultLayout = defaultLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Despite the annotation, parent is checked at run time, because the layout is inflated
    // directly into it and then used as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. Its return value is
    // ignored because parent is what gets bound next.
    inflater.inflate(R.layout.empty_view, parent);
    // The binding root is the parent itself, so defaultLayout is searched for among all of the
    // parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.defaultLayout;
      LinearLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      // No cast is applied here, so the root may be any View type.
      return new EmptyViewBinding(rootView, defaultLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
