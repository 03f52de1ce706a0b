/*
 * Outcome of ShareManager.share; a cancel and an error both arrive as shareFail.
 */
package com.torlanex.share.callback;

/**
 * Result of a share.
 */
public interface ShareCallBack {
    void shareSuccess();

    void shareFail();
}
