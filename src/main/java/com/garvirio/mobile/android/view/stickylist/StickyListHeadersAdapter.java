package com.garvirio.mobile.android.view.stickylist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * A list adapter whose rows fall into sections, each with a header view above its first row.
 */
public interface StickyListHeadersAdapter extends ListAdapter {

    /**
     * The header view of the section that holds position; convertView is an earlier header to
     * reuse, or null.
     */
    View getHeaderView(int position, View convertView, ViewGroup parent);

    /**
     * Rows with the same id share one section and one header.
     */
    long getHeaderId(int position);
}
