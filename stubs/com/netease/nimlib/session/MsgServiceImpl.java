// Stand-in for NetEase NIM SDK (com.netease.nimlib): keeps the messages of this process: sent ones succeed at once; incoming ones come from receive() (there is no server) and count as unread until their conversation is opened.
package com.netease.nimlib.session;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MsgServiceImpl implements MsgService, MsgServiceObserve {

    private static final MsgServiceImpl INSTANCE = new MsgServiceImpl();

    private final List<IMMessage> messages = new ArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    private final List<Observer<IMMessage>> statusObservers = new ArrayList<>();
    private String chattingAccount;

    public static MsgServiceImpl getInstance() {
        return INSTANCE;
    }

    /**
     * There is no upload or server round trip here. The message never passes through a sending
     * state: it is marked success straight away, and any attachment is marked transferred. Status
     * observers are then told through Futures.post.
     */
    @Override
    public synchronized InvocationFuture<Void> sendMessage(final IMMessage message, boolean resend) {
        if (!resend || !messages.contains(message)) {
            messages.add(message);
        }
        message.setStatus(MsgStatusEnum.success);
        if (message.getAttachment() != null) {
            message.setAttachStatus(AttachStatusEnum.transferred);
        }
        notifyStatus(message);
        return Futures.done(null, 200);
    }

    /** An incoming message arrives: kept, unread unless its conversation is open, and told to the observers. */
    public void receive(final IMMessage message) {
        synchronized (this) {
            messages.add(message);
            if (isChatting(message)) {
                message.setStatus(MsgStatusEnum.read);
            }
        }
        Futures.post(new Runnable() {
            @Override
            public void run() {
                List<IMMessage> list = Collections.singletonList(message);
                for (Observer<List<IMMessage>> o : new ArrayList<>(receiveObservers)) {
                    o.onEvent(list);
                }
            }
        });
    }

    private boolean isChatting(IMMessage message) {
        return MSG_CHATTING_ACCOUNT_ALL.equals(chattingAccount)
                || (chattingAccount != null && chattingAccount.equals(message.getSessionId()));
    }

    private void notifyStatus(final IMMessage message) {
        Futures.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<IMMessage> o : new ArrayList<>(statusObservers)) {
                    o.onEvent(message);
                }
            }
        });
    }

    @Override
    public synchronized int getTotalUnreadCount() {
        int count = 0;
        for (IMMessage m : messages) {
            if (m.getDirect() == MsgDirectionEnum.In && m.getStatus() == MsgStatusEnum.unread) {
                count++;
            }
        }
        return count;
    }

    /**
     * The sessionType argument is ignored, so a P2P session and a team session that share this id
     * are cleared together. The SDK keys a session by both its id and its type.
     */
    @Override
    public synchronized void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        for (IMMessage m : messages) {
            if (m.getDirect() == MsgDirectionEnum.In && m.getStatus() == MsgStatusEnum.unread
                    && account != null && account.equals(m.getSessionId())) {
                m.setStatus(MsgStatusEnum.read);
            }
        }
    }

    @Override
    public synchronized void setChattingAccount(String account, SessionTypeEnum sessionType) {
        this.chattingAccount = account;
        if (account != null && !MSG_CHATTING_ACCOUNT_ALL.equals(account)) {
            clearUnreadCount(account, sessionType);
        }
    }

    /**
     * The sessionType argument is ignored here too: messages from every session type with this id
     * come back together, oldest first in the order they were kept.
     */
    @Override
    public synchronized List<IMMessage> queryMessageListBySessionSync(String account, SessionTypeEnum sessionType) {
        List<IMMessage> list = new ArrayList<>();
        for (IMMessage m : messages) {
            if (account != null && account.equals(m.getSessionId())) {
                list.add(m);
            }
        }
        return list;
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        if (register) {
            if (!receiveObservers.contains(observer)) {
                receiveObservers.add(observer);
            }
        } else {
            receiveObservers.remove(observer);
        }
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        if (register) {
            if (!statusObservers.contains(observer)) {
                statusObservers.add(observer);
            }
        } else {
            statusObservers.remove(observer);
        }
    }

    /** forgets every message (a new sign-in) */
    public synchronized void clear() {
        messages.clear();
        chattingAccount = null;
    }
}
