/*
 * Contract for supplying that text, which may be null.
 */
package com.jz.scaffold.bean.vo

/** Item shown as one line of text. */
interface ISingleText {
    fun singleText(): CharSequence?
}
