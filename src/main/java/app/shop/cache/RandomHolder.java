package app.shop.cache;

import java.security.SecureRandom;

public class RandomHolder {

    /**
     * A single shared instance, since SecureRandom may be used from several threads.
     */
    public static final SecureRandom RANDOM = new SecureRandom();
}
