/*
 * Holds integer resource ids for colors as public static constants; the private constructor stops
 * instantiation.
 */
package com.ixririo.yyds.resouce;

public final class R$color {
    public static final int color_black_70 = 2131099701;
    public static final int color_white_20;
    public static final int color_white_50;
    public static final int color_white_70 = 2131099704;
    public static final int color_white_80 = 2131099705;
    public static final int red = 2131100276;
    public static final int transparent;
    public static final int white = 2131100299;

    static {
        // These three are set in the static block, so unlike the inline ones they are not
        // compile-time constants.
        color_white_20 = 2131099702;
        color_white_50 = 2131099703;
        transparent = 2131100298;
    }

    private R$color() {
    }
}
