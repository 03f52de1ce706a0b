package com.torlanex.library.base.rxbusevent;

/**
 * RxBus event asking the main screen to start the login flow.
 */
public class RxBusLogin {
}
