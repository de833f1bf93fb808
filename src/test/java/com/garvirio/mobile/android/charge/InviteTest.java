package com.garvirio.mobile.android.charge;

import android.app.Application;
import android.widget.TextView;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.InviteActivity;
import com.garvirio.mobile.android.app.bean.InitBean;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * Inviting friends with the user's own invitation code.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Test
    public void invitationCodeIsShownAndShared() {
        LoginBean user = TestApp.loginNewUser();
        Application app = RuntimeEnvironment.getApplication();
        // The start-up screen stores the invitation page among the app's settings.
        InitBean init = TestApp.call(Fixtures.api().init(HttpRetrofit.getRequestBody(PostStringData.init())));
        SPUtils.setInitResult(app, init);

        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        assertEquals(user.getInvitationCode(), ((TextView) invite.findViewById(R.id.invite_code_tv)).getText().toString());

        // Sharing hands over to WeChat, which is not here: the share reports its error.
        TestApp.click(invite.findViewById(R.id.wechat_img));
        assertEquals("此处无法分享", TestApp.toast());
    }
}
