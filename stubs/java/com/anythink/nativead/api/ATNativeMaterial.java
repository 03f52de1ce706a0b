// Stand-in for the AnyThink/TopOn ad SDK: the material (texts, images) of a self-rendered native ad.
// No ad is ever served here, so no material exists.
package com.anythink.nativead.api;

public interface ATNativeMaterial {
}
