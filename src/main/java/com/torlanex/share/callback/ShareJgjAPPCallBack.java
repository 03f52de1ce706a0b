/*
 * ShareManager passes one of these constants as type; content may be null, since the bean's value
 * is passed unchecked.
 */
package com.torlanex.share.callback;

import com.torlanex.share.bean.ShareBean;

/**
 * A share menu entry handled inside the app. type: 1 private message, 2 face to face, 3 workmates'
 * group; content is the bean's WeChat friend content.
 */
public interface ShareJgjAPPCallBack {
    int TYPE_PRIVATE_MESSAGE = 1;
    int TYPE_FACE_TO_FACE = 2;
    int TYPE_GROUP = 3;

    void onShareJgjApp(int type, ShareBean.ShareContent content);
}
