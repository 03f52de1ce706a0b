/*
 * Binds the activity_debug layout and exposes its six buttons, an AppCompatEditText, a FrameLayout
 * and a WorkTypeSecondarySelectorView as final fields. Every instance is created through bind,
 * which looks up the nine ids one by one. The first id with no matching view ends the search and
 * is reported by name in a NullPointerException. Each field's declared type must match the view
 * class in the layout, because the generic lookup result is cast on assignment.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.jlongg.R;
import com.torlanex.workimpl.widget.worktypeselector.secondary.WorkTypeSecondarySelectorView;

/**
 * The fields mix Button and AppCompatButton, and each lookup below uses the matching type, so
 * changing a view's class in the layout needs the same change here.
 */
public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btJustSend;

  @NonNull
  public final AppCompatButton btLaunchWorkTypeSelector;

  @NonNull
  public final AppCompatButton btSelectContactTime;

  @NonNull
  public final Button btSendWithResp;

  @NonNull
  public final AppCompatButton btShowGuideBottomSheet;

  @NonNull
  public final AppCompatButton btSpeedDialPrivilegesBuyDialog;

  @NonNull
  public final AppCompatEditText etFocusId;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final WorkTypeSecondarySelectorView selectorWorkType;

  /**
   * The argument order here must match the call in bind. Four parameters are AppCompatButton and
   * two are Button, so a swap between them would still compile and silently bind the wrong view.
   */
  private ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull Button btJustSend,
      @NonNull AppCompatButton btLaunchWorkTypeSelector,
      @NonNull AppCompatButton btSelectContactTime, @NonNull Button btSendWithResp,
      @NonNull AppCompatButton btShowGuideBottomSheet,
      @NonNull AppCompatButton btSpeedDialPrivilegesBuyDialog,
      @NonNull AppCompatEditText etFocusId, @NonNull FrameLayout flContainer,
      @NonNull WorkTypeSecondarySelectorView selectorWorkType) {
    this.rootView = rootView;
    this.btJustSend = btJustSend;
    this.btLaunchWorkTypeSelector = btLaunchWorkTypeSelector;
    this.btSelectContactTime = btSelectContactTime;
    this.btSendWithResp = btSendWithResp;
    this.btShowGuideBottomSheet = btShowGuideBottomSheet;
    this.btSpeedDialPrivilegesBuyDialog = btSpeedDialPrivilegesBuyDialog;
    this.etFocusId = etFocusId;
    this.flContainer = flContainer;
    this.selectorWorkType = selectorWorkType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    // When this is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the first lookup: if bt_just_send is missing, no other id is checked and the
      // message names bt_just_send.
      id = R.id.bt_just_send;
      Button btJustSend = ViewBindings.findChildViewById(rootView, id);
      if (btJustSend == null) {
        break missingId;
      }

      id = R.id.bt_launch_work_type_selector;
      AppCompatButton btLaunchWorkTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (btLaunchWorkTypeSelector == null) {
        break missingId;
      }

      id = R.id.bt_select_contact_time;
      AppCompatButton btSelectContactTime = ViewBindings.findChildViewById(rootView, id);
      if (btSelectContactTime == null) {
        break missingId;
      }

      id = R.id.bt_send_with_resp;
      Button btSendWithResp = ViewBindings.findChildViewById(rootView, id);
      if (btSendWithResp == null) {
        break missingId;
      }

      id = R.id.bt_show_guide_bottom_sheet;
      AppCompatButton btShowGuideBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (btShowGuideBottomSheet == null) {
        break missingId;
      }

      id = R.id.bt_speed_dial_privileges_buy_dialog;
      AppCompatButton btSpeedDialPrivilegesBuyDialog = ViewBindings.findChildViewById(rootView, id);
      if (btSpeedDialPrivilegesBuyDialog == null) {
        break missingId;
      }

      id = R.id.et_focus_id;
      // If the view found under et_focus_id is not an AppCompatEditText, this assignment throws
      // ClassCastException rather than taking the missing-view path.
      AppCompatEditText etFocusId = ViewBindings.findChildViewById(rootView, id);
      if (etFocusId == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.selector_work_type;
      WorkTypeSecondarySelectorView selectorWorkType = ViewBindings.findChildViewById(rootView, id);
      if (selectorWorkType == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root cast requires a
      // LinearLayout.
      return new ActivityDebugBinding((LinearLayout) rootView, btJustSend,
          btLaunchWorkTypeSelector, btSelectContactTime, btSendWithResp, btShowGuideBottomSheet,
          btSpeedDialPrivilegesBuyDialog, etFocusId, flContainer, selectorWorkType);
    }
    // Resolves the failing numeric id to its resource name so the message is readable; an id
    // unknown to these resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
