package app.base;

import a.k0.a.a.d.b_2;

public final class EmptyCallback implements b_2 {

    /**
     * One shared instance, since the class holds no state of its own.
     */
    public static final EmptyCallback INSTANCE = new EmptyCallback();
}
