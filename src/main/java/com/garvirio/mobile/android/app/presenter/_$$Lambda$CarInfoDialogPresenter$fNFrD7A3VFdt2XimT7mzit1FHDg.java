/*
 * Turns a dialog button click into a call on CarInfoDialogPresenter. The presenter and seven
 * values are fixed at construction, and each onClick forwards them, then the dialog and the
 * clicked index, to _lambda$nav$0$CarInfoDialogPresenter.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.DialogInterface;

public final class _$$Lambda$CarInfoDialogPresenter$fNFrD7A3VFdt2XimT7mzit1FHDg implements DialogInterface.OnClickListener {
    private final CarInfoDialogPresenter f$0;
    private final String[] f$1;
    private final double f$2;
    private final double f$3;
    private final double f$4;
    private final double f$5;
    private final String f$6;
    private final String f$7;

    public _$$Lambda$CarInfoDialogPresenter$fNFrD7A3VFdt2XimT7mzit1FHDg(CarInfoDialogPresenter carInfoDialogPresenter, String[] strArr, double d, double d2, double d3, double d4, String str, String str2) {
        this.f$0 = carInfoDialogPresenter;
        this.f$1 = strArr;
        this.f$2 = d;
        this.f$3 = d2;
        this.f$4 = d3;
        this.f$5 = d4;
        this.f$6 = str;
        this.f$7 = str2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The fields are final, so every click passes the same stored values in constructor order.
        this.f$0._lambda$nav$0$CarInfoDialogPresenter(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, dialogInterface, i);
    }
}
