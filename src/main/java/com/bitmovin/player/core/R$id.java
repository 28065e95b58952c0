/*
 * Holds one public static int that is not final, so any code may reassign it.
 */
package com.bitmovin.player.core;

public final class R$id {
  public static int media_route_menu_item = 2131362694;
}
