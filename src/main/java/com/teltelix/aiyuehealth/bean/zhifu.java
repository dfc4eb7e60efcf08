/*
 * Plain holder for the parsed payment reply. Only data has a getter, so status and msg are read
 * straight from their public fields.
 */
package com.teltelix.aiyuehealth.bean;

/**
 * Reply of Payment? for WeChat Pay: {status, msg, data}, data holding the fields the pay request
 * needs.
 */
public class zhifu {
    public int status;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * All six values, timestamp included, are typed as String.
     */
    public static class DataBean {
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
