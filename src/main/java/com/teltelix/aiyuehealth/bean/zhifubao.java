package com.teltelix.aiyuehealth.bean;

/**
 * Reply of Payment? for Alipay: {status, msg, data}, data being the order string handed to the
 * payment SDK.
 */
public class zhifubao {
    public int status;
    public String msg;
    public String data;

    public int getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
