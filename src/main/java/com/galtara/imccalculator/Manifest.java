/*
 * Holds the package's custom C2D_MESSAGE permission name as a string constant.
 */
package com.galtara.imccalculator;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE ="com.galtara.imccalculator.permission.C2D_MESSAGE";
    }
}
