/*
 * Holds a private list of DayShedules under schedules, with no accessors.
 */
package com.android.scjkgj.response.healthmanage;

import java.util.ArrayList;

/**
 * 健康管理 ：获取日程接口
 */

public class SheduleListResponse {
    private ArrayList<DayShedules> schedules;
}
