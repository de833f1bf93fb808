package com.clj.fastble.exception;

/**
 * Stand-in for the FastBle library's BleException: why a Bluetooth operation failed.
 */
public class BleException {
    private final String description;

    public BleException(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "BleException{" + description + "}";
    }
}
