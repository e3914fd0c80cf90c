/*
 * Publishes one permission-name constant, with the same value as the other package's Manifest
 * class.
 */
package net.ixsafen.plugins.playgameservices;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.mightykingdom.shopkinsworldvacation.permission.C2D_MESSAGE";
    }
}
