/*
 * Holds one process-wide set of NIM chat state: the current user's and the family doctor's chat
 * accounts, the doctor's name, login state and a weak Context. init must run before startP2P can
 * open a session, because init supplies the Context. On its first call, init also registers the
 * custom file-message view holder and an observer that posts event 7006 for each received batch.
 * login signs in through AuthService and calls back only on success, and getUnreadCount reads the
 * SDK's total. The fields are plain, with no locking except in getInstance.
 */
package com.android.scjkgj.im;

import android.content.Context;
import android.text.TextUtils;

import com.android.scjkgj.bean.EventBusEntity;
import com.android.scjkgj.im.viewholder.MsgViewHolderFile;
import com.android.scjkgj.response.IMAccountResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 云信聊天：缓存当前用户和家庭医生的聊天账户，登录、发起单聊、未读数。
 * 收到新消息时发送 EventBus 7006 刷新未读角标。
 */
public class IMHelper {

    private static IMHelper instance;

    /**
     * Held weakly so the helper does not keep an Activity or other Context alive. startP2P does
     * nothing once the Context has been cleared or if init never ran.
     */
    private WeakReference<Context> contextRef;
    private IMAccountResponse.IMAccountEntity imAccountEntity;
    private IMAccountResponse.IMAccountEntity docAccountEntity;
    private String familyDocName;
    /**
     * Set true only by a successful login callback, and set back to false on failure or exception.
     * login checks it together with imAccountEntity to skip a repeat sign-in.
     */
    private boolean logined = false;
    /**
     * Guards the one-time registration in init, so repeated init calls do not add more observers
     * or re-register the view holder.
     */
    private boolean registered = false;

    public interface LoginCallback {
        void onLoginSuccess();
    }

    private IMHelper() {
    }

    public static synchronized IMHelper getInstance() {
        if (instance == null) {
            instance = new IMHelper();
        }
        return instance;
    }

    public void init(Context context) {
        // A null context keeps any previously stored reference, so init(null) still registers the
        // observer without changing the context.
        if (context != null) {
            contextRef = new WeakReference<>(context);
        }
        if (!registered) {
            registered = true;
            // 文件消息使用自定义的显示
            NimUIKit.registerMsgItemViewHolder(FileAttachment.class, MsgViewHolderFile.class);
            // 收到消息刷新未读数
            NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(new Observer<List<IMMessage>>() {
                @Override
                public void onEvent(List<IMMessage> imMessages) {
                    // Posts with a null payload for every delivered batch, whatever its size or
                    // sender. The unread number itself has to come from getUnreadCount.
                    EventBus.getDefault().post(new EventBusEntity(7006, null));
                }
            }, true);
        }
    }

    /**
     * 用当前用户的聊天账户登录云信，已登录同一账户时直接回调成功
     */
    public void login(final IMAccountResponse.IMAccountEntity account, final LoginCallback callback) {
        // A null account or an empty userId returns without ever calling the callback.
        if (account == null || TextUtils.isEmpty(account.getUserId())) {
            return;
        }
        // Example: after a successful login as "a1", a second call with "a1" fires the callback at
        // once without touching the SDK. A call with "a2", or any call after a failed attempt,
        // goes through a real login.
        if (logined && imAccountEntity != null && account.getUserId().equals(imAccountEntity.getUserId())) {
            if (callback != null) {
                callback.onLoginSuccess();
            }
            return;
        }
        // Stored before the SDK answers, so a failed attempt leaves this account here with logined
        // false, and the next login with the same account retries.
        imAccountEntity = account;
        NIMClient.getService(AuthService.class).login(new LoginInfo(account.getUserId(), account.getToken()))
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo loginInfo) {
                        LogJKGJUtils.i("im login success " + loginInfo.getAccount());
                        logined = true;
                        if (callback != null) {
                            callback.onLoginSuccess();
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        LogJKGJUtils.i("im login failed code=" + code);
                        // There is no callback on failure, so a caller waiting for onLoginSuccess
                        // gets nothing.
                        logined = false;
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        LogJKGJUtils.i("im login exception " + throwable);
                        logined = false;
                    }
                });
    }

    /**
     * 打开与 account 的单聊
     */
    public void startP2P(String account) {
        Context context = contextRef == null ? null : contextRef.get();
        if (context == null || TextUtils.isEmpty(account)) {
            return;
        }
        NimUIKit.startP2PSession(context, account);
    }

    /**
     * 未读消息总数
     */
    public int getUnreadCount() {
        return NIMClient.getService(MsgService.class).getTotalUnreadCount();
    }

    public IMAccountResponse.IMAccountEntity getImAccountEntity() {
        return imAccountEntity;
    }

    /**
     * login compares against this field, so setting it directly changes which account a later
     * login may treat as already signed in.
     */
    public void setImAccountEntity(IMAccountResponse.IMAccountEntity imAccountEntity) {
        this.imAccountEntity = imAccountEntity;
    }

    public IMAccountResponse.IMAccountEntity getDocAccountEntity() {
        return docAccountEntity;
    }

    public void setDocAccountEntity(IMAccountResponse.IMAccountEntity docAccountEntity) {
        this.docAccountEntity = docAccountEntity;
    }

    public String getFamilyDocName() {
        return familyDocName;
    }

    public void setFamilyDocName(String familyDocName) {
        this.familyDocName = familyDocName;
    }
}
