/*
 * Integer resource ids for the map module's drawables, one constant per image. Code refers to an
 * image through these named constants, as RouteNaviActivity does for its navigation start and end
 * markers. The class is final and has a private constructor, so it only serves as a holder of
 * constants.
 */
package com.zalvodex.mapsdk;

public final class R$drawable {
  public static final int amap_bus = 2131230831;
  public static final int amap_car = 2131230832;
  public static final int amap_end = 2131230833;
  public static final int amap_man = 2131230834;
  public static final int amap_ride = 2131230835;
  public static final int amap_start = 2131230836;
  public static final int amap_through = 2131230837;
  public static final int arrow_right_blue = 2131230839;
  public static final int bg_bottom_bar = 2131230843;
  public static final int border_bg = 2131230844;
  public static final int dir1 = 2131230939;
  public static final int dir10 = 2131230940;
  public static final int dir11 = 2131230941;
  public static final int dir12 = 2131230942;
  public static final int dir13 = 2131230943;
  public static final int dir14 = 2131230944;
  public static final int dir15 = 2131230945;
  public static final int dir16 = 2131230946;
  public static final int dir2 = 2131230947;
  public static final int dir3 = 2131230948;
  public static final int dir4 = 2131230949;
  public static final int dir5 = 2131230950;
  public static final int dir6 = 2131230951;
  public static final int dir7 = 2131230952;
  public static final int dir8 = 2131230953;
  public static final int dir9 = 2131230954;
  public static final int dir_end = 2131230955;
  public static final int dir_start = 2131230956;
  public static final int dir_station = 2131230957;
  public static final int down = 2131230959;
  public static final int end = 2131230978;
  public static final int map_alr = 2131231143;
  public static final int map_traffic_hl_white = 2131231144;
  public static final int map_traffic_white = 2131231145;
  /**
   * RouteNaviActivity draws this as the end point marker on its navigation view.
   */
  public static final int navi_end = 2131231208;
  /**
   * RouteNaviActivity draws this as the start point marker on its navigation view.
   */
  public static final int navi_start = 2131231212;
  public static final int route_bus_normal = 2131231280;
  public static final int route_drive_normal = 2131231281;
  public static final int route_walk_normal = 2131231282;
  public static final int start = 2131231398;
  public static final int title_background = 2131231402;
  
  /**
   * The private constructor keeps this holder of constants from being instantiated.
   */
  private R$drawable() {}
}
