// Stand-in for NetEase NIM SDK (com.netease.nimlib): kinds of conversations.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None, P2P, Team
}
