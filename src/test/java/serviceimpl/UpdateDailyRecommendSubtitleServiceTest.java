/*
 * Seeds a current uid in the SPUtils preference file, then inserts a daily_recommend group with
 * group id -13 through DBFactory's GroupDiscussionDbHelper. It calls updateDailyRecommendSubtitle
 * with a null first argument and a subtitle. The stored group's title must then equal that
 * subtitle.
 */
package serviceimpl;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.hcs.uclient.utils.SPUtils;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.db.datacenter.dataoperations.dbinterface.GroupDiscussionDbHelper;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The daily-recommend conversation takes the subtitle an H5 page hands over as its title. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDailyRecommendSubtitleServiceTest {

    @Test
    public void dailyRecommendConversationIsRetitled() {
        Context context = ApplicationProvider.getApplicationContext();
        // commit writes synchronously, so the uid is in place before the database helper is used.
        context.getSharedPreferences(SPUtils.FILE_NAME, Context.MODE_PRIVATE).edit().putString("uid", "100").commit();
        GroupDiscussionDbHelper helper = DBFactory.getGroupDiscussionDbHelper();
        GroupDiscussionInfo info = helper.loadEmptyGroup();
        info.setGroup_id("-13");
        info.setClass_type("daily_recommend");
        info.setTitle("今日推荐");
        helper.insert(info);

        new UpdateDailyRecommendSubtitleService().updateDailyRecommendSubtitle(null, "北京 木工 新活10条");

        // The group is looked up by the same id and class type it was inserted with.
        assertEquals("北京 木工 新活10条", helper.loadByGroupId("-13", "daily_recommend", false).getTitle());
    }
}
