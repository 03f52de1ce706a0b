/*
 * Callback a confirm dialog calls with the position it was opened for.
 */
package com.torlanex.jlongg.main.listener;

/**
 * 确认框的确认回调；position 为打开确认框时传入的值（如列表位置）。
 */
public interface DiaLogTitleListener {
    void clickAccess(int position);
}
