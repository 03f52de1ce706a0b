/*
 * Builds a contact request for a host Activity or Fragment and hands it to a view-less
 * ContactFragment attached to that host. Callers get an instance from with(), chain the listener
 * and parameter setters, which only store values and return the same helper, then call process().
 * process() needs category and type to have been set. It then finds or adds the ContactFragment
 * under a fixed tag and passes it both listeners and the stored parameters. A host that is neither
 * a FragmentActivity nor a Fragment yields no FragmentManager, so process() only logs a warning.
 */
package com.jz.common.contact

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.jz.basic.log.LogProxy
import com.jz.common.contact.bean.ContactCategoryEnum
import com.jz.common.contact.bean.ContactConfigParamsBean
import com.jz.common.contact.bean.ContactTypeEnum
import com.jz.common.contact.interf.IContactHelper
import com.jz.common.contact.interf.IContactResultListener
import com.jz.common.contact.interf.IEvaluationCardViewListener

/**
 * @File : ContactHelper
 * @Des : 联系工具帮助类
 */
class ContactHelper private constructor(
    private val context: Any,
) : IContactHelper {

    /**
     * Used both to look up and to add the fragment, so repeated process() calls on the same host
     * reuse one ContactFragment.
     */
    private val fragmentTag = "ContactFragmentHelper"

    private var mContactFragment: ContactFragment? = null

    private var mEvaluationCardViewListener: IEvaluationCardViewListener? = null

    private var mContactResultListener: IContactResultListener? = null

    private var mContactCategory: ContactCategoryEnum? = null

    private var mContactType: ContactTypeEnum? = null

    private var mContactConfigParamsBean: ContactConfigParamsBean? = null

    /**
     * A FragmentActivity uses its support manager; a Fragment uses its child manager, so the
     * ContactFragment is tied to that fragment's lifecycle.
     */
    private fun getFragmentManager(): FragmentManager? {
        return when (context) {
            is FragmentActivity -> {
                context.supportFragmentManager
            }

            is Fragment -> {
                context.childFragmentManager
            }

            else -> {
                LogProxy.instance().w(TAG, "not support Context")
                null
            }
        }
    }

    /**
     * Reuses a fragment already registered under fragmentTag; otherwise adds a new one
     * synchronously, so it is attached before process() calls into it.
     */
    private fun getContactFragment(): ContactFragment? {
        val pair = getFragmentManager() ?: return null
        // A missing tag gives null through the nullable cast, while a fragment of another type
        // under this tag would throw ClassCastException.
        mContactFragment = pair.findFragmentByTag(fragmentTag) as ContactFragment?
        if (mContactFragment == null) {
            val contactFragment = ContactFragment()
            // Commits immediately and does not throw if the host has already saved its state.
            pair.beginTransaction().add(contactFragment, fragmentTag).commitNowAllowingStateLoss()
            pair.executePendingTransactions()
            mContactFragment = contactFragment
        }
        return mContactFragment
    }

    /**
     * 添加评价卡片监听
     */
    override fun addEvaluationCardViewListener(evaluationCardViewListener: IEvaluationCardViewListener?): IContactHelper {
        // Overwrites any earlier listener, and null clears it; it reaches the fragment only when
        // process() runs.
        mEvaluationCardViewListener = evaluationCardViewListener
        return this
    }

    /**
     * 添加联系结果回调
     */
    override fun addContactResultListener(contactResultListener: IContactResultListener?): IContactHelper {
        mContactResultListener = contactResultListener
        return this
    }

    /**
     * 综合吧联系所需参数组装到一个方法
     */
    override fun contactParams(
        contactCategory: ContactCategoryEnum,
        contactType: ContactTypeEnum,
        contactConfigParamsBean: ContactConfigParamsBean?,
    ): IContactHelper {
        // Category and type are checked in process(); the config bean may stay null and is passed
        // on as is.
        mContactCategory = contactCategory
        mContactType = contactType
        mContactConfigParamsBean = contactConfigParamsBean
        return this
    }

    /**
     * 执行
     */
    override fun process() {
        // Either missing value ends the call before any fragment is looked up or created.
        mContactCategory ?: kotlin.run {
            LogProxy.instance()
                .w(TAG, "process() 参数缺失")
            return
        }
        mContactType ?: kotlin.run {
            LogProxy.instance()
                .w(TAG, "process() 参数缺失")
            return
        }
        // Listeners are passed on every call, so the fragment always gets the latest ones set on
        // this helper.
        getContactFragment()?.run {
            addEvaluationCardViewListener(mEvaluationCardViewListener)
            addContactResultListener(mContactResultListener)
            process(mContactCategory, mContactType, mContactConfigParamsBean)
        }
    }

    companion object {

        private const val TAG = "ContactFragmentHelper"

        /**
         * Each call creates a new helper, so stored listeners and parameters are never shared
         * between calls.
         */
        @JvmStatic
        fun with(activity: Activity): IContactHelper {
            return ContactHelper(activity)
        }

        @JvmStatic
        fun with(fragment: Fragment): IContactHelper {
            return ContactHelper(fragment)
        }

    }

}
