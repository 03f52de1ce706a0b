/*
 * Implements the banner jump service. start may rewrite a registration-gift-bag banner URL through
 * HandleMsgUtils.addFromForRegistrationGiftBag with the value 2, then launches the banner from the
 * application's top activity. openPage forwards to HandleMsgUtils, and init does nothing.
 */
package serviceimpl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.mark.MarKatEventManager;
import com.torlanex.jlongg.main.msg.HandleMsgUtils;
import com.torlanex.jlongg.main.util.ActionStartUtils;
import com.jz.common.compat.service.IBannerJumpService;
import com.jz.common.keel.model.dto.banner.BannerInfoResult;

public class BannerJumpService implements IBannerJumpService {

  @Override
  public void start(BannerInfoResult.MediasInfo mediasInfo) {
    String activityPage = MarKatEventManager.getInstance().getActivityPage();
    // The URL is rewritten only when the banner exists, the event manager reports a non-empty
    // activity page, and the URL contains the gift-bag path; otherwise it is launched unchanged.
    if (mediasInfo != null
        && !TextUtils.isEmpty(activityPage)
        && !TextUtils.isEmpty(mediasInfo.getUrl())
        && mediasInfo.getUrl().contains("activity/registrationGiftBag")) {
      mediasInfo.setUrl(
          HandleMsgUtils.addFromForRegistrationGiftBag(mediasInfo.getUrl(), 2));
    }
    ActionStartUtils.actionStartBannerJump(UclientApplication.instance.getTopActivity(), mediasInfo);
  }

  @Override
  public boolean openPage(String androidUrl, Activity activity) {
    return HandleMsgUtils.openPage(androidUrl, activity);
  }

  @Override
  public void init(Context context) {

  }
}
