// Stand-in for BluetoothKit (com.inuker.bluetooth:library), which the registry does not serve: only
// the members the app calls.
package com.inuker.bluetooth.library.connect.options;

public class BleConnectOptions {
    public int connectRetry;
    public int serviceDiscoverRetry;
    public int connectTimeout;
    public int serviceDiscoverTimeout;

    public BleConnectOptions(Builder builder) {
        this.connectRetry = builder.connectRetry;
        this.serviceDiscoverRetry = builder.serviceDiscoverRetry;
        this.connectTimeout = builder.connectTimeout;
        this.serviceDiscoverTimeout = builder.serviceDiscoverTimeout;
    }

    public static class Builder {
        public int connectRetry = 0;
        public int serviceDiscoverRetry = 0;
        public int connectTimeout = 30000;
        public int serviceDiscoverTimeout = 30000;

        public Builder setConnectRetry(int retry) {
            this.connectRetry = retry;
            return this;
        }

        public Builder setConnectTimeout(int timeout) {
            this.connectTimeout = timeout;
            return this;
        }

        public Builder setServiceDiscoverRetry(int retry) {
            this.serviceDiscoverRetry = retry;
            return this;
        }

        public Builder setServiceDiscoverTimeout(int timeout) {
            this.serviceDiscoverTimeout = timeout;
            return this;
        }

        public BleConnectOptions build() {
            return new BleConnectOptions(this);
        }
    }
}
