/*
 * Draws stroked circles around the view centre that grow from startRadius toward endRadius and
 * fade out as they go, like a ripple. A repeating ValueAnimator, started on attach, stores its
 * play time in elapsedTime and invalidates the view. onDraw works out each ring's radius and alpha
 * from that time alone, and detaching cancels the animator.
 */
package com.ixririo.yyds.room.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixririo.yyds.room.R;

public class ChatHouseWaterWaveView extends View {
    public Paint paint;
    public ValueAnimator animator;

    /**
     * These defaults hold only until initFromAttributes replaces each one with the XML attribute
     * or its own fallback.
     */
    public float startRadius = 100;
    public float endRadius = 400;
    public int intervalTime = 1000;
    public float speed = 0.05f;

    public long elapsedTime = 0;
    public float barWidth = 10f;

    public ChatHouseWaterWaveView(Context context) {
        this(context, null);
    }

    public ChatHouseWaterWaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatHouseWaterWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Repeats while the view is shown; elapsedTime is the time since the start.
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(intervalTime);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            elapsedTime = animation.getCurrentPlayTime();
            invalidate();
        });
        animator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    public void stopAnimation() {
        if (this.animator != null) this.animator.cancel();
    }

    public final void initFromAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChatHouseWaterWaveView);
        barWidth = typedArray.getDimension(R.styleable.ChatHouseWaterWaveView_waterWaveViewBarWidth, 10f);
        int color = typedArray.getColor(R.styleable.ChatHouseWaterWaveView_waterWaveViewColor, Color.parseColor("#FFA754FF"));
        startRadius = typedArray.getDimension(R.styleable.ChatHouseWaterWaveView_waterWaveViewStartRadius, 100f);
        endRadius = typedArray.getDimension(R.styleable.ChatHouseWaterWaveView_waterWaveViewEndRadius, 400f);
        intervalTime = typedArray.getInt(R.styleable.ChatHouseWaterWaveView_waterWaveViewIntervalTime, 400);
        speed = typedArray.getDimension(R.styleable.ChatHouseWaterWaveView_waterWaveViewSpeed, 0.05f);
        // The TypedArray is recycled after the last read because the platform pools and reuses it.
        typedArray.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(barWidth);
        paint.setColor(color);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the first animation frame.
        if (elapsedTime == 0) return;
        // With end 400, start 100 and speed 0.05, a ring needs 6000 ms for its travel. With an
        // interval of 400 ms that gives 15 ring slots, and ring i starts i times 400 ms after the
        // first.
        float totalTime = (endRadius - startRadius) / speed;
        float count = totalTime / intervalTime;
        for (int i = 0; i < count; i++) {
            // Rings whose start time has not yet come are skipped; the modulo then restarts each
            // ring every totalTime.
            if (elapsedTime - (long) intervalTime * i < 0) continue;
            float offsetTime = ((elapsedTime - intervalTime * i) % totalTime);
            float progress = offsetTime / totalTime;
            // The travel is shortened by twice barWidth. At 1000 ms ring 0 has progress 1/6, a
            // radius of 100 + 280/6 ≈ 146.7 and an alpha of 212.
            float radius = progress * (endRadius - startRadius - barWidth * 2);
            int alpha = (int) (255 - progress * 255);
            paint.setAlpha(alpha);
            canvas.drawCircle((float) getWidth() / 2, (float) getHeight() / 2, radius + startRadius, paint);
        }
    }
}
