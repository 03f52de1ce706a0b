/*
 * Renders one labeled row of a recruitment publish form. The row either takes typed input or shows
 * a read-only value that the host fills in, and it can show a banner offering the device's current
 * location as the address. Styled attributes are read once in the constructor and applied by
 * initView, so they fix the row's mode for its whole life. Address data comes in through
 * showProjectAddress, which stores the chosen city code, name, snippet and lon/lat, then writes a
 * display string through showInputContent. getLocationInfo fills the banner, and tapping the
 * banner feeds the GPS-derived address back into showProjectAddress and the location listener; the
 * nested span draws the banner's rounded label.
 */
package com.torlanex.workimpl.ui.publishrecruit.widget

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ReplacementSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout

import com.torlanex.workimpl.util.recruit.WorkPublishRecruitUtil
import com.jz.basic.tools.DisplayUtils
import com.jz.basic.tools.ThemeUtils
import com.jz.basic.tools.permissionx.XPermissionUtils
import com.jz.basic.tools.view.TextViewTools
import com.jz.common.bean.RxBusAddressBean
import com.jz.common.utils.CommonLocationInfoUtil
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkLayoutPublishRecruitmentCustomBinding
import kotlin.math.roundToInt

open class WorkPublishRecruitmentViewB : RelativeLayout {
    private lateinit var binding: WorkLayoutPublishRecruitmentCustomBinding
    /**
     * Invoked when the read-only content area is tapped. It is only wired up when the row is not
     * in edit mode, and it is read at click time, so it can be set after inflation.
     */
    private var clickListener: (() -> Unit)? = null
    private var prShowBottomDivider =
        true//    <attr name="work_pr_show_bottom_divider" format="boolean"/>
    /**
     * Passed straight to ivArrow's visibility, so it takes View visibility constants: the default
     * 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE.
     */
    private var prShowArrow = 0//    <attr name="work_pr_show_arrow" format="integer"/>
    private var prShowRightTips = 0//    <attr name="work_pr_show_right_tips" format="integer"/>
    /**
     * Chooses between the EditText and the TextView for content; every read and write of the
     * content branches on this flag.
     */
    private var prIsEdit = false//    <attr name="work_pr_is_edit" format="boolean"/>
    private var prIsList = false//    <attr name="work_pr_is_list" format="boolean"/>
    private var prTitle: String? = null//    <attr name="work_pr_title" format="string"/>
    private var prHint: String? = null//    <attr name="work_pr_hint" format="string"/>
    /**
     * A positive value caps input length and forces a single line; 0 leaves the EditText
     * unlimited.
     */
    private var prMaxLength = 0//    <attr name="work_pr_max_length" format="integer"/>
    /**
     * 0 keeps the layout's own input type; any other value is applied as the EditText's inputType.
     */
    private var prInputType = 0//    <attr name="work_pr_input_type" format="integer"/>
    private var prIsInputPhone = false//    <attr name="work_pr_is_input_phone" format="boolean"/>


    /**
     * Fired by showInputContent after content is shown, unless the caller passes isCallBack =
     * false.
     */
    private var showContentCallBack: (() -> Unit)? = null
    private var activity: Activity? = null

    //选择的城市
    var selectCityCode: String? = null
        private set
    var selectCityName: String? = null
        private set

    //获取RxBusaddress 对象
    var rxBusAddress: RxBusAddressBean? = null
        private set
    /**
     * Snippet of the last address given to showProjectAddress; getDetailAddress reports it as null
     * when it is empty.
     */
    private var detailAddress: String? = null
    /**
     * Set by showProjectAddress as "longitude,latitude", for example 116.4 and 39.9 give
     * "116.4,39.9"; it is null when either coordinate is not positive.
     */
    var lonLat: String? = null
        private set
    /**
     * Receives the GPS-built address when the user taps the location banner, after the row has
     * already been filled with it.
     */
    private var onClickLocationInfoListener: ((RxBusAddressBean) -> Unit)? = null

    fun setOnClickLocationInfoListener(onClickLocationInfoListener: (RxBusAddressBean) -> Unit) {
        this.onClickLocationInfoListener = onClickLocationInfoListener
    }


    /**
     * Code-only construction: every pr* field keeps its initializer default, so the row is a
     * non-editable display row with a bottom divider and a visible arrow.
     */
    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Attributes must be read before initView, since initView applies them once and nothing
        // re-applies them later.
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.WorkPublishRecruitmentViewB)
        prShowBottomDivider =
            typedArray.getBoolean(
                R.styleable.WorkPublishRecruitmentViewB_work_pr_show_bottom_divider,
                true
            )
        prShowArrow =
            typedArray.getInt(R.styleable.WorkPublishRecruitmentViewB_work_pr_show_arrow, 0)
        prShowRightTips =
            typedArray.getInt(R.styleable.WorkPublishRecruitmentViewB_work_pr_show_right_tips, 0)
        prIsEdit = typedArray.getBoolean(R.styleable.WorkPublishRecruitmentViewB_work_pr_is_edit, false)
        prIsList = typedArray.getBoolean(R.styleable.WorkPublishRecruitmentViewB_work_pr_is_list, false)
        prTitle = typedArray.getString(R.styleable.WorkPublishRecruitmentViewB_work_pr_title)
        prHint = typedArray.getString(R.styleable.WorkPublishRecruitmentViewB_work_pr_hint)
        prMaxLength = typedArray.getInt(R.styleable.WorkPublishRecruitmentViewB_work_pr_max_length, 0)
        prInputType = typedArray.getInt(R.styleable.WorkPublishRecruitmentViewB_work_pr_input_type, 0)
        prIsInputPhone = typedArray.getBoolean(R.styleable.WorkPublishRecruitmentViewB_work_pr_is_input_phone, false)
        // Recycles the TypedArray after all reads; it must not be read after this.
        typedArray.recycle()
        initView()
    }

    private fun initView() {
        // Kept for the permission check in getLocationInfo; it stays null when the view's context
        // is not itself an Activity.
        if (context is Activity) {
            activity = context as Activity
        }
        // Attaches the inflated layout directly to this RelativeLayout.
        binding =
            WorkLayoutPublishRecruitmentCustomBinding.inflate(LayoutInflater.from(context), this, true)
        // The location banner starts hidden and only getLocationInfo shows it.
        binding.clLocation.visibility = GONE
        binding.tvTitle.text = prTitle
        TextViewTools.setTextBold(binding.tvTitle)
        binding.clText.visibility = VISIBLE

        if (prIsEdit) {
            binding.etContent.visibility = VISIBLE
            binding.tvContent.visibility = GONE
            binding.etContent.hint = if (TextUtils.isEmpty(prHint)) "" else prHint
            // LengthFilter replaces any filters set in the layout; for example, a max length of 20
            // limits both typing and pasting to 20 characters.
            if (prMaxLength > 0) {
                binding.etContent.filters = arrayOf(InputFilter.LengthFilter(prMaxLength))
                binding.etContent.setSingleLine()
            }
            if (prInputType != 0) {
                binding.etContent.inputType = prInputType
            }
        } else {
            binding.etContent.visibility = GONE
            binding.tvContent.visibility = VISIBLE
            binding.tvContent.hint = if (TextUtils.isEmpty(prHint)) "" else prHint
            // In display mode, taps on the text area go to clickListener; the edit branch sets no
            // such handler.
            binding.clText.setOnClickListener {
                clickListener?.invoke()
            }
        }

        binding.ivArrow.visibility = prShowArrow
        if (prShowBottomDivider) {
            binding.viewLine.visibility = View.VISIBLE
        } else {
            binding.viewLine.visibility = View.GONE
        }
        // Re-reads GPS on tap instead of reusing what getLocationInfo showed. It converts the
        // reading into an RxBusAddressBean, fills the row, hides the banner and then notifies the
        // listener, in that order, so the listener runs after the stored fields are updated.
        binding.tvLocation.setOnClickListener {
            val rxBusAddressBean = WorkPublishRecruitUtil.commonLocationInfoToRxBusAddress(
                CommonLocationInfoUtil.getLocationInfoFromGps()
            )
            showProjectAddress(rxBusAddressBean)
            binding.clLocation.visibility = GONE
            onClickLocationInfoListener?.invoke(rxBusAddressBean)
        }
        // Close only hides the banner; the stored address is left untouched.
        binding.ivLocationClose.setOnClickListener {
            binding.clLocation.visibility = GONE
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The title's selected state tracks whether the typed text is non-blank, so input of
            // only spaces counts as empty and deselects it.
            override fun afterTextChanged(s: Editable?) {
                val trim = s.toString().trim()
                if (trim.isNotEmpty()) {
                    binding.tvTitle.isSelected = true
                } else {
                    binding.tvTitle.isSelected = false
                }
            }
        })

    }

    /**
     * Writes to whichever content view is active for the mode; in edit mode setText also triggers
     * the TextWatcher, which updates the title state.
     */
    fun showInputContent(content: String, isCallBack: Boolean = true) {
        if (prIsEdit) {
            binding.etContent.setText(content)
        } else {
            binding.tvContent.text = content
        }
        if (isCallBack)
            showContentCallBack?.invoke()
    }

    /**
     * Returns the text of the active view; an empty view gives "" rather than null.
     */
    val inputContent: String
        get() = if (prIsEdit) {
            binding.etContent.text.toString()
        } else {
            binding.tvContent.text.toString()
        }

    /**
     * 获取地理位置
     */
    fun getLocationInfo() {
        // Without GPS permission this returns quietly and leaves the banner as it was.
        if (!XPermissionUtils.getInstance().isHaveGpsPermission(activity)) {
            return
        }
        val commonLocationInfo = CommonLocationInfoUtil.getLocationInfoFromGps()
        // All five checks must pass; if any field is empty or a coordinate is zero or below, the
        // banner is neither shown nor updated.
        if (!TextUtils.isEmpty(commonLocationInfo.provinceName)
            && !TextUtils.isEmpty(commonLocationInfo.cityName)
            && !TextUtils.isEmpty(commonLocationInfo.detailAddress)
            && commonLocationInfo.latitude > 0
            && commonLocationInfo.longitude > 0
        ) {
            binding.clLocation.visibility = VISIBLE
            val builder = SpannableStringBuilder()
            builder.append("当前定位")
            // The span covers indices 0 to 4, exactly the four-character label just appended, so
            // the address text after it draws normally.
            builder.setSpan(
                RoundBackgroundColorSpan(
                    context,
                    ThemeUtils.getThemeColor(
                        context,
                        R.attr.scaffold_theme_status_bar_primary_color
                    ),
                    ThemeUtils.getThemeColor(context, R.attr.colorPrimary),
                    DisplayUtils.sp2px(context, 12)
                ),
                0, 4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The resulting text is the label, then the city, an optional street number and the
            // detail address, each separated by a space.
            builder.append(commonLocationInfo.cityName)
            if (!TextUtils.isEmpty(commonLocationInfo.streetNum))
                builder.append(" ").append(commonLocationInfo.streetNum)
            builder.append(" ").append(commonLocationInfo.detailAddress)
            binding.tvLocation.text = builder
        }
    }

    /**
     * 项目地址
     */
    fun showProjectAddress(address: RxBusAddressBean?, isCallBack: Boolean = true) {
        // A null address leaves all stored address state and the display untouched.
        if (address == null) {
            return
        }
        rxBusAddress = address
        // District code and name are used only when both are present. Otherwise the code falls
        // back from city to province, and the name does the same independently, so a city code can
        // pair with a province name.
        if (!TextUtils.isEmpty(address.adCode) && !TextUtils.isEmpty(address.adName)) {
            selectCityCode = address.adCode
            selectCityName = address.adName
        } else {
            selectCityCode = if (!TextUtils.isEmpty(address.cityCode)) {
                address.cityCode
            } else {
                address.provinceCode
            }
            selectCityName = if (!TextUtils.isEmpty(address.cityName)) {
                address.cityName
            } else {
                address.province
            }
        }
        detailAddress = address.snippet
        lonLat = if (address.longitude > 0 && address.latitude > 0) {
            address.longitude.toString() + "," + address.latitude.toString()
        } else {
            null
        }
        // The display string is the city or else the province, then the district, then the
        // snippet, joined by spaces. For example, an empty city with province "P", district "D"
        // and snippet "S" gives "P D S"; if city and province are both empty, the string begins
        // with a space.
        val stringBuilder = StringBuilder()
        if (TextUtils.isEmpty(address.cityName) && !TextUtils.isEmpty(address.province)) {
            stringBuilder.append(address.province)
        } else if (!TextUtils.isEmpty(address.cityName)) {
            stringBuilder.append(address.cityName)
        }
        if (!TextUtils.isEmpty(address.adName)) {
            stringBuilder.append(" ").append(address.adName)
        }
        if (!TextUtils.isEmpty(address.snippet)) {
            stringBuilder.append(" ").append(address.snippet)
        }
        showInputContent(stringBuilder.toString(), isCallBack)
        // Marks the title selected even when the built string is empty.
        binding.tvTitle.isSelected = true
    }

    fun setTitle(text: String) {
        binding.tvTitle.text = text
    }

    /**
     * Returns the EditText even in display mode, where it is hidden.
     */
    val editText: EditText
        get() = binding.etContent

    fun hideBottomLine() {
        binding.viewLine.visibility = GONE
    }

    fun showBottomLine() {
        binding.viewLine.visibility = VISIBLE
    }

    fun hideLocationLayout() {
        binding.clLocation.visibility = GONE
    }


    /**
     * 点击事件回调
     */
    fun setClickListener(clickListener: () -> Unit) {
        this.clickListener = clickListener
    }

    fun setShowContentCallBack(showContentCallBack: () -> Unit) {
        this.showContentCallBack = showContentCallBack
    }

    /**
     * Folds an empty snippet into null, so callers need only one check.
     */
    fun getDetailAddress(): String? {
        return if (TextUtils.isEmpty(detailAddress)) {
            null
        } else detailAddress
    }

    /**
     * 圆角背景色的span
     */
    class RoundBackgroundColorSpan(
        context: Context,
        private val bgColor: Int,
        private val textColor: Int,
        private val textSize: Int
    ) : ReplacementSpan() {
        /**
         * Written by getSize and read by draw, so draw depends on getSize having measured the same
         * text first.
         */
        private var textWidth = 0
        private val marginX: Int = DisplayUtils.dp2px(context, 8)
        private val marginY: Int = DisplayUtils.dp2px(context, 2)
        private val marginRight: Int = DisplayUtils.dp2px(context, 8)
        private val radius: Int = DisplayUtils.dp2px(context, 4)
        /**
         * Measures at the span's own text size, then restores the paint's size so the rest of the
         * line is unaffected. The width is the text plus marginX on both sides plus marginRight;
         * for example, text of 40px with marginX of 16px and marginRight of 16px gives 88px.
         */
        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            val originTextSize = paint.textSize
            paint.textSize = textSize.toFloat()
            textWidth = paint.measureText(text, start, end)
                .roundToInt()//实际绘制的文字长度,canvas.drawText()用的此宽度
            paint.textSize = originTextSize
            return textWidth + marginX * 2 + marginRight
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            //y:lineCenter + textHeight/2,绘制的底部
            val fontMetric = paint.fontMetrics//获取画笔测绘数据，主要是getTextBounds等方法无法获取的一些数据
            //fontMetrics.top  fontMetrics.ascent  fontMetrics.descent  fontMetrics.bottom四个数据:
            //ascent、descent、leading、top和bottom,这五个数据的关系是top <= ascent <= descent <= bottom,
            paint.color = bgColor
            paint.textSize = textSize.toFloat()
            // The background spans textWidth plus two marginX, leaving marginRight as an empty gap
            // before the following text.
            val rect = RectF(
                x,//文字绘制的左边,相对于画布canvas的水平X轴坐标位置（绘制字符的左边,非矩形背景框左边）
                top.toFloat(),//矩形左边的top，但这里是字符绘制上边:lineCenter - textHeight/2
                textWidth + x + marginX * 2,//矩形右边的left，但这里是字符绘制右边
                fontMetric.bottom - fontMetric.top //矩形的bottom，取文字高度
            )
            canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
            paint.color = textColor
            // The text starts marginX inside the background and sits marginY above the baseline y.
            canvas.drawText(text, start, end, x + marginX, (y - marginY).toFloat(), paint)
        }

    }
}
