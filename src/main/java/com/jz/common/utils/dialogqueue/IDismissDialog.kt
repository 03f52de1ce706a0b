/*
 * Lets the dialog queue close a shown dialog without knowing its concrete type.
 */
package com.jz.common.utils.dialogqueue

/**
 * 可由弹窗队列统一关闭的弹窗
 */
interface IDismissDialog {
    fun dismissDialog()
}
