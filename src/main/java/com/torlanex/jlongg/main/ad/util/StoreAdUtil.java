/*
 * Reports app activation and registration conversions to ad channels, choosing the route from the
 * install channel string returned by AppsUtils.getChannelValue. UpdaLoadSoreInfo is the entry
 * point. It checks the IS_ACTIVE and IS_REGISTER flags in the "jlongg" prefs file, matches the
 * channel, and then takes one of three routes: the app's own ads-active endpoint, an SDK call, or
 * a two-step flow. In the two-step flow it first asks AD_URL for a channel-specific callback URL
 * or click id, then calls the ad platform with it. The network steps are asynchronous through
 * xUtils or CommonsHttpRequest, and the done flags are written in success callbacks (baiduOCPC
 * writes before its SDK call), so a failed report is tried again on the next call. Helpers build
 * the signed or encrypted query strings some platforms need, using MD5, XOR plus Base64, or AES.
 */
package com.torlanex.jlongg.main.ad.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.mobads.action.BaiduAction;
import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.hcs.uclient.utils.MD5;
import com.hcs.uclient.utils.SPUtils;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.BaiduAdBean;
import com.torlanex.jlongg.main.bean.Upload360Bean;
import com.torlanex.lib.network.listener.CommonRequestCallBack;
import com.torlanex.lib.network.request.CommonsHttpRequest;
import com.torlanex.lib.network.util.GrayTestUtilsForXUtils;
import com.torlanex.lib.network.util.RequestParamsToken;
import com.torlanex.library.base.utils.AppsUtils;
import com.torlanex.library.base.utils.LUtils;
import com.torlanex.library.core.common.JKit;
import com.jz.common.utils.LogProducerUtil;
import com.jz.common.utils.oaid.OAIDHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class StoreAdUtil {
    /**
     * Channel markers compared against the install channel, some by exact equals and some by
     * substring contains, depending on the caller.
     */
    public static final String KUAISHOU = "kuaishou";
    public static final String HUAWEI = "huawei";
    public static final String XIAOMI = "xiaomi";
    public static final String POINT_360 = "360";
    public static final String KUAISHOU_CHANNEL="from_kuaishou_yzgong";//快手渠道
    public static final String VIVO_STORE="vivo";//vivo
    public static final String OPPO_STORE="oppo";//oppo
    public static final String BAIDU_SEARCH="baidu";//百度
    public static final String SOUGOU="sougou_ss";//搜狗
    public static final String SEARCH_360SS="360_ss";//360搜索
    public static final String TOUTIAO_CHANNEL="from_toutiao";//头条渠道
    public static final String ALI_UC="ali_uc";
    public static final String BAIDU_STORE="baidu_store";
    public static final String BAIDU_OCPC_STORE="baidu_ocpc";
    public static final String BAIDU_XXL_OCPC="baidu_xxl_ocpc";
    public static final String BAIDU_API_OCPC="baidu_api_ocpc";
    public static final String GDT_STORE="gdt";
    public static final String RONGYAO="rongyao"; // 荣耀
    public static final String WOLONG_SEARCH="shenma_ss";//沃隆搜索
    public static final String WOLONG_INFO_FLOW="torlanex";

    /**
     * Endpoints of the app's own server: AD_URL returns per-channel ad data such as callback_url,
     * akey, UniqueID or ad_id, and AD_ACTIVE_URL records an activation server side.
     */
    public static final String AD_URL = "https://napi.example/index/get-ad-index";
    public static final String AD_ACTIVE_URL = "https://napi.example/index/ads-active";

    public static final String KS_URL="http://ad.partner.gifshow.com/track/activate";

    public static final String XIAOMIURL="http://trail.e.mi.com/global/log";
    /**
     * Keys in the "jlongg" prefs file that mark a conversion type as already reported, so
     * UpdaLoadSoreInfo skips it afterwards.
     */
    public static final String IS_ACTIVE="is_active";
    public static final String IS_REGISTER="is_register";
    public static final String POINT_360_URL="https://convert.dop.360.cn/uploadWebConvert";

    //数据类型1激活2注册
    public static final int DATATYPE_ACTIVE=1;
    public static final int DATATYPE_REGISTER=2;

    /**
     * Only channels containing TOUTIAO_CHANNEL send an analytics event, "new" when isAdd is true
     * and "old" otherwise, carrying the channel and uid; KUAISHOU channels only log, and any other
     * channel does nothing. Because contains is used, "from_kuaishou_yzgong" also matches
     * KUAISHOU.
     */
    public static void umengLoginSuccess(final Activity activity,boolean isAdd) {
        String channel=AppsUtils.getChannelValue(activity);
        // getChannel() is evaluated here for the log text even when the channel turns out empty
        // below.
        LUtils.e(channel+"埋点注册事件********"+new Gson().toJson(getChannel()));
        if (TextUtils.isEmpty(channel)){
            return;
        }
        if (channel.contains(TOUTIAO_CHANNEL)||channel.contains(KUAISHOU)){
            LUtils.e("埋点注册事件*****"+channel);
            if (channel.contains(TOUTIAO_CHANNEL)){
                if (isAdd){
                    MobclickAgent.onEvent(activity,"A_login_successs_new",channel+",uid:"+ UclientApplication.getUid());
                }else {
                    MobclickAgent.onEvent(activity,"A_login_successs_old",channel+",uid:"+ UclientApplication.getUid());
                }
            }
            if (isAdd&&channel.contains(TOUTIAO_CHANNEL)){
                LUtils.e("埋点注册事件*****上报头条注册*");
            }else if (isAdd&&channel.contains(KUAISHOU)){
                LUtils.e("埋点注册事件***上报快手注册*");
            }
        }
    }
    /**
     * Builds a fresh list on each call; UpdaLoadSoreInfo tests membership with List.contains,
     * which is an exact equals match, so "baidu_store_x" would not be found.
     */
    public static List<String> getChannel(){
        List<String> mlist=new ArrayList<>();
        mlist.add(TOUTIAO_CHANNEL);
        mlist.add(KUAISHOU_CHANNEL);
        mlist.add(OPPO_STORE);
        mlist.add(VIVO_STORE);
        mlist.add(BAIDU_STORE);
        mlist.add(GDT_STORE);
        mlist.add(BAIDU_OCPC_STORE);
        mlist.add(ALI_UC);
        mlist.add(BAIDU_XXL_OCPC);
        mlist.add(BAIDU_API_OCPC);
        mlist.add(WOLONG_INFO_FLOW);
        mlist.add(XIAOMI);
        mlist.add(WOLONG_SEARCH);
        mlist.add(POINT_360);
        mlist.add(BAIDU_SEARCH);//百度搜索
        mlist.add(SOUGOU);
        mlist.add(HUAWEI);
        mlist.add(SEARCH_360SS);//360搜索
        return mlist;
    }

    /**
     * datatype is DATATYPE_ACTIVE (1) or DATATYPE_REGISTER (2). Both guards run before any channel
     * lookup, so once a success callback has set the flag, further calls return at once. Nothing
     * here sets a flag, so repeated calls before a response arrives can each send a request.
     */
    public static void UpdaLoadSoreInfo(Context activity, int datatype, String openId) {
        //激活了就不再请求，防止多次请求。
        if (datatype==DATATYPE_ACTIVE&&(boolean)SPUtils.get(activity,IS_ACTIVE,false,"jlongg")){
               return ;
        }
        //注册了就不再请求
        if (datatype==DATATYPE_REGISTER&&(boolean)SPUtils.get(activity,IS_REGISTER,false,"jlongg")){
            return ;
        }
        String channel=AppsUtils.getChannelValue(activity);
        LUtils.e("UpdaLoadSoreInfo***channel*"+channel);
         // Checked first, so these channels never reach the list branch: for example "shenma_ss"
         // contains "shenma" and "baidu_xxl_ocpc" equals BAIDU_XXL_OCPC, so both go to
         // uploadActivation. Only activation is sent for this group; a register call does nothing
         // and sets no flag.
         if (channel.equals(BAIDU_XXL_OCPC)||channel.contains(BAIDU_API_OCPC)||channel.contains("api_guangdiantong")||channel.contains("api_toutiao")||channel.contains("shenma")||channel.contains(OPPO_STORE)||channel.contains(VIVO_STORE)||channel.equals(SOUGOU)||channel.equals(HUAWEI)){
             LUtils.e("UpdaLoadSoreInfo**11*channel*"+channel);
            if (datatype==DATATYPE_ACTIVE){
                LUtils.e("UpdaLoadSoreInfo**22*channel*"+channel);
                uploadActivation(activity,channel,null);
            }
        }
        else if (channel.contains(RONGYAO)){
            if (datatype==DATATYPE_ACTIVE){
                uploadActivation(activity,channel,getHihonorParams(activity));
            }
        }
        else if (getChannel().contains(channel)||channelIsGdt(channel)) { //只接入部分渠道
            LUtils.e(datatype+"埋点注册事件*****开始上报*"+channel);
            if (channel.equals(BAIDU_STORE)){
                // Passes 4 for activation and 25 for registration; getBaiduAdId uses the same
                // numbers to decide which flag to set.
                getBaiduAdId(activity,channel,datatype==DATATYPE_ACTIVE?4:25,datatype);
            }
            else if (channel.equals(BAIDU_OCPC_STORE)){
                baiduOCPC(activity,datatype);
            }
            else if (channel.equals(XIAOMI)){
                // Activation and registration use different sign and encrypt keys but the same app
                // and customer ids.
                if (datatype==DATATYPE_ACTIVE){
                    UploadXiaomiInfo(activity,datatype,"YOUR_XIAOMI_APP_ID","YOUR_XIAOMI_ACTIVE_SIGN_KEY","YOUR_XIAOMI_ACTIVE_ENCRYPT_KEY","YOUR_XIAOMI_CUSTOMER_ID");
                }else {
                    UploadXiaomiInfo(activity,datatype,"YOUR_XIAOMI_APP_ID","YOUR_XIAOMI_REGISTER_SIGN_KEY","YOUR_XIAOMI_REGISTER_ENCRYPT_KEY","YOUR_XIAOMI_CUSTOMER_ID");
                }
            }
            else if (channel.equals(POINT_360)){
                get360AdId(activity,channel,datatype,false);
            }
            else if (channel.equals(BAIDU_SEARCH)){
                // The number is passed to getBaiduAdId but not sent, since getBaiduAdId drops
                // newType for BAIDU_SEARCH.
                getBaiduAdId(activity,channel,10101188,datatype);
            }
            else if (channel.equals(SEARCH_360SS)){
                // SEARCH_360SS reports only registration; an activation call sends nothing and
                // never sets IS_ACTIVE.
                if (datatype==DATATYPE_REGISTER){
                   get360AdId(activity,channel,datatype,true);
                }
            }
        }
    }

    /**
     * Only the register type does anything. IS_REGISTER is stored before the SDK calls, so it is
     * set even if logging the actions fails. A PURCHASE action with purchase_money 1 is logged
     * right after REGISTER.
     */
    public static void baiduOCPC(Context activity,int datatype) {
        if (datatype==DATATYPE_REGISTER){ //注册类型
            LUtils.e("baidu_action:注册");
            SPUtils.put(activity, IS_REGISTER, true, "jlongg");
            BaiduAction.logAction("REGISTER");
            try {
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("purchase_money",1);
                BaiduAction.logAction("PURCHASE", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取百度的id  百度搜索和百度商店
     * @param activity
     * @param channel  渠道
     * @param newType  类型  如 百度搜索的主站默认 10101188 百度商店激活 4  注册 25
     * @param datatype
     */
    public static void getBaiduAdId(final Context activity, String channel, final int newType, final int datatype) {
        // The base params come from RequestParamsToken, then the channel, raw OAID and, except for
        // the search channel, newType are added as body fields.
        RequestParams params = RequestParamsToken.getExpandRequestParams(activity, AD_URL);
        String oaid = OAIDHelper.get().getUnencryptedOaid();
        params.addBodyParameter("ad_platform", channel);
        params.addBodyParameter("oaid", oaid);
        if (!channel.equals(BAIDU_SEARCH)){  //百度不需要这个字段
            params.addBodyParameter("newType", newType);
        }

        CommonsHttpRequest.commonRequest(activity, BaiduAdBean.class, false, params, false, new CommonRequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                BaiduAdBean bean = (BaiduAdBean) object;
                LUtils.e("------baidu渠道--------" + new Gson().toJson(bean));
                // The search channel continues to upLoadBaiduData with the returned callback URL
                // and key. For BAIDU_STORE the server call itself counts as the report, so only
                // the flag matching newType is set, and any other newType sets none.
                if (channel.equals(BAIDU_SEARCH)){
                    upLoadBaiduData(activity,bean.getCallback_url(),bean.getAkey(),datatype);
                }else {
                    if (newType==4){//百度商店激活
                        SPUtils.put(activity, IS_ACTIVE, true, "jlongg");
                    }
                    else if (newType==25){//百度商店注册
                        SPUtils.put(activity, IS_REGISTER, true, "jlongg");
                    }
                }
            }

            @Override
            public void onFailure(String errormsg) {

            }
        });
    }


    /**
     * 获取360的id 360手机助手  360搜索
     * @param activity
     * @param channel
     * @param datatype
     * @param is360SS 是否是360搜索
     */
    public static void get360AdId(final Context activity, String channel, final int datatype,boolean is360SS) {
        // Unlike getBaiduAdId, the OAID is sent as a lowercase MD5 hex string.
        RequestParams params = RequestParamsToken.getExpandRequestParams(activity, AD_URL);
        String oaid = OAIDHelper.get().getUnencryptedOaid();
        params.addBodyParameter("ad_platform", channel);
        params.addBodyParameter("oaid", MD5.getMD5(oaid).toLowerCase());

        // IP and user agent are added only for the search variant.
        if (is360SS){
            params.addBodyParameter("IP", AppsUtils.getLocalIpAddress(activity));
            params.addBodyParameter("UA",AppsUtils.getUserAgent());
        }
        LUtils.e("------360userAgent------"+AppsUtils.getUserAgent()+"-------IP------"+AppsUtils.getLocalIpAddress(activity));
        CommonsHttpRequest.commonRequest(activity, BaiduAdBean.class, false, params, false, new CommonRequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                BaiduAdBean bean = (BaiduAdBean) object;
                LUtils.e("------360渠道--------" + new Gson().toJson(bean));
                // The search variant sends UniqueID as the click id to Upload360Info; the other
                // variant fills the returned callback URL in upLoad360Data. An empty callback_url
                // makes upLoad360Data return without sending.
                if (is360SS){
                    Upload360Info(activity,datatype==DATATYPE_REGISTER,bean.getUniqueID());
                }else {
                    upLoad360Data(activity,bean.getCallback_url(),datatype);
                }

            }

            @Override
            public void onFailure(String errormsg) {

            }
        });
    }

    //激活上报
    public static void uploadActivation(final Context activity, String channel,String wiseParams){
        final RequestParams params = RequestParamsToken.getExpandRequestParams(activity, AD_ACTIVE_URL);
        params.addBodyParameter("oaid",OAIDHelper.get().getUnencryptedOaid());
        params.addBodyParameter("channel",channel);
        if(RONGYAO.equals(channel)){
            params.addBodyParameter("wiseParams",wiseParams);
        }
        CommonsHttpRequest.commonRequest(activity, BaiduAdBean.class, false, params, false, new CommonRequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                SPUtils.put(activity, IS_ACTIVE, true, "jlongg");
                try{
                    // The try block keeps a logging error from escaping the network callback.
                    LogProdulerUtil(params.toString(),new Gson().toJson(object),"1");
                }catch (Exception e1){}


            }

            @Override
            public void onFailure(String errormsg) {
                try{
                    LogProdulerUtil(params.toString(),errormsg,"0");
                }catch (Exception e1){}
            }
        });
    }

    /**
     * Null params or content become empty strings; status is stored as given. Exceptions from the
     * log producer are swallowed.
     */
    public static void LogProdulerUtil(String paramas,String content,String status){
        try {
            LogProducerUtil.getInstance().setLevel(LogProducerUtil.LogLevel.DEBUG)
                    .putContent("event","A_index_ads")
                    .putContent("params",paramas==null?"":paramas)
                    .putContent("content", content==null?"":content)
                    .putContent("status", status)
                    .sendLog();
        }catch (Exception e1){}

    }


    //百度搜索
    public static void upLoadBaiduData(Context activity,String callBackUrl,String akay,int datatype) {
        StringBuilder stringBuilder=new StringBuilder();
        // An empty callback URL returns before any request, so no flag is set and the next call
        // tries again.
        if (TextUtils.isEmpty(callBackUrl)){
            return ;
        }
        if (datatype==1){ //激活
            stringBuilder.append(callBackUrl.replace("{{ATYPE}}","activate").replace("{{AVALUE}}","0"));
        }else {
            stringBuilder.append(callBackUrl.replace("{{ATYPE}}","register").replace("{{AVALUE}}","0"));
        }
        // The sign must be computed over the same filled string as the URL above, so both
        // replacements have to stay in step.
        if (datatype==1){ //激活
            stringBuilder.append("&"+"sign="+MD5.getMD5(callBackUrl.replace("{{ATYPE}}","activate").replace("{{AVALUE}}","0")+akay));
        }else {
            stringBuilder.append("&"+"sign="+MD5.getMD5(callBackUrl.replace("{{ATYPE}}","register").replace("{{AVALUE}}","0")+akay));
        }
        RequestParams requestParams=new RequestParams(stringBuilder.toString());
        x.http().get(GrayTestUtilsForXUtils.attachGrayTestToParams(requestParams), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The flag and the analytics event follow the same datatype split as the URL: 1
                // means activation and anything else means registration.
                if (datatype==1){ //激活
                    SPUtils.put(activity, IS_ACTIVE, true, "jlongg");
                    StatService.onEvent(JKit.getmApplication(), "baidu_active", "百度-激活");
                }else {
                    SPUtils.put(activity, IS_REGISTER, true, "jlongg");
                    StatService.onEvent(JKit.getmApplication(), "baidu_register", "百度-注册");
                }
                LUtils.e("ad_id:result"+new Gson().toJson(result));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //360渠道
    public static void upLoad360Data(Context activity,String callbackUrl,int type) {
        StringBuilder stringBuilder=new StringBuilder();
        if (TextUtils.isEmpty(callbackUrl)){
            return ;
        }
        if (type==1){ //激活
            // Milliseconds are used here, while Upload360Info uses seconds.
            stringBuilder.append(callbackUrl.replace("__event_type__","9").replace("__activetime__",String.valueOf(System.currentTimeMillis())));
        }else {
            stringBuilder.append(callbackUrl.replace("__event_type__","1").replace("__activetime__",String.valueOf(System.currentTimeMillis())));
        }
        RequestParams requestParams=new RequestParams(stringBuilder.toString());
        x.http().get(GrayTestUtilsForXUtils.attachGrayTestToParams(requestParams), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (type==1){ //激活
                    SPUtils.put(activity, IS_ACTIVE, true, "jlongg");
                    StatService.onEvent(JKit.getmApplication(), "360_active", "360-激活");
                }else {
                    SPUtils.put(activity, IS_REGISTER, true, "jlongg");
                    StatService.onEvent(JKit.getmApplication(), "360_register", "360-注册");
                }
                LUtils.e("ad_id:result"+new Gson().toJson(result));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //获取快手广告的adid
    public static void getKSAdId(final Context activity, String channel, final int datatype) {
        StatService.onEvent(JKit.getmApplication(), "ks_get_php_info", "快手-准备获取php参数");
        RequestParams params = RequestParamsToken.getExpandRequestParams(activity, AD_URL);
        String oaid = OAIDHelper.get().getOAIDFromUnencrypted();
        params.addBodyParameter("ad_platform", channel);
        params.addBodyParameter("oaid", MD5.getMD5(oaid));
        CommonsHttpRequest.commonRequest(activity, BaiduAdBean.class, false, params, false, new CommonRequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                try{
                    BaiduAdBean bean = (BaiduAdBean) object;
                    // A null bean or empty ad_id counts as a failure, and so does an exception in
                    // the cast or the upload call.
                    if (bean!=null&&!TextUtils.isEmpty(bean.getAd_id())){
                        StatService.onEvent(JKit.getmApplication(), "ks_success_to_php", "快手-服务器回调成功");
                        LUtils.e("ad_id"+bean.getAd_id());
                        uploadKSInfo(datatype,bean.getAd_id());
                    }else {
                        StatService.onEvent(JKit.getmApplication(), "ks_fail_to_php", "快手-服务器回调失败");
                    }
                }catch (Exception e){
                    LUtils.e("ad_id:"+e.getMessage());
                    StatService.onEvent(JKit.getmApplication(), "ks_fail_to_php", "快手-服务器回调失败");
                }
            }

            @Override
            public void onFailure(String errormsg) {

            }
        });
    }

    //快手上报
    public static void uploadKSInfo(int datatype, String callBack){
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append(KS_URL);
        stringBuilder.append("?");
        stringBuilder.append("event_type=");
        stringBuilder.append(datatype);
        stringBuilder.append("&event_time=");
        stringBuilder.append(System.currentTimeMillis());
        stringBuilder.append("&callback=");
        stringBuilder.append(callBack);
        RequestParams requestParams=new RequestParams(stringBuilder.toString());
        LUtils.e("app调快手的链接："+stringBuilder.toString());
        x.http().get(GrayTestUtilsForXUtils.attachGrayTestToParams(requestParams), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LUtils.e("ad_id:result"+new Gson().toJson(result));
                StatService.onEvent(JKit.getmApplication(), "ks_success_to_ks", "ks_快手回调成功call_back="+callBack);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * aes加密
     * @param N 明文
     * @param key Base64 编码的密钥
     * @return Base64 编码的密文，失败时为空串
     */
    public static String AESEncode(String N,String key){
        String Data = "";
        try {
            byte[] rawKey = Base64.decode(key.getBytes(), Base64.DEFAULT);
            SecretKeySpec sks = new SecretKeySpec(rawKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, sks);
            byte[] resultBit = cipher.doFinal(N.getBytes());
            Data = Base64.encodeToString(resultBit,Base64.DEFAULT).replaceAll("\r", "").replaceAll("\n", "");
        } catch (Exception e) {
           e.printStackTrace();
            LUtils.e("加密:"+e.getMessage());
        }
        return Data;
    }

    //小米信息上报
    public static void UploadXiaomiInfo(Context context, final int datatype, String app_id, String sign_key, String encrypt_key, String test){
        StringBuffer buffer=new StringBuffer();
        buffer.append(XIAOMIURL);
        try {
            buffer.append("?appId="+URLEncoder.encode(app_id,"UTF-8"));

            StringBuilder base_data=new StringBuilder();
            String query_string="oaid="+OAIDHelper.get().getUnencryptedOaid()+"&conv_time="+System.currentTimeMillis();
            LUtils.e("埋点注册事件query_string:"+query_string);
            // The signature is taken over the URL-encoded query string, while base_data below uses
            // the plain one.
            String sign_str=sign_key+"&"+URLEncoder.encode(query_string,"UTF-8");
            String md5= MD5.getMD5(sign_str);
            LUtils.e(md5+":md5埋点注册事件property:"+query_string);
            base_data.append(query_string+"&sign="+md5);
            String ecnode_base_data=encrypt(base_data.toString(),encrypt_key);

            LUtils.e("埋点注册事件base_data:"+base_data.toString());
            LUtils.e("埋点注册事件base64:"+ecnode_base_data);
            buffer.append("&info="+URLEncoder.encode(ecnode_base_data,"UTF-8"));
            // Any datatype other than 1 is reported as APP_REGISTER, and the success callback sets
            // IS_REGISTER for it.
            buffer.append("&conv_type="+URLEncoder.encode(datatype==1?"APP_ACTIVE":"APP_REGISTER","UTF-8"));
            buffer.append("&customer_id="+URLEncoder.encode(test,"UTF-8"));
            RequestParams requestParams=new RequestParams(buffer.toString());
            LUtils.e("埋点注册事件:"+buffer.toString());
            x.http().get(GrayTestUtilsForXUtils.attachGrayTestToParams(requestParams), new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LUtils.e("埋点注册事件:result"+result);
                    if (datatype==1){
                        SPUtils.put(context, IS_ACTIVE, true, "jlongg");
                        StatService.onEvent(JKit.getmApplication(), "xiaomi_active", "激活");
                    }else {
                        SPUtils.put(context, IS_REGISTER, true, "jlongg");
                        StatService.onEvent(JKit.getmApplication(), "xiaomi_register", "注册");
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a JSON body with industry "ocpc_ms_convert", event "REGISTERED" and the click id,
     * with both times in seconds. The event is "REGISTERED" even when isRegister is false;
     * isRegister only selects which flag and analytics event follow success.
     */
    public static void Upload360Info(Context activity, final boolean isRegister, String clickid){
        Upload360Bean bean=new Upload360Bean();
        Upload360Bean.DataBean dataBean=new Upload360Bean.DataBean();
        dataBean.setData_industry("ocpc_ms_convert");
        dataBean.setRequest_time(System.currentTimeMillis()/1000);
        Upload360Bean.DataBean.DataDetailBean dataDetailBean=new Upload360Bean.DataBean.DataDetailBean();
        dataDetailBean.setEvent("REGISTERED");

        dataDetailBean.setEvent_time(System.currentTimeMillis()/1000);
        dataDetailBean.setQhclickid(clickid);
        dataBean.setData_detail(dataDetailBean);
        bean.setData(dataBean);
        String body= new Gson().toJson(bean);
        RequestParams requestParams=new RequestParams(POINT_360_URL);
        requestParams.addHeader("app-key","YOUR_360_APP_KEY");
        // app-sign is the lowercase MD5 of the secret followed by the exact JSON body, so the bean
        // must not change between serializing body and setting the body content below, or the
        // header and body would disagree.
        requestParams.addHeader("app-sign",MD5.getMD5("YOUR_360_APP_SECRET"+body).toLowerCase());
        requestParams.addHeader("Content-Type", "application/json;charset=utf-8");
        requestParams.setBodyContentType("application/json;charset=UTF-8");
        requestParams.setBodyContent(new Gson().toJson(bean));
        x.http().post(GrayTestUtilsForXUtils.attachGrayTestToParams(requestParams), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LUtils.e("ad_id:result"+new Gson().toJson(result));
                if (isRegister){
                    SPUtils.put(activity, IS_REGISTER, true, "jlongg");
                    StatService.onEvent(JKit.getmApplication(), "360_register", "360-注册");
                }else {
                    SPUtils.put(activity, IS_ACTIVE, true, "jlongg");
                    StatService.onEvent(JKit.getmApplication(), "360_active", "360-激活");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //小米加密
    public static String encrypt(String data, String key)
    {
        try {
            if(TextUtils.isEmpty(data)||TextUtils.isEmpty(key)){
                return null;
            }
            //基于异或流加密
            char[]c1 = data.toCharArray();
            char[]c2 = key.toCharArray();

            byte[]b = new byte[c1.length];

            for (int i = 0; i < c1.length; i++) {
                char c = (char) (c1[i] ^ c2[i%c2.length]);
                // Masking with 0xFF drops the high bits of chars above 0xFF, so such input cannot
                // be recovered from the output.
                b[i] = (byte) (c & 0xFF);
            }
            //base64编码
            String result=new String(Base64.encode(b,0));
            LUtils.e(" 埋点注册事件BASE:"+result);
            return  result;
        } catch (Exception e) {
        }
        return  null;
    }

    /**
     * An instance method, unlike the rest of the class. It builds a GET to AD_URL with the
     * platform, os "A", a millisecond time and fixed group_id 11 and campaign_id 22 in the query
     * string. The response is only logged.
     */
    public void uploadRongYaoInfo(){
        StringBuffer buffer=new StringBuffer();
        buffer.append(AD_URL);
        buffer.append("?from_os=A&");
        buffer.append("&ad_platform="+RONGYAO+"&");
        buffer.append("&os="+"A"+"&");
        buffer.append("&time="+System.currentTimeMillis()+"&");//以毫秒为单位的系统时间戳
        buffer.append("&group_id="+11+"&");
        buffer.append("&campaign_id="+22+"&");
        try {
            String oaid=OAIDHelper.get().getUnencryptedOaid();
            long ts=System.currentTimeMillis();
            RequestParams requestParams=new RequestParams(buffer.toString());
            LUtils.e("埋点注册事件:"+buffer.toString());
            x.http().get(GrayTestUtilsForXUtils.attachGrayTestToParams(requestParams), new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LUtils.e("埋点注册事件:result"+result);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });

        } catch (Exception e) {
           e.printStackTrace();
        }
    }
    /**
     * 从荣耀应用市场读取本应用的 wisePackage 参数
     * @param activity
     * @return wisePackage，无数据时为 null
     */
    public static String getHihonorParams(Context activity) {
        Uri uri = Uri.parse("content://com.hihonor.appmarket.commondata/item/wisepackage");
        Cursor c =activity.getContentResolver().query(uri,null,null,new String[]{"com.torlanex.jlongg"},null);
        if(c ==null) {
            LUtils.e("-----getHihonorParams---游标无数据---");
            return null;
        }
        try {
            if (!c.moveToFirst()) {
                LUtils.e("-----getHihonorParams---游标无数据---");
                return null;
            }
            Long bizTime = c.getLong(0);
            String paramBihnId=c.getString(1);
            String paramAdid=c.getString(2);
            String wisePackage = c.getString(3);
            String user_encoded = c.getString(4);
            LUtils.e("-----getHihonorParams---11---"+bizTime+",,,"+new Gson().toJson(user_encoded));
            LUtils.e("-----getHihonorParams---22---"+new Gson().toJson(wisePackage));
            if(!TextUtils.isEmpty(wisePackage)) {
                return wisePackage;
            }
            return null;
        } finally {
            c.close();
        }
    }

    /**
     * Substring test, so any channel containing "gdt" matches; null or empty gives false.
     */
    public static boolean channelIsGdt(String channel) {
        return !TextUtils.isEmpty(channel)&&channel.contains("gdt");
    }
}
