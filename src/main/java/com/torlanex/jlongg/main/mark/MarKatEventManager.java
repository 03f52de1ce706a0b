/*
 * Resolves path-style page names such as "/find/work" for the app's top activity and for the
 * activity before it in the application's activity list. A lazily created singleton holds two
 * shared structures. One is a map from activity class name to a computed page name. The other is a
 * list of class names whose page name depends on the activity's current state, so it is recomputed
 * on every call. getActivityPage reads the top activity from UclientApplication, consults both
 * structures and falls through to getMapMarkPage, the instanceof chain that turns an activity into
 * a name, while getForwardPage calls that chain directly without touching either structure.
 */
package com.torlanex.jlongg.main.mark;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.utils.TextUtils;
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.jigongjia.library_watermark_camera.activity.WorkWatermarkCameraActivity;
import com.torlanex.jlongg.account.checkRecordWork.activity.BatchCheckRecordListActivity;
import com.torlanex.jlongg.account.checkRecordWork.activity.CheckWorkRecordListActivity;
import com.torlanex.jlongg.account.ui.activity.AddPersonToTeamActivity;
import com.torlanex.jlongg.account.ui.activity.FlowAccountNewActivity;
import com.torlanex.jlongg.account.ui.activity.MergeTableNewActivity;
import com.torlanex.jlongg.account.ui.activity.ModifyHourAccountActivity;
import com.torlanex.jlongg.account.ui.activity.NewAccountActivity;
import com.torlanex.jlongg.account.ui.activity.accountManage.AccountProjectManageActivity;
import com.torlanex.jlongg.account.ui.fragment.RecordWorkFragment;
import com.torlanex.jlongg.charge.ui.RecoverAccountDataActivity;
import com.torlanex.jlongg.charge.ui.RecoverMonthlyActivity;
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;
import com.torlanex.jlongg.main.activity.DownLoadExcelActivity;
import com.torlanex.jlongg.main.activity.LoginForTelOrBindWXActivity;
import com.torlanex.jlongg.main.activity.MessageSetActivity;
import com.torlanex.jlongg.main.activity.SetActivity;
import com.torlanex.jlongg.main.activity.SystemWorkMessageActivity;
import com.torlanex.jlongg.main.activity.bomb.GroupChatBombActivity;
import com.torlanex.jlongg.main.activity.hotsplash.HotSplashActivity;
import com.torlanex.jlongg.main.activity.me.QueryNameAuthActivity;
import com.torlanex.jlongg.main.activity.standardinfomation.PreViewPdfActivity;
import com.torlanex.jlongg.main.activity.welcome.WelcomeActivity;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.fragment.ChatFragment;
import com.torlanex.jlongg.main.fragment.chat.CustomerServiceImActivity;
import com.torlanex.jlongg.main.msg.NewMsgActivity;
import com.torlanex.jlongg.map.NewAddressSelectActivity;
import com.torlanex.jlongg.message.NewsInformationListActivity;
import com.torlanex.jlongg.mvvm.job.MyEditWorkTypeActivity;
import com.torlanex.userimpl.ui.recruitbrowse.RecruitBrowseRecordActivity;
import com.torlanex.jlongg.mvvm.job.ui.activity.workfilter.WorkFilterActivity;
import com.torlanex.jlongg.new_base_ui.activity.ContactRecordActivity;
import com.torlanex.jlongg.new_base_ui.activity.SubscribeJobActivity;
import com.torlanex.jlongg.tax.ui.activity.BankCardListActivity;
import com.torlanex.jlongg.tax.ui.activity.WorkerRollCheckActivity;
import com.torlanex.jlongg.tax.ui.activity.WorkerRollDetailActivity;
import com.torlanex.jlongg.work.ui.activity.CommerceBankAuthActivity;
import com.torlanex.jlongg.work.ui.activity.FindMapActivity;
import com.torlanex.jlongg.work.ui.activity.SelectWorkerActivity;
import com.torlanex.userimpl.ui.login.LoginActivity;
import com.torlanex.workimpl.ui.activity.ChooseRolePlanBActivity;
import com.torlanex.workimpl.ui.activity.SubscribeWorkTypeActivity;
import com.torlanex.workimpl.ui.activity.WorkTypeFlowFilterActivity;
import com.torlanex.workimpl.ui.activity.WorkTypeThirdSelectorActivity;
import com.torlanex.workimpl.ui.address.WorkAddressManagerActivity;
import com.torlanex.workimpl.ui.cityselector.CitySelectorActivity;
import com.torlanex.workimpl.ui.collection.activity.BrowsedActivity;
import com.torlanex.workimpl.ui.collection.activity.CollectionActivity;
import com.torlanex.workimpl.ui.diverting.DivertPageActivity;
import com.torlanex.workimpl.ui.enterprise.activity.HighQualityWorkerActivity;
import com.torlanex.workimpl.ui.enterprise.activity.SelectRecruitItemsActivity;
import com.torlanex.workimpl.ui.enterprise.home.EnterpriseZoneHomeActivity;
import com.torlanex.workimpl.ui.findwork.fragment.FindWorkHomeFragment;
import com.torlanex.workimpl.ui.findworkcard.FindWorkCardActivity;
import com.torlanex.workimpl.ui.findworkcardb.FindWorkCardBActivity;
import com.torlanex.workimpl.ui.findworkcardb.FindWorkCardLabelActivity;
import com.torlanex.workimpl.ui.findworkcardb.SelectWorkTypeCityActivity;
import com.torlanex.workimpl.ui.findworker.FindWorkerFragment;
import com.torlanex.workimpl.ui.keysearch.WorkKeySearchActivity;
import com.torlanex.workimpl.ui.labelfilter.LabelFilterActivity;
import com.torlanex.workimpl.ui.myrecruit.MyRecruitActivity;
import com.torlanex.workimpl.ui.pending.WorkerPendingApplicationsActivity;
import com.torlanex.workimpl.ui.publishrecruit.activity.ArchitectureModifyRecruitActivity;
import com.torlanex.workimpl.ui.publishrecruit.activity.ArchitectureRecruitResultActivity;
import com.torlanex.workimpl.ui.publishrecruit.activity.ArchitectureRecruitSelectLabelActivity;
import com.torlanex.workimpl.ui.publishrecruit.activity.EnterpriseRecruitActivity;
import com.torlanex.workimpl.ui.searchwork.SearchWorkActivity;
import com.torlanex.workimpl.ui.sticky.StickyWorkActivity;
import com.torlanex.workimpl.ui.sticky.StickyWorkerActivity;
import com.torlanex.workimpl.ui.workdetail.WorkDetailActivity;
import com.torlanex.workimpl.ui.worknotification.NewWorkMessageActivity;
import com.jz.common.webview.H5Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class MarKatEventManager {
    /**
     * Declared volatile so that the unlocked read in getInstance sees a fully constructed object
     * once another thread has published it.
     */
    private static volatile MarKatEventManager instance;
    /**
     * Holds the activity class name mapped to the page name computed for it. It is only written
     * for classes that isSpecialHandlePage does not report as state-dependent.
     */
    private ConcurrentHashMap<String,String> pageMap;
    /**
     * Holds the class names of activities whose page name changes with their state. Being listed
     * makes getActivityPage recompute the name on each call instead of storing it. A name is added
     * only after a contains check fails, so each class appears once.
     */
    private List<String> specialHandlePage;

    /**
     * The constructor is private, so getInstance is the only way to obtain the shared structures.
     */
    private MarKatEventManager(){
        pageMap = new ConcurrentHashMap<>();
        specialHandlePage = new ArrayList<>();
    }

    public static MarKatEventManager getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance with its own
        // empty map and list.
        if (instance == null) {
            synchronized (MarKatEventManager.class) {
                if (instance == null) {
                    instance= new MarKatEventManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the page name of the current top activity. It falls back to "/find/work" when the
     * application object or its top activity is not yet available, which is the same name the main
     * container gives its find-work tab.
     */
    public  String getActivityPage(){
        try {
            if(UclientApplication.instance==null
                    ||UclientApplication.instance.getMarkTopActivity()==null){
                return "/find/work";
            }
            // The class name is the key for both structures, so every instance of one activity
            // class shares a single entry.
            String className=UclientApplication.instance.getMarkTopActivity().getClass().getName();
            if(pageMap.contains(className)&& !TextUtils.isEmpty(pageMap.get(className))){
                return pageMap.get(className);
            }else {
                // The name is computed before the membership tests, so every path below returns
                // this freshly computed value rather than one read back from the map.
                String currentPageName=getCurrentActivityName();
                // A class already recorded as state-dependent returns straight away, skipping both
                // the isSpecialHandlePage test and the store.
                if(specialHandlePage.contains(className)){
                    return  currentPageName;
                }
                // pages whose name depends on their state are never cached
                if(isSpecialHandlePage()){
                    specialHandlePage.add(className);
                }else {
                    // Non-special classes are stored on the first visit, for example SetActivity
                    // as "/app/setting" and an unmapped activity as its own class name.
                    pageMap.put(className,currentPageName);
                }
                return currentPageName;
            }
        }catch (Exception  e){
            // Any exception raised during lookup falls back to the raw class name of the top
            // activity. This is the same value getMapMarkPage returns for activities it does not
            // map.
            return UclientApplication.instance.getMarkTopActivity().getClass().getName();
        }

    }

    /**
     * Returns the page name of the element just before the last one in the application's activity
     * list. It returns "" when the list is null, holds fewer than two entries, or any step throws.
     * The result is never cached, so state-dependent pages are always computed fresh here.
     */
    public  String  getForwardPage(){
        try {
            List activityList=UclientApplication.instance.getActivityList();
            if(activityList==null||activityList.size()<2){
                return "";
            }
            // Index size-2 picks the second-to-last element: for a list [A, B, C] it is B. The
            // cast expects an Activity, and a ClassCastException is caught below and yields "".
            Activity activity=(Activity)activityList.get(activityList.size()-2);
            return  getMapMarkPage(activity.getClass().getName(),activity);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reads the top activity twice and passes both its class name and the instance. It relies on
     * getActivityPage having already checked that the application and its top activity are
     * non-null.
     */
    private String getCurrentActivityName() {
          return   getMapMarkPage(UclientApplication.instance.getMarkTopActivity().getClass().getName(),UclientApplication.instance.getMarkTopActivity());
    }

    // falls back to the class name for activities without a mapped page
    private String getMapMarkPage(String className,Activity activity){
        // The fully qualified class name is the default, so any activity that matches no branch
        // below is reported by that name.
        String pageName=className;
        // The branches are tested top to bottom and the first matching instanceof wins, so an
        // object matching two branches gets the earlier one's name.
        if(activity instanceof AppMainV2Activity){
            // The main container is named after its selected fragment. A null fragment counts as
            // the find-work tab, and any fragment not listed here, of whatever type, yields
            // "/user/index".
            Fragment fragment=((AppMainV2Activity)activity).getCurrentFragment();
            if(fragment==null||fragment instanceof FindWorkHomeFragment){
                pageName= "/find/work";
            }else if(fragment instanceof FindWorkerFragment){
                pageName= "/find/worker";
            }else if(fragment instanceof RecordWorkFragment){
                pageName= "/note/index";
            }else if(fragment instanceof ChatFragment){
                pageName= "/msg/box";
            }else {
                pageName="/user/index";
            }
        } else if (activity instanceof WorkDetailActivity) {
            pageName= "/recruit/info/detail";
        }else if(activity instanceof CollectionActivity){
            pageName= "/user/collection";
        }else if(activity instanceof SearchWorkActivity){
            pageName= "/search";
        }else if(activity instanceof BrowsedActivity){
            pageName= "/user/view/history";
        }else if(activity instanceof WorkKeySearchActivity){
            pageName= "/relative/recruit/info";
        }else if(activity instanceof MyRecruitActivity){
            pageName= "/user/recruit/info";
        }else if(activity instanceof StickyWorkActivity){
            // For example, actionType 2 yields "/top/extend/recruit/info", while any value outside
            // 1 to 3, such as 0, takes the default "/top/recruit/info".
            int actionType = ((StickyWorkActivity) activity).getActionType();
            switch (actionType){
                case 1:
                    pageName= "/publish/recruit/info/successfully";
                    break;
                case 2:
                    pageName= "/top/extend/recruit/info";
                    break;
                case 3:
                    pageName= "/appoint/top/recruit/info";
                    break;
                default:
                    pageName= "/top/recruit/info";
                    break;

            }
        }else if(activity instanceof ModifyHourAccountActivity){
            ModifyHourAccountActivity modifyHourAccountActivity=(ModifyHourAccountActivity)activity;
            // Types 1, 5 and 8 are work records: 1 maps to the time edit page, and 5 or 8 map to
            // the contract edit page.
            if(modifyHourAccountActivity.account_type==1||modifyHourAccountActivity.account_type==5||modifyHourAccountActivity.account_type==8){
                pageName= modifyHourAccountActivity.account_type==1?"/note/work/time/edit":"/note/work/contract/edit";
            }else{
                // For the remaining types, only 4 passes both conditions and maps to the settle
                // edit page. Type 3 fails the !=3 test, so 3, like any other type such as 2 or 6,
                // maps to the borrow edit page.
                pageName= (modifyHourAccountActivity.account_type==3||modifyHourAccountActivity.account_type==4)
                        &&modifyHourAccountActivity.account_type!=3?"/note/bill/settle/edit":"/note/bill/borrow/edit";
            }
        }else if(activity instanceof NewAccountActivity){
            // The isAccount flag chooses the bill form when true and the work form when false.
            pageName= ((NewAccountActivity) activity).isAccount?"/note/bill/add":"/note/work/add";
        } else if (activity instanceof RecoverMonthlyActivity) {
            pageName= "/note/work/recover/confirm";
        }else if(activity instanceof RecoverAccountDataActivity){
            pageName= "/note/work/recover";
        }else if(activity instanceof QueryNameAuthActivity){
            pageName= "/real/name/check";
        }else if(activity instanceof RecruitBrowseRecordActivity){
            pageName= "/user/recruit/info/view/history";
        }else if(activity instanceof WorkFilterActivity){
            // isWorkerEnjoin true selects the work-card region page; false selects the
            // recruit-info region page.
            pageName= ((WorkFilterActivity) activity).isWorkerEnjoin?"/work/card/region":"/recruit/info/region";
        }else if(activity instanceof SelectWorkerActivity){
            // isSingle true selects the work-card work-type page; false selects the recruit-info
            // work-type page.
            pageName= ((SelectWorkerActivity) activity).isSingle?"/work/card/work-type":"/recruit/info/work-type";
        }else if(activity  instanceof SubscribeWorkTypeActivity){
            pageName= "/recruit/info/work-type/sub";
        }else if(activity instanceof SubscribeJobActivity){
            pageName= "/user/sub/recruit/info/list";
        }else if(activity instanceof NewsInformationListActivity){
             pageName= "/news";
        }else if(activity instanceof MergeTableNewActivity){
             pageName= "/note/work/attendance";
        }else if(activity instanceof FlowAccountNewActivity){
            pageName= "/note/work/history";
        }else if(activity instanceof MyEditWorkTypeActivity){
            pageName= "/user/sub/recruit/work-type/list";
        }else if(activity instanceof ContactRecordActivity){
            pageName= "/user/contact/history";
        }else if(activity instanceof FindWorkCardActivity){
            pageName= "/publish/work/card";
        }else if(activity instanceof H5Activity){
            H5Activity h5Activity=(H5Activity)activity;
            // A web page with an empty mark name keeps the class-name default, so every such page
            // collapses to the H5Activity class name.
            if(!TextUtils.isEmpty(h5Activity.getMarkPageName())) {
                pageName = h5Activity.getMarkPageName();
            }
        }else if(activity instanceof ArchitectureRecruitResultActivity){
            pageName= "/publish/recruit/info/result";
        }else if(activity instanceof FindMapActivity){
            pageName= "/map/location";
        }else if(activity instanceof LoginForTelOrBindWXActivity){
            // isBindWX true gives "/login/mobile" and false gives "/mobile/bind".
            pageName= ((LoginForTelOrBindWXActivity) activity).isBindWX?"/login/mobile":"/mobile/bind";
        }else if(activity instanceof LoginActivity){
            // The login screen supplies its own name. Unlike the web page branch above, whatever
            // getLoginPage returns replaces the default without an emptiness check.
            pageName= ((LoginActivity) activity).getLoginPage();
        }else if(activity instanceof NewMsgActivity){
            NewMsgActivity newMsgActivity=(NewMsgActivity)activity;
            // The smart customer service name is used only when gnInfo is present and its class
            // type equals "smart". A null gnInfo gives "/chat".
            pageName=newMsgActivity.gnInfo!=null&&newMsgActivity.gnInfo.getClass_type().equals("smart")?"/smart/customer/service":"/chat";
        }else if(activity instanceof CustomerServiceImActivity){
            pageName= "/smart/customer/service";
        }else if(activity instanceof WorkerRollCheckActivity){
            pageName= "/note/bill/salary";
        }else if(activity instanceof BankCardListActivity){
            pageName= "/note/bill/salary/card";
        }else if(activity instanceof WorkerRollDetailActivity){
            pageName= "/note/bill/salary/detail";
        }else if(activity instanceof CommerceBankAuthActivity){
            pageName= "/real/name/auth/mybank";
        }else if(activity instanceof SystemWorkMessageActivity){
            pageName= "/msg/box/sys";
        }else if(activity instanceof PreViewPdfActivity){
            pageName= "/doc/preview";
        }else if(activity instanceof SetActivity){
            pageName= "/app/setting";
        }else if(activity instanceof WorkWatermarkCameraActivity){
            pageName= "/clock/out/camera";
        }else if(activity instanceof AccountProjectManageActivity){
            pageName= "/user/project";
        }else if(activity instanceof FindWorkCardBActivity){
            pageName= "/optimize/work/card";
        }else if(activity instanceof FindWorkCardLabelActivity){
            pageName= "/optimize/work/card/options/first";
        }else if(activity instanceof ArchitectureRecruitSelectLabelActivity){
            // The label selector reports its own text through getPageText, so this branch's name
            // varies with the activity rather than being fixed.
            pageName=((ArchitectureRecruitSelectLabelActivity) activity).getPageText();
        }else if(activity instanceof AddPersonToTeamActivity){
            pageName= "/user/project/member/add";
        }else if(activity instanceof ChooseRolePlanBActivity){
            pageName= "/role/select";
        }else if(activity instanceof SelectWorkTypeCityActivity){
            pageName= "/foreman/attrs/select";
        }else if(activity instanceof ArchitectureModifyRecruitActivity){
            pageName= "/recruit/info/update";
        }else if(activity instanceof CitySelectorActivity){
            pageName= "/find/region/select";
        }else if(activity instanceof HighQualityWorkerActivity){
            pageName= "/enterprise/area/worker";
        }else if(activity instanceof NewWorkMessageActivity){
            pageName= "/msg/new/work/area";
        }else if(activity instanceof EnterpriseRecruitActivity){
            EnterpriseRecruitActivity enterpriseRecruitActivity=(EnterpriseRecruitActivity)activity;
            // Type 2 is the edit flow and gets the update page; any other type gets the publish
            // page.
            pageName= enterpriseRecruitActivity.getType()==2?"/enterprise/recruit/info/update":"/enterprise/publish/recruit/info";
        }else if(activity instanceof EnterpriseZoneHomeActivity){
            pageName= "/enterprise/area";
        }else if(activity instanceof WorkTypeFlowFilterActivity||activity instanceof WorkTypeThirdSelectorActivity){
            pageName="/find/work-type/select";
        }else if(activity instanceof LabelFilterActivity){
            pageName= "/recruit/feature/screen";
        }else if(activity instanceof BatchCheckRecordListActivity){
            pageName="/note/work/order/batch";
        }
        else if(activity instanceof CheckWorkRecordListActivity){
            pageName= "/note/work/orders";
        }else if(activity instanceof GroupChatBombActivity){
            pageName= "/group/chat/boom/msg/page";
        }else if(activity instanceof NewAddressSelectActivity){
            pageName= "/location/select";
        }else if(activity instanceof DivertPageActivity){
            pageName= "/note/complete";
        }else if(activity instanceof MessageSetActivity){
            pageName= "/setting/msg";
        }else if(activity instanceof DownLoadExcelActivity){
            pageName= "/note/work/history/export";
        }else if(activity instanceof ShanYanOneKeyActivity){
            pageName= "/login/flush";
        }else if(activity instanceof SelectRecruitItemsActivity){
            pageName= "/enterprise/area/tools";
        }else if(activity instanceof WelcomeActivity || activity instanceof HotSplashActivity){
            pageName= "/app/start";
        }else if(activity instanceof StickyWorkerActivity){
            pageName= "/top/work/card";
        }else if(activity instanceof WorkAddressManagerActivity){
            pageName= "/find/location/select";
        }else if(activity instanceof WorkerPendingApplicationsActivity){
            pageName= "/pending/sign/apply/card";
        }
        // When nothing matched, the caller receives the class name, for example
        // "com.torlanex.jlongg.main.activity.SetActivity" would come back as-is had it not been
        // mapped.
        return pageName;
    }

    /**
     * Judges the current top activity, not a class name passed in, and returns true for eight
     * activity types whose getMapMarkPage branches read fields or state of the instance. A null
     * top activity gives false.
     */
    public boolean isSpecialHandlePage(){
        // Dereferences UclientApplication.instance directly. getActivityPage has already checked
        // it for null before calling, but a direct external call would not have that guarantee.
        Activity activity=UclientApplication.instance.getMarkTopActivity();
        if(activity==null){
            return false;
        }
        return activity instanceof AppMainV2Activity
                ||activity instanceof ModifyHourAccountActivity
                ||activity instanceof NewAccountActivity
                ||activity instanceof WorkFilterActivity
                ||activity instanceof SelectWorkerActivity
                ||activity instanceof H5Activity
                ||activity instanceof LoginForTelOrBindWXActivity
                ||activity instanceof NewMsgActivity;
    }
}
