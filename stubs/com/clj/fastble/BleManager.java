package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the FastBle library's BleManager. There is no Bluetooth box to reach here: nothing
 * is ever connected, connect reports onConnectFail, and write and notify report their failure.
 * Callbacks come on the main thread. init and the settings change nothing.
 */
public class BleManager {
    private static BleManager instance;

    private BleManager() {
    }

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    public void init(Application application) {
    }

    public BleManager enableLog(boolean enable) {
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        return this;
    }

    public boolean isConnected(String mac) {
        return false;
    }

    public List<BleDevice> getAllConnectedDevice() {
        return new ArrayList<>();
    }

    public BluetoothGatt getBluetoothGatt(BleDevice bleDevice) {
        return null;
    }

    /**
     * Reports onStartConnect and then onConnectFail; returns null as no GATT is opened.
     */
    public BluetoothGatt connect(final String mac, final BleGattCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onStartConnect();
            callback.onConnectFail(new BleDevice(), new BleException());
        });
        return null;
    }

    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data,
                      final BleWriteCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onWriteFailure(new BleException()));
    }

    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify,
                       final BleNotifyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onNotifyFailure(new BleException()));
    }
}
