package com.garvirio.mobile.android.services;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.bean.LoginBean;

/**
 * The backend seed's verified user (deposit paid, balance 200, two violation bills, two car-shop
 * reservations), logged in as LoginPresenter stores a login; and small view look-ups for the tests.
 */
public final class SeedUser {
    static final String PHONE = "13800000000";

    private SeedUser() {
    }

    public static LoginBean login() {
        return login(PHONE);
    }

    /** Logs in one of the seed's users (all have the password 123456). */
    public static LoginBean login(String phone) {
        return TestApp.logIn(phone, "123456");
    }

    /** Lets a frame pass, so new windows and lists lay out and debounced clicks re-enable. */
    static void frame() {
        TestApp.idleFor(1100);
    }

    /** The first view under root showing exactly this text, or null. */
    public static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
