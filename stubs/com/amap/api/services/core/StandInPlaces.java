// Stand-in data for AMap's servers (not an SDK class): the small place list the POI-search stand-in searches, the
// fixed position the location stand-in reports, and the distance helper the search and route stand-ins share.
// The places are sample data around central Chengdu, not real listings.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.List;

public final class StandInPlaces {

    /** System property "amap.standin.location" = "lat,lon,cityCode,cityName" overrides the fixed position. */
    public static final String LOCATION_PROPERTY = "amap.standin.location";

    private static final String DEFAULT_LOCATION = "30.657420,104.065840,028,成都市";

    // id, title, type, district, address, tel, lat, lon
    private static final String[][] PLACES = {
            {"B0001", "天府中心医院", "医疗保健服务;综合医院;医院", "武侯区", "人民南路四段18号", "028-85550101", "30.629100", "104.070200"},
            {"B0002", "锦江中医医院", "医疗保健服务;中医医院;医院", "锦江区", "东大街100号", "028-85550102", "30.656200", "104.085300"},
            {"B0003", "青羊妇幼保健医院", "医疗保健服务;专科医院;医院", "青羊区", "青华路20号", "028-85550103", "30.669100", "104.035200"},
            {"B0004", "金牛骨科医院", "医疗保健服务;专科医院;医院", "金牛区", "一环路北三段5号", "", "30.695300", "104.062400"},
            {"B0005", "成华口腔医院", "医疗保健服务;口腔医院;医院", "成华区", "建设路30号", "028-85550105;028-85550106", "30.670400", "104.105100"},
            {"B0006", "双流区第二人民医院", "医疗保健服务;综合医院;医院", "双流区", "东升街道棠湖中路8号", "028-85550107", "30.575100", "103.923400"},
            {"B0101", "武侯社区卫生服务中心门诊", "医疗保健服务;诊所;门诊", "武侯区", "玉林北路2号", "028-85550201", "30.638200", "104.056100"},
            {"B0102", "春熙路综合门诊部", "医疗保健服务;诊所;门诊", "锦江区", "春熙路8号", "028-85550202", "30.655300", "104.078200"},
            {"B0103", "草堂中医门诊", "医疗保健服务;诊所;门诊", "青羊区", "青华路36号", "", "30.662100", "104.030400"},
            {"B0104", "高新口腔门诊", "医疗保健服务;诊所;门诊", "武侯区", "天府大道中段500号", "028-85550204", "30.580300", "104.065200"},
            {"B0105", "玉林社区卫生服务中心", "医疗保健服务;社区卫生服务中心;门诊", "武侯区", "玉林南路15号", "028-85550205", "30.630500", "104.058300"},
            {"B0106", "跳伞塔社区卫生服务中心", "医疗保健服务;社区卫生服务中心;门诊", "武侯区", "人民南路四段50号", "028-85550206", "30.627800", "104.071500"},
            {"B0107", "府南社区卫生服务中心", "医疗保健服务;社区卫生服务中心;门诊", "青羊区", "光华村街12号", "028-85550207", "30.664200", "104.032800"},
            {"B0108", "书院街社区卫生服务中心", "医疗保健服务;社区卫生服务中心;门诊", "锦江区", "书院西街7号", "028-85550208", "30.660500", "104.083900"},
            {"B0109", "抚琴社区卫生服务中心", "医疗保健服务;社区卫生服务中心;门诊", "金牛区", "抚琴西路3号", "028-85550209", "30.686100", "104.040700"},
            {"B0110", "双桥子社区卫生服务中心", "医疗保健服务;社区卫生服务中心;门诊", "成华区", "双林路88号", "028-85550210", "30.653000", "104.112400"},
            {"B0201", "百草大药房", "医疗保健服务;医药保健销售店;药店;药房", "锦江区", "红星路二段66号", "028-85550301", "30.661200", "104.080100"},
            {"B0301", "天府健康广场", "风景名胜;城市广场;健康广场", "青羊区", "人民南路一段86号", "", "30.657100", "104.065700"},
            {"B0302", "浣花溪健康广场", "风景名胜;城市广场;健康广场", "青羊区", "浣花南路", "", "30.655000", "104.031000"},
            {"B0303", "猛追湾健康广场", "风景名胜;城市广场;健康广场", "成华区", "猛追湾街", "", "30.664000", "104.093000"},
            {"B0401", "锦城健身房", "体育休闲服务;运动场馆;健身房;健身中心", "武侯区", "科华北路65号", "028-85550401", "30.633000", "104.080000"},
            {"B0402", "青羊全民健身中心", "体育休闲服务;运动场馆;健身房;健身中心", "青羊区", "西体路1号", "028-85550402", "30.674000", "104.045000"},
            {"B0403", "金牛运动健身房", "体育休闲服务;运动场馆;健身房;健身中心", "金牛区", "金府路99号", "028-85550403", "30.705000", "104.042000"},
            {"B0501", "人民公园", "风景名胜;公园", "青羊区", "少城路12号", "", "30.658300", "104.056600"},
            {"B0502", "成都东站", "交通设施服务;火车站", "成华区", "邛崃山路333号", "", "30.629500", "104.141500"},
    };

    private StandInPlaces() {
    }

    /** every place of the list, as new items */
    public static List<PoiItem> all() {
        // Builds items from the fixed table alone, each with the same province, city and city
        // code, whereas the SDK's POI search returns places from AMap's servers.
        List<PoiItem> list = new ArrayList<>();
        for (String[] p : PLACES) {
            PoiItem item = new PoiItem(p[0], new LatLonPoint(Double.parseDouble(p[6]), Double.parseDouble(p[7])), p[1], p[4]);
            item.setTypeDes(p[2]);
            item.setAdName(p[3]);
            item.setTel(p[5]);
            item.setProvinceName("四川省");
            item.setCityName("成都市");
            item.setCityCode("028");
            list.add(item);
        }
        return list;
    }

    private static String[] location() {
        return System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION).split(",");
    }

    /**
     * The position comes from the system property or the default, never from the device, unlike
     * the AMap location SDK, which reports a live fix. The property is read anew on each call, so
     * a value changed at runtime applies from the next call.
     */
    public static double fixedLatitude() {
        return Double.parseDouble(location()[0].trim());
    }

    public static double fixedLongitude() {
        return Double.parseDouble(location()[1].trim());
    }

    public static String fixedCityCode() {
        String[] l = location();
        return l.length > 2 ? l[2].trim() : "";
    }

    public static String fixedCityName() {
        String[] l = location();
        return l.length > 3 ? l[3].trim() : "";
    }

    /** metres along the great circle */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** the nearest place within maxMetres, or null */
    public static PoiItem nearest(LatLonPoint point, double maxMetres) {
        PoiItem best = null;
        double bestDistance = maxMetres;
        for (PoiItem item : all()) {
            double d = distance(point, item.getLatLonPoint());
            if (d <= bestDistance) {
                best = item;
                bestDistance = d;
            }
        }
        return best;
    }
}
