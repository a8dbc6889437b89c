/*
 * Holds the app's custom permission string for receiving cloud-to-device push messages.
 */
package com.renvovik.enarnews;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.renvovik.enarnews.permission.C2D_MESSAGE";
    }
}
