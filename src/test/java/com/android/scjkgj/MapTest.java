/*
 * Exercises the health map under Robolectric. Tests open it from the home tile, check nearby-place
 * markers for each category, open place details, search by keyword with paging, and follow drive,
 * bus and walk routes to their step lists. Markers with an attached object are places, and the one
 * without is the user's position; pins and pin depend on that and on titles. routeTo chains the
 * map, the search screen and the route part of the first result row, and each route test then
 * selects its own tab.
 */
package com.android.scjkgj;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.PoiItem;
import com.android.scjkgj.activitys.healthmap.BusRouteDetailActivity;
import com.android.scjkgj.activitys.healthmap.DriveRouteDetailActivity;
import com.android.scjkgj.activitys.healthmap.HealthMapMainActivity;
import com.android.scjkgj.activitys.healthmap.MapSerachActivity;
import com.android.scjkgj.activitys.healthmap.PoiInfoActivity;
import com.android.scjkgj.activitys.healthmap.RouteMainActivity;
import com.android.scjkgj.activitys.healthmap.WalkRouteDetailActivity;
import com.android.scjkgj.activitys.main.MainActivity;
import com.android.scjkgj.webview.WebCongigEntity;
import com.android.scjkgj.webview.WebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The health map (Home tile 健康地图), place search and details, drive, bus and walk routes.
 * The location stand-in reports central Chengdu (30.657420, 104.065840).
 */
public class MapTest extends AppTestCase {

    /** Signs in, opens Home and taps the health-map tile. */
    private static HealthMapMainActivity openMap(String phone) throws Exception {
        newUser(phone, null, null);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.llyt_healthmap);
        // The health-map tile starts HealthMapMainActivity.
        return (HealthMapMainActivity) next(main);
    }

    /**
     * Route and detail screens use different MapView ids, so the id is a parameter.
     */
    private static AMap map(Activity activity, int id) {
        return ((MapView) activity.findViewById(id)).getMap();
    }

    /**
     * Only markers carrying an object count, so the user's position marker is excluded, and titles
     * keep the map's marker order.
     */
    private static List<String> pins(AMap map) {
        List<String> titles = new ArrayList<>();
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getObject() != null) {
                titles.add(m.getTitle());
            }
        }
        return titles;
    }

    /**
     * Unlike pins, this matches on title alone and fails the test when no marker has that title.
     */
    private static Marker pin(AMap map, String title) {
        for (Marker m : map.getMapScreenMarkers()) {
            if (title.equals(m.getTitle())) {
                return m;
            }
        }
        throw new AssertionError("no pin " + title);
    }

    /** Taps the details (or route) part of a search result row. */
    private static Activity openRow(MapSerachActivity search, int pos, int part) {
        RecyclerView list = (RecyclerView) search.findViewById(R.id.result_search_list);
        // Scrolling first gives the row a view holder, since findViewHolderForAdapterPosition
        // returns null for positions not laid out.
        list.scrollToPosition(pos);
        waitFor(() -> list.findViewHolderForAdapterPosition(pos) != null);
        // part picks the clickable area: llayout_main opens place details, and llayout_right opens
        // the route screen.
        list.findViewHolderForAdapterPosition(pos).itemView.findViewById(part).performClick();
        return next(search);
    }

    private static RouteMainActivity routeTo(String phone, String keyword) throws Exception {
        HealthMapMainActivity home = openMap(phone);
        // The search only starts once the map is showing places.
        waitFor(() -> !pins(map(home, R.id.mapView)).isEmpty());
        click(home, R.id.llayout_search);
        MapSerachActivity search = (MapSerachActivity) next(home);
        type(search, R.id.input_edittext, keyword);
        click(search, R.id.btn_search);
        return (RouteMainActivity) openRow(search, 0, R.id.llayout_right);
    }

    @Test
    public void nearbyPlacesOnTheMapAndMyPosition() throws Exception {
        HealthMapMainActivity home = openMap("13600000001");
        AMap map = map(home, R.id.mapView);
        waitFor(() -> !pins(map).isEmpty());
        List<String> hospitals = pins(map);
        // Hospitals are the default category. The nearest pin comes first, and a farther place is
        // absent, in line with the 10000 metre circle checked below.
        assertEquals("锦江中医医院", hospitals.get(0));
        assertTrue(hospitals.contains("成华口腔医院"));
        assertFalse(hospitals.contains("双流区第二人民医院"));
        assertEquals(10000, map.getCircles().get(0).getRadius(), 0.1);
        click(home, R.id.rb_gym);
        waitFor(() -> pins(map).contains("锦城健身房"));
        // The gym category yields three places.
        assertEquals(3, pins(map).size());
        click(home, R.id.rb_square);
        waitFor(() -> pins(map).get(0).equals("天府健康广场"));
        // Moving the camera away first makes the button's effect visible: it must recentre on the
        // reported position to within 1e-6 degrees.
        map.moveCamera(com.amap.api.maps.CameraUpdateFactory.changeLatLng(new LatLng(31, 105)));
        click(home, R.id.btn_mylocation);
        assertEquals(30.657420, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(104.065840, map.getCameraPosition().target.longitude, 1e-6);
    }

    @Test
    public void tapAPinToOpenThePlaceWithDistanceCallAndIntro() throws Exception {
        HealthMapMainActivity home = openMap("13600000002");
        AMap map = map(home, R.id.mapView);
        waitFor(() -> pins(map).contains("成华口腔医院"));
        // The marker without an object is the user's own position; the click is consumed,
        // returning true, but starts no activity.
        Marker me = map.getMapScreenMarkers().stream().filter(m -> m.getObject() == null).findFirst().get();
        assertTrue(map.performMarkerClick(me));
        assertNull(shadowOf(home).getNextStartedActivity());
        map.performMarkerClick(pin(map, "成华口腔医院"));
        Activity info = next(home);
        assertTrue(info instanceof PoiInfoActivity);
        List<String> shown = texts(info.getWindow().getDecorView());
        assertTrue(shown.contains("成华口腔医院"));
        // Distance is shown in kilometres with two decimals.
        assertTrue(shown.contains("距您4.02公里"));
        // CALL_PHONE is granted first, so the tap places an ACTION_CALL with the place's number
        // instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(info, R.id.llyt_tel);
        Intent call = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:028-85550105", call.getDataString());
        // The intro tap is repeated inside the wait until it starts something, since it may start
        // nothing while the place details are still loading.
        waitFor(() -> {
            click(info, R.id.llayout_intro);
            return shadowOf(info).peekNextStartedActivity() != null;
        });
        Intent intro = shadowOf(info).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intro.getComponent().getClassName());
        // The intro is passed as text content in the Config extra, not as a URL.
        assertEquals("成华口腔医院：综合医疗机构，提供门诊、急诊和住院服务。",
                ((WebCongigEntity) intro.getSerializableExtra("Config")).getContent());
        click(info, R.id.iv_go);
        // iv_go opens the route screen for the place.
        assertTrue(next(info) instanceof RouteMainActivity);
    }

    @Test
    public void searchAPlaceByKeywordPaged() throws Exception {
        HealthMapMainActivity home = openMap("13600000003");
        click(home, R.id.llayout_search);
        MapSerachActivity search = (MapSerachActivity) next(home);
        // Searching with an empty box only shows a toast.
        click(search, R.id.btn_search);
        waitForToast("请输入搜索关键字");
        type(search, R.id.input_edittext, "服务");
        click(search, R.id.btn_search);
        RecyclerView list = (RecyclerView) search.findViewById(R.id.result_search_list);
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // The first page holds 20 results; scrolling to position 20 loads the next page, which
        // adds one more, for 21.
        waitFor(() -> rows.size() == 20);
        assertTrue(texts(list).contains("四川省-成都市-武侯区-人民南路四段18号"));
        list.scrollToPosition(20);
        waitFor(() -> rows.size() == 21);
        assertEquals("成都东站", ((PoiItem) rows.get(20)).getTitle());
        // The place in row 8 has no phone number, so the call tap shows the no-phone toast.
        Activity info = openRow(search, 8, R.id.llayout_main);
        assertTrue(texts(info.getWindow().getDecorView()).contains("草堂中医门诊"));
        click(info, R.id.llyt_tel);
        waitForToast("暂无电话");
    }

    @Test
    public void driveRouteAndItsSteps() throws Exception {
        RouteMainActivity route = routeTo("13600000004", "成华口腔医院");
        // Drive is the default tab, and its bottom bar appears once a route is found.
        waitFor(() -> route.findViewById(R.id.llyt_bottom).getVisibility() == View.VISIBLE);
        List<String> bottom = texts(route.findViewById(R.id.llyt_bottom));
        assertTrue(bottom.toString(), bottom.get(1).startsWith("打车约"));
        // Whitespace is collapsed so the summary can be compared with the single text on the
        // detail screen.
        String summary = bottom.get(0).replaceAll("\\s+", " ");
        assertFalse(map(route, R.id.map_drive).getPolylines().isEmpty());
        click(route, R.id.llyt_bottom);
        Activity detail = next(route);
        assertTrue(detail instanceof DriveRouteDetailActivity);
        assertEquals(summary, texts(detail.findViewById(R.id.tv_routetime)).get(0));
        ListView steps = (ListView) detail.findViewById(R.id.drive_segment_list);
        // Step lists begin with a departure row and end with an arrival row, so more than two rows
        // means there are real steps between them.
        assertTrue(steps.getCount() > 2);
        List<String> rows = texts(steps);
        assertEquals("出发", rows.get(0));
        assertEquals("到达终点", rows.get(rows.size() - 1));
    }

    @Test
    public void busRouteOptionsAndSegments() throws Exception {
        RouteMainActivity route = routeTo("13600000005", "金牛骨科医院");
        ((TabLayout) route.findViewById(R.id.tab)).getTabAt(1).select();
        // Tab 1 is bus. The result list appears with the tab, so the wait checks that the view
        // exists before reading its children.
        waitFor(() -> route.findViewById(R.id.bus_result_list) != null
                && ((ListView) route.findViewById(R.id.bus_result_list)).getChildCount() > 0);
        ((ListView) route.findViewById(R.id.bus_result_list)).getChildAt(0).performClick();
        Activity detail = next(route);
        assertTrue(detail instanceof BusRouteDetailActivity);
        List<String> rows = texts(detail.findViewById(R.id.bus_segment_list));
        // At least one segment row mentions boarding.
        assertTrue(rows.toString(), rows.stream().anyMatch(s -> s.contains("上车")));
        assertTrue(texts(detail.findViewById(R.id.tv_routedetail)).get(0).startsWith("打车约"));
        // tvRight hides the bus_path panel; the map's polylines are drawn afterwards, so they are
        // polled for.
        click(detail, R.id.tvRight);
        assertEquals(View.GONE, detail.findViewById(R.id.bus_path).getVisibility());
        waitFor(() -> !map(detail, R.id.route_map).getPolylines().isEmpty());
    }

    @Test
    public void walkRouteAndItsSteps() throws Exception {
        RouteMainActivity route = routeTo("13600000006", "人民公园");
        ((TabLayout) route.findViewById(R.id.tab)).getTabAt(2).select();
        // Tab 2 is walking, and its map view exists only after the tab is selected.
        waitFor(() -> route.findViewById(R.id.map_walk) != null
                && route.findViewById(R.id.llyt_bottom).getVisibility() == View.VISIBLE);
        // The walk tab keeps tv_routedetail INVISIBLE.
        assertEquals(View.INVISIBLE, route.findViewById(R.id.tv_routedetail).getVisibility());
        click(route, R.id.llyt_bottom);
        Activity detail = next(route);
        assertTrue(detail instanceof WalkRouteDetailActivity);
        List<String> rows = texts(detail.findViewById(R.id.walk_segment_list));
        assertEquals("出发", rows.get(0));
        assertTrue(rows.size() > 2);
    }
}
