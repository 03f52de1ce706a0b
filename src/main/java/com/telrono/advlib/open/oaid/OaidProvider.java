package com.telrono.advlib.open.oaid;

/**
 * A vendor-specific source of the device's OAID.
 */
public interface OaidProvider {
    /** Whether this device offers the vendor's OAID service. */
    boolean isSupported();

    /** Reads the OAID and answers through the callback. */
    void getOaid(OaidCallback callback);
}
