/*
 * Draws a stroked circle and, clipped inside it, a filled sine wave whose mean height follows
 * progressValue. onDraw rebuilds the wave path on every frame. While the view is shown it advances
 * phase and posts the next redraw itself, so the animation needs no separate timer.
 * setProgressValue only clamps the level and invalidates.
 */
package com.garvirio.mobile.android.view.waveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.garvirio.mobile.android.R;

/**
 * A round gauge filled with a moving wave up to the charge progress (0 to 100).
 */
public class WaveLoadingView extends View {

    private static final int DEFAULT_SIZE_DP = 160;
    private static final long FRAME_DELAY_MS = 50;

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path clipPath = new Path();
    private int progressValue = 0;
    private float phase = 0;

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setColor(ContextCompat.getColor(context, R.color.wave_color));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dp(2));
        borderPaint.setColor(ContextCompat.getColor(context, R.color.wave_border));
    }

    /**
     * Sets the fill level in percent; values outside 0 to 100 are clamped.
     */
    public void setProgressValue(int progress) {
        progressValue = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 160 dp square. resolveSize keeps that size unless the parent's spec is EXACTLY,
        // or AT_MOST with a smaller limit.
        int size = (int) dp(DEFAULT_SIZE_DP);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Pulling the radius in by the stroke width keeps the border inside the view's bounds.
        float radius = size / 2f - borderPaint.getStrokeWidth();
        float top = cy - radius;
        // level is the wave's mean y: progress 0 puts it at the circle's bottom and 100 at its
        // top. For example, radius 100, top 10 and progress 25 give 10 + 200 * 75 / 100 = 160.
        float level = top + 2 * radius * (100 - progressValue) / 100f;
        float amplitude = radius / 12f;
        float left = cx - radius;

        wavePath.reset();
        wavePath.moveTo(left, cy + radius);
        // Samples every 4 px across the diameter; one full sine period spans the width, and phase
        // slides it sideways each frame.
        for (float x = 0; x <= 2 * radius; x += 4) {
            double angle = 2 * Math.PI * x / (2 * radius) + phase;
            wavePath.lineTo(left + x, level + (float) (amplitude * Math.sin(angle)));
        }
        wavePath.lineTo(cx + radius, cy + radius);
        wavePath.close();

        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        // At 0 the wave's crests would still rise a twelfth of the radius above the bottom, so no
        // fill is drawn.
        if (progressValue > 0) {
            canvas.drawPath(wavePath, wavePaint);
        }
        canvas.restore();
        canvas.drawCircle(cx, cy, radius, borderPaint);

        // Only a shown view reposts, so a hidden one stops animating until something invalidates
        // it again.
        if (isShown()) {
            phase += 0.2f;
            postInvalidateDelayed(FRAME_DELAY_MS);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
