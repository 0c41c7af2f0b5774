/*
 * OrmLite helper for the app's single SQLite database. It creates tables for push messages, blood
 * reminders, drug reminders and daily steps. One shared instance is built from the application
 * context, and the DAOs elsewhere get their connections from it.
 */
package com.android.scjkgj.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.android.scjkgj.activitys.healthmanage.yanshi.step.bean.StepData;
import com.android.scjkgj.bean.HealthManager.BloodDbEntity;
import com.android.scjkgj.bean.HealthManager.DrugDbEntity;
import com.android.scjkgj.bean.MsgEntity;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 本地数据库：推送消息、血压血糖提醒、用药提醒、每日步数
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DB_NAME = "jkgj.db";
    /**
     * Raising this number makes SQLite call onUpgrade on devices that already have the database.
     */
    private static final int DB_VERSION = 1;

    private static volatile DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * 单例，使用 application context
     */
    public static DatabaseHelper getHelper(Context context) {
        // Double-checked locking on a volatile field builds only one helper even when threads
        // race. The application context keeps the singleton from holding an Activity.
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // createTableIfNotExists lets this method also serve upgrades without failing on existing
        // tables. Because all four calls share one try, a failure on one table skips the tables
        // after it.
        try {
            TableUtils.createTableIfNotExists(connectionSource, MsgEntity.class);
            TableUtils.createTableIfNotExists(connectionSource, BloodDbEntity.class);
            TableUtils.createTableIfNotExists(connectionSource, DrugDbEntity.class);
            TableUtils.createTableIfNotExists(connectionSource, StepData.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // An upgrade only adds tables that are missing. Existing tables and their rows are left as
        // they are.
        onCreate(database, connectionSource);
    }
}
