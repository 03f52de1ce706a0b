/*
 * Hosts a pager of label-selection pages for a recruitment's work types and turns the user's
 * choices into a PublishProperty for submission. getInstance packs the recruitment result and
 * usage mode into the arguments, and initView reads them back. initView passes the work info to
 * the view model, builds one PerfectWorkLabelChildFragment per page title and shows up to three
 * tab labels. The tabs, indicator and pager stay in step through the click listeners and the page
 * callback. getSubmitData later reads the view model's labelsPage, checks the notes and salary
 * values, and writes the results back into the view model's properties list.
 */
package com.torlanex.workimpl.ui.publishrecruit.fragemt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.torlanex.workimpl.bean.publishrecruit.PublishProperty
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult
import com.torlanex.workimpl.bean.publishrecruit.WorkLabelsBean
import com.torlanex.workimpl.bean.publishrecruit.WorkTypeProperties
import com.torlanex.workimpl.ui.publishrecruit.viewmodel.PerfectWorkLabelViewModel
import com.jz.scaffold.extension.logE
import com.jz.scaffold.extension.showShortToast
import com.jz.scaffold.extension.toJsonString
import com.jz.scaffold.keel.ui.BasicFragment
import com.jz.workimpl.databinding.WorkFragmentPerfectWorkLabelBinding

/**
 *
 * 功能模块：完善工作标签
 *
 */
class PerfectWorkLabelFragment : BasicFragment<PerfectWorkLabelViewModel>() {
    companion object {
        /**
         * 招聘结数据
         */
        const val KEY_PUBLISH_RECRUITMENT_RESULT = "key_publish_recruitment_result"

        /**
         * 使用位置
         */
        const val KEY_USE_POSITION = "key_use_position";

        /**
         * 作为提交使用
         */
        const val SKIP_TYPE_SUBMIT = 1

        /**
         * 作为编辑使用
         */
        const val SKIP_TYPE_UPDATE = 2

        /**
         * usePosition defaults to SKIP_TYPE_SUBMIT, and both values go into the arguments Bundle
         * under the same keys that initView reads.
         */
        fun getInstance(publishData: PublishRecruitmentResult, usePosition: Int = SKIP_TYPE_SUBMIT): PerfectWorkLabelFragment {
            val fragment = PerfectWorkLabelFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_PUBLISH_RECRUITMENT_RESULT, publishData)
            bundle.putInt(KEY_USE_POSITION, usePosition)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Inflated lazily without a parent, so onCreateView returns the same root view every time it
     * is called on this instance.
     */
    private val mViewBinding by lazy {
        WorkFragmentPerfectWorkLabelBinding.inflate(LayoutInflater.from(context))
    }

    private var recruitmentInfo: PublishRecruitmentResult? = null

    val fragmentList = arrayListOf<Fragment>()

    var mData: List<List<WorkLabelsBean>> = arrayListOf()

    // 工作信息的使用类型
    private var opType = 0

    // 从那个入口进来的
    private var usePosition = SKIP_TYPE_SUBMIT

    private var updateCheckData: List<WorkTypeProperties>? = null

    /**
     * 提交数据
     */
    private val submitPublishProperty = PublishProperty()

    private val submitWorkTypeProperties: MutableList<WorkTypeProperties> = mutableListOf()

    private var isSwitch2Tab = false
    private var isSwitch3Tab = false

    private var submitCount = 0

    private var workLabelType = 0

    override fun createViewModel(): PerfectWorkLabelViewModel {
        // When attached to an activity, the view model is scoped to that activity, so other
        // fragments of the same activity that ask ViewModelProvider for PerfectWorkLabelViewModel
        // get this same instance; otherwise it falls back to this fragment's own scope.
        return if (activity != null) {
            ViewModelProvider(requireActivity()).get(PerfectWorkLabelViewModel::class.java)
        } else {
            ViewModelProvider(this).get(PerfectWorkLabelViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView sets the pager adapter before initEvent links the indicator to the pager.
        subscribeObserver()
        initView()
        initEvent()
    }

    private fun initView() {
        arguments?.let {
            // getInt returns 0 when the key is absent, not SKIP_TYPE_SUBMIT, so a fragment built
            // without getInstance ends up with usePosition 0.
            usePosition = it.getInt(KEY_USE_POSITION)
            val info = it.getSerializable(KEY_PUBLISH_RECRUITMENT_RESULT)
            // The type check leaves recruitmentInfo null when the argument is missing or of
            // another type, which skips all the setup below.
            if (info is PublishRecruitmentResult) {
                this.recruitmentInfo = info
            }
        }

        recruitmentInfo?.let { recruitment ->
            recruitment.work_info?.let { work ->
                opType = work.useType

                val labelWorkType = work.work_type
                // Without work types, initView returns early: no page fragments are built, the tab
                // labels stay as laid out, and the pager gets no adapter.
                if (labelWorkType.isNullOrEmpty()) {
                    return
                }
                mViewModel.setData(work)

                val titleList = mViewModel.getPageData(work)
                fragmentList.clear()

                // Builds one child page per title, created with its index; only indexes 0 to 2 get
                // a visible tab label, whose text filterWorkLabel derives from the pair's second
                // value.
                titleList.forEachIndexed { index, data ->
                    fragmentList.add(PerfectWorkLabelChildFragment.getInstance(index))

                    when (index) {
                        0 -> {
                            mViewBinding.labelType1.visibility = View.VISIBLE
                            mViewBinding.labelType1.text = mViewModel.filterWorkLabel(data.second)
                        }
                        1 -> {
                            mViewBinding.labelType2.visibility = View.VISIBLE
                            mViewBinding.labelType2.text = mViewModel.filterWorkLabel(data.second)
                        }
                        2 -> {
                            mViewBinding.labelType3.visibility = View.VISIBLE
                            mViewBinding.labelType3.text = mViewModel.filterWorkLabel(data.second)
                        }
                    }
                }

                // The adapter hands out the prebuilt instances in fragmentList instead of creating
                // new ones, and its count follows that list's size.
                mViewBinding.viewpager.adapter = object : FragmentStateAdapter(this@PerfectWorkLabelFragment) {
                    override fun getItemCount(): Int {
                        return fragmentList.size
                    }


                    override fun createFragment(position: Int): Fragment {
                        return fragmentList[position]
                    }
                }

                mViewBinding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        selectTabView(position)
                    }
                })

                // Highlights the first tab up front, since the pager starts on page 0.
                selectTabView(0)

                mViewModel.setWorkLabelList(mData)

            }
        }

    }

    private fun initEvent() {
        // Each label jumps the pager to its page, and the page callback then updates the
        // highlighting.
        mViewBinding.labelType1.setOnClickListener {
            mViewBinding.viewpager.setCurrentItem(0)
        }

        mViewBinding.labelType2.setOnClickListener {
            mViewBinding.viewpager.setCurrentItem(1)
        }

        mViewBinding.labelType3.setOnClickListener {
            mViewBinding.viewpager.setCurrentItem(2)
        }

        mViewBinding.tabIndicator.setUpWithTabAndViewPager2(mViewBinding.clTab, mViewBinding.viewpager)
    }

    fun getSubmitData(): PublishProperty? {
        recruitmentInfo?.toJsonString()?.logE()
        recruitmentInfo?.let { it.work_info.work_type_properties.logE() }

        // Each labelsPage entry pairs a work type id (first) with its label groups (second); a
        // group is kept only if at least one non-edit item in it is checked.
        return mViewModel.labelsPage?.map {
            val properties = it.second.filter {
                it.list.any {
                    it.isCheck && !it.isEdit
                }
            }.map {
                // The note is the name of the group's first edit item, or an empty string when the
                // group has none.
                var note = it.list.firstOrNull {
                    it.isEdit
                }?.name ?: ""

                val propertyIds = it.list.firstOrNull {
                    it.isCheck && !it.isEdit
                }

                // A group that needs a note (is_note 1) but has an empty one is dropped, unless
                // its checked item is "面议", which needs no amount.
                if (note.isEmpty() && it.is_note == 1 && "面议" != propertyIds?.name) {
                    return@map null
                }

                // Checks the amount for "元/天" and "元/月" notes that contain no "-" range; text that
                // won't parse counts as 0. The accepted ranges are 100 to 1000 for "元/天" and 2000
                // to 20000 for "元/月". For example, "元/天" with note "1500" is above 1000, so a
                // toast appears and the bare return null exits getSubmitData itself, not just this
                // lambda.
                if (it.is_note ==1 && ( "元/月" == propertyIds?.name || "元/天" == propertyIds?.name )&& !note.contains("-")){
                    val noteVal = runCatching {
                        note.toFloat()
                    }.getOrDefault(0f)

                    if ((noteVal > 1000f || noteVal < 100) && propertyIds?.name == "元/天" || (noteVal > 20000 || noteVal < 2000) && propertyIds?.name == "元/月"){
                        this.context?.showShortToast("请输入正确的薪资", -1)
                        return null
                    }
                }


                // property_ids collects the id of every checked non-edit item, not only the first
                // one used for the unit check.
                return@map WorkTypeProperties.PropertiesBean().apply {
                    type_id = it.type
                    this.note = note
                    property_ids = it.list.filter {
                        it.isCheck && !it.isEdit
                    }.map {
                        it.id
                    }
                }
            }.filterNotNull()
                .filter {
                    // Drops properties whose note parses to 0, such as "0" or "0.0"; empty or
                    // non-numeric notes fail to parse and are kept.
                    return@filter runCatching {
                        it.note!!.toFloat()
                    }.fold(onSuccess = {
                        it != 0f
                    }, onFailure = {
                        true
                    })
                }

            WorkTypeProperties().apply {
                work_type_id = it.first
                this.properties = properties
            }

        }?.filter {
            it.properties.isNullOrEmpty().not()
        }?.run {
            // Writes the results into the view model's own properties list: each work type gets
            // the computed properties for its id, or an empty list, and that same list is returned
            // and submitted.
            val properties = mViewModel.properties!!
            properties.forEach { typeProperties ->
                val properties = firstOrNull {
                    it.work_type_id == typeProperties.work_type_id
                }?.properties ?: mutableListOf()

                typeProperties.properties = properties
            }
            properties
        }?.run {
            val publishProperty = PublishProperty()

            // pid comes from the work info of the recruitment read in initView.
            publishProperty.pid = recruitmentInfo!!.work_info.id
            publishProperty.work_type_properties = this
            publishProperty

        }

    }

    /**
     * Exactly one of the three labels is selected for positions 0 to 2, and any other position
     * clears all three. isSwitch2Tab and isSwitch3Tab only ever turn on, recording that the second
     * or third page was shown at least once.
     */
    private fun selectTabView(position: Int) {
        mViewBinding.labelType1.isSelected = position == 0
        mViewBinding.labelType2.isSelected = position == 1
        mViewBinding.labelType3.isSelected = position == 2

        if (position == 1) {
            isSwitch2Tab = true
        }

        if (position == 2) {
            isSwitch3Tab = true
        }

    }

    private fun dealBottomButton() {

    }

    private fun subscribeObserver() {}
}
