package com.amap.api.services.core;

/**
 * Stand-in for the AMap search SDK's exception, for its result codes: 1000 is success.
 */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
