package com.android.scjkgj.bean.HealthManager;

/**
 * 管理管理每月的查询记录
 */

public class PerMonthRecordsEntity {
}
