/*
 * Stores BloodDbEntity rows through an OrmLite Dao obtained from the shared DatabaseHelper,
 * exposed as a lazily created singleton. Each method wraps one OrmLite call, prints any
 * SQLException and falls back to false, null or an empty entity instead of throwing. Rows can be
 * read by id, by the content column or by the type column, and removed one at a time, by type or
 * all at once.
 */
package com.android.scjkgj.dao;

import android.content.Context;

import com.android.scjkgj.bean.HealthManager.BloodDbEntity;
import com.android.scjkgj.utils.DatabaseHelper;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class BloodDbDao {
    /**
     * Volatile so the double-checked locking in getInstance never exposes a half-built instance to
     * another thread.
     */
    private static volatile BloodDbDao instance = null;
    private Context context;
    private DatabaseHelper helper;
    private Dao<BloodDbEntity, Integer> daoOpe;

    /**
     * If getDao throws, daoOpe stays null and every later call on this instance will hit that null
     * field.
     */
    public BloodDbDao(Context context) {
        this.context = context;
        try {
            helper = DatabaseHelper.getHelper(context); // 获取数据库助手
            daoOpe = helper.getDao(BloodDbEntity.class);// 获取该实体类的操作对象
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The first caller's context is kept for the life of the singleton; contexts passed on later
     * calls are ignored.
     */
    public static BloodDbDao getInstance(Context context) {
        if (instance == null) {
            synchronized (BloodDbDao.class) {
                if (instance == null) {
                    instance = new BloodDbDao(context);
                }
            }
        }
        return instance;
    }

    /**
     * 增加对象
     */
    public boolean add(BloodDbEntity data) {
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
    public BloodDbEntity getDataWithId(int id) {
        // The empty entity survives only when the query throws; when no row has this id, OrmLite's
        // queryForId returns null.
        BloodDbEntity data = new BloodDbEntity();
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
    public BloodDbEntity getDataWithUi(String content) {
        // Only the first matching row is returned; with no match or an error the caller gets a
        // fresh, empty entity, never null.
        BloodDbEntity Data = new BloodDbEntity();
        try {
            List<BloodDbEntity> list = daoOpe.queryForEq("content", content);
            if (list != null && list.size() > 0) {
                Data = list.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return Data;
    }

    /**
     * 查询所有
     */
    public List<BloodDbEntity> queryAll() {
        List<BloodDbEntity> list = null;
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
            // Deletes by first loading every row and then passing that whole collection to
            // OrmLite's batch delete.
            daoOpe.delete(queryAll());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新对象
     */
    public void updateData(BloodDbEntity flowerShop) {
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

    /**
     * 根据类型删除数据
     */
    public void deleteByType(String type) {
        try {
            // Loads the matching rows first so the batch delete runs only when at least one row
            // has this type.
            List<BloodDbEntity> list = daoOpe.queryBuilder()
                    .where().eq("type", type).query();
            if (list != null && list.size() > 0) {
                LogJKGJUtils.d("zzq deleteByType blooddb entity items size" + list.size());
                daoOpe.delete(list);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 同一条件下的数据
     */
    public List<BloodDbEntity> queryByType(String type) {
        // Returns null when the query fails and an empty list when no row matches.
        List<BloodDbEntity> list = null;
        try {
            list = daoOpe.queryForEq("type", type);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return list;
    }

}
