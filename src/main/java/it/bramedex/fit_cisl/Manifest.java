/*
 * Exposes the app's custom permission name as a string constant.
 */
package it.bramedex.fit_cisl;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="it.bramedex.fit_cisl.permission.C2D_MESSAGE";
    }
}
