// Stand-in for NetEase NIM SDK (com.netease.nimlib): answer codes.
package com.netease.nimlib.sdk;

public interface ResponseCode {
    int RES_SUCCESS = 200;
    int RES_EUIDPASS = 302;
    int RES_EPARAM = 414;
    int RES_EUNKNOWN = 1000;
}
