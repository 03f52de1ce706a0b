/*
 * Reuses all of JgjCommonToast's show logic and swaps only the layout. Its own instance keeps a
 * separate last toast, so the two never cancel each other.
 */
package com.jz.scaffold.popup.toast;

import com.jz.scaffold.R;

/** Lighter variant of {@link JgjCommonToast}: a small dark bar with icon and text. */
public class JgjWeakToast extends JgjCommonToast {
    private static final JgjWeakToast INSTANCE = new JgjWeakToast();

    public static JgjWeakToast instance() {
        return INSTANCE;
    }

    @Override
    protected int layoutRes() {
        return R.layout.scaffold_toast_weak;
    }
}
