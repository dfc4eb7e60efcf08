// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3), which the registry does not serve: only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * A line chart: each data set is drawn as a polyline (with circles and fill when switched on)
 * over an x axis and a left axis; a tap highlights the nearest x and shows the marker there.
 */
public class LineChart extends Chart<LineData> {
    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    /**
     * Both flags are stored but drawData never reads them, so no border or grid background is
     * drawn, unlike MPAndroidChart, which draws them when switched on.
     */
    protected boolean mDrawBorders = false;
    protected boolean mDrawGridBackground = false;
    /**
     * Scale and drag flags are stored, but onTouchEvent only handles taps, so there is no pinch
     * zoom or drag, unlike MPAndroidChart.
     */
    protected boolean mScaleEnabled = true;
    protected boolean mDragEnabled = true;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLeft, mTop, mRight, mBottom, mXMin, mXMax, mYMin, mYMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis();
        // The right axis is created but never drawn, whereas MPAndroidChart enables and draws it
        // by default.
        mAxisRight = new YAxis();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public LineData getLineData() {
        return mData;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** Works out the drawing area and the value ranges (axis limits where set, else the data's). */
    private void calcBounds() {
        float labelRoom = dp(24f);
        mLeft = getPaddingLeft() + mExtraLeftOffset + labelRoom;
        mTop = getPaddingTop() + mExtraTopOffset + dp(10f);
        mRight = getWidth() - getPaddingRight() - mExtraRightOffset - dp(10f);
        mBottom = getHeight() - getPaddingBottom() - mExtraBottomOffset - labelRoom;
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                mXMin = Math.min(mXMin, e.getX());
                mXMax = Math.max(mXMax, e.getX());
                mYMin = Math.min(mYMin, e.getY());
                mYMax = Math.max(mYMax, e.getY());
            }
        }
        if (mXMin > mXMax) {
            mXMin = 0f;
            mXMax = 0f;
            mYMin = 0f;
            mYMax = 0f;
        }
        if (mXAxis.isAxisMinCustom()) mXMin = mXAxis.mAxisMinimum;
        if (mXAxis.isAxisMaxCustom()) mXMax = mXAxis.mAxisMaximum;
        // The y range is the bare data range, while MPAndroidChart's YAxis adds space above and
        // below it by default.
        if (mAxisLeft.isAxisMinCustom()) mYMin = mAxisLeft.mAxisMinimum;
        if (mAxisLeft.isAxisMaxCustom()) mYMax = mAxisLeft.mAxisMaximum;
        if (mXMax == mXMin) mXMax = mXMin + 1f;
        if (mYMax == mYMin) mYMax = mYMin + 1f;
    }

    private float px(float x) {
        return mLeft + (x - mXMin) / (mXMax - mXMin) * (mRight - mLeft);
    }

    private float py(float y) {
        return mBottom - (y - mYMin) / (mYMax - mYMin) * (mBottom - mTop);
    }

    private String label(ValueFormatter f, float v) {
        return f != null ? f.getFormattedValue(v) : String.valueOf(v);
    }

    @Override
    protected void drawData(Canvas canvas) {
        calcBounds();
        // Left axis: grid lines and labels.
        if (mAxisLeft.isEnabled()) {
            // Labels go at exactly this many evenly spaced values, with no rounding to readable
            // steps, whereas MPAndroidChart rounds them unless the count is forced.
            int count = Math.max(2, mAxisLeft.getLabelCount());
            mAxisPaint.setTextSize(dp(mAxisLeft.getTextSize()));
            mAxisPaint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < count; i++) {
                float v = mYMin + (mYMax - mYMin) * i / (count - 1);
                float y = py(v);
                if (mAxisLeft.isDrawGridLinesEnabled()) {
                    mAxisPaint.setColor(mAxisLeft.getGridColor());
                    canvas.drawLine(mLeft, y, mRight, y, mAxisPaint);
                }
                mAxisPaint.setColor(mAxisLeft.getTextColor());
                canvas.drawText(label(mAxisLeft.getValueFormatter(), v), mLeft - dp(4f), y, mAxisPaint);
            }
            if (mAxisLeft.isDrawAxisLineEnabled()) {
                mAxisPaint.setColor(mAxisLeft.getAxisLineColor());
                canvas.drawLine(mLeft, mTop, mLeft, mBottom, mAxisPaint);
            }
        }
        // X axis: a label under each x of the first data set.
        if (mXAxis.isEnabled()) {
            mAxisPaint.setTextSize(dp(mXAxis.getTextSize()));
            mAxisPaint.setTextAlign(Paint.Align.CENTER);
            ILineDataSet first = mData.getDataSets().get(0);
            for (int i = 0; i < first.getEntryCount(); i++) {
                float v = first.getEntryForIndex(i).getX();
                float x = px(v);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mAxisPaint.setColor(mXAxis.getGridColor());
                    canvas.drawLine(x, mTop, x, mBottom, mAxisPaint);
                }
                mAxisPaint.setColor(mXAxis.getTextColor());
                canvas.drawText(label(mXAxis.getValueFormatter(), v), x, mBottom + dp(14f), mAxisPaint);
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                mAxisPaint.setColor(mXAxis.getAxisLineColor());
                canvas.drawLine(mLeft, mBottom, mRight, mBottom, mAxisPaint);
            }
        }
        // The lines themselves.
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) path.moveTo(px(e.getX()), py(e.getY()));
                else path.lineTo(px(e.getX()), py(e.getY()));
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(px(set.getEntryForIndex(set.getEntryCount() - 1).getX()), mBottom);
                fill.lineTo(px(set.getEntryForIndex(0).getX()), mBottom);
                fill.close();
                mLinePaint.setStyle(Paint.Style.FILL);
                mLinePaint.setColor(set.getFillColor());
                mLinePaint.setAlpha(85);
                canvas.drawPath(fill, mLinePaint);
            }
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setPathEffect(null);
            mLinePaint.setStrokeWidth(dp(1f));
            mLinePaint.setColor(set.getColor());
            canvas.drawPath(path, mLinePaint);
            if (set.isDrawCirclesEnabled()) {
                mLinePaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    mLinePaint.setColor(set.getCircleColor(i));
                    canvas.drawCircle(px(e.getX()), py(e.getY()), dp(4f), mLinePaint);
                }
            }
        }
        // The marker at the highlighted value.
        if (mMarker != null && mHighlight != null) {
            mMarker.draw(canvas, px(mHighlight.getX()), py(mHighlight.getY()));
        }
    }

    /** Returns the highlight for the entry of the first data set nearest to the touched x. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        // Only the first data set is searched and y is ignored, so the highlight always has
        // data-set index 0, while MPAndroidChart looks at every set.
        if (mData == null || mData.getDataSets().isEmpty()) return null;
        calcBounds();
        ILineDataSet set = mData.getDataSets().get(0);
        Entry best = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (best == null || Math.abs(px(e.getX()) - x) < Math.abs(px(best.getX()) - x)) best = e;
        }
        return best == null ? null : new Highlight(best.getX(), best.getY(), 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mData != null) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            if (h != null && mData.getDataSets().get(0).isHighlightEnabled()) {
                mHighlight = h;
                if (mMarker != null) {
                    mMarker.refreshContent(new Entry(h.getX(), h.getY()), h);
                }
                invalidate();
            }
        }
        return true;
    }
}
