/*
 * Binds the views of the work_fragment_my_recruit layout, whose root is a RefreshLayout, to typed
 * final fields so callers reach each child without doing their own lookups. Callers get an
 * instance from either inflate overload, which inflates the layout and hands the tree to bind, or
 * by calling bind directly on a tree inflated elsewhere. bind looks up every required child by id
 * and either returns a fully populated binding or throws, so no field is null once construction
 * succeeds. The instance only holds references and keeps no state of its own.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.workimpl.ui.myrecruit.streamer.OpenVipTipsForMyRecruitView;
import com.jz.scaffold.jgjui.layout.JGJUILinearLayout;
import com.jz.scaffold.refresh.layout.RefreshLayout;
import com.jz.workimpl.R;

public final class WorkFragmentMyRecruitBinding implements ViewBinding {
  /**
   * This is the same object as refreshLayout, because bind passes the cast root for both
   * parameters.
   */
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final FrameLayout flRv;

  @NonNull
  public final AppCompatImageView ivPicture;

  @NonNull
  public final LinearLayoutCompat llEmptyAll;

  @NonNull
  public final LinearLayoutCompat llWechat;

  @NonNull
  public final OpenVipTipsForMyRecruitView openVipTipsView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final TextView tvEmptyTime;

  @NonNull
  public final TextView tvEmptyTips;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final JGJUILinearLayout tvEmtpyPublish;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private WorkFragmentMyRecruitBinding(@NonNull RefreshLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull FrameLayout flRv,
      @NonNull AppCompatImageView ivPicture, @NonNull LinearLayoutCompat llEmptyAll,
      @NonNull LinearLayoutCompat llWechat, @NonNull OpenVipTipsForMyRecruitView openVipTipsView,
      @NonNull RefreshLayout refreshLayout, @NonNull RecyclerView rvCommon,
      @NonNull TextView tvEmptyTime, @NonNull TextView tvEmptyTips,
      @NonNull TextView tvEmptyTitle, @NonNull JGJUILinearLayout tvEmtpyPublish) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.flRv = flRv;
    this.ivPicture = ivPicture;
    this.llEmptyAll = llEmptyAll;
    this.llWechat = llWechat;
    this.openVipTipsView = openVipTipsView;
    this.refreshLayout = refreshLayout;
    this.rvCommon = rvCommon;
    this.tvEmptyTime = tvEmptyTime;
    this.tvEmptyTips = tvEmptyTips;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvEmtpyPublish = tvEmtpyPublish;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static WorkFragmentMyRecruitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFragmentMyRecruitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent without attaching the root. Attaching happens in the branch below, which needs a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.work_fragment_my_recruit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFragmentMyRecruitBinding bind(@NonNull View rootView) {
    // id always holds the identifier of the most recent lookup, so when a lookup fails and control
    // breaks out of the block, the exception below names exactly that view.
    int id;
    // Any break leaves this labeled block and skips the constructor; only a tree in which every
    // lookup succeeds reaches the return at its end.
    missingId: {
      id = R.id.empty_view;
      // The lookup searches below rootView, and the result is cast to the declared type on
      // assignment. A view with this id but of another class therefore fails with a
      // ClassCastException instead of a null.
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fl_rv;
      FrameLayout flRv = ViewBindings.findChildViewById(rootView, id);
      if (flRv == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      AppCompatImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ll_empty_all;
      LinearLayoutCompat llEmptyAll = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyAll == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayoutCompat llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.open_vip_tips_view;
      OpenVipTipsForMyRecruitView openVipTipsView = ViewBindings.findChildViewById(rootView, id);
      if (openVipTipsView == null) {
        break missingId;
      }

      // There is no lookup here, because the refresh layout is the root itself and the child
      // search only looks below the root. A root of any other class throws a ClassCastException at
      // this cast.
      RefreshLayout refreshLayout = (RefreshLayout) rootView;

      id = R.id.rv_common;
      RecyclerView rvCommon = ViewBindings.findChildViewById(rootView, id);
      if (rvCommon == null) {
        break missingId;
      }

      id = R.id.tv_empty_time;
      TextView tvEmptyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTime == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_emtpy_publish;
      JGJUILinearLayout tvEmtpyPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvEmtpyPublish == null) {
        break missingId;
      }

      return new WorkFragmentMyRecruitBinding((RefreshLayout) rootView, emptyView, flRv, ivPicture,
          llEmptyAll, llWechat, openVipTipsView, refreshLayout, rvCommon, tvEmptyTime, tvEmptyTips,
          tvEmptyTitle, tvEmtpyPublish);
    }
    // This point is reached only after a failed lookup. For example, if rv_common is absent but
    // every earlier view was found, id still holds R.id.rv_common and the message names that
    // resource. Only the first missing view in this order is reported, even if later ones are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
