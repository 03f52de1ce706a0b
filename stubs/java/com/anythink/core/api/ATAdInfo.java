// Stand-in for the AnyThink/TopOn ad SDK: describes a shown ad. No ad is ever served here, so none is made.
package com.anythink.core.api;

public class ATAdInfo {
    @Override
    public String toString() {
        return "ATAdInfo{}";
    }
}
