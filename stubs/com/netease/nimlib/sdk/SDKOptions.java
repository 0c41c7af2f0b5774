// Stand-in for NetEase NIM SDK (com.netease.nimlib): SDK settings (kept, not used).
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String appKey;
    public String sdkStorageRootPath;
    public boolean preloadAttach = true;
}
