/*
 * Binds the activity_terms_add_or_edit layout: a confirm TextView, an EditText, a nested title bar
 * bound through HeadRightTextBinding, and an input-count TextView, all under a LinearLayout root.
 * inflate creates the tree and always sends it through bind. bind resolves the four required
 * children in a fixed order, then either builds the instance or throws with the name of the first
 * ID it could not find.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torlanex.jlongg.R;

public final class ActivityTermsAddOrEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final HeadRightTextBinding titleLayout;

  @NonNull
  public final TextView tvInputCount;

  private ActivityTermsAddOrEditBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm, @NonNull EditText etInput, @NonNull HeadRightTextBinding titleLayout, @NonNull TextView tvInputCount) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etInput = etInput;
    this.titleLayout = titleLayout;
    this.tvInputCount = tvInputCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsAddOrEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAddOrEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given; the parent only shapes the layout
    // parameters. Adding the root is left to the explicit addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_terms_add_or_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsAddOrEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, then breaks out of this block on null, so the code
    // after the block always knows which ID failed.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // The title bar is first fetched as a plain View, because it is bound separately as a nested
      // layout rather than kept as a widget.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // HeadRightTextBinding.bind checks the nested return text, title and right menu. A missing
      // nested view throws from inside that call, before tv_input_count is looked up.
      HeadRightTextBinding binding_titleLayout = HeadRightTextBinding.bind(titleLayout);

      id = R.id.tv_input_count;
      TextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast needs the root to be a LinearLayout.
      return new ActivityTermsAddOrEditBinding((LinearLayout) rootView, btnConfirm, etInput, binding_titleLayout, tvInputCount);
    }
    // getResourceName turns the numeric ID into its resource name for the message. For example, if
    // et_input is absent, id equals R.id.et_input and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
