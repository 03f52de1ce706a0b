/*
 * Parsed reply of the face check endpoints, with getters only; passed is a boxed Boolean and is
 * null when the reply lacks it.
 */
package com.torlanex.library.signin.client.bean;

/**
 * Face check data from the server: the certify_id of a started check and, after verification,
 * whether it passed.
 */
public class FaceTokenBean {
    private String certify_id;
    private Boolean passed;

    public String getCertify_id() {
        return certify_id;
    }

    public Boolean getPassed() {
        return passed;
    }
}
