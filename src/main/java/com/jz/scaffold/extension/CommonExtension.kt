@file:JvmName("CommonExtension")

package com.jz.scaffold.extension

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.jz.scaffold.popup.toast.JgjCommonToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private val GSON = Gson()
private val MOBILE = Regex("^1\\d{10}$")

fun Context?.showShortToast(text: CharSequence?, mode: Int) {
    JgjCommonToast.instance().showShortToast(this, text, mode)
}

/** The same toast with the context passed first. */
@JvmName("showShortToastOf")
fun showShortToast(context: Context?, text: CharSequence?, mode: Int) = context.showShortToast(text, mode)

fun Context?.showLongToast(text: CharSequence?, mode: Int) {
    JgjCommonToast.instance().showLongToast(this, text, mode)
}

fun Context.getCompactColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

@JvmName("getCompactColorOf")
fun getCompactColor(context: Context, @ColorRes colorRes: Int): Int = context.getCompactColor(colorRes)

fun View.setBackgroundColorRes(@ColorRes colorRes: Int) {
    setBackgroundColor(ContextCompat.getColor(context, colorRes))
}

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

/** Puts [drawable] at the start of the text, keeping the other compound drawables. */
fun TextView.setLeftDrawable(drawable: Drawable?) {
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val d = compoundDrawables
    setCompoundDrawables(drawable, d[1], d[2], d[3])
}

/** Puts [drawable] above the text, keeping the other compound drawables. */
fun TextView.setTopDrawable(drawable: Drawable?) {
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val d = compoundDrawables
    setCompoundDrawables(d[0], drawable, d[2], d[3])
}

/** The string itself, or [default] when it is null or empty. */
fun String?.ifNullOrEmpty(default: String?): String? = if (isNullOrEmpty()) default else this

/** An 11-digit mainland mobile number starting with 1. */
fun String?.isMobile(): Boolean = this != null && MOBILE.matches(this)

fun <T> Iterable<T>.toArrayList(): ArrayList<T> = if (this is Collection<T>) ArrayList(this) else ArrayList<T>().also { list -> forEach { list.add(it) } }

fun Any?.toJsonString(): String = GSON.toJson(this)

@JvmName("toJsonStringOf")
fun toJsonString(any: Any?): String = GSON.toJson(any)

fun Any?.logE(tag: String = "scaffold") {
    Log.e(tag, toString())
}

/** yyyy-MM-dd of a time in milliseconds. */
fun toDashYMDTextOnMillis(millis: Long): String =
    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(millis))

/** 金额文本转 BigDecimal，null 或空白视为 0 */
fun String?.toBigDecimal(): java.math.BigDecimal = java.math.BigDecimal(if (isNullOrBlank()) "0" else this)
