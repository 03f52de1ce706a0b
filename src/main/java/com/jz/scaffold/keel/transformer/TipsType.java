/*
 * Constants for the transformers in this package; being package-private, other packages write the
 * same values out.
 */
package com.jz.scaffold.keel.transformer;

/** Values used in the TipsPacked made by the transformers and consumers. */
final class TipsType {
    static final int WEAK = 1;
    static final int COMMON = 2;
    static final int STATUS_FAIL = -2;
    static final String NET_ERROR = "网络异常，请稍后重试";

    private TipsType() {
    }
}
