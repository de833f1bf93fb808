/*
 * Shows a popup carousel of advertisement images over the current screen. Callers configure the
 * shared instance through chained setters and then call show, which adds that instance with a
 * fragment transaction. The stored options and ad list are only read when the dialog builds its
 * view and starts, so they must be set before show. onCreateView turns each ad bean into a
 * BannerItem and gives the list to a BannerView, whose BannerViewFactory makes one Glide-loaded
 * image per page. Tapping an image opens WebViewActivity for that ad, and both that tap and the
 * close button dismiss the dialog.
 */
package com.garvirio.mobile.android.view;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.activity.WebViewActivity;
import com.garvirio.mobile.android.app.bean.QueryAdsForAppBean;
import com.garvirio.mobile.android.image.GlideCircleTransform;

import ezy.ui.view.BannerView;

import java.util.ArrayList;
import java.util.List;

public class HomeAdDialog extends DialogFragment {
    private boolean mIsCancel;
    /**
     * One banner page; onCreateView fills only image and adId, so toString returns null for the
     * items it builds.
     */
    public static class BannerItem {
        public String title;
        public String image;
        public String adId;

        @Override
        public String toString() {
            return title;
        }
    }

    private ViewPager.PageTransformer mPageTransformer;
    private boolean mIsTransparent;
    private LinearLayout ll_loading_view;
    private ArrayList<View> pageViews;

    public static HomeAdDialog instance;

    /**
     * Returns the one static dialog, creating it on the first call, so every setter call changes
     * the state the next built view will read.
     */
    public static HomeAdDialog getInstance() {
        if (instance == null)
            instance = new HomeAdDialog();
        return instance;
    }

    public List<QueryAdsForAppBean.DataListBean> mMainPageAdURL = new ArrayList<>();

    /**
     * Keeps the caller's list reference as is; onCreateView iterates it, so a null list would fail
     * there.
     */
    public HomeAdDialog setImages(List<QueryAdsForAppBean.DataListBean> mMainPageAdURL) {
        this.mMainPageAdURL = mMainPageAdURL;
        return this;
    }

    public HomeAdDialog setPageTransformer(ViewPager.PageTransformer transformer) {
        this.mPageTransformer = transformer;
        return this;
    }

    /**
     * Adds the static instance rather than this, under the tag "HomeAdDialog"; the isAdded check
     * keeps a second call from adding it twice, and commitAllowingStateLoss lets the add go
     * through even after the activity has saved its state.
     */
    public HomeAdDialog show(FragmentManager manager) {
        if (!this.isAdded()) {
            if (instance != null) {
                FragmentTransaction trans = manager.beginTransaction();
                trans.add(instance, "HomeAdDialog");
                trans.commitAllowingStateLoss();
            }
        }
        return this;
    }

    public HomeAdDialog setCanceledOnTouchOutside(boolean isCancel) {
        this.mIsCancel = isCancel;
        return this;
    }

    public HomeAdDialog setOutsideIsTransparent(boolean transparent) {
        this.mIsTransparent = transparent;
        return this;
    }

    /**
     * Closes the underlying Dialog; used by the close button and by every image tap.
     */
    public HomeAdDialog dissmiss() {
        this.getDialog().dismiss();
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.pageViews = new ArrayList<>();
        //去除顶部标题
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Reads the flag from setCanceledOnTouchOutside, so that setter only takes effect if
        // called before the view is created.
        this.getDialog().setCanceledOnTouchOutside(this.mIsCancel);
        View rootView = inflater.inflate(R.layout.fragment_home_ad, container);
        BannerView banner = (BannerView) rootView.findViewById(R.id.banner_main_ad);
        ImageButton ibt_cancel = (ImageButton) rootView.findViewById(R.id.ibt_cancel);
        ibt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
            }
        });

        // Keeps the bean order: three ad beans give three pages, each with its picture URL and ad
        // id, and an empty list gives an empty banner.
        List<BannerItem> data = new ArrayList<BannerItem>();
        for (int i = 0; i < mMainPageAdURL.size(); i++) {
            BannerItem item = new BannerItem();
            item.image = mMainPageAdURL.get(i).getAdPic();
            item.adId = mMainPageAdURL.get(i).getAdId();
            data.add(item);
        }
        banner.setViewFactory(new BannerViewFactory());
        banner.setDataList(data);
        // Started only after the factory and data are set, since the banner builds its pages from
        // both.
        banner.start();

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only when transparency was requested does dimAmount 0 remove the darkening behind the
        // dialog.
        if (this.mIsTransparent) {
            Window window = this.getDialog().getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.0F;
            window.setAttributes(attributes);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the window's enter and exit animation style by changing the attributes object in
        // place.
        this.getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogLoginGuide;
    }

    public HomeAdDialog setOnCancelListener(OnCancelListener listener) {
        this.listener = listener;
        return this;
    }

    private OnCancelListener listener;

    public interface OnCancelListener {
        void onCancel(int position);
    }

    public class BannerViewFactory implements BannerView.ViewFactory<BannerItem> {
        @Override
        public View create(final BannerItem item, int position, final ViewGroup container) {
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            // The image is loaded through the application context, cropped round by
            // GlideCircleTransform and then fitted to the view.
            Glide.with(container.getContext().getApplicationContext())
                    .load(item.image)
                    .transform(new GlideCircleTransform(container.getContext()))
                    .fitCenter()
                    .into((ImageView) view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The "webview" extra carries a fixed label and "adId" identifies the tapped
                    // ad; the dialog closes after the activity starts.
                    Intent intent = new Intent(container.getContext(), WebViewActivity.class);
                    intent.putExtra("webview", "详情");
                    intent.putExtra("adId", item.adId);
                    container.getContext().startActivity(intent);
                    dissmiss();
                }
            });
            return view;
        }
    }

}
