/*
 * Holds the id RouteNaviActivity uses to find its AMapNaviView.
 */
package com.zalvodex.mapsdk;

public final class R$id {
  public static final int navi_view = 2131296825;
  
  private R$id() {}
}
