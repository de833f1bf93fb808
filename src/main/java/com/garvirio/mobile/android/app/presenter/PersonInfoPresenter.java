/*
 * Uploads files as one multipart form and updates the user's profile fields, reporting each
 * success to the view. postFile builds a body with a fixed cmd field plus one part per file, then
 * subscribes with an UploadfileObserver that passes the upload response on. updateUserInfo posts
 * the city code, car number, car type and image URL through the usual PostStringData path. The two
 * calls are independent here; any link between an upload result and the imgUrl argument is up to
 * the caller.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.UploadfileObserver;
import com.android.httplib.UploadfileResponse;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.UpdateUserInfoBean;
import com.garvirio.mobile.android.app.contract.PersonInfoContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonInfoPresenter implements PersonInfoContract.Presenter {

    PersonInfoContract.View view;
    Context context;

    public PersonInfoPresenter(Context context,PersonInfoContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void postFile(File... args) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // Every upload body starts with cmd=uploadfile, added before any file part.
        builder.addFormDataPart("cmd", "uploadfile");

        int length = args.length;
        // For files a.jpg and b.png, the loop adds parts file1 and file2, each with that file's
        // own name as its filename. With no files, the body holds only the cmd field.
        for (int i = 0; i < length; i++) {
            File file = args[i];
            // The media type is chosen from the file name alone; the file's contents are not read
            // at this step.
            RequestBody body = RequestBody.create(MediaType.parse(guessMimeType(file.getName())), file);
            // form parts are numbered from 1
            builder.addFormDataPart("file" + (i + 1), file.getName(), body);
        }

        // Setting FORM makes the body multipart/form-data, replacing OkHttp's default multipart
        // type of mixed.
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();

        HttpRetrofit.getApiService().upload(multipartBody)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new UploadfileObserver(context, true) {
                    @Override
                    public void onSuccess(UploadfileResponse response) {
                        view.postFileSucess(response);
                    }
                });
    }

    /**
     * Looks up the MIME type by file name using the platform's URLConnection file-name map. For
     * example, "photo.jpg" gives "image/jpeg". An unknown or missing extension gives null, which
     * falls back to application/octet-stream, so this never returns null.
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
    public void updateUserInfo(String cityCode, String carNo, String carType, String imgUrl) {
        // imgUrl is sent as given; nothing here checks that it came from a finished upload.
        RequestBody body = HttpRetrofit.getRequestBody(PostStringData.updateUserInfo(
                cityCode,carNo,carType,imgUrl
        ));
        HttpRetrofit.getApiService().updateUserInfo(body)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<UpdateUserInfoBean>(context,true) {
                    @Override
                    public void onSuccess(UpdateUserInfoBean bean) {
                        // Only success reaches the view. Failures use BaseObserver's default
                        // handling.
                        view.updateUserInfoSucess(bean);
                    }
                });
    }

    @Override
    public void start() {

    }


}
