// Stand-in for NetEase NIM SDK (com.netease.nimlib): receives events a service is observed for.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
