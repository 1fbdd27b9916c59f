/*
 * Holds the launcher icon resource id, assigned through a local variable in the static
 * initializer.
 */
package com.ixririo.yyds.resouce;

public final class R$mipmap {
    public static final int icon_launcher;

    static {
        int i = 2131558465;
        icon_launcher = i;
    }

    private R$mipmap() {
    }
}
