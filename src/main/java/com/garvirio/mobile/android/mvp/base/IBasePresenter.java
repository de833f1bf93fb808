/*
 * Minimal presenter contract that both base view classes bind their presenter type to.
 */
package com.garvirio.mobile.android.mvp.base;

/**
 * @desc   p层基类
 */

public interface IBasePresenter {
    void start();
}
