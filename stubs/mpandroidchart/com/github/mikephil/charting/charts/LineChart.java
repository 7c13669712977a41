// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Draws each data set as a line (straight or smoothed) across the view's padded area, optionally
 * filled down to the baseline, with optional point circles and value labels. The x range spans the
 * data; the y range runs from min(0, lowest y) to the highest y. Call notifyDataSetChanged after
 * changing entries, then invalidate.
 */
public class LineChart extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The chart starts with an empty LineData here, so getLineData never returns null in this
     * stub; MPAndroidChart returns null until setData is called.
     */
    private LineData data = new LineData();

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStyle(Paint.Style.FILL);
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public LineData getLineData() {
        return data;
    }

    /**
     * Only the data's own min and max are refreshed here; the library also recomputes axes, legend
     * and offsets in this call.
     */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float xMin = data.getXMin();
        float xMax = data.getXMax();
        // Unlike the library, which pads its axis ranges and draws axis lines, grid and legend,
        // this stub draws only the data and always includes zero in the y range: with y values 5
        // and 20, yMin is 0 and yMax is 20.
        float yMin = Math.min(0f, data.getYMin());
        float yMax = data.getYMax();
        float xSpan = xMax > xMin ? xMax - xMin : 1f;
        float ySpan = yMax > yMin ? yMax - yMin : 1f;
        float baseline = bottom - (0f - yMin) / ySpan * (bottom - top);

        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = new ArrayList<>(set.getValues());
            if (entries.isEmpty()) {
                continue;
            }
            Collections.sort(entries, new Comparator<Entry>() {
                @Override
                public int compare(Entry a, Entry b) {
                    return Float.compare(a.getX(), b.getX());
                }
            });
            int count = entries.size();
            float[] xs = new float[count];
            float[] ys = new float[count];
            for (int i = 0; i < count; i++) {
                xs[i] = left + (entries.get(i).getX() - xMin) / xSpan * (right - left);
                ys[i] = bottom - (entries.get(i).getY() - yMin) / ySpan * (bottom - top);
            }

            Path line = new Path();
            line.moveTo(xs[0], ys[0]);
            for (int i = 1; i < count; i++) {
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float midX = (xs[i - 1] + xs[i]) / 2f;
                    line.cubicTo(midX, ys[i - 1], midX, ys[i], xs[i], ys[i]);
                } else {
                    line.lineTo(xs[i], ys[i]);
                }
            }

            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(xs[count - 1], baseline);
                fill.lineTo(xs[0], baseline);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int save = canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
                    drawable.draw(canvas);
                    canvas.restoreToCount(save);
                } else {
                    fillPaint.setColor(set.getColor());
                    fillPaint.setAlpha(85);
                    canvas.drawPath(fill, fillPaint);
                }
            }

            if (set.getLineWidth() > 0f) {
                linePaint.setColor(set.getColor());
                linePaint.setStrokeWidth(set.getLineWidth() * density);
                canvas.drawPath(line, linePaint);
            }

            if (set.isDrawCirclesEnabled()) {
                fillPaint.setColor(set.getColor());
                fillPaint.setAlpha(255);
                for (int i = 0; i < count; i++) {
                    canvas.drawCircle(xs[i], ys[i], 4f * density, fillPaint);
                }
            }

            if (set.isDrawValuesEnabled()) {
                ValueFormatter formatter = set.getValueFormatter();
                valuePaint.setColor(set.getColor());
                valuePaint.setTextSize(set.getValueTextSize() * density);
                for (int i = 0; i < count; i++) {
                    float value = entries.get(i).getY();
                    String text = formatter != null
                            ? formatter.getFormattedValue(value)
                            : String.format(Locale.getDefault(), "%.1f", value);
                    canvas.drawText(text, xs[i], ys[i] - 5f * density, valuePaint);
                }
            }
        }
    }
}
