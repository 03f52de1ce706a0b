/*
 * Supplies the query screen's data and text. It fetches the current user's verification info and
 * looks up another user by phone, publishing each outcome through LiveData that the activity
 * observes. Every failure path of both requests sets null rather than raising an error, so
 * observers only have to handle null. It also builds the tip text, including a phone-number span
 * that, when tapped, posts the number to clickText for the activity to dial.
 */
package com.torlanex.jlongg.main.activity.me.viewmodel;

import android.app.Application;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torlanex.jlongg.main.bean.CheckVerifier;
import com.torlanex.jlongg.network.ApiService;
import com.torlanex.jlongg.network.HttpFactory;
import com.torlanex.library.base.bean.UserInfo;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.observer.DataObserver;
import com.torlanex.userimpl.bean.dto.UserInfoExtraDto;
import com.torlanex.userimpl.bean.dto.UserVerifiedDto;
import com.torlanex.userimpl.repo.MineRepository;
import com.jz.common.mamanger.SetupConfigManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class QueryNameViewModel extends BaseViewModel {
    /**
     * Receives the customer service number when the span built by expand is tapped.
     */
    public MutableLiveData<String> clickText = new MutableLiveData<>();
    /**
     * Latest phone-query result, or null after a failure or an empty response.
     */
    public MutableLiveData<CheckVerifier> data = new MutableLiveData<>();
    public MutableLiveData<Object> myBankAuthSwitchInfo = new MutableLiveData<>();
    private final MutableLiveData<UserVerifiedDto> userInfoLiveData = new MutableLiveData<>();
    /**
     * Held apart from the composite so that a repeated getUserInfo call can cancel the previous
     * request.
     */
    private Disposable mUserInfoDisposable;

    public QueryNameViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<UserVerifiedDto> getUserInfoLiveData() {
        return userInfoLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    @Override
    protected void subscribeEvent() {

    }

    /**
     * 返回三段文字：首段提示、防范措施（以客服电话前的括号结尾）、客服电话及其后的文字
     */
    private String[] getText() {
        // The second part must end just before the number and the third must begin with it,
        // because expand locates the span purely from these lengths.
        return new String[]{
                firstText(),
                "\n\n在与对方沟通时，请做好以下防范措施：\n\n" +
                        "1、要求与其微信视频聊天，约定条款录制视频，以此为据。\n\n" +
                        "2、多询问其行业相关问题，如对方对专业问题解释含糊不清，且对工资、工作内容等事项避而不答，请谨慎联系避免上当受骗。\n\n" +
                        "3、请勿轻易告知对方，工地的相关信息。\n\n" +
                        "4、如发现对方身份存在疑问，请拨打吉工家客服电话（",
                SetupConfigManager.getCustomTelConfig() + "）进行投诉，吉工家审核后，会将其身份信息录入黑名单，谨防其他用户上当受骗。"
        };
    }

    public SpannableStringBuilder expand(int color) {
        // The span length is the service number's length, read again from SetupConfigManager, and
        // it must match the number embedded at the start of the third part.
        int start = SetupConfigManager.getCustomTelConfig().length();
        String[] strings = getText();
        // The span starts where the third part begins; for example, if the first two parts total
        // 300 characters and the number has 11, the span covers 300 to 311.
        int length = strings[0].length() + strings[1].length();
        String text = strings[0] + strings[1] + strings[2];
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                clickText.setValue(SetupConfigManager.getCustomTelConfig());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, length, length + start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    public List<CheckVerifier> convertData(UserInfo data) {
        List<CheckVerifier> list = new ArrayList<>();
        // The order of the rows here is the order the list shows them.
        CheckVerifier verifier1 = new CheckVerifier("姓名", data.getShow_name());
        CheckVerifier verifier2 = new CheckVerifier("电话号码", data.getTelephone());
        CheckVerifier verifier3 = new CheckVerifier("年龄", data.getAge());
        CheckVerifier verifier4 = new CheckVerifier("工种", data.getWork_type());
        CheckVerifier verifier5 = new CheckVerifier("家乡", data.getHometown());
        list.add(verifier1);
        list.add(verifier2);
        list.add(verifier3);
        list.add(verifier4);
        list.add(verifier5);
        return list;
    }

    public void queryVerifier(String phone) {
        HttpFactory.get().createApi(ApiService.class).queryVerifier(phone)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<CheckVerifier>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<CheckVerifier> response) {
                        // A null response or a null result is reported the same way as a network
                        // failure.
                        if (response == null || response.getResult() == null) {
                            data.setValue(null);
                            return;
                        }
                        data.setValue(response.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        data.setValue(null);
                    }
                });
    }

    public void getUserInfo() {

        // Cancels any request still in flight so that an older response cannot overwrite a newer
        // one.
        if (mUserInfoDisposable != null) {
            mUserInfoDisposable.dispose();
        }

        mUserInfoDisposable = new MineRepository()
                .queryUserInfoExtraObservable(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respRoot -> {
                    if (respRoot == null || !respRoot.success()) {
                        userInfoLiveData.setValue(null);
                        return;
                    }
                    UserInfoExtraDto infoExtraDto = respRoot.data;
                    if (infoExtraDto == null) {
                        userInfoLiveData.setValue(null);
                        return;
                    }
                    // The verified info may itself be null, and the activity treats that the same
                    // as a failure.
                    UserVerifiedDto userInfo = infoExtraDto.getVerifiedInfo();
                    userInfoLiveData.setValue(userInfo);
                }, throwable -> userInfoLiveData.setValue(null));
        // Adding it to mCompositeDisposable as well ties it to the composite's disposal.
        mCompositeDisposable.add(mUserInfoDisposable);
    }


    /**
     * Used both for the collapsed tip and as the first part of getText, so its length decides
     * where the phone span starts in expand.
     */
    public String firstText() {
        return "与对方联系时，可询问对方是否已在吉工家实名认证。\n" +
                "\n" +
                "如未认证，建议他到吉工家进行实名认证；\n" +
                "\n" +
                "如已认证，先输入对方手机号实名查询，了解其详细资料，谨防上当受骗。";
    }
}
