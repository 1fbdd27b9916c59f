/*
 * Holds string identifiers: app name plus add and delete floating-window labels.
 */
package com.lzf.easyfloat;

public final class R$string {
  public static final int add_floating_window = 0x7f0f001b;

  public static final int app_name = 0x7f0f001d;

  public static final int delete_floating_window = 0x7f0f0040;

  private R$string() {
  }
}
