/*
 * Turns each push payload into a stored message. It parses the JSON, copies title, content, marker
 * and the optional direction url and mode into a MsgEntity, adds the decrypted mobile and the
 * current time, and saves it through MsgDao. It then shows a notification when the "ONOFF"
 * preference is true, and posts event 1000 with a count from the DAO.
 */
package com.android.scjkgj.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.me.widget.msg.MyMsgActivity;
import com.android.scjkgj.bean.MsgEntity;
import com.android.scjkgj.bean.MsgGroup;
import com.android.scjkgj.bean.PushDataEntity;
import com.android.scjkgj.dao.MsgDao;
import com.android.scjkgj.utils.AES;
import com.android.scjkgj.utils.CommonUtils;
import com.android.scjkgj.utils.DateUtils;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.PreferencesUtils;
import com.google.gson.Gson;

import net.belrobex.getuilibrary.BasePushReceiver;

/**
 * 推送消息：保存到本地消息库，发通知，并通知首页有未读消息
 */
public class PushReceiver extends BasePushReceiver {

    @Override
    public void pushData(Context context, String data) {
        PushDataEntity push;
        try {
            // Malformed JSON throws, and the payload is logged and dropped. Null or empty data
            // makes Gson return null, which the check below catches.
            push = new Gson().fromJson(data, PushDataEntity.class);
        } catch (Exception e) {
            LogJKGJUtils.e("push data error: " + data);
            return;
        }
        if (push == null) {
            return;
        }
        MsgEntity msg = new MsgEntity();
        msg.setTitle(push.getTitle());
        msg.setContent(push.getContent());
        msg.setMarker(push.getMarker());
        // direction is optional; without it, url and mode stay unset.
        if (push.getDirection() != null) {
            msg.setUrl(push.getDirection().getUrl());
            msg.setMode(push.getDirection().getMode());
        }
        String mobile = "";
        try {
            // The stored "name" preference is AES-decrypted into the message's mobile. A
            // decryption failure leaves mobile as the empty string and does not stop the save.
            mobile = AES.Decrypt(PreferencesUtils.getStringValues(context, "name"), "YOUR_AES_KEY_16B");
        } catch (Exception e) {
            e.printStackTrace();
        }
        msg.setMobile(mobile);
        msg.setDate(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm"));
        msg.setSeen("0");
        MsgDao msgDao = MsgDao.getInstance(context);
        msgDao.add(msg);
        // 消息提醒 (Settings row 2) is on until switched off
        if (PreferencesUtils.getBooleanValues(context, "ONOFF", true)) {
            notify(context, msg);
        }
        MsgGroup msgGroup = new MsgGroup();
        // Queried after add, so the count is read with this message already stored.
        msgGroup.setCount(msgDao.querySeenMsgCount());
        CommonUtils.postEventValue(1000, msgGroup);
    }

    private void notify(Context context, MsgEntity msg) {
        Notification.Builder builder;
        // Android O and later need a channel; creating "push" again on every message leaves an
        // existing channel in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            myNotificationManager.createNotificationChannel(new NotificationChannel("push", "消息", android.app.NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "push");
        } else {
            builder = new Notification.Builder(context);
        }
        Intent intent = new Intent(context, MyMsgActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The current messagenotificationid serves as both the PendingIntent request code and the
        // notification id, and is then incremented. Each push therefore gets its own notification
        // and intent instead of replacing the previous one.
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(msg.getTitle())
                .setContentText(msg.getContent())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, messagenotificationid, intent, PendingIntent.FLAG_IMMUTABLE));
        myNotificationManager.notify(messagenotificationid++, builder.build());
    }

    @Override
    public void pushClientid(Context context, String cid) {
        LogJKGJUtils.d("push", "clientid = " + cid);
    }
}
