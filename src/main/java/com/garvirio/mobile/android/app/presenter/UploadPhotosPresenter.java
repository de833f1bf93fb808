/*
 * Uploads image files as a multipart form and records a vehicle check with a list of images.
 * postFile builds a form with a cmd part and one part per file, sends it to the upload endpoint
 * and gives the UploadfileResponse to postFileSucess. insertCheckVheicle sends car, user, flag,
 * remark and image list as an ordinary request body. The two methods share nothing but the context
 * and view.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.UploadfileObserver;
import com.android.httplib.UploadfileResponse;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.InsertCheckVheicleBean;
import com.garvirio.mobile.android.app.contract.UploadPhotosContrat;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadPhotosPresenter implements UploadPhotosContrat.Presenter {

    UploadPhotosContrat.View view;
    Context context;

    public UploadPhotosPresenter(Context context,UploadPhotosContrat.View view){
        this.context=context;
        this.view=view;
    }

    @Override
    public void postFile(File... file) {
        //表单类型
        MultipartBody.Builder multipartBody = new MultipartBody.Builder();
        // This part is added before any file, so with no files passed the form holds only
        // cmd=uploadfile.
        multipartBody.addFormDataPart("cmd", "uploadfile");

        // parts are named file1, file2, ...
        for(int index=0;index<file.length;index++){
            File imgFile=file[index];
            // The MIME type is chosen from the file name alone; the file contents are never read
            // to decide it.
            RequestBody requestBody = RequestBody.create(MediaType.parse(guessMimeType(imgFile.getName())), imgFile);
            // The file's own name is sent as the part's filename, so two files with the same name
            // still go as separate parts under different field names.
            multipartBody.addFormDataPart("file" + (index+1), imgFile.getName(), requestBody);
        }

        multipartBody.setType(MultipartBody.FORM);
        MultipartBody requestBody = multipartBody.build();
        HttpRetrofit.getApiService().upload(requestBody)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new UploadfileObserver(context, true) {
                    @Override
                    public void onSuccess(UploadfileResponse result) {
                        view.postFileSucess(result);
                    }
                });
    }

    /**
     * Asks the JDK's file name map for the name's content type, and turns a null answer into
     * application/octet-stream, so MediaType.parse never receives null.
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
    public void insertCheckVheicle(String carId, String userId, String flag, String remark, List<String> imgList) {
        // imgList is handed whole to PostStringData to build the body; this method neither checks
        // the list nor treats an empty one specially.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.insertCheckVheicle(carId, userId, flag, remark, imgList));
        HttpRetrofit.getApiService().insertCheckVheicle(requestBody)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<InsertCheckVheicleBean>(context, true) {
                    @Override
                    public void onSuccess(InsertCheckVheicleBean result) {
                        view.insertCheckVheicleSucess(result);
                    }
                });
    }

    @Override
    public void start() {

    }
}
