package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the Baidu OCR SDK's AccessToken, the token a successful init hands over. The
 * service can't be reached here, so none is ever made.
 */
public class AccessToken {
}
