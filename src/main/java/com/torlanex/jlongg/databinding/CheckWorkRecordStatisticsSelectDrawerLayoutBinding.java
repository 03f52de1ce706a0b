/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the parent itself
 * becomes the binding's root. inflate adds the layout's views to the parent and then calls bind on
 * the parent. bind finds every required descendant, wraps each of the two included empty-view
 * layouts in its own EmptyViewLayBinding, and builds the binding only if all lookups succeed. The
 * first missing id makes bind throw.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hcs.cityslist.widget.SideBar;
import com.torlanex.jlongg.R;
import com.torlanex.jongg.widget.AppSearchEdittextView;

public final class CheckWorkRecordStatisticsSelectDrawerLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is the caller's parent, or whatever view bind received,
   * and bind never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnSavePerson;

  @NonNull
  public final TextView btnSelectAll;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final AppSearchEdittextView evInputOfPerosn;

  @NonNull
  public final AppSearchEdittextView evInputOfPro;

  @NonNull
  public final ImageView ivCheckedStatus;

  @NonNull
  public final LinearLayout llPerson;

  @NonNull
  public final LinearLayout llPro;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final ListView lvOfPerson;

  @NonNull
  public final ListView lvOfPro;

  /**
   * memberEmptyLayout and proEmptyLayout are two separate EmptyViewLayBinding instances. Each is
   * bound to a different included view, so lookups inside one don't reach the other's children.
   */
  @NonNull
  public final EmptyViewLayBinding memberEmptyLayout;

  @NonNull
  public final EmptyViewLayBinding proEmptyLayout;

  @NonNull
  public final RelativeLayout r;

  @NonNull
  public final RelativeLayout rlOfPerson;

  @NonNull
  public final RelativeLayout rlSelectPerson;

  @NonNull
  public final SideBar sidebar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only instances are the ones bind builds after every lookup succeeds.
   */
  private CheckWorkRecordStatisticsSelectDrawerLayoutBinding(@NonNull View rootView,
      @NonNull Button btnSavePerson, @NonNull TextView btnSelectAll, @NonNull TextView centerText,
      @NonNull AppSearchEdittextView evInputOfPerosn, @NonNull AppSearchEdittextView evInputOfPro,
      @NonNull ImageView ivCheckedStatus, @NonNull LinearLayout llPerson,
      @NonNull LinearLayout llPro, @NonNull LinearLayout llSelectAll, @NonNull ListView lvOfPerson,
      @NonNull ListView lvOfPro, @NonNull EmptyViewLayBinding memberEmptyLayout,
      @NonNull EmptyViewLayBinding proEmptyLayout, @NonNull RelativeLayout r,
      @NonNull RelativeLayout rlOfPerson, @NonNull RelativeLayout rlSelectPerson,
      @NonNull SideBar sidebar, @NonNull TextView tvBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSavePerson = btnSavePerson;
    this.btnSelectAll = btnSelectAll;
    this.centerText = centerText;
    this.evInputOfPerosn = evInputOfPerosn;
    this.evInputOfPro = evInputOfPro;
    this.ivCheckedStatus = ivCheckedStatus;
    this.llPerson = llPerson;
    this.llPro = llPro;
    this.llSelectAll = llSelectAll;
    this.lvOfPerson = lvOfPerson;
    this.lvOfPro = lvOfPro;
    this.memberEmptyLayout = memberEmptyLayout;
    this.proEmptyLayout = proEmptyLayout;
    this.r = r;
    this.rlOfPerson = rlOfPerson;
    this.rlSelectPerson = rlSelectPerson;
    this.sidebar = sidebar;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag, because the views always end up
   * inside parent.
   */
  @NonNull
  public static CheckWorkRecordStatisticsSelectDrawerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check fails fast with the message "parent" instead of failing later inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content to parent. Its return value is not
    // needed, because bind is given parent directly.
    inflater.inflate(R.layout.check_work_record_statistics_select_drawer_layout, parent);
    // The lookups search all of parent's descendants, not only the ones just inflated, so views
    // parent already had are included in the search.
    return bind(parent);
  }

  /**
   * Accepts any View as root, with no cast. It checks the ids in the order listed and throws on
   * the first one that cannot be found.
   */
  @NonNull
  public static CheckWorkRecordStatisticsSelectDrawerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in "id" so the first missing view can be reported.
    int id;
    // The return inside this block is the only normal exit; each break skips it and goes to the
    // exception code with id set.
    missingId: {
      id = R.id.btn_save_person;
      Button btnSavePerson = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePerson == null) {
        break missingId;
      }

      id = R.id.btn_select_all;
      TextView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.center_text;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.ev_input_of_perosn;
      AppSearchEdittextView evInputOfPerosn = ViewBindings.findChildViewById(rootView, id);
      if (evInputOfPerosn == null) {
        break missingId;
      }

      id = R.id.ev_input_of_pro;
      AppSearchEdittextView evInputOfPro = ViewBindings.findChildViewById(rootView, id);
      if (evInputOfPro == null) {
        break missingId;
      }

      id = R.id.iv_checked_status;
      ImageView ivCheckedStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedStatus == null) {
        break missingId;
      }

      id = R.id.ll_person;
      LinearLayout llPerson = ViewBindings.findChildViewById(rootView, id);
      if (llPerson == null) {
        break missingId;
      }

      id = R.id.ll_pro;
      LinearLayout llPro = ViewBindings.findChildViewById(rootView, id);
      if (llPro == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.lv_of_person;
      ListView lvOfPerson = ViewBindings.findChildViewById(rootView, id);
      if (lvOfPerson == null) {
        break missingId;
      }

      id = R.id.lv_of_pro;
      ListView lvOfPro = ViewBindings.findChildViewById(rootView, id);
      if (lvOfPro == null) {
        break missingId;
      }

      id = R.id.member_empty_layout;
      View memberEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberEmptyLayout == null) {
        break missingId;
      }
      // Any missing-view exception from the included layout's own bind passes through unchanged,
      // ahead of the remaining lookups here.
      EmptyViewLayBinding binding_memberEmptyLayout = EmptyViewLayBinding.bind(memberEmptyLayout);

      id = R.id.pro_empty_layout;
      View proEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (proEmptyLayout == null) {
        break missingId;
      }
      // Bound the same way as the member empty view, but on its own found view, so the two nested
      // bindings never share views.
      EmptyViewLayBinding binding_proEmptyLayout = EmptyViewLayBinding.bind(proEmptyLayout);

      id = R.id.r;
      RelativeLayout r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.rl_of_person;
      RelativeLayout rlOfPerson = ViewBindings.findChildViewById(rootView, id);
      if (rlOfPerson == null) {
        break missingId;
      }

      id = R.id.rl_select_person;
      RelativeLayout rlSelectPerson = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectPerson == null) {
        break missingId;
      }

      id = R.id.sidebar;
      SideBar sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed on uncast, matching the View type of the field and of getRoot.
      return new CheckWorkRecordStatisticsSelectDrawerLayoutBinding(rootView, btnSavePerson,
          btnSelectAll, centerText, evInputOfPerosn, evInputOfPro, ivCheckedStatus, llPerson, llPro,
          llSelectAll, lvOfPerson, lvOfPro, binding_memberEmptyLayout, binding_proEmptyLayout, r,
          rlOfPerson, rlSelectPerson, sidebar, tvBack, tvTitle);
    }
    // Only reached by a break. For example, if sidebar is the first missing view, id is
    // R.id.sidebar, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
