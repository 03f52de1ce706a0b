package com.jz.common.keel.model.dto

/**
 * 上传文件结果
 */
data class UploadFilesNewResultBean(var files: List<FileInfo?>? = null) {
    data class FileInfo(var path: String? = null, var url: String? = null)

    companion object {
        /** 各文件的路径(空的跳过) */
        @JvmStatic
        fun getFilePathList(files: List<FileInfo?>?): List<String> =
            files.orEmpty().mapNotNull { it?.path?.takeIf { p -> p.isNotEmpty() } }
    }
}
