/*
 * Keeps a one-step domain history: forward(d) saves the current value and sets d, and back()
 * restores the saved one, so a second back in a row changes nothing.
 */
package com.garrario.module_base.config;

public class PrivateDomainStep {
    private static String currentDomain;
    private static String lastDomain;

    public static void back() {
        currentDomain = lastDomain;
    }

    public static void forward(String domain) {
        lastDomain = currentDomain;
        currentDomain = domain;
    }

    public static String getCurrentDomain() {
        return currentDomain;
    }
}
