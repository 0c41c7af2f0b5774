/*
 * Stores StepData rows through an OrmLite Dao from the shared DatabaseHelper, exposed as a lazily
 * created singleton. Rows can be looked up by id, by the content column or by the today column,
 * and each method prints any SQLException and returns false, null or an empty StepData instead of
 * throwing.
 */
package com.android.scjkgj.dao;

import android.content.Context;

import com.android.scjkgj.activitys.healthmanage.yanshi.step.bean.StepData;
import com.android.scjkgj.utils.DatabaseHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class StepDbDao {
    /**
     * Volatile so double-checked locking in getInstance never hands out a partly built instance.
     */
    private static volatile StepDbDao instance = null;
    private Context context;
    private DatabaseHelper helper;
    private Dao<StepData, Integer> daoOpe;

    /**
     * If getDao throws, daoOpe remains null and each later call on this instance dereferences it.
     */
    public StepDbDao(Context context) {
        this.context = context;
        try {
            helper = DatabaseHelper.getHelper(context); // 获取数据库助手
            daoOpe = helper.getDao(StepData.class);// 获取该实体类的操作对象
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The context from the first call is the one kept; later contexts are ignored.
     */
    public static StepDbDao getInstance(Context context) {
        if (instance == null) {
            synchronized (StepDbDao.class) {
                if (instance == null) {
                    instance = new StepDbDao(context);
                }
            }
        }
        return instance;
    }

    /**
     * 增加对象
     */
    public boolean add(StepData data) {
        try {
            daoOpe.create(data);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 根据id查询信息
     */
    public StepData getDataWithId(int id) {
        // An empty StepData comes back only after an exception; a missing id gives null from
        // queryForId.
        StepData data = new StepData();
        try {
            data = daoOpe.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * 根据内容查询信息
     */
    public StepData getDataWithUi(String content) {
        // Returns the first row whose content matches, or an empty StepData when nothing matches
        // or the query fails.
        StepData Data = new StepData();
        try {
            List<StepData> list = daoOpe.queryForEq("content", content);
            if (list != null && list.size() > 0) {
                Data = list.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return Data;
    }

    /**
     * 同一条件下的数据
     */
    public List<StepData> queryByToday(String today) {
        List<StepData> list = null;
        try {
            // Matches the today column exactly; null means the query failed, an empty list means
            // no rows for that day.
            list = daoOpe.queryForEq("today", today);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 查询所有
     */
    public List<StepData> queryAll() {
        List<StepData> list = null;
        try {
            list = daoOpe.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 删除所有数据
     */
    public void deleteAll() {
        try {
            // Loads every row and passes the collection to OrmLite's batch delete.
            daoOpe.delete(queryAll());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新对象
     */
    public void updateData(StepData flowerShop) {
        try {
            daoOpe.update(flowerShop);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除对象
     */
    public void deleteById(int id) {
        try {
            daoOpe.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
