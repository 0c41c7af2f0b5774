// Stand-in for NoHttp 1.1.0 (com.yolanda.nohttp.FileBinary): a file sent as a multipart file part.
package com.yolanda.nohttp;

import java.io.File;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FileBinary implements Binary {

    private final File file;

    public FileBinary(File file) {
        this.file = file;
    }

    @Override
    public String getFileName() {
        return file.getName();
    }

    @Override
    public RequestBody toRequestBody() {
        String mimeType = URLConnection.guessContentTypeFromName(file.getName());
        if (mimeType == null) {
            mimeType = "application/octet-stream";
        }
        return RequestBody.create(MediaType.parse(mimeType), file);
    }
}
