/*
 * Serves as a launcher screen whose buttons open the doctor, patient, login, chat and payment
 * screens, post a test notification, or start a repeating alarm that AutoReceiver answers. It also
 * fills four entry lists with random values and draws them on three line charts: high and low
 * blood pressure together on one, and blood lipids and blood sugar on one each. setcCreate wires
 * everything in a fixed order: listeners, notification channels, then initData, initChart and the
 * three axis setups. The chart steps need the lists already filled. Pressing back twice within two
 * seconds ends the process.
 */
package com.teltelix.aiyuehealth;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import butterknife.BindView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.activity.ChatActivity;
import com.teltelix.aiyuehealth.activity.LogeActivity;
import com.teltelix.aiyuehealth.activity.doctor.DoctorActivity;
import com.teltelix.aiyuehealth.activity.patient.ShowActivity;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.util.LogUtils;
import com.teltelix.aiyuehealth.view.Dialogchoosephoto;
import com.teltelix.aiyuehealth.wxapi.WXPayEntryActivity;
import com.teltelix.aiyuehealth.zfb.PayDemoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.github.mikephil.charting.components.Description;

import com.github.mikephil.charting.data.LineData;

import com.github.mikephil.charting.formatter.ValueFormatter;


public class MainActivity extends BaseActivity {
    public String TAG = "---------";
    @BindView(R.id.btn_click_showbottomdialog)
    public Button btn_click_showbottomdialog;
    @BindView(R.id.mvDetailLineChart)
    public LineChart mvDetailLineChart;
    @BindView(R.id.mvDetailLin)
    public LineChart mvDetailLin;

    /**
     * listOne and listtwo feed the blood-pressure chart, listthree the lipid chart and listfour
     * the sugar chart; initData fills them and every later chart step reads them.
     */
    public List<Entry> listOne = new ArrayList<Entry>();
    public List<Entry> listtwo = new ArrayList<Entry>();
    public List<Entry> listthree = new ArrayList<Entry>();
    @BindView(R.id.zc_im)
    public Button zcIm;
    @BindView(R.id.zc_loge)
    public Button zcLoge;
    @BindView(R.id.zf_btn)
    public Button zfBtn;
    @BindView(R.id.zf_liaotian)
    public Button zfLiaotian;
    @BindView(R.id.chat)
    public Button chat;
    @BindView(R.id.chat1)
    public Button chat1;
    public List<Entry> listfour = new ArrayList<Entry>();
    @BindView(R.id.mvDetailLintang)
    public LineChart mvDetailLintang;
    public NotificationManager manager;
    public ContractInterface.PLogin presenter;

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }



    /**
     * Each LineDataSet wraps its list directly, so entries must already be present when this runs.
     * The pressure chart ends with two data sets in one LineData, while the other two charts get
     * one each.
     */
    private void initChart() {
        //折线点的值
        LineDataSet lineDataSet = new LineDataSet(listOne, "高压");

        lineDataSet.setColor(Color.parseColor("#67BCFF"));//设置折线的颜色
        lineDataSet.setCircleColor(Color.parseColor("#67BCFF"));//设置折线上圆点的颜色
        // Hides the number drawn above each point of the high-pressure line; the other data sets
        // do not call this.
        lineDataSet.setDrawValues(false);
        lineDataSet.setHighlightEnabled(true);//设置可以单独绘制颜色，这样后再线条上选择点时才会显示出加粗的点
        lineDataSet.setFillDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_launcher2));//设置第一个点的样子，渐变的点
        lineDataSet.setDrawFilled(false);//设置不填充折线下面的区域
        /*组装到数据对象中*/
        LineData datasets = new LineData();
        datasets.addDataSet(lineDataSet);
        mvDetailLineChart.setData(datasets);
        mvDetailLineChart.invalidate();

        LineDataSet lineDataSets = new LineDataSet(listtwo, "低压");
        lineDataSets.setColor(Color.parseColor("#0000FF"));//设置折线的颜色
        lineDataSets.setCircleColor(Color.parseColor("#0000FF"));//设置折线上圆点的颜色
        lineDataSets.setDrawFilled(false);//设置不填充折线下面的区域
        // Adding to the LineData object already on the chart puts both pressure lines on one
        // chart. setData and invalidate are called again so the chart recalculates and redraws
        // with the second set.
        datasets.addDataSet(lineDataSets);
        mvDetailLineChart.setData(datasets);
        mvDetailLineChart.invalidate();

        LineDataSet lineDataSetc = new LineDataSet(listthree, "血脂");

        lineDataSetc.setColor(Color.parseColor("#00FF00"));//设置折线的颜色
        lineDataSetc.setCircleColor(Color.parseColor("#00FF00"));//设置折线上圆点的颜色
        lineDataSetc.setDrawFilled(false);//设置不填充折线下面的区域
        lineDataSetc.setFillDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_launcher2));//设置第一个点的样子，渐变的点
        LineData datase = new LineData();
        datase.addDataSet(lineDataSetc);
        mvDetailLin.setData(datase);
        mvDetailLin.invalidate();

        LineDataSet dataTang = new LineDataSet(listfour, "血糖");

        // Uses the same green as the lipid line, but on its own chart.
        dataTang.setColor(Color.parseColor("#00FF00"));//设置折线的颜色
        dataTang.setCircleColor(Color.parseColor("#00FF00"));//设置折线上圆点的颜色
        dataTang.setDrawFilled(false);//设置不填充折线下面的区域
        LineData datatang = new LineData();
        datatang.addDataSet(dataTang);
        mvDetailLintang.setData(datatang);
        mvDetailLintang.invalidate();
    }

    /**
     * The X labels of the blood-pressure chart are drawn from the longer of listOne and listtwo,
     * so every point of both lines has a label.
     */
    private void initChartBackground() {
        /*设置X轴*/
        XAxis xAxis = mvDetailLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Worked example: after initData, listOne has 1 entry and listtwo has 10, so xList is
        // listtwo, giving 10 labels and an axis running from 0 to 9.
        final List<Entry> xList = listOne.size() >= listtwo.size() ? listOne : listtwo;
        //设置X轴上文字显示格式
        xAxis.setLabelCount(xList.size(), true);
        xAxis.setGranularity(1f);
        xAxis.setAxisMaximum(xList.size() - 1);
        xAxis.setAxisMinimum(0f);
        xAxis.setGridColor(Color.TRANSPARENT);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The axis value is truncated to an index into xList. Any value at or past
                // xList.size() throws IndexOutOfBoundsException.
                return xList.get((int) value).getX() + "天";
            }
        });

        /*设置Y轴*/
        YAxis rightYAxis = mvDetailLineChart.getAxisRight();
        YAxis leftYAxis = mvDetailLineChart.getAxisLeft();
        rightYAxis.setEnabled(false);//不显示Y轴
        // The left axis is fixed at 0 to 550 rather than fitted to the data; the random pressure
        // values reach at most 299.
        leftYAxis.setAxisMaximum(550f);

        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setTextColor(Color.parseColor("#F44336"));
        leftYAxis.setAxisLineColor(Color.YELLOW);
        leftYAxis.setGridColor(Color.parseColor("#9C27B0"));
        leftYAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Only the zero tick gets the custom "0mm" text; every other value falls back to
                // the library's default formatting.
                if (value == 0)
                    return "0mm";
                return super.getFormattedValue(value);
            }
        });


        Description description = new Description();
        description.setText("血压折线图");
        description.setTextSize(20f);

        description.setTextColor(Color.BLACK);
        description.setTextAlign(Paint.Align.CENTER);
        // The description is centred at fixed pixel coordinates (350, 50), so its spot does not
        // follow the chart's size.
        description.setPosition(350, 50);
        mvDetailLineChart.setDescription(description);

    }

    /**
     * Applies the same axis setup as initChartBackground to the lipid chart, sized by listthree
     * alone; its 10 entries give labels 0.0天 through 9.0天.
     */
    private void initChartBackground1() {
        /*设置X轴*/
        XAxis xAxis = mvDetailLin.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置X轴上文字显示格式
        xAxis.setLabelCount(listthree.size(), true);
        xAxis.setGranularity(1f);
        xAxis.setAxisMaximum(listthree.size() - 1);
        xAxis.setAxisMinimum(0f);
        xAxis.setGridColor(Color.TRANSPARENT);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // getX returns a float, so string concatenation yields labels such as "3.0天"
                // rather than "3天".
                return listthree.get((int) value).getX() + "天";
            }
        });

        /*设置Y轴*/
        YAxis rightYAxis = mvDetailLin.getAxisRight();
        YAxis leftYAxis = mvDetailLin.getAxisLeft();
        rightYAxis.setEnabled(false);//不显示Y轴
        leftYAxis.setAxisMaximum(550f);

        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setTextColor(Color.parseColor("#F44336"));
        leftYAxis.setAxisLineColor(Color.YELLOW);
        leftYAxis.setGridColor(Color.parseColor("#9C27B0"));
        leftYAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Zero is shown as "0元"; other values use the default formatting.
                if (value == 0)
                    return "0元";
                return super.getFormattedValue(value);
            }
        });


        Description description = new Description();
        description.setText("血脂折线图");
        description.setTextSize(20f);

        description.setTextColor(Color.BLACK);
        description.setTextAlign(Paint.Align.CENTER);
        description.setPosition(350, 50);
        mvDetailLin.setDescription(description);

    }

    /**
     * Applies the same setup again to the sugar chart, driven by listfour.
     */
    private void initChartBackground2() {
        /*设置X轴*/
        XAxis xAxis = mvDetailLintang.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置X轴上文字显示格式
        xAxis.setLabelCount(listfour.size(), true);
        xAxis.setGranularity(1f);
        xAxis.setAxisMaximum(listfour.size() - 1);
        xAxis.setAxisMinimum(0f);
        xAxis.setGridColor(Color.TRANSPARENT);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return listfour.get((int) value).getX() + "天";
            }
        });

        /*设置Y轴*/
        YAxis rightYAxis = mvDetailLintang.getAxisRight();
        YAxis leftYAxis = mvDetailLintang.getAxisLeft();
        rightYAxis.setEnabled(false);//不显示Y轴
        leftYAxis.setAxisMaximum(550f);

        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setTextColor(Color.parseColor("#F44336"));
        leftYAxis.setAxisLineColor(Color.YELLOW);
        leftYAxis.setGridColor(Color.parseColor("#9C27B0"));
        leftYAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value == 0)
                    return "0元";
                return super.getFormattedValue(value);
            }
        });


        Description description = new Description();
        description.setText("血糖折线图");
        description.setTextSize(20f);

        description.setTextColor(Color.BLACK);
        description.setTextAlign(Paint.Align.CENTER);
        description.setPosition(350, 50);
        mvDetailLintang.setDescription(description);

    }

    /**
     * listOne receives a single point at x 0, while the other three lists get points at x 0
     * through 9. Each y value comes from nextInt and runs from 0 up to one less than the bound,
     * for example 0 to 399 for listthree. Entries are appended and never cleared, so a second call
     * would double the lists.
     */
    private void initData() {
        listOne.add(new Entry(0f, new Random().nextInt(300)));

        for (int i = 0; i < 10; i++) {
            listtwo.add(new Entry(i, new Random().nextInt(200)));
            listthree.add(new Entry(i, new Random().nextInt(400)));
            listfour.add(new Entry(i, new Random().nextInt(100)));
        }
    }
    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    public long exitTime = 0L;

    /**
     * The first back press, or one more than 2000 ms after the last, shows a toast and stores the
     * time. A second press within 2000 ms finishes the activity and ends the process. Because
     * exitTime starts at 0, the very first press always takes the toast branch.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){

            if(System.currentTimeMillis() - exitTime > 2000){
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            }
            else {
                finish();
                System.exit(0);
            }
            // Returning true consumes the back press, so the default handling never runs; other
            // keys go to the superclass.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setcCreate() {
        // The first three buttons call finish after starting their screen, so going back from
        // there does not return here. The zfLiaotian button opens the chat screen and keeps this
        // activity.
        btn_click_showbottomdialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, DoctorActivity.class);
                startActivity(intent);
                finish();
            }
        });
        zcIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, ShowActivity.class);
                startActivity(intent);
                finish();
            }
        });
        zcLoge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, LogeActivity.class);
                startActivity(intent);
                finish();
            }
        });
        zfBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dialogchoosephoto is subclassed in place; its two callbacks open PayDemoActivity
                // and WXPayEntryActivity without finishing this screen.
                new Dialogchoosephoto(MainActivity.this) {
                    @Override
                    public void btnPickBySelect() {
                        Intent dates = new Intent(MainActivity.this, PayDemoActivity.class);
                        MainActivity.this.startActivity(dates);
                    }

                    @Override
                    public void btnPickByTake() {
                        Intent dates = new Intent(MainActivity.this, WXPayEntryActivity.class);
                        MainActivity.this.startActivity(dates);
                    }
                }.show();
            }
        });
        zfLiaotian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, ChatActivity.class);
                startActivity(intent);
            }
        });
        // On Android 8.0 and later a channel must exist before a notification can be posted on it,
        // so the channels are created before any button can notify. AutoReceiver creates "chat"
        // again, and repeating the call for an existing id does not add a second channel.
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel("chat", "聊天消息", NotificationManager.IMPORTANCE_HIGH);
            createNotificationChannel("subscribe", "订阅消息", NotificationManager.IMPORTANCE_DEFAULT);
        }

        Intent intent = new Intent(MainActivity.this, ShowActivity.class);
        // Built once and reused by every tap on chat. FLAG_UPDATE_CURRENT keeps one PendingIntent
        // for this request code and intent, refreshing its extras.
        final PendingIntent pendingIntent = PendingIntent.getActivity(MainActivity.this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Notification notification = new NotificationCompat.Builder(MainActivity.this, "chat")
                        .setAutoCancel(true)
                        .setContentTitle("通知")
                        .setContentText("今天不打烊")
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.mipmap.ic_launcher2)
                        .setColor(Color.parseColor("#F00606"))
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.bottom_nav1))//大图标
                        .setContentIntent(pendingIntent)
                        .build();
                // Id 1 equals AutoReceiver.NOTIFICATION_FLAG, so this notification and the
                // receiver's replace each other instead of stacking.
                manager.notify(1, notification);
            }
        });
        chat1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(MainActivity.this, AutoReceiver.class);
                intent.setAction("VIDEO_TIMER");

                // Keep request code 0 and the VIDEO_TIMER action as they are, because AutoReceiver
                // builds a matching PendingIntent from the same values to cancel this alarm.
                PendingIntent pi = PendingIntent.getBroadcast(MainActivity.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                AlarmManager mAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                LogUtils.e("onClick: 点击启动定时任务");
                // The first broadcast is due now and then every 10 000 ms, waking the device if it
                // is asleep; repeating alarms are inexact from API 19, so delivery may be
                // deferred. Since the receiver cancels the alarm when it arrives, a tap normally
                // yields one notification.
                mAlarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() , 10 * 1000, pi);
            }
        });



        initData();

        initChart();

        /*设置X轴*/
        initChartBackground();
        initChartBackground1();
        initChartBackground2();
    }
}
