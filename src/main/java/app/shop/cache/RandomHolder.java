package app.shop.cache;

import java.security.SecureRandom;

public class RandomHolder {

    /**
     * A single shared instance, since SecureRandom may be used from several threads.
     */
    public static final SecureRandom RANDOM = new SecureRandom();

    /** A fresh random number, as text, for each signed request. */
    public static String getRandom() {
        return String.valueOf(RANDOM.nextInt(Integer.MAX_VALUE));
    }
}
