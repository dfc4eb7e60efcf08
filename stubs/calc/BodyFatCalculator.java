// Stand-in for the body-composition calculator of the PP scale SDK (no public coordinates). It
// computes the figures from weight, height, sex, age and impedance with plain published formulas:
//   fat-free mass (FFM) from impedance: Sun S.S. et al., Am J Clin Nutr 2003;77:331-340
//     men   FFM = -10.68 + 0.65 H^2/R + 0.26 W + 0.02 R
//     women FFM =  -9.53 + 0.69 H^2/R + 0.17 W + 0.02 R      (H cm, R ohm, W kg)
//   water, protein and mineral as fixed shares of FFM (Brozek reference: 73.8 %, 19.4 %, 6.8 %)
//   BMR: Mifflin-St Jeor (10 W + 6.25 H - 5 A + 5 men / -161 women)
//   ideal weight: Devine (50 kg men / 45.5 kg women + 2.3 kg per inch over 5 ft)
// Visceral fat level, body type and body score have no public formula; they are plain estimates
// described at each field.
package calc;

public class BodyFatCalculator {

    public static final int RESULT_OK = 0;
    public static final int ERROR_IMPEDANCE = 1;
    public static final int ERROR_AGE = 2;
    public static final int ERROR_WEIGHT = 3;
    public static final int ERROR_HEIGHT = 4;

    public double weightKg;
    public double heightCm;
    // 0 女, 1 男 (util.SexUtils)
    public int sex;
    public int age;
    public int impedance;

    // 脂肪率 - 原始值, (W - FFM) / W
    public double rawBodyfat;
    // 水分比, 0.738 FFM / W
    public double waterPercentage;
    // 蛋白率, 0.194 FFM / W
    public double proteinPercentage;
    // 骨量 (mineral), 0.068 FFM
    public double boneKg;
    // 肌肉量 (soft lean mass), FFM - 骨量
    public double muscleKg;
    // 肌肉率
    public double musclePercentage;
    public int bmr;
    public double idealWeightKg;
    // 内脏脂肪等级 1-30: (脂肪率 - 4) / 2 for men, (脂肪率 - 15) / 2 for women, rounded
    public int vfal;
    // 体型 1-9: 3 x fat band (0 low, 1 standard, 2 high) + muscle band (0 low, 1 standard, 2 high) + 1
    public int bodyType;
    // 身体得分 0-100: 100 - 2 |BMI - 22| - |脂肪率 - 理想脂肪率 (15 men / 23 women)|, rounded
    public int bodyScore;
    // 阻抗指数 H^2 / R
    public double auxiliaryValue;
    // 标准年龄 (the user's age; BodyBaseModel adjusts it by BMI)
    public int standardAge;

    public BodyFatCalculator(double weightKg, double heightCm, int sex, int age, int impedance) {
        this.weightKg = weightKg;
        this.heightCm = heightCm;
        this.sex = sex;
        this.age = age;
        this.impedance = impedance;
    }

    /**
     * Checks the inputs and, when they are in range, computes every figure. Returns RESULT_OK (0)
     * or the first error: impedance not positive, age outside 6-99, weight outside 10-200 kg,
     * height outside 90-220 cm.
     */
    public int validate() {
        if (impedance <= 0) {
            return ERROR_IMPEDANCE;
        }
        if (age < 6 || age > 99) {
            return ERROR_AGE;
        }
        if (weightKg < 10 || weightKg > 200) {
            return ERROR_WEIGHT;
        }
        if (heightCm < 90 || heightCm > 220) {
            return ERROR_HEIGHT;
        }
        compute();
        return RESULT_OK;
    }

    private void compute() {
        boolean male = sex == 1;
        double index = heightCm * heightCm / impedance;
        double ffm = male
                ? -10.68 + 0.65 * index + 0.26 * weightKg + 0.02 * impedance
                : -9.53 + 0.69 * index + 0.17 * weightKg + 0.02 * impedance;
        ffm = Math.max(0, Math.min(ffm, weightKg));
        auxiliaryValue = index;
        rawBodyfat = (weightKg - ffm) / weightKg * 100;
        waterPercentage = 0.738 * ffm / weightKg * 100;
        proteinPercentage = 0.194 * ffm / weightKg * 100;
        boneKg = 0.068 * ffm;
        muscleKg = ffm - boneKg;
        musclePercentage = muscleKg / weightKg * 100;
        bmr = (int) Math.round(10 * weightKg + 6.25 * heightCm - 5 * age + (male ? 5 : -161));
        double inchesOver5ft = Math.max(0, heightCm / 2.54 - 60);
        idealWeightKg = (male ? 50 : 45.5) + 2.3 * inchesOver5ft;
        vfal = (int) Math.round((rawBodyfat - (male ? 4 : 15)) / 2);
        vfal = Math.max(1, Math.min(vfal, 30));

        // 脂肪: men < 10 / < 20, women < 20 / < 30; 肌肉率: men < 70 / < 80, women < 60 / < 70
        int fatBand = rawBodyfat < (male ? 10 : 20) ? 0 : rawBodyfat < (male ? 20 : 30) ? 1 : 2;
        int muscleBand = musclePercentage < (male ? 70 : 60) ? 0 : musclePercentage < (male ? 80 : 70) ? 1 : 2;
        bodyType = fatBand * 3 + muscleBand + 1;

        double bmi = weightKg / Math.pow(heightCm / 100.0, 2);
        double score = 100 - 2 * Math.abs(bmi - 22) - Math.abs(rawBodyfat - (male ? 15 : 23));
        bodyScore = (int) Math.round(Math.max(0, Math.min(score, 100)));
        standardAge = age;
    }
}
