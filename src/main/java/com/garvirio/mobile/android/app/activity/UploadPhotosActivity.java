/*
 * Lets the user photograph a vehicle for an order, uploads each photo, lists the uploads and then
 * submits them for the order's vehicle check. A click on either header control checks the
 * six-photo limit, requests camera and storage permission and launches the camera.
 * onActivityResult decodes the shot, saves it to a cache file and compresses it, and the
 * compressed file goes to the presenter for upload. postFileSucess puts each uploaded path at the
 * top of photoList and sets up a submit action that sends the order number, the three check values
 * from the intent and the list.
 */
package com.garvirio.mobile.android.app.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.httplib.BToast;
import com.android.httplib.UploadfileResponse;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.adapter.UploadPhotosAdapter;
import com.garvirio.mobile.android.app.bean.InsertCheckVheicleBean;
import com.garvirio.mobile.android.app.contract.UploadPhotosContrat;
import com.garvirio.mobile.android.app.event.CheckVehicleEvent;
import com.garvirio.mobile.android.app.presenter.UploadPhotosPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.util.PicUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UploadPhotosActivity extends BaseActivity<UploadPhotosContrat.Presenter> implements UploadPhotosContrat.View ,View.OnClickListener{
    @BindView(R.id.listView)
    ListView listView;
    ImageView takePhotoImg;
    Button takePhotoBtn;
    UploadPhotosAdapter adapter;
    /**
     * Newest first, because uploaded paths are inserted at index 0. The delete listener removes
     * entries by the position it receives.
     */
    List<String> photoList =new ArrayList<>();
    /**
     * Both camera paths use this request code, so onActivityResult handles them the same way.
     */
    private static int REQUEST_TAKE_PHOTO = 18;
    /**
     * The absolute path the camera writes to, read back in onActivityResult. It is saved in the
     * instance state so it survives recreation while the camera is open.
     */
    String mFilePath;
    LinearLayout initLl;
    /**
     * Set only when setPresenter is passed null. Every upload and submit call goes through this
     * field.
     */
    UploadPhotosPresenter photosPresenter;
    String orderNo;
    String imageStr;
    /**
     * Each decoded photo is written to this cache file before compression. The same file name is
     * reused for every shot.
     */
    File file;
    String checkChargeGun;
    String checkAppearance;
    String checkViewMirror;


    @Override
    public void setPresenter(UploadPhotosContrat.Presenter presenter) {
        // The presenter argument is never stored; a null argument is the only case that creates
        // one.
        if (presenter==null){
            photosPresenter=new UploadPhotosPresenter(this,this);
        }
    }

    @Override
    protected void initView() {
        setNaviTilte("上传照片");
        setLeftBtn(view -> onBackPressed());
        // listView must be bound here, before the header is added to it below.
        ButterKnife.bind(this);
        // 加载列表头部
        View view = LayoutInflater.from(this).inflate(R.layout.head_for_upload_photos, null);
        // These views are looked up in the inflated header view, not in the activity's content.
        takePhotoImg=view.findViewById(R.id.take_photo_img);
        takePhotoBtn=view.findViewById(R.id.take_photo_btn);
        initLl=view.findViewById(R.id.init_ll);
        // The order number and the three check values are read only here and are passed unchanged
        // when submitting.
        if (getIntent()!=null){
            orderNo=getIntent().getStringExtra("orderNo");
            checkChargeGun=getIntent().getStringExtra("checkChargeGun");
            checkAppearance=getIntent().getStringExtra("checkAppearance");
            checkViewMirror=getIntent().getStringExtra("checkViewMirror");
        }


        // Both header controls share onClick, so the image and the button start the same
        // permission and camera flow.
        takePhotoImg.setOnClickListener(this);
        takePhotoBtn.setOnClickListener(this);
        listView.addHeaderView(view);
        adapter=new UploadPhotosAdapter(UploadPhotosActivity.this);
        // Removes the entry at the given position and passes the whole list back to the adapter.
        adapter.setDeleteListener(position -> {
            photoList.remove(position);
            adapter.setData(photoList);
        });
        listView.setAdapter(adapter);
    }

    @Override
    protected int attachLayoutId() {
        return  R.layout.activity_for_upload_photos;
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void setListener() {

    }


    @Override
    public void onClick(View view) {
        // The count grows only when an upload succeeds in postFileSucess, so the limit counts
        // listed photos, not shots still in progress.
        if (photoList.size()>=6) {
            BToast.showToast(this, "照片最多上传6张！");
            return;
        }
        RxPermissions rxPermission = new RxPermissions(UploadPhotosActivity.this);
        rxPermission
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(grant -> {
                    if (grant) {
                        mFilePath = Environment.getExternalStorageDirectory().getPath();
                        // Each shot is named by the current time in milliseconds, so successive
                        // shots in external storage do not overwrite each other.
                        mFilePath= mFilePath +"/"+System.currentTimeMillis()+".png";
                        // From API 24 a file Uri handed to another app is rejected, so newer
                        // devices get a media-store Uri and older ones get the file Uri directly.
                        if (Build.VERSION.SDK_INT>=24){
                            takePhotoBiggerThan7(new File(mFilePath).getAbsolutePath());
                        }else{
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mFilePath)));
                            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                        }
                    } else {
                        BToast.showToast(this,"请在设置中开启相机权限");
                    }
                });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera result handler needs this path, and the activity may be recreated while the
        // camera app is in front.
        outState.putString("mFilePath", mFilePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mFilePath = savedInstanceState.getString("mFilePath");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cache file is prepared on every result, including cancelled results and other
        // request codes.
        imageStr=getCacheDir().toString();
            file = new File(imageStr, "headImage.jpg");
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        // Only a successful camera result is read, and it is decoded from mFilePath, the path that
        // both camera paths were given.
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
                    Bitmap bitmap;
                    FileInputStream fileInputStream = null;
                    try {
                        fileInputStream = new FileInputStream(mFilePath);
                        bitmap = BitmapFactory.decodeStream(fileInputStream);
                        // A file that cannot be decoded gives null and is skipped, so nothing is
                        // uploaded for that shot.
                        if(null != bitmap){
                            PicUtil.saveBitmapFile(bitmap,file);
                            compressorPic(file);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        // The stream is closed whether or not decoding succeeded.
                        try {
                            if (fileInputStream != null) {
                                fileInputStream.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
        }
    }

    //压缩照片
    private void compressorPic(File file) {
        // Luban compresses in the background and reports through the listener. ignoreBy(100)
        // leaves files of roughly 100 KB or less uncompressed.
        Luban.with(this)
                 .load(file)                     //传人要压缩的图片
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }
                    // A failed compression reaches only onError below, so no photo is added for
                    // that shot.
                    @Override
                    public void onSuccess(File file ) {
                        // 压缩成功后调用，上传压缩后的图片文件
                        File[] files={file};
                        photosPresenter.postFile(files);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // 压缩过程出现问题时调用
                    }
                }).launch();    //启动压缩
    }
    /**
     * 调用相机
     * @param imgpath
     */
    private void takePhotoBiggerThan7(String imgpath){
        try {
            //把文件地址转换成Uri格式
            ContentValues contentValues = new ContentValues(1);
            // The _data column carries imgpath, so the inserted media-store row points at the same
            // file that onActivityResult later reads.
            contentValues.put("mime_type", "image/jpg");
            contentValues.put("_data", imgpath);
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,contentValues);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //授予相机对该Uri的读写权限
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // If the insert returns null, the camera is still launched, but without an output
            // target.
            if(uri != null){
                //将拍照结果保存至该Uri中
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,1);
            }
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void postFileSucess(UploadfileResponse bean) {
        // Only the first returned path is used, matching the single-file uploads from
        // compressorPic.
        String path=bean.getPath().get(0);
        // After the first upload the initial prompt is hidden and the take-photo button is shown.
        initLl.setVisibility(View.GONE);
        takePhotoBtn.setVisibility(View.VISIBLE);
        photoList.add(0,path);
        adapter.setData(photoList);
        // The submit action is registered again after each upload. The lambda reads photoList when
        // clicked, so it sends the current list, including later deletions.
        setRightTxt("提交",view -> photosPresenter.insertCheckVheicle(orderNo,
                checkChargeGun,checkAppearance,checkViewMirror,photoList));
    }

    @Override
    public void insertCheckVheicleSucess(InsertCheckVheicleBean bean) {
        BToast.showToast(UploadPhotosActivity.this,"上传成功，请根据车况选择是否继续用车。\n" +
                "如因车辆问题产生订单费用，可联系客服。");
       finish();
       // Notifies CheckVehicleEvent subscribers that the check was submitted.
       EventBus.getDefault().post(new CheckVehicleEvent());
    }

}
