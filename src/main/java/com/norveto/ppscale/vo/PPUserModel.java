/*
 * Carries a user's height, age, sex and group number, built through PPUserModelBuilder. The
 * builder's fields start at height 100, age 30, PPUserSexFemal and group 0 until a chained setter
 * overrides them.
 */
package com.norveto.ppscale.vo;

import java.io.Serializable;

public class PPUserModel implements Serializable {

    public int userHeight;
    public int age;
    public PPUserSex sex;
    public int groupNum;



    /**
     * The values are copied at build time, so setter calls made on the builder after build() do
     * not alter this model.
     */
    public PPUserModel(PPUserModelBuilder builder){
        this.userHeight = builder.userHeight;
        this.age = builder.age;
        this.sex = builder.sex;
        this.groupNum = builder.groupNum;
    }

    public static class PPUserModelBuilder {

        public PPUserModelBuilder setAge(int age) {
            this.age = age;
            return this;
        }

        public PPUserModelBuilder setGroupNum(int groupNum) {
            this.groupNum = groupNum;
            return this;
        }

        public PPUserModelBuilder setUserHeight(int userHeight) {
            this.userHeight = userHeight;
            return this;
        }

        public PPUserModelBuilder setSex(PPUserSex sex) {
            this.sex = sex;
            return this;
        }

        public int userHeight = 100;
        public int age = 30;
        public PPUserSex sex = PPUserSex.PPUserSexFemal;
        public int groupNum = 0;

        public PPUserModel build(){
           return new PPUserModel(this);
        }

        /**
         * These static readers take the builder as an argument and return its current field, so
         * they reflect the setter calls made so far rather than any built PPUserModel.
         */
        public static int getUserHeight(PPUserModelBuilder builder){
            return builder.userHeight;
        }

        public static int getAge(PPUserModelBuilder builder){
            return builder.age;
        }

        public static PPUserSex getSex(PPUserModelBuilder builder){
            return builder.sex;
        }

        public static int getGroupNum(PPUserModelBuilder builder){
            return builder.groupNum;
        }
    }
}
