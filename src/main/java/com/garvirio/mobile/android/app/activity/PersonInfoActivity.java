/*
 * Shows the signed-in user's details from the loginResult preferences and lets the user replace
 * the head image. A tap on the head offers camera or album, and the picture that comes back is
 * written to a cache file and uploaded with postFile. The first path returned is then sent with
 * updateUserInfo, and only on that success is it saved, shown and announced over EventBus. The
 * phone, identity and password rows open their own screens, and onResume reloads the fields so
 * edits made there appear on return.
 */
package com.garvirio.mobile.android.app.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.httplib.BToast;
import com.android.httplib.UploadfileResponse;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.UpdateUserInfoBean;
import com.garvirio.mobile.android.app.contract.PersonInfoContract;
import com.garvirio.mobile.android.app.event.UpdatePersonInfoEvent;
import com.garvirio.mobile.android.app.presenter.PersonInfoPresenter;
import com.garvirio.mobile.android.image.ShowImageUtils;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.util.PicUtil;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.view.CameraDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 个人信息
 * Shows the stored login result; a new head image is uploaded, then saved with updateUserInfo.
 */
public class PersonInfoActivity extends BaseActivity<PersonInfoContract.Presenter> implements PersonInfoContract.View {
    /**
     * Request codes for the two picture sources; onActivityResult handles only these two.
     */
    private static final int REQUEST_CAMERA = 0x0a;
    private static final int REQUEST_ALBUM = 0x0b;

    @BindView(R.id.navi_left)
    ImageView naviLeft;
    @BindView(R.id.navi_title)
    TextView naviTitle;
    @BindView(R.id.bar)
    RelativeLayout bar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.phone_rl)
    RelativeLayout phoneRl;
    @BindView(R.id.identity_tv)
    TextView identityTv;
    @BindView(R.id.identity_rl)
    RelativeLayout identityRl;
    @BindView(R.id.modify_password_rl)
    RelativeLayout modifyPasswordRl;
    @BindView(R.id.growth_tv)
    TextView growthTv;

    PersonInfoPresenter presenter;
    /**
     * Read once in initView and sent with each updateUserInfo.
     */
    String userId;
    /**
     * Uploaded but not yet saved head image.
     */
    String headImage;

    @Override
    public void setPresenter(PersonInfoContract.Presenter presenter) {
        // A presenter is built here only when null is passed in; a non-null argument is not
        // stored.
        if (presenter == null) {
            this.presenter = new PersonInfoPresenter(this, this);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        naviTitle.setText("个人信息");
        userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each return, so changes made on the screens this one opens show here.
        initInfo();
    }

    private void initInfo() {
        // Every value falls back to an empty string when missing, so an absent key clears the view
        // rather than leaving old text.
        String realName = SPUtils.getStringParam(this, "loginResult", "realName", "");
        String nickName = SPUtils.getStringParam(this, "loginResult", "nickName", "");
        // The real name is shown when stored; the nickname shows only when the real name is empty.
        tvName.setText(TextUtils.isEmpty(realName) ? nickName : realName);
        phoneTv.setText(SPUtils.getStringParam(this, "loginResult", "mobile", ""));
        growthTv.setText(SPUtils.getStringParam(this, "loginResult", "growthValue", ""));
        String status = SPUtils.getStringParam(this, "loginResult", "status", "");
        // Status values 2, 3, 4 and 5 each have their own label; any other value, including empty,
        // falls through to the last label.
        if ("3".equals(status)) {
            identityTv.setText("身份已认证");
        } else if ("2".equals(status)) {
            identityTv.setText("身份待审核");
        } else if ("4".equals(status)) {
            identityTv.setText("审核未通过");
        } else if ("5".equals(status)) {
            identityTv.setText("驾照过期");
        } else {
            identityTv.setText("身份未认证");
        }
        ShowImageUtils.showImageViewToCircle(this, R.mipmap.personal_head_def,
                SPUtils.getStringParam(this, "loginResult", "headImage", ""), ivHead);
    }

    @OnClick({R.id.navi_left, R.id.iv_head, R.id.phone_rl, R.id.identity_rl, R.id.modify_password_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navi_left:
                onBackPressed();
                break;
            case R.id.iv_head:
                CameraDialog.getInstance().setonClickListener(new CameraDialog.onClickListener() {
                    @Override
                    public void camera() {
                        // The camera intent starts only after CAMERA is granted; a refusal shows a
                        // toast and starts nothing.
                        new RxPermissions(PersonInfoActivity.this)
                                .request(Manifest.permission.CAMERA)
                                .subscribe(granted -> {
                                    if (granted) {
                                        // Without EXTRA_OUTPUT, the capture intent returns only a
                                        // small thumbnail bitmap in the data extra, which
                                        // onActivityResult reads.
                                        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                                    } else {
                                        BToast.showToast(PersonInfoActivity.this, "请在设置中开启相机权限");
                                    }
                                });
                    }

                    @Override
                    public void album() {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        // Any image MIME type is accepted; the picker answers with a content Uri.
                        intent.setType("image/*");
                        startActivityForResult(intent, REQUEST_ALBUM);
                    }
                }).show(getFragmentManager());
                break;
            case R.id.phone_rl:
                startActivity(new Intent(this, ModifyPhoneActivity.class));
                break;
            case R.id.identity_rl:
                startActivity(new Intent(this, IdentityActivity.class));
                break;
            case R.id.modify_password_rl:
                startActivity(new Intent(this, ModifyPassWordActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and a null result intent.
        if ((requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM)
                || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The album answers a content Uri, the camera a small bitmap in the "data" extra.
        Bitmap photo = null;
        Uri uri = data.getData();
        if (uri != null) {
            try {
                // Decodes the full image on the main thread; any failure leaves photo null and
                // leads to the read-failure toast.
                photo = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (photo == null) {
                BToast.showToast(this, "图片读取失败");
            }
        } else if (data.getExtras() != null) {
            photo = data.getExtras().getParcelable("data");
        }
        if (photo != null) {
            // Uses a fixed name in the cache directory, so each upload overwrites the previous
            // file.
            File file = new File(getCacheDir(), "headImage.jpg");
            PicUtil.saveBitmapFile(photo, file);
            presenter.postFile(file);
        }
    }

    @Override
    public void postFileSucess(UploadfileResponse response) {
        // Takes the first returned path; an empty path list throws here.
        headImage = response.getPath().get(0);
        // The path is kept in headImage so updateUserInfoSucess stores the same value the update
        // sent.
        presenter.updateUserInfo(userId, headImage, "头像", "");
    }

    @Override
    public void updateUserInfoSucess(UpdateUserInfoBean response) {
        // Saved only after the update succeeds, so a failed update leaves the old image in
        // preferences and on screen.
        SPUtils.setStringParam(this, "loginResult", "headImage", headImage);
        ShowImageUtils.showImageViewToCircle(this, R.mipmap.personal_head_def, headImage, ivHead);
        // MainActivity's drawer shows the same head image.
        EventBus.getDefault().post(new UpdatePersonInfoEvent("headImage"));
        BToast.showToast(this, "头像修改成功");
    }
}
