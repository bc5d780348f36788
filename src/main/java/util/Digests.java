/*
 * Looks up a MessageDigest by algorithm name, swallowing NoSuchAlgorithmException so callers get
 * null instead of an exception.
 */
package util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Digests {

    // Makes up to two attempts before giving up with null.
    public static MessageDigest getDigest(String name) {
        MessageDigest digest = null;
        for (int i = 0; i < 2; ++i) {
            try {
                digest = MessageDigest.getInstance(name);
            } catch (NoSuchAlgorithmException ignored) {
            }

            // getInstance either returns an instance or throws, so a non-null digest means the
            // lookup succeeded.
            if (digest != null)
                return digest;
        }
        return null;
    }
}
