/*
 * Shows one page of the first-run guide. The "id" argument picks one of three images, and only the
 * last page shows a button that opens the main screen and closes the current activity.
 */
package com.garvirio.mobile.android.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.activity.MainActivity;
import com.garvirio.mobile.android.app.contract.WelcomeFragmentContract;
import com.garvirio.mobile.android.app.presenter.WelcomeFragmentPresenter;
import com.garvirio.mobile.android.mvp.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class WelcomFragment extends BaseFragment<WelcomeFragmentContract.Presenter> implements WelcomeFragmentContract.View {
    /**
     * Assigned only when setPresenter receives null.
     */
    WelcomeFragmentPresenter presenter;
    @Override
    public void setPresenter(WelcomeFragmentContract.Presenter presenter) {
        if (presenter == null){
            this.presenter = new WelcomeFragmentPresenter(this);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_welcome;
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void initView(View view) {
        // The list order fixes which image each id shows, since ids 0, 1 and 2 index it directly.
        List<Integer> imagesList = new ArrayList<>();
        imagesList.add(R.mipmap.guide_use_img);
        imagesList.add(R.mipmap.guide_charge_img);
        imagesList.add(R.mipmap.guide_invite_img);
        // Bundle.getInt returns 0 when the key is absent, so a missing id shows the first page.
        int id = getArguments().getInt("id");
        ImageView welcome_imageView = (ImageView) view.findViewById(R.id.welcome_imageView);
        TextView tv_go = (TextView) view.findViewById(R.id.tv_go);

        // An id outside 0 to 2 matches no case, leaving the image and button as the layout defines
        // them.
        switch (id){
            case 0:
                welcome_imageView.setImageResource(imagesList.get(id));
                break;
            case 1:
                welcome_imageView.setImageResource(imagesList.get(id));
                break;
            case 2:
                welcome_imageView.setImageResource(imagesList.get(id));
                tv_go.setVisibility(View.VISIBLE);
                tv_go.setOnClickListener(v -> {
                    // Finishing the host activity means going back from MainActivity does not
                    // return to the guide.
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    getActivity().finish();
                });

                break;
        }
    }
}
