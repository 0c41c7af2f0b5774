package com.android.scjkgj.activitys.healthmanage.controller;

/**
 * 用药
 */

public class MedicineController {
}
