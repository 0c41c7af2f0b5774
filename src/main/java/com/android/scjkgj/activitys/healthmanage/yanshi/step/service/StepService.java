/*
 * Counts steps in a background service. On creation it loads today's saved count from the local
 * database, then feeds accelerometer readings to a StepDetector that calls onStep for each
 * detected step. Each step raises the count, writes it back to the database, posts event 5002 with
 * the new total and pushes it to the one registered UI callback. The count lives in a static field
 * so getStepCount can read it without binding, and a bound client reaches the service through
 * StepBinder.
 */
package com.android.scjkgj.activitys.healthmanage.yanshi.step.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;

import com.android.scjkgj.activitys.healthmanage.pedometer.StepDetector;
import com.android.scjkgj.activitys.healthmanage.pedometer.StepListener;
import com.android.scjkgj.activitys.healthmanage.step.UpdateUiCallBack;
import com.android.scjkgj.activitys.healthmanage.yanshi.step.bean.StepData;
import com.android.scjkgj.dao.StepDbDao;
import com.android.scjkgj.utils.CommonUtils;
import com.android.scjkgj.utils.DateUtils;
import com.android.scjkgj.utils.LogJKGJUtils;

import java.util.List;

/**
 * 计步服务：用加速度传感器（StepDetector）计步，每天的步数保存到本地数据库，
 * 每走一步发出步数事件（5002）并回调已注册的界面
 */
public class StepService extends Service implements StepListener {

    /**
     * 当天的步数
     */
    private static int stepCount = 0;

    /**
     * 当前计步的日期 yyyy-MM-dd
     */
    private String today;

    private SensorManager sensorManager;
    private StepDetector stepDetector;
    private UpdateUiCallBack callBack;
    private StepBinder stepBinder = new StepBinder();

    public static int getStepCount() {
        return stepCount;
    }

    public class StepBinder extends Binder {
        public StepService getService() {
            return StepService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Today's stored count must be loaded before the listener is registered; otherwise the
        // first steps would count up from 0 and then overwrite the saved total.
        initTodayData();
        startStepDetector();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return stepBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it, which runs
        // onCreate again and reloads the saved count.
        return START_STICKY;
    }

    /**
     * 注册界面回调，注册后立即回调一次当前步数
     */
    public void registerCallback(UpdateUiCallBack callBack) {
        // Only one callback is held: a new registration replaces the old one, and passing null
        // stops UI updates.
        this.callBack = callBack;
        if (callBack != null) {
            callBack.updateUi(stepCount);
        }
    }

    /**
     * 读取今天已保存的步数
     */
    private void initTodayData() {
        today = DateUtils.getCurrentDate("yyyy-MM-dd");
        stepCount = 0;
        List<StepData> list = StepDbDao.getInstance(this).queryByToday(today);
        if (list != null && list.size() > 0) {
            try {
                // Only the first matching row is used; a non-numeric value leaves the count at 0.
                stepCount = Integer.parseInt(list.get(0).getStep());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    private void startStepDetector() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor == null) {
            LogJKGJUtils.e("没有加速度传感器，无法计步");
            return;
        }
        stepDetector = new StepDetector();
        stepDetector.setStepListener(this);
        sensorManager.registerListener(stepDetector, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onStep() {
        // 过了零点，从新的一天开始计数
        String date = DateUtils.getCurrentDate("yyyy-MM-dd");
        // If the date has changed since the last step, the count resets, so the first step after
        // midnight is saved as 1 under the new day.
        if (!date.equals(today)) {
            today = date;
            stepCount = 0;
        }
        stepCount++;
        saveStepData();
        // 5002: step count event
        CommonUtils.postEventValue(5002, stepCount);
        if (callBack != null) {
            callBack.updateUi(stepCount);
        }
    }

    /**
     * 保存今天的步数：已有记录则更新，没有则新增
     */
    private void saveStepData() {
        // Runs on every step, so each step costs one query and then one insert or update.
        List<StepData> list = StepDbDao.getInstance(this).queryByToday(today);
        if (list != null && list.size() > 0) {
            StepData data = list.get(0);
            data.setStep(stepCount + "");
            StepDbDao.getInstance(this).updateData(data);
        } else {
            StepData data = new StepData();
            data.setToday(today);
            data.setStep(stepCount + "");
            StepDbDao.getInstance(this).add(data);
        }
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null && stepDetector != null) {
            sensorManager.unregisterListener(stepDetector);
        }
        // Unregisters first so the detector stops calling onStep, then writes the final count.
        saveStepData();
        super.onDestroy();
    }
}
