/*
 * Shows one person's latest health reading and a history line chart for one device type, chosen by
 * the string DeviceType: "1" is blood pressure in mmHg, "2" glucose in mmol/L, "4" weight and body
 * fat, and anything else heart rate in bpm. setcCreate reads the intent extras and starts three
 * requests: the family device records, the latest readings and a one-week history. The answers
 * come back through VDeviceManageequipment, VMeasure and VMeasureHis, which fill shared fields and
 * series lists. initChart then draws the lines, initCarts fills the reading cards, and one of the
 * initChartBackground methods sets the axes and a DetailsMarkerView whose callbacks rewrite those
 * cards. Two popups change this state: the range menu re-queries history, and the type menu, shown
 * by VPatientequipment, switches DeviceType through mes and then re-queries.
 */
package com.teltelix.aiyuehealth.activity.patient;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.bean.AddEquipmentFamily;
import com.teltelix.aiyuehealth.bean.AddFamily;
import com.teltelix.aiyuehealth.bean.MeasureBean;
import com.teltelix.aiyuehealth.bean.MeasureDataBean;
import com.teltelix.aiyuehealth.bean.MeasureHisBean;
import com.teltelix.aiyuehealth.bean.PatientequipmentBean;
import com.teltelix.aiyuehealth.bean.StandardBodyBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.CustomPopWindow;
import com.teltelix.aiyuehealth.util.LogUtils;
import com.teltelix.aiyuehealth.view.DetailsMarkerView;

import app.util.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements four presenter view callbacks. Each one acts only on status 200 and ignores any other
 * answer, so a failed request leaves the screen as it was. All state lives in public fields that
 * the callbacks, popups and render methods read and overwrite, so the order in which the
 * asynchronous answers arrive decides what ends up on screen.
 */
public class CLMeasureActivity extends BaseActivity implements ContractInterface.VPatient.VMeasureHis, ContractInterface.VPatient.VMeasure, ContractInterface.VPatient.VPatientequipment, ContractInterface.VPatient.VDeviceManageequipment {
    @BindView(R.id.addshipaddress_finish)
    public LinearLayout addshipaddressFinish;
    @BindView(R.id.addshipaddress_text)
    public TextView addshipaddressText;
    @BindView(R.id.jksjactivity_xytext)
    public TextView jksjactivityXytext;
    @BindView(R.id.jksjactivity_image)
    public ImageView jksjactivityImage;
    @BindView(R.id.jksjactivity_relativelayout)
    public RelativeLayout jksjactivityRelativelayout;
    @BindView(R.id.jksjactivity_relativelayout_type)
    public RelativeLayout jksjactivityRelativelayoutType;
    @BindView(R.id.clmeasure_riqi)
    public TextView clmeasureRiqi;
    @BindView(R.id.clmeasure_name)
    public TextView clmeasureName;
    @BindView(R.id.yjfkactivity_xz_text)
    public TextView yjfkactivityXzText;
    @BindView(R.id.yjfkactivity_xz_linear)
    public LinearLayout yjfkactivityXzLinear;
    @BindView(R.id.yjfkactivity_xy_linechart_linear)
    public LinearLayout yjfkactivityXyLinechartLinear;
    @BindView(R.id.yjfkactivity_xy_linechart)
    public LineChart yjfkactivityXyLinechart;
    /**
     * Cards switched per DeviceType by initCarts and mes: the gy, dy and xl views for "1", xt for
     * "2", tz and tizi for "4", and mb for any other type.
     */
    @BindView(R.id.clmeasure_mb_zhuangtai)
    public TextView clmeasureMbZhuangtai;
    @BindView(R.id.clmeasure_mb_text)
    public TextView clmeasureMbText;
    @BindView(R.id.clmeasure_mb)
    public RelativeLayout clmeasureMb;
    @BindView(R.id.clmeasure_xt_zhuangtai)
    public TextView clmeasureXtZhuangtai;
    @BindView(R.id.clmeasure_xt_text)
    public TextView clmeasureXtText;
    @BindView(R.id.clmeasure_xt)
    public RelativeLayout clmeasureXt;
    /**
     * Holds whichever popup was shown last, range or type; both click listeners dismiss through
     * it.
     */
    public CustomPopWindow mCustomPopWindow;
    public ContractInterface.PPatient.PMeasureHis pMeasureHis;
    public ContractInterface.PPatient.pPatientequipment pPatientequipment;
    public ContractInterface.PPatient.PDeviceManageequipment pDeviceManageequipment;
    /**
     * Pressure series filled by VMeasureHis from getHBloodPressure, getLBloodPressure and
     * getHeartRate. Each Entry's x value is the record's index in the full history answer, not its
     * position among the plotted points.
     */
    public List<Entry> listOne = new ArrayList<>();
    public List<Entry> listtwo = new ArrayList<>();
    public List<Entry> listthree = new ArrayList<>();
    /**
     * listfours holds glucose points and listfive weight points. Only VMeasureHis fills them, and
     * it empties both at the start of every history answer.
     */
    public List<Entry> listfours = new ArrayList<>();
    public List<Entry> listfive = new ArrayList<>();
    /**
     * Status strings kept in the same order as the pressure and glucose entries; the
     * initChartBackground methods pass them to the DetailsMarkerView.
     */
    public List<String> xueyazhuangtailist = new ArrayList<>();
    public List<String> xuetangzhuangtailist = new ArrayList<>();
    /**
     * Holds the whole last history answer, every name included, so an Entry x value is also a
     * valid index into this list.
     */
    public List<MeasureHisBean> measureHisBeanList = new ArrayList<>();
    /**
     * Gets one month-day label per matching history record whose time parses. A record whose time
     * fails to parse adds no label, so this list can end up shorter than the series.
     */
    public List<String> timeList = new ArrayList<>();
    public List<String> StringList = new ArrayList<>();
    /**
     * VMeasure adds latest-reading records here up to and including the matched one. initCarts
     * shows a glucose value only when this list is non-empty, and VMeasureHis clears it.
     */
    public List<MeasureDataBean> Measurelist = new ArrayList<>();
    /**
     * Range bounds fixed once in setcCreate: timedata is the moment the screen was created,
     * timedata1 is midnight of that day, timedata7c is seven days earlier and timedata7s equals
     * timedata. None of them is refreshed while the screen stays open.
     */
    public String timedata, timedata1, timedata7c, timedata7s;
    /**
     * A further MyPresenter, used only for the latest-reading request.
     */
    public ContractInterface.PPatient.PShowBanner presenterBanner;
    /**
     * gy, dy and xl are parsed from the latest matching pressure record in VMeasure and printed by
     * initCarts with their units. The age, Sex and Shengao fields are shadowed by locals of the
     * same names in the weight branches, so those branches leave the fields unchanged.
     */
    public int gy, dy, xl, age;
    /**
     * tizi starts as "0", so the type-4 card prints "0%" from initCarts. xyzhuangtai and
     * xtzhuangtai must be non-null before initCarts compares them.
     */
    public String xt, xtzhuangtai, xyzhuangtai, tzhuangtai, tz, tizi = "0", mb, mbzhuangtai;
    /**
     * UserNo and UserNos both start from the "UserNo" extra. The type menu and the weight and
     * glucose branches later overwrite UserNo, often with "0", while every history query made
     * under the "血压" label sends UserNos instead. DeviceType is rewritten by VMeasure and mes.
     */
    public String Name, Riqis, UserNo, UserGuid, DeviceType, sbName, Weight, UserNos;
    public int Sex, Shengao;
    public int position;
    /**
     * Remembers the last chosen range label so that mes can replay it through sendtimetype after
     * the device type changes.
     */
    public String timetype;
    /**
     * Mirrors the device list from the last VPatientequipment answer; the list is replaced on each
     * call.
     */
    public List<PatientequipmentBean.DataBean> typelist = new ArrayList<>();
    public List<StandardBodyBean.ObjBean> objBeanList = new ArrayList<>();
    public int bj = 0;

    @BindView(R.id.clmeasure_dy)
    public LinearLayout clmeasureDy;
    @BindView(R.id.clmeasure_dy_text)
    public TextView clmeasureDyText;

    @BindView(R.id.clmeasure_gy)
    public LinearLayout clmeasureGy;
    @BindView(R.id.clmeasure_gy_text)
    public TextView clmeasureGyText;

    @BindView(R.id.clmeasure_xl)
    public RelativeLayout clmeasureXl;
    @BindView(R.id.clmeasure_xl_zhuangtai)
    public TextView clmeasureXlZhuangtai;
    @BindView(R.id.clmeasure_xl_text)
    public TextView clmeasureXlText;
    @BindView(R.id.clmeasure_tizi_zhuangtai)
    public TextView clmeasureTiziZhuangtai;
    @BindView(R.id.clmeasure_tizi_text)
    public TextView clmeasureTiziText;
    @BindView(R.id.clmeasure_tizi)
    public RelativeLayout clmeasureTizi;

    @BindView(R.id.clmeasure_tz)
    public RelativeLayout clmeasureTz;
    @BindView(R.id.clmeasure_tz_text)
    public TextView clmeasureTzText;
    /**
     * Replaced in full by each successful VDeviceManageequipment answer. Until that answer
     * arrives, the pressure entry of the type menu finds no name match and leaves UserNo as it is.
     */
    public List<AddEquipmentFamily> xiangxilist = new ArrayList<>();
    @BindView(R.id.clmeasure_tzyj)
    public TextView clmeasureTzyj;

    @Override
    public int getLayout() {
        return R.layout.activity_c_l_measure;
    }

    /**
     * Wires the screen and starts the first three requests. The latest-reading and history answers
     * come back through VMeasure and VMeasureHis, in whatever order the presenters deliver them.
     */
    @Override
    public void setcCreate() {
        position = 0;
        // Extra chart padding as left, top, right and bottom; initChart applies the same values
        // again on every redraw.
        yjfkactivityXyLinechart.setExtraOffsets(130, 0, 50, 50);
        // Each presenter is built with this activity as its view, which is how results reach the
        // V-prefixed callbacks below.
        pMeasureHis = new MyPresenter<>(this);
        pPatientequipment = new MyPresenter<>(this);
        addshipaddressText.setText("健康数据");
        pDeviceManageequipment = new MyPresenter<>(this);
        UserNo = getIntent().getStringExtra("UserNo");
        UserNos = getIntent().getStringExtra("UserNo");
        Name = getIntent().getStringExtra("Name");
        UserGuid = getIntent().getStringExtra("UserGuid");
        DeviceType = getIntent().getStringExtra("DeviceType");
        sbName = getIntent().getStringExtra("sbName");
        Weight = getIntent().getStringExtra("Weight");
        timetype = "一周";
        // When a device name is passed in, it becomes the type label and the passed weight fills
        // the weight text. The label matters later because sendtimetype picks UserNos or UserNo by
        // comparing it with "血压".
        if (!TextUtils.isEmpty(sbName)) {
            jksjactivityXytext.setText(sbName);
            clmeasureTzText.setText(Weight);
        }
        // Loads the family device records early, so the pressure entry of the type menu can match
        // Name against them.
        pDeviceManageequipment.PDeviceManageequipment(Configs.vercoe + "", AppUtils.getToken(this));
        presenterBanner = new MyPresenter<>(this);
        // Asks for the latest readings for this UserGuid; VMeasure then decides the device type
        // and fills the cards from the answer.
        presenterBanner.PMeasure(Configs.vercoe + "", AppUtils.getToken(this), UserGuid);
        addshipaddressFinish.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
        // Tapping the type selector only requests the patient's devices. The popup is shown later,
        // from VPatientequipment, once that answer arrives.
        jksjactivityRelativelayoutType.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                pPatientequipment.PPatientequipment(Configs.vercoe + "", AppUtils.getToken(CLMeasureActivity.this));
            }
        });

        // The range bounds have to be computed before sendtimetype runs below, because the
        // one-week query reads timedata7c and timedata7s.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        timedata = simpleDateFormat.format(date);
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        // Built from the date part plus a fixed 00:00:00. For a screen opened at 14:30, the
        // one-day range runs from that day's midnight to 14:30.
        timedata1 = simpleDateFormat1.format(date) + " 00:00:00";
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM-dd HH:mm");
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        // Seven calendar days back from now, keeping the time of day.
        ca.add(Calendar.DATE, -7);
        Date dateone = ca.getTime();
        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        timedata7c = simpleDateFormat3.format(dateone);
        timedata7s = timedata;
        yjfkactivityXzText.setText(timetype);
        // Issues the first history query for one week. At this point the label is either sbName or
        // the layout's text, so the choice between UserNos and UserNo depends on what the intent
        // passed in.
        sendtimetype(timetype);
        yjfkactivityXzLinear.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // A fresh popup view is inflated on every tap, so listeners from an earlier
                // opening never carry over.
                View contentView = LayoutInflater.from(CLMeasureActivity.this).inflate(R.layout.pop_menu, null);
                handleLogic(contentView);
                mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(CLMeasureActivity.this)
                        .setView(contentView)
                        .create()
                        .showAsDropDown(yjfkactivityXzLinear, 0, 0);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        finish();
    }

    /**
     * Binds one shared listener to the five range entries of a freshly inflated popup. Each entry
     * dismisses the popup, stores and shows its range label, and queries history for the current
     * DeviceType with a start and an end time. The one-day and one-week entries use the bounds
     * fixed in setcCreate. The month-based entries compute their start when tapped but still end
     * at timedata, the screen's creation time.
     */
    private void handleLogic(View contentView) {
        android.view.View.OnClickListener listener = new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // mCustomPopWindow points at the most recently shown popup, which is the one this
                // listener belongs to.
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.menu1:
                        timetype = "一天";
                        yjfkactivityXzText.setText("一天");
                        // The label decides which user id is sent: "血压" sends UserNos, and every
                        // other label sends UserNo.
                        if (jksjactivityXytext.getText().toString().equals("血压")) {

                            pMeasureHis.PMeasureHis(Configs.vercoe + "",
                                    AppUtils.getToken(CLMeasureActivity.this), DeviceType,
                                    UserNos, timedata1, timedata, UserGuid);
                        } else {
                            pMeasureHis.PMeasureHis(Configs.vercoe + "",
                                    AppUtils.getToken(CLMeasureActivity.this), DeviceType,
                                    UserNo, timedata1, timedata, UserGuid);
                        }

                        break;
                    case R.id.menu2:
                        timetype = "一周";
                        yjfkactivityXzText.setText("一周");
                        if (jksjactivityXytext.getText().toString().equals("血压")) {

                            pMeasureHis.PMeasureHis(Configs.vercoe + "",
                                    AppUtils.getToken(CLMeasureActivity.this), DeviceType,
                                    UserNos, timedata7c, timedata7s, UserGuid);
                        } else {
                            pMeasureHis.PMeasureHis(Configs.vercoe + "",
                                    AppUtils.getToken(CLMeasureActivity.this), DeviceType,
                                    UserNo, timedata7c, timedata7s, UserGuid);
                        }

                        break;
                    case R.id.menu3:
                        timetype = "三个月";
                        yjfkactivityXzText.setText("三个月");
                        // Calendar.add on MONTH clamps the day. Going three months back from the
                        // 31st into a 30-day month therefore lands on the 30th.
                        Calendar ca3 = Calendar.getInstance();//得到一个Calendar的实例
                        ca3.add(Calendar.MONTH, -3);
                        Date date3 = ca3.getTime();
                        SimpleDateFormat simpl3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        if (jksjactivityXytext.getText().toString().equals("血压")) {
                            pMeasureHis.PMeasureHis(Configs.vercoe + "",
                                    AppUtils.getToken(CLMeasureActivity.this), DeviceType, UserNos,
                                    simpl3.format(date3), timedata, UserGuid);
                        } else {
                            pMeasureHis.PMeasureHis(Configs.vercoe + "",
                                    AppUtils.getToken(CLMeasureActivity.this), DeviceType, UserNo,
                                    simpl3.format(date3), timedata, UserGuid);
                        }

                        break;
                    case R.id.menu4:
                        timetype = "半年";
                        yjfkactivityXzText.setText("半年");
                        Calendar ca6 = Calendar.getInstance();//得到一个Calendar的实例
                        // Six months back, with the same clamping; the end of the range stays
                        // timedata, not the tap time.
                        ca6.add(Calendar.MONTH, -6);
                        Date date6 = ca6.getTime();
                        SimpleDateFormat simpl6 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        if (jksjactivityXytext.getText().toString().equals("血压")) {

                            pMeasureHis.PMeasureHis(Configs.vercoe + "", AppUtils.getToken(CLMeasureActivity.this), DeviceType,
                                    UserNos, simpl6.format(date6), timedata, UserGuid);
                        } else {
                            pMeasureHis.PMeasureHis(Configs.vercoe + "", AppUtils.getToken(CLMeasureActivity.this), DeviceType,
                                    UserNo, simpl6.format(date6), timedata, UserGuid);
                        }

                        break;
                    case R.id.menu5:
                        timetype = "一月";
                        yjfkactivityXzText.setText("一月");
                        Calendar ca1 = Calendar.getInstance();//得到一个Calendar的实例
                        // One month back, computed at tap time like the other month-based ranges.
                        ca1.add(Calendar.MONTH, -1);
                        Date date1 = ca1.getTime();
                        SimpleDateFormat simpl1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        if (jksjactivityXytext.getText().toString().equals("血压")) {
                            pMeasureHis.PMeasureHis(Configs.vercoe + "",
                                    AppUtils.getToken(CLMeasureActivity.this), DeviceType,
                                    UserNos, simpl1.format(date1), timedata, UserGuid);
                        } else {
                            pMeasureHis.PMeasureHis(Configs.vercoe + "",
                                    AppUtils.getToken(CLMeasureActivity.this), DeviceType,
                                    UserNo, simpl1.format(date1), timedata, UserGuid);
                        }

                        break;
                }
            }
        };
        contentView.findViewById(R.id.menu1).setOnClickListener(listener);
        contentView.findViewById(R.id.menu2).setOnClickListener(listener);
        contentView.findViewById(R.id.menu3).setOnClickListener(listener);
        contentView.findViewById(R.id.menu4).setOnClickListener(listener);
        contentView.findViewById(R.id.menu5).setOnClickListener(listener);
    }

    /**
     * Replays a range label as a history query, using the same bounds as the matching popup entry.
     * It runs at start-up with "一周" and from mes after a type change. A label outside the five
     * cases sends no query, though the log line is still written.
     */
    private void sendtimetype(String s) {

        LogUtils.e(s + "----------");
        switch (s) {
            case "一天":

                yjfkactivityXzText.setText("一天");
                // UserNos is sent under the pressure label and UserNo otherwise, so callers must
                // set the label before calling this.
                if (jksjactivityXytext.getText().toString().equals("血压")) {
                    pMeasureHis.PMeasureHis(Configs.vercoe + "", AppUtils.getToken(CLMeasureActivity.this), DeviceType,
                            UserNos, timedata1, timedata, UserGuid);
                } else {
                    pMeasureHis.PMeasureHis(Configs.vercoe + "", AppUtils.getToken(CLMeasureActivity.this), DeviceType,
                            UserNo, timedata1, timedata, UserGuid);
                }
                break;
            case "一周":

                yjfkactivityXzText.setText("一周");
                if (jksjactivityXytext.getText().toString().equals("血压")) {
                    pMeasureHis.PMeasureHis(Configs.vercoe + "", AppUtils.getToken(CLMeasureActivity.this), DeviceType,
                            UserNos, timedata7c, timedata7s, UserGuid);
                } else {
                    pMeasureHis.PMeasureHis(Configs.vercoe + "", AppUtils.getToken(CLMeasureActivity.this), DeviceType,
                            UserNo, timedata7c, timedata7s, UserGuid);
                }
                break;
            case "三个月":

                yjfkactivityXzText.setText("三个月");
                // Month-based starts are computed at call time, while every end is the creation
                // time timedata.
                Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
                ca.add(Calendar.MONTH, -3);
                Date date = ca.getTime();
                SimpleDateFormat simpl = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                if (jksjactivityXytext.getText().toString().equals("血压")) {
                    pMeasureHis.PMeasureHis(Configs.vercoe + "", AppUtils.getToken(CLMeasureActivity.this), DeviceType,
                            UserNos, simpl.format(date), timedata, UserGuid);
                } else {
                    pMeasureHis.PMeasureHis(Configs.vercoe + "", AppUtils.getToken(CLMeasureActivity.this), DeviceType,
                            UserNo, simpl.format(date), timedata, UserGuid);
                }
                break;
            case "半年":

                yjfkactivityXzText.setText("半年");
                Calendar ca1 = Calendar.getInstance();//得到一个Calendar的实例
                ca1.add(Calendar.MONTH, -6);
                Date date1 = ca1.getTime();
                SimpleDateFormat simpl1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                if (jksjactivityXytext.getText().toString().equals("血压")) {
                    pMeasureHis.PMeasureHis(Configs.vercoe + "", AppUtils.getToken(CLMeasureActivity.this), DeviceType,
                            UserNos, simpl1.format(date1), timedata, UserGuid);
                } else {
                    pMeasureHis.PMeasureHis(Configs.vercoe + "", AppUtils.getToken(CLMeasureActivity.this), DeviceType,
                            UserNo, simpl1.format(date1), timedata, UserGuid);
                }
                break;
            case "一月":
                yjfkactivityXzText.setText("一月");
                Calendar ca2 = Calendar.getInstance();//得到一个Calendar的实例
                ca2.add(Calendar.MONTH, -1);
                Date date2 = ca2.getTime();
                SimpleDateFormat simpl2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                if (jksjactivityXytext.getText().toString().equals("血压")) {
                    pMeasureHis.PMeasureHis(Configs.vercoe + "", AppUtils.getToken(CLMeasureActivity.this), DeviceType,
                            UserNos, simpl2.format(date2), timedata, UserGuid);
                } else {
                    pMeasureHis.PMeasureHis(Configs.vercoe + "", AppUtils.getToken(CLMeasureActivity.this), DeviceType,
                            UserNo, simpl2.format(date2), timedata, UserGuid);
                }
                break;
        }

    }

    /**
     * 血压
     *
     * @param limit number  上线
     */
    private void initChartBackground(float limit, final String danweis, final List<String> lists) {
        // Sets up the pressure chart: x axis at the bottom starting at 0 with one-unit steps, and
        // a left y axis from 0 to limit (250 from every caller) with a dashed grid. It also
        // attaches a DetailsMarkerView wired to the reading cards. Every caller runs initChart
        // just before this, so the data and the axes describe the same series.
        XAxis xAxis = yjfkactivityXyLinechart.getXAxis();
        xAxis.setDrawGridLines(false);//去掉网格坐标线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // One label per pressure point, not forced to the axis ends. MPAndroidChart clamps the
        // count to between 2 and 25, so an empty series still asks for 2 labels.
        xAxis.setLabelCount(listOne.size(), false);
        xAxis.setGranularity(1);
        xAxis.setAxisMinimum(0f);
        xAxis.setGridColor(Color.YELLOW);
        xAxis.setAxisLineColor(Color.parseColor("#9C27B0")); //设置x轴的颜色
        xAxis.setDrawAxisLine(true);
        xAxis.setTextColor(Color.WHITE); //文字
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return super.getFormattedValue(value);
            }
        });

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis rightYAxis = yjfkactivityXyLinechart.getAxisRight();
        YAxis yAxis = yjfkactivityXyLinechart.getAxisLeft();
        rightYAxis.setDrawGridLines(false);
        // The y range is fixed rather than fitted to the data.
        yAxis.setAxisMaximum(limit);
        yAxis.setAxisMinimum(0f);
        yAxis.setTextColor(getResources().getColor(R.color.gray_content));
        yAxis.setGridColor(getResources().getColor(R.color.black));
        yAxis.setAxisLineColor(Color.parseColor("#9C27B0"));
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return super.getFormattedValue(value);
            }
        });
        yAxis.enableGridDashedLine(10f, 10f, 0f);
        yAxis.setDrawZeroLine(true);

        // This marker gets the fixed numbers 18, 180 and 0, an empty device string and weight 0.
        // initChartBackground2 passes a record's age, height, sex, device string and weight in
        // those positions instead.
        DetailsMarkerView mv = new DetailsMarkerView("aa", this,
                timeList, danweis, lists,
                StringList, 18, 180, 0, measureHisBeanList, "", 0, new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return super.getFormattedValue(value);
            }
        });
        // The six callbacks write the strings the marker passes into the reading cards. The first
        // callback picks its card and unit by DeviceType; any type other than "1", "2" or "4" goes
        // to the heart-rate card in bpm.
        mv.setListener(new DetailsMarkerView.OnItemClickListener() {
            @Override
            public void onItemClick1(String value) {
                if (DeviceType.equals("1")) {
                    clmeasureGyText.setText(value + "mmHg");
                } else if (DeviceType.equals("2")) {
                    clmeasureXtText.setText(value + "mmol/L");
                } else if (DeviceType.equals("4")) {
                    clmeasureTzText.setText(value + "kg");
                } else {
                    clmeasureMbText.setText(value + "bpm");
                }
            }

            @Override
            public void onItemClick2(String value) {
                clmeasureDyText.setText(value + "mmHg");
            }

            @Override
            public void onItemClick3(String value) {
                clmeasureXlText.setText(value + "bpm");
            }

            @Override
            public void onItemClick4(String value) {
                clmeasureRiqi.setText(value);

            }

            @Override
            public void onItemClick5(String value) {
                // Status codes: "0" paints the cards blue and shows normal, "1" paints them red
                // and shows high, and any other value, including an unexpected one, shows low in
                // red. For type 4 the value is a word rather than a code, and an unknown word
                // falls through to the low-fat text.
                if (DeviceType.equals("1")) {
                    clmeasureTzyj.setVisibility(android.view.View.GONE);
                    clmeasureTzyj.setText("");
                    if (value.equals("0")) {
                        clmeasureXlZhuangtai.setText("血压正常");
                        clmeasureXlZhuangtai.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                        clmeasureGyText.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                        clmeasureDyText.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                        clmeasureXlText.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));

                    } else if (value.equals("1")) {
                        clmeasureXlZhuangtai.setText("血压过高");
                        clmeasureXlZhuangtai.setTextColor(Color.RED);
                        clmeasureGyText.setTextColor(Color.RED);
                        clmeasureDyText.setTextColor(Color.RED);
                        clmeasureXlText.setTextColor(Color.RED);

                    } else {
                        clmeasureXlZhuangtai.setText("血压过低");
                        clmeasureXlZhuangtai.setTextColor(Color.RED);
                        clmeasureGyText.setTextColor(Color.RED);
                        clmeasureDyText.setTextColor(Color.RED);
                        clmeasureXlText.setTextColor(Color.RED);

                    }
                } else if (DeviceType.equals("2")) {
                    clmeasureTzyj.setVisibility(android.view.View.GONE);
                    clmeasureTzyj.setText("");
                    if (value.equals("0")) {
                        clmeasureXtZhuangtai.setText("血糖正常");
                        clmeasureXtZhuangtai.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                        clmeasureXtText.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                    } else if (value.equals("1")) {
                        clmeasureXtZhuangtai.setText("血糖过高");
                        clmeasureXtZhuangtai.setTextColor(Color.RED);
                        clmeasureXtText.setTextColor(Color.RED);
                    } else {
                        clmeasureXtZhuangtai.setText("血糖过低");
                        clmeasureXtZhuangtai.setTextColor(Color.RED);
                        clmeasureXtText.setTextColor(Color.RED);
                    }
                } else if (DeviceType.equals("4")) {
                    if (value.equals("健康")) {
                        clmeasureTiziZhuangtai.setText("体脂正常");
                        clmeasureTiziZhuangtai.setTextColor(getResources().getColor(R.color.action_color_blue_alpha2));
                        clmeasureTiziZhuangtai.setTextColor(getResources().getColor(R.color.action_color_blue_alpha2));
                        clmeasureTiziText.setTextColor(getResources().getColor(R.color.action_color_blue_alpha2));
                        clmeasureTzText.setTextColor(getResources().getColor(R.color.action_color_blue_alpha2));
                    } else if (value.equals("偏高")) {
                        clmeasureTiziZhuangtai.setText("体脂偏高");
                        clmeasureTiziZhuangtai.setTextColor(Color.RED);
                        clmeasureTiziZhuangtai.setTextColor(Color.RED);
                        clmeasureTiziText.setTextColor(Color.RED);
                        clmeasureTzText.setTextColor(Color.RED);
                    } else if (value.equals("请正确测量")) {
                        clmeasureTiziZhuangtai.setText("请正确测量");
                        clmeasureTiziZhuangtai.setTextColor(Color.RED);
                        clmeasureTzText.setTextColor(Color.RED);
                        clmeasureTiziText.setTextColor(Color.RED);
                    } else {
                        clmeasureTiziZhuangtai.setText("体脂偏低");
                        clmeasureTiziZhuangtai.setTextColor(Color.RED);
                        clmeasureTzText.setTextColor(Color.RED);
                        clmeasureTiziText.setTextColor(Color.RED);
                    }
                }
            }

            @Override
            public void onItemClick6(String value) {
                // The advice text is shown only for type 4. For every other type it is hidden and
                // emptied, so advice from a weight reading is cleared when the marker reports
                // under another type.
                if (DeviceType.equals("4")) {
                    clmeasureTzyj.setVisibility(android.view.View.VISIBLE);
                    clmeasureTzyj.setText(value);
                } else {
                    clmeasureTzyj.setVisibility(android.view.View.GONE);
                    clmeasureTzyj.setText("");
                }
            }
        });
        mv.setChartView(yjfkactivityXyLinechart); // For bounds control
        yjfkactivityXyLinechart.setMarker(mv); // Set the marker to the chart
    }

    /**
     * @param limt number 上限
     */
    private void initChartBackground1(float limt, final String danweis, final List<String> lists) {
        // Axis and marker setup used for glucose (limit 20). It also handles weight after a
        // history loop that did not return early (limit 200), and an empty history under any other
        // label (limit 250). Unlike the pressure version, its second and third callbacks choose
        // their card by the unit danweis. It also blanks the chart description and sets the
        // no-data text.
        XAxis xAxis = yjfkactivityXyLinechart.getXAxis();
        xAxis.setDrawGridLines(false);//去掉网格坐标线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The label count is forced to one more than the plotted points (weight for type 4, glucose
        // otherwise), so the labels are spread evenly across the axis, ends included.
        xAxis.setLabelCount((DeviceType.equals("4") ? listfive : listfours).size() + 1, true);
        xAxis.setGranularity(1);
        xAxis.setAxisMinimum(0f);
        xAxis.setGridColor(Color.YELLOW);
        xAxis.setAxisLineColor(Color.parseColor("#9C27B0")); //设置x轴的颜色
        xAxis.setDrawAxisLine(true);
        xAxis.setTextColor(Color.WHITE); //文字
        xAxis.setGranularity(1f);

        YAxis rightYAxis = yjfkactivityXyLinechart.getAxisRight();
        YAxis yAxis = yjfkactivityXyLinechart.getAxisLeft();
        rightYAxis.setDrawGridLines(false);

        yAxis.setAxisMaximum(limt);
        yAxis.setAxisMinimum(0f);
        yAxis.setTextColor(getResources().getColor(R.color.hei));
        yAxis.setGridColor(getResources().getColor(R.color.hei));
        yAxis.setAxisLineColor(Color.parseColor("#9C27B0"));
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return super.getFormattedValue(value);
            }
        });
        yAxis.enableGridDashedLine(10f, 10f, 0f);
        yAxis.setDrawZeroLine(true);

        DetailsMarkerView mv = new DetailsMarkerView("aa", this,
                timeList, danweis, lists,
                StringList, 18, 180, 0, measureHisBeanList, "", 0, new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return super.getFormattedValue(value);
            }
        });
        mv.setListener(new DetailsMarkerView.OnItemClickListener() {
            @Override
            public void onItemClick1(String value) {
                // There is no else branch, so under a heart-rate type the first value is not
                // written anywhere by this marker.
                if (DeviceType.equals("1")) {
                    clmeasureGyText.setText(value + "mmHg");
                } else if (DeviceType.equals("2")) {
                    clmeasureXtText.setText(value + "mmol/L");
                } else if (DeviceType.equals("4")) {
                    clmeasureTzText.setText(value + "kg");

                }
            }

            @Override
            public void onItemClick2(String value) {
                // Chosen by unit: "mmHg" means a low-pressure value. Any other unit means a
                // body-fat percentage, and the literal string "null" is shown as "0%".
                if (danweis.equals("mmHg")) {
                    clmeasureDyText.setText(value + "mmHg");
                } else {
                    if (value.equals("null")) {
                        clmeasureTiziText.setText("0%");
                    } else {
                        clmeasureTiziText.setText(value + "%");
                    }

                }
            }

            @Override
            public void onItemClick3(String value) {
                // Also chosen by unit: "bpm" appends bpm and any other unit appends kg, both into
                // clmeasureXlText.
                if (danweis.equals("bpm")) {
                    clmeasureXlText.setText(value + "bpm");
                } else {
                    clmeasureXlText.setText(value + "kg");
                }
            }

            @Override
            public void onItemClick4(String value) {
                clmeasureRiqi.setText(value);
            }

            @Override
            public void onItemClick5(String value) {
                if (DeviceType.equals("1")) {
                    clmeasureTzyj.setVisibility(android.view.View.GONE);
                    clmeasureTzyj.setText("");
                    if (value.equals("0")) {
                        clmeasureXlZhuangtai.setText("血压正常");
                        clmeasureXlZhuangtai.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                        clmeasureGyText.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                        clmeasureDyText.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                        clmeasureXlText.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));

                    } else if (value.equals("1")) {
                        clmeasureXlZhuangtai.setText("血压过高");
                        clmeasureXlZhuangtai.setTextColor(Color.RED);
                        clmeasureGyText.setTextColor(Color.RED);
                        clmeasureDyText.setTextColor(Color.RED);
                        clmeasureXlText.setTextColor(Color.RED);

                    } else {
                        clmeasureXlZhuangtai.setText("血压过低");
                        clmeasureXlZhuangtai.setTextColor(Color.RED);
                        clmeasureGyText.setTextColor(Color.RED);
                        clmeasureDyText.setTextColor(Color.RED);
                        clmeasureXlText.setTextColor(Color.RED);

                    }
                } else if (DeviceType.equals("2")) {
                    clmeasureTzyj.setVisibility(android.view.View.GONE);
                    clmeasureTzyj.setText("");
                    if (value.equals("0")) {
                        clmeasureXtZhuangtai.setText("血糖正常");
                        clmeasureXtZhuangtai.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                        clmeasureXtText.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                    } else if (value.equals("1")) {
                        clmeasureXtZhuangtai.setText("血糖过高");
                        clmeasureXtZhuangtai.setTextColor(Color.RED);
                        clmeasureXtText.setTextColor(Color.RED);
                    } else {
                        clmeasureXtZhuangtai.setText("血糖过低");
                        clmeasureXtZhuangtai.setTextColor(Color.RED);
                        clmeasureXtText.setTextColor(Color.RED);
                    }
                } else if (DeviceType.equals("4")) {
                    // For type 4 the checks read the status value reported by the marker.
                    if (value.equals("健康")) {
                        clmeasureTiziZhuangtai.setText("体脂正常");
                        clmeasureTiziZhuangtai.setTextColor(getResources().getColor(R.color.action_color_blue_alpha2));
                        clmeasureTiziZhuangtai.setTextColor(getResources().getColor(R.color.action_color_blue_alpha2));
                        clmeasureTiziText.setTextColor(getResources().getColor(R.color.action_color_blue_alpha2));
                        clmeasureTzText.setTextColor(getResources().getColor(R.color.action_color_blue_alpha2));
                    } else if (value.equals("偏高")) {
                        clmeasureTiziZhuangtai.setText("体脂偏高");
                        clmeasureTiziZhuangtai.setTextColor(Color.RED);
                        clmeasureTiziZhuangtai.setTextColor(Color.RED);
                        clmeasureTiziText.setTextColor(Color.RED);
                        clmeasureTzText.setTextColor(Color.RED);
                    } else if (value.equals("请正确测量")) {
                        clmeasureTiziZhuangtai.setText("请正确测量");
                        clmeasureTiziZhuangtai.setTextColor(Color.RED);
                        clmeasureTzText.setTextColor(Color.RED);
                        clmeasureTiziText.setTextColor(Color.RED);
                    } else {
                        clmeasureTiziZhuangtai.setText("体脂偏低");
                        clmeasureTiziZhuangtai.setTextColor(Color.RED);
                        clmeasureTzText.setTextColor(Color.RED);
                        clmeasureTiziText.setTextColor(Color.RED);
                    }
                }
            }

            @Override
            public void onItemClick6(String value) {
                if (DeviceType.equals("4")) {
                    clmeasureTzyj.setVisibility(android.view.View.VISIBLE);
                    clmeasureTzyj.setText(value);
                } else {
                    clmeasureTzyj.setVisibility(android.view.View.GONE);
                    clmeasureTzyj.setText("");
                }
            }
        });
        mv.setChartView(yjfkactivityXyLinechart); // For bounds control
        yjfkactivityXyLinechart.setMarker(mv); // Set the marker to the chart
        // With empty description text no chart description is drawn; the size, colour and position
        // only take effect if text is added.
        Description description = new Description();
        description.setText("");
        description.setTextSize(20f);
        description.setTextColor(Color.BLACK);
        description.setTextAlign(Paint.Align.CENTER);
        description.setPosition(350, 50);
        yjfkactivityXyLinechart.setDescription(description);
        yjfkactivityXyLinechart.setDrawBorders(false);
        yjfkactivityXyLinechart.setDrawGridBackground(false);
        // The chart shows this text while it holds no data.
        yjfkactivityXyLinechart.setNoDataText("没有得到数据，请测量");
        yjfkactivityXyLinechart.setNoDataTextColor(getResources().getColor(R.color.action_color_blue_alpha2));
    }

    /**
     * Rebuilds the chart data from the series lists for the current DeviceType: three lines for
     * pressure and one line otherwise. It clears the old data first, turns off zoom and drag, and
     * rewrites the name text. It reads the lists as they stand, so a caller that wants fresh
     * points must fill them first.
     */
    private void initChart() {
        yjfkactivityXyLinechart.clear();
        yjfkactivityXyLinechart.setScaleEnabled(false);
        yjfkactivityXyLinechart.setDragEnabled(false);

        clmeasureName.setText(Name);
        if (DeviceType.equals("1")) {
            yjfkactivityXyLinechart.setExtraOffsets(130, 0, 50, 50);


            // set1, set2 and set3 all go into the same LineData. After the last setData the chart
            // holds high pressure, low pressure and heart rate in that order; the earlier setData
            // calls only redraw a partial set.
            LineDataSet set1 = new LineDataSet(listOne, "高压");
            //设置折线的颜色
            set1.setColor(Color.parseColor("#67BCFF"));
            set1.setCircleColor(Color.parseColor("#67BCFF"));
            set1.setDrawValues(false);
            set1.setDrawCircles(true);
            set1.setDrawFilled(false);

            // create a data object with the data sets
            LineData data = new LineData();
            data.addDataSet(set1);

            // set data
            yjfkactivityXyLinechart.setData(data);
            yjfkactivityXyLinechart.notifyDataSetChanged();
            yjfkactivityXyLinechart.invalidate();


            LineDataSet set2 = new LineDataSet(listtwo, "低压");
            //设置折线的颜色
            set2.setColor(Color.parseColor("#71C591"));
            set2.setCircleColor(Color.parseColor("#71C591"));
            set2.setDrawValues(false);
            set2.setDrawCircles(true);
            set2.setFillColor(this.getResources().getColor(R.color.action_color_blue_alpha));
            set2.setDrawFilled(false);

            data.addDataSet(set2);

            // set data
            yjfkactivityXyLinechart.setData(data);
            yjfkactivityXyLinechart.notifyDataSetChanged();
            yjfkactivityXyLinechart.invalidate();

            // 设置数据
            LineDataSet set3 = new LineDataSet(listthree, "心率");
            set3.setColor(Color.parseColor("#FFFD7209"));
            set3.setCircleColor(Color.parseColor("#FFFD7209"));
            set3.setDrawValues(false);
            // The heart-rate line is drawn without point circles, unlike the two pressure lines.
            set3.setDrawCircles(false);
            set3.setDrawFilled(false);
            set3.setFillColor(this.getResources().getColor(R.color.zongjia));
            data.addDataSet(set3);

            // set data
            yjfkactivityXyLinechart.setData(data);
            yjfkactivityXyLinechart.notifyDataSetChanged();
            yjfkactivityXyLinechart.invalidate();
        } else if (DeviceType.equals("2")) {
            yjfkactivityXyLinechart.setExtraOffsets(130, 0, 50, 50);


            // Glucose is plotted from listfours; the weight branch below uses listfive.
            LineDataSet set1 = new LineDataSet(listfours, "血糖");
            set1.setColor(Color.parseColor("#71C591"));
            set1.setCircleColor(Color.parseColor("#71C591"));
            set1.setDrawValues(false);
            set1.setDrawCircles(true);
            set1.setDrawFilled(false);
            set1.setFillColor(this.getResources().getColor(R.color.action_color_blue_alpha));
            // create a data object with the data sets
            LineData data2 = new LineData();
            data2.addDataSet(set1);

            // set data
            yjfkactivityXyLinechart.setData(data2);
            yjfkactivityXyLinechart.notifyDataSetChanged();
            yjfkactivityXyLinechart.notifyDataSetChanged();
            yjfkactivityXyLinechart.invalidate();
        } else if (DeviceType.equals("4")) {
            yjfkactivityXyLinechart.setExtraOffsets(130, 0, 50, 50);


            LineDataSet set1 = new LineDataSet(listfive, "体重");
            set1.setColor(Color.parseColor("#71C591"));
            set1.setCircleColor(Color.parseColor("#71C591"));
            set1.setDrawValues(false);
            set1.setDrawCircles(true);
            set1.setDrawFilled(false);
            set1.setFillColor(this.getResources().getColor(R.color.action_color_blue_alpha));
            // create a data object with the data sets
            LineData data2 = new LineData();
            data2.addDataSet(set1);

            // set data
            yjfkactivityXyLinechart.setData(data2);
            yjfkactivityXyLinechart.notifyDataSetChanged();
            yjfkactivityXyLinechart.notifyDataSetChanged();
            yjfkactivityXyLinechart.invalidate();
        } else {
            yjfkactivityXyLinechart.setExtraOffsets(130, 0, 50, 50);


            // Every other type also plots listfive, under the label "心率".
            LineDataSet set1 = new LineDataSet(listfive, "心率");
            set1.setColor(Color.parseColor("#71C591"));
            set1.setCircleColor(Color.parseColor("#71C591"));
            set1.setDrawValues(false);
            set1.setDrawCircles(true);
            set1.setDrawFilled(false);
            set1.setFillColor(this.getResources().getColor(R.color.action_color_blue_alpha));
            // create a data object with the data sets
            LineData data2 = new LineData();
            data2.addDataSet(set1);

            // set data
            yjfkactivityXyLinechart.setData(data2);
            yjfkactivityXyLinechart.notifyDataSetChanged();
            yjfkactivityXyLinechart.notifyDataSetChanged();
            yjfkactivityXyLinechart.invalidate();
        }


        yjfkactivityXyLinechart.setExtraOffsets(130, 0, 50, 50);
    }

    /**
     * Fills the header: the formatted measure date, the name, and the card for the current
     * DeviceType, hiding the other cards. It reads fields set by VMeasure (gy, dy, xl,
     * xyzhuangtai, xt, xtzhuangtai, tz, tizi), so those must be assigned before it runs. A type-1
     * call while xyzhuangtai is still null throws.
     */
    private void initCarts() {
        // If Riqis cannot be parsed, the date text keeps its previous value and only the stack
        // trace is printed.
        try {
            String date = AppUtils.formatMonthDay(Riqis);
            clmeasureRiqi.setText(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        clmeasureName.setText(Name);

        if (DeviceType.equals("1")) {
            clmeasureTzyj.setVisibility(android.view.View.GONE);
            jksjactivityXytext.setText("血压");
            clmeasureGy.setVisibility(android.view.View.VISIBLE);
            clmeasureDy.setVisibility(android.view.View.VISIBLE);
            clmeasureXl.setVisibility(android.view.View.VISIBLE);
            clmeasureXt.setVisibility(android.view.View.GONE);
            clmeasureTz.setVisibility(android.view.View.GONE);
            clmeasureTizi.setVisibility(android.view.View.GONE);
            clmeasureMb.setVisibility(android.view.View.GONE);
            clmeasureGyText.setText(gy + "mmHg");
            clmeasureDyText.setText(dy + "mmHg");
            clmeasureXlText.setText(xl + "bpm");
            // Uses the same codes as the marker callbacks, but the normal colour here is
            // action_color_blue_alpha2.
            if (xyzhuangtai.equals("0")) {
                clmeasureXlZhuangtai.setText("血压正常");
                clmeasureXlZhuangtai.setTextColor(getResources().getColor(R.color.action_color_blue_alpha2));
                clmeasureGyText.setTextColor(getResources().getColor(R.color.action_color_blue_alpha2));
                clmeasureDyText.setTextColor(getResources().getColor(R.color.action_color_blue_alpha2));
                clmeasureXlText.setTextColor(getResources().getColor(R.color.action_color_blue_alpha2));

            } else if (xyzhuangtai.equals("1")) {
                clmeasureXlZhuangtai.setText("血压过高");
                clmeasureXlZhuangtai.setTextColor(Color.RED);
                clmeasureGyText.setTextColor(Color.RED);
                clmeasureDyText.setTextColor(Color.RED);
                clmeasureXlText.setTextColor(Color.RED);

            } else {
                clmeasureXlZhuangtai.setText("血压过低");
                clmeasureXlZhuangtai.setTextColor(Color.RED);
                clmeasureGyText.setTextColor(Color.RED);
                clmeasureDyText.setTextColor(Color.RED);
                clmeasureXlText.setTextColor(Color.RED);

            }
        } else if (DeviceType.equals("2")) {
            clmeasureTzyj.setVisibility(android.view.View.GONE);
            jksjactivityXytext.setText("血糖");
            clmeasureGy.setVisibility(android.view.View.GONE);
            clmeasureDy.setVisibility(android.view.View.GONE);
            clmeasureXl.setVisibility(android.view.View.GONE);
            clmeasureTz.setVisibility(android.view.View.GONE);
            clmeasureTizi.setVisibility(android.view.View.GONE);
            clmeasureMb.setVisibility(android.view.View.GONE);
            // A glucose value is shown only when VMeasure collected at least one record and xt is
            // set. With an empty list, only the text and the status are hidden, and the card keeps
            // its current visibility.
            if (Measurelist.size() > 0) {
                if (xt != null) {
                    clmeasureXt.setVisibility(android.view.View.VISIBLE);
                    clmeasureXtText.setVisibility(android.view.View.VISIBLE);
                    clmeasureXtZhuangtai.setVisibility(android.view.View.VISIBLE);
                    clmeasureXtText.setText(xt + "mmol/L");
                    if (xtzhuangtai.equals("0")) {
                        clmeasureXtZhuangtai.setText("血糖正常");
                        clmeasureXtZhuangtai.setTextColor(getResources().getColor(R.color.action_color_blue_alpha2));
                        clmeasureXtText.setTextColor(getResources().getColor(R.color.action_color_blue_alpha2));
                    } else if (xtzhuangtai.equals("1")) {
                        clmeasureXtZhuangtai.setText("血糖过高");
                        clmeasureXtZhuangtai.setTextColor(Color.RED);
                        clmeasureXtText.setTextColor(Color.RED);
                    } else {
                        clmeasureXtZhuangtai.setText("血糖过低");
                        clmeasureXtZhuangtai.setTextColor(Color.RED);
                        clmeasureXtText.setTextColor(Color.RED);
                    }
                }

            } else {
                clmeasureXtText.setVisibility(android.view.View.GONE);
                clmeasureXtZhuangtai.setVisibility(android.view.View.GONE);
            }

        } else if (DeviceType.equals("4")) {
            clmeasureTzyj.setVisibility(android.view.View.VISIBLE);
            jksjactivityXytext.setText("体脂");
            clmeasureGy.setVisibility(android.view.View.GONE);
            clmeasureDy.setVisibility(android.view.View.GONE);
            clmeasureXl.setVisibility(android.view.View.GONE);
            clmeasureTz.setVisibility(android.view.View.VISIBLE);
            clmeasureTizi.setVisibility(android.view.View.VISIBLE);
            clmeasureMb.setVisibility(android.view.View.GONE);
            clmeasureXt.setVisibility(android.view.View.GONE);
            // Without a weight value, the weight and fat texts keep whatever they showed before.
            if (tz != null) {
                clmeasureTzText.setText(tz + "kg");
                clmeasureTiziText.setText(tizi + "%");
                // tzhuangtai is forced to "健康", so only the normal branch below runs.
                tzhuangtai = "健康";
                if (tzhuangtai.equals("健康")) {
                    clmeasureTiziZhuangtai.setText("体脂正常");
                    clmeasureTiziZhuangtai.setTextColor(getResources().getColor(R.color.action_color_blue_alpha2));
                    clmeasureTiziZhuangtai.setTextColor(getResources().getColor(R.color.action_color_blue_alpha2));
                    clmeasureTiziText.setTextColor(getResources().getColor(R.color.action_color_blue_alpha2));
                    clmeasureTzText.setTextColor(getResources().getColor(R.color.action_color_blue_alpha2));
                } else if (tzhuangtai.equals("偏高")) {
                    clmeasureTiziZhuangtai.setText("体脂偏高");
                    clmeasureTiziZhuangtai.setTextColor(Color.RED);
                    clmeasureTiziZhuangtai.setTextColor(Color.RED);
                    clmeasureTiziText.setTextColor(Color.RED);
                    clmeasureTzText.setTextColor(Color.RED);
                } else {
                    clmeasureTiziZhuangtai.setText("体脂偏低");
                    clmeasureTiziZhuangtai.setTextColor(Color.RED);
                    clmeasureTzText.setTextColor(Color.RED);
                    clmeasureTiziText.setTextColor(Color.RED);
                }
            }

        } else {
            // Only the label and visibility change here. clmeasureMbText is written only by the
            // marker's first callback.
            jksjactivityXytext.setText("心率");
            clmeasureGy.setVisibility(android.view.View.GONE);
            clmeasureDy.setVisibility(android.view.View.GONE);
            clmeasureXl.setVisibility(android.view.View.GONE);
            clmeasureXt.setVisibility(android.view.View.GONE);
            clmeasureMb.setVisibility(android.view.View.VISIBLE);
            clmeasureTz.setVisibility(android.view.View.GONE);
            clmeasureTizi.setVisibility(android.view.View.GONE);
            clmeasureTzyj.setVisibility(android.view.View.GONE);
        }
    }

    //请求特定设备我的数据
    @Override
    public void VMeasure(MeasureBean measureBean) {
        // Handles the latest readings: finds the record for this person, takes its device type,
        // copies its values into fields and redraws. When UserNo is not "-1", a record must match
        // both UserNo and Name; when it is "-1", the name alone decides. Pressure and glucose stop
        // at the first match, but weight records keep looping, so each later weight match redraws
        // again. A non-200 status or an empty array changes nothing.
        if (measureBean.getStatus() == 200) {
            // Gson maps the data JSON onto an array; a syntax error in that JSON is not caught
            // here.
            MeasureDataBean[] measureDataBeans = new Gson().fromJson(measureBean.getData(), MeasureDataBean[].class);
            if (measureDataBeans.length > 0) {
                // Cleared only when the answer has records, so an empty answer keeps the previous
                // list.
                Measurelist.clear();
                if (!UserNo.equals("-1")) {
                    for (int i = 0; i < measureDataBeans.length; i++) {
                        // Every record up to the match is added. After a break, Measurelist
                        // therefore holds the records before the match plus the match itself.
                        Measurelist.add(measureDataBeans[i]);

                        // The & operator evaluates both equals calls; for two booleans the result
                        // is the same as with &&. A null Name throws here in either case.
                        if (UserNo.equals(measureDataBeans[i].getUserNo()) & Name.equals(measureDataBeans[i].getName())) {
                            // Appending "" turns the record's type into a String. A null type
                            // becomes "null", which matches none of the branches below, so that
                            // record is skipped in this loop.
                            DeviceType = measureDataBeans[i].getDeviceType() + "";
                            if (DeviceType.equals(measureDataBeans[i].getDeviceType())&&measureDataBeans[i].getDeviceType().equals("1")) {
                                if (measureDataBeans[i].getDeviceType().equals("1")) {
                                    Name = measureDataBeans[i].getName();
                                    UserNo = measureDataBeans[i].getUserNo();
                                    UserNos = measureDataBeans[i].getUserNo();
                                    // parseInt throws NumberFormatException for an empty, null or
                                    // non-integer string such as "120.5", and nothing here catches
                                    // it.
                                    gy = Integer.parseInt(measureDataBeans[i].getHBloodPressure());
                                    dy = Integer.parseInt(measureDataBeans[i].getLBloodPressure());
                                    xl = Integer.parseInt(measureDataBeans[i].getHeartRate());
                                    xyzhuangtai = measureDataBeans[i].getXYResult();
                                    Riqis = measureDataBeans[i].getMeasureTime();
                                    jksjactivityXytext.setText("血压");
                                    // Chart data first, then the cards, then the axes and marker.
                                    // The chart uses whatever the series lists hold from the last
                                    // history answer.
                                    initChart();
                                    initCarts();
                                    initChartBackground(250, "mmHg", xueyazhuangtailist);
                                    break;
                                }
                            } else if (DeviceType.equals(measureDataBeans[i].getDeviceType())&&measureDataBeans[i].getDeviceType().equals("2")) {

                                Name = measureDataBeans[i].getName();
                                UserNo = measureDataBeans[i].getUserNo();

                                xt = measureDataBeans[i].getBloodGlucose();
                                xtzhuangtai = measureDataBeans[i].getXTResult();
                                xyzhuangtai = measureDataBeans[i].getXYResult();
                                Riqis = measureDataBeans[i].getMeasureTime();
                                jksjactivityXytext.setText("血糖");
                                initChart();
                                initCarts();
                                initChartBackground1(20, "mmol/L", xuetangzhuangtailist);
                                break;
                            } else if (DeviceType.equals(measureDataBeans[i].getDeviceType())&& measureDataBeans[i].getDeviceType().equals("4")) {

                                Name = measureDataBeans[i].getName();

                                // From here on UserNo is "0", so later records in this loop match
                                // only if their own UserNo is "0".
                                UserNo = "0";

                                Riqis = measureDataBeans[i].getMeasureTime();
                                tz = measureDataBeans[i].getWeight();

                                jksjactivityXytext.setText("体脂");
                                // Parsed and printed back, so "65" shows as "65.0"; a non-numeric
                                // weight throws.
                                double a = Double.parseDouble(measureDataBeans[i].getWeight());
                                clmeasureTzText.setText(a + "");
                                int z = Integer.parseInt(measureDataBeans[i].getImpedance());
                                // A zero impedance is replaced with a fixed nonzero value before
                                // it reaches the marker.
                                if (z == 0) {
                                    z = 1231321;
                                }
                                initCarts();
                                initChart();
                                // These locals shadow the fields of the same names, so the fields
                                // keep their old values.
                                int age = Integer.parseInt(measureDataBeans[i].getAge());
                                int Shengao = Integer.parseInt(measureDataBeans[i].getHeight());
                                // Sex is shifted down by one, so "1" becomes 0 and "2" becomes 1.
                                int Sex = Integer.parseInt(measureDataBeans[i].getSex()) - 1;
                                double m = Double.parseDouble(measureDataBeans[i].getWeight());


                                List<Integer> resistance = new ArrayList<>();
                                resistance.add(z);
                                // Weight chart setup: a y axis up to 200 in kg, the glucose status
                                // list, a one-element impedance list and a fixed device string all
                                // go to the marker.
                                initChartBackground2(200, "kg", xuetangzhuangtailist, age,
                                        Shengao, resistance, Sex, "e8488e89c75400942a06bc75fae84d89", m);
                                if (i == measureDataBeans.length - 1) {
                                    bj = 8;
                                }
                            }
                        }
                    }
                } else {
                    // UserNo is "-1", so records are matched on the name only.
                    for (int i = 0; i < measureDataBeans.length; i++) {
                        Measurelist.add(measureDataBeans[i]);

                        if (Name.equals(measureDataBeans[i].getName())) {
                            DeviceType = measureDataBeans[i].getDeviceType() + "";
                            if (DeviceType.equals(measureDataBeans[i].getDeviceType())&&measureDataBeans[i].getDeviceType().equals("1")) {
                                if (measureDataBeans[i].getDeviceType().equals("1")) {
                                    Name = measureDataBeans[i].getName();
                                    UserNo = measureDataBeans[i].getUserNo();
                                    UserNos = measureDataBeans[i].getUserNo();
                                    gy = Integer.parseInt(measureDataBeans[i].getHBloodPressure());
                                    dy = Integer.parseInt(measureDataBeans[i].getLBloodPressure());
                                    xl = Integer.parseInt(measureDataBeans[i].getHeartRate());
                                    xyzhuangtai = measureDataBeans[i].getXYResult();
                                    Riqis = measureDataBeans[i].getMeasureTime();
                                    jksjactivityXytext.setText("血压");
                                    initChart();
                                    initCarts();
                                    initChartBackground(250, "mmHg", xueyazhuangtailist);
                                    break;
                                }
                            } else if (DeviceType.equals(measureDataBeans[i].getDeviceType())&& measureDataBeans[i].getDeviceType().equals("2")) {

                                Name = measureDataBeans[i].getName();

                                // Unlike the UserNo branch above, a glucose match here also sets
                                // UserNo to "0".
                                UserNo = "0";
                                xt = measureDataBeans[i].getBloodGlucose();
                                xtzhuangtai = measureDataBeans[i].getXTResult();
                                xyzhuangtai = measureDataBeans[i].getXYResult();
                                Riqis = measureDataBeans[i].getMeasureTime();
                                jksjactivityXytext.setText("血糖");

                                initChart();
                                initCarts();
                                initChartBackground1(20, "mmol/L", xuetangzhuangtailist);
                                break;
                            } else if (DeviceType.equals(measureDataBeans[i].getDeviceType())&& measureDataBeans[i].getDeviceType().equals("4")) {

                                Name = measureDataBeans[i].getName();

                                UserNo = "0";

                                Riqis = measureDataBeans[i].getMeasureTime();
                                tz = measureDataBeans[i].getWeight();
                                int z = Integer.parseInt(measureDataBeans[i].getImpedance());
                                if (z == 0) {
                                    z = 1231321;
                                }


                                jksjactivityXytext.setText("体脂");
                                double a = Double.parseDouble(measureDataBeans[i].getWeight());
                                clmeasureTzText.setText(a + "");
                                initCarts();
                                initChart();
                                int age = Integer.parseInt(measureDataBeans[i].getAge());
                                int Shengao = Integer.parseInt(measureDataBeans[i].getHeight());
                                int Sex = Integer.parseInt(measureDataBeans[i].getSex()) - 1;
                                double m = Double.parseDouble(measureDataBeans[i].getWeight());


                                List<Integer> resistance = new ArrayList<>();
                                resistance.add(z);
                                initChartBackground2(200, "kg", xuetangzhuangtailist, age,
                                        Shengao, resistance, Sex, "e8488e89c75400942a06bc75fae84d89", m);
                                if (i == measureDataBeans.length - 1) {
                                    bj = 8;
                                }
                            } else {
                                initCarts();
                                break;
                            }
                        }
                    }

                }

            }

        }

    }

    @Override
    public void VMeasureHis(MeasureBean measureBean) {
        // Handles a history answer: resets every series and label list, rebuilds them from the
        // records whose name equals Name, and redraws. It follows the current DeviceType rather
        // than each record's own type. Each point's x value is its index in the full answer, so
        // with records for A, B, A and Name A the points sit at x 0 and 2. A non-200 status leaves
        // everything as it was.
        if (measureBean.getStatus() == 200) {
            MeasureHisBean[] measureHisBeans = new Gson().fromJson(measureBean.getData(), MeasureHisBean[].class);
            // Every list is reset before parsing, so points from an earlier range or type are not
            // mixed into this answer.
            if (listOne.size() > 0) {
                listOne.clear();
            }
            if (listtwo.size() > 0) {
                listtwo.clear();
            }
            if (listthree.size() > 0) {
                listthree.clear();
            }
            if (listfours.size() > 0) {
                listfours.clear();
            }
            if (listfive.size() > 0) {
                listfive.clear();
            }
            if (timeList.size() > 0) {
                timeList.clear();
            }
            if (xueyazhuangtailist.size() > 0) {
                xueyazhuangtailist.clear();
            }
            xuetangzhuangtailist.clear();
            if (Measurelist.size() > 0) {
                Measurelist.clear();
            }
            // Refilled with every record, not only the matching ones, so that each Entry x value
            // is also an index into this list.
            measureHisBeanList.clear();
            if (measureHisBeans.length > 0) {
                measureHisBeanList.addAll(Arrays.asList(measureHisBeans));
                for (int i = 0; i < measureHisBeanList.size(); i++) {
                    if (Name.equals(measureHisBeanList.get(i).getName()) && DeviceType.equals("1")) {
                        // Pressure values must be integer strings; a decimal or empty value throws
                        // NumberFormatException.
                        listOne.add(new Entry(i, Integer.parseInt(measureHisBeanList.get(i).getHBloodPressure())));
                        listtwo.add(new Entry(i, Integer.parseInt(measureHisBeanList.get(i).getLBloodPressure())));
                        listthree.add(new Entry(i, Integer.parseInt(measureHisBeanList.get(i).getHeartRate())));
                        xueyazhuangtailist.add(measureHisBeanList.get(i).getXYResult()
                                + "");
                        try {
                            String date = AppUtils.formatMonthDay(measureHisBeanList.get(i).getMeasureTime());
                            timeList.add(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else if (Name.equals(measureHisBeanList.get(i).getName()) && DeviceType.equals("2")) {
                        // Glucose is parsed as a float, so a value such as "5.6" works.
                        listfours.add(new Entry(i, Float.parseFloat(measureHisBeanList.get(i).getBloodGlucose())));
                        xuetangzhuangtailist.add(measureHisBeanList.get(i).getXTResult()
                                + "");
                        try {
                            String date = AppUtils.formatMonthDay(measureHisBeanList.get(i).getMeasureTime());
                            timeList.add(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else if (Name.equals(measureHisBeanList.get(i).getName()) && DeviceType.equals("4")) {

                        try {
                            String date = AppUtils.formatMonthDay(measureHisBeanList.get(i).getMeasureTime());
                            timeList.add(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // measureHisBeans[i] and measureHisBeanList.get(i) are the same record,
                        // because the list was built from the array in order.
                        tz = measureHisBeans[i].getWeight();
                        double a = Double.parseDouble(measureHisBeans[i].getWeight());
                        clmeasureTzText.setText(a + "");
                        int z = Integer.parseInt(measureHisBeanList.get(i).getImpedance());
                        if (z == 0) {
                            z = 1231321;
                        }
                        listfive.add(new Entry(i, Float.parseFloat(measureHisBeans[i].getWeight())));
                        tz = measureHisBeans[i].getWeight() + "";

                        // Each matching weight record redraws the cards, the chart and the marker.
                        // With n matches the chart is rebuilt n times, and the last match decides
                        // what stays.
                        initCarts();
                        initChart();
                        int age = Integer.parseInt(measureHisBeanList.get(i).getAge());
                        int Shengao = Integer.parseInt(measureHisBeanList.get(i).getHeight());
                        // getSex already returns a number here, so it is shifted by one without
                        // parsing.
                        int Sex = measureHisBeanList.get(i).getSex() - 1;
                        double m = Double.parseDouble(measureHisBeanList.get(i).getWeight());


                        List<Integer> resistance = new ArrayList<>();
                        resistance.add(z);
                        initChartBackground2(200, "kg", xuetangzhuangtailist, age,
                                Shengao, resistance, Sex, "e8488e89c75400942a06bc75fae84d89", m);
                        // When the last record is a weight match, the method returns here and
                        // skips the redraw below, so the marker set up by initChartBackground2
                        // stays in place.
                        if (i == measureHisBeans.length - 1) {
                            bj = 9;
                            return;
                        }
                    }
                }
                // Redraw after the loop. For type 4 this runs only when the last record was not a
                // weight match, and it replaces any initChartBackground2 marker with an
                // initChartBackground1 one.
                if (DeviceType.equals("1")) {
                    yjfkactivityXyLinechart.clear();
                    initChart();
                    initChartBackground(250, "mmHg", xueyazhuangtailist);
                } else if (DeviceType.equals("2")) {
                    yjfkactivityXyLinechart.clear();
                    initChart();
                    initChartBackground1(20, "mmol/L", xuetangzhuangtailist);
                } else if (DeviceType.equals("4")) {
                    yjfkactivityXyLinechart.clear();
                    initChart();
                    initChartBackground1(200, "kg", xueyazhuangtailist);
                }
            } else {
                // With no records, the chart is rebuilt from the now-empty lists and the label
                // picks the y limit: 20 for "血糖", 200 for "体脂" and 250 for anything else.
                if (jksjactivityXytext.getText().toString().equals("血糖")) {
                    yjfkactivityXyLinechart.clear();
                    initChart();
                    initChartBackground1(20, "mmol/L", xueyazhuangtailist);
                } else if (jksjactivityXytext.getText().toString().equals("体脂")) {
                    yjfkactivityXyLinechart.clear();
                    initChart();
                    initChartBackground1(200, "kg", xueyazhuangtailist);
                } else {
                    yjfkactivityXyLinechart.clear();
                    initChart();
                    initChartBackground1(250, "mmol/L", xueyazhuangtailist);
                }
            }
        }

    }

    /**
     * Switches the screen to the device type named by text. It maps the menu text to a DeviceType
     * code, hides the advice text, shows only that type's cards, then replays the current range so
     * the chart reloads for the new type. Callers set the label and UserNo first, because
     * sendtimetype reads both.
     */
    private void mes(Context context, String text) {
        clmeasureTzyj.setVisibility(android.view.View.GONE);
        clmeasureTzyj.setText("");
        if (text.equals("血压计")) {
            DeviceType = "1";

        } else if (text.equals("血糖仪")) {
            DeviceType = "2";

        } else if (text.equals("体脂秤")) {
            DeviceType = "4";

        } else {

            // Any other text, including "心率测试", becomes "3".
            DeviceType = "3";

        }

        // These == checks match because DeviceType was just set to one of the same literals, and
        // Java interns string literals. A string built at run time and assigned above would send
        // every case to the last branch.
        if (DeviceType == "1") {
            clmeasureGy.setVisibility(android.view.View.VISIBLE);
            clmeasureDy.setVisibility(android.view.View.VISIBLE);
            clmeasureXl.setVisibility(android.view.View.VISIBLE);
            clmeasureXt.setVisibility(android.view.View.GONE);
            clmeasureTz.setVisibility(android.view.View.GONE);
            clmeasureTizi.setVisibility(android.view.View.GONE);
            clmeasureMb.setVisibility(android.view.View.GONE);
        } else if (DeviceType == "2") {
            clmeasureGy.setVisibility(android.view.View.GONE);
            clmeasureDy.setVisibility(android.view.View.GONE);
            clmeasureXl.setVisibility(android.view.View.GONE);
            clmeasureXt.setVisibility(android.view.View.VISIBLE);
            clmeasureTz.setVisibility(android.view.View.GONE);
            clmeasureTizi.setVisibility(android.view.View.GONE);
            clmeasureMb.setVisibility(android.view.View.GONE);
        } else if (DeviceType == "4") {
            clmeasureGy.setVisibility(android.view.View.GONE);
            clmeasureDy.setVisibility(android.view.View.GONE);
            clmeasureXl.setVisibility(android.view.View.GONE);
            clmeasureXt.setVisibility(android.view.View.GONE);
            clmeasureTz.setVisibility(android.view.View.VISIBLE);
            clmeasureTizi.setVisibility(android.view.View.VISIBLE);
            clmeasureMb.setVisibility(android.view.View.GONE);
        } else {
            clmeasureGy.setVisibility(android.view.View.GONE);
            clmeasureDy.setVisibility(android.view.View.GONE);
            clmeasureXl.setVisibility(android.view.View.GONE);
            clmeasureXt.setVisibility(android.view.View.GONE);
            clmeasureMb.setVisibility(android.view.View.VISIBLE);
            clmeasureTz.setVisibility(android.view.View.GONE);
            clmeasureTizi.setVisibility(android.view.View.GONE);

        }
        // Re-queries history for the stored range; VMeasureHis then rebuilds the chart for the new
        // DeviceType.
        sendtimetype(timetype);
    }

    /**
     * Axis and marker setup for weight charts. It works like the pressure version, except the x
     * label count is the weight point count plus one. The marker receives the record's age,
     * Shengao, the shifted sex, a device string and the weight; the Weight parameter shadows the
     * field of the same name. The second and third callbacks choose their card by unit.
     */
    private void initChartBackground2(float mbz, final String danwei,
                                      final List<String> lists, int age,
                                      int Shengao, List<Integer> resistance,
                                      int Sex, String device, double Weight) {
        XAxis xAxis = yjfkactivityXyLinechart.getXAxis();
        xAxis.setDrawGridLines(false);//去掉网格坐标线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Not forced, so labels fall on whole steps instead of being spread across the axis; with
        // 4 points it asks for 5 labels.
        xAxis.setLabelCount(listfive.size() + 1, false);
        xAxis.setGranularity(1);
        xAxis.setAxisMinimum(0f);
        xAxis.setGridColor(Color.YELLOW);
        xAxis.setAxisLineColor(Color.parseColor("#9C27B0")); //设置x轴的颜色
        xAxis.setDrawAxisLine(true);
        xAxis.setTextColor(Color.WHITE); //文字
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return super.getFormattedValue(value);
            }
        });

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis rightYAxis = yjfkactivityXyLinechart.getAxisRight();
        YAxis yAxis = yjfkactivityXyLinechart.getAxisLeft();
        rightYAxis.setDrawGridLines(false);

        yAxis.setAxisMaximum(mbz);
        yAxis.setAxisMinimum(0f);
        yAxis.setTextColor(getResources().getColor(R.color.gray_content));
        yAxis.setGridColor(getResources().getColor(R.color.black));
        yAxis.setAxisLineColor(Color.parseColor("#9C27B0"));
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return super.getFormattedValue(value);
            }
        });
        yAxis.enableGridDashedLine(10f, 10f, 0f);
        yAxis.setDrawZeroLine(true);
        // Unlike the other two setups, this marker gets the age, height, sex, device string and
        // weight passed in by the caller.
        DetailsMarkerView mv = new DetailsMarkerView("aa", this, timeList, danwei, lists, StringList, age, Shengao, Sex, measureHisBeanList, device, Weight, new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return super.getFormattedValue(value);
            }
        });

        mv.setListener(new DetailsMarkerView.OnItemClickListener() {


            @Override
            public void onItemClick1(String value) {
                if (DeviceType.equals("1")) {
                    clmeasureGyText.setText(value + "mmHg");
                } else if (DeviceType.equals("2")) {
                    clmeasureXtText.setText(value + "mmol/L");
                } else if (DeviceType.equals("4")) {
                    clmeasureTzText.setText(value + "kg");

                } else {
                    clmeasureMbText.setText(value + "bpm");

                }
            }

            @Override
            public void onItemClick2(String value) {
                if (danwei.equals("mmHg")) {
                    clmeasureDyText.setText(value + "mmHg");
                } else {
                    if (value.equals("null")) {
                        clmeasureTiziText.setText("0%");
                    } else {
                        clmeasureTiziText.setText(value + "%");
                    }

                }
            }

            @Override
            public void onItemClick3(String value) {
                // Every caller here passes "kg", so the third value goes to the weight text; any
                // other unit would send it to the heart-rate text in bpm.
                if (danwei.equals("kg")) {
                    clmeasureTzText.setText(value + "kg");
                } else {
                    clmeasureXlText.setText(value + "bpm");
                }
            }

            @Override
            public void onItemClick4(String value) {
                clmeasureRiqi.setText(value);

            }

            @Override
            public void onItemClick5(String value) {
                if (DeviceType.equals("1")) {
                    clmeasureTzyj.setVisibility(android.view.View.GONE);
                    clmeasureTzyj.setText("");
                    if (value.equals("0")) {
                        clmeasureXlZhuangtai.setText("血压正常");
                        clmeasureXlZhuangtai.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                        clmeasureGyText.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                        clmeasureDyText.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                        clmeasureXlText.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));

                    } else if (value.equals("1")) {
                        clmeasureXlZhuangtai.setText("血压过高");
                        clmeasureXlZhuangtai.setTextColor(Color.RED);
                        clmeasureGyText.setTextColor(Color.RED);
                        clmeasureDyText.setTextColor(Color.RED);
                        clmeasureXlText.setTextColor(Color.RED);

                    } else {
                        clmeasureXlZhuangtai.setText("血压过低");
                        clmeasureXlZhuangtai.setTextColor(Color.RED);
                        clmeasureGyText.setTextColor(Color.RED);
                        clmeasureDyText.setTextColor(Color.RED);
                        clmeasureXlText.setTextColor(Color.RED);

                    }
                } else if (DeviceType.equals("2")) {
                    clmeasureTzyj.setVisibility(android.view.View.GONE);
                    clmeasureTzyj.setText("");
                    if (value.equals("0")) {
                        clmeasureXtZhuangtai.setText("血糖正常");
                        clmeasureXtZhuangtai.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                        clmeasureXtText.setTextColor(getResources().getColor(R.color.action_color_blue_alpha));
                    } else if (value.equals("1")) {
                        clmeasureXtZhuangtai.setText("血糖过高");
                        clmeasureXtZhuangtai.setTextColor(Color.RED);
                        clmeasureXtText.setTextColor(Color.RED);
                    } else {
                        clmeasureXtZhuangtai.setText("血糖过低");
                        clmeasureXtZhuangtai.setTextColor(Color.RED);
                        clmeasureXtText.setTextColor(Color.RED);
                    }
                } else if (DeviceType.equals("4")) {
                    if (value.equals("健康")) {
                        clmeasureTiziZhuangtai.setText("体脂正常");
                        clmeasureTiziZhuangtai.setTextColor(getResources().getColor(R.color.action_color_blue_alpha2));
                        clmeasureTiziZhuangtai.setTextColor(getResources().getColor(R.color.action_color_blue_alpha2));
                        clmeasureTiziText.setTextColor(getResources().getColor(R.color.action_color_blue_alpha2));
                        clmeasureTzText.setTextColor(getResources().getColor(R.color.action_color_blue_alpha2));
                    } else if (value.equals("偏高")) {
                        clmeasureTiziZhuangtai.setText("体脂偏高");
                        clmeasureTiziZhuangtai.setTextColor(Color.RED);
                        clmeasureTiziZhuangtai.setTextColor(Color.RED);
                        clmeasureTiziText.setTextColor(Color.RED);
                        clmeasureTzText.setTextColor(Color.RED);
                    } else {
                        // The nested check gives the same result as the flat chain in the other
                        // two marker setups.
                        if (value.equals("请正确测量")) {
                            clmeasureTiziZhuangtai.setText("请正确测量");
                            clmeasureTiziZhuangtai.setTextColor(Color.RED);
                            clmeasureTzText.setTextColor(Color.RED);
                            clmeasureTiziText.setTextColor(Color.RED);
                        } else {
                            clmeasureTiziZhuangtai.setText("体脂偏低");
                            clmeasureTiziZhuangtai.setTextColor(Color.RED);
                            clmeasureTzText.setTextColor(Color.RED);
                            clmeasureTiziText.setTextColor(Color.RED);
                        }
                    }
                }
            }

            @Override
            public void onItemClick6(String value) {
                if (DeviceType.equals("4")) {
                    clmeasureTzyj.setVisibility(android.view.View.VISIBLE);
                    clmeasureTzyj.setText(value);
                } else {
                    clmeasureTzyj.setVisibility(android.view.View.GONE);
                    clmeasureTzyj.setText("");
                }
            }
        });
        mv.setChartView(yjfkactivityXyLinechart); // For bounds control
        yjfkactivityXyLinechart.setMarker(mv); // Set the marker to the chart

        Description description = new Description();
        description.setText("");
        description.setTextSize(20f);
        description.setTextColor(Color.BLACK);
        description.setTextAlign(Paint.Align.CENTER);
        description.setPosition(350, 50);
        yjfkactivityXyLinechart.setDescription(description);
        yjfkactivityXyLinechart.setDrawBorders(false);
        yjfkactivityXyLinechart.setDrawGridBackground(false);
        yjfkactivityXyLinechart.setNoDataText("没有得到数据，请测量");
        yjfkactivityXyLinechart.setNoDataTextColor(getResources().getColor(R.color.action_color_blue_alpha2));
    }

    @Override
    public void VPatientequipment(PatientequipmentBean patientequipmentBean) {
        // Copies the returned devices into typelist, then shows the type popup under the selector.
        // The popup's four entries come from the pop_menu1 layout and are bound by handleLogic1.
        if (patientequipmentBean.getStatus() == 200) {
            typelist.clear();
            for (int i = 0; i < patientequipmentBean.getData().size(); i++) {
                typelist.add(patientequipmentBean.getData().get(i));
            }

            List<String> mone = new ArrayList<>();
            for (int i = 0; i < typelist.size(); i++) {
                mone.add(typelist.get(i).getDeviceName());
            }
            View contentView2 = LayoutInflater.from(CLMeasureActivity.this).inflate(R.layout.pop_menu1, null);
            handleLogic1(contentView2);

            mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(CLMeasureActivity.this)
                    .setView(contentView2)
                    .create()
                    .showAsDropDown(jksjactivityRelativelayoutType, 0, 0);

        }
    }

    @Override
    public void VDeviceManageequipment(AddFamily addFamily) {
        // Parses the family records from the data JSON and replaces xiangxilist; handleLogic1
        // reads that list to find the UserNo belonging to Name.
        if (addFamily.getStatus() == 200) {
            AddEquipmentFamily[] addEquipmentFamilys = new Gson().fromJson(addFamily.getData(), AddEquipmentFamily[].class);
            xiangxilist.clear();
            xiangxilist.addAll(Arrays.asList(addEquipmentFamilys));
        }
    }


    /**
     * Binds the four type entries. Each one dismisses the popup, sets the type label, adjusts
     * UserNo and calls mes. The label must be set before mes, because sendtimetype picks UserNos
     * or UserNo by that text.
     */
    private void handleLogic1(View contentView) {
        android.view.View.OnClickListener listener = new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.menu11:

                        jksjactivityXytext.setText("血压");
                        // Scans every family record. When several share Name the last one wins,
                        // and with no match UserNo keeps its previous value.
                        for (int i = 0; i < xiangxilist.size(); i++) {
                            if (Name.equals(xiangxilist.get(i).getName())) {
                                UserNo = xiangxilist.get(i).getUserNo() + "";
                            }
                        }

                        mes(CLMeasureActivity.this, "血压计");

                        break;
                    case R.id.menu22:

                        jksjactivityXytext.setText("血糖");
                        // The glucose, heart-rate and weight entries all reset UserNo to "0"
                        // before the history query runs.
                        UserNo = "0";
                        mes(CLMeasureActivity.this, "血糖仪");
                        break;
                    case R.id.menu33:

                        jksjactivityXytext.setText("心率");
                        UserNo = "0";
                        mes(CLMeasureActivity.this, "心率测试");
                        break;

                    case R.id.menu44:

                        jksjactivityXytext.setText("体脂");
                        UserNo = "0";
                        mes(CLMeasureActivity.this, "体脂秤");
                        break;
                }
            }
        };

        contentView.findViewById(R.id.menu11).setOnClickListener(listener);
        contentView.findViewById(R.id.menu22).setOnClickListener(listener);
        contentView.findViewById(R.id.menu33).setOnClickListener(listener);
        contentView.findViewById(R.id.menu44).setOnClickListener(listener);
    }

}
