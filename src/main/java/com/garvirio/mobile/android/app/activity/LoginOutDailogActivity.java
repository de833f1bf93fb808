package com.garvirio.mobile.android.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.android.httplib.ActivityStack;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.location.LocManager;
import com.garvirio.mobile.android.util.SPUtils;

/**
 * 强制下线提示
 * Opened by the push receiver; OK (or back) clears the login and opens the login screen alone.
 */
public class LoginOutDailogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_out_dailog);
        setFinishOnTouchOutside(false);
        TextView messageTv = (TextView) findViewById(R.id.message_tv);
        Button okBtn = (Button) findViewById(R.id.ok_btn);
        messageTv.setText(R.string.account_login_out_message);
        okBtn.setOnClickListener(v -> loginOut());
    }

    @Override
    public void onBackPressed() {
        loginOut();
    }

    private void loginOut() {
        // Same clearing as the drawer's log-out.
        SPUtils.setBooleanParam(this, "ecarego", "isAutoLogin", false);
        SPUtils.setStringParam(this, "usecar", "isCouponStatu", "");
        SPUtils.clear(this, "loginResult");
        if (TextUtils.isEmpty(SPUtils.getStringParam(this, "loginResult", "cityName", ""))) {
            SPUtils.setStringParam(this, "loginResult", "cityName", LocManager.getInstance().getCityName());
        }
        // The screens behind still show the old login, so they close, as BaseObserver does on code 32.
        ActivityStack.getActivityManager().finishAllActivity();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("from", "only");
        startActivity(intent);
        finish();
    }
}
