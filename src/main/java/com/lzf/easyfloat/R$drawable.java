/*
 * Holds resource identifiers for add and delete icons in normal and selected variants.
 */
package com.lzf.easyfloat;

public final class R$drawable {
  public static final int add_normal = 0x7f080056;

  public static final int add_selected = 0x7f080057;

  public static final int icon_delete_normal = 0x7f0800a5;

  public static final int icon_delete_selected = 0x7f0800a6;

  private R$drawable() {
  }
}
