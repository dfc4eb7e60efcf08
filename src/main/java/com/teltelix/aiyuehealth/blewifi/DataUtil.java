/*
 * Keeps one process-wide body result and user profile. util() creates the instance lazily with
 * double-checked locking on the volatile field, so other threads see it fully built.
 */
package com.teltelix.aiyuehealth.blewifi;

import com.norveto.ppscale.vo.PPUserModel;
import com.norveto.ppscale.vo.PPUserSex;

import app.scale.BodyModel;

public class DataUtil {
    public static volatile DataUtil dataUtil;
    public BodyModel bodyDataModel;
    public PPUserModel userModel;

    public BodyModel getBodyDataModel() {
        return bodyDataModel;
    }

    public PPUserModel getUserModel() {
        return userModel;
    }

    public void setBodyDataModel(BodyModel bodyModel) {
        this.bodyDataModel = bodyModel;
    }

    public void setUserModel(PPUserModel userModel) {
        this.userModel = userModel;
    }

    /**
     * The default profile is age 18, height 180, male and group 0 until setUserModel replaces it.
     */
    public DataUtil() {
        userModel = new PPUserModel
                .PPUserModelBuilder()
                .setAge(18)
                .setUserHeight(180)
                .setSex(PPUserSex.PPUserSexMale)
                .setGroupNum(0)
                .build();
    }

    public static DataUtil util() {
        if (dataUtil == null) {
            synchronized (DataUtil.class) {
                if (dataUtil == null) dataUtil = new DataUtil();
            }
        }
        return dataUtil;
    }
}
