/*
 * Stand-in for EasyFloat's ShowPattern (com.github.princekin-f:EasyFloat, not served by any
 * registry here): where a float window shows. Only the pattern the app uses: on the activity it
 * was created for.
 */
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    CURRENT_ACTIVITY
}
