/*
 * View contract through which each base screen receives its presenter.
 */
package com.garvirio.mobile.android.mvp.base;

/**
 * @desc   View基类
 */

public interface IBaseView<T> {
    void setPresenter(T presenter);
}
