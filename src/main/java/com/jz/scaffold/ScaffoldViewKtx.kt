@file:JvmName("ScaffoldViewKtx")

package com.jz.scaffold

import android.view.View
import androidx.fragment.app.FragmentActivity

/** The activity hosting the view, if it is a FragmentActivity. */
val View.activity: FragmentActivity? get() = getActivity() as? FragmentActivity
