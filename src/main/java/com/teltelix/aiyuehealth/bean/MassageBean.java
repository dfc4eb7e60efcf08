package com.teltelix.aiyuehealth.bean;

/**
 * Reply wrapper {status, msg, data} of the list endpoints (messages, records, family data, …).
 */
public class MassageBean {
    public int status;
    public String msg;
    /**
     * A JSON string; the screens parse it again into the typed array they expect.
     */
    public String data;

    public int getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
