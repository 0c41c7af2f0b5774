/*
 * Stores DrugDbEntity rows through an OrmLite Dao from the shared DatabaseHelper, behind a lazily
 * created singleton. Each operation wraps one OrmLite call, prints any SQLException and returns
 * false, null or an empty entity in place of throwing.
 */
package com.android.scjkgj.dao;

import android.content.Context;

import com.android.scjkgj.bean.HealthManager.DrugDbEntity;
import com.android.scjkgj.utils.DatabaseHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class DrugDbDao {
    /**
     * Volatile so the double-checked locking below publishes a fully constructed instance.
     */
    private static volatile DrugDbDao instance = null;
    private Context context;
    private DatabaseHelper helper;
    private Dao<DrugDbEntity, Integer> daoOpe;

    /**
     * A failed getDao leaves daoOpe null, and the methods below then dereference it.
     */
    public DrugDbDao(Context context) {
        this.context = context;
        try {
            helper = DatabaseHelper.getHelper(context); // 获取数据库助手
            daoOpe = helper.getDao(DrugDbEntity.class);// 获取该实体类的操作对象
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the context from the first call; later contexts are not used.
     */
    public static DrugDbDao getInstance(Context context) {
        if (instance == null) {
            synchronized (DrugDbDao.class) {
                if (instance == null) {
                    instance = new DrugDbDao(context);
                }
            }
        }
        return instance;
    }

    /**
     * 增加对象
     */
    public boolean add(DrugDbEntity data) {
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
    public DrugDbEntity getDataWithId(int id) {
        // The empty entity is returned only after an exception; a missing id yields null from
        // queryForId.
        DrugDbEntity data = new DrugDbEntity();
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
    public DrugDbEntity getDataWithUi(String content) {
        // Takes the first row whose content column matches; no match or an error leaves the empty
        // entity.
        DrugDbEntity Data = new DrugDbEntity();
        try {
            List<DrugDbEntity> list = daoOpe.queryForEq("content", content);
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
    public List<DrugDbEntity> queryAll() {
        // Null signals a failed query, while an empty list means the table has no rows.
        List<DrugDbEntity> list = null;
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
            // Loads all rows, then deletes that collection in one OrmLite batch call.
            daoOpe.delete(queryAll());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新对象
     */
    public void updateData(DrugDbEntity flowerShop) {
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
