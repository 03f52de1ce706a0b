/*
 * Binds the scaffold_content_top_title_bar layout: a LinearLayout root with a RelativeLayout top
 * area, start and end buttons as TextViews, and a title TextView, all exposed as public final
 * fields. The inflater never attaches the root itself; the root is added to the parent afterwards
 * only when asked, and then bind looks up the four views by ID. The first view not found ends the
 * lookup, and its resource name goes into a NullPointerException.
 */
package com.jz.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.scaffold.R;

public final class ScaffoldContentTopTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rvContentTop;

  @NonNull
  public final TextView btTopStart;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView btTopEnd;

  private ScaffoldContentTopTitleBarBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rvContentTop, @NonNull TextView btTopStart, @NonNull TextView tvTopTitle, @NonNull TextView btTopEnd) {
    this.rootView = rootView;
    this.rvContentTop = rvContentTop;
    this.btTopStart = btTopStart;
    this.tvTopTitle = tvTopTitle;
    this.btTopEnd = btTopEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldContentTopTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldContentTopTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while not attaching still lets the inflater build layout params for the
    // root from it.
    View root = inflater.inflate(R.layout.scaffold_content_top_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldContentTopTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // The IDs are checked in field order, so with both rv_content_top and bt_top_end absent, the
    // message names only rv_content_top.
    missingId: {
      id = R.id.rv_content_top;
      RelativeLayout rvContentTop = ViewBindings.findChildViewById(rootView, id);
      if (rvContentTop == null) {
        break missingId;
      }

      id = R.id.bt_top_start;
      TextView btTopStart = ViewBindings.findChildViewById(rootView, id);
      if (btTopStart == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.bt_top_end;
      TextView btTopEnd = ViewBindings.findChildViewById(rootView, id);
      if (btTopEnd == null) {
        break missingId;
      }

      // Reached only with all four views found; the cast needs the layout's root to be a
      // LinearLayout.
      return new ScaffoldContentTopTitleBarBinding((LinearLayout) rootView, rvContentTop, btTopStart, tvTopTitle, btTopEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
