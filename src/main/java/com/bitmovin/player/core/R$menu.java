/*
 * Holds one public static, non-final int for the name expanded_controller.
 */
package com.bitmovin.player.core;

public final class R$menu {
  public static int expanded_controller = 2131689474;
}
