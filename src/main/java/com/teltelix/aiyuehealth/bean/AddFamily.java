package com.teltelix.aiyuehealth.bean;

/**
 * Reply wrapper {status, msg, data} of the family-member and device endpoints.
 */
public class AddFamily {
    public int status;
    public String msg;
    /**
     * A JSON string; the screens parse it again into the typed array they expect.
     */
    public String data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
