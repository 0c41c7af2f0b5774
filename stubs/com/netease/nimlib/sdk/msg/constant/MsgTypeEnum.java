// Stand-in for NetEase NIM SDK (com.netease.nimlib): kinds of messages.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef, text, image, audio, video, location, file, notification, tip, custom
}
