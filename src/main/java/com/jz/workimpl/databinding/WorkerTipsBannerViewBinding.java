/*
 * Binds the worker_tips_banner_view layout. inflate turns the layout into views and hands the root
 * to bind. bind looks up eleven tip and banner views by id under that root and, only if all are
 * found, builds a holder of the root and those views. The root must be a LinearLayout, since bind
 * casts it. A missing view stops the lookup at once and becomes a NullPointerException naming the
 * resource id, so a partly filled binding is never returned.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.LinearLayout;
import com.jz.common.widget.streamer.JoinNativeGroupBannerForWorkWorker;
import com.jz.common.widget.streamer.WeChatAttentionBannerForWorkWorker;
import com.torlanex.workimpl.ui.findworker.view.streamer.BrowseWorkerTipsView;
import com.torlanex.workimpl.ui.findworker.view.streamer.FindWorkerGpsNotOpenTipsView;
import com.torlanex.workimpl.ui.findworker.view.streamer.WorkerNumTipsView;
import com.torlanex.workimpl.ui.findworker.view.streamer.WorkerTipsContentView;
import com.jz.workimpl.R;

/** Views of worker_tips_banner_view, found by id. */
public final class WorkerTipsBannerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final BrowseWorkerTipsView browseWorkerView;
  @NonNull
  public final WorkerNumTipsView communicateWorkerView;
  @NonNull
  public final WorkerTipsContentView enterpriseAuthView;
  @NonNull
  public final FindWorkerGpsNotOpenTipsView gpsNotOpen;
  @NonNull
  public final WorkerTipsContentView inviteFriend;
  @NonNull
  public final JoinNativeGroupBannerForWorkWorker joinNativeGroup;
  @NonNull
  public final WorkerNumTipsView lookWorkerView;
  @NonNull
  public final WorkerTipsContentView realNameAuthView;
  @NonNull
  public final WorkerTipsContentView refreshWorkView;
  @NonNull
  public final WorkerTipsContentView stickWorkView;
  @NonNull
  public final WeChatAttentionBannerForWorkWorker wechatAttention;

  /**
   * Only bind calls this, and only after every argument has been checked non-null, so every public
   * field holds a view found under rootView.
   */
  private WorkerTipsBannerViewBinding(@NonNull LinearLayout rootView, @NonNull BrowseWorkerTipsView browseWorkerView, @NonNull WorkerNumTipsView communicateWorkerView, @NonNull WorkerTipsContentView enterpriseAuthView, @NonNull FindWorkerGpsNotOpenTipsView gpsNotOpen, @NonNull WorkerTipsContentView inviteFriend, @NonNull JoinNativeGroupBannerForWorkWorker joinNativeGroup, @NonNull WorkerNumTipsView lookWorkerView, @NonNull WorkerTipsContentView realNameAuthView, @NonNull WorkerTipsContentView refreshWorkView, @NonNull WorkerTipsContentView stickWorkView, @NonNull WeChatAttentionBannerForWorkWorker wechatAttention) {
    this.rootView = rootView;
    this.browseWorkerView = browseWorkerView;
    this.communicateWorkerView = communicateWorkerView;
    this.enterpriseAuthView = enterpriseAuthView;
    this.gpsNotOpen = gpsNotOpen;
    this.inviteFriend = inviteFriend;
    this.joinNativeGroup = joinNativeGroup;
    this.lookWorkerView = lookWorkerView;
    this.realNameAuthView = realNameAuthView;
    this.refreshWorkView = refreshWorkView;
    this.stickWorkView = stickWorkView;
    this.wechatAttention = wechatAttention;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkerTipsBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and nothing is
    // attached; the caller adds getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkerTipsBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches by hand afterwards, so root stays the
    // layout's own root rather than the parent LayoutInflater returns when it attaches. parent
    // still supplies layout params when given. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.worker_tips_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkerTipsBannerViewBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so when a lookup fails and the block is left, it
    // names exactly the missing view.
    int id;
    // Labelled block: any break skips the constructor and falls through to the exception below;
    // only a full set of eleven views reaches the return.
    missingId: {
      id = R.id.browse_worker_view;
      // findChildViewById is generic, so a view with this id but of another type fails at this
      // assignment with a ClassCastException.
      BrowseWorkerTipsView browseWorkerView = ViewBindings.findChildViewById(rootView, id);
      if (browseWorkerView == null) {
        break missingId;
      }
      id = R.id.communicate_worker_view;
      WorkerNumTipsView communicateWorkerView = ViewBindings.findChildViewById(rootView, id);
      if (communicateWorkerView == null) {
        break missingId;
      }
      id = R.id.enterprise_auth_view;
      WorkerTipsContentView enterpriseAuthView = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseAuthView == null) {
        break missingId;
      }
      id = R.id.gps_not_open;
      FindWorkerGpsNotOpenTipsView gpsNotOpen = ViewBindings.findChildViewById(rootView, id);
      if (gpsNotOpen == null) {
        break missingId;
      }
      id = R.id.invite_friend;
      WorkerTipsContentView inviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriend == null) {
        break missingId;
      }
      id = R.id.join_native_group;
      JoinNativeGroupBannerForWorkWorker joinNativeGroup = ViewBindings.findChildViewById(rootView, id);
      if (joinNativeGroup == null) {
        break missingId;
      }
      id = R.id.look_worker_view;
      WorkerNumTipsView lookWorkerView = ViewBindings.findChildViewById(rootView, id);
      if (lookWorkerView == null) {
        break missingId;
      }
      id = R.id.real_name_auth_view;
      WorkerTipsContentView realNameAuthView = ViewBindings.findChildViewById(rootView, id);
      if (realNameAuthView == null) {
        break missingId;
      }
      id = R.id.refresh_work_view;
      WorkerTipsContentView refreshWorkView = ViewBindings.findChildViewById(rootView, id);
      if (refreshWorkView == null) {
        break missingId;
      }
      id = R.id.stick_work_view;
      WorkerTipsContentView stickWorkView = ViewBindings.findChildViewById(rootView, id);
      if (stickWorkView == null) {
        break missingId;
      }
      id = R.id.wechat_attention;
      WeChatAttentionBannerForWorkWorker wechatAttention = ViewBindings.findChildViewById(rootView, id);
      if (wechatAttention == null) {
        break missingId;
      }
      // rootView is cast to LinearLayout here; a root of another view type throws
      // ClassCastException even when every child was found.
      return new WorkerTipsBannerViewBinding((LinearLayout) rootView, browseWorkerView, communicateWorkerView, enterpriseAuthView, gpsNotOpen, inviteFriend, joinNativeGroup, lookWorkerView, realNameAuthView, refreshWorkView, stickWorkView, wechatAttention);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, if
    // wechat_attention is absent, the message ends with the name of R.id.wechat_attention.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
