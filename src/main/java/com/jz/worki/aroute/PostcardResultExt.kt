/*
 * Lets an ARouter Postcard be opened for an activity result from a FragmentActivity or a Fragment.
 * With a null callback, each overload falls back to plain navigation. Otherwise toIntent turns the
 * route into an explicit Intent, which is passed with the callback to ARouterActivityResultApi.
 */
package com.jz.worki.aroute

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.result.ARouterActivityResultApi

/** Opens the route; with a callback the page is started for a result that is handed to it. */
fun Postcard.navigation(activity: FragmentActivity, callback: ActivityResultCallback<ActivityResult>?) {
    if (callback == null) {
        navigation(activity)
        return
    }
    ARouterActivityResultApi.registerForActivityResult(activity, toIntent(activity), callback)
}

/**
 * requireContext throws if the fragment is not attached, on either path.
 */
fun Postcard.navigation(fragment: Fragment, callback: ActivityResultCallback<ActivityResult>?) {
    if (callback == null) {
        navigation(fragment.requireContext())
        return
    }
    ARouterActivityResultApi.registerForActivityResult(fragment, toIntent(fragment.requireContext()), callback)
}

private fun Postcard.toIntent(context: Context): Intent {
    // Runs first because completion fills in destination from the route table, and the Intent
    // below reads it.
    LogisticsCenter.completion(this)
    // Flags are copied only when nonzero, so a Postcard with flags 0 leaves the Intent's own
    // flags.
    return Intent(context, destination).putExtras(extras).also { if (flags != 0) it.flags = flags }
}
