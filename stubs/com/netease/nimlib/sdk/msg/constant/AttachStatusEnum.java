// Stand-in for NetEase NIM SDK (com.netease.nimlib): transfer state of an attachment.
package com.netease.nimlib.sdk.msg.constant;

public enum AttachStatusEnum {
    def, transferring, transferred, fail
}
