/*
 * Shows a list of icon resources that can be narrowed by category, with two overlay panels for
 * choosing a category and a background mode, and a preview panel for a single icon. onCreate
 * inflates the binding, then initView wires the three lists and the overlay toggles, then initData
 * asks for the "all" category. Icon data never comes back directly from a call: the view model
 * publishes it through mIconsLiveData, which subscribeData observes and hands to the icon adapter.
 * Each overlay is opened and closed only by switching its visibility.
 */
package com.torlanex.jlongg.icons

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.torlanex.jlongg.databinding.ActivityIconsBinding
import com.jz.scaffold.gone
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.scaffold.setOnItemClickListener
import com.jz.scaffold.visible

class IconsActivity : BasicActivity<IconsViewModel>() {

    private lateinit var mViewBinding: ActivityIconsBinding

    /**
     * Created in initIconsRv; the LiveData observer and the background-mode click use safe calls,
     * so they do nothing while it is still null.
     */
    var mIconsAdapter: IconsAdapter? = null // 图标适配器

    override fun createViewModel(): IconsViewModel {
        return ViewModelProvider(this)[IconsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before initView, because every listener and adapter set up
        // there reaches views through it.
        mViewBinding = ActivityIconsBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        initView()
        initData()
    }

    private fun initView() {
        // 设置标题栏导航左按钮点击监听
        mViewBinding.navbarView.setOnNavbarLeftClickListener { this.finish() }
        // 设置标题栏导航右按钮点击监听
        mViewBinding.navbarView.setOnNavbarRightClickListener { showFilterPop() }
        // 过滤器背景点击,用于隐藏弹窗
        mViewBinding.flFilter.setOnClickListener {
            hideFilterPop()
        }
        // 背景模式
        mViewBinding.btBackgroundMode.setOnClickListener { showBackgroundModeSelector() }
        // 背景模式选择器背景点击,用于隐藏弹窗
        mViewBinding.flBackgroundMode.setOnClickListener {
            hideBackgroundModeSelector()
        }
        // 预览点击,用于隐藏弹窗
        mViewBinding.llPreview.setOnClickListener {
            // The preview panel hides itself when tapped, so no separate close button is needed.
            it.gone(true)
        }
        initIconsRv()
        initFilterRv()
        initializeBackgroundModeSelector()
    }

    /** 初始化图标列表 */
    private fun initIconsRv() {
        mIconsAdapter = IconsAdapter()
        mViewBinding.rvIcons.run {
            adapter = mIconsAdapter
            addItemDecoration(IconsSpaceItemDecoration(5))
            // The tapped position is looked up in the adapter, and a null item simply opens no
            // preview.
            setOnItemClickListener { _, position ->
                mIconsAdapter?.getItem(position)?.let { showPreviewIcons(it) }
            }
        }
    }

    /** 初始化弹窗过滤列表 */
    private fun initFilterRv() {
        val iconsFilterAdapter = IconsFilterAdapter()
        mViewBinding.rvFilter.adapter = iconsFilterAdapter
        // The name list is read once and kept, so position N in the click handler maps to the Nth
        // name given to the adapter. The two must stay in the same order.
        val iconsFilterNames = getIconsFilterName()
        iconsFilterAdapter.addNewDataList(iconsFilterNames)
        mViewBinding.rvFilter.setOnItemClickListener { _, position ->
            // 获取点击项
            val filter: String = iconsFilterNames[position]
            // 从对应的资源中获取相应的图标
            getIcons(filter)
            // The overlay closes at once; the icons for the chosen category appear later, through
            // the LiveData observer.
            hideFilterPop()
        }
    }

    /** 初始化背景模式选择器 */
    private fun initializeBackgroundModeSelector() {
        val bgAdapter = IconsBackgroundSelectorAdapter()
        mViewBinding.rvBackgroundMode.adapter = bgAdapter

        // 使用mViewModel中提供的背景模式列表
        bgAdapter.addNewDataList(mViewModel.getIconsBackgroundModes())

        // 设置RecyclerView的点击监听
        mViewBinding.rvBackgroundMode.setOnItemClickListener { _, position ->
            val selectedMode = bgAdapter.getItem(position)
            // 处理选中的背景模式
            val backgroundModePair = selectedMode as Pair<*, *>
            // Each item is cast to a Pair, and its second value to an Int mode, which is passed to
            // the icon adapter. Items of any other shape would fail at these casts.
            val mode = backgroundModePair.second as Int
            mIconsAdapter?.setBackgroundMode(mode)
            // 隐藏选择器
            hideBackgroundModeSelector()
        }
    }

    /** 初始化数据 */
    private fun initData() {
        // 默认加载全部图标
        getIcons("all")
    }

    /** 按分类获取图标 */
    fun getIcons(foldedName: String) {
        // Nothing is returned here; the result reaches the list through mIconsLiveData.
        mViewModel.getIcons(foldedName)
    }

    /** 获取图标分类文件夹名字 */
    private fun getIconsFilterName(): List<String> {
        return mViewModel.getIconsFilterName()
    }

    /** 显示过滤弹窗 */
    private fun showFilterPop() {
        mViewBinding.flFilter.visible(true)
    }

    /** 隐藏过滤弹窗 */
    fun hideFilterPop() {
        mViewBinding.flFilter.gone(true)
    }

    /** 显示背景模式选择器 */
    private fun showBackgroundModeSelector() {
        mViewBinding.flBackgroundMode.visible(true)
    }

    /** 隐藏背景模式选择器 */
    fun hideBackgroundModeSelector() {
        mViewBinding.flBackgroundMode.gone(true)
    }

    /** 显示图标预览 */
    private fun showPreviewIcons(iconsBean: IconsBean) {
        // 显示弹出布局
        mViewBinding.llPreview.visible(true)
        // The panel is already visible, so if setting the image or text throws, the error is
        // ignored and the panel may show a mix of old and new content.
        try {
            mViewBinding.ivPreviewIcons.setImageResource(iconsBean.resId)
            mViewBinding.tvPreviewName.text = iconsBean.fileName
            mViewBinding.tvPreviewSize.text = iconsBean.sizeInfo
        } catch (ignored: Exception) {
            // 忽略预览设置失败
        }
    }

    override fun subscribeData() {
        super.subscribeData()
        mViewModel.mIconsLiveData.observe(this) {
            // Every emission goes to the adapter, and the list scrolls back to position 0 so that
            // a newly chosen category starts at its first icon.
            mIconsAdapter?.addNewDataList(it)
            mViewBinding.rvIcons.scrollToPosition(0)
        }
    }
}
