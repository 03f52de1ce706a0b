/*
 * Binds the main_chat layout's views to typed fields, so callers reach each child without repeated
 * lookups. Both inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * required child by id in a fixed order and wraps the included banner view in its own binding. It
 * calls the private constructor only when every lookup succeeds; a failed lookup exits the labeled
 * block early and ends in a NullPointerException naming the missing id's resource name. Every
 * field is final and set once, so a binding stays tied to the single view tree it was built from.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.custom.ImageViewTouchChangeAlpha;
import com.torlanex.jlongg.main.custom.LinearLayoutChangeAlpha;
import com.torlanex.jlongg.main.custom.TextViewTouchChangeAlpha;
import com.torlanex.jlongg.main.fragment.chat.ChatFootPublicityWatermarkView;
import com.torlanex.jongg.widget.AppDiverView;
import com.torlanex.jongg.widget.common.FloatLayoutView;
import com.jz.scaffold.shadow.ShadowLayout;

/**
 * Instances come only from bind, since the constructor is private; both inflate overloads also
 * route through bind.
 */
public final class MainChatBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts it to ConstraintLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeMsgCount;

  @NonNull
  public final TextView badgeProMsgCount;

  /**
   * Holds a binding for the included banner view rather than the view itself, so that layout's
   * children are reached through this nested object.
   */
  @NonNull
  public final GroupChatMessageBannerItemBinding bannerHeaderOut;

  @NonNull
  public final LinearLayout chatProTipsLayout;

  @NonNull
  public final ConstraintLayout clTodoList;

  @NonNull
  public final ImageViewTouchChangeAlpha imgScanIcon;

  @NonNull
  public final ImageViewTouchChangeAlpha imgSearchIcon;

  @NonNull
  public final AppCompatImageView imgServiceIcon;

  @NonNull
  public final AppDiverView inputSearchLine;

  @NonNull
  public final AppCompatImageView ivBottomDialogClose;

  @NonNull
  public final FloatLayoutView layoutFloat;

  @NonNull
  public final RelativeLayout layoutListview;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayoutChangeAlpha netFailLayout;

  @NonNull
  public final ChatFootPublicityWatermarkView publicityWaterMarkView;

  @NonNull
  public final ShadowLayout slChatTodoOne;

  @NonNull
  public final ShadowLayout slChatTodoTwo;

  @NonNull
  public final ShadowLayout slOpenMessageNotify;

  @NonNull
  public final Space spaceForRedItem;

  @NonNull
  public final Space spaceForTxtMessage;

  @NonNull
  public final Space spaceForTxtProMessage;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final AppCompatTextView tvChatTodoOne;

  @NonNull
  public final AppCompatTextView tvChatTodoTwo;

  @NonNull
  public final AppCompatTextView tvOpenMessageNotify;

  @NonNull
  public final TextView tvOpenWorkNsg;

  @NonNull
  public final TextView tvProWorkCount;

  @NonNull
  public final TextView tvProWorkTitle;

  @NonNull
  public final TextViewTouchChangeAlpha txtMsg;

  @NonNull
  public final TextViewTouchChangeAlpha txtProMsg;

  @NonNull
  public final TextView txtUnLoginTitle;

  @NonNull
  public final View viewMessageReddot;

  @NonNull
  public final View viewMsgNavigationRedItem;

  @NonNull
  public final View viewNavigationBg;

  @NonNull
  public final View viewProReddot;

  /**
   * Refers to the same object as rootView: bind takes it by casting the root instead of searching
   * for it, because ViewBindings.findChildViewById looks only below the root.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private MainChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badgeMsgCount,
      @NonNull TextView badgeProMsgCount, @NonNull GroupChatMessageBannerItemBinding bannerHeaderOut,
      @NonNull LinearLayout chatProTipsLayout, @NonNull ConstraintLayout clTodoList,
      @NonNull ImageViewTouchChangeAlpha imgScanIcon,
      @NonNull ImageViewTouchChangeAlpha imgSearchIcon, @NonNull AppCompatImageView imgServiceIcon,
      @NonNull AppDiverView inputSearchLine, @NonNull AppCompatImageView ivBottomDialogClose,
      @NonNull FloatLayoutView layoutFloat, @NonNull RelativeLayout layoutListview,
      @NonNull ListView listView, @NonNull LinearLayoutChangeAlpha netFailLayout,
      @NonNull ChatFootPublicityWatermarkView publicityWaterMarkView,
      @NonNull ShadowLayout slChatTodoOne, @NonNull ShadowLayout slChatTodoTwo,
      @NonNull ShadowLayout slOpenMessageNotify, @NonNull Space spaceForRedItem,
      @NonNull Space spaceForTxtMessage, @NonNull Space spaceForTxtProMessage,
      @NonNull LinearLayout tipsLayout, @NonNull AppCompatTextView tvChatTodoOne,
      @NonNull AppCompatTextView tvChatTodoTwo, @NonNull AppCompatTextView tvOpenMessageNotify,
      @NonNull TextView tvOpenWorkNsg, @NonNull TextView tvProWorkCount,
      @NonNull TextView tvProWorkTitle, @NonNull TextViewTouchChangeAlpha txtMsg,
      @NonNull TextViewTouchChangeAlpha txtProMsg, @NonNull TextView txtUnLoginTitle,
      @NonNull View viewMessageReddot, @NonNull View viewMsgNavigationRedItem,
      @NonNull View viewNavigationBg, @NonNull View viewProReddot,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.badgeMsgCount = badgeMsgCount;
    this.badgeProMsgCount = badgeProMsgCount;
    this.bannerHeaderOut = bannerHeaderOut;
    this.chatProTipsLayout = chatProTipsLayout;
    this.clTodoList = clTodoList;
    this.imgScanIcon = imgScanIcon;
    this.imgSearchIcon = imgSearchIcon;
    this.imgServiceIcon = imgServiceIcon;
    this.inputSearchLine = inputSearchLine;
    this.ivBottomDialogClose = ivBottomDialogClose;
    this.layoutFloat = layoutFloat;
    this.layoutListview = layoutListview;
    this.listView = listView;
    this.netFailLayout = netFailLayout;
    this.publicityWaterMarkView = publicityWaterMarkView;
    this.slChatTodoOne = slChatTodoOne;
    this.slChatTodoTwo = slChatTodoTwo;
    this.slOpenMessageNotify = slOpenMessageNotify;
    this.spaceForRedItem = spaceForRedItem;
    this.spaceForTxtMessage = spaceForTxtMessage;
    this.spaceForTxtProMessage = spaceForTxtProMessage;
    this.tipsLayout = tipsLayout;
    this.tvChatTodoOne = tvChatTodoOne;
    this.tvChatTodoTwo = tvChatTodoTwo;
    this.tvOpenMessageNotify = tvOpenMessageNotify;
    this.tvOpenWorkNsg = tvOpenWorkNsg;
    this.tvProWorkCount = tvProWorkCount;
    this.tvProWorkTitle = tvProWorkTitle;
    this.txtMsg = txtMsg;
    this.txtProMsg = txtProMsg;
    this.txtUnLoginTitle = txtUnLoginTitle;
    this.viewMessageReddot = viewMessageReddot;
    this.viewMsgNavigationRedItem = viewMsgNavigationRedItem;
    this.viewNavigationBg = viewNavigationBg;
    this.viewProReddot = viewProReddot;
    this.viewRoot = viewRoot;
  }

  /**
   * Returns the same object that is also stored as viewRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static MainChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the code calls
   * parent.addView on it directly.
   */
  @NonNull
  public static MainChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than parent, while still using parent, when given, to build the root's layout params.
    View root = inflater.inflate(R.layout.main_chat, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root as the view handed to bind; had inflate
      // attached it, it would have returned parent and bind would search the wrong tree.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child under rootView and builds the binding, or throws; rootView must
   * be the root of a main_chat tree, a ConstraintLayout, not one of its ancestors or descendants.
   */
  @NonNull
  public static MainChatBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the id of the lookup
    // that failed.
    int id;
    // Each lookup sets id first, then leaves this block on null. Reaching the end means all ids
    // resolved and the return inside the block runs, so the code after the block runs only on
    // failure. Lookups run in a fixed order, so when several views are absent only the first one
    // in this order is reported.
    missingId: {
      id = R.id.badge_msg_count;
      // findChildViewById searches the children of rootView and their descendants and returns the
      // first match, or null when nothing matches or rootView is not a ViewGroup.
      TextView badgeMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeMsgCount == null) {
        break missingId;
      }

      id = R.id.badge_pro_msg_count;
      TextView badgeProMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeProMsgCount == null) {
        break missingId;
      }

      id = R.id.banner_header_out;
      View bannerHeaderOut = ViewBindings.findChildViewById(rootView, id);
      if (bannerHeaderOut == null) {
        break missingId;
      }
      // The included banner view is bound by its own binding class, which resolves that layout's
      // children inside bannerHeaderOut; this happens before the remaining lookups below.
      GroupChatMessageBannerItemBinding binding_bannerHeaderOut = GroupChatMessageBannerItemBinding.bind(bannerHeaderOut);

      id = R.id.chat_pro_tips_layout;
      LinearLayout chatProTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatProTipsLayout == null) {
        break missingId;
      }

      id = R.id.cl_todo_list;
      ConstraintLayout clTodoList = ViewBindings.findChildViewById(rootView, id);
      if (clTodoList == null) {
        break missingId;
      }

      id = R.id.img_scan_icon;
      ImageViewTouchChangeAlpha imgScanIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgScanIcon == null) {
        break missingId;
      }

      id = R.id.img_search_icon;
      ImageViewTouchChangeAlpha imgSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchIcon == null) {
        break missingId;
      }

      id = R.id.img_service_icon;
      AppCompatImageView imgServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgServiceIcon == null) {
        break missingId;
      }

      id = R.id.input_search_line;
      AppDiverView inputSearchLine = ViewBindings.findChildViewById(rootView, id);
      if (inputSearchLine == null) {
        break missingId;
      }

      id = R.id.iv_bottom_dialog_close;
      AppCompatImageView ivBottomDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomDialogClose == null) {
        break missingId;
      }

      id = R.id.layout_float;
      FloatLayoutView layoutFloat = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloat == null) {
        break missingId;
      }

      id = R.id.layout_listview;
      RelativeLayout layoutListview = ViewBindings.findChildViewById(rootView, id);
      if (layoutListview == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.net_fail_layout;
      LinearLayoutChangeAlpha netFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (netFailLayout == null) {
        break missingId;
      }

      id = R.id.publicity_water_mark_view;
      ChatFootPublicityWatermarkView publicityWaterMarkView = ViewBindings.findChildViewById(rootView, id);
      if (publicityWaterMarkView == null) {
        break missingId;
      }

      id = R.id.sl_chat_todo_one;
      ShadowLayout slChatTodoOne = ViewBindings.findChildViewById(rootView, id);
      if (slChatTodoOne == null) {
        break missingId;
      }

      id = R.id.sl_chat_todo_two;
      ShadowLayout slChatTodoTwo = ViewBindings.findChildViewById(rootView, id);
      if (slChatTodoTwo == null) {
        break missingId;
      }

      id = R.id.sl_open_message_notify;
      ShadowLayout slOpenMessageNotify = ViewBindings.findChildViewById(rootView, id);
      if (slOpenMessageNotify == null) {
        break missingId;
      }

      id = R.id.space_for_red_item;
      Space spaceForRedItem = ViewBindings.findChildViewById(rootView, id);
      if (spaceForRedItem == null) {
        break missingId;
      }

      id = R.id.space_for_txt_message;
      Space spaceForTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (spaceForTxtMessage == null) {
        break missingId;
      }

      id = R.id.space_for_txt_pro_message;
      Space spaceForTxtProMessage = ViewBindings.findChildViewById(rootView, id);
      if (spaceForTxtProMessage == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_chat_todo_one;
      AppCompatTextView tvChatTodoOne = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTodoOne == null) {
        break missingId;
      }

      id = R.id.tv_chat_todo_two;
      AppCompatTextView tvChatTodoTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTodoTwo == null) {
        break missingId;
      }

      id = R.id.tv_open_message_notify;
      AppCompatTextView tvOpenMessageNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMessageNotify == null) {
        break missingId;
      }

      id = R.id.tv_open_work_nsg;
      TextView tvOpenWorkNsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenWorkNsg == null) {
        break missingId;
      }

      id = R.id.tv_pro_work_count;
      TextView tvProWorkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProWorkCount == null) {
        break missingId;
      }

      id = R.id.tv_pro_work_title;
      TextView tvProWorkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProWorkTitle == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextViewTouchChangeAlpha txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_pro_msg;
      TextViewTouchChangeAlpha txtProMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtProMsg == null) {
        break missingId;
      }

      id = R.id.txt_un_login_title;
      TextView txtUnLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUnLoginTitle == null) {
        break missingId;
      }

      id = R.id.view_message_reddot;
      View viewMessageReddot = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageReddot == null) {
        break missingId;
      }

      id = R.id.view_msg_navigation_red_item;
      View viewMsgNavigationRedItem = ViewBindings.findChildViewById(rootView, id);
      if (viewMsgNavigationRedItem == null) {
        break missingId;
      }

      id = R.id.view_navigation_bg;
      View viewNavigationBg = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigationBg == null) {
        break missingId;
      }

      id = R.id.view_pro_reddot;
      View viewProReddot = ViewBindings.findChildViewById(rootView, id);
      if (viewProReddot == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, because findChildViewById never returns rootView itself; a
      // root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-id exception.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // rootView is passed twice, once as the value getRoot returns and once as viewRoot.
      return new MainChatBinding((ConstraintLayout) rootView, badgeMsgCount, badgeProMsgCount,
          binding_bannerHeaderOut, chatProTipsLayout, clTodoList, imgScanIcon, imgSearchIcon,
          imgServiceIcon, inputSearchLine, ivBottomDialogClose, layoutFloat, layoutListview,
          listView, netFailLayout, publicityWaterMarkView, slChatTodoOne, slChatTodoTwo,
          slOpenMessageNotify, spaceForRedItem, spaceForTxtMessage, spaceForTxtProMessage, tipsLayout,
          tvChatTodoOne, tvChatTodoTwo, tvOpenMessageNotify, tvOpenWorkNsg, tvProWorkCount,
          tvProWorkTitle, txtMsg, txtProMsg, txtUnLoginTitle, viewMessageReddot,
          viewMsgNavigationRedItem, viewNavigationBg, viewProReddot, viewRoot);
    }
    // Reached only via break, with id still holding the failing lookup's id; getResourceName turns
    // that int into its full resource name (package:type/name) so the message names the view, for
    // example the listView entry when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
