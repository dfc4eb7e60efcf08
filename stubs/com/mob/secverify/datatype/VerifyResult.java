// Stand-in for Mob SecVerify (com.mob.secverify, one-click sign-in), which the registry does not serve: only the members the app calls.
package com.mob.secverify.datatype;

/** The operator token of a successful one-click sign-in. */
public class VerifyResult {
}
