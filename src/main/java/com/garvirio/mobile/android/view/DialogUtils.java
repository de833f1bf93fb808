/*
 * Builds CustomAlertDialog instances through its Builder for the common mixes of title, text
 * message or custom content view, one or two buttons, and the close-image flag. Every overload
 * creates a fresh Builder from the given Context and applies only the parts its parameters supply.
 * Each then returns the result of create(); no show() call is made here, so the caller decides
 * when the returned Dialog appears. Message variants take a String where content variants take a
 * View. The overloads ending in a boolean pass that flag straight to setImgCloseVisibility instead
 * of true.
 */
package com.garvirio.mobile.android.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class DialogUtils {
    /**
     * Message-only dialog with no title and no buttons set here, so the close image is the only
     * control this call configures.
     */
    public static Dialog showCustomDialog(Context context, final String message) {
         return new CustomAlertDialog.Builder(context)
                .setMessage(message)
                .setImgCloseVisibility(true)
                 .create();
    }

    /**
     * Same as the message-only form plus a title; both are Strings, so a call with exactly two
     * String arguments resolves to this overload rather than the single-message one.
     */
    public static Dialog showCustomDialog(Context context, final String title, final String message) {
        return new CustomAlertDialog.Builder(context)
                .setMessage(message)
                .setTitle(title)
                .setImgCloseVisibility(true)
                .create();
    }

    /**
     * Title, message and one negative button; unlike its neighbours, this overload and the next
     * make no setImgCloseVisibility call, so whatever default the builder holds applies.
     */
    public static Dialog showCustomDialog(Context context, final String title, final String message, String negativeButtonText, DialogInterface.OnClickListener negativeButtonClick) {
        return new CustomAlertDialog.Builder(context)
                .setMessage(message)
                .setTitle(title)
                .setNegativeButton(negativeButtonText, negativeButtonClick)
                .create();
    }

    /**
     * Message and one negative button with no title; like the previous overload, it leaves the
     * close image at the builder's default.
     */
    public static Dialog showCustomDialog(Context context, final String message, String negativeButtonText, DialogInterface.OnClickListener negativeButtonClick) {
        return new CustomAlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(negativeButtonText, negativeButtonClick)
                .create();
    }

    /**
     * Two-button form with a title and the close image forced on; for message dialogs, the only
     * overload that takes isShowImgClose has no title parameter.
     */
    public static Dialog showCustomDialog(Context context, final String title, final String message,
                                          String positiveButtonText, DialogInterface.OnClickListener positiveButtonClick,
                                          String negativeButtonText, DialogInterface.OnClickListener negativeButtonClick) {
        return new CustomAlertDialog.Builder(context)
                .setMessage(message)
                .setTitle(title)
                .setPositiveButton(positiveButtonText, positiveButtonClick)
                .setNegativeButton(negativeButtonText, negativeButtonClick)
                .setImgCloseVisibility(true)
                .create();
    }

    /**
     * Two-button form without a title, with the close image forced on.
     */
    public static Dialog showCustomDialog(Context context, final String message,
                                          String positiveButtonText, DialogInterface.OnClickListener positiveButtonClick,
                                          String negativeButtonText, DialogInterface.OnClickListener negativeButtonClick) {
        return new CustomAlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveButtonText, positiveButtonClick)
                .setNegativeButton(negativeButtonText, negativeButtonClick)
                .setImgCloseVisibility(true)
                .create();
    }

    /**
     * Same as the previous overload except that the close image follows isShowImgClose; for
     * example, false leaves only the two buttons configured.
     */
    public static Dialog showCustomDialog(Context context, final String message,
                                          String positiveButtonText, DialogInterface.OnClickListener positiveButtonClick,
                                          String negativeButtonText, DialogInterface.OnClickListener negativeButtonClick,
                                          boolean isShowImgClose) {
        return new CustomAlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveButtonText, positiveButtonClick)
                .setNegativeButton(negativeButtonText, negativeButtonClick)
                .setImgCloseVisibility(isShowImgClose)
                .create();
    }

    /**
     * Content variants pass a caller-supplied View to setContentView in place of a text message;
     * this one adds a title and a negative button and forces the close image on.
     */
    public static Dialog showCustomDialogContent(Context context, final String title, final View contentview, String negativeButtonText, DialogInterface.OnClickListener negativeButtonClick) {
        return new CustomAlertDialog.Builder(context)
                .setContentView(contentview)
                .setTitle(title)
                .setNegativeButton(negativeButtonText, negativeButtonClick)
                .setImgCloseVisibility(true)
                .create();
    }

    /**
     * Content view plus a negative button, with no title and the close image on.
     */
    public static Dialog showCustomDialogContent(Context context, final View contentview, String negativeButtonText, DialogInterface.OnClickListener negativeButtonClick) {
        return new CustomAlertDialog.Builder(context)
                .setContentView(contentview)
                .setNegativeButton(negativeButtonText, negativeButtonClick)
                .setImgCloseVisibility(true)
                .create();
    }

    /**
     * Titled content view with one negative button, where the close image follows isShowImgClose.
     */
    public static Dialog showCustomDialogContent(Context context, final String title, final View contentview, String negativeButtonText, DialogInterface.OnClickListener negativeButtonClick, boolean isShowImgClose) {
        return new CustomAlertDialog.Builder(context)
                .setContentView(contentview)
                .setTitle(title)
                .setNegativeButton(negativeButtonText, negativeButtonClick)
                .setImgCloseVisibility(isShowImgClose)
                .create();
    }

    /**
     * Untitled counterpart of the previous overload.
     */
    public static Dialog showCustomDialogContent(Context context, final View contentview, String negativeButtonText, DialogInterface.OnClickListener negativeButtonClick, boolean isShowImgClose) {
        return new CustomAlertDialog.Builder(context)
                .setContentView(contentview)
                .setNegativeButton(negativeButtonText, negativeButtonClick)
                .setImgCloseVisibility(isShowImgClose)
                .create();
    }

    /**
     * Titled content view with both buttons and the close image forced on.
     */
    public static Dialog showCustomDialogContent(Context context, final String title, final View contentview,
                                                 String positiveButtonText, DialogInterface.OnClickListener positiveButtonClick,
                                                 String negativeButtonText, DialogInterface.OnClickListener negativeButtonClick) {
        return new CustomAlertDialog.Builder(context)
                .setContentView(contentview)
                .setTitle(title)
                .setPositiveButton(positiveButtonText, positiveButtonClick)
                .setNegativeButton(negativeButtonText, negativeButtonClick)
                .setImgCloseVisibility(true)
                .create();
    }

    /**
     * Untitled content view with both buttons and the close image forced on.
     */
    public static Dialog showCustomDialogContent(Context context, final View contentview,
                                                 String positiveButtonText, DialogInterface.OnClickListener positiveButtonClick,
                                                 String negativeButtonText, DialogInterface.OnClickListener negativeButtonClick) {
        return new CustomAlertDialog.Builder(context)
                .setContentView(contentview)
                .setPositiveButton(positiveButtonText, positiveButtonClick)
                .setNegativeButton(negativeButtonText, negativeButtonClick)
                .setImgCloseVisibility(true)
                .create();
    }

    /**
     * Fullest content form: title, both buttons and an explicit isShowImgClose.
     */
    public static Dialog showCustomDialogContent(Context context, final String title, final View contentview,
                                                 String positiveButtonText, DialogInterface.OnClickListener positiveButtonClick,
                                                 String negativeButtonText, DialogInterface.OnClickListener negativeButtonClick,
                                                 boolean isShowImgClose) {
        return new CustomAlertDialog.Builder(context)
                .setContentView(contentview)
                .setTitle(title)
                .setPositiveButton(positiveButtonText, positiveButtonClick)
                .setNegativeButton(negativeButtonText, negativeButtonClick)
                .setImgCloseVisibility(isShowImgClose)
                .create();
    }

    /**
     * Untitled counterpart of the previous overload; with it, the content variants cover every mix
     * of title present or absent, one or two buttons, and the close flag fixed or explicit.
     */
    public static Dialog showCustomDialogContent(Context context, final View contentview,
                                                 String positiveButtonText, DialogInterface.OnClickListener positiveButtonClick,
                                                 String negativeButtonText, DialogInterface.OnClickListener negativeButtonClick,
                                                 boolean isShowImgClose) {
        return new CustomAlertDialog.Builder(context)
                .setContentView(contentview)
                .setPositiveButton(positiveButtonText, positiveButtonClick)
                .setNegativeButton(negativeButtonText, negativeButtonClick)
                .setImgCloseVisibility(isShowImgClose)
                .create();
    }
}
