/*
 * Shows one group of work labels in a vertical list, picked by index from the view model's list of
 * label groups. getInstance stores the group index in the arguments, onViewCreated copies it into
 * labelType, and the observer in subscribeData uses it to pick the group from workLabelLists. Each
 * emission that contains that index rebuilds the list through initView.
 */
package com.torlanex.workimpl.ui.publishrecruit.fragemt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torlanex.workimpl.bean.publishrecruit.WorkLabelsBean
import com.torlanex.workimpl.ui.publishrecruit.adapter.WorkLabelSimpleAdapter
import com.torlanex.workimpl.ui.publishrecruit.viewmodel.PerfectWorkLabelViewModel
import com.jz.scaffold.keel.ui.BasicFragment
import com.jz.workimpl.databinding.WorkFragmentPerfectWorkLabelChildBinding

class PerfectWorkLabelChildFragment : BasicFragment<PerfectWorkLabelViewModel>(){

    private var labelType = 0
    private var workLabelsBeans : List<WorkLabelsBean>? = null

    /**
     * The binding is inflated lazily with no parent, on first access from onCreateView, and the
     * same view is reused for the fragment's life.
     */
    private val mViewBinding by lazy { WorkFragmentPerfectWorkLabelChildBinding.inflate(LayoutInflater.from(context)) }

    companion object{

        fun getInstance(labelType: Int): PerfectWorkLabelChildFragment{

            val perfectWorkLabelChildFragment =
                    PerfectWorkLabelChildFragment()

            val bundle = Bundle()
            bundle.putInt("labelType",labelType)
            perfectWorkLabelChildFragment.arguments = bundle

            return perfectWorkLabelChildFragment
        }
    }

    override fun createViewModel(): PerfectWorkLabelViewModel {
        // When attached to an activity, the view model is scoped to that activity, so every child
        // fragment reads the same workLabelLists; otherwise it is scoped to this fragment alone.
        return if (activity != null) ViewModelProvider(requireActivity()).get(PerfectWorkLabelViewModel::class.java)
        else ViewModelProvider(this).get(PerfectWorkLabelViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.also {
            labelType = it.getInt("labelType")

        }
    }


    override fun subscribeData() {
        super.subscribeData()


        mViewModel.workLabelLists.observe(this, Observer { t ->
            if (t.isNotEmpty() && t.size > labelType){ //防卫性校验
                workLabelsBeans = t[labelType]

                initView()
            }

        })
    }

    private fun initView(){

        workLabelsBeans?.also {

            //设置标签工种列表
            mViewBinding.rvWorkLabel.layoutManager = LinearLayoutManager(context)
            // A new adapter is made on every emission, replacing the list shown before.
            val workLabelAdapter = WorkLabelSimpleAdapter()
            workLabelAdapter.setNewData(it)
            mViewBinding.rvWorkLabel.adapter = workLabelAdapter
        }


    }
}
