/*
 * Holds typed references to the views of the common_dialog_buy_work_bean layout, whose root is a
 * LinearLayout, so callers reach each child without their own id lookups. A caller either calls an
 * inflate method, which inflates the layout and passes the root to bind, or calls bind directly on
 * a view tree already inflated from that layout. bind looks up every required child id in a fixed
 * order and builds an instance only when all of them are present; otherwise it throws a
 * NullPointerException naming the first missing id. Every view field is final and set once by the
 * private constructor, so an instance never changes after bind returns it.
 */
package com.jz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.common.R;

/**
 * Each instance belongs to one inflated view tree, and its fields point into that tree, so holding
 * the binding keeps those views reachable.
 */
public final class CommonDialogBuyWorkBeanBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same object as rootLayout, because both come from
   * the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnCancel;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout clNewUserDiscount;

  @NonNull
  public final ConstraintLayout clPayDiscount;

  @NonNull
  public final ImageView imgAli;

  @NonNull
  public final ImageView imgWx;

  @NonNull
  public final AppCompatImageView ivPayDiscountType;

  @NonNull
  public final AppCompatImageView ivPayFirstRechargeDiscount;

  @NonNull
  public final RelativeLayout layoutAliPay;

  @NonNull
  public final RelativeLayout layoutWxPay;

  @NonNull
  public final View lineFour;

  @NonNull
  public final View lineOne;

  @NonNull
  public final ConstraintLayout llDiscount;

  @NonNull
  public final ConstraintLayout llEnterpriseDiscount;

  @NonNull
  public final LinearLayout llExplain;

  @NonNull
  public final LinearLayoutCompat llGroup;

  @NonNull
  public final ConstraintLayout llSelectBuy;

  /**
   * Not found by id: bind fills it by casting the root view itself, so it always equals getRoot()
   * and is never a child view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * This class sets no adapter or layout manager on it; whoever holds the binding has to configure
   * it.
   */
  @NonNull
  public final RecyclerView rvBuyWorkBean;

  @NonNull
  public final AppCompatTextView tvAccountBean;

  @NonNull
  public final AppCompatTextView tvAccountDes;

  @NonNull
  public final TextView tvBehalfBuy;

  @NonNull
  public final AppCompatTextView tvEnterpriseDiscount;

  @NonNull
  public final AppCompatTextView tvExpireTime;

  @NonNull
  public final AppCompatTextView tvNewUserDiscount;

  @NonNull
  public final TextView tvOtherBuy;

  @NonNull
  public final AppCompatTextView tvPayDiscountValue;

  @NonNull
  public final TextView tvPriceDiscount;

  @NonNull
  public final TextView tvPriceTag;

  @NonNull
  public final AppCompatTextView tvWorkNumber;

  @NonNull
  public final AppCompatTextView tvWorkProject;

  @NonNull
  public final AppCompatTextView tvWorkTime;

  @NonNull
  public final TextView txtBuy;

  @NonNull
  public final TextView txtConsume;

  @NonNull
  public final TextView txtExplain;

  @NonNull
  public final TextView txtMember;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtProTitle;

  @NonNull
  public final TextView txtRemain;

  @NonNull
  public final TextView txtSelectBuy;

  @NonNull
  public final TextView txtSelectBuyExpire;

  @NonNull
  public final View viewLiner1;

  @NonNull
  public final View viewLiner2;

  @NonNull
  public final View viewRedBackground;

  @NonNull
  public final TextView workTextview;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has returned a non-null view. The parameter order must match the argument order in
   * bind's call; many parameters share a type such as TextView or AppCompatTextView, so swapping
   * two of them would compile yet wire the wrong view to a field.
   */
  private CommonDialogBuyWorkBeanBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnCancel, @NonNull ConstraintLayout clAccount,
      @NonNull ConstraintLayout clNewUserDiscount, @NonNull ConstraintLayout clPayDiscount,
      @NonNull ImageView imgAli, @NonNull ImageView imgWx,
      @NonNull AppCompatImageView ivPayDiscountType,
      @NonNull AppCompatImageView ivPayFirstRechargeDiscount, @NonNull RelativeLayout layoutAliPay,
      @NonNull RelativeLayout layoutWxPay, @NonNull View lineFour, @NonNull View lineOne,
      @NonNull ConstraintLayout llDiscount, @NonNull ConstraintLayout llEnterpriseDiscount,
      @NonNull LinearLayout llExplain, @NonNull LinearLayoutCompat llGroup,
      @NonNull ConstraintLayout llSelectBuy, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rvBuyWorkBean, @NonNull AppCompatTextView tvAccountBean,
      @NonNull AppCompatTextView tvAccountDes, @NonNull TextView tvBehalfBuy,
      @NonNull AppCompatTextView tvEnterpriseDiscount, @NonNull AppCompatTextView tvExpireTime,
      @NonNull AppCompatTextView tvNewUserDiscount, @NonNull TextView tvOtherBuy,
      @NonNull AppCompatTextView tvPayDiscountValue, @NonNull TextView tvPriceDiscount,
      @NonNull TextView tvPriceTag, @NonNull AppCompatTextView tvWorkNumber,
      @NonNull AppCompatTextView tvWorkProject, @NonNull AppCompatTextView tvWorkTime,
      @NonNull TextView txtBuy, @NonNull TextView txtConsume, @NonNull TextView txtExplain,
      @NonNull TextView txtMember, @NonNull TextView txtMoney, @NonNull TextView txtProTitle,
      @NonNull TextView txtRemain, @NonNull TextView txtSelectBuy,
      @NonNull TextView txtSelectBuyExpire, @NonNull View viewLiner1, @NonNull View viewLiner2,
      @NonNull View viewRedBackground, @NonNull TextView workTextview) {
    // The constructor only assigns and checks nothing itself; the non-null guarantee on every
    // field comes entirely from bind.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.clAccount = clAccount;
    this.clNewUserDiscount = clNewUserDiscount;
    this.clPayDiscount = clPayDiscount;
    this.imgAli = imgAli;
    this.imgWx = imgWx;
    this.ivPayDiscountType = ivPayDiscountType;
    this.ivPayFirstRechargeDiscount = ivPayFirstRechargeDiscount;
    this.layoutAliPay = layoutAliPay;
    this.layoutWxPay = layoutWxPay;
    this.lineFour = lineFour;
    this.lineOne = lineOne;
    this.llDiscount = llDiscount;
    this.llEnterpriseDiscount = llEnterpriseDiscount;
    this.llExplain = llExplain;
    this.llGroup = llGroup;
    this.llSelectBuy = llSelectBuy;
    this.rootLayout = rootLayout;
    this.rvBuyWorkBean = rvBuyWorkBean;
    this.tvAccountBean = tvAccountBean;
    this.tvAccountDes = tvAccountDes;
    this.tvBehalfBuy = tvBehalfBuy;
    this.tvEnterpriseDiscount = tvEnterpriseDiscount;
    this.tvExpireTime = tvExpireTime;
    this.tvNewUserDiscount = tvNewUserDiscount;
    this.tvOtherBuy = tvOtherBuy;
    this.tvPayDiscountValue = tvPayDiscountValue;
    this.tvPriceDiscount = tvPriceDiscount;
    this.tvPriceTag = tvPriceTag;
    this.tvWorkNumber = tvWorkNumber;
    this.tvWorkProject = tvWorkProject;
    this.tvWorkTime = tvWorkTime;
    this.txtBuy = txtBuy;
    this.txtConsume = txtConsume;
    this.txtExplain = txtExplain;
    this.txtMember = txtMember;
    this.txtMoney = txtMoney;
    this.txtProTitle = txtProTitle;
    this.txtRemain = txtRemain;
    this.txtSelectBuy = txtSelectBuy;
    this.txtSelectBuyExpire = txtSelectBuyExpire;
    this.viewLiner1 = viewLiner1;
    this.viewLiner2 = viewLiner2;
    this.viewRedBackground = viewRedBackground;
    this.workTextview = workTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, a narrower type than the View that the
    // ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static CommonDialogBuyWorkBeanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a view or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBuyWorkBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent, which is what bind needs; passing parent still lets the inflater build layout
    // params that suit that parent's type.
    View root = inflater.inflate(R.layout.common_dialog_buy_work_bean, parent, false);
    // Attaching is done by hand instead; when attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks a required id fails at inflate time as
    // well as when bind is called directly.
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout; rootView must itself be a LinearLayout, because
   * the casts in this method throw ClassCastException otherwise.
   */
  @NonNull
  public static CommonDialogBuyWorkBeanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id, looks the view up and breaks out on null, so the return at the end of the
    // block is reached only when every lookup has succeeded. Example: if img_ali and img_wx were
    // both absent, the search stops at img_ali because it is checked first, and the exception
    // names only img_ali.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById returns its result cast to the declared type, so a view that exists
      // under this id but has a different class fails with ClassCastException at this assignment
      // rather than with the missing-view message.
      AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cl_account;
      ConstraintLayout clAccount = ViewBindings.findChildViewById(rootView, id);
      if (clAccount == null) {
        break missingId;
      }

      id = R.id.cl_new_user_discount;
      ConstraintLayout clNewUserDiscount = ViewBindings.findChildViewById(rootView, id);
      if (clNewUserDiscount == null) {
        break missingId;
      }

      id = R.id.cl_pay_discount;
      ConstraintLayout clPayDiscount = ViewBindings.findChildViewById(rootView, id);
      if (clPayDiscount == null) {
        break missingId;
      }

      id = R.id.img_ali;
      ImageView imgAli = ViewBindings.findChildViewById(rootView, id);
      if (imgAli == null) {
        break missingId;
      }

      id = R.id.img_wx;
      ImageView imgWx = ViewBindings.findChildViewById(rootView, id);
      if (imgWx == null) {
        break missingId;
      }

      id = R.id.iv_pay_discount_type;
      AppCompatImageView ivPayDiscountType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayDiscountType == null) {
        break missingId;
      }

      id = R.id.iv_pay_first_recharge_discount;
      AppCompatImageView ivPayFirstRechargeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivPayFirstRechargeDiscount == null) {
        break missingId;
      }

      id = R.id.layout_ali_pay;
      RelativeLayout layoutAliPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutAliPay == null) {
        break missingId;
      }

      id = R.id.layout_wx_pay;
      RelativeLayout layoutWxPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutWxPay == null) {
        break missingId;
      }

      id = R.id.line_four;
      View lineFour = ViewBindings.findChildViewById(rootView, id);
      if (lineFour == null) {
        break missingId;
      }

      id = R.id.line_one;
      View lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      ConstraintLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_enterprise_discount;
      ConstraintLayout llEnterpriseDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llEnterpriseDiscount == null) {
        break missingId;
      }

      id = R.id.llExplain;
      LinearLayout llExplain = ViewBindings.findChildViewById(rootView, id);
      if (llExplain == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayoutCompat llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.ll_select_buy;
      ConstraintLayout llSelectBuy = ViewBindings.findChildViewById(rootView, id);
      if (llSelectBuy == null) {
        break missingId;
      }

      // The root is taken by a cast and not by a lookup, because findChildViewById searches only
      // below rootView. This step does not set id, so a root of another type throws
      // ClassCastException, not the missing-view exception.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rvBuyWorkBean;
      RecyclerView rvBuyWorkBean = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyWorkBean == null) {
        break missingId;
      }

      id = R.id.tv_account_bean;
      AppCompatTextView tvAccountBean = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBean == null) {
        break missingId;
      }

      id = R.id.tv_account_des;
      AppCompatTextView tvAccountDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDes == null) {
        break missingId;
      }

      id = R.id.tv_behalf_buy;
      TextView tvBehalfBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBehalfBuy == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_discount;
      AppCompatTextView tvEnterpriseDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseDiscount == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      AppCompatTextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_new_user_discount;
      AppCompatTextView tvNewUserDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserDiscount == null) {
        break missingId;
      }

      id = R.id.tv_other_buy;
      TextView tvOtherBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherBuy == null) {
        break missingId;
      }

      id = R.id.tv_pay_discount_value;
      AppCompatTextView tvPayDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDiscountValue == null) {
        break missingId;
      }

      id = R.id.tvPriceDiscount;
      TextView tvPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDiscount == null) {
        break missingId;
      }

      id = R.id.tvPriceTag;
      TextView tvPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTag == null) {
        break missingId;
      }

      id = R.id.tv_work_number;
      AppCompatTextView tvWorkNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkNumber == null) {
        break missingId;
      }

      id = R.id.tv_work_project;
      AppCompatTextView tvWorkProject = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkProject == null) {
        break missingId;
      }

      id = R.id.tv_work_time;
      AppCompatTextView tvWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTime == null) {
        break missingId;
      }

      id = R.id.txt_buy;
      TextView txtBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtBuy == null) {
        break missingId;
      }

      id = R.id.txt_consume;
      TextView txtConsume = ViewBindings.findChildViewById(rootView, id);
      if (txtConsume == null) {
        break missingId;
      }

      id = R.id.txt_explain;
      TextView txtExplain = ViewBindings.findChildViewById(rootView, id);
      if (txtExplain == null) {
        break missingId;
      }

      id = R.id.txt_member;
      TextView txtMember = ViewBindings.findChildViewById(rootView, id);
      if (txtMember == null) {
        break missingId;
      }

      id = R.id.txt_money;
      TextView txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_pro_title;
      TextView txtProTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProTitle == null) {
        break missingId;
      }

      id = R.id.txt_remain;
      TextView txtRemain = ViewBindings.findChildViewById(rootView, id);
      if (txtRemain == null) {
        break missingId;
      }

      id = R.id.txt_select_buy;
      TextView txtSelectBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectBuy == null) {
        break missingId;
      }

      id = R.id.txt_select_buy_expire;
      TextView txtSelectBuyExpire = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectBuyExpire == null) {
        break missingId;
      }

      id = R.id.viewLiner1;
      View viewLiner1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLiner1 == null) {
        break missingId;
      }

      id = R.id.viewLiner2;
      View viewLiner2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLiner2 == null) {
        break missingId;
      }

      id = R.id.view_red_background;
      View viewRedBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewRedBackground == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every view the constructor needs is known to be
      // non-null.
      id = R.id.work_textview;
      TextView workTextview = ViewBindings.findChildViewById(rootView, id);
      if (workTextview == null) {
        break missingId;
      }

      // The root is passed twice, cast once as rootView and once as rootLayout, so both fields
      // hold the same LinearLayout.
      return new CommonDialogBuyWorkBeanBinding((LinearLayout) rootView, btnCancel, clAccount,
          clNewUserDiscount, clPayDiscount, imgAli, imgWx, ivPayDiscountType,
          ivPayFirstRechargeDiscount, layoutAliPay, layoutWxPay, lineFour, lineOne, llDiscount,
          llEnterpriseDiscount, llExplain, llGroup, llSelectBuy, rootLayout, rvBuyWorkBean,
          tvAccountBean, tvAccountDes, tvBehalfBuy, tvEnterpriseDiscount, tvExpireTime,
          tvNewUserDiscount, tvOtherBuy, tvPayDiscountValue, tvPriceDiscount, tvPriceTag,
          tvWorkNumber, tvWorkProject, tvWorkTime, txtBuy, txtConsume, txtExplain, txtMember,
          txtMoney, txtProTitle, txtRemain, txtSelectBuy, txtSelectBuyExpire, viewLiner1,
          viewLiner2, viewRedBackground, workTextview);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so the message identifies the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
