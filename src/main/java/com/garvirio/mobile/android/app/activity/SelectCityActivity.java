/*
 * Lets the user pick a city from a list grouped by first letter and returns the choice to the
 * caller. initView sets up the list, asks the presenter for cities, and records the located city
 * name, or the location-failed text "定位失败", in currentCity. When the presenter calls
 * queryCityListSucess, a "#" row for that located city goes first in the shared data list and the
 * fetched cities follow it. StoreAdapter reads that list for rows, sticky letter headers and
 * fast-scroll sections. Tapping a row saves its name in preferences and finishes with the name and
 * center coordinates as the result.
 */
package com.garvirio.mobile.android.app.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.android.httplib.BToast;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.QueryCityListBean;
import com.garvirio.mobile.android.app.contract.SelectCityContract;
import com.garvirio.mobile.android.app.presenter.SelectCityPresenter;
import com.garvirio.mobile.android.location.LocManager;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.view.indexsticklist.IndexerHeadersListView;
import com.garvirio.mobile.android.view.stickylist.StickyListHeadersAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class SelectCityActivity  extends BaseActivity<SelectCityContract.Presenter> implements SelectCityContract.View {

    LocManager locManager;
    String posLongitude = "";
    String posLatitude = "";
    IndexerHeadersListView mListview;
    StoreAdapter mAdapter;
    String cityName = "";
    String provinceId = "";
    /**
     * Backs StoreAdapter directly; the adapter keeps no copy, so any change here must be followed
     * by mAdapter.notifyDataSetChanged() to rebuild the section table.
     */
    private ArrayList<QueryCityListBean.CityTreeFirstLetterInfo> data = new ArrayList();
    /**
     * Either the name reported by LocManager or the failure text; becomes the first, "#" row once
     * the city list arrives.
     */
    String currentCity;
    SelectCityPresenter presenter;

    @Override
    public void setPresenter(SelectCityContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new SelectCityPresenter(this, this);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initView() {
        setNaviTilte(R.string.select_city);
        setLeftBtn(view -> onBackPressed());
        mListview = findViewById(R.id.stickylistview);
        mAdapter = new StoreAdapter();
        mListview.setAdapter(mAdapter);
        mListview.setFastScrollEnabled(true);

        // Positions map straight into data because the adapter uses list indexes as item ids.
        mListview.setOnItemClickListener((parent, view, position, id) -> {
            QueryCityListBean.CityTreeFirstLetterInfo city = mAdapter.getItem(position);
            // The failure row is recognised by its text, not its position; it only shows a toast
            // and leaves the screen open.
            if (city != null && "定位失败".equals(city.cityName)) {
                BToast.showToast(SelectCityActivity.this, "定位失败");
            } else {
                // Saved under key "cityName" in the "loginResult" preferences, then returned with
                // the center coordinates so the caller can move to that city.
                SPUtils.setStringParam(SelectCityActivity.this, "loginResult", "cityName", city.getCityName());
                Intent intent = new Intent();
                intent.putExtra("cityName", city.getCityName());
                intent.putExtra("cityCenterLat", city.getCityCenterLat());
                intent.putExtra("cityCenterLon", city.getCityCenterLon());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        presenter.queryCityList();
        // LocManager returns an empty name when no location is known, so the failure text is used
        // instead.
        if (!"".equals(LocManager.getInstance().getCityName())) {
            currentCity = LocManager.getInstance().getCityName();
        } else {
            currentCity = "定位失败";
        }
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void queryCityListSucess(QueryCityListBean bean) {
        // A null bean leaves the list and the adapter unchanged.
        if (bean != null) {
            if (!TextUtils.isEmpty(currentCity)) {
                // getView and getHeaderView treat a cityCharacter of "#" as the located-city row:
                // bold, prefixed, and with its header hidden.
                QueryCityListBean.CityTreeFirstLetterInfo tree = new QueryCityListBean.CityTreeFirstLetterInfo("#", "", currentCity);
                // Coordinates become strings by concatenation, e.g. 31.2 gives "31.2"; the failure
                // row gets them too.
                tree.cityCenterLat = "" + LocManager.getInstance().getMyLatitude();
                tree.cityCenterLon = "" + LocManager.getInstance().getMyLongitude();
                data.add(tree);
            }
            for (QueryCityListBean.CityTreeFirstLetterInfo info : bean.getDataList()) {
                data.add(info);
            }
            // Calls the adapter's override, which rebuilds mPositions before the list redraws.
            mAdapter.notifyDataSetChanged();
        }
    }

    public interface onItemOnclickListener {
        void onItemClick(QueryCityListBean.CityTreeFirstLetterInfo cityInfo);
    }

    /**
     * Supplies rows, sticky headers keyed by first letter, and fast-scroll sections from the
     * activity's data list.
     */
    public class StoreAdapter extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer {
        /**
         * For each entry of mSections, the index of the first row with that letter, or the nearest
         * earlier section's index; null until notifyDataSetChanged first runs.
         */
        private int[] mPositions;
        private LayoutInflater inflater;
        /**
         * 27 sections; "#" is first so the located-city row, at index 0, comes before A–Z.
         */
        private final String[] mSections = new String[]{"#", "A", "B", "C", "D", "E", "F",
                "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
                "T", "U", "V", "W", "X", "Y", "Z"};

        public StoreAdapter() {
            inflater = LayoutInflater.from(SelectCityActivity.this);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public QueryCityListBean.CityTreeFirstLetterInfo getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final TextView tv;
            // Holder pattern: the TextView is kept as the tag so recycled rows skip findViewById.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.dialog_citylistitem, null);
                tv = convertView.findViewById(R.id.txt_name);
                convertView.setTag(tv);
            } else {
                tv = (TextView) convertView.getTag();
            }
            QueryCityListBean.CityTreeFirstLetterInfo city = getItem(position);
            // A row with no name shows the failure text.
            if (city.cityName != null) {
                if ("#".equals(city.cityCharacter)) {
                    tv.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
                    tv.setText("当前定位城市："+city.cityName);
                } else {
                    tv.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
                    tv.setText(city.cityName);
                }
            }else {
                tv.setText("定位失败");
            }

            return convertView;
        }


        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            final TextView tv;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.dialog_stickylistheader, null);
                tv = convertView.findViewById(R.id.headtext);
                convertView.setTag(tv);
            } else {
                tv = (TextView) convertView.getTag();
            }
            QueryCityListBean.CityTreeFirstLetterInfo city = getItem(position);
            tv.setText(city.cityCharacter);
            // The "#" row gets no visible letter header.
            if ("#".equals(city.cityCharacter)) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        @Override
        public void notifyDataSetChanged() {
            // Example: rows [#, A, A, B] give # → 0, A → 1, B → 3 in the first pass, then C
            // through Z inherit 3 in the second pass.
            final int sectionCount = mSections.length;
            mPositions = new int[sectionCount];
            Arrays.fill(mPositions, -1);
            int count = 0;
            for (QueryCityListBean.CityTreeFirstLetterInfo client : data) {
                // Unknown or null letters count as section 0, "#".
                int sectionIndex = getSectionIndex(client.cityCharacter);
                // Only the first row of each letter is recorded, so the table assumes data is
                // ordered by letter.
                if (mPositions[sectionIndex] == -1) {
                    mPositions[sectionIndex] = count;

                }
                count++;
            }

            // Sections without entries point to the previous section's position
            int lastSectionCount = -1;
            for (int i = 0; i < sectionCount; ++i) {
                if (mPositions[i] == -1) {
                    mPositions[i] = lastSectionCount;
                } else {
                    lastSectionCount = mPositions[i];
                }
            }
            // Observers are told only after the table is rebuilt, so fast scrolling sees the new
            // positions.
            super.notifyDataSetChanged();
        }

        /**
         * Linear search over the 27 sections; falls back to 0 when nothing matches, including
         * null.
         */
        public int getSectionIndex(String section) {
            int sectionCount = mSections.length;
            for (int i = 0; i < sectionCount; i++) {
                if (mSections[i].equals(section)) return i;
            }
            return 0;
        }

        @Override
        public long getHeaderId(int position) {
            // The header id is the character code of the first letter, e.g. 'A' gives 65, so
            // consecutive rows with the same letter share one header.
            return getItem(position).cityCharacter.charAt(0);
        }

        @Override
        public Object[] getSections() {
            return mSections;
        }

        @Override
        public int getPositionForSection(int section) {
            // Out-of-range sections report -1 instead of indexing past mPositions.
            if (section < 0 || section >= mSections.length) {
                return -1;
            }
            return mPositions[section];
        }

        @Override
        public int getSectionForPosition(int position) {

            return 0;
        }
    }
}
