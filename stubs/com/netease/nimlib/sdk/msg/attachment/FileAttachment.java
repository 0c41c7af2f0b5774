// Stand-in for NetEase NIM SDK (com.netease.nimlib): a file sent with a message (fields kept as set).
package com.netease.nimlib.sdk.msg.attachment;

public class FileAttachment implements MsgAttachment {

    protected String path;
    protected long size;
    protected String displayName;
    protected String pathForSave;
    protected String url;
    protected String md5;
    protected String extension;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /** where a download is saved; the stand-in saves next to the original path */
    public String getPathForSave() {
        return pathForSave != null ? pathForSave : path;
    }

    public void setPathForSave(String pathForSave) {
        this.pathForSave = pathForSave;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"name\":\"" + displayName + "\",\"size\":" + size + ",\"url\":\"" + url + "\"}";
    }
}
