package com.jalvano.amap;

public final class R {

    public static final class string {
        public static final int no_result = 0x7F0F0186;
    }

    public static final class drawable {
        public static final int amap_bus = 0x7F080068;
        public static final int amap_car = 0x7F080069;
        public static final int amap_man = 0x7F08006A;
        public static final int amap_through = 0x7F08006B;
        public static final int arrow_right_blue = 0x7F08006C;
        public static final int border_bg = 0x7F080085;
        public static final int dir1 = 0x7F08009C;
        public static final int dir10 = 0x7F08009D;
        public static final int dir11 = 0x7F08009E;
        public static final int dir12 = 0x7F08009F;
        public static final int dir13 = 0x7F0800A0;
        public static final int dir14 = 0x7F0800A1;
        public static final int dir15 = 0x7F0800A2;
        public static final int dir16 = 0x7F0800A3;
        public static final int dir2 = 0x7F0800A4;
        public static final int dir3 = 0x7F0800A5;
        public static final int dir4 = 0x7F0800A6;
        public static final int dir5 = 0x7F0800A7;
        public static final int dir6 = 0x7F0800A8;
        public static final int dir7 = 0x7F0800A9;
        public static final int dir8 = 0x7F0800AA;
        public static final int dir9 = 0x7F0800AB;
        public static final int dir_station = 0x7F0800AC;
        public static final int down = 0x7F0800AD;
        public static final int gps_point = 0x7F0800B2;
        public static final int ic_bus_down = 0x7F0800B4;
        public static final int ic_bus_up = 0x7F0800B5;
        public static final int ic_down = 0x7F0800B6;
        public static final int ic_go = 0x7F0800B9;
        public static final int ic_keyword_gym = 0x7F0800BB;
        public static final int ic_keyword_hos = 0x7F0800BC;
        public static final int ic_keyword_pharmacy = 0x7F0800BD;
        public static final int ic_keyword_square = 0x7F0800BE;
        public static final int ic_mylocation = 0x7F0800C2;
        public static final int ic_poi = 0x7F0800C3;
        public static final int ic_poi_pressed = 0x7F0800C4;
        public static final int ic_route_end = 0x7F0800C5;
        public static final int ic_route_start = 0x7F0800C6;
        public static final int ic_tel = 0x7F0800C9;
        public static final int ic_up = 0x7F0800CC;
        public static final int keyword_radiogroup_bg = 0x7F0800D3;
        public static final int marker_other_highlight = 0x7F0800D5;
        public static final int up = 0x7F0801B9;
    }

    public static final class color {
        public static final int light_blue = 0x7F06009A;
        public static final int transparent = 0x7F0600E8;
        public static final int white = 0x7F0600F5;
    }

}
