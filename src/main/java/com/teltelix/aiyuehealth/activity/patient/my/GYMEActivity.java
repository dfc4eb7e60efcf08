/*
 * Shows the about screen. It asks the presenter for key/value entries and lists them. Tapping an
 * entry that has a value opens a web page, and tapping one without a value asks the server for a
 * newer build. When VNotice gets a download URL, a popup offers the update. The first tap checks
 * storage permissions and starts a background download, and that thread reports progress,
 * completion or failure to mUpdateProgressHandler as message codes 1, 2 and 3. Before an install
 * intent starts, the finished file must carry this app's package name and signing certificates.
 * While the popup shows, the activity ignores touches and back no longer closes it.
 */
package com.teltelix.aiyuehealth.activity.patient.my;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.AppUtils;

import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.activity.WebActivity;
import com.teltelix.aiyuehealth.adapter.GYMEAdapter;
import com.teltelix.aiyuehealth.bean.GYMEBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class GYMEActivity extends BaseActivity implements ContractInterface.VDoctor.VAbout, ContractInterface.VDoctor.VNotice {

    @BindView(R.id.addshipaddress_finish)
    public LinearLayout addshipaddressFinish;
    @BindView(R.id.addshipaddress_text)
    public TextView addshipaddressText;
    @BindView(R.id.addshipaddress_delete)
    public TextView addshipaddressDelete;
    @BindView(R.id.gywm_recycler)
    public RecyclerView gywmRecycler;
    @BindView(R.id.linearliayou)
    public LinearLayout linearliayou;
    @BindView(R.id.gyme_textbanben)
    public TextView gymeTextbanben;
    @BindView(R.id.gyme_linearlayout)
    public LinearLayout gymeLinearlayout;
    /**
     * pAbout and pNotice are two separate presenter instances, both reporting back to this
     * activity through VAbout and VNotice.
     */
    public ContractInterface.PDoctor.PAbout pAbout;
    public List<GYMEBean.DataBean> list = new ArrayList<>();
    public GYMEAdapter gymeAdapter;
    public PopupWindow popupWindow;
    public LinearLayout successpopupwindow_linear;
    public TextView successpopupwindow_linear_text;
    public ProgressBar proBar;
    public ContractInterface.PDoctor.PdoctrNotice pNotice;
    /**
     * Read from the launching intent in setcCreate and passed to both the entry-list request and
     * the version check.
     */
    public String RegID;
    /**
     * Becomes true once an update URL has arrived; from then on onKeyDown consumes back without
     * finishing the screen.
     */
    public boolean isfinish = false;

    @Override
    public int getLayout() {
        return R.layout.activity_g_y_m_e;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the window's views; code that reads those fields before
        // this call sees null.
        ButterKnife.bind(this);
    }

    @SuppressLint("ResourceType")
    @Override
    public void setcCreate() {
        RegID = getIntent().getStringExtra("RegID");
        addshipaddressDelete.setText("");
        addshipaddressText.setText("关于我们");
        // The same Configs.vercoe value is shown as the version, sent with each request and used
        // as the name of the downloaded file.
        String banben = Configs.vercoe;
        gymeTextbanben.setText("Version " + banben);
        addshipaddressFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pAbout = new MyPresenter(this);
        pNotice = new MyPresenter(this);
        // The entry list arrives asynchronously in VAbout; until then the adapter shows the empty
        // list.
        pAbout.PAbout(banben + "", AppUtils.getToken(this), RegID);
        // 关闭item刷新动画
        ((SimpleItemAnimator) gywmRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        gywmRecycler.setLayoutManager(linearLayoutManager);
        gymeAdapter = new GYMEAdapter(list, this);
        gywmRecycler.setAdapter(gymeAdapter);
        // Entries with a non-empty value open WebActivity with the settings string from AppUtils
        // prepended to the value; both branches of the name check build the same intent. An entry
        // with an empty value starts the version check instead, whose answer comes back in
        // VNotice.
        gymeAdapter.setListener(new GYMEAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!TextUtils.isEmpty(list.get(position).getKeyValue())) {
                    if (list.get(position).getKeyName().equals("用户协议")) {
                        Intent intent = new Intent(GYMEActivity.this, WebActivity.class);
                        intent.putExtra("type", list.get(position).getKeyName());
                        intent.putExtra("gywmContent", AppUtils.getSettings(GYMEActivity.this)+list.get(position).getKeyValue());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(GYMEActivity.this, WebActivity.class);
                        intent.putExtra("type", list.get(position).getKeyName());
                        intent.putExtra("gywmContent",AppUtils.getSettings(GYMEActivity.this)+list.get(position).getKeyValue());
                        startActivity(intent);
                    }
                } else {
                    pNotice.PdoctrNotice(""+Configs.vercoe,AppUtils.getToken(GYMEActivity.this),""+Configs.vercoe,"2",RegID);
                }
            }
        });
    }

    @Override
    public void VAbout(GYMEBean gymeBean) {
        // Only a 200 status changes the list; any other status leaves the rows already shown as
        // they are.
        if (gymeBean.getStatus()==200){
            list.clear();
            if (gymeBean.getData().size() > 0) {
                list.addAll(gymeBean.getData());
                gymeAdapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false drops every touch aimed at the activity while the popup is showing, so
        // only the popup's own window reacts.
        if (popupWindow == null || !popupWindow.isShowing()) {
            return super.dispatchTouchEvent(ev);
        }
        return false;
    }
    @Override
    public void VNotice(String url) {
        // An empty or null URL means no newer build, so only a toast is shown and the popup never
        // opens.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, "已经是最新版本了", Toast.LENGTH_SHORT).show();
        } else {
            isfinish=true;
            getpopupwindow(GYMEActivity.this, gymeLinearlayout, url);
        }
    }

    /**
     * Changes the alpha of the whole activity window; 0.6 is applied when the update popup opens.
     */
    public void backgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
    /**
     * Guards against a second download: the first tap sets it to 1, and only message 3 (failure or
     * denied permission) sets it back to 0.
     */
    public int xzbiaoji=0;
    /**
     * Holds the URL while the permission dialog is open, so onRequestPermissionsResult can start
     * the download afterwards.
     */
    private String pendingUrl;
    /**
     * Builds and shows the update popup centred over parent, wiring its button to either start the
     * download or install the finished file.
     */
    public void getpopupwindow(Activity act, View parent, final String url) {
        if (popupWindow != null) {
            popupWindow = null;
        }
        backgroundAlpha(0.6f, act);
        LayoutInflater layoutInflater = (LayoutInflater) act
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupWindow_view = layoutInflater.inflate(
                R.layout.successpopupwindow, null, false);
        successpopupwindow_linear= popupWindow_view.findViewById(R.id.successpopupwindow_linear);
        successpopupwindow_linear_text= popupWindow_view.findViewById(R.id.successpopupwindow_linear_text);
        proBar = (ProgressBar) popupWindow_view.findViewById(R.id.proBar);
        // Full width and content height; with focus set, the popup takes key and touch input for
        // itself.
        popupWindow = new PopupWindow(popupWindow_view,
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        successpopupwindow_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar stays visible until message 2 hides it after a completed
                // download, so a tap here starts the download first and later, once the bar is
                // gone, installs the file.
                if (proBar.getVisibility() == View.VISIBLE) {
                    if (xzbiaoji == 0) {
                        xzbiaoji = xzbiaoji + 1;
                        requestMyPermissions(url);
                        successpopupwindow_linear_text.setText("更新中…");
                    }
                } else {
                    installAPK(GYMEActivity.this);
                }
            }
        });

        setComparePop(popupWindow);
    }

    public void setComparePop(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }
    private void requestMyPermissions(String url) {
        // The request dialog is shown when either permission is missing; in that branch the
        // download is started by onRequestPermissionsResult once it is granted.
        if (ContextCompat.checkSelfPermission(GYMEActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(GYMEActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            //申请权限
            pendingUrl = url;
            // Request code 100 must match the check in onRequestPermissionsResult, or the pending
            // download would never start.
            ActivityCompat.requestPermissions(GYMEActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
        } else {
            downloadAPK(url);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Only the first result, the write permission, is checked. A denial or a missing URL
            // sends message 3, which resets the popup so the user can tap again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && pendingUrl != null) {
                downloadAPK(pendingUrl);
            } else {
                mUpdateProgressHandler.sendEmptyMessage(3);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here; it finishes the screen only while no update URL has
        // arrived.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (!isfinish){
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Written by the download thread and read by the handler on the main thread after each message
     * 1.
     */
    public int mProgress;
    /**
     * Set by the download thread and read again by installAPK to find the file.
     */
    public String mSavePath;
    public boolean mIsCancel = false;

    /**
     * Streams the file on a new thread in 1 KB chunks and reports to the main thread only through
     * mUpdateProgressHandler messages.
     */
    private void downloadAPK(String apk_file_url) {
        Thread downLoadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    //判断SD卡是否已挂载
                    String storageState = Environment.getExternalStorageState();
                    // If external storage is not mounted, the thread ends without sending any
                    // message, so the popup keeps showing its in-progress text.
                    if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                        String sdDir;
                        // The file goes under the app's files directory in a subfolder named oil,
                        // with Configs.vercoe as its file name.
                        sdDir = getFilesDir() + "/";
                        mSavePath = sdDir + "oil";
                        File dir = new File(mSavePath);
                        if (!dir.exists()) {
                            //创建文件夹
                            dir.mkdir();
                        }
                        // 下载文件
                        conn = (HttpURLConnection) new URL(apk_file_url).openConnection();
                        conn.connect();
                        is = conn.getInputStream();
                        int length = conn.getContentLength();
                        // apkFile是下载的文件
                        File apkFile = new File(mSavePath, "" + Configs.vercoe);
                        fos = new FileOutputStream(apkFile);
                        int count = 0;
                        byte buf[] = new byte[1024];
                        while (!mIsCancel) {
                            int numread = is.read(buf);
                            count += numread;
                            // Percent from bytes so far over the reported total: 51200 of 102400
                            // bytes gives 0.5 × 100 = 50.
                            mProgress = (int) (((float) count / length) * 100);
                            //更新进度
                            mUpdateProgressHandler.sendEmptyMessage(1);
                            // A negative read count marks the end of the stream; completion is
                            // reported before the loop exits.
                            if (numread < 0) {
                                // 下载完成
                                mUpdateProgressHandler.sendEmptyMessage(2);
                                break;
                            }
                            fos.write(buf, 0, numread);
                        }
                        fos.close();
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure during connect, read or write sends message 3, which resets the
                    // popup to its start state.
                    mUpdateProgressHandler.sendEmptyMessage(3);
                } finally {
                    // Runs whether the download ended normally or not, so the streams and
                    // connection are released on both paths.
                    AppUtils.closeQuietly(fos);
                    AppUtils.closeQuietly(is);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
        downLoadThread.start();
    }

    @SuppressLint("HandlerLeak")
    public Handler mUpdateProgressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    proBar.setProgress(mProgress);
                    proBar.setBackgroundColor(getResources().getColor(R.color.action_color_blue_alpha));
                    successpopupwindow_linear_text.setText("更新进度 " + mProgress + "%");
                    break;
                case 2:
                    // Hiding the bar is what later makes a tap on the popup call installAPK
                    // instead of downloading again.
                    proBar.setVisibility(View.GONE);
                    installAPK(GYMEActivity.this);
                    break;
                case 3:
                    xzbiaoji = 0;
                    proBar.setProgress(0);
                    successpopupwindow_linear_text.setText("立即更新");
                    break;
            }
        }
    };

    /**
     * Does nothing if the file is missing, and deletes it if its package name or signatures differ
     * from this app's; otherwise it opens the system installer.
     */
    private void installAPK(Context mcontext) {
        File apkfile = new File(mSavePath, "" + Configs.vercoe);
        if (!apkfile.exists()) {
            return;
        }
        if (!isSignedLikeThisApp(mcontext, apkfile)) {
            apkfile.delete();
            return;
        }

        successpopupwindow_linear_text.setText("立即更新");
        successpopupwindow_linear_text.setTextColor(getResources().getColor(R.color.action_color_blue));
        // 通过Intent安装APK文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            // From Android 7.0 a content URI from the FileProvider with authority packageName +
            // ".fileprovider" is used, with a read grant. Older versions pass a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //7.0以上要这样写
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(mcontext, mcontext.getPackageName() + ".fileprovider", apkfile);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                // 兼容8.0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Without permission to install packages, the settings screen opens and this
                    // call returns. The user must tap the popup again afterwards, which reaches
                    // installAPK because the progress bar is already hidden.
                    boolean hasInstallPermission = mcontext.getPackageManager().canRequestPackageInstalls();
                    if (!hasInstallPermission) {
                        //请求安装未知应用来源的权限
                        startInstallPermissionSettingActivity(mcontext);
                        return;
                    }
                }
            } else {
                intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The intent is started only when some activity can handle it; otherwise the call ends
            // silently.
            List<ResolveInfo> resInfoList = mcontext.getPackageManager().queryIntentActivities(intent, 0);
            if (resInfoList.size() > 0) {
                mcontext.startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the archive's package name equals this app's and both signature arrays hold
     * the same set of signatures, order ignored. A missing or empty signature array on either
     * side, or any exception, yields false.
     */
    private boolean isSignedLikeThisApp(Context context, File apk) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return context.getPackageName().equals(archive.packageName)
                    && new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 开启安装未知来源应用权限设置界面
     */
    private void startInstallPermissionSettingActivity(Context activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        // The context passed in may not be an activity, so the new-task flag lets the settings
        // screen start from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        activity.startActivity(intent);

    }
}
