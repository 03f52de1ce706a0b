package com.jz.meerkat.network;

/**
 * Where Meerkat sends its events.
 */
public interface IMeerkatHttpConfig {
    String scheme();

    String host();

    boolean isDebug();
}
