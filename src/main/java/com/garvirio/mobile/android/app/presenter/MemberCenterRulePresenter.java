/*
 * Stores the Context and View for the member-centre rules screen and has no other behaviour.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.garvirio.mobile.android.app.contract.MemberCenterRuleContract;

public class MemberCenterRulePresenter {
    private Context context;
    private MemberCenterRuleContract.View view;

    public MemberCenterRulePresenter(Context context, MemberCenterRuleContract.View view) {
        this.context = context;
        this.view = view;
    }


}
