/*
 * Three global Boolean flags, each null until some code assigns it.
 */
package util;

public final class Flags {

    public static Boolean isSupported;

    public static Boolean isEnabled;

    public static Boolean isDebug;

}
