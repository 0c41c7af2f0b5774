// Stand-in for NetEase NIM SDK (com.netease.nimlib): the message kept by the stand-in services.
package com.netease.nimlib.session;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.UUID;

public class IMMessageImpl implements IMMessage {

    private String uuid;
    private String sessionId;
    private SessionTypeEnum sessionType;
    private MsgTypeEnum msgType;
    private String content;
    private String fromAccount;
    private MsgDirectionEnum direct;
    private MsgStatusEnum status = MsgStatusEnum.draft;
    private MsgAttachment attachment;
    private AttachStatusEnum attachStatus = AttachStatusEnum.def;
    private long time;

    public static IMMessageImpl create(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType,
                                       String content, String fromAccount, MsgDirectionEnum direct) {
        IMMessageImpl m = new IMMessageImpl();
        m.uuid = UUID.randomUUID().toString();
        m.sessionId = sessionId;
        m.sessionType = sessionType;
        m.msgType = msgType;
        m.content = content;
        m.fromAccount = fromAccount;
        m.direct = direct;
        // The time is this device's clock when the object is made, and nothing updates it when the
        // message is sent or received; a message in the SDK carries the server's time once it has
        // gone through the server.
        m.time = System.currentTimeMillis();
        return m;
    }

    /** A message from account to the logged-in user, in their P2P conversation. */
    public static IMMessageImpl incomingText(String fromAccount, String text) {
        IMMessageImpl m = create(fromAccount, SessionTypeEnum.P2P, MsgTypeEnum.text, text, fromAccount, MsgDirectionEnum.In);
        m.status = MsgStatusEnum.unread;
        return m;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public AttachStatusEnum getAttachStatus() {
        return attachStatus;
    }

    @Override
    public void setAttachStatus(AttachStatusEnum attachStatus) {
        this.attachStatus = attachStatus;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public boolean isTheSame(IMMessage message) {
        return message != null && uuid.equals(message.getUuid());
    }
}
