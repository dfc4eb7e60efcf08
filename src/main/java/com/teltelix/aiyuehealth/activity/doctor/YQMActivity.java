/*
 * Builds the invitation-code screen and its QR code. setcCreate reads the name, title, code, phone
 * and photo URL from the intent, encrypts the code and phone with AppUtils.encryptDes, shows the
 * code and asks for the doctor's profile. VMe loads the profile photo into yqmActivityTitleurl and
 * requests a push link, and VPushLink turns the link into the QR text and calls
 * generateQrcodeAndDisplay. That method snapshots the photo view, pads it to a white square,
 * rounds it, adds a shadow and rounds it again. It then passes the result as the logo bitmap to
 * CodeUtils.createQRCodeBitmap for an 800 by 800 code.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.bean.DoctorMyMeBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.LogUtils;
import com.teltelix.aiyuehealth.util.SharedPreferencesUtils;
import com.teltelix.aiyuehealth.view.CodeUtils;
import com.teltelix.aiyuehealth.view.CustomRoundAngleImageView;
import com.teltelix.aiyuehealth.view.ImageLoader;

import app.util.AppUtils;

import com.bumptech.glide.request.RequestOptions;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.target.Target;

/**
 * Shows the doctor's invitation code and a QR code. The QR appears only after VMe succeeds, the
 * avatar has loaded or failed to load, and VPushLink returns a non-null link.
 */
public class YQMActivity extends BaseActivity implements ContractInterface.VPatient.VDoctMe, ContractInterface.VPatient.VPushLink {

    @BindView(R.id.Register_fanhui)
    public LinearLayout RegisterFanhui;
    @BindView(R.id.yqm_activity_image)
    public ImageView yqmActivityImage;
    @BindView(R.id.yqm_activity_text)
    public TextView yqmActivityText;
    @BindView(R.id.yqm_activity_titleurl)
    public CustomRoundAngleImageView yqmActivityTitleurl;
    @BindView(R.id.yqm_activity_title_name)
    public TextView yqmActivityTitleName;
    @BindView(R.id.yqm_activity_title_address)
    public TextView yqmActivityTitleAddress;
    @BindView(R.id.yqm_activity_titleur2)
    public ImageView yqmActivityTitleur2;
    /**
     * Starts as the yqm extra. From setcCreate on it holds the encrypted form, and each use
     * decrypts it again.
     */
    public String content;
    /**
     * Read from the stored filekey preference only when Phootourl is non-empty.
     */
    public String filekey;
    public ContractInterface.PPatient.PDoctMe pMe;
    public String Phootourl;
    public String Zhiwei;
    public String name;
    /**
     * Parsed from generateQrcodeAndDisplay's arguments, or 650 each when either argument is empty.
     */
    public int width;
    public int height;
    /**
     * Logo passed to the QR generator, rebuilt from the photo view on each
     * generateQrcodeAndDisplay call.
     */
    public Bitmap bitmap;
    public String type;
    /**
     * Starts as the phone extra and is replaced by its encrypted form in setcCreate. After
     * VPushLink it holds the whole QR text instead.
     */
    public String phone = "";
    /**
     * Push-link presenter; VMe triggers its request only after the photo load settles.
     */
    public ContractInterface.PPatient.PPushLink pPushPath;
    public Bitmap qrcode_bitmap;

    @Override
    public int getLayout() {
        return R.layout.activity_y_q_m;
    }


    /**
     * content and phone are encrypted before the profile request. That request starts the chain
     * VMe, PPushLink, VPushLink, which reads both.
     */
    @Override
    public void setcCreate() {
        Intent intent = getIntent();
        content = intent.getStringExtra("yqm");
        Phootourl = intent.getStringExtra("Phootourl");
        Zhiwei = intent.getStringExtra("Zhiwei");
        name = intent.getStringExtra("name");
        phone = intent.getStringExtra("phone");
        type = intent.getStringExtra("type");
        pMe = new MyPresenter(this);
        pPushPath = new MyPresenter(this);
        yqmActivityTitleName.setText(name);
        // A null or empty Zhiwei clears the title line.
        if (!TextUtils.isEmpty(Zhiwei)) {
            yqmActivityTitleAddress.setText(Zhiwei);
        } else {
            yqmActivityTitleAddress.setText("");
        }
        content = AppUtils.encryptDes(content);
        phone = AppUtils.encryptDes(phone);
        pMe.PMes(Configs.vercoe + "", AppUtils.getToken(this));
        // The intent photo goes into yqmActivityTitleur2, not into the view that is later
        // snapshotted for the QR logo; VMe fills that one.
        ImageLoader instance = ImageLoader.getInstance(1, ImageLoader.Type.LIFO);
        if (!TextUtils.isEmpty(Phootourl)) {
            instance.loadImage(Phootourl, yqmActivityTitleur2, true);
            filekey = (String) SharedPreferencesUtils.getParam(this, "filekey", "");
        }

        // The shown code is decryptDes applied to content, which was encrypted just above, placed
        // after a fixed prefix string.
        yqmActivityText.setText("\u6211\u7684\u63a8\u5e7f\u9080\u8bf7\u7801\uff1a" + AppUtils.decryptDes(content));
        RegisterFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    /**
     * Example: if yqmActivityTitleurl measures 120 by 100, view2Bitmap yields 120x100 and
     * bg2WhiteBitmap a 130x130 white square with the photo at (15,15). Corners of radius 20 are
     * then cut, the shadow step re-renders it, and radius 30 corners are cut before it becomes the
     * logo.
     */
    private void generateQrcodeAndDisplay(String imageCorner, String qrcodeSide) {
        // Non-empty arguments must be numeric, or parseInt throws NumberFormatException; VPushLink
        // always passes "400".
        if (imageCorner.length() > 0 && qrcodeSide.length() > 0) {
            width = Integer.parseInt(imageCorner);
            height = Integer.parseInt(qrcodeSide);
        } else {
            width = 650;
            height = 650;
        }
        // view2Bitmap needs the view laid out: a zero width or height makes Bitmap.createBitmap
        // throw IllegalArgumentException.
        Bitmap d = bg2WhiteBitmap(view2Bitmap(yqmActivityTitleurl));
        bitmap = getRoundedCornerBitmap(d, 20);
        bitmap = drawImageDropShadow(bitmap);
        bitmap = getRoundedCornerBitmap(bitmap, 30);
        // phone must already hold the QR text built in VPushLink when this runs.
        qrcode_bitmap = CodeUtils.createQRCodeBitmap(phone, 800, 800, "UTF-8", "M", "1",
                Color.BLACK, Color.WHITE, bitmap, 0.2F, null);
        yqmActivityImage.setImageBitmap(qrcode_bitmap);
    }

    /**
     * extractAlpha returns an alpha-only mask of the bitmap, softened by the paint's one-pixel
     * blur, and reports in offsetXY where that mask sits relative to the original. The mask is
     * copied to a mutable ARGB_8888 bitmap, since a Canvas needs one, and the original is drawn on
     * top at that offset.
     */
    private Bitmap drawImageDropShadow(Bitmap originalBitmap) {
        BlurMaskFilter blurFilter = new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL);
        Paint shadowPaint = new Paint();
        shadowPaint.setAlpha(80);
        shadowPaint.setColor(getResources().getColor(R.color.hui4));
        shadowPaint.setMaskFilter(blurFilter);
        int[] offsetXY = new int[2];
        Bitmap shadowImage = originalBitmap.extractAlpha(shadowPaint, offsetXY);
        shadowImage = shadowImage.copy(Bitmap.Config.ARGB_8888, true);
        Canvas c = new Canvas(shadowImage);
        c.drawBitmap(originalBitmap, offsetXY[0], offsetXY[1], null);
        return shadowImage;
    }


    /**
     * Example: a 200x150 input gives a side of 150+30 = 180. It is drawn at (15,15), so its right
     * 35 columns fall outside the 180x180 square and are cut. The white rectangle drawn last with
     * DST_ATOP keeps the drawn pixels and fills every transparent pixel with white, so the result
     * is opaque.
     */
    public static Bitmap bg2WhiteBitmap(Bitmap bitmap) {
        int width;
        if (bitmap.getWidth() < bitmap.getHeight()) {
            width = bitmap.getWidth();
        } else {
            width = bitmap.getHeight();
        }
        width = width + 30;

        Bitmap outBitmap = Bitmap.createBitmap(width, width,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outBitmap);
        //首先绘制一个透明的背景
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        //在中心绘制我们传进来的bitmap
        paint.setColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 15, 15, paint);
        //设置遮罩
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        canvas.drawRect(0, 0, width, width, paint);
        return outBitmap;
    }

    /**
     * 获取圆角Bitmap
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPx) {
        // An opaque rounded rectangle the size of the input is drawn first. SRC_IN then keeps the
        // input's pixels only inside it, so the corners become transparent; only the alpha of
        // 0xff424242 matters. The output has the input's size.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);

        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);


        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * In this class it captures yqmActivityTitleurl as that view currently draws, so what the QR
     * logo shows depends on when this runs.
     */
    public static Bitmap view2Bitmap(View view) {
        if (view == null) {
            return null;
        }
        //创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        //利用bitmap生成画布
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            //如果view有背景，则使用该背景
            bgDrawable.draw(canvas);
        } else {
            //如果没有，先使用白色填充整个画布
            canvas.drawColor(Color.WHITE);
        }
        //把view中的内容绘制在画布上
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Does nothing unless the status is 200. Each branch requests the push link: after Glide
     * finishes or fails for a non-empty photo path, or at once for an empty one.
     */
    @Override
    public void VMe(DoctorMyMeBean doctorMyMeBean) {
        if (doctorMyMeBean.getStatus() == 200) {
            if (doctorMyMeBean.getUser().getPhotoUrl().length() > 0) {
                    // The photo path is relative and is appended to AppUtils.getSettings(this).
                    Glide.with(this).load(AppUtils.getSettings(this) + doctorMyMeBean.getUser().getPhotoUrl())
                            .apply(new RequestOptions())
                            .placeholder(R.drawable.ic_launcher2)
                            .error(R.drawable.ic_launcher2)
                            .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // On failure the error drawable is shown, and the link is still requested.
                            pPushPath.PPushLink(Configs.vercoe+"", AppUtils.getToken(YQMActivity.this), "2", "2");
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The link is requested only once the drawable is ready, so the later
                            // snapshot contains the photo. If loading fails, the link is requested
                            // from onLoadFailed instead. Returning false lets the loader set the
                            // drawable itself.
                            pPushPath.PPushLink(Configs.vercoe+"", AppUtils.getToken(YQMActivity.this), "2", "2");
                            return false;
                        }
                    }).into(yqmActivityTitleurl);
            } else {
                    Glide.with(this).load(R.mipmap.ic_launcher2)
                            .placeholder(R.drawable.ic_launcher2)
                            .error(R.drawable.ic_launcher2)
                            .into(yqmActivityTitleurl);
                // There is no remote load to wait for, so the link is requested at once.
                pPushPath.PPushLink(Configs.vercoe+"", AppUtils.getToken(this), "2", "2");
            }

        }
    }

    /**
     * Example: with link L, phone becomes L?code=<encrypted phone>&TOKENS=<decrypted code>. A null
     * message leaves every field unchanged and draws no QR.
     */
    @Override
    public void VPushLink(String message) {
        if (message != null) {
            phone = message + "?code=" + phone + "&TOKENS=" + AppUtils.decryptDes(content);
            // The full QR text is written to the error log.
            LogUtils.e(phone);
            generateQrcodeAndDisplay("400", "400");

        }
    }

    /**
     * Back key down finishes the screen and consumes the event; other keys get default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
