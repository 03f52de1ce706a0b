/*
 * Runs the account-recovery requests: fetching a question for a phone number, swapping it for
 * another, submitting the chosen answer ids, and changing the bound phone number. Every call goes
 * through request, which subscribes on the io scheduler, counts loading through
 * LoadingCountProcessTransformer, and sends both business failures and network errors to the
 * single exception LiveData. The token that comes back with questions is remembered so that
 * refreshFindAccountQuestion can reuse it. Pages receive results through questions, verify and
 * changePhone.
 */
package com.torlanex.userimpl.ui.findbackaccount

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torlanex.userimpl.bean.QuestionListBean
import com.torlanex.userimpl.bean.QuestionResult
import com.torlanex.userimpl.net.MApiOfUser
import com.jz.basic.network.ApiManager
import com.jz.scaffold.keel.bean.RespRoot
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 找回账号：取问题、换一问、验证答案、更换手机号(已登录用户换绑亦在此)
 */
class FindBackAccountViewModel(application: Application) : EasyAndroidViewModel(application) {
    /** 请求失败(业务或网络)时发出，页面回到找回首页 */
    val exception = MutableLiveData<Throwable>()
    val questions = MutableLiveData<QuestionListBean>()
    val verify = MutableLiveData<QuestionResult>()
    /** 更换手机号成功 */
    val changePhone = MutableLiveData<Boolean>()

    private var mToken: String? = null

    /**
     * Declared as a getter, so the service is fetched from ApiManager on every call rather than
     * kept.
     */
    private val api get() = ApiManager.getAnnotationApiService(MApiOfUser::class.java)

    fun getFindAccountQuestion(telephone: String, identifyNumber: String?, cids: String) {
        val map = HashMap<String, String>()
        map["telephone"] = telephone
        // id_card is sent only when present; both null and empty leave it out.
        if (!identifyNumber.isNullOrEmpty()) map["id_card"] = identifyNumber
        map["cids"] = cids
        request(api.findAccountQuestion(map)) { onQuestions(it) }
    }

    /** 换一问(需已取得问题) */
    fun refreshFindAccountQuestion() {
        // Returns silently until a question carrying a token has arrived.
        val token = mToken ?: return
        val map = HashMap<String, String>()
        map["token"] = token
        request(api.refreshFindAccountQuestion(map)) { onQuestions(it) }
    }

    fun findAccountVerification(token: String, cid: String, telephone: String? = null) {
        val map = HashMap<String, Any>()
        map["token"] = token
        map["cid"] = cid
        if (!telephone.isNullOrEmpty()) map["telephone"] = telephone
        // A successful response with no data is reported as a failed verification rather than
        // skipped.
        request(api.findAccountVerification(map)) { verify.value = it ?: QuestionResult(false) }
    }

    fun changePhone(token: String, telephone: String, code: String) {
        val map = HashMap<String, String>()
        map["token"] = token
        map["telephone"] = telephone
        map["vcode"] = code
        // This method and updateTelephone both set changePhone to true, so observers cannot tell
        // which request succeeded.
        request(api.changePhone(map)) { changePhone.value = true }
    }

    /** 已登录用户换绑手机号(新号码的短信验证码) */
    fun updateTelephone(telephone: String, code: String) {
        val map = HashMap<String, Any>()
        map["telephone"] = telephone
        map["vcode"] = code
        request(api.updateTelephone(map)) { changePhone.value = true }
    }

    private fun onQuestions(bean: QuestionListBean?) {
        if (bean == null) {
            exception.value = IllegalStateException("empty question")
            return
        }
        // A question without a token keeps the previous token instead of clearing it.
        bean.token?.let { mToken = it }
        questions.value = bean
    }

    private fun <T> request(source: Observable<RespRoot<T>>, onSuccess: (T?) -> Unit) {
        add(source.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LoadingCountProcessTransformer(this))
            .subscribe({
                if (it.success()) {
                    onSuccess(it.data)
                } else {
                    exception.value = IllegalStateException(it.msg)
                }
            }, { exception.value = it }))
    }
}
