/*
 * Holds the layout RouteNaviActivity sets as its content view.
 */
package com.zalvodex.mapsdk;

public final class R$layout {
  public static final int activity_basic_navi = 2131492906;
  
  private R$layout() {}
}
