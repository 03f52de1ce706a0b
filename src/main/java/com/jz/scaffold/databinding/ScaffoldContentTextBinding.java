/*
 * Binds the scaffold_content_text layout and its single content TextView. inflate adds the layout
 * into a required parent and binds that parent, so the returned root is the caller's ViewGroup.
 */
package com.jz.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.scaffold.R;

public final class ScaffoldContentTextBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final TextView tvContent;

  private ScaffoldContentTextBinding(@NonNull ViewGroup rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldContentTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected before the inflater runs, because it is both the inflation target
    // and the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.scaffold_content_text, parent);
    // Binds the parent rather than a separate inflated root, so the lookup runs over the parent's
    // children.
    return bind(parent);
  }

  @NonNull
  public static ScaffoldContentTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      // A missing tv_content leaves the block and raises a NullPointerException with its resource
      // name.
      if (tvContent == null) {
        break missingId;
      }

      return new ScaffoldContentTextBinding((ViewGroup) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
