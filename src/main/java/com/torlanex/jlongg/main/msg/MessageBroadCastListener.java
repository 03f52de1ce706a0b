package com.torlanex.jlongg.main.msg;

import com.torlanex.jlongg.main.bean.MessageBean;

/**
 * What a message row asks of the chat screen that shows it.
 */
public interface MessageBroadCastListener {

    /** Tap on a sender's avatar; isRight is true for the own (right-hand) avatar. */
    void clickHead(int position, boolean isRight);

    /** Accept (status 2) or refuse (status 1) a sign-up or invitation message. */
    void workerSignUpHandleMessage(MessageBean messageBean, int status, boolean isApplyFor);

    /** Like workerSignUpHandleMessage, for a sign-up that needs payment first. */
    void workerSignUpHandleMessageForPay(MessageBean messageBean, int status, boolean isApplyFor);

    /** Answer of a WeChat exchange request. */
    void refuseOrAgreeExchangeWechat(MessageBean messageBean, boolean isAgree, int position);

    /** Answer of a phone exchange request (1 agree, 2 refuse). */
    void exchangePhone(MessageBean messageBean, int type);

    /** Call the other user's phone. */
    void contactUserPhone(MessageBean messageBean);

    /** Customer-service answer rated solved (1) or not (0). */
    void clicksolved(int position, int solved);

    /** Ask for a human customer-service agent. */
    void clickConnectService(int position);

    /** Open the picture of the row. */
    void onPictureClick(int position);

    /** Accept the invitation shown in the chat. */
    void onAcceptInvitation();

    /** Answer of an "immediately contact" message. */
    void immediatelyContact(MessageBean messageBean);

    /** Put a recalled text back into the input to edit it again. */
    void reCallMessageText(MessageBean messageBean);
}
