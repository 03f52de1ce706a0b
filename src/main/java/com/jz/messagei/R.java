package com.jz.messagei;

public final class R {
    private R() {
    }
}
