/*
 * Declares the view and presenter for identity data. The presenter uploads files tagged with a
 * file type, updates a user's deposit status and submits user info, and each of these steps
 * answers through its own view callback.
 */
package com.garvirio.mobile.android.app.contract;

import com.android.httplib.UploadfileResponse;
import com.garvirio.mobile.android.app.bean.UpdateUserInfoBean;
import com.garvirio.mobile.android.app.bean.UpdateUserStatusBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

import java.io.File;

public interface IdentityContract {
    //View
    public interface View extends IBaseView<Presenter> {
        /**
         * The fileType given to postFile comes back beside the upload response, so the view can
         * tell which upload finished.
         */
        void postFileSucess(UploadfileResponse uploadfileResponse, String fileType);
        void updateUserStatusSucess(UpdateUserStatusBean result);
        void submitUserInfoSucess(UpdateUserInfoBean result);
    }
    //Presenter
    public interface Presenter extends IBasePresenter {
        /**
         * Because of varargs, callers may pass any number of files, zero included, under one
         * fileType.
         */
        void postFile(String fileType, File... fileList);
        void updateUserStatus(String userId, String depositStatus);
        void submitUserInfo(String userId,String userName,String idNo,String phone,String newOrPhoto,String oldPhoto,String serviceUse,String urgencyPerson);
    }
}
