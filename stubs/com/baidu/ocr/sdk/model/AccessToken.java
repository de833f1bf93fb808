package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the Baidu OCR SDK's AccessToken, the token a successful init hands over. The
 * stand-in's init makes an empty one locally.
 */
public class AccessToken {
}
