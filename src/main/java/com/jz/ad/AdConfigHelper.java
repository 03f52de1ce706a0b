/*
 * Keeps ad placement settings fetched from the server as a JSON string in AdConfigDataCache and
 * hands out one placement's settings on demand. requestAdConfigData fetches the list, writes it to
 * the cache and then starts native ad preloading. getAdLocalConfigData re-parses that cached
 * string on every call and returns the entry whose position matches. init starts the four ad
 * network config classes in a fixed order, all with the same context and id.
 */
package com.jz.ad;

import android.content.Context;
import android.text.TextUtils;

import com.jz.ad.bean.AdConfigBean;
import com.jz.ad.bean.AdConfigResultBean;
import com.jz.ad.nativelist.NativeBannerAdManager;
import com.jz.ad.repo.AdRepo;
import com.jz.ad.scope.ScopeAdConfig;
import com.jz.ad.sigmob.SigmobAdConfig;
import com.jz.ad.topon.TopOnAdConfig;
import com.jz.ad.ubix.UBiXAdConfig;
import com.jz.basic.json.JsonProxy;
import com.jz.basic.log.LogProxy;
import com.jz.scaffold.keel.bean.RespRoot;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @title 说明：广告帮助类
 */
public class AdConfigHelper {

    //广告初始化
    public static void init(Context context, boolean isDebug, String topOnId, String ubixId){
        TopOnAdConfig.initTopOnAd(context,isDebug,topOnId);
        SigmobAdConfig.initSigmobAd(context,isDebug,topOnId);
        ScopeAdConfig.initScopeAd(context,topOnId);
        UBiXAdConfig.initUBiXAd(context,isDebug,topOnId,ubixId);
    }

    //初始化SIGMOB
    public static void initSigmobAd(Context context, boolean isDebug, String sigMobId) {
        SigmobAdConfig.initSigmobAd(context, isDebug, sigMobId);
    }


    //获取缓存中对应广告位的广告配置信息
    public static AdConfigBean getAdLocalConfigData(String adPosition) {
        // Starts as an empty list, so a missing cache value or a parse failure (its exception is
        // swallowed below) falls through to return null.
        List<AdConfigBean> adConfigBeanList = new ArrayList<>();
        String adConfigData = AdConfigDataCache.getAdConfigData();
        try {
            if (!TextUtils.isEmpty(adConfigData)) {
                adConfigBeanList = JsonProxy.instance().jsonToList(adConfigData,AdConfigBean.class);
            }
        } catch (Exception e) {
        }

        // jsonToList may give null, hence the check; if positions repeat, the first matching entry
        // wins.
        if (adConfigBeanList != null && !adConfigBeanList.isEmpty()) {
            for (AdConfigBean adConfigBean : adConfigBeanList) {
                String redBagAdPosition = adConfigBean.getAdPosition();
                if (redBagAdPosition != null) {
                    // Only the stored position is trimmed, not the argument: a stored " banner"
                    // matches "banner", but an argument " banner" would not.
                    redBagAdPosition = redBagAdPosition.trim();
                }
                if (TextUtils.equals(redBagAdPosition, adPosition)) {
                    return adConfigBean;
                }
            }
        }
        return null;
    }



    //请求广告配置数据
    public static void requestAdConfigData(){
        // The Disposable is not kept, so the request cannot be cancelled from here.
        AdRepo.getAdConfigData().subscribe(new Observer<RespRoot<AdConfigResultBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RespRoot<AdConfigResultBean> resultBeanRespRoot) {
                if (resultBeanRespRoot != null && resultBeanRespRoot.data != null && resultBeanRespRoot.data.getAdConfigList() != null){
                    List<AdConfigBean> adConfigList = resultBeanRespRoot.data.getAdConfigList();
                    String jsonData = "";
                    // An empty list is cached as an empty string, not "[]", which makes
                    // getAdLocalConfigData return null for every position.
                    if (!adConfigList.isEmpty()){
                        jsonData = JsonProxy.instance().toJson(adConfigList);
                    }
                    AdConfigDataCache.putAdConfigData(jsonData);
                    // Preloading starts only after the cache write above, so it runs with the new
                    // configuration in place.
                    LogProxy.instance().i("requestAdConfigData", "adConfigData: " + jsonData);
                    // 预加载原生信息流广告
                    NativeBannerAdManager.instance().preloadNativeAds();
                }else {
                    LogProxy.instance().i("requestAdConfigData", "adConfigData is null");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, and the cache keeps whatever it held before.
                if (e != null){
                    LogProxy.instance().e("requestAdConfigData", "error: " + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds a new list on each call, so a caller may change it without affecting later calls.
     */
    public static List<String> getCommonNativeAdPositions() {
        List<String> adPositionList = new ArrayList<>();
        adPositionList.add("index_tab_account_top_native_ad");
        adPositionList.add("index_tab_account_bottom_native_ad");
        adPositionList.add("index_tab_messge_bottom_native_ad");
        adPositionList.add("index_tab_mine_bottom_native_ad");
        return adPositionList;
    }

}
