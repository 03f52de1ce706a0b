/*
 * Checks the uid, then loads the profile through WorkerRepository on the io scheduler and adds its
 * lines on the main thread. A failed answer shows the server message or a default line. An error
 * shows a retry hint. Only the uid is sent; classType and group_id are not read here. The
 * subscription is kept so onDestroy can dispose it.
 */
package com.torlanex.jlongg.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jz.basic.imageloader.ImageLoaderOption;
import com.jz.basic.imageloader.ImageLoaderProxy;
import com.torlanex.workimpl.bean.workerlist.WorkerDetailBean;
import com.torlanex.workimpl.bean.workerlist.WorkerIntroduceInfo;
import com.torlanex.workimpl.repo.WorkerRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A chat partner's profile, route /message/ChatUserInfo. Callers hand it "uid", and from a group
 * "classType" and "group_id". The profile is the user's detail as the server gives it for that uid.
 */
public class ChatUserInfoActivity extends PlainPageActivity {

    /**
     * Null when no uid was given, because no request was made.
     */
    private Disposable request;

    /**
     * Puts only the uid in the intent, so screens opened this way carry no group extras.
     */
    public static void actionStart(Activity activity, String uid) {
        Intent intent = new Intent(activity, ChatUserInfoActivity.class);
        intent.putExtra("uid", uid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("个人资料");
        String uid = getIntent().getStringExtra("uid");
        if (TextUtils.isEmpty(uid)) {
            addLine("没有该用户的资料");
            return;
        }
        // The two other arguments are passed as null.
        request = new WorkerRepository().getWorkerDetail(uid, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // The profile is shown only for a successful answer that has data.
                    if (resp.success() && resp.getData() != null) {
                        showProfile(resp.getData());
                    } else {
                        addLine(TextUtils.isEmpty(resp.getMsg()) ? "没有该用户的资料" : resp.getMsg());
                    }
                }, e -> addLine("加载失败，请稍后再试"));
    }

    private void showProfile(WorkerDetailBean user) {
        ImageView head = new ImageView(this);
        head.setContentDescription("头像");
        // A 64dp grey square shows as the placeholder, and stays grey when the user has no head
        // picture.
        head.setBackgroundColor(0xFFE6E6E6);
        content.addView(head, new LinearLayout.LayoutParams(dp(64), dp(64)));
        if (!TextUtils.isEmpty(user.getHeadPic())) {
            ImageLoaderProxy.instance().loadInto(this, user.getHeadPic(), head, new ImageLoaderOption());
        }
        // The real name comes first, then the show name, then "未填写姓名" when both are empty.
        String name = TextUtils.isEmpty(user.getRealName()) ? user.getShowName() : user.getRealName();
        addLine(TextUtils.isEmpty(name) ? "未填写姓名" : name).setTextSize(18);
        // Role 1 shows 工人 and role 2 shows 老板; any other value adds no role line.
        if (user.getRoleType() == 1 || user.getRoleType() == 2) {
            addLine("身份：" + (user.getRoleType() == 1 ? "工人" : "老板"));
        }
        WorkerIntroduceInfo introduce = user.getIntroduceInfo();
        if (introduce != null && !TextUtils.isEmpty(introduce.getIntroduce())) {
            addLine("自我介绍：" + introduce.getIntroduce());
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a late answer from adding lines to a destroyed screen.
        if (request != null) {
            request.dispose();
        }
        super.onDestroy();
    }
}
