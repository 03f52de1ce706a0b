/*
 * A month summary widget that shows the selected year and month between previous and next arrows,
 * the month's normal and overtime work totals, and a net amount that can be masked. Arrow clicks
 * move the year and month in the shared bean, refresh the labels and report the new date through
 * switchDate. Tapping the month label asks the host to open a date chooser, and the host applies
 * its choice with setDateInfo. Label and amount updates are posted to the view's message queue, so
 * they run after the current call returns and read the values current at that time.
 */
package com.torlanex.jlongg.account.widget.monthlyWorkBriefInfo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hcs.uclient.utils.SPUtils;
import com.hcs.uclient.utils.Utils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.databinding.MonthlyWorkBriefInfoViewBinding;
import com.torlanex.jlongg.main.util.AccountUtil;
import com.torlanex.library.base.utils.MathUtils;
import com.jz.basic.tools.StringUtils;
import com.jz.bookkeepingimpl.bean.MainRecordBean;

public class MonthlyWorkBriefInfoView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Reset to "0.00" on every setMonthStatisticsInfo call, and read later by the runnable that
     * showMonthlyAmount posts.
     */
    private String recordAccountAmounts;//当月净收入（格式化好的）

    public interface MonthlyWorkBriefInfoViewInteractionInterface {

        void showDateChooseDialog(int currentYear, int currentMonth);

        void switchDate(int year, int month);
    }

    /**
     * The two directions that updateData understands; any other byte leaves the date unchanged.
     */
    private static final byte CHANGE_DIRECTION_DOWN = 0;
    private static final byte CHANGE_DIRECTION_UP = 1;

    /**
     * Inflated into this layout by init, so it is non-null once any constructor returns.
     */
    MonthlyWorkBriefInfoViewBinding rootViewBinding;

    /**
     * Holds the shared current, start and end year and month. It stays null until a non-null bean
     * is passed in. setDateInfo, the month label click, the posted label update and the getters
     * read it without a null check, so it has to be set before any of them run.
     */
    private MonthlyWorkBriefInfoBean monthlyWorkBriefInfoBean;
    public MonthlyWorkBriefInfoViewInteractionInterface interactionInterface;

    public MonthlyWorkBriefInfoView(Context context) {
        super(context);
        // Every constructor ends in init, so the binding and click listeners exist whether the
        // view is built in code or from XML.
        init();
    }

    public MonthlyWorkBriefInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MonthlyWorkBriefInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setInteractionInterface(MonthlyWorkBriefInfoViewInteractionInterface interactionInfterface) {
        this.interactionInterface = interactionInfterface;
    }

    public void setMonthlyWorkBriefInfoBean(MonthlyWorkBriefInfoBean bean) {
        // A null bean is ignored and the previous bean stays in place.
        if (bean == null) {
            return;
        }

        this.monthlyWorkBriefInfoBean = bean;

        if (rootViewBinding != null) {
            setMonth();
        }
    }

    /**
     * 设置日期信息
     *
     * @param currentYear
     * @param currentMonth
     */
    public void setDateInfo(int currentYear, int currentMonth) {
        // The date is written without checking it against the start and end months. Unlike an
        // arrow click, this does not call switchDate.
        monthlyWorkBriefInfoBean.setYearNum(currentYear);
        monthlyWorkBriefInfoBean.setMonthNum(currentMonth);
        setMonth();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        rootViewBinding = MonthlyWorkBriefInfoViewBinding.inflate(inflater, this);

        rootViewBinding.imgLeftArrowsOfMonthCalendar.setOnClickListener(this);
        rootViewBinding.imgRightArrowsOfMonthCalendar.setOnClickListener(this);
        rootViewBinding.txtMonthOfMonthCalendar.setOnClickListener(this);
        rootViewBinding.txtMonthAmounts.setOnClickListener(this);
        rootViewBinding.txtMonthAmountsValue.setOnClickListener(this);

        // Shows zero totals and a "0.00" amount until real statistics arrive. This has to come
        // after the binding is created.
        setMonthStatisticsInfo(null);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_left_arrows_of_month_calendar:
                // The order matters: the bean is updated first, so both the labels and the
                // listener receive the new date.
                updateData(CHANGE_DIRECTION_DOWN);
                setMonth();
                dispatchEvent();
                break;
            case R.id.img_right_arrows_of_month_calendar:
                updateData(CHANGE_DIRECTION_UP);
                setMonth();
                dispatchEvent();
                break;
            case R.id.txt_month_amounts_value:
            case R.id.txt_month_amounts:
                // The stored flag is read, the opposite state is shown, and that opposite state is
                // saved, so each tap toggles the mask.
                boolean isShow = getMonthlyAmountShowStatus();
                showMonthlyAmount(!isShow);
                setMonthlyAmountShowStatus(!isShow);
                break;
            case R.id.txt_month_of_month_calendar:
                if (interactionInterface != null) {
                    interactionInterface.showDateChooseDialog(monthlyWorkBriefInfoBean.getYearNum(), monthlyWorkBriefInfoBean.getMonthNum());
                }
                break;
        }

    }

    private void setMonth() {
        // The runnable reads the bean when it runs rather than when it is posted. Several quick
        // calls therefore all display the latest date.
        post(new Runnable() {
            @Override
            public void run() {
                //显示年
                rootViewBinding.txtYearOfMonthCalendar.setText(monthlyWorkBriefInfoBean.getYearNum() + "年");
                //显示月份
                rootViewBinding.txtMonthOfMonthCalendar.setText(monthlyWorkBriefInfoBean.getMonthNum() + "月");

                // Arrow visibility depends on the date just shown, so it is recomputed on every
                // label refresh.
                showMonthSwitchArrow();
            }
        });
    }

    private void dispatchEvent() {
        if (interactionInterface != null) {
            interactionInterface.switchDate(monthlyWorkBriefInfoBean.getYearNum(), monthlyWorkBriefInfoBean.getMonthNum());
        }
    }

    /**
     * 更新日历数据
     *
     * @param changeDirection 向上或者向下
     */
    private void updateData(byte changeDirection) {
        if (monthlyWorkBriefInfoBean == null) {
            return;
        }

        // Moving up from month 5 gives month 6 of the same year. Moving up from month 12 of year Y
        // gives month 1 of year Y+1. Moving down from month 1 of year Y gives month 12 of year
        // Y-1.
        if (changeDirection == CHANGE_DIRECTION_UP) {//up
            if (monthlyWorkBriefInfoBean.getMonthNum() != 12) {//不是12月份
                monthlyWorkBriefInfoBean.setMonthNum(monthlyWorkBriefInfoBean.getMonthNum() + 1);
            } else {//是12月份
                monthlyWorkBriefInfoBean.setYearNum(monthlyWorkBriefInfoBean.getYearNum() + 1);
                monthlyWorkBriefInfoBean.setMonthNum(1);
            }
        } else if (changeDirection == CHANGE_DIRECTION_DOWN) {//down
            if (monthlyWorkBriefInfoBean.getMonthNum() != 1) {//不是1月份
                monthlyWorkBriefInfoBean.setMonthNum(monthlyWorkBriefInfoBean.getMonthNum() - 1);
            } else if (monthlyWorkBriefInfoBean.getMonthNum() == 1) {//是1月份
                monthlyWorkBriefInfoBean.setYearNum(monthlyWorkBriefInfoBean.getYearNum() - 1);
                monthlyWorkBriefInfoBean.setMonthNum(12);
            }
        }

    }

    private void showMonthSwitchArrow() {
        boolean showLeftArrow = true, showRightArrow = true;
        // The left arrow is hidden only when the year and month exactly equal the start month, and
        // the right arrow only when they exactly equal the end month. A date outside that range
        // therefore still shows both arrows.
        if (monthlyWorkBriefInfoBean.getYearNum() != monthlyWorkBriefInfoBean.getStartYearNum()
                || monthlyWorkBriefInfoBean.getMonthNum() != monthlyWorkBriefInfoBean.getStartMonthNum()) {
            showLeftArrow = true;
        } else {
            showLeftArrow = false;
        }
        if (monthlyWorkBriefInfoBean.getYearNum() != monthlyWorkBriefInfoBean.getEndYearNum()
                || monthlyWorkBriefInfoBean.getMonthNum() != monthlyWorkBriefInfoBean.getEndMonthNum()) {
            showRightArrow = true;
        } else {
            showRightArrow = false;
        }
        // GONE also removes the arrow's space from the layout, not just its image.
        rootViewBinding.imgLeftArrowsOfMonthCalendar.setVisibility(showLeftArrow ? View.VISIBLE : View.GONE);
        rootViewBinding.imgRightArrowsOfMonthCalendar.setVisibility(showRightArrow ? View.VISIBLE : View.GONE);
    }


    public void setMonthStatisticsInfo(MainRecordBean amounts) {
        // When amounts is null, every figure falls back to zero.
        recordAccountAmounts ="0.00";
        float workHours = 0, workDay = 0, overtimeHours = 0, overtimeDay = 0;
        if (amounts != null) {
            recordAccountAmounts =Utils.m2( StringUtils.stringToDouble(amounts.getAmounts()));
            workHours = StringUtils.stringToFloat(amounts.getWorkHours());//工时
            workDay = StringUtils.stringToFloat(amounts.getWorkDay());//工天
            overtimeHours = StringUtils.stringToFloat(amounts.getOvertimeHours());//加班小时
            overtimeDay = StringUtils.stringToFloat(amounts.getOvertimeDay());//加班工天
        }
        // Unit 1 shows both values in hours and unit 2 shows both in days. Unit 3 shows normal
        // work in days and overtime in hours. Any other value leaves both texts and icons as they
        // were.
        int defaltUnit = AccountUtil.getDefaultAccountUnit(getContext());
        Drawable rightDrawable = null, rightDrawable2 = null;
        switch (defaltUnit) {
            case 1://工时
                rightDrawable = getResources().getDrawable(R.drawable.icon_unit_hour);
                rightDrawable2 = getResources().getDrawable(R.drawable.icon_unit_hour);
                rootViewBinding.txtMonthNormalWorkValue.setText(Utils.m2NoZero(workHours));
                rootViewBinding.txtMonthOvertimeWorkValue.setText(Utils.m2NoZero(overtimeHours));
                break;
            case 2://工天
                rightDrawable = getResources().getDrawable(R.drawable.icon_unit_work);
                rightDrawable2 = getResources().getDrawable(R.drawable.icon_unit_work);
                rootViewBinding.txtMonthNormalWorkValue.setText(Utils.m2NoZero(workDay));
                rootViewBinding.txtMonthOvertimeWorkValue.setText(Utils.m2NoZero(overtimeDay));
                break;
            case 3://混合
                rightDrawable = getResources().getDrawable(R.drawable.icon_unit_work);
                rightDrawable2 = getResources().getDrawable(R.drawable.icon_unit_hour);
                rootViewBinding.txtMonthNormalWorkValue.setText(Utils.m2NoZero(workDay));
                rootViewBinding.txtMonthOvertimeWorkValue.setText(Utils.m2NoZero(overtimeHours));
                break;
        }
        if (rightDrawable != null) {
            // setCompoundDrawables draws the icon using its existing bounds, so they are set to
            // the intrinsic size first; with empty bounds the icon would not appear.
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
            rootViewBinding.txtMonthNormalWorkValue.setCompoundDrawables(null, null, rightDrawable, null);
        }
        if (rightDrawable2 != null) {
            rightDrawable2.setBounds(0, 0, rightDrawable2.getIntrinsicWidth(), rightDrawable2.getIntrinsicHeight());
            rootViewBinding.txtMonthOvertimeWorkValue.setCompoundDrawables(null, null, rightDrawable2, null);
        }
        // Re-applies the saved visibility so the new amount appears in the state the user last
        // chose.
        showMonthlyAmount(getMonthlyAmountShowStatus());
    }


    private boolean getMonthlyAmountShowStatus() {
        // The default of false keeps the amount masked until the user first taps to show it.
        return (boolean) SPUtils.get(getContext(), "is_show_current_money", false, "jlongg");
    }

    private void setMonthlyAmountShowStatus(boolean isShow) {
        // Persisted under a shared preference key, so the choice carries over to later instances
        // of this view.
        SPUtils.put(getContext(), "is_show_current_money", isShow, "jlongg");
    }

    /**
     * The isShow parameter picks both the eye icon and whether the real amount or "*****" is
     * displayed.
     */
    public void showMonthlyAmount(boolean isShow) {
        this.post(new Runnable() {
            @Override
            public void run() {
                Drawable rightDrawable = getResources().getDrawable(isShow ? R.drawable.icon_open_eye : R.drawable.icon_close_eye);
                rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
                String tempAmounts = recordAccountAmounts;
                // Amounts of 100000000 or more are cut to their first eight characters plus "..".
                // For example, "123456789.00" becomes "12345678..".
                if (MathUtils.compareTo(recordAccountAmounts, "100000000") >= 0)
                    tempAmounts = recordAccountAmounts.substring(0, 8) + "..";
                rootViewBinding.txtMonthAmountsValue.setText(isShow ? tempAmounts : "*****");
                rootViewBinding.txtMonthAmounts.setCompoundDrawables(null, null, rightDrawable, null);
            }
        });
    }

    /**
     * These getters read the bean directly, so they require a bean to have been set.
     */
    public int getCurrentYear() {
        return monthlyWorkBriefInfoBean.getYearNum();
    }

    public int getCurrentMonth() {
        return monthlyWorkBriefInfoBean.getMonthNum();
    }

    public int getEndYear() {
        return monthlyWorkBriefInfoBean.getEndYearNum();
    }

    public int getEndMonth() {
        return monthlyWorkBriefInfoBean.getEndMonthNum();
    }
}
