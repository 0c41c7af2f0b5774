/*
 * Keeps message records in an OrmLite table and scopes most queries to the current user, whose
 * phone number getMobile derives from a stored preference. Reads order by id descending, so index
 * 0 is always the newest row for that user, and unread state is the string "0" in the seen column
 * ("1" once read). Counts, paging, newest-message lookup and unread checks all build on that
 * filter, while countOf-based totals cover every user's rows. The singleton keeps the first
 * context, which is also used for preferences and string resources.
 */
package com.android.scjkgj.dao;

import android.content.Context;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.MsgEntity;
import com.android.scjkgj.utils.AES;
import com.android.scjkgj.utils.DatabaseHelper;
import com.android.scjkgj.utils.PreferencesUtils;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息记录数据库DAO操作.
 */

public class MsgDao {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile MsgDao instance = null;
    private Context context;
    private DatabaseHelper helper;
    private Dao<MsgEntity, Integer> msgDaoOpe;

    public MsgDao(Context context) {
        this.context = context;
        try {
            helper = DatabaseHelper.getHelper(context); // 获取数据库助手
            msgDaoOpe = helper.getDao(MsgEntity.class);// 获取该实体类的操作对象
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first context is stored, and getMobile and queryNewestMsg rely on it later.
     */
    public static MsgDao getInstance(Context context) {
        if (instance == null) {
            synchronized (MsgDao.class) {
                if (instance == null) {
                    instance = new MsgDao(context);
                }
            }
        }
        return instance;
    }

    /**
     * 增加一条消息
     */
    public boolean add(MsgEntity msgEntity) {
        try {
            msgDaoOpe.create(msgEntity);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 根据Id查询一条消息
     */
    public MsgEntity getMsgWithId(int id) {
        MsgEntity msgEntity = new MsgEntity();
        try {
            msgEntity = msgDaoOpe.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return msgEntity;
    }

    /**
     * 查询所有消息(倒序排列)
     */
    public List<MsgEntity> getAllMsg() {
        // The empty list is returned only if the query throws; otherwise it is replaced by the
        // query result.
        List<MsgEntity> list = new ArrayList<MsgEntity>();
        list.clear();
        try {
            // Newest first, limited to rows whose mobile column equals the current user's number.
            list = msgDaoOpe.queryBuilder().orderBy("id", false).where().eq("mobile", getMobile()).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 查询limit条数
     *
     * @param id1(从哪开始)
     * @param count(查询条目数)
     * @param mark(消息类型)
     */
    public List<MsgEntity> getQueryLimit(int id1, int count, String mark) {
        List<MsgEntity> messages;
        try {
            // Offset and limit page the newest-first result, e.g. id1 = 20, count = 10 returns the
            // 21st to 30th newest messages of this marker for the current user; null on error.
            messages = msgDaoOpe.queryBuilder().orderBy("id", false).offset((long) id1).limit((long) count).where().eq("mobile", getMobile()).and().eq("marker", mark).query();
        } catch (SQLException e) {
            e.printStackTrace();
            messages = null;
        }
        return messages;
    }

    /**
     * 删除某条消息
     */
    public void deleteItem(int id) {
        try {
            msgDaoOpe.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新某条消息内容
     */
    public void update(MsgEntity msgEntity) {
        try {
            msgDaoOpe.update(msgEntity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取消息总数
     */
    public long queryAllMsgCount() {
        long countLong = -1;
        try {
            // countOf counts every row in the table, not only the current user's; -1 means the
            // count failed.
            countLong = msgDaoOpe.countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return countLong;
    }

    /**
     * 获取未查的消息总数
     */
    public int querySeenMsgCount() {
        // Unread count for the current user across all markers, taken by filtering the full
        // newest-first list in memory.
        List<MsgEntity> allList = getAllMsg();
        List<MsgEntity> msgList = new ArrayList<MsgEntity>();
        for (MsgEntity msg : allList) {
            // 未查阅（0--未查阅 1--已查阅）
            if ("0".equals(msg.getSeen()) && msg.getMobile().equals(getMobile())) {
                msgList.add(msg);
            }
        }
        return msgList.size();
    }

    /**
     * 获取未查消息总数
     *
     * @param mark(消息类型)
     */
    public int queryCount(String mark) {
        List<MsgEntity> list = new ArrayList<>();
        list.clear();
        try {
            // If this throws, list stays the empty ArrayList and the method returns 0, so -1 comes
            // only from a null query result.
            list = msgDaoOpe.queryBuilder().orderBy("id", false).where().eq("mobile", getMobile()).and().eq("seen", "0").and().eq("marker", mark).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (null != list) {
            return list.size();
        } else {
            return -1;
        }
    }

    /**
     * 设置消息已查
     */
    public boolean setMsgSeen(int id) {
        // Returns false when no message has this id or when the update fails; true only after the
        // seen flag is written.
        MsgEntity msgEntity = getMsgWithId(id);
        if (null != msgEntity) {
            msgEntity.setSeen("1");// 1--已查阅
            try {
                msgDaoOpe.update(msgEntity);
                return true;
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * 查询该条消息是否已查
     *
     * @return true--未查阅，false--已查阅
     */
    public boolean getMsgSeen(int id) {
        MsgEntity msgEntity = getMsgWithId(id);
        // True means unread, because "0" marks a message that has not been viewed.
        return msgEntity.getSeen().equals("0");
    }

    /**
     * 查询所有条目数
     *
     * @return 所有条目数，异常返回-1
     */
    public long queryAllCount() {
        long countLong = -1;
        try {
            // Counts rows of all users; -1 is returned when the count fails.
            countLong = msgDaoOpe.countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return countLong;
    }

    /**
     * 查询最后一条消息
     *
     * @return 最后一条消息实体类
     */
    public MsgEntity queryFinalMsg() {
        try {
            // The highest id for the current user; queryForFirst yields null when there is none,
            // and an error also yields null.
            return msgDaoOpe.queryBuilder().orderBy("id", false).where().eq("mobile", getMobile()).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取最新一条信息
     *
     * @param mark(消息类型)
     */
    public MsgEntity queryNewestMsg(String mark) {
        // With no message of this marker, a placeholder entity carrying the no_msg string and an
        // empty title is returned instead of null.
        MsgEntity msgEntity = new MsgEntity();
        List<MsgEntity> list = new ArrayList<MsgEntity>();
        list.clear();
        try {
            list = msgDaoOpe.queryBuilder().orderBy("id", false).where().eq("mobile", getMobile()).and().eq("marker", mark).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (null != list && list.size() > 0) {
            msgEntity = list.get(0);
        } else {
            msgEntity.setContent(context.getResources().getString(R.string.no_msg));
            msgEntity.setTitle("");
        }
        return msgEntity;
    }

    /**
     * 查询是否有新消息
     */
    public boolean hasNewMsg() {
        boolean position = false;
        List<MsgEntity> list = null;
        try {
            // True as soon as the current user has at least one row with seen "0"; a failed query
            // counts as no new messages.
            list = msgDaoOpe.queryBuilder().orderBy("id", false).where().eq("mobile", getMobile()).and().eq("seen", "0").query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (list != null && list.size() > 0) {//数据库有未读的数据
            position = true;
        } else {
            position = false;
        }
        return position;
    }

    /**
     * 获取手机号
     */
    private String getMobile() {
        // Falls back to an empty string when decryption throws, so the mobile-filtered queries
        // would then match rows whose mobile column is that empty string.
        String mobile = "";
        String spName = PreferencesUtils.getStringValues(context, "name");
        try {
            // The "name" preference holds the phone number encrypted; it is decrypted here with a
            // fixed key on every query.
            mobile = AES.Decrypt(spName, "YOUR_AES_KEY_16B");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mobile;
    }
}
