package net.jalvovia.lib;

/**
 * Envelope of every app-server answer: status "OK" means success, otherwise an error code; the
 * subclasses add their body.
 */
public class BaseResponse {

    private String status;

    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
