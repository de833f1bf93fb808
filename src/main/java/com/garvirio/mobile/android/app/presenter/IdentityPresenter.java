/*
 * Drives the identity-verification screen by uploading image files and submitting the user's
 * identity details to the server. postFile sends any number of files as one multipart form and
 * hands the response back with the caller's tag. submitUserInfo checks its required fields one at
 * a time and only sends a request once every checked field is non-empty. updateUserStatus forwards
 * a status change without any local checks. Every success is reported through the View passed to
 * the constructor, on the scheduler set up by SwitchSchedulers.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.android.httplib.BToast;
import com.android.httplib.BaseObserver;
import com.android.httplib.UploadfileObserver;
import com.android.httplib.UploadfileResponse;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.UpdateUserInfoBean;
import com.garvirio.mobile.android.app.bean.UpdateUserStatusBean;
import com.garvirio.mobile.android.app.contract.IdentityContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class IdentityPresenter implements IdentityContract.Presenter{
    /**
     * Held for the life of the presenter; every observer and toast in this class uses this
     * Context.
     */
    Context context;
    /**
     * Receives the success callbacks; failures go only to the observers' base handling, since no
     * onFailure is overridden here.
     */
    IdentityContract.View view;

    public IdentityPresenter(Context context,IdentityContract.View view){
        this.context=context;
        this.view=view;
    }
    

    @Override
    public void postFile(final String tag, File... files) {
        // Form parts are added in call order: the "cmd" part first, then one part per file.
        MultipartBody.Builder builder=new MultipartBody.Builder();
        builder.addFormDataPart("cmd", "uploadfile");
        // Files are numbered from 1, so two files become parts "file1" and "file2"; with no files
        // only the "cmd" part is sent.
        for (int i=0;i<files.length;i++){
            File file=files[i];
            // The content type comes from the file name alone, not from the file's bytes.
            RequestBody body = RequestBody.create(MediaType.parse(guessMimeType(file.getName())), file);
            builder.addFormDataPart("file"+(i+1),file.getName(),body);
        }
        // Marks the body as multipart/form-data, which the form-data parts built above need.
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        HttpRetrofit.getApiService().upload(multipartBody)
                .compose(SwitchSchedulers.<UploadfileResponse>applySchedulers())
                .subscribe(new UploadfileObserver(context,true) {
                    @Override
                    public void onSuccess(UploadfileResponse uploadfileResponse) {
                        // The tag is passed back unchanged so the view can tell which upload this
                        // response belongs to.
                        view.postFileSucess(uploadfileResponse,tag);
                    }
                });
    }

    @Override
    public void submitUserInfo(String userId,String userName,String certNo,String licenseNo,String licenseValidPeriod,String licenseFrontImg,String certFrontImg,String licenseBackImg) {
        // Checks run in this fixed order and the first empty field shows its toast and returns, so
        // each call shows at most one message and sends nothing until all seven checked fields are
        // filled; userId is not checked.
        if(TextUtils.isEmpty(userName)){
            BToast.showToast(context,"请输入姓名");
            return;
        }
        if(TextUtils.isEmpty(certNo)){
            BToast.showToast(context,"请输入身份证号");
            return;
        }
        if(TextUtils.isEmpty(certFrontImg)){
            BToast.showToast(context,"请上传身份证正面照");
            return;
        }

        if(TextUtils.isEmpty(licenseNo)){
            BToast.showToast(context,"请输入驾驶证号");
            return;
        }
        if(TextUtils.isEmpty(licenseValidPeriod)){
            BToast.showToast(context,"请输入驾驶证截止有效期");
            return;
        }
        if(TextUtils.isEmpty(licenseBackImg)){
            BToast.showToast(context,"请上传驾驶证正面信息");
            return;
        }
        if(TextUtils.isEmpty(licenseFrontImg)){
            BToast.showToast(context,"请上传您的头像");
            return;
        }
        // The arguments are passed by position, so their order here must match
        // PostStringData.submitUserInfo's parameters.
        RequestBody body = HttpRetrofit.getRequestBody(PostStringData.submitUserInfo(
                userId,userName,certNo,licenseNo,
                licenseValidPeriod,licenseFrontImg,certFrontImg,
                licenseBackImg));
        HttpRetrofit.getApiService()
                .submitUserInfo(body)
                .compose(SwitchSchedulers.<UpdateUserInfoBean>applySchedulers())
                .subscribe(new BaseObserver<UpdateUserInfoBean>(context,true) {
                    @Override
                    public void onSuccess(UpdateUserInfoBean updateUserInfoBean) {
                        view.submitUserInfoSucess(updateUserInfoBean);
                    }
                });
    }

    @Override
    public void updateUserStatus(String userId, String status) {
        // Both values are sent as given, with no empty or null checks.
        RequestBody body = HttpRetrofit.getRequestBody(PostStringData.updateUserStatus(userId,status));
        HttpRetrofit.getApiService()
                .updateUserStatus(body)
                .compose(SwitchSchedulers.<UpdateUserStatusBean>applySchedulers())
                .subscribe(new BaseObserver<UpdateUserStatusBean>(context,true) {
                    @Override
                    public void onSuccess(UpdateUserStatusBean updateUserStatusBean) {
                        view.updateUserStatusSucess(updateUserStatusBean);
                    }
                });

    }


    /**
     * Looks the name up in the JDK's FileNameMap; when the map has no entry for the name, it falls
     * back to the generic "application/octet-stream" type.
     */
    private String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    @Override
    public void start() {

    }
}
