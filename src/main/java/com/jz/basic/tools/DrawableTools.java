/*
 * Loads a drawable through AppCompat so vector resources work, and turns any runtime failure, such
 * as an unknown id, into null.
 */
package com.jz.basic.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class DrawableTools {
    private DrawableTools() {
    }

    /**
     * 读取 vector(或普通) drawable，resId 无效时返回 null
     */
    public static Drawable getVectorDrawable(Context context, int resId) {
        try {
            return AppCompatResources.getDrawable(context, resId);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
