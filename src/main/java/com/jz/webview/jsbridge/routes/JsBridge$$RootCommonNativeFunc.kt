/*
 * Builds the lookup table that lets a web page reach native code: each name a page sends is bound
 * to the handler class that serves it. loadInto is the only method. A caller supplies a mutable
 * map, this class writes its entries into it, and whatever reads the map later turns a requested
 * name into a Class object for an IJsBridge handler. The class keeps no state of its own, so
 * filling several maps, or the same map again, gives the same entries. Only classes are stored
 * here; no handler object is created by this code.
 */
package com.jz.webview.jsbridge.routes

import com.jz.common.webview.nativefunc.AdvertStateJsBridge
import com.jz.common.webview.nativefunc.AfterBuyVipJsBridge
import com.jz.common.webview.nativefunc.AppCallJsBridge
import com.jz.common.webview.nativefunc.AppLinkJsBridge
import com.jz.common.webview.nativefunc.BindTelJsBridge
import com.jz.common.webview.nativefunc.BindWechatOfficialAccountJsBridge
import com.jz.common.webview.nativefunc.BridgeSelectCity
import com.jz.common.webview.nativefunc.BuyBeanSuccessJsBridge
import com.jz.common.webview.nativefunc.CacheWebviewDataJsBridge
import com.jz.common.webview.nativefunc.CancelResumeTopJsBridge
import com.jz.common.webview.nativefunc.CertificationParametersJsBridge
import com.jz.common.webview.nativefunc.ChatToBossJsBridge
import com.jz.common.webview.nativefunc.CheckImproveInfoBridge
import com.jz.common.webview.nativefunc.ClearAppCacheJsBridge
import com.jz.common.webview.nativefunc.ClearTopMessageJsBridge
import com.jz.common.webview.nativefunc.CopyJsBridge
import com.jz.common.webview.nativefunc.CopyWechatJsBridge
import com.jz.common.webview.nativefunc.CreateChatJsBridge
import com.jz.common.webview.nativefunc.CustomerJsBridge
import com.jz.common.webview.nativefunc.DatePickerJsBridge
import com.jz.common.webview.nativefunc.DownloadImgJsBridge
import com.jz.common.webview.nativefunc.DownloadLatestAppJsBridge
import com.jz.common.webview.nativefunc.DownloadWordTemplateJsBridge
import com.jz.common.webview.nativefunc.EditTelphJsBridge
import com.jz.common.webview.nativefunc.ExpTransferJsBridge
import com.jz.common.webview.nativefunc.FactorNewGiftRefreshJsBridge
import com.jz.common.webview.nativefunc.FullScreenJsBridge
import com.jz.common.webview.nativefunc.GetAllCityListJsBridge
import com.jz.common.webview.nativefunc.GetHttpHeaderJsBridge
import com.jz.common.webview.nativefunc.GetLocationCacheJsBridge
import com.jz.common.webview.nativefunc.GetLocationJsBridge
import com.jz.common.webview.nativefunc.GetMobileInfoJsBridge
import com.jz.common.webview.nativefunc.GetNoticePermissionJsBridge
import com.jz.common.webview.nativefunc.GetUserDisCountGroupJsBridge
import com.jz.common.webview.nativefunc.GetVoiceInfoJsBridge
import com.jz.common.webview.nativefunc.GoRechargeJsBridge
import com.jz.common.webview.nativefunc.GoSeeAddressJsBridge
import com.jz.common.webview.nativefunc.GoSelectAddressJsBridge
import com.jz.common.webview.nativefunc.GoToMassBombMsgPageJsBridge
import com.jz.common.webview.nativefunc.GotoAppPageJsBridge
import com.jz.common.webview.nativefunc.GotoFundRecordJsBridge
import com.jz.common.webview.nativefunc.GotoViewJsBridge
import com.jz.common.webview.nativefunc.GotoWXMiniJsBridge
import com.jz.common.webview.nativefunc.GroupHandleJsBridge
import com.jz.common.webview.nativefunc.H5UpdateInfoNoticeToAppJsBridge
import com.jz.common.webview.nativefunc.HasBuyVipOrderNoJsBridge
import com.jz.common.webview.nativefunc.IdCardJsBridge
import com.jz.common.webview.nativefunc.InvitationAccountJsBridge
import com.jz.common.webview.nativefunc.JobDetailJsBridge
import com.jz.common.webview.nativefunc.JoinLocalGroupBridge
import com.jz.common.webview.nativefunc.JumpStickPageJsBridge
import com.jz.common.webview.nativefunc.JumpToFindWorkJsBridge
import com.jz.common.webview.nativefunc.JumpToFindWorkerJsBridge
import com.jz.common.webview.nativefunc.JumpToPublishFindWordJsBridge
import com.jz.common.webview.nativefunc.JumpToWXJsBridge
import com.jz.common.webview.nativefunc.LoginJsBridge
import com.jz.common.webview.nativefunc.LookHisResumeJsBridge
import com.jz.common.webview.nativefunc.MassBombToJobPostingJsBridge
import com.jz.common.webview.nativefunc.NavigateJsBridge
import com.jz.common.webview.nativefunc.NavigateToWorkDetailJsBridge
import com.jz.common.webview.nativefunc.NavigationEnterPriseRecruitJsBridge
import com.jz.common.webview.nativefunc.NotifyCollectJsBridge
import com.jz.common.webview.nativefunc.OnPkgBuySuccessJsBridge
import com.jz.common.webview.nativefunc.OpenAccountJsBridge
import com.jz.common.webview.nativefunc.OpenAppEvaluateModalJsBridge
import com.jz.common.webview.nativefunc.OpenAppPayModalJsBridge
import com.jz.common.webview.nativefunc.OpenAppRecordingJsBridge
import com.jz.common.webview.nativefunc.OpenAppStoreJsBridge
import com.jz.common.webview.nativefunc.OpenFreeModalJsBridge
import com.jz.common.webview.nativefunc.OpenLocationAuthJsBridge
import com.jz.common.webview.nativefunc.OpenNoticePermissionJsBridge
import com.jz.common.webview.nativefunc.OpenRealNameModalJsBridge
import com.jz.common.webview.nativefunc.OpenShareModalJsBridge
import com.jz.common.webview.nativefunc.OpenWordTemplateJsBridge
import com.jz.common.webview.nativefunc.PreviewImageJsBridge
import com.jz.common.webview.nativefunc.PutRecommendTodayBridge
import com.jz.common.webview.nativefunc.RefreshResumeJsBridge
import com.jz.common.webview.nativefunc.RegisterHandlersReadyJsBridge
import com.jz.common.webview.nativefunc.ReportInteractionJsBridge
import com.jz.common.webview.nativefunc.ReturnPersonJsBridge
import com.jz.common.webview.nativefunc.SavePicToAlbumJsBridge
import com.jz.common.webview.nativefunc.SelectCityJsBridge
import com.jz.common.webview.nativefunc.SelectWorkTypeJsBridge
import com.jz.common.webview.nativefunc.SendCaptchaResultJsBridge
import com.jz.common.webview.nativefunc.SendSearchedUidJsBridge
import com.jz.common.webview.nativefunc.SendSignPicJsBridge
import com.jz.common.webview.nativefunc.SetNavInfoJsBridge
import com.jz.common.webview.nativefunc.SetVoiceTipJsBridge
import com.jz.common.webview.nativefunc.SetWebViewDataJsBridge
import com.jz.common.webview.nativefunc.ShareActivityToFriendsJsBridge
import com.jz.common.webview.nativefunc.ShareActivityToPersonJsBridge
import com.jz.common.webview.nativefunc.SharePosterJsBridge
import com.jz.common.webview.nativefunc.ShowVoiceTipJsBridge
import com.jz.common.webview.nativefunc.SweepCodeJsBridge
import com.jz.common.webview.nativefunc.SwitchWorkListJsBridge
import com.jz.common.webview.nativefunc.TakePicturesJsBridge
import com.jz.common.webview.nativefunc.TransferAccountsJsBridge
import com.jz.common.webview.nativefunc.UpImgJsBridge
import com.jz.common.webview.nativefunc.UpInfoStateJsBridge
import com.jz.common.webview.nativefunc.UpdateGuideCardStatusJsBridge
import com.jz.common.webview.nativefunc.UpdateRealNameAuthStatusJsBridge
import com.jz.common.webview.nativefunc.ViewBackJsBridge
import com.jz.common.webview.nativefunc.VoiceInputJsBridge
import com.jz.common.webview.nativefunc.WorkRecordJsBridge
import com.jz.common.webview.nativefunc.ad.OpenAdJsBridge
import com.jz.common.webview.nativefunc.ad.PreloadAdJsBridge
import com.jz.common.webview.nativefunc.pay.AppPayH5JsBridge
import com.jz.common.webview.nativefunc.pay.AppPayJsBridge
import com.jz.jsbridge.interf.IJsBridge
import com.jz.jsbridge.interf.IJsBridgeRoot

/**
 * Maps JS bridge method names to their native handler classes.
 */
class `JsBridge$$RootCommonNativeFunc` : IJsBridgeRoot{

    /**
     * Writes every route into the given map with plain indexed assignment. An entry already under
     * the same key is replaced, and keys not named here are left as they were. Nothing is cleared
     * first and nothing is returned; the caller owns the map and sees the result through it. Every
     * key written below is distinct, so the order of the assignments does not change the final
     * contents. Keys are compared as whole, case-sensitive strings, so "appPay" and "appPayH5", or
     * "copy" and "copyWechat", are separate routes.
     */
    override fun loadInto(routes: MutableMap<String, Class<out IJsBridge>>) {
        // The key is the exact name the page asks for and is not derived from the class name, so
        // renaming a class leaves this string, and the page's call, unchanged.
        routes["switchWorkList"] = SwitchWorkListJsBridge::class.java

        routes["lookHisResume"] = LookHisResumeJsBridge::class.java

        routes["h5UpdateInfoNoticeToApp"] = H5UpdateInfoNoticeToAppJsBridge::class.java

        routes["getHttpHeader"] = GetHttpHeaderJsBridge::class.java

        routes["updateRealNameAuthStatus"] = UpdateRealNameAuthStatusJsBridge::class.java

        routes["setNavInfo"] = SetNavInfoJsBridge::class.java

        routes["takePictures"] = TakePicturesJsBridge::class.java

        routes["shareActivityToFriends"] = ShareActivityToFriendsJsBridge::class.java

        routes["sendCaptchaResult"] = SendCaptchaResultJsBridge::class.java

        routes["jumpStickPage"] = JumpStickPageJsBridge::class.java

        routes["getLocation"] = GetLocationJsBridge::class.java

        routes["openNoticePermission"] = OpenNoticePermissionJsBridge::class.java

        // The key spells "goTo" while the class spells "Goto"; lookups go by the key, so a page
        // must send goToView.
        routes["goToView"] = GotoViewJsBridge::class.java

        // preloadAd and openAd go to two classes from the ad package; they are independent
        // entries, so neither relies on the other being written first.
        routes["preloadAd"] = PreloadAdJsBridge::class.java

        routes["openAd"] = OpenAdJsBridge::class.java

        routes["openAccount"] = OpenAccountJsBridge::class.java

        routes["downloadLatestApp"] = DownloadLatestAppJsBridge::class.java

        routes["voiceInput"] = VoiceInputJsBridge::class.java

        routes["login"] = LoginJsBridge::class.java

        routes["editTelph"] = EditTelphJsBridge::class.java

        routes["navigateToWorkDetail"] = NavigateToWorkDetailJsBridge::class.java

        // This key is snake_case, unlike most keys here, so a page sending fullScreen would not
        // match this entry.
        routes["full_screen"] = FullScreenJsBridge::class.java

        routes["sharePoster"] = SharePosterJsBridge::class.java

        routes["jumpToWx"] = JumpToWXJsBridge::class.java

        routes["showVoiceTip"] = ShowVoiceTipJsBridge::class.java

        // All lower case: a page must send refreshresume exactly, since refreshResume would be a
        // different key.
        routes["refreshresume"] = RefreshResumeJsBridge::class.java

        routes["sendSearchedUid"] = SendSearchedUidJsBridge::class.java

        routes["jobDetail"] = JobDetailJsBridge::class.java

        // navigate and navigateToWorkDetail are distinct keys; the shorter name does not cover the
        // longer one.
        routes["navigate"] = NavigateJsBridge::class.java

        routes["getVoiceInfo"] = GetVoiceInfoJsBridge::class.java

        routes["certificationParameters"] = CertificationParametersJsBridge::class.java

        routes["viewBack"] = ViewBackJsBridge::class.java

        // Also all lower case; IdCardJsBridge is reached here through the key idcard.
        routes["idcard"] = IdCardJsBridge::class.java

        routes["clearAppCache"] = ClearAppCacheJsBridge::class.java

        routes["expTransfer"] = ExpTransferJsBridge::class.java

        routes["openLocationAuth"] = OpenLocationAuthJsBridge::class.java

        routes["invitationAccount"] = InvitationAccountJsBridge::class.java

        routes["getMobileInfo"] = GetMobileInfoJsBridge::class.java

        // The key ends in FindWork while the class ends in FindWord; pages must use the key as
        // written here.
        routes["jumpToPublishFindWork"] = JumpToPublishFindWordJsBridge::class.java

        routes["getAllCityList"] = GetAllCityListJsBridge::class.java

        // appPayH5 and the appPay entry below map to two different handler classes in the pay
        // package, and a page picks the handler by which of the two names it sends.
        routes["appPayH5"] = AppPayH5JsBridge::class.java

        routes["appPay"] = AppPayJsBridge::class.java

        routes["sweepCode"] = SweepCodeJsBridge::class.java

        routes["openRealNameModal"] = OpenRealNameModalJsBridge::class.java

        routes["chatToBoss"] = ChatToBossJsBridge::class.java

        routes["downloadWordTemplate"] = DownloadWordTemplateJsBridge::class.java

        routes["appCall"] = AppCallJsBridge::class.java

        routes["updateGuideCardStatus"] = UpdateGuideCardStatusJsBridge::class.java

        routes["setVoiceTip"] = SetVoiceTipJsBridge::class.java

        // The key spells WeChat with a capital C while the class name does not; only the key's
        // spelling matters for lookup.
        routes["bindWeChatOfficialAccount"] = BindWechatOfficialAccountJsBridge::class.java

        routes["returnPerson"] = ReturnPersonJsBridge::class.java

        routes["massBombToJobPosting"] = MassBombToJobPostingJsBridge::class.java

        routes["workRecord"] = WorkRecordJsBridge::class.java

        routes["customer"] = CustomerJsBridge::class.java

        // goSelectAddr and goSeeAddr further down are short keys for GoSelectAddressJsBridge and
        // GoSeeAddressJsBridge, and the short form is what pages must send.
        routes["goSelectAddr"] = GoSelectAddressJsBridge::class.java
        routes["openWordTemplate"] = OpenWordTemplateJsBridge::class.java
        routes["clearTopMessage"] = ClearTopMessageJsBridge::class.java
        routes["navigationEnterPriseRecruit"] = NavigationEnterPriseRecruitJsBridge::class.java
        routes["getNoticePermission"] = GetNoticePermissionJsBridge::class.java
        // bridgeSelectCity and bridgeSelectExpectaddr look alike but are bound to two different
        // classes, BridgeSelectCity and SelectCityJsBridge, so a change to city selection may need
        // to touch both.
        routes["bridgeSelectCity"] = BridgeSelectCity::class.java
        routes["openAppPayModal"] = OpenAppPayModalJsBridge::class.java
        routes["goToFundRecord"] = GotoFundRecordJsBridge::class.java
        routes["downloadImg"] = DownloadImgJsBridge::class.java
        routes["joinLocalGroup"] = JoinLocalGroupBridge::class.java
        routes["cancelResumeTop"] = CancelResumeTopJsBridge::class.java
        routes["openAppStore"] = OpenAppStoreJsBridge::class.java
        routes["previewImage"] = PreviewImageJsBridge::class.java
        routes["openAppEvaluateModal"] = OpenAppEvaluateModalJsBridge::class.java
        // jumpToFindWorker is distinct from jumpToFindWork further down; each goes to its own
        // handler class.
        routes["jumpToFindWorker"] = JumpToFindWorkerJsBridge::class.java
        routes["goToWxMini"] = GotoWXMiniJsBridge::class.java
        routes["afterBuyVip"] = AfterBuyVipJsBridge::class.java
        // Bound to SelectCityJsBridge, not to the BridgeSelectCity used above; the lowercase
        // "addr" in the key is part of the required spelling.
        routes["bridgeSelectExpectaddr"] = SelectCityJsBridge::class.java
        routes["savePicToAlbum"] = SavePicToAlbumJsBridge::class.java
        // The key datePickerDate carries an extra word beyond the class name DatePickerJsBridge.
        routes["datePickerDate"] = DatePickerJsBridge::class.java
        routes["appLink"] = AppLinkJsBridge::class.java
        routes["copyWechat"] = CopyWechatJsBridge::class.java
        // copy and the copyWechat entry above are separate keys with separate handlers; the
        // shorter name is not matched as a prefix of the longer one.
        routes["copy"] = CopyJsBridge::class.java
        routes["goToMassBombMsgPage"] = GoToMassBombMsgPageJsBridge::class.java

        routes["upInfoState"] = UpInfoStateJsBridge::class.java
        routes["reportInteraction"] = ReportInteractionJsBridge::class.java
        routes["buyBeanSuccess"] = BuyBeanSuccessJsBridge::class.java
        routes["openAppRecording"] = OpenAppRecordingJsBridge::class.java
        routes["notifyCollect"] = NotifyCollectJsBridge::class.java
        // registerHandlersReady is routed like any other name; nothing in this table treats it
        // differently or places it ahead of other entries.
        routes["registerHandlersReady"] = RegisterHandlersReadyJsBridge::class.java
        routes["sendSignPic"] = SendSignPicJsBridge::class.java
        routes["goSeeAddr"] = GoSeeAddressJsBridge::class.java
        routes["openFreeModal"] = OpenFreeModalJsBridge::class.java
        routes["factorNewGiftRefresh"] = FactorNewGiftRefreshJsBridge::class.java
        routes["onPkgBuySuccess"] = OnPkgBuySuccessJsBridge::class.java
        routes["advertState"] = AdvertStateJsBridge::class.java
        routes["groupHandle"] = GroupHandleJsBridge::class.java
        routes["goRecharge"] = GoRechargeJsBridge::class.java
        // The key writes Discount with a lowercase c while the class writes DisCount, so pages
        // must send getUserDiscountGroup.
        routes["getUserDiscountGroup"] = GetUserDisCountGroupJsBridge::class.java
        routes["openShareModal"] = OpenShareModalJsBridge::class.java
        // goToAppPage and goToView earlier are separate keys, bound to GotoAppPageJsBridge and
        // GotoViewJsBridge.
        routes["goToAppPage"] = GotoAppPageJsBridge::class.java
        //去找活
        routes["jumpToFindWork"] = JumpToFindWorkJsBridge::class.java
        //绑定手机号
        routes["bindTel"] = BindTelJsBridge::class.java
        //是否有指定订单
        routes["hasBuyVipOrderNo"] = HasBuyVipOrderNoJsBridge::class.java
        routes["transferAccounts"] = TransferAccountsJsBridge::class.java
        routes["shareActivityToPerson"] = ShareActivityToPersonJsBridge::class.java
        routes["upImg"] = UpImgJsBridge::class.java
        routes["createChat"] = CreateChatJsBridge::class.java
        // CheckImproveInfoBridge, like BridgeSelectCity, JoinLocalGroupBridge and
        // PutRecommendTodayBridge, lacks the JsBridge suffix, but any class fits as long as it is
        // an IJsBridge subtype, which the map's value type checks at compile time.
        routes["checkImproveInfo"] = CheckImproveInfoBridge::class.java
        // setWebViewData and cacheWebviewData capitalise WebView differently, and pages must match
        // each spelling exactly.
        routes["setWebViewData"] = SetWebViewDataJsBridge::class.java
        routes["cacheWebviewData"] = CacheWebviewDataJsBridge::class.java
        // The key adds "Data" to the name of PutRecommendTodayBridge.
        routes["putRecommendTodayData"] = PutRecommendTodayBridge::class.java
        // bridgeSelectWork reaches SelectWorkTypeJsBridge; the key leaves out "Type".
        routes["bridgeSelectWork"] = SelectWorkTypeJsBridge::class.java
        // getLocationCache and getLocation are separate routes, so a page that wants the cached
        // value must ask for getLocationCache by name.
        routes["getLocationCache"] = GetLocationCacheJsBridge::class.java
    }
}
