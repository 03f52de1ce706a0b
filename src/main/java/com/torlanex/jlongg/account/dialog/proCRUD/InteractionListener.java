/*
 * Set on a project dialog to get true just before its request and false once the request answers
 * or fails.
 */
package com.torlanex.jlongg.account.dialog.proCRUD;

/**
 * Lets a project dialog show the host's loading state while it talks to the server.
 */
public interface InteractionListener {
    void showLoadingUI(boolean isShow);
}
