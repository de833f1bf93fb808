/*
 * Draws one dot per real page and fills the dot of the current page. It listens to the pager it is
 * given, keeps the padded position in currentPage, and maps that position to a dot in
 * toRealPosition. It forwards every pager event to an optional listener. An adapter with fewer
 * than three pages is taken as unpadded, with one dot per page.
 */
package com.garvirio.mobile.android.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dots for a looping pager whose adapter pads its list with a copy of the last page in front and
 * of the first at the end: [C,A,B,C,A] shows three dots. When a swipe settles on a copy, the pager
 * jumps to the page it copies.
 */
public class LoopCirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;

    public LoopCirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dot radius of 3 dp in pixels: 6 px at density 2.
        radius = 3 * getResources().getDisplayMetrics().density;
        pagePaint.setStyle(Paint.Style.FILL);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(1);
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    /**
     * The pager must already have its adapter.
     */
    public void setViewPager(ViewPager view) {
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        // Reads the pager's current page so the right dot is filled before any event arrives.
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    /**
     * Receives the pager's events with the padded positions.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    private int getCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        // Without a pager or an adapter the count is 0, and onDraw draws nothing.
        return adapter == null ? 0 : adapter.getCount();
    }

    /**
     * The dot of a padded position: with five pages, 0 gives 2, 1 to 3 give 0 to 2, and 4 gives 0.
     */
    private int toRealPosition(int position) {
        int count = getCount();
        // A four-page list [B,A,B,A] gives two dots: 0 maps to 1, 1 and 2 map to 0 and 1, and 3
        // maps to 0.
        if (count < 3) {
            return position;
        }
        if (position == 0) {
            return count - 3;
        }
        if (position == count - 1) {
            return 0;
        }
        return position - 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Takes whatever width is offered; the height is one dot plus padding, with 2 px more for
        // the stroke outline.
        int height = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 2);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        int dots = count < 3 ? count : count - 2;
        if (dots == 0) {
            return;
        }
        float gap = radius * 3;
        // Centres the row of dots: a radius of 6 px gives an 18 px gap, so three dots in a 200 px
        // view sit at 82, 100 and 118.
        float left = (getWidth() - (dots - 1) * gap) / 2f;
        float cy = getHeight() / 2f;
        int selected = toRealPosition(currentPage);
        for (int i = 0; i < dots; i++) {
            float cx = left + i * gap;
            canvas.drawCircle(cx, cy, radius, i == selected ? fillPaint : pagePaint);
            // Each dot gets its fill first, with the outline drawn on top.
            canvas.drawCircle(cx, cy, radius, strokePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Stores the padded position; the mapping to a dot happens only at draw time.
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        int count = getCount();
        // With five pages, resting on 0 moves to 3 and resting on 4 moves to 1. The jump makes the
        // pager call onPageSelected again, which updates the dot.
        if (state == ViewPager.SCROLL_STATE_IDLE && count >= 3) {
            if (currentPage == 0) {
                viewPager.setCurrentItem(count - 2, false);
            } else if (currentPage == count - 1) {
                viewPager.setCurrentItem(1, false);
            }
        }
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
