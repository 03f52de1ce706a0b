/*
 * Drives the login screen for phone code, WeChat and SDK token logins. Each login method builds a
 * form map with the role, device identifiers and an optional invite code, then sends it through
 * the annotation API service on the io scheduler. Results leave only through the LiveData fields.
 * A successful login posts to loginStatus and then pushes the server's grayscale key/value pairs
 * into ApiGrayscaleTester. A disabled account goes to accountException and other failures go to
 * showToast, while an unbound WeChat login goes to loginWxBind. Every request's disposable is
 * added to mCompositeDisposable.
 */
package com.torlanex.userimpl.ui.login

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.torlanex.userimpl.net.MApiOfUser
import com.torlanex.userimpl.ui.login.v2.LoginServiceUtil
import com.jz.basic.network.ApiManager
import com.jz.common.compat.util.MobLinkSceneUtil
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.net.ApiGrayscaleTester
import com.jz.common.utils.oaid.OAIDHelper
import com.jz.scaffold.extension.showBusinessError
import com.jz.scaffold.extension.showLoading
import com.jz.scaffold.extension.showSystemError
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern

class LoginViewModel(
    application: Application,
) : EasyAndroidViewModel(application) {
    /**
     * Posts true only when the verification-code request succeeds, and false for both a rejected
     * response and a request error.
     */
    val telCode = MutableLiveData<Boolean>()
    val showToast = MutableLiveData<String>()

    /**
     * Receives the server's login data from every successful path, including a WeChat login whose
     * account is already bound.
     */
    val loginStatus = MutableLiveData<LoginStatus>()
    val accountException = MutableLiveData<AccountException>()

    /**
     * Carries the WeChat id when a WeChat login succeeds but the account is not bound; the value
     * is null if wxLogin was given a null id.
     */
    val loginWxBind=  MutableLiveData<String>()

    private fun getRole():String{
        return LoginServiceUtil.getRole()
    }

    /**
     * Read inside updateDrawState each time a span is drawn, so a later setTxtColor also recolors
     * spans already set. The default 0 is a fully transparent color.
     */
    private var txtColor: Int = 0
    fun setTxtColor(color: Int) { txtColor = color }
    /**
     * changeString is compiled as a regular expression, so regex metacharacters in it change what
     * matches. Every match in the builder's current text gets its own span that opens jumpUrl with
     * ACTION_VIEW from the clicked view's context. With no match the builder is left unchanged.
     */
    fun initBuilder(builder: SpannableStringBuilder, changeString: String, jumpUrl: String) {
        val pattern = Pattern.compile(changeString)
        val matcher = pattern.matcher(builder.toString())
        while (matcher.find()) {
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl)))
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = txtColor
                    ds.isUnderlineText = false
                }
            }, matcher.start(), matcher.end(), 17)
        }
    }

    /**
     * No observeOn is applied, so the callbacks run on the io thread, which is why every result is
     * sent with postValue.
     */
    fun phoneLogin(tel: String, code: String, btnStr: String) {
        val map = HashMap<String, String>()
        map["telph"] = tel
        map["vcode"] = code
        map["role"] = getRole()
        // device_token gets the oaid value and oaid gets its unencrypted form.
        map["device_token"] = OAIDHelper.get().oaid
        map["oaid"] = OAIDHelper.get().unencryptedOaid

        // The invite code is added only when MobLinkSceneUtil returns one; otherwise the key is
        // absent rather than empty.
        MobLinkSceneUtil.getInviteCode()?.let {
            map["invite_code"] = it
        }
        mCompositeDisposable.add(ApiManager.getAnnotationApiService(LoginApi::class.java)
            .phoneLogin(map)
            .subscribeOn(Schedulers.io())
            .compose(LoadingCountProcessTransformer(this))
            .subscribe({

                if (it.success()) {
                    loginStatus.postValue(it.data)

                    // An is_new value of 1 marks this as a first login in the success event.
                    AppMarKEventUtil.initialize().clickLogin(
                        "/login/mobile",
                        2,
                        it.data.is_new == 1,
                        true,
                        it.data.uid.toLong(),
                        btnStr,
                    )
                    // Copies the grayscale pairs, skipping null entries and null keys; a later
                    // entry with the same key overwrites an earlier one. resetHeader is called
                    // even when the list is empty or absent. Any exception is only printed, so the
                    // login already posted stays in effect.
                    try {
                        val temp  = HashMap<String, String>()
                        it.data?.apiGaryKVS.orEmpty().forEach {
                            if (null!=it){
                                it.key?.apply {
                                    temp[this] = it.value
                                }
                            }
                        }
                        ApiGrayscaleTester.sInstance.resetHeader(temp)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                } else if (it.code == LoginServiceUtil.ACCOUNT_DISABLED_CODE) {
                    // A disabled account is reported with its code only: no toast is posted and no
                    // failure event is marked, unlike the generic failure branch.
                    val exception = AccountException().apply {
                        this.code = it.code
                    }
                    accountException.postValue(exception)
                } else {
                    showToast.postValue(it.msg)
                    markEvent(
                        page = "/login/mobile",
                        type = 2,
                        isFist = false,
                        result = false,
                        title = btnStr,
                    )
                }
            }, {
                // Any error from the request chain gets a fixed message rather than a server one,
                // and the failure event is marked just as for a rejected response.
                showToast.postValue("登录异常，请重新登录")
                markEvent(
                    page = "/login/mobile",
                    type = 2,
                    isFist = false,
                    result = false,
                    title = btnStr,
                )
            }))
    }

    /**
     * type is sent as the number 1. The scaffold operators display business and system errors
     * before the result reaches telCode.
     */
    fun getNoteCode(tel: String) {
        val map = HashMap<String,Any>()
        map["telph"] = tel
        map["type"] = 1
        mCompositeDisposable.add(ApiManager.getAnnotationApiService(MApiOfUser::class.java)
            .getNoteCode(map)
            .subscribeOn(Schedulers.io())
            .showBusinessError(this)
            .showSystemError(this)
            .showLoading(this)
            .subscribe({
                if (it.success()) {
                    telCode.postValue(true)
                } else {
                    telCode.postValue(false)
                }
            }, {
                telCode.postValue(false)
            }))
    }

    /**
     * Each of the three WeChat fields is sent only when non-null. Unlike phoneLogin, the results
     * are observed on the main thread.
     */
    fun wxLogin(wechatId:String?,headPic:String?,userName:String?) {
        val map = HashMap<String, String>()
        map["role"] = getRole()
        map["device_token"] = OAIDHelper.get().oaid
        map["oaid"] = OAIDHelper.get().unencryptedOaid
        MobLinkSceneUtil.getInviteCode()?.let {
            map["invite_code"] = it
        }

        wechatId?.apply {
            map["wechatid"] = this
        }

        headPic?.apply {
            map["headpic"] = this
        }

        userName?.apply {
            map["username"] = this
        }

        mCompositeDisposable.add(ApiManager.getAnnotationApiService(LoginApi::class.java)
            .wxLogin(map)
            .subscribeOn(Schedulers.io())
            .compose(LoadingCountProcessTransformer(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.success()) {
                    // An is_bind value of 1 lets the login finish directly. Any other value,
                    // including missing data, sends the original WeChat id on to the binding flow.
                    if (it.data?.is_bind == 1){
                        loginStatus.postValue(it.data)
                    }else{
                        //要绑定手机号
                        loginWxBind.postValue(wechatId)
                    }
                    // The event is marked as successful for both bound and unbound accounts. uid
                    // falls back to 0 when data or uid is null.
                    AppMarKEventUtil.initialize().clickLogin(
                        "/login/other/way",
                        3,
                        it.data?.is_new == 1,
                        true,
                        it.data?.uid?.toLong() ?: 0L,
                        "微信登录",
                    )
                    try {
                        val temp  = HashMap<String, String>()
                        it.data?.apiGaryKVS.orEmpty().forEach {
                            if (null!=it){
                                it.key?.apply {
                                    temp[this] = it.value
                                }
                            }
                        }
                        ApiGrayscaleTester.sInstance.resetHeader(temp)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                } else if (it.code == LoginServiceUtil.ACCOUNT_DISABLED_CODE) {
                    val exception = AccountException().apply {
                        code = it.code
                    }
                    accountException.postValue(exception)
                } else {
                    showToast.postValue(it.msg)
                    markEvent(
                        page = "/login/other/way",
                        type = 3,
                        isFist = false,
                        result = false,
                        title = "微信登录",
                    )
                }
            }, {
                showToast.postValue("登录异常，请重新登录")
                markEvent(
                    page = "/login/other/way",
                    type = 3,
                    isFist = false,
                    result = false,
                    title = "微信登录",
                )
            }))
    }

    /**
     * Uses the phoneLogin endpoint and adds wechatid, so the phone number, code and WeChat id go
     * in one request. No login event is marked. A disabled-account code has no branch of its own
     * here, so it reaches showToast like any other failure.
     */
    fun bindWX(telephone: String, code: String,wechatId:String) {
        val map = HashMap<String, String>()
        map["telph"] = telephone
        map["vcode"] = code
        map["role"] = getRole()
        map["device_token"] = OAIDHelper.get().oaid
        map["oaid"] = OAIDHelper.get().unencryptedOaid

        MobLinkSceneUtil.getInviteCode()?.let {
            map["invite_code"] = it
        }

        map["wechatid"] = wechatId

        mCompositeDisposable.add(ApiManager.getAnnotationApiService(LoginApi::class.java)
            .phoneLogin(map)
            .subscribeOn(Schedulers.io())
            .compose(LoadingCountProcessTransformer(this))
            .subscribe({
                if (it.success()) {
                    Log.i("NSJ","loginStatus=${it.data}")
                    loginStatus.postValue(it.data)
                    try {
                        val temp  = HashMap<String, String>()
                        it.data?.apiGaryKVS.orEmpty().forEach {
                            if (null!=it){
                                it.key?.apply {
                                    temp[this] = it.value
                                }
                            }
                        }
                        ApiGrayscaleTester.sInstance.resetHeader(temp)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                } else {
                    showToast.postValue(it.msg)
                }
            }, {
                showToast.postValue("登录异常，请重新登录")
            }))
    }


    /**
     * SYSDK登录
     * */
    fun loginFromSy(accessToken: String) {
        // The SDK access token is sent to flashLoginNew along with the usual role, device and
        // invite fields. Result handling matches bindWX, with no event marking.
        val map = HashMap<String, String>()
        map["role"] = getRole()
        map["device_token"] = OAIDHelper.get().oaid
        map["oaid"] = OAIDHelper.get().unencryptedOaid
        MobLinkSceneUtil.getInviteCode()?.let {
            map["invite_code"] = it
        }
        map["accessToken"] = accessToken
        mCompositeDisposable.add(ApiManager.getAnnotationApiService(LoginApi::class.java)
            .flashLoginNew(map)
            .subscribeOn(Schedulers.io())
            .compose(LoadingCountProcessTransformer(this))
            .subscribe({
                if (it.success()) {
                    Log.i("NSJ","loginStatus=${it.data}")
                    loginStatus.postValue(it.data)
                    try {
                        val temp  = HashMap<String, String>()
                        it.data?.apiGaryKVS.orEmpty().forEach {
                            if (null!=it){
                                it.key?.apply {
                                    temp[this] = it.value
                                }
                            }
                        }
                        ApiGrayscaleTester.sInstance.resetHeader(temp)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                } else {
                    showToast.postValue(it.msg)
                }
            }, {
                showToast.postValue("登录异常，请重新登录")
            }))
    }

    /**
     * Always passes 0 as the uid to LoginServiceUtil.markEvent.
     */
    fun markEvent(
        page:String?,//页面URL
        type:Int,//类型 2 手机验证码登录 3 其他登录方式
        isFist:Boolean,//是否首次弹窗
        result:Boolean,//是/否 成功
        title:String?,//点击按钮上的文案
    ) {
        LoginServiceUtil.markEvent(page, type, isFist, result, 0L, title)
    }

}
