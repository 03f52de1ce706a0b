/*
 * Drives the "Mine" tab. It binds the user's name, phone and avatar, fills the benefits and
 * service grids from MineViewModel, and forwards the unread total to the host activity when that
 * activity implements IMineUnreadTotalReceiver. onResume reloads login state and the function
 * blocks each time the tab returns, and a logged-in status then triggers loading of the extra user
 * info. To change the avatar, the user picks an image with the system content picker; the image is
 * copied into the cache directory and its path is passed to the view model for upload.
 */
package com.torlanex.userimpl.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.torlanex.userimpl.ui.adapter.MineBlockCommonFuncAdapter
import com.torlanex.userimpl.ui.i.IMineUnreadTotalReceiver
import com.torlanex.userimpl.viewmodel.MineViewModel
import com.jz.scaffold.keel.ui.BasicFragment
import com.jz.userimpl.databinding.UserFragmentMineBinding
import java.io.File

/**
 * “我的”页：用户信息、我的权益与我的服务功能区；未读总数交给实现了
 * [IMineUnreadTotalReceiver] 的宿主页面。
 */
class MineFragment : BasicFragment<MineViewModel>() {
    private var mViewBinding: UserFragmentMineBinding? = null
    private val mBenefitsAdapter = MineBlockCommonFuncAdapter()
    private val mServiceAdapter = MineBlockCommonFuncAdapter()

    /** 从系统相册选择头像 */
    private val mPickAvatar = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { copyToCache(it) }?.let { mViewModel.uploadAvatarFile(it) }
    }

    override fun createViewModel(): MineViewModel = ViewModelProvider(this)[MineViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = UserFragmentMineBinding.inflate(inflater, container, false)
        mViewBinding = binding
        binding.layoutFuncBlockMyBenefits.tvBlockTitle.text = "我的权益"
        binding.layoutFuncBlockMyBenefits.rvFunc.layoutManager = GridLayoutManager(context, 4)
        binding.layoutFuncBlockMyBenefits.rvFunc.adapter = mBenefitsAdapter
        binding.layoutFuncBlockMyService.tvBlockTitle.text = "我的服务"
        binding.layoutFuncBlockMyService.rvFunc.layoutManager = GridLayoutManager(context, 4)
        binding.layoutFuncBlockMyService.rvFunc.adapter = mServiceAdapter
        binding.ivAvatar.setOnClickListener { showChooseAvatarBottomDialog() }
        // Observers use viewLifecycleOwner, so they are removed with the view and registered again
        // on each onCreateView.
        observe(binding)
        return binding.root
    }

    private fun observe(binding: UserFragmentMineBinding) {
        mViewModel.userUserInfoExtraLive.observe(viewLifecycleOwner) { info ->
            binding.tvName.text = info?.showName() ?: "登录/注册"
            binding.tvPhone.text = info?.userPhone()
            val avatar = info?.avatarLink()
            // An empty or missing avatar link leaves the current image in place rather than
            // clearing it.
            if (!avatar.isNullOrEmpty()) {
                Glide.with(this).load(avatar).into(binding.ivAvatar)
            }
        }
        mViewModel.myBenefitsFuncLive.observe(viewLifecycleOwner) { mBenefitsAdapter.submitData(it) }
        mViewModel.myServiceFuncLive.observe(viewLifecycleOwner) { mServiceAdapter.submitData(it) }
        mViewModel.unreadTotal.observe(viewLifecycleOwner) {
            (activity as? IMineUnreadTotalReceiver)?.onMineUnreadTotalChanged(it)
        }
        mViewModel.loginStatusLive.observe(viewLifecycleOwner) { login ->
            if (login == true) mViewModel.loadUserInfoExtras(true)
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.loadLoginStatus()
        mViewModel.loadBlockFunc()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewBinding = null
    }

    /**
     * 更换头像：从相册选择后压缩上传
     */
    fun showChooseAvatarBottomDialog() {
        val ctx = context ?: return
        AlertDialog.Builder(ctx)
            .setItems(arrayOf("从相册选择", "取消")) { dialog, which ->
                dialog.dismiss()
                // Index 0 is the album entry; index 1 only closes the dialog.
                if (which == 0) mPickAvatar.launch("image/*")
            }
            .show()
    }

    private fun copyToCache(uri: Uri): String? {
        val ctx = context ?: return null
        return try {
            // The timestamp in the name gives each pick its own file in the cache directory.
            val file = File(ctx.cacheDir, "user_avatar_" + System.currentTimeMillis() + ".jpg")
            ctx.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: return null
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }
}
