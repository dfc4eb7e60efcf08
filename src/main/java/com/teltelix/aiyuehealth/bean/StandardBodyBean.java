/*
 * Holds a response of a success flag, a numeric code, a message, an untyped token and a list of
 * indicator entries. Each ObjBean entry pairs a measured value num with a level label, a
 * levelStand list of bounds, a unit and explanatory text fields such as tips and definition. The
 * class only stores values: it never compares num with levelStand or works out level. Unset fields
 * keep Java defaults, so the list is null and num is 0.0 until they are filled.
 */
package com.teltelix.aiyuehealth.bean;

import java.io.Serializable;
import java.util.List;

public class StandardBodyBean {
    /**
     * status : true
     * code : 0
     * msg : 获取成功
     * obj : [{"levelStand":[10,17],"level":"低","name":"血红蛋白(HGB)","description":"","num":12,"tips":"请留意健康动态","definition":"指血液中血红蛋白的浓度，即1L血液中含有的血红蛋白质量，是血液内红细胞功能状态的另一种反映。\r\n \r\n血红蛋白是值，高则细胞代偿性高，低则贫血。不同人种存在生理差异。如用氧饱和度及心脏功能可判断循环功能，如用红细胞结合心脏功能可判断血氧饱和度。"},{"levelStand":[60,90],"level":"正常","name":"收缩压","description":"","num":110,"tips":"请留意健康动态","definition":"收缩压（systolic pressure）简称上压，是指心脏收缩时的血压，也就是指可触知的动脉波消失前的一刹那水银血压计上所显示的最高值。收缩压历代称为\u201c最高\u201d、\u201c高压\u201d、\u201c动脉压\u201d等，亦有称为\u201c心脏收缩压\u201d。《美国心脏病协会和高血压协会联合声明---成人高血压的定义、评估和治疗程序》中规定收缩压指血压由高至低出现\u201c咯咯\u201d或\u201c塔塔\u201d方式的第一音，收缩压代表喷血时的压力。收缩压明脉压的大小由搏出量和动脉弹性所决定。一般来说：脉压在2.66千帕（20毫米汞柱）～5.33千帕（40毫米汞柱）之间，大于5.33千帕（40毫米汞柱）为脉压增大，小于2.66千帕（20毫米汞柱）为脉压减少，脉压增大或减少都对健康不利。血压高会增加发生心脑血管疾病的危险。"}]
     * token : null
     */

    public boolean status;
    /**
     * code is kept alongside the boolean status, so the two can disagree and are not checked
     * against each other here.
     */
    public int code;
    public String msg;
    /**
     * Typed Object because its type is not fixed here; the sample value is null, and callers have
     * to cast whatever it holds.
     */
    public Object token;
    /**
     * Null until set; setObj keeps the caller's list reference.
     */
    public List<ObjBean> obj;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getToken() {
        return token;
    }

    public void setToken(Object token) {
        this.token = token;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * Serializable so that a single entry can be serialized on its own, while the outer class is
     * not. Serialization succeeds only if the List assigned to levelStand is itself a serializable
     * implementation.
     */
    public static class ObjBean implements Serializable {
        /**
         * levelStand : [10,17]
         * level : 低
         * name : 血红蛋白(HGB)
         * description :
         * num : 12
         * tips : 请留意健康动态
         * definition : 指血液中血红蛋白的浓度，即1L血液中含有的血红蛋白质量，是血液内红细胞功能状态的另一种反映。

         血红蛋白是值，高则细胞代偿性高，低则贫血。不同人种存在生理差异。如用氧饱和度及心脏功能可判断循环功能，如用红细胞结合心脏功能可判断血氧饱和度。
         */

        public String level;
        public String name;
        public String description;
        /**
         * A double, although the samples are whole numbers (12 and 110), so fractional readings
         * are kept.
         */
        public double num;
        public String tips;
        public String definition;
        /**
         * Not present in the sample comment; it stays null when the key is missing.
         */
        public String unit;
        /**
         * Each sample holds two values, such as [10,17]; nothing here requires two elements or
         * requires the first to be smaller than the second.
         */
        public List<Double> levelStand;

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public double getNum() {
            return num;
        }

        public void setNum(double num) {
            this.num = num;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getDefinition() {
            return definition;
        }

        public void setDefinition(String definition) {
            this.definition = definition;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public List<Double> getLevelStand() {
            return levelStand;
        }

        public void setLevelStand(List<Double> levelStand) {
            this.levelStand = levelStand;
        }
    }
}
