/*
 * Holds one reply with an int regID, a token string, an int status and a message, exposed through
 * plain getters and setters.
 */
package com.teltelix.aiyuehealth.bean;

public class LogeBean {
    /**
     * regID : 49
     * token : <token>
     * status : 200
     * msg : 注册成功!
     */

    public int regID;
    /**
     * The token is kept as received; nothing here checks its expiry or format.
     */
    public String token;
    public int status;
    public String msg;

    public int getRegID() {
        return regID;
    }

    public void setRegID(int regID) {
        this.regID = regID;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
