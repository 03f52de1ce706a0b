/*
 * Stand-in for the ARouter activity-result extension (com.alibaba.android.arouter.result), which no registry
 * serves: starts an Intent for a result at any point of the host's life and hands the ActivityResult to the
 * callback, through a headless fragment that removes itself once the result is in.
 */
package com.alibaba.android.arouter.result;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class ARouterActivityResultApi {
    private static final String TAG = "arouter_activity_result";

    private ARouterActivityResultApi() {
    }

    public static void registerForActivityResult(FragmentActivity activity, Intent intent,
            ActivityResultCallback<ActivityResult> callback) {
        launch(activity.getSupportFragmentManager(), intent, callback);
    }

    public static void registerForActivityResult(Fragment fragment, Intent intent,
            ActivityResultCallback<ActivityResult> callback) {
        launch(fragment.getChildFragmentManager(), intent, callback);
    }

    private static void launch(FragmentManager manager, Intent intent, ActivityResultCallback<ActivityResult> callback) {
        ResultFragment fragment = new ResultFragment();
        fragment.intent = intent;
        fragment.callback = callback;
        manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
    }

    public static class ResultFragment extends Fragment {
        private static final int REQUEST = 0x5a5;
        Intent intent;
        ActivityResultCallback<ActivityResult> callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            startActivityForResult(intent, REQUEST);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST) {
                return;
            }
            if (callback != null) {
                callback.onActivityResult(new ActivityResult(resultCode, data));
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
