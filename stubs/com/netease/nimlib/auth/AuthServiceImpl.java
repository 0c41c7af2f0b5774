// Stand-in for NetEase NIM SDK (com.netease.nimlib): signs in any account that has a name (there is no NIM server to check the token) and keeps the status.
package com.netease.nimlib.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.session.Futures;
import com.netease.nimlib.session.MsgServiceImpl;

import java.util.ArrayList;
import java.util.List;

public class AuthServiceImpl implements AuthService, AuthServiceObserver {

    private static final AuthServiceImpl INSTANCE = new AuthServiceImpl();

    private LoginInfo loginInfo;
    private StatusCode status = StatusCode.UNLOGIN;
    private final List<Observer<StatusCode>> statusObservers = new ArrayList<>();

    public static AuthServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount())) {
            return Futures.done(null, ResponseCode.RES_EPARAM);
        }
        if (loginInfo == null || !info.getAccount().equals(loginInfo.getAccount())) {
            MsgServiceImpl.getInstance().clear();
        }
        loginInfo = info;
        setStatus(StatusCode.LOGINED);
        return Futures.done(info, ResponseCode.RES_SUCCESS);
    }

    @Override
    public void logout() {
        loginInfo = null;
        setStatus(StatusCode.UNLOGIN);
    }

    public String getAccount() {
        return loginInfo == null ? null : loginInfo.getAccount();
    }

    public StatusCode getStatus() {
        return status;
    }

    private void setStatus(final StatusCode code) {
        status = code;
        Futures.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<StatusCode> o : new ArrayList<>(statusObservers)) {
                    o.onEvent(code);
                }
            }
        });
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        if (register) {
            if (!statusObservers.contains(observer)) {
                statusObservers.add(observer);
            }
        } else {
            statusObservers.remove(observer);
        }
    }
}
