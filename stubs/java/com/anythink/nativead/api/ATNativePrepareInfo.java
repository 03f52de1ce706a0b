// Stand-in for the AnyThink/TopOn ad SDK: views of a self-rendered native ad handed to NativeAd.prepare.
package com.anythink.nativead.api;

public class ATNativePrepareInfo {
}
