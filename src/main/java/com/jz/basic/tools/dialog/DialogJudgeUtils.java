package com.jz.basic.tools.dialog;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Reports whether a FragmentActivity shows any DialogFragment whose Dialog is currently showing.
 * It searches the support fragment manager depth-first, including nested child managers; any other
 * Activity gives false.
 */
public final class DialogJudgeUtils {
    private DialogJudgeUtils() {
    }

    /**
     * activity 上是否有正在显示的 DialogFragment
     */
    public static boolean hasDialogInActivity(Activity activity) {
        if (!(activity instanceof FragmentActivity)) return false;
        return hasDialog(((FragmentActivity) activity).getSupportFragmentManager());
    }

    private static boolean hasDialog(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (Fragment f : fragments) {
            // A DialogFragment that has no Dialog yet, or whose Dialog is hidden, does not count.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                return true;
            }
            // The search only descends into child fragment managers of added fragments, reaching
            // dialogs hosted inside nested fragments.
            if (f.isAdded() && hasDialog(f.getChildFragmentManager())) return true;
        }
        return false;
    }
}
