/*
 * Reads the home-entry name that a launcher shortcut stores in its Intent.
 */
package util

import android.content.Intent

/**
 * 桌面快捷方式：快捷方式的 Intent 带着要打开的首页入口名(如 "to_find_work"、"to_record_account")
 */
object ShortCutManager {
    const val EXTRA_SHORT_CUT_INDEX_NAME = "shortcut_index_name"

    @JvmStatic
    fun getExtraShortCutIndexName(intent: Intent?): String? = intent?.getStringExtra(EXTRA_SHORT_CUT_INDEX_NAME)
}
