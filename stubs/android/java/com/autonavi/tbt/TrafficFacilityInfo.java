// Stand-in for the AMap navigation SDK internals (not served by any registry): a navigation listener's argument type; no caller reads its contents.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
