package com.clj.fastble.exception;

/**
 * Stand-in for the FastBle library's BleException: a Bluetooth operation failed.
 */
public class BleException {
}
