/*
 * Sets the daily recommendation subtitle. It first passes the subtitle to MessageFilterUtils.
 * Then, if a group-discussion entry loads for "-13" and "daily_recommend" and the subtitle is not
 * empty, it saves the subtitle as that entry's title.
 */
package serviceimpl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.util.MessageFilterUtils;
import com.jz.common.compat.service.IUpdateDailyRecommendSubtitleService;

public class UpdateDailyRecommendSubtitleService implements IUpdateDailyRecommendSubtitleService {

  @Override
  public void updateDailyRecommendSubtitle(Activity activity, String subtitle) {
    MessageFilterUtils.INSTANCE.updateRecommendSubtitle(subtitle);
    GroupDiscussionInfo item =
        DBFactory.getGroupDiscussionDbHelper()
            .loadByGroupId("-13", "daily_recommend",
                true);
    // An empty subtitle still reaches MessageFilterUtils but never overwrites the stored title.
    if (item == null || TextUtils.isEmpty(subtitle)) {
      return;
    }
    item.setTitle(subtitle);
    DBFactory.getGroupDiscussionDbHelper().update(item, true, true);
  }

  @Override
  public void init(Context context) {

  }
}
