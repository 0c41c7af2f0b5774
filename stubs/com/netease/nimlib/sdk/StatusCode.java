// Stand-in for NetEase NIM SDK (com.netease.nimlib): the client's online status.
package com.netease.nimlib.sdk;

public enum StatusCode {
    INVALID, UNLOGIN, NET_BROKEN, CONNECTING, LOGINING, SYNCING, LOGINED, KICKOUT, FORBIDDEN, PWD_ERROR
}
