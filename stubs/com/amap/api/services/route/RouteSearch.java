// Stand-in for AMap search SDK (com.amap.api.services.route.RouteSearch): route planning. AMap's servers are not
// reachable, so RoutePlanner computes drive, bus and walk routes between the two points given; answers come on the
// main looper, as the SDK's do.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RouteSearch {

    public static final int BusDefault = 0;
    public static final int DrivingDefault = 0;
    public static final int WalkDefault = 0;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    /** stand-in only: what every route query has, the two points and the mode */
    static class RouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;

        RouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }
    }

    public static class BusRouteQuery extends RouteQuery {
        private final String city;
        private final int nightFlag;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            super(fromAndTo, mode);
            this.city = city;
            this.nightFlag = nightFlag;
        }

        public String getCity() {
            return city;
        }

        public int getNightFlag() {
            return nightFlag;
        }
    }

    public static class DriveRouteQuery extends RouteQuery {
        private final List<LatLonPoint> passedByPoints;
        private final List<List<LatLonPoint>> avoidpolygons;
        private final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidpolygons, String avoidRoad) {
            super(fromAndTo, mode);
            this.passedByPoints = passedByPoints;
            this.avoidpolygons = avoidpolygons;
            // The stub stores the avoid polygons and the avoid road, but no planning here reads
            // them, so routes never bend around them as AMap's service does.
            this.avoidRoad = avoidRoad;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }
    }

    public static class WalkRouteQuery extends RouteQuery {
        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            super(fromAndTo, mode);
        }
    }

    private OnRouteSearchListener listener;

    /**
     * The context is ignored here; the SDK uses it to set up its search service.
     */
    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    private static boolean valid(FromAndTo ft) {
        return ft != null && ft.getFrom() != null && ft.getTo() != null;
    }

    /** the route planned for a valid query, and the listener method it goes to */
    private interface Reply<R> {
        R plan(FromAndTo fromAndTo);

        void send(R result, int errorCode);
    }

    /** answers on the main looper; a query without both points gets no result and an invalid-parameter code */
    private <R> void answer(final RouteQuery query, final Reply<R> reply) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (query == null || !valid(query.getFromAndTo())) {
                    reply.send(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                    return;
                }
                reply.send(reply.plan(query.getFromAndTo()), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        answer(query, new Reply<DriveRouteResult>() {
            @Override
            public DriveRouteResult plan(FromAndTo fromAndTo) {
                // Only the two points and the passed-by points reach the planner; the query's mode
                // is not passed on, while the SDK plans by it.
                return RoutePlanner.drive(fromAndTo.getFrom(), fromAndTo.getTo(), query.getPassedByPoints());
            }

            @Override
            public void send(DriveRouteResult result, int errorCode) {
                listener.onDriveRouteSearched(result, errorCode);
            }
        });
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        answer(query, new Reply<WalkRouteResult>() {
            @Override
            public WalkRouteResult plan(FromAndTo fromAndTo) {
                return RoutePlanner.walk(fromAndTo.getFrom(), fromAndTo.getTo());
            }

            @Override
            public void send(WalkRouteResult result, int errorCode) {
                listener.onWalkRouteSearched(result, errorCode);
            }
        });
    }

    public void calculateBusRouteAsyn(BusRouteQuery query) {
        answer(query, new Reply<BusRouteResult>() {
            @Override
            public BusRouteResult plan(FromAndTo fromAndTo) {
                // City, night flag and mode are not passed to the planner, so every bus answer is
                // planned the same way whatever the query asks, unlike the SDK.
                return RoutePlanner.bus(fromAndTo.getFrom(), fromAndTo.getTo());
            }

            @Override
            public void send(BusRouteResult result, int errorCode) {
                listener.onBusRouteSearched(result, errorCode);
            }
        });
    }
}
