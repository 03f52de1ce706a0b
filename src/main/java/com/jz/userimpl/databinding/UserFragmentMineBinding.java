/*
 * Binds the views of the R.layout.user_fragment_mine layout to typed final fields, so callers can
 * reach each widget without repeated lookups. A binding comes from inflate, which inflates the
 * layout and then delegates to bind, or from bind alone when the caller already holds the inflated
 * root. bind looks up every required child ID in a fixed order and wraps two included sub-layouts
 * in UserMineCommonFuncBlockBinding objects. It then passes everything to the private constructor,
 * which only stores references. If any ID is absent, bind stops at that ID and throws a
 * NullPointerException naming it, so no binding is built with a missing view.
 */
package com.jz.userimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torlanex.userimpl.widget.UserNumberInfoView;
import com.jz.ad.nativelist.widget.NativeBannerAdView;
import com.jz.basic.widget.RadiusCropLayout;
import com.jz.scaffold.banner.common.CommonBannerViewContainer;
import com.jz.scaffold.jgjui.layout.JGJUIConstraintLayout;
import com.jz.scaffold.jgjui.layout.JGJUILinearLayout;
import com.jz.scaffold.sharpview.SharpView;
import com.jz.scaffold.switchview.SwitchView;
import com.jz.scaffold.textview.CustomBoldTextView;
import com.jz.userimpl.R;

/**
 * Holds one reference per bound widget, plus the root. Every field is final and set once in the
 * constructor, so a binding describes exactly the view tree it was bound to and must be rebuilt
 * through bind or inflate if that tree is replaced. After construction no field is null, because
 * bind builds no instance when any lookup fails.
 */
public final class UserFragmentMineBinding implements ViewBinding {
    /**
     * Backing field for getRoot. It is the same CoordinatorLayout object as clRoot, because bind
     * casts the passed root for both.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    /**
     * Looked up under R.id.appbar_layout. Like every public field except clRoot, it is found by
     * searching beneath the root, not at the root.
     */
    @NonNull
    public final AppBarLayout appbarLayout;
    /**
     * The four banner containers share one type and are bound to banner_1 through banner_4 in
     * order. The constructor takes them as consecutive parameters of the same type, so swapping
     * two arguments would still compile and attach each field to the wrong container.
     */
    @NonNull
    public final CommonBannerViewContainer banner1;
    @NonNull
    public final CommonBannerViewContainer banner2;
    @NonNull
    public final CommonBannerViewContainer banner3;
    @NonNull
    public final CommonBannerViewContainer banner4;
    @NonNull
    public final ConstraintLayout clBusinessCard;
    @NonNull
    public final ConstraintLayout clContactService;
    /**
     * Refers to the root view itself rather than a child. bind gets it by casting rootView, not by
     * an ID lookup, so it is the same object that getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout clRoot;
    @NonNull
    public final ConstraintLayout clSave;
    /**
     * clSwitchRoleBoss and clSwitchRoleWorker are separate ConstraintLayouts held side by side.
     * The binding sets no visibility or state on either, so any toggling between them is done by
     * the code holding this binding.
     */
    @NonNull
    public final ConstraintLayout clSwitchRoleBoss;
    @NonNull
    public final ConstraintLayout clSwitchRoleWorker;
    @NonNull
    public final ConstraintLayout clVipJobSingle;
    @NonNull
    public final RadiusCropLayout cvAvatarCompound;
    @NonNull
    public final FrameLayout flRecruitmentCard;
    @NonNull
    public final AppCompatImageView ignoreBossFlipperNav;
    @NonNull
    public final AppCompatImageView ivAvatar;
    @NonNull
    public final AppCompatImageView ivBossRedDiot;
    @NonNull
    public final AppCompatImageView ivCompanyRightNext;
    @NonNull
    public final AppCompatImageView ivCompanyVip;
    @NonNull
    public final AppCompatImageView ivCompanyVipState;
    @NonNull
    public final AppCompatImageView ivPublishBusinessCard;
    @NonNull
    public final AppCompatImageView ivScan;
    @NonNull
    public final AppCompatImageView ivSwitch;
    /**
     * ivSwitchRoleBoss, ivSwitchRoleWorker and ivUploadAvatarCamera are typed as the framework
     * ImageView, while the neighbouring icons are AppCompatImageView. The declared type decides
     * which cast bind performs, so changing the field type without changing the layout widget, or
     * the reverse, can fail at bind time with a ClassCastException.
     */
    @NonNull
    public final ImageView ivSwitchRoleBoss;
    @NonNull
    public final ImageView ivSwitchRoleWorker;
    @NonNull
    public final ImageView ivUploadAvatarCamera;
    @NonNull
    public final AppCompatImageView ivVipIcon;
    @NonNull
    public final AppCompatImageView ivVipJobSingle;
    @NonNull
    public final AppCompatImageView ivWorkerRedDiot;
    @NonNull
    public final AppCompatImageView ivWorkerRight;
    /**
     * Not a view but a nested binding. bind finds the included block under
     * R.id.layout_func_block_my_benefits and wraps it with UserMineCommonFuncBlockBinding.bind.
     * The widgets inside that block are therefore reached through this object rather than through
     * fields of the outer binding.
     */
    @NonNull
    public final UserMineCommonFuncBlockBinding layoutFuncBlockMyBenefits;
    /**
     * A second instance of the same nested binding type, wrapping the block found under
     * R.id.layout_func_block_my_service. The two instances differ only in the subtree each was
     * bound to.
     */
    @NonNull
    public final UserMineCommonFuncBlockBinding layoutFuncBlockMyService;
    @NonNull
    public final LinearLayout llBoss;
    @NonNull
    public final LinearLayout llBottomBanner;
    @NonNull
    public final LinearLayout llCompanyNotify;
    /**
     * Typed as ConstraintLayout despite the ll prefix it shares with the LinearLayout fields. The
     * field type follows the widget class that bind casts to, not the prefix; llQuickCall and
     * llUnlimitedChat are declared the same way.
     */
    @NonNull
    public final ConstraintLayout llGroupBomb;
    @NonNull
    public final ConstraintLayout llQuickCall;
    @NonNull
    public final LinearLayout llRefreshResumeLayout;
    @NonNull
    public final LinearLayout llResumeLayout;
    /**
     * Typed with the project's JGJUILinearLayout rather than a framework layout, so callers get
     * that class directly without casting. llWorkStatue likewise uses JGJUIConstraintLayout.
     */
    @NonNull
    public final JGJUILinearLayout llSaveRight;
    @NonNull
    public final LinearLayout llTopBanner;
    @NonNull
    public final ConstraintLayout llUnlimitedChat;
    @NonNull
    public final LinearLayout llUrgentLayout;
    @NonNull
    public final LinearLayout llUserInfo;
    @NonNull
    public final JGJUIConstraintLayout llWorkStatue;
    @NonNull
    public final LinearLayout llWorkStatueHide;
    @NonNull
    public final LinearLayout llWorker;
    @NonNull
    public final LinearLayout llWorkerMenu;
    /**
     * The binding keeps only the reference to this AndroidX NestedScrollView. Scroll position and
     * listeners are managed entirely by the code that holds the binding.
     */
    @NonNull
    public final NestedScrollView nsvBody;
    /**
     * Despite the rl prefix, both rlCompany and rlCompanyUnverified are declared as
     * ConstraintLayout, and bind casts the views under rl_company and rl_company_unverified to
     * that type.
     */
    @NonNull
    public final ConstraintLayout rlCompany;
    @NonNull
    public final ConstraintLayout rlCompanyUnverified;
    @NonNull
    public final SharpView sharpViewUploadAvatar;
    @NonNull
    public final SwitchView switchView;
    /**
     * Declared as plain View, so only base View operations are available on it without a further
     * cast. viewBgUploadAvatarCamera, viewQuickCall and viewUnlimitedChat are declared the same
     * way and accept a widget of any class in the layout.
     */
    @NonNull
    public final View switchViewTransparent;
    /**
     * Typed as the AndroidX AppCompat Toolbar, not the framework android.widget.Toolbar. The
     * widget under R.id.top_bar must be that class or a subclass, or bind's cast fails.
     */
    @NonNull
    public final Toolbar topBar;
    @NonNull
    public final TextView tvCertification;
    @NonNull
    public final TextView tvCertificationRealName;
    @NonNull
    public final TextView tvCompanyBusinessDesc;
    /**
     * tvCompanyDesc, tvCompanyNotify, tvRoleBoss and tvRoleWorker use CustomBoldTextView, while
     * the other text fields use TextView or AppCompatTextView. Each field's declared class is what
     * bind's cast requires of the matching view in the layout.
     */
    @NonNull
    public final CustomBoldTextView tvCompanyDesc;
    @NonNull
    public final CustomBoldTextView tvCompanyNotify;
    @NonNull
    public final AppCompatTextView tvCompanyUnverifiedRightNext;
    @NonNull
    public final AppCompatTextView tvContactService;
    @NonNull
    public final TextView tvContent2;
    @NonNull
    public final AppCompatTextView tvGroupBomb;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final AppCompatTextView tvOptimizeResumeEntry;
    @NonNull
    public final TextView tvPageTitle;
    @NonNull
    public final AppCompatTextView tvPhone;
    @NonNull
    public final AppCompatTextView tvQuickCall;
    @NonNull
    public final TextView tvRefreshResume;
    @NonNull
    public final TextView tvResumeState;
    @NonNull
    public final CustomBoldTextView tvRoleBoss;
    @NonNull
    public final CustomBoldTextView tvRoleWorker;
    @NonNull
    public final AppCompatTextView tvSave;
    @NonNull
    public final TextView tvSwitchRoleBossTips;
    @NonNull
    public final TextView tvSwitchRoleWorkerTips;
    @NonNull
    public final AppCompatTextView tvUnlimitedChat;
    @NonNull
    public final TextView tvUrgentResume;
    @NonNull
    public final AppCompatTextView tvVipJobSingle;
    /**
     * Although it carries the tv prefix, this field is an AppCompatImageView. Code that treats it
     * as a text view will not compile against this type.
     */
    @NonNull
    public final AppCompatImageView tvVipJobSingleNext;
    @NonNull
    public final AppCompatTextView tvVipJobSingleOpen;
    @NonNull
    public final AppCompatTextView tvWorkStatue;
    @NonNull
    public final AppCompatTextView tvWorkStatueHide;
    @NonNull
    public final UserNumberInfoView univCollects;
    @NonNull
    public final UserNumberInfoView univContactRecord;
    @NonNull
    public final UserNumberInfoView univKaigongbean;
    @NonNull
    public final UserNumberInfoView univPoints;
    @NonNull
    public final AppCompatTextView userBossPropTv;
    /**
     * vfBoss and vfWorker are the ViewFlipper instances bound to vf_boss and vf_worker. The
     * binding only holds them; it does not start, stop or fill either flipper.
     */
    @NonNull
    public final ViewFlipper vfBoss;
    @NonNull
    public final ViewFlipper vfWorker;
    @NonNull
    public final View viewBgUploadAvatarCamera;
    /**
     * Typed as NativeBannerAdView from the ad module. The binding stores only the reference and
     * loads nothing into it.
     */
    @NonNull
    public final NativeBannerAdView viewNativeBannerAd;
    @NonNull
    public final View viewQuickCall;
    /**
     * The last field. Its place in the field list, in the constructor parameters and in the bind
     * call must be kept in step whenever views are added or removed.
     */
    @NonNull
    public final View viewUnlimitedChat;

    /**
     * Private, so instances come only from bind, which has already checked every reference. The
     * constructor does no checks of its own and just copies each argument to its field. Keep the
     * parameter order in step with the argument list in bind: many neighbouring parameters share a
     * type, so a misordered call would still compile.
     */
    private UserFragmentMineBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbarLayout,
            @NonNull CommonBannerViewContainer banner1,
            @NonNull CommonBannerViewContainer banner2,
            @NonNull CommonBannerViewContainer banner3,
            @NonNull CommonBannerViewContainer banner4,
            @NonNull ConstraintLayout clBusinessCard,
            @NonNull ConstraintLayout clContactService,
            @NonNull CoordinatorLayout clRoot,
            @NonNull ConstraintLayout clSave,
            @NonNull ConstraintLayout clSwitchRoleBoss,
            @NonNull ConstraintLayout clSwitchRoleWorker,
            @NonNull ConstraintLayout clVipJobSingle,
            @NonNull RadiusCropLayout cvAvatarCompound,
            @NonNull FrameLayout flRecruitmentCard,
            @NonNull AppCompatImageView ignoreBossFlipperNav,
            @NonNull AppCompatImageView ivAvatar,
            @NonNull AppCompatImageView ivBossRedDiot,
            @NonNull AppCompatImageView ivCompanyRightNext,
            @NonNull AppCompatImageView ivCompanyVip,
            @NonNull AppCompatImageView ivCompanyVipState,
            @NonNull AppCompatImageView ivPublishBusinessCard,
            @NonNull AppCompatImageView ivScan,
            @NonNull AppCompatImageView ivSwitch,
            @NonNull ImageView ivSwitchRoleBoss,
            @NonNull ImageView ivSwitchRoleWorker,
            @NonNull ImageView ivUploadAvatarCamera,
            @NonNull AppCompatImageView ivVipIcon,
            @NonNull AppCompatImageView ivVipJobSingle,
            @NonNull AppCompatImageView ivWorkerRedDiot,
            @NonNull AppCompatImageView ivWorkerRight,
            @NonNull UserMineCommonFuncBlockBinding layoutFuncBlockMyBenefits,
            @NonNull UserMineCommonFuncBlockBinding layoutFuncBlockMyService,
            @NonNull LinearLayout llBoss,
            @NonNull LinearLayout llBottomBanner,
            @NonNull LinearLayout llCompanyNotify,
            @NonNull ConstraintLayout llGroupBomb,
            @NonNull ConstraintLayout llQuickCall,
            @NonNull LinearLayout llRefreshResumeLayout,
            @NonNull LinearLayout llResumeLayout,
            @NonNull JGJUILinearLayout llSaveRight,
            @NonNull LinearLayout llTopBanner,
            @NonNull ConstraintLayout llUnlimitedChat,
            @NonNull LinearLayout llUrgentLayout,
            @NonNull LinearLayout llUserInfo,
            @NonNull JGJUIConstraintLayout llWorkStatue,
            @NonNull LinearLayout llWorkStatueHide,
            @NonNull LinearLayout llWorker,
            @NonNull LinearLayout llWorkerMenu,
            @NonNull NestedScrollView nsvBody,
            @NonNull ConstraintLayout rlCompany,
            @NonNull ConstraintLayout rlCompanyUnverified,
            @NonNull SharpView sharpViewUploadAvatar,
            @NonNull SwitchView switchView,
            @NonNull View switchViewTransparent,
            @NonNull Toolbar topBar,
            @NonNull TextView tvCertification,
            @NonNull TextView tvCertificationRealName,
            @NonNull TextView tvCompanyBusinessDesc,
            @NonNull CustomBoldTextView tvCompanyDesc,
            @NonNull CustomBoldTextView tvCompanyNotify,
            @NonNull AppCompatTextView tvCompanyUnverifiedRightNext,
            @NonNull AppCompatTextView tvContactService,
            @NonNull TextView tvContent2,
            @NonNull AppCompatTextView tvGroupBomb,
            @NonNull TextView tvName,
            @NonNull AppCompatTextView tvOptimizeResumeEntry,
            @NonNull TextView tvPageTitle,
            @NonNull AppCompatTextView tvPhone,
            @NonNull AppCompatTextView tvQuickCall,
            @NonNull TextView tvRefreshResume,
            @NonNull TextView tvResumeState,
            @NonNull CustomBoldTextView tvRoleBoss,
            @NonNull CustomBoldTextView tvRoleWorker,
            @NonNull AppCompatTextView tvSave,
            @NonNull TextView tvSwitchRoleBossTips,
            @NonNull TextView tvSwitchRoleWorkerTips,
            @NonNull AppCompatTextView tvUnlimitedChat,
            @NonNull TextView tvUrgentResume,
            @NonNull AppCompatTextView tvVipJobSingle,
            @NonNull AppCompatImageView tvVipJobSingleNext,
            @NonNull AppCompatTextView tvVipJobSingleOpen,
            @NonNull AppCompatTextView tvWorkStatue,
            @NonNull AppCompatTextView tvWorkStatueHide,
            @NonNull UserNumberInfoView univCollects,
            @NonNull UserNumberInfoView univContactRecord,
            @NonNull UserNumberInfoView univKaigongbean,
            @NonNull UserNumberInfoView univPoints,
            @NonNull AppCompatTextView userBossPropTv,
            @NonNull ViewFlipper vfBoss,
            @NonNull ViewFlipper vfWorker,
            @NonNull View viewBgUploadAvatarCamera,
            @NonNull NativeBannerAdView viewNativeBannerAd,
            @NonNull View viewQuickCall,
            @NonNull View viewUnlimitedChat) {
        // rootView and clRoot receive the same object from bind, so both fields point to one
        // CoordinatorLayout.
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.banner1 = banner1;
        this.banner2 = banner2;
        this.banner3 = banner3;
        this.banner4 = banner4;
        this.clBusinessCard = clBusinessCard;
        this.clContactService = clContactService;
        this.clRoot = clRoot;
        this.clSave = clSave;
        this.clSwitchRoleBoss = clSwitchRoleBoss;
        this.clSwitchRoleWorker = clSwitchRoleWorker;
        this.clVipJobSingle = clVipJobSingle;
        this.cvAvatarCompound = cvAvatarCompound;
        this.flRecruitmentCard = flRecruitmentCard;
        this.ignoreBossFlipperNav = ignoreBossFlipperNav;
        this.ivAvatar = ivAvatar;
        this.ivBossRedDiot = ivBossRedDiot;
        this.ivCompanyRightNext = ivCompanyRightNext;
        this.ivCompanyVip = ivCompanyVip;
        this.ivCompanyVipState = ivCompanyVipState;
        this.ivPublishBusinessCard = ivPublishBusinessCard;
        this.ivScan = ivScan;
        this.ivSwitch = ivSwitch;
        this.ivSwitchRoleBoss = ivSwitchRoleBoss;
        this.ivSwitchRoleWorker = ivSwitchRoleWorker;
        this.ivUploadAvatarCamera = ivUploadAvatarCamera;
        this.ivVipIcon = ivVipIcon;
        this.ivVipJobSingle = ivVipJobSingle;
        this.ivWorkerRedDiot = ivWorkerRedDiot;
        this.ivWorkerRight = ivWorkerRight;
        this.layoutFuncBlockMyBenefits = layoutFuncBlockMyBenefits;
        this.layoutFuncBlockMyService = layoutFuncBlockMyService;
        this.llBoss = llBoss;
        this.llBottomBanner = llBottomBanner;
        this.llCompanyNotify = llCompanyNotify;
        this.llGroupBomb = llGroupBomb;
        this.llQuickCall = llQuickCall;
        this.llRefreshResumeLayout = llRefreshResumeLayout;
        this.llResumeLayout = llResumeLayout;
        this.llSaveRight = llSaveRight;
        this.llTopBanner = llTopBanner;
        this.llUnlimitedChat = llUnlimitedChat;
        this.llUrgentLayout = llUrgentLayout;
        this.llUserInfo = llUserInfo;
        this.llWorkStatue = llWorkStatue;
        this.llWorkStatueHide = llWorkStatueHide;
        this.llWorker = llWorker;
        this.llWorkerMenu = llWorkerMenu;
        this.nsvBody = nsvBody;
        this.rlCompany = rlCompany;
        this.rlCompanyUnverified = rlCompanyUnverified;
        this.sharpViewUploadAvatar = sharpViewUploadAvatar;
        this.switchView = switchView;
        this.switchViewTransparent = switchViewTransparent;
        this.topBar = topBar;
        this.tvCertification = tvCertification;
        this.tvCertificationRealName = tvCertificationRealName;
        this.tvCompanyBusinessDesc = tvCompanyBusinessDesc;
        this.tvCompanyDesc = tvCompanyDesc;
        this.tvCompanyNotify = tvCompanyNotify;
        this.tvCompanyUnverifiedRightNext = tvCompanyUnverifiedRightNext;
        this.tvContactService = tvContactService;
        this.tvContent2 = tvContent2;
        this.tvGroupBomb = tvGroupBomb;
        this.tvName = tvName;
        this.tvOptimizeResumeEntry = tvOptimizeResumeEntry;
        this.tvPageTitle = tvPageTitle;
        this.tvPhone = tvPhone;
        this.tvQuickCall = tvQuickCall;
        this.tvRefreshResume = tvRefreshResume;
        this.tvResumeState = tvResumeState;
        this.tvRoleBoss = tvRoleBoss;
        this.tvRoleWorker = tvRoleWorker;
        this.tvSave = tvSave;
        this.tvSwitchRoleBossTips = tvSwitchRoleBossTips;
        this.tvSwitchRoleWorkerTips = tvSwitchRoleWorkerTips;
        this.tvUnlimitedChat = tvUnlimitedChat;
        this.tvUrgentResume = tvUrgentResume;
        this.tvVipJobSingle = tvVipJobSingle;
        this.tvVipJobSingleNext = tvVipJobSingleNext;
        this.tvVipJobSingleOpen = tvVipJobSingleOpen;
        this.tvWorkStatue = tvWorkStatue;
        this.tvWorkStatueHide = tvWorkStatueHide;
        this.univCollects = univCollects;
        this.univContactRecord = univContactRecord;
        this.univKaigongbean = univKaigongbean;
        this.univPoints = univPoints;
        this.userBossPropTv = userBossPropTv;
        this.vfBoss = vfBoss;
        this.vfWorker = vfWorker;
        this.viewBgUploadAvatarCamera = viewBgUploadAvatarCamera;
        this.viewNativeBannerAd = viewNativeBannerAd;
        this.viewQuickCall = viewQuickCall;
        this.viewUnlimitedChat = viewUnlimitedChat;
    }

    /**
     * Meets the ViewBinding contract by returning the stored root. The return type is narrowed to
     * CoordinatorLayout, which holds because bind casts the root to that type before constructing
     * the binding.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Overload for inflating without a container. It passes a null parent and false, so the root
     * gets no layout parameters from a parent and is attached nowhere; the caller must place
     * getRoot() in a hierarchy itself.
     */
    @NonNull
    public static UserFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally attaches it, and binds it. When attachToParent is true,
     * parent must be non-null, because parent.addView is called on it directly.
     */
    @NonNull
    public static UserFragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false as attachToRoot, so LayoutInflater returns the inflated root itself
        // rather than the parent. When a parent is given, it is still used to build layout
        // parameters for that root. Attaching is done by hand below, so bind always receives the
        // layout's own root.
        View root = inflater.inflate(R.layout.user_fragment_mine, parent, false);
        // The view is added to parent before bind runs. If bind then throws for a missing ID, the
        // inflated tree has already been attached.
        if (attachToParent) {
            parent.addView(root);
        }
        // All ID lookups happen in bind; the inflate path adds no checks of its own.
        return bind(root);
    }

    /**
     * Builds a binding from an already inflated root whose tree contains every required ID. Each
     * lookup uses ViewBindings.findChildViewById, which searches the root's descendants. The first
     * lookup that returns null leaves the labelled block and leads to the exception below, so
     * later IDs are not searched. rootView must itself be a CoordinatorLayout, otherwise the
     * clRoot cast throws ClassCastException once the lookups before it have succeeded.
     */
    @NonNull
    public static UserFragmentMineBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. It is reassigned before every search, so when
        // the block is left early it still names the view that was not found.
        int id;
        // Labelled block that gives every failed lookup a single exit. A break skips the return
        // and falls through to the error path; a fully successful pass returns from inside the
        // block and never reaches that path.
        missingId: {
            // The lookups run in a fixed order, and the first missing ID stops the search, so a
            // layout lacking several IDs reports only the earliest one in this sequence. For
            // example, with both appbar_layout and banner_1 removed, the exception names
            // appbar_layout.
            id = R.id.appbar_layout;
            // findChildViewById is generic in its return type, so assigning to an AppBarLayout
            // local inserts a cast. A view of another class under this ID throws
            // ClassCastException here rather than the missing-view NullPointerException.
            AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }

            // The four banners are looked up under banner_1 through banner_4 in numeric order.
            // Each goes into the local with the same number, and the constructor call passes them
            // on in that order.
            id = R.id.banner_1;
            CommonBannerViewContainer banner1 = ViewBindings.findChildViewById(rootView, id);
            if (banner1 == null) {
                break missingId;
            }

            id = R.id.banner_2;
            CommonBannerViewContainer banner2 = ViewBindings.findChildViewById(rootView, id);
            if (banner2 == null) {
                break missingId;
            }

            id = R.id.banner_3;
            CommonBannerViewContainer banner3 = ViewBindings.findChildViewById(rootView, id);
            if (banner3 == null) {
                break missingId;
            }

            id = R.id.banner_4;
            CommonBannerViewContainer banner4 = ViewBindings.findChildViewById(rootView, id);
            if (banner4 == null) {
                break missingId;
            }

            // The card containers follow. Each is required, so a layout that omits any one of them
            // cannot be bound with this class at all.
            id = R.id.cl_business_card;
            ConstraintLayout clBusinessCard = ViewBindings.findChildViewById(rootView, id);
            if (clBusinessCard == null) {
                break missingId;
            }

            id = R.id.cl_contact_service;
            ConstraintLayout clContactService = ViewBindings.findChildViewById(rootView, id);
            if (clContactService == null) {
                break missingId;
            }

            // The root is not searched for, because findChildViewById looks only beneath it. It is
            // cast directly instead, so clRoot needs no null check and can never cause the
            // missing-view error, but a root of another class fails here.
            CoordinatorLayout clRoot = (CoordinatorLayout) rootView;

            id = R.id.cl_save;
            ConstraintLayout clSave = ViewBindings.findChildViewById(rootView, id);
            if (clSave == null) {
                break missingId;
            }

            id = R.id.cl_switch_role_boss;
            ConstraintLayout clSwitchRoleBoss = ViewBindings.findChildViewById(rootView, id);
            if (clSwitchRoleBoss == null) {
                break missingId;
            }

            id = R.id.cl_switch_role_worker;
            ConstraintLayout clSwitchRoleWorker = ViewBindings.findChildViewById(rootView, id);
            if (clSwitchRoleWorker == null) {
                break missingId;
            }

            id = R.id.cl_vip_job_single;
            ConstraintLayout clVipJobSingle = ViewBindings.findChildViewById(rootView, id);
            if (clVipJobSingle == null) {
                break missingId;
            }

            // The RadiusCropLayout local fixes which class the view under cv_avatar_compound must
            // be. A different widget there fails the assignment cast even though the ID is
            // present.
            id = R.id.cv_avatar_compound;
            RadiusCropLayout cvAvatarCompound = ViewBindings.findChildViewById(rootView, id);
            if (cvAvatarCompound == null) {
                break missingId;
            }

            id = R.id.fl_recruitment_card;
            FrameLayout flRecruitmentCard = ViewBindings.findChildViewById(rootView, id);
            if (flRecruitmentCard == null) {
                break missingId;
            }

            id = R.id.ignore_boss_flipper_nav;
            AppCompatImageView ignoreBossFlipperNav = ViewBindings.findChildViewById(rootView, id);
            if (ignoreBossFlipperNav == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_boss_red_diot;
            AppCompatImageView ivBossRedDiot = ViewBindings.findChildViewById(rootView, id);
            if (ivBossRedDiot == null) {
                break missingId;
            }

            id = R.id.iv_company_right_next;
            AppCompatImageView ivCompanyRightNext = ViewBindings.findChildViewById(rootView, id);
            if (ivCompanyRightNext == null) {
                break missingId;
            }

            id = R.id.iv_company_vip;
            AppCompatImageView ivCompanyVip = ViewBindings.findChildViewById(rootView, id);
            if (ivCompanyVip == null) {
                break missingId;
            }

            id = R.id.iv_company_vip_state;
            AppCompatImageView ivCompanyVipState = ViewBindings.findChildViewById(rootView, id);
            if (ivCompanyVipState == null) {
                break missingId;
            }

            id = R.id.iv_publish_business_card;
            AppCompatImageView ivPublishBusinessCard = ViewBindings.findChildViewById(rootView, id);
            if (ivPublishBusinessCard == null) {
                break missingId;
            }

            id = R.id.iv_scan;
            AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
            if (ivScan == null) {
                break missingId;
            }

            id = R.id.iv_switch;
            AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitch == null) {
                break missingId;
            }

            // The next three lookups use the framework ImageView type, so any ImageView subclass,
            // including AppCompatImageView, passes the cast. The AppCompatImageView lookups around
            // them would reject a plain ImageView.
            id = R.id.iv_switch_role_boss;
            ImageView ivSwitchRoleBoss = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchRoleBoss == null) {
                break missingId;
            }

            id = R.id.iv_switch_role_worker;
            ImageView ivSwitchRoleWorker = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchRoleWorker == null) {
                break missingId;
            }

            id = R.id.iv_upload_avatar_camera;
            ImageView ivUploadAvatarCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivUploadAvatarCamera == null) {
                break missingId;
            }

            id = R.id.iv_vip_icon;
            AppCompatImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivVipIcon == null) {
                break missingId;
            }

            id = R.id.iv_vip_job_single;
            AppCompatImageView ivVipJobSingle = ViewBindings.findChildViewById(rootView, id);
            if (ivVipJobSingle == null) {
                break missingId;
            }

            id = R.id.iv_worker_red_diot;
            AppCompatImageView ivWorkerRedDiot = ViewBindings.findChildViewById(rootView, id);
            if (ivWorkerRedDiot == null) {
                break missingId;
            }

            id = R.id.iv_worker_right;
            AppCompatImageView ivWorkerRight = ViewBindings.findChildViewById(rootView, id);
            if (ivWorkerRight == null) {
                break missingId;
            }

            // For an included layout the lookup is typed as plain View, because here only its
            // presence is checked. The view is then handed to the nested binding's own bind, which
            // produces the object stored in layoutFuncBlockMyBenefits.
            id = R.id.layout_func_block_my_benefits;
            View layoutFuncBlockMyBenefits = ViewBindings.findChildViewById(rootView, id);
            if (layoutFuncBlockMyBenefits == null) {
                break missingId;
            }
            // The nested binding is created as soon as its root is found, before the remaining
            // lookups. If a later ID is missing, this object is discarded along with the other
            // partial results.
            UserMineCommonFuncBlockBinding binding_layoutFuncBlockMyBenefits = UserMineCommonFuncBlockBinding.bind(layoutFuncBlockMyBenefits);

            // Same pattern for the second included block. Both use the same binding class but are
            // bound to distinct subtrees found under different IDs.
            id = R.id.layout_func_block_my_service;
            View layoutFuncBlockMyService = ViewBindings.findChildViewById(rootView, id);
            if (layoutFuncBlockMyService == null) {
                break missingId;
            }
            UserMineCommonFuncBlockBinding binding_layoutFuncBlockMyService = UserMineCommonFuncBlockBinding.bind(layoutFuncBlockMyService);

            id = R.id.ll_boss;
            LinearLayout llBoss = ViewBindings.findChildViewById(rootView, id);
            if (llBoss == null) {
                break missingId;
            }

            id = R.id.ll_bottom_banner;
            LinearLayout llBottomBanner = ViewBindings.findChildViewById(rootView, id);
            if (llBottomBanner == null) {
                break missingId;
            }

            id = R.id.ll_company_notify;
            LinearLayout llCompanyNotify = ViewBindings.findChildViewById(rootView, id);
            if (llCompanyNotify == null) {
                break missingId;
            }

            // Looked up as ConstraintLayout, like llQuickCall and llUnlimitedChat below, although
            // most other ll-prefixed views are LinearLayouts. The local's type, not the prefix, is
            // what the layout must provide.
            id = R.id.ll_group_bomb;
            ConstraintLayout llGroupBomb = ViewBindings.findChildViewById(rootView, id);
            if (llGroupBomb == null) {
                break missingId;
            }

            id = R.id.ll_quick_call;
            ConstraintLayout llQuickCall = ViewBindings.findChildViewById(rootView, id);
            if (llQuickCall == null) {
                break missingId;
            }

            id = R.id.ll_refresh_resume_layout;
            LinearLayout llRefreshResumeLayout = ViewBindings.findChildViewById(rootView, id);
            if (llRefreshResumeLayout == null) {
                break missingId;
            }

            id = R.id.ll_resume_layout;
            LinearLayout llResumeLayout = ViewBindings.findChildViewById(rootView, id);
            if (llResumeLayout == null) {
                break missingId;
            }

            // The view under ll_save_right must be a JGJUILinearLayout or a subclass; any other
            // class fails the assignment cast.
            id = R.id.ll_save_right;
            JGJUILinearLayout llSaveRight = ViewBindings.findChildViewById(rootView, id);
            if (llSaveRight == null) {
                break missingId;
            }

            id = R.id.ll_top_banner;
            LinearLayout llTopBanner = ViewBindings.findChildViewById(rootView, id);
            if (llTopBanner == null) {
                break missingId;
            }

            id = R.id.ll_unlimited_chat;
            ConstraintLayout llUnlimitedChat = ViewBindings.findChildViewById(rootView, id);
            if (llUnlimitedChat == null) {
                break missingId;
            }

            id = R.id.ll_urgent_layout;
            LinearLayout llUrgentLayout = ViewBindings.findChildViewById(rootView, id);
            if (llUrgentLayout == null) {
                break missingId;
            }

            id = R.id.ll_user_info;
            LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (llUserInfo == null) {
                break missingId;
            }

            id = R.id.ll_work_statue;
            JGJUIConstraintLayout llWorkStatue = ViewBindings.findChildViewById(rootView, id);
            if (llWorkStatue == null) {
                break missingId;
            }

            id = R.id.ll_work_statue_hide;
            LinearLayout llWorkStatueHide = ViewBindings.findChildViewById(rootView, id);
            if (llWorkStatueHide == null) {
                break missingId;
            }

            id = R.id.ll_worker;
            LinearLayout llWorker = ViewBindings.findChildViewById(rootView, id);
            if (llWorker == null) {
                break missingId;
            }

            id = R.id.ll_worker_menu;
            LinearLayout llWorkerMenu = ViewBindings.findChildViewById(rootView, id);
            if (llWorkerMenu == null) {
                break missingId;
            }

            // The descendant search means this lookup succeeds wherever the scroll view sits below
            // the root, not only when it is a direct child.
            id = R.id.nsv_body;
            NestedScrollView nsvBody = ViewBindings.findChildViewById(rootView, id);
            if (nsvBody == null) {
                break missingId;
            }

            id = R.id.rl_company;
            ConstraintLayout rlCompany = ViewBindings.findChildViewById(rootView, id);
            if (rlCompany == null) {
                break missingId;
            }

            id = R.id.rl_company_unverified;
            ConstraintLayout rlCompanyUnverified = ViewBindings.findChildViewById(rootView, id);
            if (rlCompanyUnverified == null) {
                break missingId;
            }

            id = R.id.sharp_view_upload_avatar;
            SharpView sharpViewUploadAvatar = ViewBindings.findChildViewById(rootView, id);
            if (sharpViewUploadAvatar == null) {
                break missingId;
            }

            id = R.id.switch_view;
            SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            // Declared as plain View, so whatever widget class the layout uses under
            // switch_view_transparent is accepted. Only a missing ID can fail here.
            id = R.id.switch_view_transparent;
            View switchViewTransparent = ViewBindings.findChildViewById(rootView, id);
            if (switchViewTransparent == null) {
                break missingId;
            }

            // Resolved with the AppCompat Toolbar type imported at the top, so a framework Toolbar
            // under top_bar would fail the cast.
            id = R.id.top_bar;
            Toolbar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_certification;
            TextView tvCertification = ViewBindings.findChildViewById(rootView, id);
            if (tvCertification == null) {
                break missingId;
            }

            id = R.id.tv_certification_real_name;
            TextView tvCertificationRealName = ViewBindings.findChildViewById(rootView, id);
            if (tvCertificationRealName == null) {
                break missingId;
            }

            id = R.id.tv_company_business_desc;
            TextView tvCompanyBusinessDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyBusinessDesc == null) {
                break missingId;
            }

            id = R.id.tv_company_desc;
            CustomBoldTextView tvCompanyDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyDesc == null) {
                break missingId;
            }

            id = R.id.tv_company_notify;
            CustomBoldTextView tvCompanyNotify = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyNotify == null) {
                break missingId;
            }

            id = R.id.tv_company_unverified_right_next;
            AppCompatTextView tvCompanyUnverifiedRightNext = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyUnverifiedRightNext == null) {
                break missingId;
            }

            id = R.id.tv_contact_service;
            AppCompatTextView tvContactService = ViewBindings.findChildViewById(rootView, id);
            if (tvContactService == null) {
                break missingId;
            }

            id = R.id.tv_content_2;
            TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent2 == null) {
                break missingId;
            }

            id = R.id.tv_group_bomb;
            AppCompatTextView tvGroupBomb = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupBomb == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_optimize_resume_entry;
            AppCompatTextView tvOptimizeResumeEntry = ViewBindings.findChildViewById(rootView, id);
            if (tvOptimizeResumeEntry == null) {
                break missingId;
            }

            id = R.id.tv_page_title;
            TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPageTitle == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_quick_call;
            AppCompatTextView tvQuickCall = ViewBindings.findChildViewById(rootView, id);
            if (tvQuickCall == null) {
                break missingId;
            }

            id = R.id.tv_refresh_resume;
            TextView tvRefreshResume = ViewBindings.findChildViewById(rootView, id);
            if (tvRefreshResume == null) {
                break missingId;
            }

            id = R.id.tv_resume_state;
            TextView tvResumeState = ViewBindings.findChildViewById(rootView, id);
            if (tvResumeState == null) {
                break missingId;
            }

            id = R.id.tv_role_boss;
            CustomBoldTextView tvRoleBoss = ViewBindings.findChildViewById(rootView, id);
            if (tvRoleBoss == null) {
                break missingId;
            }

            id = R.id.tv_role_worker;
            CustomBoldTextView tvRoleWorker = ViewBindings.findChildViewById(rootView, id);
            if (tvRoleWorker == null) {
                break missingId;
            }

            id = R.id.tv_save;
            AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_switch_role_boss_tips;
            TextView tvSwitchRoleBossTips = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchRoleBossTips == null) {
                break missingId;
            }

            id = R.id.tv_switch_role_worker_tips;
            TextView tvSwitchRoleWorkerTips = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchRoleWorkerTips == null) {
                break missingId;
            }

            id = R.id.tv_unlimited_chat;
            AppCompatTextView tvUnlimitedChat = ViewBindings.findChildViewById(rootView, id);
            if (tvUnlimitedChat == null) {
                break missingId;
            }

            id = R.id.tv_urgent_resume;
            TextView tvUrgentResume = ViewBindings.findChildViewById(rootView, id);
            if (tvUrgentResume == null) {
                break missingId;
            }

            id = R.id.tv_vip_job_single;
            AppCompatTextView tvVipJobSingle = ViewBindings.findChildViewById(rootView, id);
            if (tvVipJobSingle == null) {
                break missingId;
            }

            // The local is an AppCompatImageView despite its tv prefix, matching the field. The
            // layout must place an image view under tv_vip_job_single_next.
            id = R.id.tv_vip_job_single_next;
            AppCompatImageView tvVipJobSingleNext = ViewBindings.findChildViewById(rootView, id);
            if (tvVipJobSingleNext == null) {
                break missingId;
            }

            id = R.id.tv_vip_job_single_open;
            AppCompatTextView tvVipJobSingleOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvVipJobSingleOpen == null) {
                break missingId;
            }

            id = R.id.tv_work_statue;
            AppCompatTextView tvWorkStatue = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkStatue == null) {
                break missingId;
            }

            id = R.id.tv_work_statue_hide;
            AppCompatTextView tvWorkStatueHide = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkStatueHide == null) {
                break missingId;
            }

            id = R.id.univ_collects;
            UserNumberInfoView univCollects = ViewBindings.findChildViewById(rootView, id);
            if (univCollects == null) {
                break missingId;
            }

            id = R.id.univ_contact_record;
            UserNumberInfoView univContactRecord = ViewBindings.findChildViewById(rootView, id);
            if (univContactRecord == null) {
                break missingId;
            }

            id = R.id.univ_kaigongbean;
            UserNumberInfoView univKaigongbean = ViewBindings.findChildViewById(rootView, id);
            if (univKaigongbean == null) {
                break missingId;
            }

            id = R.id.univ_points;
            UserNumberInfoView univPoints = ViewBindings.findChildViewById(rootView, id);
            if (univPoints == null) {
                break missingId;
            }

            id = R.id.user_boss_prop_tv;
            AppCompatTextView userBossPropTv = ViewBindings.findChildViewById(rootView, id);
            if (userBossPropTv == null) {
                break missingId;
            }

            id = R.id.vf_boss;
            ViewFlipper vfBoss = ViewBindings.findChildViewById(rootView, id);
            if (vfBoss == null) {
                break missingId;
            }

            id = R.id.vf_worker;
            ViewFlipper vfWorker = ViewBindings.findChildViewById(rootView, id);
            if (vfWorker == null) {
                break missingId;
            }

            id = R.id.view_bg_upload_avatar_camera;
            View viewBgUploadAvatarCamera = ViewBindings.findChildViewById(rootView, id);
            if (viewBgUploadAvatarCamera == null) {
                break missingId;
            }

            // The ad view is only located here; bind neither configures it nor loads anything into
            // it.
            id = R.id.view_native_banner_ad;
            NativeBannerAdView viewNativeBannerAd = ViewBindings.findChildViewById(rootView, id);
            if (viewNativeBannerAd == null) {
                break missingId;
            }

            id = R.id.view_quick_call;
            View viewQuickCall = ViewBindings.findChildViewById(rootView, id);
            if (viewQuickCall == null) {
                break missingId;
            }

            // The last lookup. If it succeeds, every required ID was found, and execution goes on
            // to the constructor call instead of the error path.
            id = R.id.view_unlimited_chat;
            View viewUnlimitedChat = ViewBindings.findChildViewById(rootView, id);
            if (viewUnlimitedChat == null) {
                break missingId;
            }

            // The root is cast again for the constructor's first parameter; it is the same object
            // already held in clRoot. The arguments follow the constructor's parameter order,
            // which must stay in step with the field list when views are added, removed or
            // reordered.
            return new UserFragmentMineBinding((CoordinatorLayout) rootView, appbarLayout, banner1,
                    banner2, banner3, banner4, clBusinessCard, clContactService, clRoot, clSave,
                    clSwitchRoleBoss, clSwitchRoleWorker, clVipJobSingle, cvAvatarCompound,
                    flRecruitmentCard, ignoreBossFlipperNav, ivAvatar, ivBossRedDiot,
                    ivCompanyRightNext, ivCompanyVip, ivCompanyVipState, ivPublishBusinessCard,
                    ivScan, ivSwitch, ivSwitchRoleBoss, ivSwitchRoleWorker, ivUploadAvatarCamera,
                    ivVipIcon, ivVipJobSingle, ivWorkerRedDiot, ivWorkerRight,
                    binding_layoutFuncBlockMyBenefits, binding_layoutFuncBlockMyService, llBoss,
                    llBottomBanner, llCompanyNotify, llGroupBomb, llQuickCall,
                    llRefreshResumeLayout, llResumeLayout, llSaveRight, llTopBanner,
                    llUnlimitedChat, llUrgentLayout, llUserInfo, llWorkStatue, llWorkStatueHide,
                    llWorker, llWorkerMenu, nsvBody, rlCompany, rlCompanyUnverified,
                    sharpViewUploadAvatar, switchView, switchViewTransparent, topBar,
                    tvCertification, tvCertificationRealName, tvCompanyBusinessDesc, tvCompanyDesc,
                    tvCompanyNotify, tvCompanyUnverifiedRightNext, tvContactService, tvContent2,
                    tvGroupBomb, tvName, tvOptimizeResumeEntry, tvPageTitle, tvPhone, tvQuickCall,
                    tvRefreshResume, tvResumeState, tvRoleBoss, tvRoleWorker, tvSave,
                    tvSwitchRoleBossTips, tvSwitchRoleWorkerTips, tvUnlimitedChat, tvUrgentResume,
                    tvVipJobSingle, tvVipJobSingleNext, tvVipJobSingleOpen, tvWorkStatue,
                    tvWorkStatueHide, univCollects, univContactRecord, univKaigongbean, univPoints,
                    userBossPropTv, vfBoss, vfWorker, viewBgUploadAvatarCamera, viewNativeBannerAd,
                    viewQuickCall, viewUnlimitedChat);
        }
        // Reached only through a break out of the labelled block, so id still holds the ID whose
        // lookup returned null. getResourceName turns that ID into its full resource name, with
        // package, type and entry, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported as an unchecked NullPointerException whose message is the fixed
        // prefix followed by that resource name. The caller receives no partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
