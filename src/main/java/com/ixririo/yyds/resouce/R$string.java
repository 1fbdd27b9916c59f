/*
 * Holds the app name string resource id; the private constructor stops instantiation.
 */
package com.ixririo.yyds.resouce;

public final class R$string {
    public static final int app_name = 2131689501;

    private R$string() {
    }
}
