/*
 * Holds the connection settings for a scale: which device names to look for, a flag mask, a
 * feature set, an address, a timeout, a display name and a weight unit. Callers fill a
 * BleOptionsBuilder, whose fields start with defaults, and build() passes it to the BleOptions
 * constructor, which copies each field. After that, flagMask is the only value with a setter.
 * ScaleFeatures gives each capability its own bit, so sets can be combined with bitwise OR.
 */
package com.norveto.ppscale.business.ble;

import com.norveto.ppscale.business.device.PPUnitType;

import java.util.ArrayList;
import java.util.List;

public class BleOptions {

    public List<String> deviceNames;
    public int flagMask = 0x0F;//普通模式
    public ScaleFeatures features;
    public String address;
    public int timeout;
    public String name;
    public PPUnitType unit;
    /**
     * Connection states in order from idle to connected; nothing in this class reads or sets them.
     */
    public final static int STATUS_IDLE = 0;
    public final static int STATUS_CONNECTING = 1;
    public final static int STATUS_CONNECTED = 2;

    public BleOptions(BleOptionsBuilder builder) {
        this.features = builder.features;
        // The list reference is assigned, not copied, so the builder and every BleOptions built
        // from it share one list object.
        this.deviceNames = builder.deviceNames;
        this.flagMask = builder.flagMask;
        this.unit = builder.unit;
        this.name = builder.name;
        this.address = builder.address;
        this.timeout = builder.timeout;
    }

    public List<String> getDeviceNames() {
        return deviceNames;
    }

    public int getFlagMask() {
        return flagMask;
    }

    public ScaleFeatures getFeatures() {
        return features;
    }

    public String getAddress() {
        return address;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getName() {
        return name;
    }

    public PPUnitType getUnit() {
        return unit;
    }

    public void setFlagMask(int flagMask){
        this.flagMask = flagMask;
    }

    public static class BleOptionsBuilder {

        public ScaleFeatures features = ScaleFeatures.FEATURES_NORMAL;
        public int flagMask = 0x0F;
        public PPUnitType unit = PPUnitType.Unit_KG;
        public List<String> deviceNames = new ArrayList<>();
        public String name = "";
        public String address = "";
        public int timeout = 0;

        public BleOptionsBuilder setDeviceNames(List<String> deviceNames){
            this.deviceNames = deviceNames;
            return this;
        }

        public BleOptionsBuilder setFlagMask(int flagMask) {
            this.flagMask = flagMask;
            return this;
        }
        public BleOptionsBuilder setFeatures(ScaleFeatures features){
            this.features = features;
            return this;
        }
        public BleOptionsBuilder setAddress(String address){
            this.address = address;
            return this;
        }
        public BleOptionsBuilder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public BleOptionsBuilder setName(String name){
            this.name = name;
            return this;
        }

        public BleOptionsBuilder setUnit(PPUnitType unit) {
            this.unit = unit;
            return this;
        }

        public BleOptions build() {
            return new BleOptions(this);
        }
    }

    public enum ScaleFeatures {
        FEATURES_WEIGHT(1 << 0),
        FEATURES_FAT(1 << 1),
        FEATURES_HEART_RATE(1 << 2),
        FEATURES_HISTORY(1 << 3),
        FEATURES_BMDJ(1 << 4),
        FEATURES_CALCUTE_IN_SCALE(1 << 5),
        FEATURES_CONFIG_WIFI(1 << 6),
        FEATURES_FOOD_SCALE(1 << 7),
        /**
         * Bits 0 to 5 together, so type is 0x3F (63). The constants it ORs must stay declared
         * above it because enum constants are created in declaration order.
         */
        FEATURES_NORMAL(FEATURES_WEIGHT.type | FEATURES_FAT.type | FEATURES_HEART_RATE.type
                | FEATURES_HISTORY.type | FEATURES_BMDJ.type | FEATURES_CALCUTE_IN_SCALE.type),
        /**
         * FEATURES_NORMAL plus bit 6, giving 0x7F (127); bit 7, FEATURES_FOOD_SCALE, is not
         * included.
         */
        FEATURES_ALL(FEATURES_WEIGHT.type | FEATURES_FAT.type | FEATURES_HEART_RATE.type
                | FEATURES_HISTORY.type | FEATURES_BMDJ.type | FEATURES_CALCUTE_IN_SCALE.type | FEATURES_CONFIG_WIFI.type),
        FEATURES_CUSTORM(0)
        ;

        public int type;

        ScaleFeatures(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /**
         * This changes the value on the single shared constant for the whole process.
         * FEATURES_NORMAL and FEATURES_ALL were computed once from the initial values and do not
         * follow such a change.
         */
        public void setType(int type) {
            this.type = type;
        }
    }
}
