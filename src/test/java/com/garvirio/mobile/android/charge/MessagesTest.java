/*
 * Checks the message centre under Robolectric. A new user's list loads from the backend with the
 * welcome message on top. Tapping the right-hand button then clears it, which shows the empty view
 * and leaves the backend list empty.
 */
package com.garvirio.mobile.android.charge;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.httplib.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.MyMessageActivity;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.app.bean.MyMsgListBean;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The message centre lists the user's messages and clears them.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void messagesAreListedAndCleared() {
        LoginBean user = TestApp.loginNewUser();
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        RecyclerView list = ((PullLoadMoreRecyclerView) messages.findViewById(R.id.pull_load_more)).getRecyclerView();
        // The list loads after setup, so its size is polled until a row arrives.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // A new user is welcomed by a message.
        TextView title = Fixtures.row(list, 0).findViewById(R.id.msg_title_tv);
        assertEquals("欢迎注册", title.getText().toString());

        messages.findViewById(R.id.navi_right_txt).performClick();
        View empty = messages.findViewById(R.id.empty_view);
        // Clearing goes through the backend, and the empty view shows once the backend answers.
        TestApp.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        MyMsgListBean left = TestApp.call(Fixtures.api().queryMsgList(HttpRetrofit.getRequestBody(
                PostStringData.queryMsgList(user.getUserId(), 1))));
        // The backend may send no list or an empty one; either means the messages were cleared.
        assertTrue(left.getMsgList() == null || left.getMsgList().isEmpty());
    }
}
