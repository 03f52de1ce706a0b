/*
 * Headless fragment that runs one contact flow at a time. process builds a
 * ContactInterceptorChainBean and picks a handler collection. ViewModel results then arrive
 * through observers registered in onCreate, and each result updates the bean and moves the flow
 * forward: dial prompt, user rights, interceptor chain, then contacting a boss or worker. Error
 * codes go to the handler collection first. Evaluation shows as a card or a dialog, and outcomes
 * reach the single IContactResultListener.
 */
package com.jz.common.contact

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jz.common.R
import com.jz.common.contact.bean.ContactCategoryEnum
import com.jz.common.contact.bean.ContactConfigParamsBean
import com.jz.common.contact.bean.ContactInterceptorChainBean
import com.jz.common.contact.bean.ContactTypeEnum
import com.jz.common.contact.bean.EvaluationConfigBean
import com.jz.common.contact.bean.SubmitEvaluationParamsBean
import com.jz.common.contact.chain.ContactConsumeBeansInterceptor
import com.jz.common.contact.dialog.ContactedEvaluationDialog
import com.jz.common.contact.dialog.DialPromptDialog
import com.jz.common.contact.factory.recruitment.RecruitmentContactHandlerCollection
import com.jz.common.contact.factory.resume.ResumeContactHandlerCollection
import com.jz.common.contact.interf.IContactHandlerCollection
import com.jz.common.contact.interf.IContactOperationListener
import com.jz.common.contact.interf.IContactResultListener
import com.jz.common.contact.interf.IEvaluationCardViewListener
import com.jz.common.contact.util.ContactInterceptorId
import com.jz.common.contact.util.ContactedEvaluationUtil
import com.jz.common.contact.vm.ContactViewModel
import com.jz.scaffold.keel.bean.RespRoot
import com.jz.scaffold.popup.toast.JgjCommonToast

/**
 * 无界面的联系流程宿主：准入 -> 权益 -> 拦截链 -> 联系 -> 评价
 */
class ContactFragment : Fragment(), IContactOperationListener {

    private val viewModel: ContactViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[ContactViewModel::class.java]
    }

    private var mEvaluationCardViewListener: IEvaluationCardViewListener? = null
    private var mContactResultListener: IContactResultListener? = null
    /**
     * Bean of the latest process call. Each observer returns early while it is null, and a new
     * process call replaces it, so late responses act on the newest flow.
     */
    private var mChainBean: ContactInterceptorChainBean? = null
    private var mHandlerCollection: IContactHandlerCollection? = null

    /**
     * Holds one listener: a second call replaces the first, and null clears it.
     */
    fun addEvaluationCardViewListener(listener: IEvaluationCardViewListener?) {
        mEvaluationCardViewListener = listener
    }

    fun addContactResultListener(listener: IContactResultListener?) {
        mContactResultListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These observers use this fragment as owner, so LiveData delivers to them only while the
        // fragment is started.
        viewModel.mContactPreparationLivaData.observe(this) { prep ->
            val data = mChainBean ?: return@observe
            data.contactPreparationDataBean = prep
            val dialogType = prep?.dialogType ?: 0
            // The prompt appears only for CALL with a positive dialogType and no privacy choice
            // yet. Once a prompt button sets isPrivacyPhone, the refetched preparation data goes
            // straight to toCentral.
            if (data.contactType == ContactTypeEnum.CALL && dialogType > 0 && data.isPrivacyPhone == null) {
                showDialPrompt(data, dialogType, prep?.callerPhone ?: "")
            } else {
                toCentral(data)
            }
        }
        viewModel.mUserRightsInfoLiveData.observe(this) {
            val data = mChainBean ?: return@observe
            data.userRightsInfoBean = it
            // Rights arriving here always restart the chain at CONTACT_CENTRAL, the same as the
            // cached path in toCentral.
            data.currentInterceptorId = ContactInterceptorId.CONTACT_CENTRAL
            runChain(data)
        }
        viewModel.mEnterpriseEquityLiveData.observe(this) {
            val data = mChainBean ?: return@observe
            data.enterpriseEquity = it
            // Equity leaves currentInterceptorId unchanged, so the chain reruns from the same
            // interceptor id.
            runChain(data)
        }
        viewModel.mContactErrorCodeLivaData.observe(this) { (code, msg) ->
            val data = mChainBean ?: return@observe
            // The error is set only for this handler pass and cleared right after, so later
            // runChain calls on the same bean are not treated as errors.
            data.exceptionResp = RespRoot<Any>(code, msg, null)
            val handled = mHandlerCollection?.process(data) ?: false
            data.exceptionResp = null
            if (!handled) {
                JgjCommonToast.instance().showShortToast(requireContext(), msg, -2)
            }
            // Runs for every error code, after the toast fallback for codes no handler claimed.
            viewModel.performRespErrorCallback(code, data, mContactResultListener)
        }
        viewModel.mContactBossLivaData.observe(this) {
            // Boss and worker responses go to the ViewModel with the current bean, which may be
            // null here, and the result listener.
            viewModel.handleContactBossRespData(it, mChainBean, mContactResultListener)
        }
        viewModel.mContactWorkerLivaData.observe(this) {
            viewModel.handleContactWorkerRespData(it, mChainBean, mContactResultListener)
        }
        viewModel.mRemoveBlacklistLivaData.observe(this) {
            JgjCommonToast.instance().showShortToast(requireContext(), "已移出黑名单", 0)
        }
        viewModel.mEvaluationWordsLiveData.observe(this) { showEvaluation(it) }
        viewModel.mEvaluateResultLiveData.observe(this) { (result, params) ->
            ContactedEvaluationUtil.performEvaluateSucceedAction(requireContext(), mChainBean, params, result)
            mContactResultListener?.onEvaluateSucceed()
        }
    }

    /**
     * Silently returns when either enum is null or the fragment has no activity, leaving the
     * previous bean and handler collection in place.
     */
    fun process(
        contactCategory: ContactCategoryEnum?,
        contactType: ContactTypeEnum?,
        contactConfigParamsBean: ContactConfigParamsBean?,
    ) {
        contactCategory ?: return
        contactType ?: return
        val activity = activity ?: return
        val data = ContactInterceptorChainBean(contactCategory, contactType, contactConfigParamsBean)
        mChainBean = data
        // This fragment is passed to init as the IContactOperationListener, whose overrides below
        // delegate to the ViewModel.
        mHandlerCollection = (if (contactCategory == ContactCategoryEnum.RECRUITMENT) {
            RecruitmentContactHandlerCollection()
        } else {
            ResumeContactHandlerCollection()
        }).also { it.init(activity, this) }
        // A bean that starts at CONTACTED_EVALUATION skips the contact steps. A preset evaluation
        // config is shown at once; otherwise the words are fetched and the
        // mEvaluationWordsLiveData observer shows them.
        if (data.currentInterceptorId == ContactInterceptorId.CONTACTED_EVALUATION) {
            val config = contactConfigParamsBean?.evaluationParams?.evaluationConfigBean
            if (config != null) showEvaluation(config) else viewModel.getEvaluationWords()
            return
        }
        viewModel.getContactPreparationData(data)
    }

    private fun toCentral(data: ContactInterceptorChainBean) {
        // Rights are fetched only while the bean has none, so after a privacy-choice refetch the
        // cached rights are reused and the chain runs at once.
        if (data.userRightsInfoBean == null) {
            viewModel.getUserRightsInfo()
        } else {
            data.currentInterceptorId = ContactInterceptorId.CONTACT_CENTRAL
            runChain(data)
        }
    }

    /**
     * 走拦截链；id 为 0（无需拦截）时直接联系
     */
    private fun runChain(data: ContactInterceptorChainBean) {
        val activity = activity ?: return
        // NONE bypasses the handler collection: a new ContactConsumeBeansInterceptor is built on
        // each call, with this fragment as its listener.
        if (data.currentInterceptorId == ContactInterceptorId.NONE) {
            val consume = ContactConsumeBeansInterceptor(activity)
            consume.addContactOperationListener(this)
            consume.intercept(data)
            return
        }
        mHandlerCollection?.process(data)
    }

    private fun showDialPrompt(data: ContactInterceptorChainBean, showType: Int, callerPhone: String) {
        val params = data.contactConfigParamsBean
        DialPromptDialog.Builder { DialPromptDialog(requireContext()) }
            .setShowType(showType)
            .setPhoneNum(callerPhone)
            .setPid((params?.pid ?: 0L).toString())
            .setUid((params?.uid ?: 0L).toString())
            .setOnDialogViewClickListener { popup, v ->
                popup.dismissPopup()
                // Both dial buttons record the choice and refetch preparation data, which then
                // reaches toCentral because isPrivacyPhone is set. Any other view ends the flow
                // through onInterruptDial.
                when (v.id) {
                    R.id.btn_private_dialing -> {
                        data.isPrivacyPhone = true
                        viewModel.getContactPreparationData(data)
                    }
                    R.id.btn_real_dialing -> {
                        data.isPrivacyPhone = false
                        viewModel.getContactPreparationData(data)
                    }
                    else -> onInterruptDial(callerPhone)
                }
            }
            .build()
            .show()
    }

    private fun showEvaluation(config: EvaluationConfigBean?) {
        val data = mChainBean ?: return
        val evaluationParams = data.contactConfigParamsBean?.evaluationParams
        // pid prefers the evaluation params, then the config params, then 0. For example, null
        // evaluationParams with a config pid of 42 gives 42.
        val pid = evaluationParams?.pid ?: data.contactConfigParamsBean?.pid ?: 0L
        val cardView = mEvaluationCardViewListener
        if (cardView != null) {
            cardView.setEvaluationData(config?.stars)
            // Card commits send -1 for a missing intention or word id.
            cardView.setCommitCallbackListener { intention, wordId ->
                submitContactedEvaluate(
                    SubmitEvaluationParamsBean(pid, intention ?: -1, wordId ?: -1)
                )
            }
        }
        // The dialog is a fallback: it shows only when there is no card view and requireShowDialog
        // is null or true.
        if (evaluationParams?.requireShowDialog != false && cardView == null) {
            val context = context ?: return
            ContactedEvaluationDialog.Builder { ContactedEvaluationDialog(context, pid) }
                .setPointsCount(config?.points ?: 0)
                .setConfigList(config?.stars)
                .setMarkPage(data.contactConfigParamsBean?.markParams?.page)
                .setOnDialogViewClickListener { popup, v ->
                    val dialog = popup as ContactedEvaluationDialog
                    // Only the commit button submits, but every click closes the dialog.
                    if (v.id == R.id.tv_commit) {
                        submitContactedEvaluate(
                            SubmitEvaluationParamsBean(
                                pid, dialog.intentionStatus, dialog.evaluateSelectId, dialog.contentStr
                            )
                        )
                    }
                    popup.dismissPopup()
                }
                .build()
                .show()
        }
    }

    override fun removeBlacklist(uid: Long) = viewModel.removeBlacklist(uid)

    override fun getUserRightsInfo() = viewModel.getUserRightsInfo()

    override fun getEvaluationWords() = viewModel.getEvaluationWords()

    override fun submitContactedEvaluate(evaluationParamsBean: SubmitEvaluationParamsBean) =
        viewModel.submitContactedEvaluate(evaluationParamsBean)

    override fun getEnterpriseEquity() = viewModel.getEnterpriseEquity()

    override fun contactBoss(data: ContactInterceptorChainBean) = viewModel.contactBoss(data)

    override fun contactWorker(data: ContactInterceptorChainBean) = viewModel.contactWorker(data)

    override fun sendWorkDetailChatMsg(pid: Long, contacted: Boolean) =
        viewModel.sendWorkDetailChatMsg(pid, contacted)

    override fun onInterruptDial(callerPhone: String) {
        mContactResultListener?.onInterruptDial(callerPhone)
    }

    override fun processInner(contactInterceptorChainBean: ContactInterceptorChainBean?) {
        // A null bean handed back by an interceptor is ignored.
        runChain(contactInterceptorChainBean ?: return)
    }
}
