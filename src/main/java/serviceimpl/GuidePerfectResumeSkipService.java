/*
 * Picks one destination from the guide response by a fixed priority and opens it, passing the
 * guide's URL to whichever opener is chosen. Nothing opens when all three fields are empty.
 */
package serviceimpl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.common.bean.dto.InfoCompleteGuideResp;
import com.jz.common.compat.service.IGuidePerfectResume;
import com.jz.common.compat.util.ModuleShareServiceUtil;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;

/**
 * 补全资料提醒的去完善：小程序、H5 页或原生页(路由)
 */
public class GuidePerfectResumeSkipService implements IGuidePerfectResume {

    @Override
    public void init(Context context) {
    }

    @Override
    public void guideSkip(Context context, InfoCompleteGuideResp guide) {
        // The order matters. A WeChat app id wins even when an H5 URL is also present, and getUrl
        // then serves as the mini-program page rather than as a route.
        if (!TextUtils.isEmpty(guide.getWxAppId())) {
            ModuleShareServiceUtil.openMiniProgram(guide.getWxAppId(), guide.getUrl());
        } else if (!TextUtils.isEmpty(guide.getH5Url())) {
            H5Helper.openH5Page(context, new H5ParamsBean(guide.getH5Url()));
        } else if (!TextUtils.isEmpty(guide.getUrl())) {
            // This is reached only when there is no app id and no H5 URL, so here getUrl is an
            // ARouter path.
            ARouter.getInstance().build(guide.getUrl()).navigation(context);
        }
    }
}
