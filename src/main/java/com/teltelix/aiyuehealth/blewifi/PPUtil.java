/*
 * Formats a scale's kilogram reading for display in the unit the scale reports, with one decimal
 * place.
 */
package com.teltelix.aiyuehealth.blewifi;

import com.norveto.ppscale.business.device.PPUnitType;

import java.util.Locale;

/**
 * 体脂秤数据换算。
 */
public class PPUtil {

    /** 按秤的单位把公斤数换成显示的重量文字 */
    public static String getWeight(PPUnitType unit, double weightKg) {
        if (unit == null || unit == PPUnitType.Unit_KG) {
            // Uses the device locale, so the decimal mark may be a comma.
            return String.format(Locale.getDefault(), "%.1fkg", weightKg);
        }
        // Units are matched by substring of the enum name in the order LB, JIN, ST. A name
        // containing LB counts as pounds even if it also contains ST, and unmatched names fall
        // back to kilograms.
        String name = unit.name().toUpperCase(Locale.ROOT);
        if (name.contains("LB")) {
            // For example, 70 kg gives 154.3lb, 140.0斤 for jin, or 11.0st for stone.
            return String.format(Locale.getDefault(), "%.1flb", weightKg * 2.2046226);
        }
        if (name.contains("JIN")) {
            return String.format(Locale.getDefault(), "%.1f斤", weightKg * 2);
        }
        if (name.contains("ST")) {
            return String.format(Locale.getDefault(), "%.1fst", weightKg * 0.157473);
        }
        return String.format(Locale.getDefault(), "%.1fkg", weightKg);
    }
}
