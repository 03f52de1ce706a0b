/*
 * Defines only the callback interface a host screen implements to hear of finished calls and sent
 * evaluations.
 */
package com.torlanex.jlongg.work.utils;

import com.torlanex.workimpl.bean.workdetail.CallPhoneNum;

/**
 * Calling a worker or a recruiter from a card.
 */
public class FindWorkCallPhoneUtils {

    /** Told by the host screen when a call went through or an evaluation was sent. */
    public interface CallPhoneSuccessListener {
        /**
         * @param lastContactTimeMessage the "last contacted" text for the card, may be empty
         * @param callPhoneNum           the contact state of the call, null when only the text is known
         */
        void callSuccess(String lastContactTimeMessage, CallPhoneNum callPhoneNum);

        /**
         * Carries no arguments, so the listener learns only that an evaluation was sent.
         */
        void evaluateSuccess();
    }
}
