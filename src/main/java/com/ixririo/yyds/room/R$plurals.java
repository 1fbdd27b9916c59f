/*
 * Holds the ID of one plurals resource, and the class cannot be instantiated.
 */
package com.ixririo.yyds.room;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131623936;

    private R$plurals() {}
}
