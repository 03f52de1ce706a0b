/*
 * Shows a security question for the account being recovered, lets the user pick an answer, and
 * then either moves on to step four or submits the answer for verification. On creation, the phone
 * number and cids from the intent trigger a question request, but only when both are present. Each
 * question result stores the token, shows the title, loads the answers and disables the bottom
 * button again. Picking an answer enables that button. Pressing it either opens step four or calls
 * findAccountVerification, whose result arrives through the verify observer. A QuestionResult on
 * the bus closes this screen, and a view-model exception sends the user back to the first recovery
 * screen.
 */
package com.torlanex.userimpl.ui.findbackaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torlanex.userimpl.bean.QuestionResult
import com.jz.basic.popup.TaggedPopup
import com.jz.common.compat.util.RxBus
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.utils.CallPhoneUtils
import com.jz.scaffold.R
import com.jz.scaffold.extension.showLongToast
import com.jz.scaffold.dp
import com.jz.scaffold.keel.ui.BasicUiActivity
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog
import com.jz.scaffold.setOnItemClickListener
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor
import com.jz.basic.recyclerview.decoration.SimpleSpaceDecoration
import com.jz.userimpl.databinding.UserActivityFindBackAccountStep3Binding

/**
 * 找回账号：第三步页面
 */
class FindBackAccountStep3Activity : BasicUiActivity() {
	private val mViewBinding by lazy { UserActivityFindBackAccountStep3Binding.inflate(layoutInflater) }
	private val mViewModel by viewModels<FindBackAccountViewModel>()
	private val phone by lazy { intent.getStringExtra("telephone") } // 手机号
	private val number by lazy { intent.getStringExtra("identifyNumber") } // 身份证号码
	/**
	 * hasStep4 only checks whether this string contains the character "1", so a value such as
	 * "2,1" makes the button read "下一步" and open step four.
	 */
	private val cids by lazy { intent.getStringExtra("cids") }
	/**
	 * Stays null until the first questions emission, and the button refuses to continue while it
	 * is null.
	 */
	private var token: String? = null
	private lateinit var adapter: FindBackAccountAdapter

	// 是否有第四步
	private fun hasStep4() = cids?.contains("1")

	/**
	 * This subscription is made at construction, before onCreate. Any QuestionResult posted on the
	 * bus finishes this activity, and the disposable is handed to add.
	 */
	init {
		// 收到验证结果后关闭本页
		val disposable = RxBus.getDefault().toFlowable(QuestionResult::class.java).subscribe {
			finish()
		}
		add(disposable)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(mViewBinding.root)
		subscribeUI(mViewModel)
		mViewBinding.viewTitleBar.setOnNavbarLeftClickListener {
			finish()
		}
		// 底部按钮
		mViewBinding.bottom.btnBottom.text = if (hasStep4() == true) "下一步" else "开始验证"
		// 手机号
		mViewBinding.head.telephoneText.text = phone
		// 刷新问题
		mViewBinding.llSwitch.setOnClickListener {
			mViewModel.refreshFindAccountQuestion()
		}
		// 适配器
		adapter = FindBackAccountAdapter()
		mViewBinding.rvFunction.apply {
			this.adapter = this@FindBackAccountStep3Activity.adapter
			// 间距
			addItemDecoration(
				SimpleSpaceDecoration(
					16.dp,
					16.dp,
					16.dp,
					16.dp
				)
			)
			// 条目事件（非异步）
			setOnItemClickListener { _, position ->
				val selected = this@FindBackAccountStep3Activity.adapter.itemClick(position)
				// itemClick returns the number of selected items, so the button is enabled only
				// when that result is not zero.
				this@FindBackAccountStep3Activity.mViewBinding.bottom.btnBottom.isEnabled =
					selected != 0
			}
			// 直线布局
			layoutManager = LinearLayoutManager(this.context)
		}
		// 点击按钮
		mViewBinding.bottom.btnBottom.run {
			// Starts disabled so that no request can be made before an answer is picked.
			isEnabled = false
			text = if (hasStep4() == true) "下一步" else "开始验证"
			setOnClickListener {
				// Only the first selected answer is used, even if more are selected.
				val item = adapter.selectItems.getOrNull(0)
				val token = this@FindBackAccountStep3Activity.token
				// 下一步：进入第 4 步
				if (item != null && token != null) {
					if (hasStep4() == true) {
						val phone = this@FindBackAccountStep3Activity.phone
						// A missing phone extra shows the same toast as a missing answer.
						if (phone != null) FindBackAccountStep4Activity.start(this.context, phone, token, item)
						else this@FindBackAccountStep3Activity.showLongToast("请选择答案", -2)
					} else {
						mViewModel.findAccountVerification(token, item.cid)
					}
				} else {
					this@FindBackAccountStep3Activity.showLongToast("请选择答案", -2)
				}
			}
		}
		// 出错时回到找回账号首页
		mViewModel.exception.observe(this) {
			// Only the recovery start screen is opened; this activity itself stays open.
			FindBackAccountActivity.start(this)
		}
		// question
		mViewModel.questions.observe(this) {
			// token
			token = it.token
			// 问题
			mViewBinding.head.tvQuestion.text = it.ques_title
			// 列表
			adapter.addNewDataList(it.answer_list)
			// 重置选中
			mViewBinding.bottom.btnBottom.isEnabled = false
		}
		// 验证问题的答案
		mViewModel.verify.observe(this) {
			// On a pass, the next screen opens only if both phone and token are known; otherwise
			// nothing happens.
			if (it.is_pass) {
				val phone = this.phone
				val token = this.token
				if (token != null && phone != null) AccountUpdatePhoneActivity.start(
					this,
					phone,
					token
				)
			} else {
				TextContentDoubleUnfilledBtWctDialog.Builder {
					TextContentDoubleUnfilledBtWctDialog(this)
				}
					.setContentText("如有疑问，请联系示例工坊客服!")
					.setBottomStartBtText("重新验证".run { tintWeakColor(this@FindBackAccountStep3Activity) })
					.setBottomEndBtText("联系客服".tintPrimaryColor(this))
					.setTitleText("验证失败")
					.setOnDialogViewClickListener { popup: TaggedPopup, view: View ->
						when (view.id) {
							// 重新验证
							R.id.bt_bottom_start -> FindBackAccountActivity.start(this)
							// 联系客服
							R.id.bt_bottom_end -> CallPhoneUtils.callPhone(
								this,
								SetupConfigManager.getCustomTelConfig()
							)
						}
						// The dialog is dismissed after any click it reports, whether or not the
						// view id matched one of the two buttons.
						popup.dismissPopup()
					}
					.build().show()
			}
		}
		// 初始化页面数据
		if (phone != null && cids != null) mViewModel.getFindAccountQuestion(phone!!, number, cids!!)
	}

	companion object {
		@JvmStatic
		fun start(context: Context, telephone: String, identifyNumber: String? = null, cids: String) {
			val intent = Intent(context, FindBackAccountStep3Activity::class.java)
				.putExtra("telephone", telephone)
				.putExtra("identifyNumber", identifyNumber)
				.putExtra("cids", cids)
			context.startActivity(intent)
		}

		@JvmStatic
		fun start(context: Context, intent: Intent, cids: String) {
			context.startActivity(
				intent.putExtra("cids", cids).setClass(context, FindBackAccountStep3Activity::class.java)
			)
		}
	}
}
