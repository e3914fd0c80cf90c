/*
 * Exposes one constant naming a permission that other code can reference.
 */
package me.leolin.shortcutbadger;

public final class Manifest {
    public static final class permission {
        /**
         * The value's prefix differs from this class's own package.
         */
        public static final String C2D_MESSAGE = "com.mightykingdom.shopkinsworldvacation.permission.C2D_MESSAGE";
    }
}
