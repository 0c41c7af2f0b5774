// Stand-in for NetEase NIM UIKit (com.netease.nim.uikit): UI kit entry: message row registry and opening a one-to-one chat.
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nimlib.auth.AuthServiceImpl;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

public class NimUIKit {

    private static Context context;
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    /** the logged-in chat account */
    public static String getAccount() {
        return AuthServiceImpl.getInstance().getAccount();
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    /** the row class for message: the one registered for its attachment, else a text row */
    public static Class<? extends MsgViewHolderBase> getViewHolderClass(IMMessage message) {
        if (message.getAttachment() != null) {
            Class<?> clazz = message.getAttachment().getClass();
            while (clazz != null) {
                Class<? extends MsgViewHolderBase> holder = viewHolders.get(clazz);
                if (holder != null) {
                    return holder;
                }
                clazz = clazz.getSuperclass();
            }
        }
        return MsgViewHolderText.class;
    }

    /** Opens the chat with account. */
    public static void startP2PSession(Context ctx, String account) {
        Intent intent = new Intent(ctx, P2PMessageActivity.class);
        intent.putExtra(P2PMessageActivity.EXTRA_ACCOUNT, account);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }
}
