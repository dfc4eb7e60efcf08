/*
 * Builds BodyModel readings from weight, impedance and a user, and checks the derived
 * body-composition figures under Robolectric. Two full readings, one man and one woman, pin every
 * figure. Two error cases show that zero impedance leaves only the BMI and that too high a weight
 * is reported as a weight error.
 */
package app.scale;

import static org.junit.Assert.assertEquals;

import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.vo.PPBodyEnum;
import com.norveto.ppscale.vo.PPUserModel;
import com.norveto.ppscale.vo.PPUserSex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Body-composition figures of a locked reading (BodyModel over BodyBaseModel and the calculator).
 */
@RunWith(RobolectricTestRunner.class)
public class BodyModelTest {

    /**
     * Builds a user from sex, age and height in centimetres, which are the only user fields these
     * readings need.
     */
    private static PPUserModel user(PPUserSex sex, int age, int heightCm) {
        return new PPUserModel.PPUserModelBuilder().setSex(sex).setAge(age).setUserHeight(heightCm).build();
    }

    @Test
    public void manOf30At175cm70kg500Ohm() {
        BodyModel m = new BodyModel(70, 500, "", user(PPUserSex.PPUserSexMale, 30, 175), "Health Scale", PPUnitType.Unit_KG);

        assertEquals(0, m.resultCode);
        assertEquals(PPBodyEnum.PPBodyfatErrorType.PPBodyfatErrorTypeNone, m.getBodyfatErrorType());
        // BMI is weight over height in metres squared: 70 / 1.75² = 70 / 3.0625 = 22.857.
        assertEquals(22.857, m.getBmi(), 0.001);
        // FFM (Sun 2003, men) = -10.68 + 0.65 * 175^2/500 + 0.26 * 70 + 0.02 * 500 = 57.3325 kg
        assertEquals(18.096, m.rawBodyfat, 0.001);
        // 18.1 % is in the fourth male band (18-26), so the shown figure is 3 points lower
        assertEquals(15.096, m.getBodyfatPercentage(), 0.001);
        // Only the reading's own tolerance of 0.001 is checked here, so any change to the
        // calculator shows up as a failure.
        assertEquals(60.445, m.getWaterPercentage(), 0.001);
        assertEquals(15.889, m.getProteinPercentage(), 0.001);
        assertEquals(3.899, m.getBoneKg(), 0.001);
        assertEquals(53.434, m.getMuscleKg(), 0.001);
        // Muscle percentage is muscle mass over weight: 53.434 / 70 = 0.76334, shown as 76.334.
        assertEquals(76.334, m.getMusclePercentage(), 0.001);
        // Mifflin-St Jeor: 10 * 70 + 6.25 * 175 - 5 * 30 + 5
        assertEquals(1649, m.getBmr());
        // Devine: 50 + 2.3 * (175 / 2.54 - 60)
        assertEquals(70.465, m.getIdealWeightKg(), 0.001);
        assertEquals(7, m.getVfal());
        assertEquals(5, m.getBodyType());
        assertEquals(95, m.getBodyScore());
        assertEquals(26, m.getBodyAge());
        assertEquals(66.609, m.getBodyStandard(), 0.001);
        assertEquals(59.433, m.getLoseFatWeightKg(), 0.001);
        assertEquals(PPBodyEnum.PPBodyGrade.PPBodyGradeLThinMuscle, m.getBodyGrade());
        assertEquals(PPBodyEnum.PPBodyHealthAssessment.PPBodyAssessment5, m.getBodyHealthGrade());
    }

    @Test
    public void womanOf45At160cm62kg620Ohm() {
        // Fat-free mass from the comment below gives raw fat (62 − 41.900) / 62 = 32.419 %, and
        // the shown figure below is 4 points lower.
        BodyModel m = new BodyModel(62, 620, "", user(PPUserSex.PPUserSexFemal, 45, 160), "Health Scale", PPUnitType.Unit_KG);

        assertEquals(0, m.resultCode);
        assertEquals(24.219, m.getBmi(), 0.001);
        // FFM (Sun 2003, women) = -9.53 + 0.69 * 160^2/620 + 0.17 * 62 + 0.02 * 620 = 41.900 kg
        assertEquals(32.419, m.rawBodyfat, 0.001);
        assertEquals(28.419, m.getBodyfatPercentage(), 0.001);
        assertEquals(49.875, m.getWaterPercentage(), 0.001);
        assertEquals(13.111, m.getProteinPercentage(), 0.001);
        assertEquals(2.849, m.getBoneKg(), 0.001);
        assertEquals(39.051, m.getMuscleKg(), 0.001);
        // 10 * 62 + 6.25 * 160 - 5 * 45 - 161
        assertEquals(1234, m.getBmr());
        // Devine's formula for women: 45.5 + 2.3 × (160 / 2.54 − 60) = 45.5 + 2.3 × 2.992 = 52.382
        // kg.
        assertEquals(52.382, m.getIdealWeightKg(), 0.001);
        assertEquals(9, m.getVfal());
        assertEquals(8, m.getBodyType());
        assertEquals(86, m.getBodyScore());
        assertEquals(43, m.getBodyAge());
        assertEquals(PPBodyEnum.PPBodyHealthAssessment.PPBodyAssessment4, m.getBodyHealthGrade());
    }

    @Test
    public void withoutImpedanceOnlyBmiIsGiven() {
        // An impedance of 0 gives an impedance error and resultCode 1. BMI is still worked out
        // from weight and height, while BMR and body fat stay 0.
        BodyModel m = new BodyModel(70, 0, "", user(PPUserSex.PPUserSexMale, 30, 175), "Health Scale", PPUnitType.Unit_KG);

        assertEquals(PPBodyEnum.PPBodyfatErrorType.PPBodyfatErrorTypeImpedance, m.getBodyfatErrorType());
        assertEquals(1, m.resultCode);
        assertEquals(22.857, m.getBmi(), 0.001);
        assertEquals(0, m.getBmr());
        assertEquals(0.0, m.getBodyfatPercentage(), 0.0);
    }

    @Test
    public void aWeightAbove220KgIsAWeightError() {
        // 230 kg is above the 220 kg limit named in the test, so the error type is weight even
        // though the impedance is valid.
        BodyModel m = new BodyModel(230, 500, "", user(PPUserSex.PPUserSexMale, 30, 175), "Health Scale", PPUnitType.Unit_KG);

        assertEquals(PPBodyEnum.PPBodyfatErrorType.PPBodyfatErrorTypeWeight, m.getBodyfatErrorType());
    }
}
