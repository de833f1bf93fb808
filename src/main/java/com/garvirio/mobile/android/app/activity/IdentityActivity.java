/*
 * Shows and submits the user's identity details: a portrait photo, an ID card photo with name and
 * number, and a driving licence photo with number and expiry date. Saved values are loaded from
 * the "loginResult" preferences into fields and views, and whether a status value locks the form
 * is decided there too. Each captured image is re-encoded into the cache directory, compressed
 * with Luban, and uploaded through the presenter under a tag that postFileSucess uses to store the
 * returned URL. ID card and licence captures also go through Baidu OCR, whose results fill the
 * text fields. Submitting calls submitUserInfo, then updateUserStatus with "2", and finally writes
 * the submitted values back to preferences before finishing.
 */
package com.garvirio.mobile.android.app.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.httplib.BToast;
import com.android.httplib.UploadfileResponse;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.DriverLicenseBean;
import com.garvirio.mobile.android.app.bean.UpdateUserInfoBean;
import com.garvirio.mobile.android.app.bean.UpdateUserStatusBean;
import com.garvirio.mobile.android.app.contract.IdentityContract;
import com.garvirio.mobile.android.app.event.UpdatePersonInfoEvent;
import com.garvirio.mobile.android.app.presenter.IdentityPresenter;
import com.garvirio.mobile.android.image.ShowImageUtils;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.ocr.FileUtil;
import com.garvirio.mobile.android.util.AndroidUtils;
import com.garvirio.mobile.android.util.PicUtil;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.util.TimeUtil;
import com.garvirio.mobile.android.view.CameraDialog;
import com.garvirio.mobile.android.view.picker.DatePickerPopWin;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the View of IdentityContract: the presenter calls back postFileSucess,
 * submitUserInfoSucess and updateUserStatusSucess. Those callbacks read the same URL and text
 * fields that the click handlers and OCR callbacks write.
 */
public class IdentityActivity extends BaseActivity<IdentityContract.Presenter> implements IdentityContract.View {
    @BindView(R.id.person_img)
    ImageView personImg;
    @BindView(R.id.id_card_img)
    ImageView idCardImg;
    @BindView(R.id.driver_license_img)
    ImageView driverLicenseImg;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.id_card_et)
    EditText idCardEt;
    @BindView(R.id.driver_license_number_et)
    EditText driverLicenseNumberEt;
    @BindView(R.id.driver_license_time_tv)
    TextView driverLicenseTimeTv;
    @BindView(R.id.submit_tv)
    Button submitTv;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    /**
     * Request codes for gallery and camera portrait picks; onActivityResult tells the four flows
     * apart by these values.
     */
    private static int RESULT_LOAD_IMAGE_person = 0x0b;
    private static int REQUEST_TAKE_PHOTO_person = 0x0a;
    private static final int REQUEST_CODE_DRIVING_LICENSE = 0x79;// 驾驶证
    private static final int REQUEST_CODE_CAMERA = 0x66;
    /**
     * Holds the last bitmap decoded from the OCR camera's save file, for the ID card or licence
     * flow.
     */
    private Bitmap bitmap = null;
    /**
     * Remote URLs of the three images. They start from preferences and are replaced by
     * postFileSucess after an upload, and submit sends whatever they hold at that moment.
     */
    private String personimageUrl, idcardimageUrl, driverimageUrl;

    IdentityPresenter presenter;
    String driverLicenseNumber;// 驾驶证
    /**
     * Set from preferences, the date picker or licence OCR, never from driverLicenseTimeTv, so the
     * submit handler sends this field rather than the view text.
     */
    String driverLicenseTime = "";
    /**
     * mFilePath is set by the camera() callback and read later in onActivityResult to decode the
     * full-size portrait photo.
     */
    String name, idnumber, mFilePath, userId;
    String imageStr;
    /**
     * Cache-directory target that onActivityResult re-creates on each result and then repoints per
     * flow before compressorPic is called.
     */
    File file = null;
    private String status, noPassReason;


    @Override
    public void setPresenter(IdentityContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new IdentityPresenter(this, this);
        }
    }


    @Override
    protected void initView() {
        setNaviTilte("身份认证");
        setLeftBtn((view) -> {
            onBackPressed();
        });
        // Binding happens before any bound view is touched; initData and initStatus rely on these
        // views being non-null.
        ButterKnife.bind(this);
        // Every key defaults to "", so a first visit shows empty fields, and status "" triggers
        // neither the rejection tip nor the locked form.
        SharedPreferences sp = getSharedPreferences("loginResult", MODE_PRIVATE);
        userId = sp.getString("userId", "");
        idcardimageUrl = sp.getString("idPic", "");
        name = sp.getString("realName", "");
        idnumber = sp.getString("idCard", "");
        driverimageUrl = sp.getString("drivingPic", "");
        driverLicenseNumber = sp.getString("drivingLastFour", "");
        driverLicenseTime = sp.getString("drivingValidTime", "");
        personimageUrl = sp.getString("myPic", "");
        status = sp.getString("status", "");
        noPassReason = sp.getString("noPassReason", "");
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_identity;
    }

    @Override
    protected void initData() throws NullPointerException {
        // Only status "4" shows the tip, with noPassReason appended when it is non-empty and the
        // bare message otherwise.
        if (!"4".equals(status)) {
            tipTv.setVisibility(View.GONE);
        } else {
            tipTv.setVisibility(View.VISIBLE);
            if (!"".equals(noPassReason)) {
                tipTv.setText("审核未通过，原因：" + noPassReason);
            } else {
                tipTv.setText("审核未通过");
            }
        }
        // Called after the tip setup so that statuses "2" and "3" disable the inputs before the
        // saved values are filled in.
        initStatus(status);
        // Each image loads from its saved URL, with the mipmap used as a placeholder, for example
        // when the URL is "".
        ShowImageUtils.showImageView(this, R.mipmap.personal_icon_identity, idcardimageUrl, idCardImg);
        nameEt.setText(name);
        idCardEt.setText(idnumber);
        ShowImageUtils.showImageView(this, R.mipmap.personal_icon_identity, driverimageUrl, driverLicenseImg);
        driverLicenseNumberEt.setText(driverLicenseNumber);
        driverLicenseTimeTv.setText(driverLicenseTime);
        ShowImageUtils.showImageView(this, R.mipmap.perosnal_icon_head_portrait, personimageUrl, personImg);
    }

    @Override
    protected void setListener() {

    }


    /**
     * One handler for all clickable controls, chosen by view id; the image cases first request
     * camera and storage permissions through RxPermissions.
     */
    @OnClick({R.id.submit_tv, R.id.driver_license_time_tv, R.id.id_card_img, R.id.person_img, R.id.driver_license_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_tv:
                // Current text is copied into the fields first, because updateUserStatusSucess
                // later persists these same fields, not the views.
                idnumber = idCardEt.getText().toString();
                name = nameEt.getText().toString();
                driverLicenseNumber = driverLicenseNumberEt.getText().toString();
                // Image URLs are the ones held now; an upload still in progress has not replaced
                // its URL yet.
                presenter.submitUserInfo(userId, name, idnumber, driverLicenseNumber, driverLicenseTime, personimageUrl, idcardimageUrl, driverimageUrl);
                break;
            case R.id.driver_license_time_tv:
                // The picker's year range is 1990 to 2550. The callback's dateDesc string is
                // stored as-is and becomes the submitted expiry date.
                DatePickerPopWin pickerPop = new DatePickerPopWin.Builder(this, new DatePickerPopWin.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                        driverLicenseTime = dateDesc;
                        driverLicenseTimeTv.setText(dateDesc);
                    }
                })
                        .textConfirm("确定") //text of confirm button
                        .textCancel("取消") //text of cancel button
                        .btnTextSize(16) // button text size
                        .viewTextSize(25) // pick view text size
                        .colorCancel(Color.parseColor("#00c880")) //color of cancel button
                        .colorConfirm(Color.parseColor("#00c880"))//color of confirm button
                        .minYear(1990) //min year in loop
                        .maxYear(2550) // max year in loop
                        .dateChose("2018-01-01") // date chose when init popwindow
                        .build();
                pickerPop.showPopWin(this);
                break;
            case R.id.id_card_img:
                // The ID card and licence flows proceed only when AndroidUtils.isFastClick()
                // returns true, while the portrait flow below has no such check.
                if (AndroidUtils.isFastClick()) {
                    RxPermissions rxPermissions = new RxPermissions(this);

                    // Requests both permissions together; RxPermissions emits true only if every
                    // requested permission is granted, and only then does OCR initialisation
                    // start.
                    rxPermissions
                            .request(Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        Log.i("permissions", Manifest.permission.READ_CALENDAR + "：获取成功");
                                        initAccessToken("idcard");
                                    } else {
                                        BToast.showToast(IdentityActivity.this, "请在设置中开启相机权限");
                                    }
                                }
                            });
                }
                break;
            case R.id.person_img:
                // Portrait flow: once permissions are granted, CameraDialog offers camera or
                // album, and each choice leads back to onActivityResult.
                RxPermissions rxPermissions2 = new RxPermissions(this);
                rxPermissions2
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    CameraDialog.getInstance().setonClickListener(new CameraDialog.onClickListener() {
                                        @Override
                                        public void camera() {
                                            // Builds an external-storage path named by the current
                                            // millisecond time, for example
                                            // "<root>/1700000000000.png", and later decodes the
                                            // photo from it.
                                            mFilePath = Environment.getExternalStorageDirectory().getPath();
                                            mFilePath = mFilePath + "/" + System.currentTimeMillis() + ".png";
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                takePhotoBiggerThan7(new File(mFilePath).getAbsolutePath());
                                            } else {
                                                Intent intent = new Intent(
                                                        MediaStore.ACTION_IMAGE_CAPTURE);
                                                Uri imageUri = Uri.fromFile(new File(
                                                        mFilePath));
                                                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                                startActivityForResult(intent,
                                                        REQUEST_TAKE_PHOTO_person);
                                            }
                                        }

                                        @Override
                                        public void album() {
                                            Intent intent = new Intent(
                                                    Intent.ACTION_GET_CONTENT);
                                            intent.setType("image/*");
                                            // The "return-data" extra lets onActivityResult fall
                                            // back to a thumbnail bitmap in the extras when the
                                            // result carries no Uri.
                                            intent.putExtra("return-data", true);
                                            startActivityForResult(intent, RESULT_LOAD_IMAGE_person);
                                        }
                                    }).show(getFragmentManager());
                                } else {
                                    BToast.showToast(IdentityActivity.this, "请在设置中开启相机权限");
                                }
                            }
                        });
                break;
            case R.id.driver_license_img:
                if (AndroidUtils.isFastClick()) {
                    RxPermissions rxPermissions = new RxPermissions(this);

                    rxPermissions
                            .request(Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        Log.i("permissions", Manifest.permission.READ_CALENDAR + "：获取成功");
                                        initAccessToken("driver");
                                    } else {
                                        BToast.showToast(IdentityActivity.this, "请在设置中开启相机权限");
                                    }
                                }
                            });
                }
                break;
        }
    }


    /**
     * Handles four results: gallery portrait, camera portrait, ID card OCR camera, and licence OCR
     * camera. Results that are not RESULT_OK are ignored, but the cache file is still created
     * first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cache directory path is kept in imageStr, because the ID card and licence branches
        // build their own file names in the same directory.
        imageStr = getCacheDir().toString();
        file = new File(imageStr, "selfImage.jpg");
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //上传相册头像处理
        if (requestCode == RESULT_LOAD_IMAGE_person
                && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                // A picked image usually comes back as a content Uri decoded through the
                // ContentResolver; otherwise the "data" extra bitmap is used.
                Uri selectedImage = data.getData();
                Bitmap photo = null;
                if (selectedImage != null) {
                    try {
                        photo = MediaStore.Images.Media.getBitmap(
                                this.getContentResolver(), selectedImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        photo = extras.getParcelable("data");
                    }
                }
                // The decoded bitmap is written to selfImage.jpg and only then compressed and
                // uploaded under "person"; a null bitmap uploads nothing.
                if (photo != null) {
                    PicUtil.saveBitmapFile(photo, file);
                    compressorPic(file, "person");
                }
            }
        }
        //上传拍照头像处理
        if (requestCode == REQUEST_TAKE_PHOTO_person
                && resultCode == Activity.RESULT_OK) {
            FileInputStream input = null;
            try {
                // The camera wrote the full-size photo to mFilePath, on older versions directly
                // and from N on through the MediaStore entry pointing at that path.
                input = new FileInputStream(mFilePath);
                Bitmap mBitmap = BitmapFactory.decodeStream(input);
                if (mBitmap != null) {
                    PicUtil.saveBitmapFile(mBitmap, file);
                    compressorPic(file, "person");
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Result from the OCR CameraActivity started by initAccessToken("idcard"); the photo is at
        // FileUtil.getSaveFile, the outputFilePath it was given.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                bitmap = BitmapFactory.decodeFile(filePath);
                // The file field is repointed so the ID card upload uses identityImage.jpg rather
                // than the selfImage.jpg created above.
                file = new File(imageStr, "identityImage.jpg");
                PicUtil.saveBitmapFile(bitmap, file);
                compressorPic(file, "idcard");
                // OCR runs on the original saved file, not on the compressed copy, and only when
                // the camera reports the "IDCardFront" content type set by initAccessToken.
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        recIDCard("front", filePath);
                    }
                }
            }
        }
        // Licence flow, which unlike the ID card branch does not read the result Intent, so a null
        // data still proceeds.
        if (requestCode == REQUEST_CODE_DRIVING_LICENSE && resultCode == RESULT_OK) {
            String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
            bitmap = BitmapFactory.decodeFile(filePath);
            file = new File(imageStr, "driveImage.jpg");
            PicUtil.saveBitmapFile(bitmap, file);
            compressorPic(file, "driver");
            // Uses the generic Baidu driving-licence recognizer on the uncompressed saved file;
            // success overwrites the number and expiry fields and views.
            OcrRequestParams param = new OcrRequestParams();
            param.setImageFile(new File(filePath));
            OCR.getInstance().recognizeDrivingLicense(param, new OnResultListener<OcrResponseResult>() {

                @Override
                public void onResult(OcrResponseResult result) {
                    if (result != null) {
                        // Maps the raw JSON to DriverLicenseBean. The number and expiry are taken
                        // from words_result, each only when both the entry and its words are
                        // non-null.
                        DriverLicenseBean bean = new Gson().fromJson(result.getJsonRes().toString(), DriverLicenseBean.class);
                        if (bean != null) {
                            if (bean.getWords_result().getNumber() != null && bean.getWords_result().getNumber().getWords() != null) {
                                driverLicenseNumber = bean.getWords_result().getNumber().getWords();
                                driverLicenseNumberEt.setText(driverLicenseNumber);
                            }
                            if (bean.getWords_result().getTimeto() != null && bean.getWords_result().getTimeto().getWords() != null) {
                                // The expiry words are passed through
                                // TimeUtil.setdriverLicenseFormat so they match what the date
                                // picker would store.
                                driverLicenseTime = TimeUtil.setdriverLicenseFormat(bean.getWords_result().getTimeto().getWords());
                                driverLicenseTimeTv.setText(driverLicenseTime);
                            }
                        }
                    }
                }

                @Override
                public void onError(OCRError ocrError) {
                    BToast.showToast(IdentityActivity.this, "驾驶证自动识别失败，请手动输入");
                }
            });


        }
    }


    /**
     * The type is the tag compressorPic passed to presenter.postFile. Each tag replaces one URL
     * field with the first returned path and reloads the matching image.
     */
    @Override
    public void postFileSucess(UploadfileResponse posterBean, String type) {
        if ("person".equals(type)) {
            personimageUrl = posterBean.getPath().get(0);
            ShowImageUtils.showImageView(this, R.mipmap.perosnal_icon_head_portrait, personimageUrl, personImg);
        } else if ("idcard".equals(type)) {
            idcardimageUrl = posterBean.getPath().get(0);
            ShowImageUtils.showImageView(this, R.mipmap.personal_icon_identity, idcardimageUrl, idCardImg);
        } else if ("driver".equals(type)) {
            driverimageUrl = posterBean.getPath().get(0);
            ShowImageUtils.showImageView(this, R.mipmap.personal_icon_identity, driverimageUrl, driverLicenseImg);
        }
    }

    /**
     * First step of submission; on success the user status is set to "2". userId is read again
     * from preferences here, not taken from the field.
     */
    @Override
    public void submitUserInfoSucess(UpdateUserInfoBean updateUserInfoBean) {
        String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
        presenter.updateUserStatus(userId, "2");
    }

    /**
     * Final step: writes the submitted values back under the keys initView reads. On the next
     * visit status "2" makes initStatus lock the form.
     */
    @Override
    public void updateUserStatusSucess(UpdateUserStatusBean statusBean) {
        BToast.showToast(this, "提交成功");
        SPUtils.setStringParam(this, "loginResult", "idPic", idcardimageUrl);
        SPUtils.setStringParam(this, "loginResult", "realName", name);
        SPUtils.setStringParam(this, "loginResult", "idCard", idnumber);
        SPUtils.setStringParam(this, "loginResult", "drivingPic", driverimageUrl);
        SPUtils.setStringParam(this, "loginResult", "drivingLastFour", driverLicenseNumber);
        SPUtils.setStringParam(this, "loginResult", "drivingValidTime", driverLicenseTime);
        SPUtils.setStringParam(this, "loginResult", "myPic", personimageUrl);
        SPUtils.setStringParam(this, "loginResult", "status", "2");
        // Notifies subscribers of UpdatePersonInfoEvent with the "identity" tag, then returns
        // RESULT_OK to the caller and closes.
        EventBus.getDefault().post(new UpdatePersonInfoEvent("identity"));
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Camera capture for OCR starts only after the Baidu access token succeeds; the tag picks the
     * content type and the request code that onActivityResult handles.
     */
    private void initAccessToken(String tag) {
        OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                if ("idcard".equals(tag)) {
                    Intent intent = new Intent(IdentityActivity.this, CameraActivity.class);
                    intent.putExtra("outputFilePath",
                            FileUtil.getSaveFile(IdentityActivity.this.getApplication()).getAbsolutePath());
                    // "IDCardFront" is passed back as contentType, which gates recIDCard; the
                    // licence uses "general" and is recognised without that check.
                    intent.putExtra("contentType", "IDCardFront");
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                }
                if ("driver".equals(tag)) {
                    Intent intent = new Intent(IdentityActivity.this, CameraActivity.class);
                    intent.putExtra("outputFilePath",
                            FileUtil.getSaveFile(IdentityActivity.this.getApplication()).getAbsolutePath());
                    intent.putExtra("contentType", "general");
                    startActivityForResult(intent, REQUEST_CODE_DRIVING_LICENSE);
                }


            }

            @Override
            public void onError(OCRError error) {
                // The toast is posted to the main thread's looper, so the calling thread needs none.
                new Handler(Looper.getMainLooper()).post(() -> BToast.showToast(IdentityActivity.this, error.getMessage()));

            }
        }, getApplicationContext());
    }


    /**
     * Recognises one side of an ID card from the saved photo, with direction detection and image
     * quality 20; on success it fills name and number into the fields and views.
     */
    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {

            @Override
            public void onResult(IDCardResult result) {
                // idnumber and name are overwritten together, so a later submit sends the OCR
                // values unless the user edits them.
                if (result != null) {
                    idnumber = result.getIdNumber().toString();
                    name = result.getName().toString();
                    nameEt.setText(name);
                    idCardEt.setText(idnumber);
                }
            }

            @Override
            public void onError(OCRError ocrError) {
                BToast.showToast(IdentityActivity.this, "身份证自动识别失败，请手动输入");
            }
        });
    }


    /**
     * Creates a MediaStore image entry whose DATA column is filePath and asks the camera to write
     * there via that content Uri, with read and write grants.
     */
    private void takePhotoBiggerThan7(String filePath) {
        try {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.MIME_TYPE,
                    "image/jpg");
            contentValues.put(
                    MediaStore.Images.Media.DATA,
                    filePath);
            Uri tempUri = this.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues);
            Intent takePictureIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // If the insert returns null, the capture still starts without EXTRA_OUTPUT, and
            // onActivityResult then reads from mFilePath.
            if (tempUri != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
                takePictureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            }
            this.startActivityForResult(takePictureIntent,
                    REQUEST_TAKE_PHOTO_person);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

    /**
     * Statuses "2" and "3" hide submit and disable every image and input; any other status leaves
     * the form editable.
     */
    private void initStatus(String status) {
        if ("3".equals(status) || "2".equals(status)) {
            submitTv.setVisibility(View.GONE);
            idCardImg.setClickable(false);
            idCardImg.setEnabled(false);
            driverLicenseImg.setClickable(false);
            driverLicenseImg.setEnabled(false);
            personImg.setClickable(false);
            personImg.setEnabled(false);
            nameEt.setClickable(false);
            nameEt.setEnabled(false);
            idCardEt.setClickable(false);
            idCardEt.setEnabled(false);
            driverLicenseNumberEt.setClickable(false);
            driverLicenseNumberEt.setEnabled(false);
            driverLicenseTimeTv.setClickable(false);
            driverLicenseTimeTv.setEnabled(false);

        }
    }

    /**
     * Luban compresses asynchronously and leaves files under the ignoreBy threshold of 100 KB as
     * they are. Only onSuccess uploads, passing the id tag on to presenter.postFile.
     */
    private void compressorPic(File file, String id) {
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onSuccess(File filea) {
                        // 压缩完成后上传压缩后的图片
                        File[] photos = new File[1];
                        photos[0] = filea;
                        // The same tag reaches postFileSucess, which decides which image URL the
                        // upload replaces.
                        presenter.postFile(id, photos);
                    }
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }


}
