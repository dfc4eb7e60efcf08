// Stand-in for Mob SecVerify (com.mob.secverify, one-click sign-in), which the registry does not serve: only the members the app calls.
package com.mob.secverify.datatype;

/** Look of the portrait sign-in page. */
public class UiSettings {

    public static class Builder {
        public UiSettings build() {
            return new UiSettings();
        }
    }
}
