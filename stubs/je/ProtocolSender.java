// Stand-in for an internal of the PP scale SDK (no public coordinates): only the members the app
// calls. Each command is written to the scale as one frame: an opcode byte and its payload (the
// opcodes are this stand-in's own).
package je;

import com.inuker.bluetooth.library.Constants;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.search.SearchResult;
import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.vo.PPUserModel;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import util.SexUtils;

/**
 * 向秤发送指令
 */
public class ProtocolSender {

    public static final int OP_USER_DATA = 0x01;
    public static final int OP_STORED_DATA = 0x02;
    public static final int OP_HANDSHAKE = 0x03;
    public static final int OP_PENDING = 0x04;
    public static final int OP_START_WEIGHING = 0x05;
    public static final int OP_DISCONNECT = 0x06;
    public static final int OP_WIFI_INFO = 0x07;
    public static final int OP_UNIT = 0x10;
    public static final int OP_STOP_WEIGHING = 0x11;
    public static final int OP_TARE = 0x12;
    public static final int OP_CALIBRATE = 0x13;
    public static final int OP_RESET = 0x14;
    public static final int OP_DEVICE_NAME = 0x15;
    public static final int OP_WIFI_CONFIG = 0x16;

    public SearchResult device;
    public UUID serviceUuid;
    public UUID characteristicUuid;
    public qc.BleClient client;
    public PPUnitType unit;
    public int flagMask;
    public PPUserModel userModel;
    public String name;
    public String address;
    // 立即发送（不等待应答）
    public boolean immediate;
    public ProtocolCallback callback;

    public ProtocolSender(Builder builder) {
        this.device = builder.device;
        this.serviceUuid = builder.serviceUuid;
        this.characteristicUuid = builder.characteristicUuid;
        this.client = builder.client;
        this.unit = builder.unit;
        this.flagMask = builder.flagMask;
        this.userModel = builder.userModel;
        this.name = builder.name;
        this.address = builder.address;
    }

    public ProtocolSender setImmediate(boolean immediate) {
        this.immediate = immediate;
        return this;
    }

    public ProtocolSender setCallback(ProtocolCallback callback) {
        this.callback = callback;
        return this;
    }

    // 发送 Wi-Fi 名称与密码
    public void sendWifiInfo() {
        write(OP_WIFI_INFO, (name + "\n" + address).getBytes(StandardCharsets.UTF_8));
    }

    // 发送用户数据：性别、年龄、身高、单位
    public void sendUserData() {
        if (userModel == null) {
            write(OP_USER_DATA, new byte[0]);
            return;
        }
        write(OP_USER_DATA, new byte[]{(byte) SexUtils.toCode(userModel.sex), (byte) userModel.age,
                (byte) userModel.userHeight, (byte) unitCode(unit)});
    }

    // 请求离线数据
    public void requestStoredData() {
        write(OP_STORED_DATA, new byte[0]);
    }

    public void handshake() {
        write(OP_HANDSHAKE, new byte[]{(byte) flagMask});
    }

    public void send() {
        write(OP_PENDING, new byte[0]);
    }

    public void startWeighing() {
        write(OP_START_WEIGHING, new byte[]{(byte) unitCode(unit)});
    }

    public void disconnect() {
        write(OP_DISCONNECT, new byte[0]);
    }

    public Commands commands() {
        return new Commands();
    }

    /**
     * 秤的设置指令
     */
    public class Commands {
        public void sendUnit(PPUnitType unitType) {
            write(OP_UNIT, new byte[]{(byte) unitCode(unitType)});
        }

        public void stopWeighing() {
            write(OP_STOP_WEIGHING, new byte[0]);
        }

        public void tare() {
            write(OP_TARE, new byte[0]);
        }

        public void calibrate() {
            write(OP_CALIBRATE, new byte[0]);
        }

        public void reset() {
            write(OP_RESET, new byte[0]);
        }

        public void sendDeviceName(String userId) {
            write(OP_DEVICE_NAME, String.valueOf(userId).getBytes(StandardCharsets.UTF_8));
        }

        public void sendWifiConfig(String wifi) {
            write(OP_WIFI_CONFIG, String.valueOf(wifi).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static int unitCode(PPUnitType unitType) {
        return unitType == null ? 0 : unitType.ordinal();
    }

    private void write(int op, byte[] payload) {
        byte[] frame = new byte[payload.length + 1];
        frame[0] = (byte) op;
        System.arraycopy(payload, 0, frame, 1, payload.length);
        if (client == null || device == null) {
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        client.write(device.getAddress(), serviceUuid, characteristicUuid, frame, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                if (callback == null) {
                    return;
                }
                if (code == Constants.REQUEST_SUCCESS) {
                    callback.onComplete();
                } else {
                    callback.onFailed();
                }
            }
        });
    }

    public static class Builder {
        public SearchResult device;
        public UUID serviceUuid;
        public UUID characteristicUuid;
        public qc.BleClient client;
        public PPUnitType unit = PPUnitType.Unit_KG;
        public int flagMask;
        public PPUserModel userModel;
        public String name = "";
        public String address = "";

        public Builder setDevice(SearchResult device) {
            this.device = device;
            return this;
        }

        public Builder setServiceUuid(UUID serviceUuid) {
            this.serviceUuid = serviceUuid;
            return this;
        }

        public Builder setCharacteristicUuid(UUID characteristicUuid) {
            this.characteristicUuid = characteristicUuid;
            return this;
        }

        public Builder setClient(qc.BleClient client) {
            this.client = client;
            return this;
        }

        public Builder setUnit(PPUnitType unit) {
            this.unit = unit;
            return this;
        }

        public Builder setFlagMask(int flagMask) {
            this.flagMask = flagMask;
            return this;
        }

        public Builder setUserModel(PPUserModel userModel) {
            this.userModel = userModel;
            return this;
        }

        // Wi-Fi 名称与密码
        public Builder setNameAndAddress(String name, String address) {
            this.name = name;
            this.address = address;
            return this;
        }

        public ProtocolSender build() {
            return new ProtocolSender(this);
        }
    }
}
