/*
 * Receives travel-navigation engine callbacks and re-posts each one as a numbered message to a
 * private worker thread, where the static handle methods turn engine data into NaviPath, NaviInfo
 * and AMapNaviLocation objects and forward them to the controller's main handler. A route result
 * rebuilds the paths map, keyed by id = engine index + 12, and selectPath picks currentPath from
 * that map. Route network requests run on a shared executor, and their results come back through
 * the worker queue as message 1 to reach the controller. The worker thread writes the shared
 * state: paths, currentPath, naviInfo, lastNaviEvent and naviLocation. destroy must come last,
 * because sendMessage drops every event once the handler is gone.
 */
package app.navi.observer;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviGuide;
import com.amap.api.navi.model.AMapNaviLink;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPath;
import com.autonavi.ae.guide.model.CalcRouteInfo;
import com.autonavi.ae.guide.model.NaviInfoEvent;
import com.autonavi.ae.guide.model.SoundInfo;
import com.autonavi.ae.pos.LocInfo;
import com.autonavi.ae.pos.LocMapPoint;
import com.autonavi.ae.pos.LocMatchInfo;
import com.autonavi.ae.route.model.NaviGuideItem;
import com.autonavi.ae.route.model.POIInfo;
import com.autonavi.ae.route.route.TravelRoute;
import com.autonavi.ae.route.route.TravelRouteLink;
import com.autonavi.ae.route.route.TravelRouteSegment;
import com.autonavi.amap.navicore.AMapNaviCoreTravelObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class NaviCoreObserverImpl implements AMapNaviCoreTravelObserver {
    /**
     * Rebuilt by initNaviPaths on each non-empty route result, keyed by index + 12, so three
     * routes give keys 12, 13 and 14.
     */
    public Map<Integer, NaviPath> paths = new HashMap<>();
    /**
     * Set by selectPath from the paths map; null until a path is selected, after destroy, or when
     * the looked-up key is absent.
     */
    public NaviPath currentPath;
    /**
     * Path ids in engine index order; a route result with no paths leaves the previous array (or
     * null) in place.
     */
    public int[] pathIds;

    public NaviController naviController;
    public HandlerThread workerThread;
    /**
     * Handler bound to workerThread's looper; destroy sets it to null, after which sendMessage
     * silently drops events.
     */
    public NaviCoreObserverImpl.NaviEventHandler eventHandler;
    public HandlerProvider mainHandler;
    public Context context;
    /**
     * Non-null only after handleNaviInfo has filled naviInfo since the last reset; resendStatus
     * uses it to decide whether naviInfo is worth replaying.
     */
    public NaviInfoEvent lastNaviEvent;
    /**
     * One instance mutated in place on every update, so the same object is sent to the main
     * handler each time.
     */
    public NaviInfo naviInfo;
    public InnerNaviInfo innerNaviInfo;
    public AMapNaviLocation naviLocation;

    /**
     * The worker thread starts here and stays alive until destroy quits it;
     * HandlerThread.getLooper blocks until the thread's looper exists, so eventHandler is always
     * bound to a running loop.
     */
    public NaviCoreObserverImpl(NaviController naviController) {
        super();
        this.naviController = naviController;
        this.context = naviController.getContext();
        this.mainHandler = naviController.getHandler();
        this.naviInfo = new NaviInfo();
        this.innerNaviInfo = new InnerNaviInfo();
        this.workerThread = new HandlerThread("AMapNaviCoreObserverImpl Thread");
        this.workerThread.start();
        this.eventHandler = new NaviCoreObserverImpl.NaviEventHandler(this.workerThread.getLooper());
    }

    /**
     * Synchronized with sendMessage and destroy. A count of zero or less returns before clearing,
     * so the old paths stay. A failure while building one route is reported, and that route's
     * partly filled NaviPath is still stored under its id. At the end, seletedPathId is passed to
     * selectPath as an index, not an id.
     */
    public final synchronized void initNaviPaths(int routeType, int seletedPathId) {
        try {
            if (this.naviController == null) {
                return;
            }

            int pathCount = this.naviController.getTravelPathCount(routeType);
            if (pathCount <= 0) {
                return;
            }

            // Clearing happens only after the count check, so an empty result never wipes the
            // current paths.
            paths.clear();
            this.pathIds = new int[pathCount];

            for (int i = 0; i < pathCount; ++i) {
                NaviPath path = new NaviPath();
                try {
                    TravelRoute travelRoute = this.naviController.getTravelRoute(routeType, i);
                    if (travelRoute != null) {
                        POIInfo startInfo = travelRoute.getStartInfo();
                        path.setStartPoint(new NaviLatLng(startInfo.latitude, startInfo.longitude));
                        POIInfo endInfo = travelRoute.getEndInfo();
                        path.setEndPoint(new NaviLatLng(endInfo.latitude, endInfo.longitude));
                        path.setPathId(travelRoute.getPathID());
                        path.setAllLength(travelRoute.getLength());
                        path.setAllTime(travelRoute.getTravelTime());
                        path.setStepsCount(travelRoute.getSegmentCount());
                        path.setRouteType(routeType);
                        path.setLabels(travelRoute.getPathText());
                        path.setTrafficIncident(travelRoute.getRouteIncident());

                        // The bounds start at the opposite extremes so the first link point sets
                        // all four; a route with no link points keeps these extreme values.
                        double minLatAll = Double.MAX_VALUE;
                        double minLonAll = Double.MAX_VALUE;
                        double maxLatAll = -Double.MAX_VALUE;
                        double maxLonAll = -Double.MAX_VALUE;
                        List<AMapNaviStep> stepList = new ArrayList<>();
                        List<NaviLatLng> tmpPoints = new ArrayList<>();
                        // Counts points across all segments, so each step's start and end index
                        // point into allPoints. Example: a first segment of 3 points gets 0..2 and
                        // a second of 2 points gets 3..4.
                        int lastIndex = 0;
                        List<NaviLatLng> allPoints = new ArrayList<>();
                        List<NaviLatLng> lightPoints = new ArrayList<>();

                        for (int j = 0; j < travelRoute.getSegmentCount(); ++j) {
                            TravelRouteSegment segment = travelRoute.getSegment(j);
                            AMapNaviStep step = new AMapNaviStep();
                            step.setTime(segment.getTravelTime());
                            step.setIconType(segment.getManeuverIconID());
                            step.setLength(segment.getLength());
                            step.setStartIndex(lastIndex);
                            // points are stored as lon/lat pairs
                            double[] points = segment.getPoints();
                            tmpPoints = new ArrayList<>();
                            if (points != null) {
                                int k = 0;

                                while (true) {
                                    // The loop stops when fewer than two values remain, so a
                                    // trailing odd value is dropped. Example: 5 values give points
                                    // from k=0 and k=2, then k=4 stops it.
                                    if (k >= points.length - 1) {
                                        break;
                                    }

                                    tmpPoints.add(new NaviLatLng(points[k + 1], points[k]));
                                    ++lastIndex;
                                    k += 2;
                                }
                            }

                            // A segment with no points ends up with endIndex one less than its
                            // startIndex.
                            step.setEndIndex(lastIndex - 1);
                            step.setCoords(tmpPoints);
                            allPoints.addAll(tmpPoints);
                            List<AMapNaviLink> linkList = new ArrayList<>();

                            for (int k = 0; k < segment.getLinkCount(); ++k) {
                                TravelRouteLink link = segment.getLink(k);
                                AMapNaviLink naviLink = new AMapNaviLink();
                                naviLink.setTime(link.getTravelTime());
                                naviLink.setRoadClass(link.getRoadClass());
                                naviLink.setRoadName(link.getRoadName());
                                naviLink.setOwnership(link.getOwnership());
                                naviLink.setRoadType(link.getRoadType());
                                naviLink.setTrafficLights(link.hasTrafficLight());
                                naviLink.setLength(link.getLength());
                                double[] linkPoints = link.getPoints();
                                // The light's position is the link's last lon/lat pair, read as
                                // latitude = last value and longitude = the one before it.
                                if (link.hasTrafficLight() && linkPoints.length > 1) {
                                    lightPoints.add(new NaviLatLng(linkPoints[linkPoints.length - 1], linkPoints[linkPoints.length - 2]));
                                }

                                List<NaviLatLng> linkCoords = new ArrayList<>();

                                // The path bounds come from link points only, not from the segment
                                // points gathered above.
                                for (int m = 0; m < linkPoints.length - 1; m += 2) {
                                    linkCoords.add(new NaviLatLng(linkPoints[m + 1], linkPoints[m]));
                                    if (maxLatAll < linkPoints[m + 1]) {
                                        maxLatAll = linkPoints[m + 1];
                                    }

                                    if (maxLonAll < linkPoints[m]) {
                                        maxLonAll = linkPoints[m];
                                    }

                                    if (minLatAll > linkPoints[m + 1]) {
                                        minLatAll = linkPoints[m + 1];
                                    }

                                    if (minLonAll > linkPoints[m]) {
                                        minLonAll = linkPoints[m];
                                    }
                                }

                                naviLink.setCoords(linkCoords);
                                linkList.add(naviLink);
                            }

                            step.setLinks(linkList);
                            step.setTrafficLightCount(step.getTrafficLightNumber());
                            stepList.add(step);
                        }

                        path.setLightList(lightPoints);
                        path.setListStep(stepList);
                        path.setList(allPoints);
                        path.setMaxCoordForPath(new NaviLatLng(maxLatAll, maxLonAll));
                        path.setMinCoordForPath(new NaviLatLng(minLatAll, minLonAll));
                        path.setCenter(ErrorLogger.calcCenter(minLatAll, minLonAll, maxLatAll, maxLonAll));
                        // The min corner is passed first and the max corner second to
                        // LatLngBounds, whose constructor takes the southwest corner and then the
                        // northeast one.
                        LatLng northeast = new LatLng(minLatAll, minLonAll);
                        LatLng southwest = new LatLng(maxLatAll, maxLonAll);
                        path.setBounds(new LatLngBounds(northeast, southwest));
                        List<AMapNaviGuide> naviGuides = new ArrayList<>();
                        // The arguments are index then routeType, the reverse of the order
                        // getTravelRoute takes.
                        List<NaviGuideItem> guideList = this.naviController.getTravelNaviGuideList(i, routeType);

                        for (NaviGuideItem guide : guideList) {
                            AMapNaviGuide naviGuide = new AMapNaviGuide(guide);
                            naviGuides.add(naviGuide);
                        }

                        path.setGuideList(naviGuides);
                        path.setGuideGroups(travelRoute.getGuideGroups());
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    ErrorReporter.report(e, "rObserver", "initNaviPath1");
                }

                // path ids start at 12
                this.pathIds[i] = i + 12;
                // The entry is stored even if travelRoute was null or building threw, so every
                // engine index has an id and a map entry.
                paths.put(this.pathIds[i], path);
            }

            this.selectPath(seletedPathId);
        } catch (Throwable t) {
            ErrorReporter.report(t, "MyRouteObserver", "initNaviPath");
            t.printStackTrace();
        }
    }

    /**
     * Takes an engine index and adds 12. If routeId is not below the map size, currentPath is left
     * unchanged. Example: size 3, routeId 1 selects key 13. A negative index passes the check,
     * finds no key and sets currentPath to null.
     */
    public final void selectPath(int routeId) {
        if (paths != null && paths.size() > routeId) {
            this.currentPath = paths.get(routeId + 12);
        }
    }

    @Override
    public final boolean isPlaying() {
        // Reads a static flag rather than instance state.
        return ErrorLogger.playing;
    }

    @Override
    public final void onNaviStop(int stopType) {
        // This and the other engine callbacks below only queue work for the worker thread, so the
        // engine's calling thread returns at once.
        this.sendMessage(7, Integer.valueOf(stopType));
    }

    @Override
    public final void onNewRouteError(CalcRouteInfo info) {
        this.sendMessage(4, info);
    }

    @Override
    public final void onPlayTTS(SoundInfo info) {
        this.sendMessage(5, info);
    }

    @Override
    public final void onReroute(int rerouteType) {
    }

    @Override
    public final void onRequestSend(boolean send, int requestType, int routeIndex, byte[] requestData, String prefix, String suffix, String origin, String destination) {
        if (send) {
            ExecutorHolder.getExecutor().execute(new NaviCoreObserverImpl.RouteTask(requestType, routeIndex, requestData, origin, destination, prefix + suffix));
        }

    }

    @Override
    public final void onUpdateCurrentRoute(int routeId, boolean isSelected) {
        this.sendMessage(9, new NaviCoreObserverImpl.CurrentRouteEvent(routeId, isSelected));
    }

    @Override
    public final void onUpdateGPSSignalStrength(int strength) {
        this.sendMessage(10, strength);
    }

    @Override
    public final void onUpdateRouteData(int routeType, int calcType, int selectedPathId) {
        // The event's fields hold routeType, calcType and selectedPathId in that order, and the
        // handler unpacks them in the same order.
        this.sendMessage(8, new NaviCoreObserverImpl.RouteDataEvent(routeType, calcType, selectedPathId));
    }

    @Override
    public final void onUpdateTravelNaviInfo(NaviInfoEvent event) {
        this.sendMessage(6, event);
    }

    @Override
    public final void onLocInfoUpdate(LocInfo info) {
        this.sendMessage(3, info);
    }

    public final Map<Integer, NaviPath> getPaths() {
        return this.paths;
    }

    public final int[] getPathIds() {
        return this.pathIds;
    }

    public final NaviInfo getNaviInfo() {
        return this.naviInfo;
    }

    public final AMapNaviLocation getNaviLocation() {
        return this.naviLocation;
    }

    /**
     * Shares the instance lock with destroy, so no message is posted while the handler is being
     * cleared; once it is null, events are dropped.
     */
    public final synchronized void sendMessage(int what, Object obj) {
        if (this.eventHandler != null) {
            this.eventHandler.obtainMessage(what, obj).sendToTarget();
        }

    }

    /**
     * Clears the paths, drops pending worker messages so no queued event runs afterwards, then
     * stops the thread. On API 18+ quitSafely lets messages already due finish; quit discards
     * them.
     */
    public final synchronized void destroy() {
        try {
            this.paths.clear();
            this.currentPath = null;
            if (this.eventHandler != null) {
                this.eventHandler.removeCallbacksAndMessages(null);
                this.eventHandler = null;
            }

            if (this.workerThread != null) {
                if (Build.VERSION.SDK_INT >= 18) {
                    this.workerThread.quitSafely();
                } else {
                    this.workerThread.quit();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public final NaviPath getCurrentPath() {
        return this.currentPath;
    }

    /**
     * Replays the last location and, if an info event was seen, the current naviInfo and
     * innerNaviInfo to the main handler; it does not query the engine.
     */
    public final void resendStatus() {
        if (this.mainHandler == null) {
            return;
        } else {
            if (this.naviLocation != null) {
                this.mainHandler.obtainMessage(22, this.naviLocation).sendToTarget();
            }

            if (this.lastNaviEvent != null) {
                this.mainHandler.obtainMessage(1, this.naviInfo).sendToTarget();
                this.mainHandler.obtainMessage(27, this.innerNaviInfo).sendToTarget();
            }

        }
    }

    /**
     * Fresh instances replace the old ones, so objects already handed to the main handler keep
     * their last values.
     */
    public final void reset() {
        this.naviLocation = null;
        this.lastNaviEvent = null;
        this.naviInfo = new NaviInfo();
        this.innerNaviInfo = new InnerNaviInfo();
    }

    public final List<AMapNaviGuide> getGuideList() {
        try {
            // Returns null when no path is selected.
            return this.currentPath != null ? this.currentPath.getGuideList() : null;
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(e, "AMapNaviCoreTravelObserver", "getNaviGuideList");
            return null;
        }
    }

    /**
     * Static accessors used by the inner classes to reach the observer's fields.
     */
    public static Context getContext(NaviCoreObserverImpl observer) {
        return observer.context;
    }

    public static NaviController getController(NaviCoreObserverImpl observer) {
        return observer.naviController;
    }

    /**
     * The controller's selected route index is reset before the stop is announced, and the stop
     * type is sent shifted up by one, so engine type 0 is sent as 1.
     */
    public static void handleNaviStop(NaviCoreObserverImpl observer, int stopType) {
        try {
            if (observer.naviController != null) {
                observer.naviController.resetSelectedRouteIndex();
            }

            if (observer.mainHandler != null) {
                observer.mainHandler.obtainMessage(9, stopType + 1).sendToTarget();
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "gObserver", "onNaviStop");
            e.printStackTrace();
        }

    }

    public static void handleNaviInfo(NaviCoreObserverImpl observer, NaviInfoEvent event) {
        // A null event is ignored, and lastNaviEvent keeps its previous value.
        if (event != null) {
            try {
                observer.lastNaviEvent = event;
                observer.naviInfo.pathID = event.pathID;
                // The engine's type is shifted up by one, so type 0 becomes navi type 1.
                observer.naviInfo.setNaviType(event.type + 1);
                observer.naviInfo.setCurrentRoadName(event.curRoadName);
                observer.naviInfo.setNextRoadName(event.nextRoadName);
                observer.naviInfo.setPathRetainDistance(event.routeRemainDist);
                observer.naviInfo.setPathRetainTime(event.routeRemainTime);
                observer.naviInfo.setCurStepRetainDistance(event.segmentRemainDist);
                observer.naviInfo.setCurStepRetainTime(event.segmentRemainTime);
                observer.naviInfo.setCurStep(event.curSegIdx);
                observer.naviInfo.setCurLink(event.curLinkIdx);
                observer.naviInfo.setCurPoint(event.curPointIdx);
                observer.naviInfo.m_Split = event.split;
                observer.naviInfo.setIconType(event.maneuverID);
                // innerNaviInfo is refreshed from naviInfo after every field is set, so both
                // messages carry the same update.
                observer.innerNaviInfo.setInnerNaviInfo(observer.naviInfo);
                if (observer.mainHandler != null) {
                    observer.mainHandler.obtainMessage(1, observer.naviInfo).sendToTarget();
                    observer.mainHandler.obtainMessage(27, observer.innerNaviInfo).sendToTarget();
                }
            } catch (Throwable e) {
                ErrorReporter.report(e, "MyGuideObserver", "onUpdateNaviInfo");
                e.printStackTrace();
            }

        }
    }

    public static void handlePlayTts(NaviCoreObserverImpl observer, SoundInfo info) {
        try {
            // Engine sound type -200 maps to 4 and every other type to 1; the text travels as the
            // message object with the type in arg1.
            int soundType = 1;
            if (info.type == -200) {
                soundType = 4;
            }

            if (observer.mainHandler != null) {
                observer.mainHandler.obtainMessage(17, soundType, 0, info.text).sendToTarget();
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "gObserver", "onPlayTTS");
            e.printStackTrace();
        }

    }

    public static void handleRouteError(NaviCoreObserverImpl observer, CalcRouteInfo info) {
        try {
            // State 10000 sets the default fail type to 2 and replaces the state with the mapped
            // REST info code; 13 becomes 19, 19 becomes 20, and others pass through. Example:
            // state 13 becomes 19, which gives fail type 1. A non-numeric info code makes parseInt
            // throw, and the catch skips all messages.
            int defaultFailType = 3;
            int state = info.state;
            if (state == 10000) {
                defaultFailType = 2;
                state = ErrorCodeMapper.mapErrorCode(Integer.parseInt(info.errorInfo.infoCode));
            } else if (state == 13) {
                state = 19;
            } else if (state == 19) {
                state = 20;
            }

            AMapCalcRouteResult result = new AMapCalcRouteResult();
            result.setCalcRouteType(ErrorLogger.toCalcRouteType(info.type));
            result.setErrorCode(state);
            result.setErrorDescription(info.stateText);
            // The detail text reads errorInfo unconditionally, so a null errorInfo throws here,
            // before any message is posted.
            result.setErrorDetail("原始算路类型为：" + info.type + "原始引擎错误码为：" + info.errorCode + "开平错误码为：" + info.state + "rest服务错误码" + info.errorInfo.infoCode);
            ErrorCodeMapper.record(info.errorInfo, state);
            if (observer.mainHandler != null) {
                observer.mainHandler.obtainMessage(41, result).sendToTarget();
                observer.mainHandler.obtainMessage(29, state).sendToTarget();
            }

            int failType = defaultFailType;
            // The mapped state decides the fail type: 19 or 2 gives 1, otherwise the default
            // stays. Example: raw state 19 becomes 20 and keeps fail type 3.
            if (19 == state || 2 == state) {
                failType = 1;
            }

            JSONObject params = new JSONObject();
            params.put("amap_navi_calculation", "0");
            params.put("amap_navi_calculation_fail_type", String.valueOf(failType));
            params.put("amap_navi_calculation_fail_code", String.valueOf(state));
            // Engine mode 2 is logged as navi type "1", every other mode as "2".
            params.put("amap_navi_type", info.mode == 2 ? "1" : "2");
            NaviStatLog statLog = new NaviStatLog(observer.context, "navi", "7.5.0", "O006");
            statLog.setParams(params.toString());
            NaviStatReporter.report(statLog, observer.context);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void handleCurrentRoute(NaviCoreObserverImpl observer, int routeId, boolean isSelected) {
        try {
            observer.selectPath(routeId);
            if (observer.mainHandler != null) {
                observer.mainHandler.obtainMessage(43, routeId).sendToTarget();
                if (isSelected) {
                    observer.mainHandler.obtainMessage(61).sendToTarget();
                }
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "MyRouteObserver", "onSelectRouteId");
            e.printStackTrace();
        }

    }

    public static void handleRouteData(NaviCoreObserverImpl observer, int routeType, int calcType, int selectedPathId) {
        try {
            // Paths are rebuilt before pathIds is read, so the messages carry the new ids; when
            // the engine reports no paths, the old array or null is sent.
            observer.initNaviPaths(routeType, selectedPathId);
            AMapCalcRouteResult result = new AMapCalcRouteResult();
            result.setCalcRouteType(ErrorLogger.toCalcRouteType(calcType));
            result.setRouteid(observer.pathIds);
            if (observer.mainHandler != null) {
                observer.mainHandler.obtainMessage(28, observer.pathIds).sendToTarget();
                observer.mainHandler.obtainMessage(40, result).sendToTarget();
            }

            NaviStatLog statLog = new NaviStatLog(observer.context, "navi", "7.5.0", "O006");
            JSONObject params = new JSONObject();
            params.put("amap_navi_calculation", "1");
            // Route type 3 is logged as navi type "1", every other type as "2".
            params.put("amap_navi_type", routeType == 3 ? "1" : "2");
            statLog.setParams(params.toString());
            NaviStatReporter.report(statLog, observer.context);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void handleLocInfo(NaviCoreObserverImpl observer, LocInfo info) {
        try {
            // Only the first match entry is used; an empty array throws, the catch reports it, and
            // naviLocation keeps its previous value.
            LocMatchInfo matchInfo = info.MatchInfos[0];
            LocMapPoint stPos = matchInfo.stPos;
            // engine coordinates are in 1/3600000 degree
            double latitude = stPos.lat / 3.6E06;
            // Example: a raw latitude of 144000000 becomes 40.0 degrees.
            double longitude = stPos.lon / 3.6E06;
            AMapNaviLocation location = new AMapNaviLocation();
            location.setAccuracy(info.posAcc);
            location.setAltitude(NaviLocationCache.getAltitude());
            location.setBearing(matchInfo.course);
            location.setSpeed(info.speed);
            location.setCurStepIndex(matchInfo.segmCur);
            location.setCurLinkIndex(matchInfo.linkCur);
            location.setCurPointIndex(matchInfo.posCur);
            location.setType(2 == observer.naviController.getNaviType() ? 1 : 2);
            int isOnGuideRoad = matchInfo.isOnGuideRoad;
            // Status 1 only for on-road values 1 or 2, else 0; location type 1 only for 128.
            location.setMatchStatus(isOnGuideRoad != 1 && isOnGuideRoad != 2 ? 0 : 1);
            location.setCoord(new NaviLatLng(latitude, longitude));
            location.setTime(System.currentTimeMillis());
            location.setLocationType(matchInfo.isOnGuideRoad == 128 ? 1 : 0);
            // The speed is truncated, not rounded, when stored in naviInfo.
            observer.naviInfo.setCurrentSpeed((int) info.speed);
            // The location is stored and cached even when the navi type is 0; only posting it to
            // the main handler is skipped in that case.
            observer.naviLocation = location;
            NaviLocationCache.setLastLocation(location);
            if (observer.naviController.getNaviType() != 0) {
                if (observer.mainHandler != null) {
                    observer.mainHandler.obtainMessage(22, location).sendToTarget();
                }
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "gObserver", "updateNaviInfo");
            e.printStackTrace();
        }
    }

    public static void handleGpsSignalStrength(NaviCoreObserverImpl observer, int strength) {
        // Strength 1 activates the controller and any other value deactivates it; only strength 2
        // is flagged weak. Example: strength 3 gives inactive but not weak.
        NaviController controller = observer.naviController;
        boolean signalWeak = false;
        if (controller != null) {
            controller.setActive(strength == 1);
        }

        if (observer.mainHandler != null) {
            HandlerProvider handler = observer.mainHandler;
            // The byte value widens to int for obtainMessage.
            byte what = 36;
            if (strength == 2) {
                signalWeak = true;
            }

            handler.obtainMessage(what, signalWeak).sendToTarget();
        }

    }

    public static void postRouteResult(NaviCoreObserverImpl observer, Object result) {
        // Routes a finished network request back through the worker queue as message 1, so the
        // controller callback runs on the worker thread instead of the executor thread.
        observer.sendMessage(1, result);
    }

    /**
     * Runs one route request off the worker thread; the inner class reaches the enclosing observer
     * through the static accessors.
     */
    public final class RouteTask implements Runnable {
        public String origin;
        public String destination;
        public String routeParams;
        public byte[] requestData;
        public int routeIndex;

        public RouteTask(int requestType, int routeIndex, byte[] requestData, String origin, String destination, String routeParams) {
            this.routeIndex = routeIndex;
            this.requestData = requestData;
            this.origin = origin;
            this.destination = destination;
            this.routeParams = routeParams;
        }

        @Override
        public final void run() {
            try {
                // A null response leaves data null, and getResponseMessage is still called with
                // it.
                RouteResponse response = RouteRequester.requestRoute(NaviCoreObserverImpl.getContext(NaviCoreObserverImpl.this), this.routeParams, this.requestData, this.origin, this.destination);
                byte[] data = null;
                if (response != null) {
                    data = response.data;
                }

                String message = RouteRequester.getResponseMessage(response);
                // Success and failure both post a result, so the controller always gets a callback
                // for this route index; a throw posts null data and a null message.
                NaviCoreObserverImpl.postRouteResult(NaviCoreObserverImpl.this, new RouteTaskResult(this.routeIndex, data, message, null));
            } catch (Throwable e) {
                e.printStackTrace();
                ErrorReporter.report(e, "rObserver", "RouteTask run");
                NaviCoreObserverImpl.postRouteResult(NaviCoreObserverImpl.this, new RouteTaskResult(this.routeIndex, null, null, null));
            }

        }
    }

    public final class CurrentRouteEvent {
        public int routeId;
        public boolean isSelected;

        public CurrentRouteEvent(int routeId, boolean isSelected) {
            this.routeId = routeId;
            this.isSelected = isSelected;
        }
    }

    public final class RouteDataEvent {
        public int routeId;
        public int dataType;
        public int dataCount;

        public RouteDataEvent(int routeId, int dataType, int dataCount) {
            this.routeId = routeId;
            this.dataType = dataType;
            this.dataCount = dataCount;
        }
    }

    /**
     * Runs on workerThread and calls the static handler that matches each message's what code;
     * codes it does not list are ignored.
     */
    public final class NaviEventHandler extends Handler {
        public NaviEventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message message) {
            try {
                switch (message.what) {
                    case 1:
                    case 2:
                        try {
                            RouteTaskResult result = (RouteTaskResult) message.obj;
                            // Non-null data is forwarded with status 100 and null data with 6; a
                            // bad payload is caught here, so other messages keep running.
                            NaviCoreObserverImpl.getController(NaviCoreObserverImpl.this).forwardTravelNetworkCallback(result.routeIndex, result.data != null ? 100 : 6, result.data, result.message);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        break;
                    case 3:
                        NaviCoreObserverImpl.handleLocInfo(NaviCoreObserverImpl.this, (LocInfo) message.obj);
                        break;
                    case 4:
                        NaviCoreObserverImpl.handleRouteError(NaviCoreObserverImpl.this, (CalcRouteInfo) message.obj);
                        break;
                    case 5:
                        NaviCoreObserverImpl.handlePlayTts(NaviCoreObserverImpl.this, (SoundInfo) message.obj);
                        break;
                    case 6:
                        NaviCoreObserverImpl.handleNaviInfo(NaviCoreObserverImpl.this, (NaviInfoEvent) message.obj);
                        break;
                    case 7:
                        // The boxed stop type is unboxed here; a null object would throw and be
                        // caught below.
                        NaviCoreObserverImpl.handleNaviStop(NaviCoreObserverImpl.this, (Integer) message.obj);
                        break;
                    case 8:
                        NaviCoreObserverImpl.RouteDataEvent routeData = (NaviCoreObserverImpl.RouteDataEvent) message.obj;
                        NaviCoreObserverImpl.handleRouteData(NaviCoreObserverImpl.this, routeData.routeId, routeData.dataType, routeData.dataCount);
                        break;
                    case 9:
                        NaviCoreObserverImpl.CurrentRouteEvent currentRoute = (NaviCoreObserverImpl.CurrentRouteEvent) message.obj;
                        NaviCoreObserverImpl.handleCurrentRoute(NaviCoreObserverImpl.this, currentRoute.routeId, currentRoute.isSelected);
                        break;
                    case 10:
                        NaviCoreObserverImpl.handleGpsSignalStrength(NaviCoreObserverImpl.this, (Integer) message.obj);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
