package com.torlanex.jlongg.main.bean;

/**
 * RxBus event: a common phrase was added or changed, so phrase lists reload.
 */
public class CommonTermsChangeEvent {
}
