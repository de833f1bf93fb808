/*
 * Draws sectioned rows with a pinned header. setAdapter wraps the sticky adapter in
 * SectionAdapter, which puts each row inside a SectionRow and shows the section header in that row
 * when isSectionStart finds the row begins a section. After the children are drawn, dispatchDraw
 * asks the same adapter for the header of the top visible position. It paints that header over the
 * list, sliding it up as the next section's row arrives, and reuses one stickyHeader view as the
 * convertView each time.
 */
package com.garvirio.mobile.android.view.indexsticklist;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

import com.garvirio.mobile.android.view.stickylist.StickyListHeadersAdapter;

/**
 * ListView for a StickyListHeadersAdapter: each section's header sits above its first row, and
 * the header of the section at the top stays pinned while its rows scroll. Positions are the
 * adapter's own, so item clicks and fast scroll see the adapter's positions.
 */
public class IndexerHeadersListView extends ListView {

    private StickyListHeadersAdapter stickyAdapter;
    private View stickyHeader;

    public IndexerHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes a StickyListHeadersAdapter.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        // Any adapter that is not a StickyListHeadersAdapter fails this cast with a
        // ClassCastException.
        stickyAdapter = (StickyListHeadersAdapter) adapter;
        super.setAdapter(new SectionAdapter(stickyAdapter));
        // Dropped so the old adapter's header view is not handed to the new adapter as a
        // convertView.
        stickyHeader = null;
    }

    private boolean isSectionStart(int position) {
        // Compares the header ids of neighbouring rows: ids 5,5,7 make positions 0 and 2 section
        // starts.
        return position == 0 || stickyAdapter.getHeaderId(position) != stickyAdapter.getHeaderId(position - 1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (stickyAdapter == null || getChildCount() == 0) {
            return;
        }
        // Subtracting the list's header views turns the ListView position into an adapter
        // position; a negative value means such a header view is at the top, and nothing is
        // pinned.
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        if (first < 0 || first >= stickyAdapter.getCount()) {
            return;
        }
        // The previous pinned view goes back as convertView, so the adapter can rebind it instead
        // of inflating a new one every frame.
        stickyHeader = stickyAdapter.getHeaderView(first, stickyHeader, this);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        stickyHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = stickyHeader.getMeasuredHeight();
        stickyHeader.layout(0, 0, width, height);
        // The next section's header pushes the pinned one up as it arrives.
        int offset = 0;
        if (getChildCount() > 1 && first + 1 < stickyAdapter.getCount() && isSectionStart(first + 1)) {
            // Child 1 is the row of first + 1, which carries the new header at its top. With a
            // height of 40 and that row's top 30 px below the padding, offset is -10, so the
            // pinned header is drawn 10 px higher and meets the next one. The min with 0 keeps it
            // from moving down.
            offset = Math.min(0, getChildAt(1).getTop() - getPaddingTop() - height);
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        stickyHeader.draw(canvas);
        canvas.restore();
    }

    /**
     * Shows each row of the wrapped adapter with its section header above it when it starts a
     * section.
     */
    private class SectionAdapter extends BaseAdapter implements SectionIndexer {
        private final StickyListHeadersAdapter adapter;

        SectionAdapter(StickyListHeadersAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public int getViewTypeCount() {
            // Rows of different types stay in separate recycle pools, so a recycled row's item
            // view is of the type the wrapped adapter expects.
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled SectionRow gives its old item and header back to the wrapped adapter as
            // convertViews.
            SectionRow row = convertView instanceof SectionRow ? (SectionRow) convertView : new SectionRow(getContext());
            row.setItem(adapter.getView(position, row.item, row));
            if (isSectionStart(position)) {
                row.setHeader(adapter.getHeaderView(position, row.header, row));
                row.header.setVisibility(View.VISIBLE);
            } else if (row.header != null) {
                // Hidden with GONE rather than removed: it takes no space, and it stays for reuse
                // when the row later starts a section.
                row.header.setVisibility(View.GONE);
            }
            return row;
        }

        @Override
        public Object[] getSections() {
            return adapter instanceof SectionIndexer ? ((SectionIndexer) adapter).getSections() : new Object[0];
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            return adapter instanceof SectionIndexer ? ((SectionIndexer) adapter).getPositionForSection(sectionIndex) : 0;
        }

        @Override
        public int getSectionForPosition(int position) {
            return adapter instanceof SectionIndexer ? ((SectionIndexer) adapter).getSectionForPosition(position) : 0;
        }
    }

    /**
     * One list row: an optional header over the adapter's row view.
     */
    private static class SectionRow extends LinearLayout {
        View header;
        View item;

        SectionRow(Context context) {
            super(context);
            // Vertical: the header, at index 0, sits above the item view, which is appended after
            // it.
            setOrientation(VERTICAL);
        }

        void setHeader(View view) {
            if (view != header) {
                if (header != null) {
                    removeView(header);
                }
                header = attach(view, 0);
            }
        }

        void setItem(View view) {
            if (view != item) {
                if (item != null) {
                    removeView(item);
                }
                item = attach(view, getChildCount());
            }
        }

        private View attach(View view, int index) {
            // A view can have only one parent, so it is taken out of any earlier one before
            // addView, which would otherwise throw.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, index, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return view;
        }
    }
}
