/*
 * Stand-in for EasyFloat's SidePattern (not served by any registry here): the side a float window
 * sticks to once a drag ends. Only the pattern the app uses: the right edge.
 */
package com.lzf.easyfloat.enums;

public enum SidePattern {
    RESULT_RIGHT
}
