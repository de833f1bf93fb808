package com.garvirio.mobile.android.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal list that keeps the selected item in its centre. Side padding lets the first and
 * last items reach the centre; a drag snaps to the nearest item and selects it.
 */
public class LocateCenterHorizontalView extends RecyclerView {
    private int initPos;
    private int selectPos = NO_POSITION;
    private boolean located;
    private OnSelectedPositionChangedListener listener;

    public LocateCenterHorizontalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClipToPadding(false);
        new LinearSnapHelper().attachToRecyclerView(this);
    }

    /**
     * Position shown in the centre when the adapter is first laid out.
     */
    public void setInitPos(int initPos) {
        this.initPos = initPos;
    }

    public void setOnSelectedPositionChangedListener(OnSelectedPositionChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        located = false;
        selectPos = NO_POSITION;
        super.setAdapter(adapter);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getAdapter() == null || getChildCount() == 0 || getWidth() == 0) {
            return;
        }
        int pad = Math.max(0, (getWidth() - itemWidth()) / 2);
        if (getPaddingLeft() != pad || getPaddingRight() != pad) {
            setPadding(pad, getPaddingTop(), pad, getPaddingBottom());
            return;
        }
        if (!located && initPos >= 0 && initPos < getAdapter().getItemCount()) {
            located = true;
            post(() -> {
                scrollToCentre(initPos);
                select(initPos, false);
            });
        }
    }

    /**
     * Scrolls pos to the centre and selects it.
     */
    public void moveToPosition(int pos) {
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        View child = manager.findViewByPosition(pos);
        if (child != null) {
            smoothScrollBy(child.getLeft() + child.getWidth() / 2 - getWidth() / 2, 0);
        } else {
            scrollToCentre(pos);
        }
        select(pos, true);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            int centre = getWidth() / 2;
            View child = findChildViewUnder(centre, getHeight() / 2);
            if (child != null) {
                select(getChildAdapterPosition(child), true);
            }
        }
    }

    private int itemWidth() {
        View item = ((IAutoLocateHorizontalView) getAdapter()).getItemView();
        return item != null ? item.getWidth() : getChildAt(0).getWidth();
    }

    private void scrollToCentre(int pos) {
        // With the side padding, an item whose start is at the padding is centred.
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(pos, 0);
    }

    private void select(int pos, boolean notify) {
        if (pos == NO_POSITION || pos == selectPos) {
            return;
        }
        int old = selectPos;
        selectPos = pos;
        IAutoLocateHorizontalView adapter = (IAutoLocateHorizontalView) getAdapter();
        ViewHolder oldHolder = findViewHolderForAdapterPosition(old);
        if (oldHolder != null) {
            adapter.onViewSelected(false, old, oldHolder, oldHolder.itemView.getWidth());
        }
        ViewHolder holder = findViewHolderForAdapterPosition(pos);
        if (holder != null) {
            adapter.onViewSelected(true, pos, holder, holder.itemView.getWidth());
        }
        if (notify) {
            listener.selectedPositionChanged(pos);
        }
    }

    /**
     * Implemented by the adapter: its item view, and a call when an item gains or loses the
     * selection.
     */
    public interface IAutoLocateHorizontalView {
        View getItemView();

        void onViewSelected(boolean isSelected, int pos, RecyclerView.ViewHolder holder, int itemWidth);
    }

    public interface OnSelectedPositionChangedListener {
        void selectedPositionChanged(int pos);
    }
}
