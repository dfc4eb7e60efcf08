// Stand-in for Mob SecVerify (com.mob.secverify, one-click sign-in), which the registry does not serve: only the members the app calls.
package com.mob.secverify.datatype;

/** Look of the landscape sign-in page. */
public class LandUiSettings {

    public static class Builder {
        public LandUiSettings build() {
            return new LandUiSettings();
        }
    }
}
