// Stand-in for the PP scale SDK (com.norveto.ppscale), which has no public coordinates: only the
// members the app calls.
package com.norveto.ppscale.vo;

public class PPBodyEnum {

    // 身体级别
    public enum PPBodyGrade {
        PPBodyGradeThin,
        PPBodyGradeLThinMuscle,
        PPBodyGradeMuscular,
        PPBodyGradeLackofexercise
    }

    // 肥胖级别
    public enum PPBodyFatGrade {
        PPBodyGradeFatOne,
        PPBodyGradeLFatTwo,
        PPBodyGradeFatThree,
        PPBodyGradeFatFour
    }

    // 身体健康状态
    public enum PPBodyHealthAssessment {
        PPBodyAssessmentError,
        PPBodyAssessment1,
        PPBodyAssessment2,
        PPBodyAssessment3,
        PPBodyAssessment4,
        PPBodyAssessment5
    }

    // 错误类型
    public enum PPBodyfatErrorType {
        PPBodyfatErrorTypeNone,
        PPBodyfatErrorTypeImpedance,
        PPBodyfatErrorTypeAge,
        PPBodyfatErrorTypeWeight,
        PPBodyfatErrorTypeHeight
    }
}
