/*
 * Gson fills the three fields by reflection from the snake_case JSON keys. There are no setters,
 * and a missing key leaves the strings null and the flag false.
 */
package com.torlanex.library.base.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Verification options passed by the H5 page as JSON.
 */
public class AuthDescTextBean {
    @SerializedName("my_bank_download_url")
    private String myBankDownloadUrl;
    @SerializedName("my_bank_auth_role")
    private String myBankAuthRole;
    @SerializedName("no_jump_success")
    private boolean noJumpSuccess;

    public String getMyBankDownloadUrl() {
        return myBankDownloadUrl;
    }

    public String getMyBankAuthRole() {
        return myBankAuthRole;
    }

    public boolean isNoJumpSuccess() {
        return noJumpSuccess;
    }
}
