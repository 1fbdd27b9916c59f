/*
 * Holds view identifiers for the add and delete icon and text views, plus circle, oval and rect.
 */
package com.lzf.easyfloat;

public final class R$id {
  public static final int circle = 0x7f090093;

  public static final int iv_add = 0x7f090128;

  public static final int iv_delete = 0x7f090134;

  public static final int oval = 0x7f090230;

  public static final int rect = 0x7f090253;

  public static final int tv_add = 0x7f09030b;

  public static final int tv_delete = 0x7f090319;

  private R$id() {
  }
}
