/*
 * Pairs a photo-upload View with a Presenter that posts any number of files as varargs and records
 * a check from a list of file strings. postFile answers with the upload response, and
 * insertCheckVheicle answers with its bean.
 */
package com.garvirio.mobile.android.app.contract;

import com.android.httplib.UploadfileResponse;
import com.garvirio.mobile.android.app.bean.InsertCheckVheicleBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

import java.io.File;
import java.util.List;

public interface UploadPhotosContrat {

    interface View extends IBaseView<Presenter> {

        void insertCheckVheicleSucess(InsertCheckVheicleBean bean);


        void postFileSucess(UploadfileResponse bean);
    }

    interface Presenter extends IBasePresenter {

        void postFile(File... files);
        void insertCheckVheicle(String userId, String clockTime, String lat, String lng, List<String> files);
    }
}
