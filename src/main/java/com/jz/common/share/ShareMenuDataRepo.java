/*
 * Builds the share-panel entries from three flags and the share payload. Each flag adds its own
 * group of entries, and list order is display order: forward (1) first, then types 4, 6, 3 and 5
 * in that order, then face-to-face (7).
 */
package com.jz.common.share;

import com.jz.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享面板的菜单项
 */
public class ShareMenuDataRepo {

    /**
     * @param shareToQQAndWeChat 分享到微信、朋友圈、QQ、QQ 空间
     * @param shareToApp         转发给 App 内的工友
     * @param hideFaceToFace     不显示面对面
     */
    public List<ShareMenuConfigBean> initShareMenuConfigData(boolean shareToQQAndWeChat, boolean shareToApp, boolean hideFaceToFace, ShareBean shareBean) {
        List<ShareMenuConfigBean> list = new ArrayList<>();
        if (shareToApp) {
            list.add(new ShareMenuConfigBean(1, "转发", R.drawable.common_icon_share_forward));
        }
        if (shareToQQAndWeChat) {
            list.add(new ShareMenuConfigBean(4, "微信", R.drawable.common_icon_share_wechat));
            list.add(new ShareMenuConfigBean(6, "朋友圈", R.drawable.common_icon_share_moments));
            list.add(new ShareMenuConfigBean(3, "QQ", R.drawable.common_icon_share_qq));
            list.add(new ShareMenuConfigBean(5, "QQ空间", R.drawable.common_icon_share_qzone));
        }
        // Face-to-face also needs a non-null shareBean, even when it is not hidden. With all flags
        // false and shareBean null, the result is an empty list, not null.
        if (!hideFaceToFace && shareBean != null) {
            list.add(new ShareMenuConfigBean(7, "面对面", R.drawable.common_icon_share_face_to_face));
        }
        return list;
    }
}
