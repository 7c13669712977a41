/*
 * Draws a horizontal track with two round thumbs and lets touch drag them to choose a sub-range.
 * Each thumb's position is held as a fraction from 0 to 1; the public getters and setters convert
 * it through valueToNormalized and normalizedToValue against the absolute bounds, while touches
 * map the finger's x through screenToNormalized. A drag runs ACTION_DOWN, where thumbAt picks a
 * thumb, then MOVE, then UP or CANCEL, with pressedThumb shared by the touch, tracking and drawing
 * code. The listener hears the selection on release, and on each move when notifyWhileDragging is
 * set.
 */
package org.florescu.android.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import java.math.BigDecimal;

/**
 * A seek bar with two thumbs that select a sub-range of [absoluteMinValue, absoluteMaxValue].
 * Positions are kept normalized in 0..1 and turned into values of the range's own number type, so a
 * bar over Integer 0..100 reports Integers. The min thumb never passes the max thumb.
 */
public class RangeSeekBar<T extends Number> extends View {
    /**
     * The defaults are Integers, so until setRangeValues is called the selected values come back
     * as Integers from 0 to 100.
     */
    public static final Integer DEFAULT_MINIMUM = 0;
    public static final Integer DEFAULT_MAXIMUM = 100;
    public static final int ACTIVE_COLOR = Color.argb(0xFF, 0x33, 0xB5, 0xE5);
    public static final int INACTIVE_COLOR = Color.GRAY;

    /**
     * Told when the user released a thumb, or on every move while notifyWhileDragging is set.
     */
    public interface OnRangeSeekBarChangeListener<T extends Number> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<T> bar, T minValue, T maxValue);
    }

    private enum Thumb { MIN, MAX }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float lineHeight;
    private T absoluteMinValue;
    private T absoluteMaxValue;
    /**
     * These two always satisfy 0 <= normalizedMinValue <= normalizedMaxValue <= 1, kept by the two
     * normalized setters.
     */
    private double normalizedMinValue = 0d;
    private double normalizedMaxValue = 1d;
    /**
     * Null whenever no drag is in progress; onDraw reads it to enlarge the held thumb.
     */
    private Thumb pressedThumb;
    private boolean notifyWhileDragging = false;
    private OnRangeSeekBarChangeListener<T> listener;
    protected boolean mIsDragging;

    @SuppressWarnings("unchecked")
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        lineHeight = 3 * density;
        absoluteMinValue = (T) DEFAULT_MINIMUM;
        absoluteMaxValue = (T) DEFAULT_MAXIMUM;
        setFocusable(true);
    }

    /**
     * The normalized positions are left alone, so the thumbs keep their fractions: a min thumb at
     * 0.25 reads 25 over 0..100 and 50 after setRangeValues(0, 200).
     */
    public void setRangeValues(T minValue, T maxValue) {
        absoluteMinValue = minValue;
        absoluteMaxValue = maxValue;
        invalidate();
    }

    public T getAbsoluteMinValue() {
        return absoluteMinValue;
    }

    public T getAbsoluteMaxValue() {
        return absoluteMaxValue;
    }

    public T getSelectedMinValue() {
        return normalizedToValue(normalizedMinValue);
    }

    /** Values outside the absolute range are clamped to it. */
    public void setSelectedMinValue(T value) {
        // Equal bounds would make valueToNormalized divide by zero, so the min thumb goes to the
        // left end instead.
        setNormalizedMinValue(absoluteMinValue.doubleValue() == absoluteMaxValue.doubleValue() ? 0d : valueToNormalized(value));
    }

    public T getSelectedMaxValue() {
        return normalizedToValue(normalizedMaxValue);
    }

    public void setSelectedMaxValue(T value) {
        // With equal bounds the max thumb goes to the right end, mirroring setSelectedMinValue.
        setNormalizedMaxValue(absoluteMinValue.doubleValue() == absoluteMaxValue.doubleValue() ? 1d : valueToNormalized(value));
    }

    public void setNotifyWhileDragging(boolean flag) {
        notifyWhileDragging = flag;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    private void setNormalizedMinValue(double value) {
        // Clamped against the other thumb first: with the max thumb at 0.4, asking for 0.7 leaves
        // the min thumb at 0.4.
        normalizedMinValue = Math.max(0d, Math.min(1d, Math.min(value, normalizedMaxValue)));
        invalidate();
    }

    private void setNormalizedMaxValue(double value) {
        normalizedMaxValue = Math.max(0d, Math.min(1d, Math.max(value, normalizedMinValue)));
        invalidate();
    }

    /** Hooks for subclasses, called when a drag starts and ends. */
    protected void onStartTrackingTouch() {
        mIsDragging = true;
    }

    protected void onStopTrackingTouch() {
        mIsDragging = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch on neither thumb is handed to View's default handling and starts no
                // drag.
                pressedThumb = thumbAt(event.getX());
                if (pressedThumb == null) {
                    return super.onTouchEvent(event);
                }
                setPressed(true);
                invalidate();
                onStartTrackingTouch();
                trackTouchEvent(event);
                ViewParent parent = getParent();
                if (parent != null) {
                    // Stops a scrolling parent from taking over the gesture while a thumb is being
                    // dragged.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    trackTouchEvent(event);
                    if (notifyWhileDragging) {
                        notifyListener();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // The release moves the thumb to its final spot and then notifies the listener
                // once.
                if (pressedThumb != null) {
                    trackTouchEvent(event);
                    onStopTrackingTouch();
                    setPressed(false);
                    pressedThumb = null;
                    invalidate();
                    notifyListener();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag keeps the thumb where the last move left it and does not notify
                // the listener.
                if (mIsDragging) {
                    onStopTrackingTouch();
                    setPressed(false);
                }
                pressedThumb = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    private void trackTouchEvent(MotionEvent event) {
        double value = screenToNormalized(event.getX());
        if (pressedThumb == Thumb.MIN) {
            setNormalizedMinValue(value);
        } else if (pressedThumb == Thumb.MAX) {
            setNormalizedMaxValue(value);
        }
    }

    /**
     * The thumb under x. Where both overlap, the one that can still move is taken: the min thumb
     * on the right half, the max thumb on the left.
     */
    private Thumb thumbAt(float x) {
        // The hit zone is one and a half radii each side of the thumb centre, so a 24 px radius
        // accepts touches 36 px away.
        boolean minHit = Math.abs(x - normalizedToScreen(normalizedMinValue)) <= thumbRadius * 1.5f;
        boolean maxHit = Math.abs(x - normalizedToScreen(normalizedMaxValue)) <= thumbRadius * 1.5f;
        if (minHit && maxHit) {
            // When the thumbs overlap, for example both at 1.0 on the right end, picking MIN lets
            // the user drag left; at the left end MAX can drag right.
            return x / getWidth() > 0.5f ? Thumb.MIN : Thumb.MAX;
        }
        return minHit ? Thumb.MIN : maxHit ? Thumb.MAX : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit from the parent the bar asks for sixteen thumb radii.
        int width = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
                ? MeasureSpec.getSize(widthMeasureSpec) : (int) (thumbRadius * 16);
        int height = (int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        // The track is inset by one radius so a thumb at either end is drawn fully inside the
        // view.
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(INACTIVE_COLOR);
        canvas.drawRect(left, centerY - lineHeight / 2, right, centerY + lineHeight / 2, paint);
        float minX = normalizedToScreen(normalizedMinValue);
        float maxX = normalizedToScreen(normalizedMaxValue);
        paint.setColor(isEnabled() ? ACTIVE_COLOR : INACTIVE_COLOR);
        canvas.drawRect(minX, centerY - lineHeight / 2, maxX, centerY + lineHeight / 2, paint);
        // The held thumb is drawn 20% larger.
        canvas.drawCircle(minX, centerY, pressedThumb == Thumb.MIN ? thumbRadius * 1.2f : thumbRadius, paint);
        canvas.drawCircle(maxX, centerY, pressedThumb == Thumb.MAX ? thumbRadius * 1.2f : thumbRadius, paint);
    }

    private float normalizedToScreen(double normalized) {
        float left = getPaddingLeft() + thumbRadius;
        // Usable width leaves a radius at each end: width 500, no padding, radius 24 gives 452, so
        // 0.5 maps to 24 + 226 = 250.
        float usable = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
        return (float) (left + normalized * usable);
    }

    private double screenToNormalized(float x) {
        float usable = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
        // Before layout the width can be zero or too small, and this returns 0 instead of dividing
        // by a non-positive width.
        if (usable <= 0) {
            return 0d;
        }
        return Math.max(0d, Math.min(1d, (x - getPaddingLeft() - thumbRadius) / usable));
    }

    private double valueToNormalized(T value) {
        double min = absoluteMinValue.doubleValue();
        double max = absoluteMaxValue.doubleValue();
        // Value 25 over 0..100 gives 0.25; values outside the bounds clamp to 0 or 1.
        return Math.max(0d, Math.min(1d, (value.doubleValue() - min) / (max - min)));
    }

    /**
     * Converts back into the number type of absoluteMinValue; whole-number types round to the
     * nearest value.
     */
    @SuppressWarnings("unchecked")
    private T normalizedToValue(double normalized) {
        double min = absoluteMinValue.doubleValue();
        double value = min + normalized * (absoluteMaxValue.doubleValue() - min);
        Number type = absoluteMinValue;
        // Whole-number types round: 0.333 over 0..100 gives 33.3, which becomes 33.
        if (type instanceof Integer) return (T) Integer.valueOf((int) Math.round(value));
        if (type instanceof Long) return (T) Long.valueOf(Math.round(value));
        if (type instanceof Short) return (T) Short.valueOf((short) Math.round(value));
        if (type instanceof Byte) return (T) Byte.valueOf((byte) Math.round(value));
        if (type instanceof Float) return (T) Float.valueOf((float) value);
        if (type instanceof BigDecimal) return (T) BigDecimal.valueOf(value);
        // Any other Number type, Double included, comes back as a Double.
        return (T) Double.valueOf(value);
    }
}
