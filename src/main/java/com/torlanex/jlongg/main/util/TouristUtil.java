/*
 * Process-wide mutable flags with no synchronization. They start false on every launch and are
 * read and written directly by other code.
 */
package com.torlanex.jlongg.main.util;

/**
 * Visitor-mode flags of the session: whether the user is logged in, whether a visitor may look
 * around without logging in, and whether the current look-around came from the login screen.
 */
public class TouristUtil {
    public static boolean is_login;
    public static boolean visitor_login;
    public static boolean login_other_look;
}
