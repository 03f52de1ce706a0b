/*
 * Updates the stored status of a sign-up message in single chats. It asynchronously loads recent
 * apply messages for a group and finds the first one whose extend JSON holds the given sign-up id.
 * It then writes the new status into the parsed extend and its JSON, and saves the message through
 * DBMsgUtil.
 */
package serviceimpl;

import android.content.Context;
import android.text.TextUtils;

import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.bean.MessageExtend;
import com.torlanex.jlongg.main.util.DBMsgUtil;
import com.jz.basic.json.JsonProxy;
import com.jz.common.compat.service.IConversationService;

import org.litepal.LitePal;

public class ConversationService implements IConversationService {
  public static final String GROUP_ID = "group_id";
  public static final String CLASS_TYPE = "class_type";

  @Override
  public void updateLocalMessageStatus(String groupId, long signUpId, int status) {
    // The query matches single-chat messages whose system message type is normal and whose message
    // type is applyFor or applyJob, newest first with message id breaking ties. Only these 20 rows
    // are searched, so an older matching message is left unchanged.
    LitePal.where(
            GROUP_ID
                + " = ? and "
                + CLASS_TYPE
                + " = ? "
                + " and "
                + "sys_msg_type"
                + " = ? and "
                + " ( "
                + "msg_type"
                + " = ? "
                + " or "
                + "msg_type"
                + " = ? ) ",
            groupId,
            "singleChat",
            "normal",
            "applyFor",
            "applyJob")
        .order("send_time desc,msg_id desc")
        .limit(20)
        .findAsync(MessageBean.class)
        .listen(
            localMessageList -> {
              if (localMessageList == null || localMessageList.isEmpty()) return;
              for (MessageBean messageBean : localMessageList) {
                if (messageBean == null || TextUtils.isEmpty(messageBean.getExtend_json()))
                  continue;
                MessageExtend messageExtend =
                    JsonProxy.instance()
                        .fromJson(messageBean.getExtend_json(), MessageExtend.class);
                // The return below stops at the first match, so a later message with the same
                // sign-up id keeps its old status.
                if (messageExtend.getSign_up_id() == signUpId) {
                  String type = messageBean.getMsg_type();
                  // applyFor messages take the status in apply_for; every other matched type,
                  // which here can only be applyJob, takes it in apply_job.
                  if (TextUtils.equals("applyFor", type))
                    messageExtend.setApply_for(status);
                  else messageExtend.setApply_job(status);
                  // The parsed extend and its re-serialised JSON are both set on the bean before
                  // updateMessageExtend saves it.
                  messageBean.setExtend(messageExtend);
                  String extendJson = JsonProxy.instance().toJson(messageExtend);
                  messageBean.setExtend_json(extendJson);
                  DBMsgUtil.getInstance().updateMessageExtend(messageBean);
                  return;
                }
              }
            });
  }

  @Override
  public void init(Context context) {}
}
