// Stand-in for Mob SecVerify (com.mob.secverify, one-click sign-in), which the registry does not serve: only the members the app calls.
package com.mob.secverify.common.exception;

/** Why a one-click sign-in failed. */
public class VerifyException extends Exception {
    private final int code;

    public VerifyException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "VerifyException{code=" + code + ", message=" + getMessage() + "}";
    }
}
