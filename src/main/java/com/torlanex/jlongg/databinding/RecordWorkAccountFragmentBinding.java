/*
 * Binds the record-work account fragment layout, whose root is a DrawerLayout. Inside it are a
 * content LinearLayout, a MainDrawerLayoutProView, a FloatLayoutView, a PageListView and several
 * linear, relative and text views. inflate never attaches during inflation and adds the root to
 * parent only on request, after which bind looks up eleven descendants by id. The drawer itself is
 * not searched for: it is the root view, so layoutDrawer and getRoot return the same object. The
 * first missing id stops the lookups and is named in a NullPointerException.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.widget.drawer.MainDrawerLayoutProView;
import com.torlanex.jlongg.main.custom.TextViewTouchChangeAlpha;
import com.torlanex.jongg.widget.PageListView;
import com.torlanex.jongg.widget.common.FloatLayoutView;

public final class RecordWorkAccountFragmentBinding implements ViewBinding {
  /**
   * Typed as DrawerLayout, so getRoot hands callers the drawer without a cast.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Same instance as rootView, exposed as a public field while rootView stays private.
   */
  @NonNull
  public final DrawerLayout layoutDrawer;

  /**
   * A view of class MainDrawerLayoutProView must sit under its id inside the drawer, or bind fails
   * the implicit cast.
   */
  @NonNull
  public final MainDrawerLayoutProView layoutDrawerChild;

  @NonNull
  public final FloatLayoutView layoutFloat;

  @NonNull
  public final PageListView listView;

  @NonNull
  public final LinearLayout llNoRole;

  @NonNull
  public final LinearLayout llRoleInfo;

  @NonNull
  public final RelativeLayout rlRoleInfo;

  @NonNull
  public final TextViewTouchChangeAlpha tvHelp;

  @NonNull
  public final TextView tvNoRole;

  @NonNull
  public final TextViewTouchChangeAlpha tvReadNovel;

  @NonNull
  public final TextView tvRole;

  private RecordWorkAccountFragmentBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull DrawerLayout layoutDrawer,
      @NonNull MainDrawerLayoutProView layoutDrawerChild, @NonNull FloatLayoutView layoutFloat,
      @NonNull PageListView listView, @NonNull LinearLayout llNoRole,
      @NonNull LinearLayout llRoleInfo, @NonNull RelativeLayout rlRoleInfo,
      @NonNull TextViewTouchChangeAlpha tvHelp, @NonNull TextView tvNoRole,
      @NonNull TextViewTouchChangeAlpha tvReadNovel, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.layoutDrawer = layoutDrawer;
    this.layoutDrawerChild = layoutDrawerChild;
    this.layoutFloat = layoutFloat;
    this.listView = listView;
    this.llNoRole = llNoRole;
    this.llRoleInfo = llRoleInfo;
    this.rlRoleInfo = rlRoleInfo;
    this.tvHelp = tvHelp;
    this.tvNoRole = tvNoRole;
    this.tvReadNovel = tvReadNovel;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordWorkAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordWorkAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root parameters suited to parent while leaving
    // attachment to the step below.
    View root = inflater.inflate(R.layout.record_work_account_fragment, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass a parent whenever they
    // ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordWorkAccountFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up; after a break it names the missing view for the
    // message.
    int id;
    // The first null lookup breaks out of this block and skips construction, so the lookup order
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Taken from the root instead of through findChildViewById, which searches only descendants
      // and would never return the root. If the root is not a DrawerLayout, this cast throws
      // before any later lookups run.
      DrawerLayout layoutDrawer = (DrawerLayout) rootView;

      // The drawer child is looked up only inside the root drawer, so it has to be a descendant of
      // the root, never the root itself.
      id = R.id.layout_drawer_child;
      MainDrawerLayoutProView layoutDrawerChild = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawerChild == null) {
        break missingId;
      }

      id = R.id.layout_float;
      FloatLayoutView layoutFloat = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloat == null) {
        break missingId;
      }

      id = R.id.listView;
      PageListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_no_role;
      LinearLayout llNoRole = ViewBindings.findChildViewById(rootView, id);
      if (llNoRole == null) {
        break missingId;
      }

      id = R.id.ll_role_info;
      LinearLayout llRoleInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRoleInfo == null) {
        break missingId;
      }

      id = R.id.rl_role_info;
      RelativeLayout rlRoleInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlRoleInfo == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextViewTouchChangeAlpha tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_no_role;
      TextView tvNoRole = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRole == null) {
        break missingId;
      }

      id = R.id.tv_read_novel;
      TextViewTouchChangeAlpha tvReadNovel = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNovel == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; the root is cast again here, which gives the same
      // object already stored in layoutDrawer.
      return new RecordWorkAccountFragmentBinding((DrawerLayout) rootView, contentLayout,
          layoutDrawer, layoutDrawerChild, layoutFloat, listView, llNoRole, llRoleInfo, rlRoleInfo,
          tvHelp, tvNoRole, tvReadNovel, tvRole);
    }
    // Resolves the numeric id to its resource name so the failure names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception instead of returning a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
