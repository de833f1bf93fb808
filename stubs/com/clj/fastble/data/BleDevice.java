package com.clj.fastble.data;

/**
 * Stand-in for the FastBle library's BleDevice: the device at one MAC address.
 */
public class BleDevice {
    private final String mac;

    public BleDevice(String mac) {
        this.mac = mac;
    }

    @Override
    public String toString() {
        return "BleDevice{" + mac + "}";
    }
}
