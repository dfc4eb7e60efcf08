/*
 * Shows a chart-highlight bubble for a LineChart and passes the highlighted readings to a
 * listener. When the chart highlights an entry, refreshContent reads the y value at that x index
 * from each line data set, writes up to three value rows and a date into the inflated layout, and
 * sends the same strings through OnItemClickListener. For the "kg" unit it also matches the
 * entry's date against the measurement history and asks the presenter for standard-body data,
 * which VgetStandardBodyData turns into more listener calls. draw paints a dot bitmap at the point
 * and a rounded grey box with an arrow, placed above or below the point and kept within the chart
 * width.
 */
package com.teltelix.aiyuehealth.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.MeasureHisBean;
import com.teltelix.aiyuehealth.bean.StandardBodyBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

public class DetailsMarkerView extends MarkerView implements ContractInterface.VPatient.VgetStandardBodyData {
    public TextView tvDate;
    public TextView tvValue0;
    public TextView tvValue1;
    public TextView tvValue2;
    public IValueFormatter valueFormatter;
    public String string;
    /**
     * Indexed by the entry's x value to give the date label; it receives the constructor's
     * valueList argument.
     */
    public List<String> timelist;
    public String danwei;
    /**
     * Indexed by x for the onItemClick5 text on charts that are not "kg"; it receives the
     * constructor's timeList argument.
     */
    public List<String> zhuangtailist;
    public List<String> stringList;
    public int age;
    public int Height;
    public int sex;
    /**
     * Searched on "kg" charts for the record whose month-day matches the highlighted date, so its
     * impedance can be read.
     */
    public List<MeasureHisBean> measureHisBeanList;
    public String cod;
    public double Weight;
    public Bitmap bitmapForDot;
    public int bitmapWidth;
    public int bitmapHeight;
    public final int DEFAULT_INDICATOR_COLOR = 0xFFE5E5E5;
    /**
     * Arrow and corner sizes are converted from dp once, at construction; field initialisers run
     * after the superclass constructor, so getResources is available here.
     */
    public final int ARROW_HEIGHT = dp2px(10);
    public final int ARROW_WIDTH = dp2px(15);
    public final float ARROW_OFFSET = dp2px(2);
    public final float BG_CORNER = dp2px(2);
    public ContractInterface.PPatient.PgetStandardBodyData pgetStandardBodyData;
    /**
     * Pattern "0" prints no decimals and rounds, so 120.6 becomes "121".
     */
    public DecimalFormat df = new DecimalFormat("0");
    /**
     * Cleared and refilled on each standard-body response whose code is 200.
     */
    public List<StandardBodyBean.ObjBean> objBeanList = new ArrayList<>();


    public DetailsMarkerView(String title, Context context, List<String> valueList, String Danwei, List<String> timeList, List<String> StringList, int Age, int height, int Sex, List<MeasureHisBean> MeasureHisBeanList, String Cod, double weight, IValueFormatter valueFormatter) {
        super(context, R.layout.layout_markview);
        this.valueFormatter = valueFormatter;
        string = title;
        timelist = valueList;
        danwei = Danwei;
        zhuangtailist = timeList;
        stringList = StringList;
        age = Age;
        Height = height;
        sex = Sex;
        cod = Cod;
        Weight = weight;
        measureHisBeanList = MeasureHisBeanList;
        // The superclass constructor inflates R.layout.layout_markview, so these views can be
        // looked up here.
        tvDate = findViewById(R.id.tv_date);
        tvValue0 = findViewById(R.id.tv_value);
        tvValue1 = findViewById(R.id.tv_value2);
        tvValue2 = findViewById(R.id.tv_value3);
        //根据自定义图标图片生成Bitmap 以方便在draw方法中进行绘制
        bitmapForDot = getBitmap(context, R.drawable.ic_brightness_curve_point);
        // The dot size is cached so draw can centre the bitmap on the point.
        bitmapWidth = bitmapForDot.getWidth();
        bitmapHeight = bitmapForDot.getHeight();
        // The presenter is given this view, which implements the standard-body callback interface.
        pgetStandardBodyData = new MyPresenter<>(this);

    }

    /**
     * dp 2 px
     *
     * @param dpVal
     */
    private int dp2px(int dpVal) {
        // The result is truncated to int, so 10dp at density 2.625 gives 26 rather than 26.25.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
    }

    public static Bitmap getBitmap(Context context, int vectorDrawableId) {
        Bitmap bitmap;
        // Above API 21 the drawable is rasterised at its intrinsic size onto an ARGB_8888 bitmap;
        // older versions decode the resource directly as a bitmap.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable vectorDrawable = context.getDrawable(vectorDrawableId);
            bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), vectorDrawableId);
        }
        return bitmap;
    }

    @Override
    public void VgetStandardBodyData(StandardBodyBean standardBodyBean) {
        // Only code 200 updates the list and notifies the listener; any other code leaves the
        // previous list unchanged and sends nothing.
        if (standardBodyBean.getCode() == 200) {
            objBeanList.clear();
            objBeanList.addAll(standardBodyBean.getObj());

            // Items are matched by name: the 体脂率 item gives onItemClick2 its number and
            // onItemClick5 its level, the 体重 item gives onItemClick6 its description, and other
            // names are ignored.
            for (int i = 0; i < standardBodyBean.getObj().size(); i++) {
                if (objBeanList.get(i).getName().equals("体脂率")) {
                    listener.onItemClick2(objBeanList.get(i).getNum() + "");
                    listener.onItemClick5(objBeanList.get(i).getLevel());

                } else if (objBeanList.get(i).getName().equals("体重")) {
                    listener.onItemClick6(objBeanList.get(i).getDescription());
                }
            }
        }
    }

    /**
     * 自定义Marker绘制样式
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        ViewGroup view = getChartView();

        // Falls back to the superclass placement when no chart is attached, because the clamping
        // below needs the chart width.
        if (view == null) {
            super.draw(canvas, posX, posY);
            return;
        }
        Paint mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(DEFAULT_INDICATOR_COLOR);
        /**
         *  开始绘制indicator
         */
        Paint arrowPaint = new Paint();
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setAntiAlias(true);
        arrowPaint.setColor(DEFAULT_INDICATOR_COLOR);

        float width = getWidth();
        float height = getHeight();
        // The canvas state is saved here and restored at the end, so every translation below stays
        // local to this marker.
        int save = canvas.save();
        //将画布的(0,0)点移动到落点上
        canvas.translate(posX, posY);
        // The dot is centred on the point by drawing it at minus half its size from the translated
        // origin.
        canvas.drawBitmap(bitmapForDot, -bitmapWidth / 2f, -bitmapHeight / 2f, null);

        Path arrowPath = new Path();
        RectF mRect;
        // Room above needs arrow height, box height and half the dot; with less, the box goes
        // below. With a 100 px box, a 30 px arrow and a 24 px dot the limit is 142, so posY 120
        // draws below and posY 200 draws above.
        if (posY < (ARROW_HEIGHT + height + bitmapHeight / 2f)) {
            // The origin moves down to the box's bottom edge, so the box spans -height to 0 and
            // the arrow tip sits at the dot's lower edge.
            canvas.translate(0f, ARROW_HEIGHT + height + bitmapHeight / 2f);
            float xOffset = 0;
            // Near the right edge the box shifts left by the amount its half width overruns the
            // chart: width 300, chart 1080 and posX 1000 give 150 - 80 = 70 px.
            if (posX > (view.getWidth() - width / 2f)) {
                canvas.translate(-(width / 2f - (view.getWidth() - posX)), 0);
                xOffset = width / 2f - (view.getWidth() - posX);
                arrowPath.moveTo(xOffset - ARROW_OFFSET, -(ARROW_HEIGHT + height + ARROW_OFFSET));
                arrowPath.lineTo(ARROW_WIDTH / 2f, -(height - BG_CORNER));
                arrowPath.lineTo(-ARROW_WIDTH / 2f, -(height - BG_CORNER));
                arrowPath.moveTo(width / 2f - (view.getWidth() - posX) - ARROW_OFFSET, -(ARROW_HEIGHT + height + ARROW_OFFSET));
            } else if (posX > width / 2f) {
                arrowPath.moveTo(0, -(ARROW_HEIGHT + height));
                arrowPath.lineTo(ARROW_WIDTH / 2f, -(height - BG_CORNER));
                arrowPath.lineTo(-ARROW_WIDTH / 2f, -(height - BG_CORNER));
                arrowPath.lineTo(0, -(ARROW_HEIGHT + height));
            } else {
                // Near the left edge the box shifts right by half its width minus posX, so posX 40
                // gives 150 - 40 = 110 px.
                xOffset = width / 2f - posX;
                canvas.translate(xOffset, 0);
                arrowPath.moveTo(-xOffset - ARROW_OFFSET, -(ARROW_HEIGHT + height + ARROW_OFFSET));
                arrowPath.lineTo(ARROW_WIDTH / 2f, -(height - BG_CORNER));
                arrowPath.lineTo(-ARROW_WIDTH / 2f, -(height - BG_CORNER));
                arrowPath.moveTo(-xOffset - ARROW_OFFSET, -(ARROW_HEIGHT + height + ARROW_OFFSET));
            }

            mRect = new RectF(-width / 2f, -height, width / 2f, 0);
            canvas.drawPath(arrowPath, arrowPaint);
            canvas.drawRoundRect(mRect, BG_CORNER, BG_CORNER, mPaint);
            // The origin moves to the box's top-left so the inflated layout is drawn inside the
            // rounded rectangle.
            canvas.translate(-width / 2f, -height);

        } else {
            // The origin moves up to the box's top edge, leaving the arrow and half the dot
            // between the box and the point.
            canvas.translate(0f, -height - ARROW_HEIGHT - bitmapHeight / 2f);
            float xOffset = 0;
            // In this branch the left edge is tested before the right, the reverse of the order
            // used below the point; the shift amounts are the same.
            if (posX < width / 2f) {
                xOffset = width / 2f - posX;
                canvas.translate(xOffset, 0);
                arrowPath.moveTo(-xOffset + ARROW_OFFSET, ARROW_HEIGHT + height + ARROW_OFFSET);
                arrowPath.lineTo(ARROW_WIDTH / 2f, height - BG_CORNER);
                arrowPath.lineTo(-ARROW_WIDTH / 2f, height - BG_CORNER);
                arrowPath.moveTo(-xOffset + ARROW_OFFSET, ARROW_HEIGHT + height + ARROW_OFFSET);
            } else if (posX > (view.getWidth() - width / 2f)) {
                canvas.translate(-(width / 2f - (view.getWidth() - posX)), 0);
                xOffset = width / 2f - (view.getWidth() - posX);
                arrowPath.moveTo(xOffset + ARROW_OFFSET, ARROW_HEIGHT + height + ARROW_OFFSET);
                arrowPath.lineTo(ARROW_WIDTH / 2f, height - BG_CORNER);
                arrowPath.lineTo(-ARROW_WIDTH / 2f, height - BG_CORNER);
                arrowPath.moveTo(width / 2f - (view.getWidth() - posX) + ARROW_OFFSET, ARROW_HEIGHT + height + ARROW_OFFSET);
            } else {
                // In the centred case the arrow tip lies height plus arrow height below the box
                // top, which is the dot's upper edge.
                arrowPath.moveTo(0, ARROW_HEIGHT + height);
                arrowPath.lineTo(ARROW_WIDTH / 2f, height - BG_CORNER);
                arrowPath.lineTo(-ARROW_WIDTH / 2f, height - BG_CORNER);
                arrowPath.moveTo(0, ARROW_HEIGHT + height);
            }

            mRect = new RectF(-width / 2f, 0, width / 2f, height);
            canvas.drawPath(arrowPath, arrowPaint);
            canvas.drawRoundRect(mRect, BG_CORNER, BG_CORNER, mPaint);
            canvas.translate(-width / 2f, 0f);
        }

        // Draws the marker's own layout at the current origin before the saved canvas state is
        // restored.
        draw(canvas);
        canvas.restoreToCount(save);


    }

    @Override
    public MPPointF getOffset() {
        // Half the width left and the full height up place a default-drawn marker centred above
        // the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());//具体看需求，是在上面还是覆盖在点上或是其他自定义
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void refreshContent(Entry entry, Highlight highlight) {
        Chart chartView = getChartView();
        // Only a LineChart is read; for any other chart only the superclass refresh runs.
        if (chartView instanceof LineChart) {
            List<ILineDataSet> lineDataSets = ((LineChart) chartView).getLineData().getDataSets();
            for (int i = 0; i < lineDataSets.size(); i++) {
                LineDataSet dataSet = (LineDataSet) lineDataSets.get(i);
                List<Entry> entries = dataSet.getValues();
                // The entry's x is used as a list index into each data set and into the date
                // lists, so x values are expected to run 0, 1, 2 and each set to have an entry at
                // that index.
                float y = entries.get((int) entry.getX()).getY();
                if (i == 0) {
                    // Set 0 is formatted by unit: "mmHg" rounds to a whole number, "mmol/L" prints
                    // the raw float, and "kg" shows the raw float but sends the rounded value.
                    if (danwei.equals("mmHg")) {
                        tvValue0.setText(dataSet.getLabel() + "：" + df.format(y) + danwei);
                        listener.onItemClick1(df.format(y) + "");

                    } else if (danwei.equals("mmol/L")) {
                        tvValue0.setText(dataSet.getLabel() + "：" + y + danwei);
                        listener.onItemClick1(y + "");


                    } else if (danwei.equals("kg")) {
                        // Each history record whose measure time formats to the highlighted label
                        // is acted on: an impedance other than "0" requests standard-body data
                        // with the weight rounded to two decimals, while "0" sends fixed values to
                        // items 2, 5 and 6.
                        for (int j = 0; j < measureHisBeanList.size(); j++) {
                            DecimalFormat decimalFormat;
                            try {
                                decimalFormat = new DecimalFormat("#####0.00");
                                double Y = y;
                                String yy = decimalFormat.format(Y);
                                if (AppUtils.formatMonthDay(measureHisBeanList.get(j).getMeasureTime()).equals(timelist.get((int) entry.getX()))) {
                                    if (!measureHisBeanList.get(j).getImpedance().equals("0")) {
                                        pgetStandardBodyData.PgetStandardBodyData(age, Height, Integer.parseInt(measureHisBeanList.get(j).getImpedance()), sex, "YOUR_APP_KEY", Double.parseDouble(yy));
                                    } else {
                                        listener.onItemClick2("0");
                                        listener.onItemClick5("请正确测量");
                                        listener.onItemClick6("");


                                    }
                                }
                            } catch (ParseException e) {
                                // A measure time that fails to parse skips only that record, and
                                // the loop continues.
                                e.printStackTrace();
                            }
                        }

                        tvValue0.setText(dataSet.getLabel() + "：" + y + danwei);
                        listener.onItemClick1(df.format(y) + "");
                    }
                }
                // Sets 1 and 2 always get the "mmHg" and "bpm" units, whatever danwei is.
                if (i == 1) {
                    tvValue1.setText(dataSet.getLabel() + "：" + df.format(y) + "mmHg");
                    listener.onItemClick2(df.format(y) + "");
                }
                if (i == 2) {
                    tvValue2.setText(dataSet.getLabel() + ": " + df.format(y) + "bpm");
                    listener.onItemClick3(df.format(y) + "");
                }

                // The date is rewritten on each pass of the loop, with the same value each time.
                tvDate.setText(timelist.get((int) entry.getX()));
                listener.onItemClick4(timelist.get((int) entry.getX()));
                // On "kg" charts item 5 comes from the standard-body result or from the
                // zero-impedance branch instead.
                if (!danwei.equals("kg")) {
                    listener.onItemClick5(zhuangtailist.get((int) entry.getX()));
                }
            }
        }
        // The superclass refresh runs last, after the text views hold the new values.
        super.refreshContent(entry, highlight);
    }

    /**
     * Used without a null check in refreshContent and VgetStandardBodyData, so setListener must
     * run before the chart can highlight an entry.
     */
    public OnItemClickListener listener;

    /**
     * Slots are numbered rather than named: 1 to 3 carry data sets 0 to 2 (2 also carries the
     * body-fat number), 4 the date, 5 the status or level, and 6 the weight description.
     */
    public interface OnItemClickListener {
        void onItemClick1(String s);

        void onItemClick2(String s);

        void onItemClick3(String s);

        void onItemClick4(String s);

        void onItemClick5(String s);

        void onItemClick6(String s);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
