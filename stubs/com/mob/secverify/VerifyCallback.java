// Stand-in for Mob SecVerify (com.mob.secverify, one-click sign-in), which the registry does not serve: only the members the app calls.
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;

/** Outcome of SecVerify.verify. */
public abstract class VerifyCallback {
    public abstract void onOtherLogin();

    public abstract void onUserCanceled();

    public abstract void onComplete(VerifyResult data);

    public abstract void onFailure(VerifyException e);
}
