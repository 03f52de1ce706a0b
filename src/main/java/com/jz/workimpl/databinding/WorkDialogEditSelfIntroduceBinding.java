/*
 * Binds the work_dialog_edit_self_introduce layout to final fields: a LinearLayout holding an
 * AppCompatEditText, a close image and a publish TextView. inflate produces the tree from the
 * resource and calls bind, which looks up the three children and returns a binding only when all
 * of them are present.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.workimpl.R;

public final class WorkDialogEditSelfIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  /**
   * Typed as AppCompatImageView; bind casts whatever view carries tv_close to this type.
   */
  @NonNull
  public final AppCompatImageView tvClose;

  @NonNull
  public final TextView tvPublishButton;

  private WorkDialogEditSelfIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull AppCompatImageView tvClose,
      @NonNull TextView tvPublishButton) {
    this.rootView = rootView;
    this.editText = editText;
    this.tvClose = tvClose;
    this.tvPublishButton = tvPublishButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkDialogEditSelfIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkDialogEditSelfIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.work_dialog_edit_self_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkDialogEditSelfIntroduceBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the throw with id still set to that lookup's identifier. A
    // missing tv_publish_button, for example, yields a message naming it after edit_text and
    // tv_close were found.
    missingId: {
      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AppCompatImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_publish_button;
      TextView tvPublishButton = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishButton == null) {
        break missingId;
      }

      return new WorkDialogEditSelfIntroduceBinding((LinearLayout) rootView, editText, tvClose,
          tvPublishButton);
    }
    // The message is built from the resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
