/*
 * Translates a bookkeeping role into the analytics role value: worker 1 gives 2, and any unknown
 * role, including 0, gives 0.
 */
package com.torlanex.jlongg.main.util;

/**
 * Maps the bookkeeping role (1 worker, 2 foreman) to the role value of the analytics events
 * (2 job seeker, 1 employer, 0 none).
 */
public class RoleChangeUtils {

    public static int getChangeRole(int role) {
        switch (role) {
            case 1:
                return 2;
            case 2:
                return 1;
            default:
                return 0;
        }
    }
}
