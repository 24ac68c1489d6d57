/*
 * Declares the app's cloud-to-device messaging permission name as a string constant.
 */
package com.seltatra.vistartv;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.seltatra.vistartv.permission.C2D_MESSAGE";
    }
}
