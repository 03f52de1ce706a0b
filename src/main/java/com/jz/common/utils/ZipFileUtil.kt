/*
 * Opens an input stream on either a plain file or an entry inside a zip archive.
 */
package com.jz.common.utils

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.zip.ZipFile

/**
 * 读取 zip 包内文件。path 为 "zip 文件路径!/包内路径" 时读包内条目，否则按普通文件读取。
 */
object ZipFileUtil {
    @JvmStatic
    @Throws(java.io.IOException::class)
    fun getInputStream(path: String): InputStream {
        // Splits at the first "!/": "a.zip!/dir/f.txt" opens a.zip and reads entry dir/f.txt.
        val index = path.indexOf("!/")
        if (index < 0) return FileInputStream(File(path))
        ZipFile(path.substring(0, index)).use { zip ->
            val entry = zip.getEntry(path.substring(index + 2)) ?: throw FileNotFoundException(path)
            // The entry is read fully into memory, so the returned stream stays usable after the
            // zip is closed. A missing entry throws FileNotFoundException.
            return ByteArrayInputStream(zip.getInputStream(entry).use { it.readBytes() })
        }
    }
}
