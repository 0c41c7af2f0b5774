/*
 * Helpers for screens built on the AMap SDK. They convert between the search and map coordinate
 * types, turn route seconds and meters into short Chinese labels, and build a title and summary
 * line for a bus route. They also map a route step's Chinese action text to a drawable.
 * getBusPathDes reuses getFriendlyTime and getFriendlyLength, and getBusPathTitle reuses
 * getSimpleBusLineName, so changing one label format changes the bus route text too. No state is
 * kept.
 */
package com.android.scjkgj.utils;

import android.widget.EditText;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.jalvano.amap.R;

/**
 * 地图工具：坐标转换、时间/距离的友好显示、路线动作图标
 */
public class AMapUtil {

    /**
     * 输入框内容（去掉首尾空格），为空返回""
     */
    public static String checkEditText(EditText editText) {
        // Whitespace-only text counts as empty, so a field holding only spaces returns "".
        if (editText != null && editText.getText() != null
                && !(editText.getText().toString().trim().equals(""))) {
            return editText.getText().toString().trim();
        } else {
            return "";
        }
    }

    /**
     * LatLonPoint转LatLng，没有点时返回null
     */
    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        if (latLonPoint == null) {
            return null;
        }
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    /**
     * LatLng转LatLonPoint
     */
    public static LatLonPoint convertToLatLonPoint(LatLng latlon) {
        // Unlike convertToLatLng, there is no null check, so a null argument throws
        // NullPointerException.
        return new LatLonPoint(latlon.latitude, latlon.longitude);
    }

    /**
     * 距离：不足1千米显示米，否则显示公里
     */
    public static String getFriendlyLength(int lenMeter) {
        // The limits are strict, so exactly 10000 m falls to the next branch and shows "10.0公里".
        // Above 10 km the integer division drops the fraction: 12345 m gives "12公里".
        if (lenMeter > 10000) {// 10 km
            int dis = lenMeter / 1000;
            return dis + "公里";
        }
        // Between 1001 and 10000 m the value gets one decimal, so 2500 m gives "2.5公里". Exactly
        // 1000 m is not over the limit and shows "1000米".
        if (lenMeter > 1000) {
            float dis = (float) lenMeter / 1000;
            java.text.DecimalFormat fnum = new java.text.DecimalFormat("##0.0");
            return fnum.format(dis) + "公里";
        }
        // From 101 to 1000 m the value is rounded down to a multiple of 50: 234 → 234 / 50 = 4 →
        // 200米.
        if (lenMeter > 100) {
            int dis = lenMeter / 50 * 50;
            return dis + "米";
        }
        // Up to 100 m the value is rounded down to a multiple of 10, so 37 gives 30米. Results that
        // round to 0, such as 5, are shown as 10米 so the label never reads 0.
        int dis = lenMeter / 10 * 10;
        if (dis == 0) {
            dis = 10;
        }
        return dis + "米";
    }

    /**
     * 时间：秒转为“X小时X分钟”/“X分钟”
     */
    public static String getFriendlyTime(int second) {
        // Only more than an hour gets the hours form: 3725 s → 1小时2分钟, while exactly 3600 s falls
        // through and reads 60分钟.
        if (second > 3600) {
            int hour = second / 3600;
            int miniate = (second % 3600) / 60;
            return hour + "小时" + miniate + "分钟";
        }
        // Whole minutes only, with leftover seconds dropped, so 119 s gives 1分钟.
        if (second >= 60) {
            int miniate = second / 60;
            return miniate + "分钟";
        }
        // Under a minute the label is in seconds (59 → "59秒"), which the method comment above does
        // not mention.
        return second + "秒";
    }

    /**
     * 公交方案标题：各段线路名，用 > 连接
     */
    public static String getBusPathTitle(BusPath busPath) {
        if (busPath == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Steps with no bus line are skipped, such as a step that is only walking, so a path with
        // no bus lines gives "".
        for (BusStep busStep : busPath.getSteps()) {
            RouteBusLineItem busline = busStep.getBusLine();
            if (busline == null) {
                continue;
            }
            // The separator is written only before the second and later names, so the title has no
            // leading or trailing " > ".
            if (sb.length() > 0) {
                sb.append(" > ");
            }
            sb.append(getSimpleBusLineName(busline.getBusLineName()));
        }
        return sb.toString();
    }

    /**
     * 公交方案说明：用时 | 距离 | 步行距离
     */
    public static String getBusPathDes(BusPath busPath) {
        if (busPath == null) {
            return "";
        }
        long second = busPath.getDuration();
        // The long duration and the float distances are cast to int, so fractions of a meter are
        // cut off before the labels are built.
        String time = getFriendlyTime((int) second);
        float subDistance = busPath.getDistance();
        String subDis = getFriendlyLength((int) subDistance);
        float walkDistance = busPath.getWalkDistance();
        String walkDis = getFriendlyLength((int) walkDistance);
        return time + " | " + subDis + " | 步行" + walkDis;
    }

    /**
     * 线路名去掉括号里的起止站：“12路(A--B)”→“12路”
     */
    public static String getSimpleBusLineName(String busLineName) {
        if (busLineName == null) {
            return "";
        }
        // The lazy match removes each ASCII parenthesized part separately, so text between two
        // bracket pairs is kept. Full-width Chinese parentheses are not matched and stay in the
        // name.
        return busLineName.replaceAll("\\(.*?\\)", "");
    }

    /**
     * 驾车动作图标
     */
    public static int getDriveActionID(String actionName) {
        // Null, empty and unknown actions all get dir3, the same drawable as "直行".
        if (actionName == null || actionName.equals("")) {
            return R.drawable.dir3;
        }
        if ("左转".equals(actionName)) {
            return R.drawable.dir2;
        }
        if ("右转".equals(actionName)) {
            return R.drawable.dir1;
        }
        // Matching is exact. The driving labels carry the "行驶" suffix, while getWalkActionID
        // expects the shorter forms such as "向左前方", so the two tables are not interchangeable.
        if ("向左前方行驶".equals(actionName) || "靠左".equals(actionName)) {
            return R.drawable.dir6;
        }
        if ("向右前方行驶".equals(actionName) || "靠右".equals(actionName)) {
            return R.drawable.dir5;
        }
        if ("向左后方行驶".equals(actionName) || "左转调头".equals(actionName)) {
            return R.drawable.dir7;
        }
        if ("向右后方行驶".equals(actionName)) {
            return R.drawable.dir8;
        }
        if ("直行".equals(actionName)) {
            return R.drawable.dir3;
        }
        if ("减速行驶".equals(actionName)) {
            return R.drawable.dir4;
        }
        if ("到达目的地".equals(actionName)) {
            return R.drawable.dir15;
        }
        return R.drawable.dir3;
    }

    /**
     * 步行动作图标
     */
    public static int getWalkActionID(String actionName) {
        // Walking uses dir13 as the fallback for null, empty and unmatched actions, not the dir3
        // used for driving.
        if (actionName == null || actionName.equals("")) {
            return R.drawable.dir13;
        }
        if ("左转".equals(actionName)) {
            return R.drawable.dir2;
        }
        if ("右转".equals(actionName)) {
            return R.drawable.dir1;
        }
        if ("向左前方".equals(actionName) || "靠左".equals(actionName)) {
            return R.drawable.dir6;
        }
        if ("向右前方".equals(actionName) || "靠右".equals(actionName)) {
            return R.drawable.dir5;
        }
        if ("向左后方".equals(actionName)) {
            return R.drawable.dir7;
        }
        if ("向右后方".equals(actionName)) {
            return R.drawable.dir8;
        }
        if ("直行".equals(actionName)) {
            return R.drawable.dir3;
        }
        // The three crossing actions map to drawables that have no counterpart in the driving
        // table.
        if ("通过人行横道".equals(actionName)) {
            return R.drawable.dir9;
        }
        if ("通过过街天桥".equals(actionName)) {
            return R.drawable.dir11;
        }
        if ("通过地下通道".equals(actionName)) {
            return R.drawable.dir10;
        }
        if ("到达目的地".equals(actionName)) {
            return R.drawable.dir15;
        }
        return R.drawable.dir13;
    }
}
