/*
 * Fills the derived body-composition fields by running BodyFatCalculator on the reading's weight,
 * height, sex code, age and impedance. computeDerived runs inside the base constructor. When the
 * calculator validates, its outputs are copied and the remaining values are computed from them in
 * dependency order; otherwise only bmi is set.
 */
package app.scale;

import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.vo.PPUserModel;

import calc.BodyFatCalculator;
import util.SexUtils;

public class BodyModel extends BodyBaseModel {

    /**
     * Result of the calculator's validate, which stays 0 when impedance is negative and the
     * calculator never runs. The field has no initializer, so the value set during the base
     * constructor survives.
     */
    public int resultCode;

    public BodyModel(double weightKg, String scaleType, String scaleName, PPUnitType ppUnitType) {
        super(weightKg, scaleType, scaleName, ppUnitType);
    }

    public BodyModel(double weightKg, int impedance, String scaleType, PPUserModel userModel, String scaleName) {
        super(weightKg, impedance, scaleType, userModel, scaleName, PPUnitType.Unit_KG);
    }

    public BodyModel(double weightKg, int impedance, String scaleType, PPUserModel userModel, String scaleName, PPUnitType ppUnitType) {
        super(weightKg, impedance, scaleType, userModel, scaleName, ppUnitType);
    }

    public BodyModel(double weightKg, String scaleType, PPUserModel userModel, String scaleName) {
        super(weightKg, scaleType, userModel, scaleName);
    }

    @Override
    public void computeDerived() {
        // Zero impedance still runs the calculator; only negative values skip it.
        if (impedance >= 0) {
            BodyFatCalculator ppBodyfatModel = new BodyFatCalculator(getWeightKg(), getHeightCm(), SexUtils.toCode(getSex()), getAge(), impedance);

            resultCode = ppBodyfatModel.validate();
            if (resultCode == BodyFatCalculator.RESULT_OK) {
                this.proteinPercentage = (ppBodyfatModel.proteinPercentage);
                this.idealWeightKg = (ppBodyfatModel.idealWeightKg);
                // bmi must be stored before computeBodyGrade and computeFatGrade, which read the
                // field.
                this.bmi = computeBmi(getWeightKg(), getHeightCm());
                this.bmr = (ppBodyfatModel.bmr);
                this.vfal = (ppBodyfatModel.vfal);
                this.boneKg = (ppBodyfatModel.boneKg);
                this.rawBodyfat = (ppBodyfatModel.rawBodyfat);
                this.waterPercentage = (ppBodyfatModel.waterPercentage);
                this.muscleKg = (ppBodyfatModel.muscleKg);
                this.bodyType = (ppBodyfatModel.bodyType);
                this.bodyScore = (ppBodyfatModel.bodyScore);
                this.musclePercentage = (ppBodyfatModel.musclePercentage);
                this.auxiliaryValue = (ppBodyfatModel.auxiliaryValue);
                // Order matters here: bodyStandard feeds computeBodyValueI and G, lean mass feeds
                // H, and rawBodyfat and muscleKg, copied above, feed the rest.
                this.setBodyStandard(computeIdealWeight());
                this.setLoseFatWeightKg(computeLeanMass());
                this.setControlWeightKg(computeBodyValueI());
                this.setFatControlKg(computeBodyValueJ());
                this.setBonePercentage(computeBodyValueH());
                this.setBodyMuscleControlKg(computeBodyValueG());
                this.setVfPercentage(computeBodyValueO());
                this.setBodyGrade(computeBodyGrade());
                this.setFatGrade(computeFatGrade());
                this.setBodyHealthGrade(computeHealthAssessment());
                // Body age takes a freshly computed BMI, which equals the stored one, together
                // with the calculator's standard age.
                this.setBodyAge(computeBodyAge(computeBmi(this.weightKg, this.heightCm), ppBodyfatModel.standardAge));
                return;
            }
        }
        // On a failed validation or a negative impedance, only bmi is set and every other result
        // keeps its default.
        this.bmi = computeBmi(getWeightKg(), getHeightCm());
    }
}
