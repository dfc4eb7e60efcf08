/*
 * Shows an article, a notice, an FAQ answer or a remote page in one WebView, and setcCreate picks
 * the mode from the "type" intent extra. Local content is wrapped into an HTML page by getHtmlData
 * and loaded by initRichText, while remote pages go through WebviewUrl. In the two article modes,
 * presenters query and toggle the saved (collected) state, and the VCollectState, VAECollect and
 * VDelCollect callbacks keep biaoji and the icon in step. Sharing first requests the user profile,
 * so that VMe can build the WeChat link. Fullscreen video from the page is hosted in a black
 * overlay on the decor view, with rotation tracked by OrientationWatchDog, and a one-second popup
 * confirms save actions.
 */
package com.teltelix.aiyuehealth.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.MyMeBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.Arith;
import com.teltelix.aiyuehealth.util.OrientationWatchDog;
import com.teltelix.aiyuehealth.util.WxShareUtils;
import com.teltelix.aiyuehealth.view.BottomPushPop;
import app.util.AppUtils;

import java.text.ParseException;

/**
 * Implements several presenter view interfaces, so one activity receives profile, collect-state,
 * add and delete results; each MyPresenter built in setcCreate is constructed with this activity.
 */
public class WebActivity extends BaseActivity implements ContractInterface.VPatient,
        OrientationWatchDog.OnOrientationListener, ContractInterface.VPatient.VAECollect,
        ContractInterface.VPatient.VCollectState, ContractInterface.VPatient.VDelCollect,
        ContractInterface.VPatient.VMe {
    @BindView(R.id.web_view)
    public WebView webView;//定义WebView对象
    @BindView(R.id.webview_textfinish)
    public ImageView webviewTextfinish;
    @BindView(R.id.webview_texttoubu)
    public TextView webviewTexttoubu;

    @BindView(R.id.web_activity_rea)
    public RelativeLayout webActivityRea;
    @BindView(R.id.webview_textshoucang)
    public ImageView webviewTextshoucang;
    @BindView(R.id.webview_textshoucang_linear)
    public LinearLayout webviewTextshoucangLinear;


    @BindView(R.id.webview_fx_linear)
    public LinearLayout webviewFxLinear;


    public String Title;//标题

    public String bitmapImage;

    public ContractInterface.PPatient.PCollectState pCollectState;
    public ContractInterface.PPatient.PAECollect paeCollect;
    public ContractInterface.PPatient.PDelCollect pDelCollect;

    /**
     * True while the article counts as saved, so a tap on the icon sends a delete request; false
     * sends an add request. It starts true and is overwritten by VCollectState once the state
     * query answers.
     */
    public boolean biaoji=true;

    public String[] tabFragmentDetailBeanarray;
    public ContractInterface.PPatient.PMe pMe;
    public PopupWindow popupWindow;
    public BottomPushPop mPop;
    /**
     * url holds the "url" extra, which only the 版本更新 mode loads. RelationGuid identifies the
     * article in collect requests and in the share link.
     */
    public String url="",RelationGuid;

    /**
     * Set true by showCustomView and false by hideCustomView.
     */
    public boolean vidocreat=false;

    /**
     * ShardType remembers which share button was tapped until VMe arrives. runmst is the
     * read-count label and times the formatted date; setcCreate fills them, and times stays null
     * when no date is parsed.
     */
    public String ShardType="",runmst="",times;

    public final class MenuListener implements View.OnClickListener {
        private MenuListener() {}

        @Override
        public void onClick(View v) {
            // The sheet is dismissed first for every button, including ones without a case below.
            mPop.dismiss();
            switch (v.getId()) {

                case R.id.btmBtnWeixin:
                    ShardType="微信好友";
                    // The share itself waits for the profile response, because the link needs the
                    // user's code. ShardType must be set before this call so that VMe picks the
                    // right scene.
                    pMe.PMe(Configs.vercoe + "", AppUtils.getToken(WebActivity.this));
                    break;
                case R.id.btmBtnWeixinQuan:
                    ShardType="微信朋友圈";
                    pMe.PMe(Configs.vercoe + "", AppUtils.getToken(WebActivity.this));
                    break;
                default:
                    break;
            }
        }

    }


    @Override
    public int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    /**
     * Copy of the read count, used once it reaches the ten-thousand range.
     */
    public int num=0;


    /**
     * Reads the intent extras and configures the page by the "type" extra. Each recognised type
     * either renders local HTML or loads a URL, and an unrecognised type leaves the WebView empty.
     * The share area starts hidden, and only the two article modes show it.
     */
    @Override
    public void setcCreate() {
        webviewFxLinear.setVisibility(View.GONE);
        pMe = new MyPresenter<>(this);
        String mtype = getIntent().getStringExtra("type");
        url = getIntent().getStringExtra("url");
        bitmapImage = getIntent().getStringExtra("bitmapImage");
        tabFragmentDetailBeanarray = getIntent().getStringArrayExtra("tabFragmentDetailBeanarray");
        // Counts missing from the intent default to 0, and a ReadNum of 0 leaves the read label
        // empty.
        String CollectNum = getIntent().getIntExtra("CollectNum", 0) + "";//收藏量
        int ReadNum = getIntent().getIntExtra("ReadNum", 0);//阅读量
        String LikeUpNum = getIntent().getIntExtra("LikeUpNum", 0) + "";//点赞量
        String Date1 = getIntent().getStringExtra("Date");

        Title = getIntent().getStringExtra("Title");//资讯和头部标签标题
        RelationGuid = getIntent().getStringExtra("RelationGuid");//资讯和头部标签Guid
        String CommonProblemContent = getIntent().getStringExtra("CommonProblemContent");//常见问题内容
        String CommonProblemtitle = getIntent().getStringExtra("CommonProblemtitle");//常见问题标题


        webviewTextshoucang.setVisibility(View.GONE);//收藏按钮
        pDelCollect=new MyPresenter(this);
         webviewTextfinish.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // The close action runs only when isFastClick returns true, which guards against
                 // repeated taps.
                 if (Configs.Utils.isFastClick()) {
                     finish();
                 }
             }
         });

        // The title bar first shows the type itself; the branches below replace it where they have
        // a better heading.
        webviewTexttoubu.setText( mtype);
        if (mtype.equals("常见问题")) {
            webviewTexttoubu.setText(""+CommonProblemtitle);
            initWebView();
            initRichText(CommonProblemContent, "");
        } else if (mtype.equals("头部标签")) {
            webviewTexttoubu.setText( "资讯详情");
            webviewTextshoucang.setVisibility(View.VISIBLE);//收藏按钮
            webviewFxLinear.setVisibility(View.VISIBLE);//分享按钮
            pCollectState = new MyPresenter<>(this);
            // Asks the server whether this article is already saved; VCollectState later sets
            // biaoji and the icon.
            pCollectState.PCollectState(Configs.vercoe + "", AppUtils.getToken(this), RelationGuid, "2");
            paeCollect=new MyPresenter(this);
            try {
                // Counts below 9999 are shown as they are, so 512 gives "阅读量：512". Larger counts
                // are shown in 万: an exact multiple such as 30000 gives "阅读量：3万" by integer
                // division, and any other count goes through Arith.div with 10000.0 and 2.
                if (ReadNum != 0) {
                    if (ReadNum < 9999) {
                        runmst = "阅读量：" + ReadNum;
                    } else {
                        num=ReadNum;
                        if ((num % 10000) != 0) {
                            runmst = "阅读量：" + Arith.div(num, 10000.0, 2) + "万";
                        } else {
                            runmst = "阅读量：" + num / 10000 + "万";
                        }
                    }
                }
                // A parse failure here jumps to the catch and skips the rendering below, so the
                // WebView stays empty.
                times = AppUtils.formatMonthDay(Date1) + " " + AppUtils.formatTimeNoSeconds(Date1);
                // Only the first array element is rendered as the article body; VMe later reads
                // the same element.
                if (tabFragmentDetailBeanarray.length > 0) {
                    initWebView();
                    initRichText(tabFragmentDetailBeanarray[0], times + "    " + runmst);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The icon and the layout around it share one toggle: a saved article is deleted, and
            // an unsaved one is added.
            webviewTextshoucang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(biaoji){
                        pDelCollect.PDelCollect(Configs.vercoe + "", AppUtils.getToken(WebActivity.this), RelationGuid, "2");
                    }else{
                        paeCollect.PAECollect(Configs.vercoe + "", AppUtils.getToken(WebActivity.this), RelationGuid, "2");
                    }
                }
            });
            webviewTextshoucangLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(biaoji){
                        pDelCollect.PDelCollect(Configs.vercoe + "", AppUtils.getToken(WebActivity.this), RelationGuid, "2");
                    }else{
                        paeCollect.PAECollect(Configs.vercoe + "", AppUtils.getToken(WebActivity.this), RelationGuid, "2");
                    }
                }
            });
        } else if (mtype.equals("消息通知")) {
            String XxtzTitle = getIntent().getStringExtra("XxtzTitle");
            String Xxtzdata1 = getIntent().getStringExtra("Xxtzdata");
            String XxtzContent = getIntent().getStringExtra("XxtzContent");
            // An empty date leaves times null, which getHtmlData treats as empty, so only the
            // title header is drawn.
            if (Xxtzdata1.length() > 0) {
                try {
                    times = AppUtils.formatMonthDay(Xxtzdata1) + " " + AppUtils.formatTimeNoSeconds(Xxtzdata1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Title is reassigned because getHtmlData reads the field, not a parameter.
            Title = XxtzTitle;
            initWebView();
            initRichText(XxtzContent, times);
        } else if (mtype.equals("关于我们")) {
            // The about, agreement, policy and feature pages all load the URL from the gywmContent
            // extra in the same way.
            String gywm_url = getIntent().getStringExtra("gywmContent");
            WebviewUrl(gywm_url);
        } else if (mtype.equals("用户协议")){
            String gywm_url = getIntent().getStringExtra("gywmContent");
            WebviewUrl(gywm_url);
        } else if (mtype.equals("隐私协议")){
            String gywm_url = getIntent().getStringExtra("gywmContent");
            WebviewUrl(gywm_url);
        } else if (mtype.equals("服务协议")){
            String gywm_url = getIntent().getStringExtra("gywmContent");
            WebviewUrl(gywm_url);
        } else if (mtype.equals("隐私政策")){
            String gywm_url = getIntent().getStringExtra("gywmContent");
            WebviewUrl(gywm_url);
        } else if (mtype.equals("意思协议")){
            String gywm_url = getIntent().getStringExtra("gywmContent");
            WebviewUrl(gywm_url);
        } else if (mtype.equals("合作协议")){
            String gywm_url = getIntent().getStringExtra("gywmContent");
            WebviewUrl(gywm_url);
        } else if (mtype.equals("功能介绍")){
            String gywm_url = getIntent().getStringExtra("gywmContent");
            WebviewUrl(gywm_url);
        }else if (mtype.equals("版本更新")) {
            // This mode loads the url field, which was read earlier from the "url" extra.
            WebviewUrl(url);
        }else if (mtype.equals("资讯详情")) {
            webviewTexttoubu.setText( "资讯详情");
            webviewTextshoucang.setVisibility(View.VISIBLE);//收藏按钮
            webviewFxLinear.setVisibility(View.VISIBLE);//分享按钮
            pCollectState = new MyPresenter<>(this);
            pCollectState.PCollectState(Configs.vercoe + "", AppUtils.getToken(this), RelationGuid, "2");
            paeCollect=new MyPresenter(this);
            try {
                if (ReadNum != 0) {
                    if (ReadNum < 9999) {
                        runmst = "阅读量：" + ReadNum;
                    } else {
                        num=ReadNum;
                        if ((num % 10000) != 0) {
                            runmst = "阅读量：" + Arith.div(num, 10000.0, 2) + "万";
                        } else {
                            runmst = "阅读量：" + num / 10000 + "万";
                        }
                    }
                }
                // Unlike the 头部标签 branch, this one renders only when both the date and the title
                // are non-empty. A date parse failure is caught in place, so the body is still
                // rendered.
                if (Date1.length() > 0) {
                    if (Title.length() > 0) {
                        try {
                            times = AppUtils.formatMonthDay(Date1) + " " + AppUtils.formatTimeNoSeconds(Date1);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        initWebView();
                        initRichText(tabFragmentDetailBeanarray[0], times + "  " + runmst);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            webviewTextshoucang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(biaoji){
                        pDelCollect.PDelCollect(Configs.vercoe + "", AppUtils.getToken(WebActivity.this), RelationGuid, "2");
                    }else{
                        paeCollect.PAECollect(Configs.vercoe + "", AppUtils.getToken(WebActivity.this), RelationGuid, "2");
                    }
                }
            });
            webviewTextshoucangLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(biaoji){
                        pDelCollect.PDelCollect(Configs.vercoe + "", AppUtils.getToken(WebActivity.this), RelationGuid, "2");
                    }else{
                        paeCollect.PAECollect(Configs.vercoe + "", AppUtils.getToken(WebActivity.this), RelationGuid, "2");
                    }
                }
            });
        }
        // Registered for every type, though the share area is visible only in the two article
        // modes.
        webviewFxLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doShared();
            }
        });
    }
    /**
     * A new bottom sheet is built on each tap and kept in mPop, so that MenuListener can dismiss
     * it.
     */
    private void doShared() {
        mPop = new BottomPopShared(this);
        mPop.show(this);
    }
    /**
     * Bottom sheet holding the share buttons; it takes no data, hence the Void type.
     */
    public class BottomPopShared extends BottomPushPop<Void> {
        public BottomPopShared(Context context) {
            super(context, null);
        }

        @Override
        public View generateCustomView(Void data) {
            View v = View.inflate(context, R.layout.menu_bottom_shared, null);
            v.findViewById(R.id.btmBtnWeixin).setOnClickListener(new MenuListener());
            v.findViewById(R.id.btmBtnWeixinQuan).setOnClickListener(new MenuListener());
            v.findViewById(R.id.btmBtnpatiebt).setOnClickListener(new MenuListener());
            // Only the two WeChat buttons stay visible. btmBtnpatiebt gets a listener but is
            // hidden, and MenuListener has no case for it.
            v.findViewById(R.id.btmBtnBaocunImage).setVisibility(View.GONE);
            v.findViewById(R.id.btmBtnpatiebt).setVisibility(View.GONE);
            return v;
        }
    }
    /**
     * Builds a full page whose viewport and style make images fit the screen width. With times
     * empty and Title set, a title line comes before the body. With both empty, the bare head is
     * used. Otherwise the title, a grey times line and an indented paragraph are added. For
     * example, Title "A" with times "05-01 10:30" gives the title span, the times paragraph, then
     * an opening <p style='padding-left:12px'>, the body, and the closing </p> added on return.
     */
    private String getHtmlData(String bodyHTML, String times) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;padding:5px}</style></head><body>";
        if (TextUtils.isEmpty(times) && !TextUtils.isEmpty(Title))
            head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;padding:5px}</style></head><body>" +
                    "<span style='font-size: 16px; color: #333333;'>"+ Title +"</span><br/>";
        else if (TextUtils.isEmpty(times) && TextUtils.isEmpty(Title))
            ;
        else head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;padding:5px}</style></head><body >" +
                "<span style='font-size: 16px; color: #333333;'>"+ Title +"</span><br/>" +
                "<p><span style='font-size: 14; color: #999999;'>"+ times +"</span></p>" +
                "<p style='padding-left:12px' >";
        // The closing </p> is added only when times is non-empty, matching the <p> that only the
        // third case opens.
        return head + bodyHTML +(TextUtils.isEmpty(times) ? "" :"</p>")+ "</body></html>";
    }
    private void initRichText(String content, String times) {

        // DataTime keeps the times of the last rendered page. The HTML is loaded as data with a
        // null base URL and UTF-8 encoding.
        DataTime = times;
        webView.loadDataWithBaseURL(null, getHtmlData(content, times), "text/html", "utf-8", null);
    }
    //web播放视频
    private void initWebView() {
        // Prepares the WebView for local HTML with embedded video: JavaScript on, file access and
        // zoom off, and a chrome client that sends fullscreen video to showCustomView and
        // hideCustomView.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                Bitmap bitmap;
                try {
                    // A 1x1 bitmap replaces the default poster shown before a video starts; if
                    // creating it throws, the platform default is used.
                    bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                } catch (Exception e) {
                    bitmap = super.getDefaultVideoPoster();
                }
                return bitmap;
            }

            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size frame is shown while video loads, so no loading indicator
                // appears.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                FrameLayout frameLayout = new FrameLayout(WebActivity.this);
                frameLayout.setLayoutParams(layoutParams);
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // JavaScript alerts become a native dialog with one 确定 button. result.confirm() is
                // called at once, so the script continues without waiting for the user to close
                // the dialog.
                AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
                b.setMessage(message).setPositiveButton("确定", null);
                b.setCancelable(false);
                b.create().show();
                result.confirm();
                return true;
            }
        });
    }


    /**
     * Fullscreen video state. customView being non-null marks fullscreen mode, and onKeyUp,
     * showCustomView and hideCustomView all test it.
     */
    public OrientationWatchDog mOrientationWatchDog;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public View customView;
    public FrameLayout fullscreenContainer;
    /**
     * Shared match-parent parameters, used for both the video view and its overlay.
     */
    public static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        vidocreat=true;
        // A second fullscreen request while one is showing is refused by telling the WebView at
        // once that it was hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // Rotation is watched only while in fullscreen, so that changedToLandScape and
        // changedToPortrait can turn the screen.
        mOrientationWatchDog = new OrientationWatchDog(this);
        mOrientationWatchDog.setOnOrientationListener(this);
        mOrientationWatchDog.startWatch();
        // The overlay goes onto the window's decor view, so it covers the whole activity layout,
        // including the title bar.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    private void hideCustomView() {
        vidocreat=false;
        // Returns when fullscreen was never entered, which also keeps mOrientationWatchDog from
        // being used before it exists.
        if (customView == null) {
            return;
        }
        mOrientationWatchDog.stopWatch();
        // Orientation is forced back to portrait and the status bar restored before the overlay is
        // removed.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // The WebView is notified only after the overlay and the view reference are cleared.
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // With FLAG_FULLSCREEN as the mask, setFlags sets the flag when hiding the status bar and
        // clears it when showing it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Black backdrop for fullscreen video. onTouchEvent returns true, so touches it receives are
     * consumed instead of reaching the views below.
     */
    public static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }
    /**
     * Times string of the last rendered page, written by initRichText.
     */
    public String DataTime="";

    /**
     * Back is swallowed on key down when the WebView has history, so the system does not start its
     * own back handling; the actual step happens in onKeyUp.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)&& webView.canGoBack()) { //表示按返回键 时的操作
            return true;    //已处理，后退在onKeyUp中执行
        }
        return super.onKeyDown(keyCode, event);
    }

    //让WebView支持播放视频全屏
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back on release closes fullscreen video first, then walks WebView history, and finishes
        // the activity only when there is neither. Other keys get the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyUp(keyCode, event);
        }
        if (customView != null) {
            hideCustomView();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
        return true;
    }

    @Override
    public void onPause() {
        // The WebView is paused and resumed together with the activity.
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    /**
     * Loads a remote page with a plain chrome client, which replaces the fullscreen-video client
     * if initWebView set one. Links the page follows are loaded in this same WebView instead of
     * being handed to another app.
     */
    public void WebviewUrl(String url){
        webView.setWebChromeClient(new WebChromeClient());

        //加载网页
        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }
        });

        // webView的常用设置方法
        WebSettings settings = webView.getSettings();
        // These settings suit reading remote pages: largest text, a wide viewport fitted to the
        // screen, pinch zoom without on-screen buttons, and cached content used before the
        // network.
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");

    }

    @Override
    public void onDestroy() {
        // The timer is cancelled so that a pending onFinish cannot dismiss the popup after
        // destruction.
        timer.cancel();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (webView != null){
            // The WebView is blanked, its history dropped and it is detached from its parent
            // before destroy(); the field is then nulled.
            webView.loadDataWithBaseURL(null,"","text/html","utf-8",null);
            webView.clearHistory();
            ((ViewGroup)webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the confirmation popup shows, every touch on the activity returns false and is
        // dropped, so the page cannot be used until the popup closes.
        if(popupWindow == null || !popupWindow.isShowing()) {
            return super.dispatchTouchEvent(ev);
        } else {
            return false;
        }
    }
    /**
     * One-shot one-second timer: onTick does nothing, and onFinish dismisses the popup shown by
     * getpopupwindow.
     */
    public CountDownTimer timer = new CountDownTimer(1 * 1000, 1 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            popupWindow.dismiss();
        }
    };
    /**
     * Stores the popup; getpopupwindow calls this with the popup it has just assigned.
     */
    public void setComparePop(PopupWindow mCommentPopupWindow) {
        this.popupWindow = mCommentPopupWindow;
    }
    /**
     * Shows a 300x300 message centred on rootView and closes it after one second. Any earlier
     * popup is dismissed and its timer cancelled first, so repeated saves restart the countdown
     * instead of stacking popups.
     */
    public void getpopupwindow(Activity activity, View rootView, String mtitle) {
        if (popupWindow!=null) {
            timer.cancel();
            popupWindow.dismiss();
            popupWindow=null;
        }
        int w = 300;
        int h = 300;
        LayoutInflater inflater = null;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.successpopupwindow1, null);
        TextView mTextView = layout.findViewById(R.id.successpopupwindow1_text);
        mTextView.setText(mtitle);
        popupWindow = new PopupWindow(layout, w, h);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        timer.start();
        setComparePop(popupWindow);
    }
    /**
     * Rotation callbacks from the watchdog, which runs only during fullscreen video; a false
     * argument is ignored.
     */
    @Override
    public void changedToLandScape(boolean isLand) {
        if(isLand){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void changedToPortrait(boolean isPortrait) {
        if(isPortrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    /**
     * Result of the initial state query: true marks the article as saved with the shoppingscs2
     * icon, and false marks it unsaved with shoppingscs1.
     */
    @Override
    public void VCollectState(boolean isCollectState) {
        if(isCollectState){
            biaoji=true;
            webviewTextshoucang.setBackgroundResource(R.mipmap.shoppingscs2);
        }else{
            biaoji=false;
            webviewTextshoucang.setBackgroundResource(R.mipmap.shoppingscs1);
        }
    }

    /**
     * Success is detected by an exact match with the message 操作成功！. The article is then marked
     * unsaved and a popup confirms it; any other message is shown as a toast.
     */
    @Override
    public void VDelCollect(String message) {
        if(message.equals("操作成功！")){
            biaoji=false;
            webviewTextshoucang.setBackgroundResource(R.mipmap.shoppingscs1);
            getpopupwindow(this, webActivityRea, "取消收藏");
        }else{
            Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
        }
    }

    // 分享场景：0 微信好友，1 微信朋友圈
    @Override
    public void VMe(MyMeBean myMeBean) {
        // Runs after the profile request from MenuListener. The link joins the settings base URL,
        // the version, the article GUID and the user's code from the profile. If the first
        // character of the first content entry is a CJK ideograph between U+4E00 and U+9FA5, that
        // entry becomes the share description; otherwise the title is used for both. An empty
        // entry shares nothing.
        if (ShardType.equals("微信好友")) {
            char[] words = tabFragmentDetailBeanarray[0].toCharArray();
            if (words.length > 0) {
                char word = words[0];
                if (word >= 0x4E00 && word <= 0x9FA5) {
                    WxShareUtils.shareWeb(this, AppUtils.getSettings(this) + "h5/article.html?version="+Configs.vercoe+"&&articleGuid=" + RelationGuid + "&&code=" + myMeBean.getUser().getMyCode(), Title, tabFragmentDetailBeanarray[0],
                            AppUtils.getSettings(this) + bitmapImage, 0);
                    return;
                }
                WxShareUtils.shareWeb(this, AppUtils.getSettings(this) + "h5/article.html?version="+Configs.vercoe+"&&articleGuid=" + RelationGuid + "&&code=" + myMeBean.getUser().getMyCode(), Title, Title,
                        AppUtils.getSettings(this) + bitmapImage, 0);
            }
        } else if (ShardType.equals("微信朋友圈")) {
            // Same choice of description as the friend case, sent with scene 1.
            char[] words = tabFragmentDetailBeanarray[0].toCharArray();
            if (words.length > 0) {
                char word = words[0];
                if (word >= 0x4E00 && word <= 0x9FA5) {
                    WxShareUtils.shareWeb(this, AppUtils.getSettings(this) + "h5/article.html?version="+Configs.vercoe+"&&articleGuid=" + RelationGuid + "&&code=" + myMeBean.getUser().getMyCode(), Title, tabFragmentDetailBeanarray[0],
                            AppUtils.getSettings(this) + bitmapImage, 1);
                    return;
                }
                WxShareUtils.shareWeb(this, AppUtils.getSettings(this) + "h5/article.html?version="+Configs.vercoe+"&&articleGuid=" + RelationGuid + "&&code=" + myMeBean.getUser().getMyCode(), Title, Title,
                        AppUtils.getSettings(this) + bitmapImage, 1);
            }
        }
    }

    /**
     * On the exact success message, the article is marked saved and a popup confirms it; unlike
     * VDelCollect, other messages are not shown.
     */
    @Override
    public void VAECollect(String message) {
        if(message.equals("操作成功！")){
            biaoji=true;
            webviewTextshoucang.setBackgroundResource(R.mipmap.shoppingscs2);
            getpopupwindow(this, webActivityRea, "收藏成功");
        }
    }
}
