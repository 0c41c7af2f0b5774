// Stand-in for AMap's route servers (not an SDK class): computes the routes RouteSearch answers with. A route runs
// from the start along its parallel to the target's meridian, then along that meridian to the target (with pass-by
// points, leg by leg); steps, lengths and times follow from it (drive 25 km/h, bus 20 km/h plus stops, walk 1.2 m/s;
// taxi fare 8 yuan for 2 km, then 1.9 yuan/km; bus fare 2 yuan a line).
package com.amap.api.services.route;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

final class RoutePlanner {
    private static final double DRIVE_SPEED = 25 / 3.6;
    private static final double BUS_SPEED = 20 / 3.6;
    private static final double WALK_SPEED = 1.2;
    private static final double STOP_SPACING = 700;

    private RoutePlanner() {
    }

    /** start, corners and target, without repeated points */
    private static List<LatLonPoint> corners(LatLonPoint from, LatLonPoint to, List<LatLonPoint> passBy) {
        List<LatLonPoint> waypoints = new ArrayList<>();
        waypoints.add(from);
        if (passBy != null) {
            waypoints.addAll(passBy);
        }
        waypoints.add(to);
        List<LatLonPoint> points = new ArrayList<>();
        points.add(from.copy());
        for (int i = 1; i < waypoints.size(); i++) {
            LatLonPoint a = waypoints.get(i - 1), b = waypoints.get(i);
            addDistinct(points, new LatLonPoint(a.getLatitude(), b.getLongitude()));
            addDistinct(points, b.copy());
        }
        return points;
    }

    private static void addDistinct(List<LatLonPoint> points, LatLonPoint p) {
        if (!points.get(points.size() - 1).equals(p)) {
            points.add(p);
        }
    }

    private static String direction(LatLonPoint a, LatLonPoint b) {
        if (a.getLatitude() == b.getLatitude()) {
            return b.getLongitude() > a.getLongitude() ? "东" : "西";
        }
        return b.getLatitude() > a.getLatitude() ? "北" : "南";
    }

    /** the turn from leg a->b onto leg b->c */
    private static String turn(LatLonPoint a, LatLonPoint b, LatLonPoint c) {
        double x1 = b.getLongitude() - a.getLongitude(), y1 = b.getLatitude() - a.getLatitude();
        double x2 = c.getLongitude() - b.getLongitude(), y2 = c.getLatitude() - b.getLatitude();
        double cross = x1 * y2 - y1 * x2;
        if (cross > 0) {
            return "左转";
        }
        return cross < 0 ? "右转" : "直行";
    }

    private static List<LatLonPoint> line(LatLonPoint a, LatLonPoint b) {
        List<LatLonPoint> l = new ArrayList<>();
        l.add(a.copy());
        l.add(b.copy());
        return l;
    }

    static DriveRouteResult drive(LatLonPoint from, LatLonPoint to, List<LatLonPoint> passBy) {
        List<LatLonPoint> points = corners(from, to, passBy);
        DrivePath path = new DrivePath();
        // The strategy text is fixed here, whatever the search asked for, while the AMap service
        // reports the strategy it actually used.
        path.setStrategy("速度最快");
        double total = 0, time = 0;
        for (int i = 1; i < points.size(); i++) {
            LatLonPoint a = points.get(i - 1), b = points.get(i);
            double d = StandInPlaces.distance(a, b);
            boolean last = i == points.size() - 1;
            String action = last ? "到达目的地" : turn(a, b, points.get(i + 1));
            DriveStep step = new DriveStep();
            step.setOrientation(direction(a, b));
            // Every step here gets an empty road name, while the AMap service gives the name of
            // the road each step runs on.
            step.setRoad("");
            step.setDistance((float) d);
            step.setDuration((float) (d / DRIVE_SPEED + (last ? 0 : 20)));
            step.setAction(action);
            step.setInstruction("向" + direction(a, b) + "行驶" + Math.round(d) + "米" + action);
            step.setPolyline(line(a, b));
            path.getSteps().add(step);
            total += d;
            time += step.getDuration();
        }
        path.setDistance((float) total);
        path.setDuration(Math.round(time));
        DriveRouteResult result = new DriveRouteResult();
        result.setStartPos(from);
        result.setTargetPos(to);
        if (total > 0) {
            result.getPaths().add(path);
        }
        result.setTaxiCost(taxiCost(total));
        return result;
    }

    private static float taxiCost(double metres) {
        double km = metres / 1000;
        return (float) (Math.round((8 + Math.max(0, km - 2) * 1.9) * 10) / 10.0);
    }

    private static List<WalkStep> walkSteps(List<LatLonPoint> points, String arrival) {
        List<WalkStep> steps = new ArrayList<>();
        for (int i = 1; i < points.size(); i++) {
            LatLonPoint a = points.get(i - 1), b = points.get(i);
            double d = StandInPlaces.distance(a, b);
            if (d < 1) {
                continue;
            }
            boolean last = i == points.size() - 1;
            String action = last ? arrival : turn(a, b, points.get(i + 1));
            WalkStep step = new WalkStep();
            step.setOrientation(direction(a, b));
            step.setRoad("");
            step.setDistance((float) d);
            step.setDuration((float) (d / WALK_SPEED));
            step.setAction(action);
            step.setInstruction("向" + direction(a, b) + "步行" + Math.round(d) + "米" + action);
            step.setPolyline(line(a, b));
            steps.add(step);
        }
        return steps;
    }

    static WalkRouteResult walk(LatLonPoint from, LatLonPoint to) {
        WalkPath path = new WalkPath();
        path.setSteps(walkSteps(corners(from, to, null), "到达目的地"));
        double total = 0;
        for (WalkStep s : path.getSteps()) {
            total += s.getDistance();
        }
        path.setDistance((float) total);
        path.setDuration(Math.round(total / WALK_SPEED));
        WalkRouteResult result = new WalkRouteResult();
        result.setStartPos(from);
        result.setTargetPos(to);
        if (total > 0) {
            result.getPaths().add(path);
        }
        return result;
    }

    // ---- transit ----

    private static double length(List<LatLonPoint> points) {
        double l = 0;
        for (int i = 1; i < points.size(); i++) {
            l += StandInPlaces.distance(points.get(i - 1), points.get(i));
        }
        return l;
    }

    /** the point at distance s along the line */
    private static LatLonPoint pointAt(List<LatLonPoint> points, double s) {
        for (int i = 1; i < points.size(); i++) {
            LatLonPoint a = points.get(i - 1), b = points.get(i);
            double d = StandInPlaces.distance(a, b);
            if (s <= d || i == points.size() - 1) {
                double f = d == 0 ? 0 : Math.max(0, Math.min(1, s / d));
                return new LatLonPoint(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * f,
                        a.getLongitude() + (b.getLongitude() - a.getLongitude()) * f);
            }
            s -= d;
        }
        return points.get(points.size() - 1).copy();
    }

    /** the part of the line between distances s1 and s2 */
    private static List<LatLonPoint> slice(List<LatLonPoint> points, double s1, double s2) {
        List<LatLonPoint> out = new ArrayList<>();
        out.add(pointAt(points, s1));
        double s = 0;
        for (int i = 1; i < points.size() - 1; i++) {
            s += StandInPlaces.distance(points.get(i - 1), points.get(i));
            if (s > s1 && s < s2) {
                out.add(points.get(i).copy());
            }
        }
        addDistinct(out, pointAt(points, s2));
        return out;
    }

    private static int lineNumber(LatLonPoint a, LatLonPoint b) {
        long h = Math.round(a.getLatitude() * 1000) * 31 + Math.round(a.getLongitude() * 1000) * 17
                + Math.round(b.getLatitude() * 1000) * 7 + Math.round(b.getLongitude() * 1000);
        return (int) (Math.abs(h) % 300) + 1;
    }

    private static String stationName(LatLonPoint p, int lineNo, int index) {
        PoiItem near = StandInPlaces.nearest(p, 500);
        return near != null ? near.getTitle() + "站" : lineNo + "路第" + (index + 1) + "站";
    }

    private static RouteBusLineItem busLine(List<LatLonPoint> points, double s1, double s2) {
        List<LatLonPoint> polyline = slice(points, s1, s2);
        LatLonPoint first = polyline.get(0), last = polyline.get(polyline.size() - 1);
        int lineNo = lineNumber(first, last);
        int n = (int) Math.max(1, Math.round((s2 - s1) / STOP_SPACING));
        List<BusStationItem> stations = new ArrayList<>();
        for (int k = 0; k <= n; k++) {
            LatLonPoint p = pointAt(points, s1 + (s2 - s1) * k / n);
            String name = stationName(p, lineNo, k);
            if (k > 0 && name.equals(stations.get(k - 1).getBusStationName())) {
                name = lineNo + "路第" + (k + 1) + "站";
            }
            stations.add(new BusStationItem(lineNo + "-" + k, name, p));
        }
        RouteBusLineItem item = new RouteBusLineItem();
        item.setDepartureBusStation(stations.get(0));
        item.setArrivalBusStation(stations.get(n));
        item.setPassStations(new ArrayList<>(stations.subList(1, n)));
        item.setBusLineName(lineNo + "路(" + stations.get(0).getBusStationName() + "--"
                + stations.get(n).getBusStationName() + ")");
        item.setPolyline(polyline);
        item.setDistance((float) (s2 - s1));
        item.setDuration((float) ((s2 - s1) / BUS_SPEED + 40 * n));
        return item;
    }

    private static RouteBusWalkItem busWalk(List<LatLonPoint> points, double s1, double s2, String arrival) {
        List<LatLonPoint> polyline = slice(points, s1, s2);
        RouteBusWalkItem walk = new RouteBusWalkItem();
        walk.setOrigin(polyline.get(0));
        walk.setDestination(polyline.get(polyline.size() - 1));
        walk.setSteps(walkSteps(polyline, arrival));
        walk.setDistance((float) (s2 - s1));
        walk.setDuration(Math.round((s2 - s1) / WALK_SPEED));
        return walk;
    }

    /** a path over the given bus legs [cuts[i], cuts[i+1]], walking before the first and after the last */
    private static BusPath busPath(List<LatLonPoint> points, double total, double[] cuts) {
        BusPath path = new BusPath();
        double walked = cuts[0] + (total - cuts[cuts.length - 1]);
        double ridden = 0, time = 0;
        for (int i = 0; i + 1 < cuts.length; i++) {
            BusStep step = new BusStep();
            RouteBusLineItem line = busLine(points, cuts[i], cuts[i + 1]);
            if (i == 0) {
                step.setWalk(busWalk(points, 0, cuts[0], "到达" + line.getDepartureBusStation().getBusStationName()));
                time += step.getWalk().getDuration();
            }
            step.getBusLines().add(line);
            path.getSteps().add(step);
            ridden += line.getDistance();
            time += line.getDuration();
        }
        BusStep end = new BusStep();
        end.setWalk(busWalk(points, cuts[cuts.length - 1], total, "到达目的地"));
        time += end.getWalk().getDuration();
        path.getSteps().add(end);
        path.setWalkDistance((float) walked);
        path.setBusDistance((float) ridden);
        path.setDistance((float) total);
        path.setDuration(Math.round(time));
        // No path built here calls setNightBus, so isNightBus is always false, while the AMap
        // service marks the routes that use night buses.
        path.setCost(2f * (cuts.length - 1));
        return path;
    }

    static BusRouteResult bus(LatLonPoint from, LatLonPoint to) {
        List<LatLonPoint> points = corners(from, to, null);
        double total = length(points);
        BusRouteResult result = new BusRouteResult();
        result.setStartPos(from);
        result.setTargetPos(to);
        result.setTaxiCost(taxiCost(total));
        // 太近了不必乘车：没有公交方案
        if (StandInPlaces.distance(from, to) < 1000) {
            return result;
        }
        double walk = Math.min(300, total / 8);
        result.getPaths().add(busPath(points, total, new double[]{walk, total - walk}));
        if (points.size() == 3) {
            double corner = StandInPlaces.distance(points.get(0), points.get(1));
            if (corner - walk > 1000 && total - walk - corner > 1000) {
                result.getPaths().add(busPath(points, total, new double[]{walk, corner, total - walk}));
            }
        }
        return result;
    }
}
