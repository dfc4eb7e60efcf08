package com.teltelix.aiyuehealth.bean;

/**
 * Reply of DelFamily?: {status, msg}; the screen reads only status.
 */
public class DeleteFamilyBean {
    public int status;
    public String msg;

    public int getStatus() {
        return status;
    }
}
