/*
 * Holds one weighing: the scale inputs, the user's sex, height and age, and the body-composition
 * results derived from them. Construction copies the inputs, computes an error type from
 * impedance, age, weight and height, and then calls the overridable computeDerived hook. That hook
 * is empty here, so the results stay at their defaults unless a subclass fills them. The compute
 * methods read each other through getters and stored fields, so order matters: bmi must be set
 * before the grades, and bodyStandard and muscleKg before the muscle-control values. Setters only
 * store values and never recompute results.
 */
package app.scale;

import android.text.TextUtils;

import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.vo.PPBodyEnum;
import com.norveto.ppscale.vo.PPUserModel;
import com.norveto.ppscale.vo.PPUserSex;

import util.SexUtils;

/**
 * 身体基础数据
 *
 */
public class BodyBaseModel {

    /**
     * Impedance from the scale. A value of zero or less is reported as an impedance error, and
     * constructors that take no impedance pass 0.
     */
    public int impedance;
    /**
     * 体重 , 单位：公斤
     */
    public double weightKg;
    /**
     * 心率 , count/minute
     */
    public int heartRate;
    /**
     * Stored and printed only; no computation in this class reads it.
     */
    public String scaleType;
    /**
     * Starts as true, and only setHeartRateEnd changes it.
     */
    public boolean isHeartRateEnd = true;
    /**
     * 标记连接哪个设备
     */
    public String scaleName;
    /**
     * 用户
     */
    public PPUserModel userModel;

    /**
     * 性别
     */
    public PPUserSex sex;
    /**
     * 身高
     */
    public double heightCm;
    /**
     * 年龄
     */
    public int age;
    /**
     * 某些地方用为单位
     */
    public PPUnitType unit;

    // 蛋白
    public double proteinPercentage;
    // 身体年龄
    public int bodyAge;
    // 理想体重
    public double idealWeightKg;
    // BMI
    public double bmi;
    // BMR
    public int bmr;
    // VFAL
    public int vfal;
    // 骨量
    public double boneKg;
    // 脂肪率 - 原始值
    public double rawBodyfat;
    // 水分比
    public double waterPercentage;
    // 肌肉量
    public double muscleKg;
    // 体型
    public int bodyType;
    // 身体健康评分
    public int bodyScore;
    // 肌肉率
    public double musclePercentage;
    /**
     * Filled only from the calculator result in BodyModel; this class defines a setter for it but
     * no getter.
     */
    public double auxiliaryValue;

    // 标准体重
    public double bodyStandard;
    // 去脂体重
    public double loseFatWeightKg;
    // 控制体重
    public double controlWeightKg;
    /**
     * Holds the result of computeBodyValueJ once a subclass computes it.
     */
    public double fatControlKg;
    // 骨量
    public double bonePercentage;
    /**
     * Holds the result of computeBodyValueG once a subclass computes it.
     */
    public double bodyMuscleControlKg;
    // 内脏脂肪百分比
    public double vfPercentage;

    // 身体级别
    public PPBodyEnum.PPBodyGrade bodyGrade;
    // 肥胖级别
    public PPBodyEnum.PPBodyFatGrade fatGrade;
    // 身体健康状态
    public PPBodyEnum.PPBodyHealthAssessment bodyHealthGrade;
    // 错误类型
    public PPBodyEnum.PPBodyfatErrorType bodyfatErrorType;

    /**
     * No constructor sets this, so it stays 0 until setScaleCode is called.
     */
    public int scaleCode;

    /**
     * This overload sets heart rate to 0.
     */
    public BodyBaseModel(double weightKg, int impedance, String scaleType, PPUserModel userModel, String scaleName, PPUnitType ppUnitType) {
        this(weightKg, impedance, scaleType, userModel, 0, scaleName, ppUnitType);
    }

    /**
     * Every field that computeErrorType and computeDerived read must be assigned before the two
     * calls at the end, which is why those calls come last.
     */
    public BodyBaseModel(double weightKg, int impedance, String scaleType, PPUserModel userModel, int hr, String scaleName, PPUnitType ppUnitType) {
        this.weightKg = weightKg;
        this.impedance = impedance;
        this.scaleType = scaleType;
        this.scaleName = scaleName;
        this.userModel = userModel;
        this.unit = ppUnitType;
        // Without a user model, sex, height and age come from the profile built by
        // PPUserModel.PPUserModelBuilder().build().
        if (userModel != null) {
            this.sex = userModel.sex;
            this.heightCm = userModel.userHeight;
            this.age = userModel.age;
        } else {
            PPUserModel ppUserModel = new PPUserModel.PPUserModelBuilder().build();
            this.sex = ppUserModel.sex;
            this.heightCm = ppUserModel.userHeight;
            this.age = ppUserModel.age;
        }
        this.heartRate = hr;
        this.scaleName = scaleName;
        // The error type depends only on the inputs and does not depend on what computeDerived
        // produces.
        this.bodyfatErrorType = computeErrorType();
        // computeDerived is virtual, so a subclass override runs here, before the subclass's own
        // field initializers. Any field it sets must have no initializer, or that initializer
        // resets it afterwards.
        computeDerived();
    }

    /**
     * With impedance 0, this reading always gets the impedance error type. Sex, height and age
     * come from the builder defaults.
     */
    public BodyBaseModel(double weightKg, String scaleType, String scaleName) {
        this(weightKg, 0, scaleType, null, scaleName, PPUnitType.Unit_KG);
    }

    /**
     * Same as the previous overload, but it keeps the given unit instead of kilograms.
     */
    public BodyBaseModel(double weightKg, String scaleType, String scaleName, PPUnitType ppUnitType) {
        this(weightKg, 0, scaleType, null, scaleName, ppUnitType);
    }

    /**
     * Keeps the user's profile but passes impedance 0, so the error type is still the impedance
     * error.
     */
    public BodyBaseModel(double weightKg, String scaleType, PPUserModel userModel, String scaleName) {
        this(weightKg, 0, scaleType, userModel, scaleName, PPUnitType.Unit_KG);
    }

    /**
     * 输入参数
     */

    /**
     * 错误类型
     */
    private PPBodyEnum.PPBodyfatErrorType computeErrorType() {
        // Checks run in order and the first failure wins, so a reading with no impedance reports
        // that even if age is also out of range. Age must be 6 to 99 and height 90 to 220 cm,
        // bounds included. A weight below 10 kg or above 220 kg reports the weight error.
        if (this.impedance <= 0) {
            return PPBodyEnum.PPBodyfatErrorType.PPBodyfatErrorTypeImpedance;
        }
        if (this.age < 6 || this.age > 99) {
            return PPBodyEnum.PPBodyfatErrorType.PPBodyfatErrorTypeAge;
        }
        if (this.weightKg < 10 || this.weightKg > 220) {
            return PPBodyEnum.PPBodyfatErrorType.PPBodyfatErrorTypeWeight;
        }
        if (this.heightCm < 90 || this.heightCm > 220) {
            return PPBodyEnum.PPBodyfatErrorType.PPBodyfatErrorTypeHeight;
        }
        return PPBodyEnum.PPBodyfatErrorType.PPBodyfatErrorTypeNone;
    }

    /**
     * 属性
     */
    public int getAge() {
        return age;
    }

    /**
     * Setters only store the value. bmi, bodyfatErrorType and the other derived fields are not
     * recomputed, so inputs changed after construction leave those results stale.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public PPUserSex getSex() {
        return sex;
    }

    public void setSex(PPUserSex sex) {
        this.sex = sex;
    }

    public double getHeightCm() {
        return heightCm;
    }

    public void setHeightCm(double heightCm) {
        this.heightCm = heightCm;
    }

    public double getWeightKg() {
        return weightKg;
    }

    public void setWeightKg(double weightKg) {
        this.weightKg = weightKg;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public String getScaleType() {
        return scaleType;
    }

    public void setScaleType(String scaleType) {
        this.scaleType = scaleType;
    }

    public String getScaleName() {
        return scaleName;
    }

    /**
     * scaleName also selects the body-fat adjustment, so changing it changes what
     * getBodyfatPercentage returns next.
     */
    public void setScaleName(String scaleName) {
        this.scaleName = scaleName;
    }

    public int getScaleCode() {
        return scaleCode;
    }

    public void setScaleCode(int scaleCode) {
        this.scaleCode = scaleCode;
    }

    /**
     * 输出参数
     */

    private double computeAdjustedBodyfat() {
        // A raw value of zero or less yields 0, not the floor of 5 applied below.
        if (rawBodyfat <= 0) {
            return 0.0;
        }

        // The level is later subtracted from the raw value. Sex code 0 uses the bands 14, 21, 25
        // and 32; any other code, or a null sex, uses 6, 14, 18 and 26. Example: code 0 with a raw
        // value of 22.5 is below 25, so the level is 2 and the result is 20.5.
        int level = 0;
        if (sex != null && SexUtils.toCode(sex) == 0) {
            if (rawBodyfat < 14) {
                level = 0;
            } else if (rawBodyfat < 21) {
                level = 1;
            } else if (rawBodyfat < 25) {
                level = 2;
            } else if (rawBodyfat < 32) {
                level = 3;
            } else {
                level = 4;
            }
        } else {
            if (rawBodyfat < 6) {
                level = 0;
            } else if (rawBodyfat < 14) {
                level = 1;
            } else if (rawBodyfat < 18) {
                level = 2;
            } else if (rawBodyfat < 26) {
                level = 3;
            } else {
                level = 4;
            }
        }

        // Only a scale named exactly Electronic Scale keeps the raw value. For other scales the
        // result is floored at 5: raw 3 at level 0 gives 5, and raw 7 under the second bands gives
        // level 1 and a result of 6.
        if (!TextUtils.isEmpty(scaleName) && scaleName.equals("Electronic Scale")) {
            return rawBodyfat;
        } else {
            return Math.max(rawBodyfat - level, 5);
        }
    }

    /**
     * Computed on every call from rawBodyfat, sex and scaleName; the adjusted value is never
     * stored.
     */
    public double getBodyfatPercentage() {
        return computeAdjustedBodyfat();
    }

    /**
     * Both branches add a positive amount to bodyAgeValue minus 5, so the range controls only cap
     * the result, at bodyAgeValue plus 5 or plus 8. Example: BMI 20 with body age 30 gives 25 +
     * 2.857 = 27.857, which is within 5, so the result is 27. BMI 10 gives 42.14, which is more
     * than 5 away, so the result is 35.
     */
    public int computeBodyAge(double bmiValue, int bodyAgeValue) {
        // when BMI < 22
        // calculate adjusted age
        // otherwise
        // BMI = 22
        // adjusted age = bodyAge - 5
        // when BMI > 22
        // calcuate adjusted age
        double adjustedAge = 0;
        if (bmiValue < 22) {
            // adjusted age = bodyAge - 5 + (22-BMI)* 10/7
            adjustedAge = bodyAgeValue - 5 + ((22 - bmiValue) * 1.4285714626312256);

            // range control
            if (Math.abs(adjustedAge - bodyAgeValue) >= 5) {

                adjustedAge = bodyAgeValue + 5;
            }
        } else if (bmiValue == 22) {
            adjustedAge = bodyAgeValue - 5;
        } else if (bmiValue > 22) {
            // Example: BMI 25 with body age 30 gives 25 + 3 x 1.724 = 30.17. A NaN BMI matches no
            // branch and returns 0.
            adjustedAge = bodyAgeValue - 5 + ((bmiValue - 22) * 1.7241381406784058);

            // range control
            if (Math.abs(adjustedAge - bodyAgeValue) >= 8) {
                adjustedAge = bodyAgeValue + 8;
            }
        }

        // The cast truncates toward zero, so 27.857 becomes 27.
        return (int) adjustedAge;
    }

    /**
     * Example: 70 kg at 175 cm gives 70 / 3.0625 = 22.86.
     */
    public double computeBmi(double weightKg, double heightCm) {
        double h = heightCm / 100.0;
        double bmi = weightKg / Math.pow(h, 2);
        // The negated test also catches NaN, such as 0 kg over 0 cm, so both NaN and values under
        // 10 become 10.
        if (!(bmi >= 10)) {
            bmi = 10;
        }
        return bmi;
    }

    /**
     * Reads the stored bmi field, so it must run after bmi is set. Values that fall between the
     * bands, such as 18.55 or 24.95, and any value of 29.9 or more go to the last branch.
     */
    public PPBodyEnum.PPBodyGrade computeBodyGrade() {

        double bmi = getBmi();
        PPBodyEnum.PPBodyGrade grade = PPBodyEnum.PPBodyGrade.PPBodyGradeThin;

        if (0 <= bmi && bmi < 18.5) {
            grade = PPBodyEnum.PPBodyGrade.PPBodyGradeThin;
        } else if (18.6 <= bmi && bmi < 24.9) {
            grade = PPBodyEnum.PPBodyGrade.PPBodyGradeLThinMuscle;
        } else if (25 <= bmi && bmi < 29.9) {
            grade = PPBodyEnum.PPBodyGrade.PPBodyGradeMuscular;
        } else {
            grade = PPBodyEnum.PPBodyGrade.PPBodyGradeLackofexercise;
        }

        return grade;
    }

    /**
     * Also reads the stored bmi. Any BMI under 30, and any of 90 or more, reaches the final
     * branch.
     */
    public PPBodyEnum.PPBodyFatGrade computeFatGrade() {

        double bmi = getBmi();
        PPBodyEnum.PPBodyFatGrade grade = PPBodyEnum.PPBodyFatGrade.PPBodyGradeFatOne;

        if (30 <= bmi && bmi < 35) {
            grade = PPBodyEnum.PPBodyFatGrade.PPBodyGradeFatOne;
        } else if (35 <= bmi && bmi < 40) {
            grade = PPBodyEnum.PPBodyFatGrade.PPBodyGradeLFatTwo;
        } else if (40 <= bmi && bmi < 90) {
            grade = PPBodyEnum.PPBodyFatGrade.PPBodyGradeFatThree;
        } else {
            grade = PPBodyEnum.PPBodyFatGrade.PPBodyGradeFatFour;
        }
        return grade;
    }

    /**
     * Reads the stored bodyScore. The bands are 0 to 60, 61 to 70, 71 to 80, 81 to 90 and 91 to
     * 100; a negative score or one above 100 gives the error assessment.
     */
    public PPBodyEnum.PPBodyHealthAssessment computeHealthAssessment() {

        int bodyHealthScoreValue = getBodyScore();

        PPBodyEnum.PPBodyHealthAssessment assesment = PPBodyEnum.PPBodyHealthAssessment.PPBodyAssessmentError;

        if (0 <= bodyHealthScoreValue && bodyHealthScoreValue <= 60) { // 差
            assesment = PPBodyEnum.PPBodyHealthAssessment.PPBodyAssessment1;
        } else if (60 < bodyHealthScoreValue && bodyHealthScoreValue <= 70) { // 低
            assesment = PPBodyEnum.PPBodyHealthAssessment.PPBodyAssessment2;
        } else if (70 < bodyHealthScoreValue && bodyHealthScoreValue <= 80) { // 中
            assesment = PPBodyEnum.PPBodyHealthAssessment.PPBodyAssessment3;
        } else if (80 < bodyHealthScoreValue && bodyHealthScoreValue <= 90) { // 良
            assesment = PPBodyEnum.PPBodyHealthAssessment.PPBodyAssessment4;
        } else if (90 < bodyHealthScoreValue && bodyHealthScoreValue <= 100) { // 超
            assesment = PPBodyEnum.PPBodyHealthAssessment.PPBodyAssessment5;
        } else {
            assesment = PPBodyEnum.PPBodyHealthAssessment.PPBodyAssessmentError;
        }
        return assesment;
    }

    public int getImpedance() {
        return impedance;
    }

    public void setImpedance(int impedance) {
        this.impedance = impedance;
    }

    public double getProteinPercentage() {
        return proteinPercentage;
    }

    public void setProteinPercentage(double proteinPercentage) {
        this.proteinPercentage = proteinPercentage;
    }

    public int getBodyAge() {
        return bodyAge;
    }

    public void setBodyAge(int bodyAge) {
        this.bodyAge = bodyAge;
    }

    public double getIdealWeightKg() {
        return idealWeightKg;
    }

    public void setIdealWeightKg(double idealWeightKg) {
        this.idealWeightKg = idealWeightKg;
    }

    public double getBmi() {
        return bmi;
    }

    public void setBmi(double bmi) {
        this.bmi = bmi;
    }

    public int getBmr() {
        return bmr;
    }

    public void setBmr(int bmr) {
        this.bmr = bmr;
    }

    public int getVfal() {
        return vfal;
    }

    public void setVfal(int vfal) {
        this.vfal = vfal;
    }

    public double getBoneKg() {
        return boneKg;
    }

    public void setBoneKg(double boneKg) {
        this.boneKg = boneKg;
    }

    public void setRawBodyfat(double rawBodyfat) {
        this.rawBodyfat = rawBodyfat;
    }

    public double getWaterPercentage() {
        return waterPercentage;
    }

    public void setWaterPercentage(double waterPercentage) {
        this.waterPercentage = waterPercentage;
    }

    public double getMuscleKg() {
        return muscleKg;
    }

    public void setMuscleKg(double muscleKg) {
        this.muscleKg = muscleKg;
    }

    public int getBodyType() {
        return bodyType;
    }

    public void setBodyType(int bodyType) {
        this.bodyType = bodyType;
    }

    public int getBodyScore() {
        return bodyScore;
    }

    public void setBodyScore(int bodyScore) {
        this.bodyScore = bodyScore;
    }

    public double getMusclePercentage() {
        return musclePercentage;
    }

    public void setMusclePercentage(double musclePercentage) {
        this.musclePercentage = musclePercentage;
    }

    public void setAuxiliaryValue(double auxiliaryValue) {
        this.auxiliaryValue = auxiliaryValue;
    }

    public double getBodyStandard() {
        return bodyStandard;
    }

    public void setBodyStandard(double bodyStandard) {
        this.bodyStandard = bodyStandard;
    }

    public double getLoseFatWeightKg() {
        return loseFatWeightKg;
    }

    public void setLoseFatWeightKg(double loseFatWeightKg) {
        this.loseFatWeightKg = loseFatWeightKg;
    }

    public double getControlWeightKg() {
        return controlWeightKg;
    }

    public void setControlWeightKg(double controlWeightKg) {
        this.controlWeightKg = controlWeightKg;
    }

    public double getFatControlKg() {
        return fatControlKg;
    }

    public void setFatControlKg(double fatControlKg) {
        this.fatControlKg = fatControlKg;
    }

    public double getBonePercentage() {
        return bonePercentage;
    }

    public void setBonePercentage(double bonePercentage) {
        this.bonePercentage = bonePercentage;
    }

    public double getBodyMuscleControlKg() {
        return bodyMuscleControlKg;
    }

    public void setBodyMuscleControlKg(double bodyMuscleControlKg) {
        this.bodyMuscleControlKg = bodyMuscleControlKg;
    }

    public double getVfPercentage() {
        return vfPercentage;
    }

    public void setVfPercentage(double vfPercentage) {
        this.vfPercentage = vfPercentage;
    }

    public PPBodyEnum.PPBodyGrade getBodyGrade() {
        return bodyGrade;
    }

    public void setBodyGrade(PPBodyEnum.PPBodyGrade bodyGrade) {
        this.bodyGrade = bodyGrade;
    }

    public PPBodyEnum.PPBodyFatGrade getFatGrade() {
        return fatGrade;
    }

    public void setFatGrade(PPBodyEnum.PPBodyFatGrade fatGrade) {
        this.fatGrade = fatGrade;
    }

    public PPBodyEnum.PPBodyHealthAssessment getBodyHealthGrade() {
        return bodyHealthGrade;
    }

    public void setBodyHealthGrade(PPBodyEnum.PPBodyHealthAssessment bodyHealthGrade) {
        this.bodyHealthGrade = bodyHealthGrade;
    }

    public void setUserModel(PPUserModel userModel) {
        this.userModel = userModel;
    }

    public void setUnit(PPUnitType unit) {
        this.unit = unit;
    }

    /**
     * Empty hook that every constructor calls last. A subclass fills the result fields here.
     */
    public void computeDerived() {
    }

    /**
     * Uses bmi, the adjusted fat mass and age. At BMI 21 or below, it returns 10.2 minus the fat
     * mass when fat mass is under 10.5 kg (8 kg gives 2.2) and 0 otherwise. Above 21, it uses a
     * formula in age and BMI that divides by age.
     */
    public double computeBodyValueA() {
        double bmiValue = getBmi();
        double value = getBodyfatKg();
        int age = getAge();
        if (bmiValue <= 21) {
            if (value < 10.5) {
                return 10.2 - value;
            }
            return 0;
        }
        return (0.6351 * age + 67.2037 - 2.6706 * bmiValue - 18.1146 * age / bmiValue - 0.2374 * bmiValue * bmiValue / age);
    }

    /**
     * Muscle shortfall against 72.4% of bodyStandard, never below 0. Example: a standard of 66.6
     * and muscle of 45 give 48.22 - 45 = 3.22.
     */
    public double computeBodyValueB() {
        double standard = getBodyStandard();
        double value = 0.724 * standard - getMuscleKg();
        if (value < 0) {
            value = 0;
        }
        return value;
    }

    /**
     * Same shape as computeBodyValueA, with a BMI cut of 22.5, a 8.5 kg limit and a 9 kg base. At
     * low BMI, 6 kg of fat gives 3.
     */
    public double computeBodyValueC() {
        double bmiValue = getBmi();
        double value = getBodyfatKg();
        int age = getAge();
        if (bmiValue <= 22.5) {
            if (value < 8.5) {
                return 9 - value;
            }
            return 0;
        }
        return (-0.6282 * age + 24.1589 - 0.5865 * bmiValue + 9.8772 * age / bmiValue - 0.3680 * bmiValue * bmiValue / age);
    }

    /**
     * Same as computeBodyValueB, but with a factor of 0.797 instead of 0.724.
     */
    public double computeBodyValueD() {
        double standard = getBodyStandard();
        double value = 0.797 * standard - getMuscleKg();
        if (value < 0) {
            value = 0;
        }
        return value;
    }

    /**
     * Sex code 1 takes the 0.797 variant; any other code takes the 0.724 variant.
     */
    public double computeBodyValueG() {
        if (SexUtils.toCode((this.getSex())) == 1) {
            return computeBodyValueD();
        }
        return computeBodyValueB();
    }

    /**
     * Lean mass as a share of weight, scaled by 0.56 for sex code 1 and 0.54 otherwise, so lean
     * mass must be stored first. Example: 60 kg of 80 kg with code 1 gives 0.42.
     */
    public double computeBodyValueH() {
        if (SexUtils.toCode((this.getSex())) == 1) {
            return (0.56 * getLoseFatWeightKg() / getWeightKg());
        }
        return (0.54 * getLoseFatWeightKg() / getWeightKg());
    }

    /**
     * Weight minus bodyStandard, which is negative when the user is under the standard weight.
     */
    public double computeBodyValueI() {
        return this.getWeightKg() - this.getBodyStandard();
    }

    /**
     * Sex code 1 uses computeBodyValueC; any other code uses computeBodyValueA.
     */
    public double computeBodyValueJ() {
        if (SexUtils.toCode((this.getSex())) == 1) {
            return computeBodyValueC();
        }
        return computeBodyValueA();
    }

    /**
     * Two thirds of the adjusted body-fat percentage, so 24 gives 16.
     */
    public double computeBodyValueO() {
        return (this.getBodyfatPercentage() * (2.0 / 3.0));
    }

    /**
     * Weight times the non-fat share: 80 kg at 25% gives 60 kg.
     */
    public double computeLeanMass() {
        double percent = getBodyfatPercentage();
        return getWeightKg() * (1 - percent / 100);
    }

    /**
     * Applies a BMI of 21.75 to height in metres: 175 cm gives 21.75 x 3.0625 = 66.61 kg.
     */
    public double computeIdealWeight() {
        return 21.75 * Math.pow(getHeightCm() * 0.01, 2);
    }

    public PPUnitType getUnit() {
        return unit;
    }

    public PPUserModel getUserModel() {
        return userModel;
    }

    public boolean isHeartRateEnd() {
        return isHeartRateEnd;
    }

    public void setHeartRateEnd(boolean heartRateEnd) {
        isHeartRateEnd = heartRateEnd;
    }

    public void setBodyfatErrorType(PPBodyEnum.PPBodyfatErrorType bodyfatErrorType) {
        this.bodyfatErrorType = bodyfatErrorType;
    }

    public PPBodyEnum.PPBodyfatErrorType getBodyfatErrorType() {
        return bodyfatErrorType;
    }

    /**
     * Uses the adjusted percentage, so 20% of 70 kg gives 14 kg.
     */
    public double getBodyfatKg() {
        return getBodyfatPercentage() / 100 * this.weightKg;
    }

    /**
     * Body-fat percentage and mass are printed through their getters, so the output shows adjusted
     * values rather than rawBodyfat.
     */
    @Override
    public String toString() {
        return "PPBodyBaseModel{" +
                "\nimpedance=" + impedance +
                "\n, ppWeightKg=" + weightKg +
                "\n, ppHeartRate=" + heartRate +
                "\n, scaleType=" + scaleType +
                "\n, isHeartRateEnd=" + isHeartRateEnd +
                "\n, scaleName='" + scaleName + '\'' +
                "\n, userModel=" + userModel +
                "\n, ppSex=" + sex +
                "\n, ppHeightCm=" + heightCm +
                "\n, ppAge=" + age +
                "\n, ppProteinPercentage=" + proteinPercentage +
                "\n, ppBodyAge=" + bodyAge +
                "\n, ppIdealWeightKg=" + idealWeightKg +
                "\n, ppBMI=" + bmi +
                "\n, ppBMR=" + bmr +
                "\n, ppVFAL=" + vfal +
                "\n, ppBoneKg=" + boneKg +
                "\n, ppBodyfatPercentage=" + getBodyfatPercentage() +
                "\n, ppWaterPercentage=" + waterPercentage +
                "\n, ppMuscleKg=" + muscleKg +
                "\n, ppBodyType=" + bodyType +
                "\n, ppBodyScore=" + bodyScore +
                "\n, ppMusclePercentage=" + musclePercentage +
                "\n, ppBodyfatKg=" + getBodyfatKg() +
                "\n, ppBodystandard=" + bodyStandard +
                "\n, ppLoseFatWeightKg=" + loseFatWeightKg +
                "\n, ppControlWeightKg=" + controlWeightKg +
                "\n, ppFatControlKg=" + fatControlKg +
                "\n, ppBonePercentage=" + bonePercentage +
                "\n, ppBodyMuscleControlKg=" + bodyMuscleControlKg +
                "\n, ppVFPercentage=" + vfPercentage +
                "\n, ppBodyHealth='" + bodyGrade +
                "\n, ppFatGrade='" + fatGrade +
                "\n, ppBodyHealthGrade='" + bodyHealthGrade + '\'' +
                ", ppBodyfatErrorType='" + bodyfatErrorType + '\'' +
                '}';
    }
}
