// Stand-in for the UBiX ad SDK: extra render options passed when a native ad view is registered.
package com.ubixnow.core.bean;

public class UMNNativeExtraInfo {
}
