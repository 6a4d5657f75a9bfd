/*
 * Holds one constant flag, isGoogle, fixed to false.
 */
package com.galbefen.graphic.app.googlezf;

public class GoogleUtil {
    public static final boolean isGoogle = false;

}
