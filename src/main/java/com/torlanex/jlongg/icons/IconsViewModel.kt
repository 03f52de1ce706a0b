/*
 * Lists the app's drawables by reflection over R.drawable, groups them by name prefix, and builds
 * IconsBean items off the main thread. Results arrive through mIconsLiveData. The name lists are
 * computed directly on the caller's thread from the same lazy list.
 */
package com.torlanex.jlongg.icons

import android.app.Application
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.torlanex.jlongg.R
import java.util.concurrent.Executors

/**
 * 图标浏览：图标取自应用的 drawable 资源，按资源名第一个下划线前的前缀分类（"all" 为全部）。
 */
class IconsViewModel(application: Application) : AndroidViewModel(application) {

    val mIconsLiveData = MutableLiveData<List<IconsBean>>()

    /**
     * One thread runs every getIcons request in order, so the last request's list is the last one
     * posted.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /** 资源名 -> 资源 id */
    private val drawables: List<Pair<String, Int>> by lazy {
        // Fields whose int value cannot be read are dropped; sorting by name fixes both the order
        // of the icons and the order of the prefixes.
        R.drawable::class.java.fields.mapNotNull { f ->
            runCatching { f.name to f.getInt(null) }.getOrNull()
        }.sortedBy { it.first }
    }

    /**
     * substringBefore returns the whole name when there is no underscore: "ic_add" goes under
     * "ic", and "logo" stays "logo".
     */
    private fun folderOf(name: String): String = name.substringBefore('_')

    /**
     * "all" always comes first, followed by each prefix once, in the order of the first name that
     * carries it.
     */
    fun getIconsFilterName(): List<String> =
        listOf("all") + drawables.map { folderOf(it.first) }.distinct()

    fun getIconsBackgroundModes(): List<Pair<String, Int>> = listOf(
        "白色" to Color.WHITE,
        "黑色" to Color.BLACK,
        "灰色" to Color.LTGRAY,
        "透明" to Color.TRANSPARENT
    )

    fun getIcons(foldedName: String) {
        // The list is built on the executor and posted with postValue, because this work does not
        // run on the main thread.
        executor.execute {
            val context = getApplication<Application>()
            val icons = drawables
                .filter { foldedName == "all" || folderOf(it.first) == foldedName }
                .map { (name, resId) ->
                    val size = runCatching {
                        // For example "48x48"; a drawable with no intrinsic size reports -1, and a
                        // null result or any exception leaves the size as "".
                        ContextCompat.getDrawable(context, resId)?.let { "${it.intrinsicWidth}x${it.intrinsicHeight}" }
                    }.getOrNull() ?: ""
                    IconsBean(resId, name, size)
                }
            mIconsLiveData.postValue(icons)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // shutdownNow interrupts a running build and drops the queued ones, so no list is posted
        // after the model is cleared.
        executor.shutdownNow()
    }
}
