/*
 * Invitation screen that shows the user's invitation code and shares a link carrying it to WeChat,
 * WeChat Moments or QQ through the UMeng share SDK. initView reads the code and the base link via
 * SPUtils and appends the code as a query parameter. Each share button builds the same web card
 * and differs only in the target platform. Every outcome reports back through umShareListener as a
 * toast.
 */
package com.garvirio.mobile.android.app.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.httplib.BToast;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.contract.InviteContract;
import com.garvirio.mobile.android.app.presenter.InvitePresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.util.SPUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class InviteActivity extends BaseActivity<InviteContract.Presenter> implements InviteContract.View {
    @BindView(R.id.wechat_img)
    ImageView wechatImg;
    @BindView(R.id.friend_img)
    ImageView friendImg;
    @BindView(R.id.qq_img)
    ImageView qqImg;

    @BindView(R.id.invite_code_tv)
    TextView inviteCodeTv;
    /**
     * Read from the loginResult store and shown as is. It is an empty string when absent.
     */
    private String invitationCode;
    /**
     * Full link to share. It stays empty when no base link is stored, and then all three share
     * buttons do nothing.
     */
    private String shareUrl;
    InvitePresenter presenter;

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setNaviTilte("邀请有礼");
        setLeftBtn(view -> onBackPressed());
        // SPUtils lookups take a store name, a key and a default. Here an absent code yields an
        // empty string.
        invitationCode = SPUtils.getStringParam(this, "loginResult", "invitationCode", "");
        inviteCodeTv.setText(invitationCode);

        shareUrl = SPUtils.getStringParam(this, "init", "invitationCodeUrl", "");
        // The code is appended only when a base link exists. For example, base B with code AB12
        // gives B?invitationCode=AB12.
        if (!"".equals(shareUrl)) {
            shareUrl = shareUrl + "?invitationCode=" + invitationCode;
        }
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void setPresenter(InviteContract.Presenter presenter) {
        // A non-null argument is not stored. The field is filled only by building a new presenter
        // here.
        if (presenter == null) {
            this.presenter = new InvitePresenter(this, this);
        }
    }

    /**
     * Shared by all three buttons. onStart does nothing; the other callbacks show success, the
     * error message, or cancellation as toasts.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            BToast.showToast(InviteActivity.this, "分享成功了");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            BToast.showToast(InviteActivity.this, throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            BToast.showToast(InviteActivity.this, "取消");
        }
    };

    @OnClick({R.id.wechat_img, R.id.friend_img, R.id.qq_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wechat_img:
                // An empty shareUrl makes the click do nothing, with no message to the user.
                if (!TextUtils.isEmpty(shareUrl)) {
                    UMWeb web = new UMWeb(shareUrl);
                    UMImage image = new UMImage(this, "http://images.example/ftpfiles/img/ecarego.jpg");
                    web.setTitle("快乐出行，分享有礼");//标题
                    web.setThumb(image);  //缩略图
                    web.setDescription("成功邀请1位好友注册即送10元优惠券");//描述
                    // The share result arrives later through umShareListener, not as a return
                    // value.
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(umShareListener).share();
                }
                break;
            case R.id.friend_img:
                if (!TextUtils.isEmpty(shareUrl)) {
                    UMWeb web = new UMWeb(shareUrl);
                    UMImage image = new UMImage(this, "http://images.example/ftpfiles/img/ecarego.jpg");
                    web.setTitle("快乐出行，分享有礼");//标题
                    web.setThumb(image);  //缩略图
                    web.setDescription("成功邀请1位好友注册即送10元优惠券");//描述
                    // Same card as the WeChat button; only the platform differs, here WeChat
                    // Moments.
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(umShareListener).share();
                }
                break;
            case R.id.qq_img:
                if (!TextUtils.isEmpty(shareUrl)) {
                    UMWeb web = new UMWeb(shareUrl);
                    UMImage image = new UMImage(this, "http://images.example/ftpfiles/img/ecarego.jpg");
                    web.setTitle("快乐出行，分享有礼");//标题
                    web.setThumb(image);  //缩略图
                    web.setDescription("成功邀请1位好友注册即送10元优惠券");//描述
                    // QQ platform, with the same card content as the other two buttons.
                    new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(umShareListener).share();
                }
                break;
            default:
                break;
        }
    }
}
