/*
 * Holds resource identifiers for the default add and close layouts.
 */
package com.lzf.easyfloat;

public final class R$layout {
  public static final int default_add_layout = 0x7f0c0025;

  public static final int default_close_layout = 0x7f0c0026;

  private R$layout() {
  }
}
