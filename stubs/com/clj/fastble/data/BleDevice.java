package com.clj.fastble.data;

/**
 * Stand-in for the FastBle library's BleDevice: a device the app never reaches here.
 */
public class BleDevice {
    public String getMac() {
        return null;
    }
}
