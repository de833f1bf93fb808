/*
 * Pairs a file upload and a user profile update with view callbacks. They take the
 * UploadfileResponse from com.android.httplib and an UpdateUserInfoBean.
 */
package com.garvirio.mobile.android.app.contract;

import com.android.httplib.UploadfileResponse;
import com.garvirio.mobile.android.app.bean.UpdateUserInfoBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

import java.io.File;

public interface PersonInfoContract {
    interface Presenter extends IBasePresenter {
        /**
         * Being varargs, this accepts any number of files, including none or a ready-made File
         * array.
         */
        void postFile(File... files);
        void updateUserInfo(String name, String sex, String address, String user);
    }

    interface View extends IBaseView<PersonInfoContract.Presenter> {
        void postFileSucess(UploadfileResponse response);
        void updateUserInfoSucess(UpdateUserInfoBean response);

    }
}
