// A plain stand-in for the IM SDK's file attachment (not served): a local path and the url it was uploaded to.
package com.netease.nimlib.sdk.msg.attachment;

import com.google.gson.Gson;

public class FileAttachment implements MsgAttachment {
    protected String path;
    protected String url;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toJson(boolean send) {
        return new Gson().toJson(this);
    }
}
