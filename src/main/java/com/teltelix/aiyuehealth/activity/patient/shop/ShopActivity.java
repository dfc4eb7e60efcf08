/*
 * Shows one shop item's detail page and handles its cart, purchase, favourite and share actions.
 * setcCreate reads the goods guid and pricing extras from the intent, sets up the photo list, and
 * asks MyPresenter instances for the favourite state and the goods record. Replies come back
 * through the V* callbacks: VGoodsGuid parses the record into list, fills the price, name, main
 * image or looping video and detail photos, and builds the one-item Settlementlist used by
 * buy-now. Most later actions read list.get(0), so they rely on that reply having arrived. Sharing
 * is two steps: a bottom-menu tap stores ShardType and requests the user profile, then VMe uses
 * ShardType to share a web link or save a poster image. popupWindow is shared by both popup
 * builders, the one-second timer, the touch blocker and the image-saving path.
 */
package com.teltelix.aiyuehealth.activity.patient.shop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.activity.patient.share.MyPatientsActivity;
import com.teltelix.aiyuehealth.adapter.GoodsdetailAdapter;
import com.teltelix.aiyuehealth.bean.Defaultcontent;
import com.teltelix.aiyuehealth.bean.GoodsBean;
import com.teltelix.aiyuehealth.bean.MyMeBean;
import com.teltelix.aiyuehealth.bean.ShippingCarteditBean;
import com.teltelix.aiyuehealth.bean.ShopGoodsBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.Arith;
import com.teltelix.aiyuehealth.util.ScreenshotUtil;
import com.teltelix.aiyuehealth.util.WxShareUtils;
import com.teltelix.aiyuehealth.view.AnimatorUtils;
import com.teltelix.aiyuehealth.view.BottomPushPop;
import com.teltelix.aiyuehealth.view.CodeUtils;
import com.umeng.socialize.UMShareAPI;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import app.util.AppUtils;

/**
 * Each presenter field is a MyPresenter built with this activity as its view, so a request sent
 * through one of them is answered by the matching V* method below.
 */
public class ShopActivity extends BaseActivity implements ContractInterface.VPatient.VGoodsGuid, View.OnClickListener, ContractInterface.VPatient.VAddShoppingCart, ContractInterface.VPatient.VAECollect, ContractInterface.VPatient.VCollectState, ContractInterface.VPatient.VDelCollect, ContractInterface.VPatient.VMe {
    @BindView(R.id.goodsdetail_img)
    public ImageView goodsdetailImg;
    @BindView(R.id.goodsdetail_RecyclerView)
    public RecyclerView goodsdetailRecyclerView;
    @BindView(R.id.goodsdetail_name)
    public TextView goodsdetailName;
    @BindView(R.id.goodsdetail_price)
    public TextView goodsdetailPrice;
    @BindView(R.id.goodsdetail_div)
    public TextView goodsdetailDiv;
    @BindView(R.id.gif_linear1)
    public LinearLayout gifLinear1;
    @BindView(R.id.goodsdetail_linear1)
    public LinearLayout goodsdetailLinear1;
    @BindView(R.id.goodsdetail_img1)
    public ImageView goodsdetailImg1;
    @BindView(R.id.goodsdetail_relayive)
    public RelativeLayout goodsdetailRelayive;
    @BindView(R.id.goodsdetail_linear2)
    public LinearLayout goodsdetailLinear2;
    @BindView(R.id.goodsdetail_fx)
    public LinearLayout goodsdetailFx;
    @BindView(R.id.goodsdetail_finish)
    public LinearLayout goodsdetailFinish;
    @BindView(R.id.shop_gouwuche)
    public LinearLayout shopGouwuche;
    @BindView(R.id.shop_jrgwc)
    public LinearLayout shopJrgwc;
    @BindView(R.id.shop_ljgm)
    public LinearLayout shopLjgm;
    @BindView(R.id.shop_shoucang_image)
    public ImageView shopShoucangImage;
    @BindView(R.id.shop_shoucang)
    public LinearLayout shopShoucang;
    @BindView(R.id.goodsdetail_VideoView)
    public VideoView goodsdetailVideoView;
    @BindView(R.id.goodsdetail_VideoViewImageView)
    public ImageView goodsdetailVideoViewImageView;
    @BindView(R.id.goodsdetail_VideoViewRelativeLayout)
    public RelativeLayout goodsdetailVideoViewRelativeLayout;
    /**
     * Displays goodsdetailList; the adapter keeps that list instance, so VGoodsGuid refills it in
     * place and then notifies the adapter.
     */
    public GoodsdetailAdapter goodsdetailAdapter;
    public ContractInterface.PPatient.PGoodsGuid pGoodsGuid;
    /**
     * Read from the intent in setcCreate and sent with every goods, cart and favourite request.
     */
    public String GoodsGuid;
    public ContractInterface.PPatient.PAddShoppingCart pAddShoppingCart;
    public ContractInterface.PPatient.PAECollect paeCollect;
    public ContractInterface.PPatient.PCollectState pCollectState;
    public ContractInterface.PPatient.PDelCollect pDelCollect;
    /**
     * Parsed goods array from the goods reply; only index 0 is ever read.
     */
    public List<ShopGoodsBean> list = new ArrayList<>();
    /**
     * Holds exactly one entry, quantity 1, rebuilt on each goods reply; buy-now copies it into the
     * settlement extras.
     */
    public List<ShippingCarteditBean> Settlementlist = new ArrayList<>();
    /**
     * Favourite state as text, "已收藏" or "未收藏". It stays empty until the state reply arrives, and
     * onClick treats empty as not collected.
     */
    public String shopShoucangText = "";
    /**
     * Detail photo names from the Photos field. It is created as an ArrayList, which lets
     * onItemClick pass it with the ArrayList cast.
     */
    public List<String> goodsdetailList = new ArrayList<>();
    public ContractInterface.PPatient.PMe pMe;
    /**
     * Set by MenuListener just before the profile request, then read by VMe to pick the share
     * action.
     */
    public String ShardType = "";
    /**
     * Intent extras that MenuListener forwards unchanged to MyPatientsActivity.
     */
    public String GoodsName, GoodsPrice, Goodsdiv, Discount, phones, type;
    public String content;
    public Bitmap qrcode_bitmap;
    /**
     * discount is a whole percentage, so 100 means no reduction and setcCreate hides the
     * struck-through original price.
     */
    public int goodsprices, discount;
    public Bitmap bitmap;
    public int width, height;
    /**
     * Toggled between "有声" and "静音" by the volume button; starts with sound.
     */
    public String VideoVolumeType = "有声";
    /**
     * Captured in onPrepared; while it is null, volume taps do nothing.
     */
    public MediaPlayer mediaPlayer;
    public PopupWindow popupWindow;
    public BottomPushPop mPop;

    /**
     * Returns a background-sized copy with the foreground drawn 20 px from the bottom-right
     * corner. For an 800x800 photo and a 200x200 code, the code lands at (580, 580). A null
     * background returns null.
     */
    public static Bitmap combineBitmap(Bitmap background, Bitmap foreground) {
        if (background == null) {
            return null;
        }
        // The foreground is not null-checked, so it must be present whenever the background is.
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        int fgWidth = foreground.getWidth();
        int fgHeight = foreground.getHeight();
        //create the new blank bitmap 创建一个新的和SRC长度宽度一样的位图
        Bitmap newmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newmap);
        //draw bg into
        cv.drawBitmap(background, 0, 0, null);//在 0，0坐标开始画入bg
        //draw fg into
        cv.drawBitmap(foreground, bgWidth - fgWidth - 20, bgHeight - fgHeight - 20, null);//在src的右下角画入水印
        //save all clip
        cv.save();//保存
        cv.restore();
        return newmap;
    }

    @Override
    public void VAddShoppingCart(String json) {
        // Plays the fly-to-cart animation for any reply text; the reply content is not inspected.
        AnimatorUtils.doCartAnimator(this, goodsdetailImg, shopGouwuche, goodsdetailRelayive, null, goodsdetailImg1);
    }

    @Override
    public void VAECollect(String json) {
        // Success is recognised only by this exact reply text; any other reply is shown as a toast
        // and the icon stays as it was.
        if (json.equals("操作成功！")) {
            shopShoucangImage.setBackgroundResource(R.mipmap.shoppingscs2);
            // Flipping the text makes the next favourite tap send a delete request instead of an
            // add.
            shopShoucangText = "已收藏";
            getpopupwindow(this, goodsdetailRelayive, "收藏成功");
        } else {
            Toast.makeText(this, json, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void VCollectState(boolean collected) {
        // Sets the icon and text from the server so the first favourite tap knows which request to
        // send.
        if (collected) {
            shopShoucangImage.setBackgroundResource(R.mipmap.shoppingscs2);
            shopShoucangText = "已收藏";
        } else {
            shopShoucangText = "未收藏";
            shopShoucangImage.setBackgroundResource(R.mipmap.shoppingscs1);
        }
    }

    @Override
    public void VDelCollect(String json) {
        // Mirrors VAECollect: only the exact success text switches the state back to not
        // collected.
        if (json.equals("操作成功！")) {
            shopShoucangText = "未收藏";
            shopShoucangImage.setBackgroundResource(R.mipmap.shoppingscs1);
            getpopupwindow(this, goodsdetailRelayive, "取消收藏");
        } else {
            Toast.makeText(this, json, Toast.LENGTH_SHORT).show();
        }

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void VGoodsGuid(GoodsBean goodsBean) {
        // Replies with any other status are ignored, leaving the page as it was.
        if (goodsBean.getStatus() == 200) {
            // Both lists are cleared before refilling so that a repeated reply does not duplicate
            // photos or goods.
            list.clear();
            goodsdetailList.clear();
            ShopGoodsBean[] lists = new Gson().fromJson(goodsBean.getData(), ShopGoodsBean[].class);
            list.addAll(Arrays.asList(lists));
            if (list.size() > 0) {
                if (!TextUtils.isEmpty("" + list.get(0).getPrice())) {
                    // Price times 100 kept as an int, e.g. 1999 becomes 199900.
                    goodsprices = (int) ((Double.parseDouble("" + list.get(0).getPrice())) * (100));
                }

                if (!TextUtils.isEmpty("" + list.get(0).getDiscount())) {
                    // The cast drops any fraction, e.g. 85.5 becomes 85.
                    discount = (int) (Double.parseDouble("" + list.get(0).getDiscount()));
                }


                // Price is scaled by 0.01 for display, so 1999 gives 19.99. With discount 80,
                // option is 0.8 × 19.99 = 15.992, which the two-decimal format shows as 15.99.
                Double optionalPrice = Arith.mul(0.01, list.get(0).getPrice());
                Double option = Arith.mul(Arith.mul(0.01, list.get(0).getDiscount()), optionalPrice);
                DecimalFormat decimalFormat = new DecimalFormat("#####0.00");
                String optionStr = decimalFormat.format(option);
                String optionalPriceStr = decimalFormat.format(optionalPrice);
                // The original price goes in the struck-through view, and the discounted price in
                // goodsdetailDiv.
                goodsdetailPrice.setText("￥ " + optionalPriceStr);
                goodsdetailDiv.setText("￥ " + optionStr);

                if (!TextUtils.isEmpty(list.get(0).getName())) {
                    goodsdetailName.setText(list.get(0).getName() + "");
                } else {
                    goodsdetailName.setText("");
                }
                // When a video exists, the main photo is loaded as a cover over it and stays
                // visible until the player is prepared.
                if (!TextUtils.isEmpty(list.get(0).getVideo())) {
                    Glide.with(this).load(AppUtils.getSettings(this) + list.get(0).getMainPhoto()).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.ic_launcher2).into(goodsdetailImg);
                    goodsdetailVideoViewRelativeLayout.setVisibility(View.VISIBLE);
                    goodsdetailImg.setVisibility(View.VISIBLE);
                    goodsdetailVideoView.setVideoURI(Uri.parse(AppUtils.getSettings(this) + list.get(0).getVideo()));
                    goodsdetailVideoView.start();
                    // On prepare, the cover is hidden and the player is kept for the volume
                    // button; looping keeps the video repeating.
                    goodsdetailVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            goodsdetailImg.setVisibility(View.GONE);
                            mediaPlayer = mp;
                            mp.start();
                            mp.setLooping(true);
                        }
                    });
                    goodsdetailVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Restarts playback from the video value as stored, without the
                            // settings prefix used by setVideoURI above.
                            goodsdetailVideoView.setVideoPath(list.get(0).getVideo());
                            goodsdetailVideoView.start();
                        }
                    });
                    // Switches between mute (volume 0) and full volume (1) and swaps the button
                    // icon to match. Taps before prepare are ignored.
                    goodsdetailVideoViewImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mediaPlayer != null) {
                                if (VideoVolumeType.equals("有声")) {//关闭
                                    VideoVolumeType = "静音";
                                    mediaPlayer.setVolume(0, 0);
                                    goodsdetailVideoViewImageView.setBackgroundResource(R.drawable.goodsdetail_videoview_close);
                                } else {//打开
                                    VideoVolumeType = "有声";
                                    mediaPlayer.setVolume(1, 1);
                                    goodsdetailVideoViewImageView.setBackgroundResource(R.drawable.goodsdetail_videoview_open);
                                }
                            }
                        }
                    });
                } else {
                    // Without a video, the video container is hidden. The main photo, or the
                    // launcher icon if there is no photo name, is shown instead.
                    goodsdetailVideoViewRelativeLayout.setVisibility(View.GONE);
                    goodsdetailImg.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(list.get(0).getMainPhoto())) {
                        Glide.with(this).load(AppUtils.getSettings(this) + list.get(0).getMainPhoto()).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.ic_launcher2).into(goodsdetailImg);
                    } else {
                        Glide.with(this).load(R.mipmap.ic_launcher2).into(goodsdetailImg);
                    }
                }
                // These static Defaultcontent fields carry the share image, text and a title such
                // as "原价19.99,现价只要15.99", built from the two formatted prices.
                Defaultcontent.imageurl = AppUtils.getSettings(this) + list.get(0).getMainPhoto();
                Defaultcontent.text = list.get(0).getName() + "";
                Defaultcontent.title = "原价" + optionalPriceStr + ",现价只要" + optionStr;
                String photos = list.get(0).getPhotos();
                // Photos arrives as a bracketed list string such as ["a.jpg","b.jpg"]. The outer
                // brackets are cut here, then each comma-separated item loses its first and last
                // character (the quotes), giving a.jpg and b.jpg. An empty Photos string or empty
                // brackets give no photos, and a name containing a comma would be split in
                // two.
                photos = photos.length() > 2 ? photos.substring(1, photos.length() - 1) : "";
                // 根据逗号 切分成String数组
                String[] strings = photos.isEmpty() ? new String[0] : photos.split(",");
                // 遍历每个元素  进行处理
                // 去除每个元素头尾的引号(引号: ' 或者 " )
                String[] strings1 = new String[strings.length];
                for (int i = 0; i < strings.length; i++) {
                    // An item shorter than two characters would make substring throw here.
                    strings1[i] = strings[i].substring(1, strings[i].length() - 1);
                }
                // 输出处理后的数据
                String[] product = new String[strings1.length];
                // product is an element-by-element copy of strings1, added to goodsdetailList
                // below.
                for (int i = 0; i < product.length; i++) {
                    product[i] = strings1[i];
                }
                Settlementlist.clear();
                ShippingCarteditBean shippingCartedit = new ShippingCarteditBean();
                // lists[0] is the same object as list.get(0), so the buy-now entry matches the
                // displayed goods.
                shippingCartedit.setGoodsGuid(lists[0].getGoodsGuid());
                shippingCartedit.setGoodNum(1);
                shippingCartedit.setName(lists[0].getName());
                shippingCartedit.setPrice(lists[0].getPrice());
                shippingCartedit.setDiscount(lists[0].getDiscount());
                shippingCartedit.setPhoto(lists[0].getMainPhoto());
                Settlementlist.add(shippingCartedit);
                goodsdetailList.addAll(Arrays.asList(product));
                // Notified only after goodsdetailList has been refilled, so the adapter sees the
                // new photo names.
                goodsdetailAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 创建二维码
     *
     * @param qrcode_width  二维码图片宽度/dp
     * @param qrcode_height 二维码图片高度/dp
     * @param content       二维码内容
     */
    private void generateQrcodeAndDisplay(String qrcode_width, String qrcode_height, String content) {
        //获取二维码图形Bitmap对象
        // - 二维码的宽和高的大小
        if (qrcode_width.length() > 0 && qrcode_height.length() > 0) {
            // Empty size strings fall back to 200; non-numeric text would make parseInt throw.
            width = Integer.parseInt(qrcode_width);
            height = Integer.parseInt(qrcode_height);
        } else {
            width = 200;
            height = 200;
        }
        // - 二维码内容
        // 二维码
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher2);
        // The code bitmap is created at 200 by 200 whatever width and height were set above.
        qrcode_bitmap = CodeUtils.createQRCodeBitmap(content, 200, 200, "UTF-8", "M", "0", Color.BLACK, Color.WHITE,
                bitmap, 0.1F, null);
        // The main photo is fetched asynchronously. Once it loads, the code is stamped on its
        // bottom-right corner and the result is handed to ScreenshotUtil along with the loading
        // popup.
        Glide.with(this).asBitmap().load(AppUtils.getSettings(this) + list.get(0).getMainPhoto()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap photo, @Nullable Transition<? super Bitmap> transition) {
                Bitmap newbit = combineBitmap(photo, qrcode_bitmap);
                ScreenshotUtil.saveImageToGallery(newbit, ShopActivity.this, popupWindow);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // On load failure the "保存中" popup is dismissed, because getpopupwindow1 starts no
                // timer that would close it.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

    }

    @Override
    public void VMe(MyMeBean body) {
        // Each branch builds the same h5/goods.html link from the settings base, version, goods
        // guid and the user's code; only the action differs.
        if (ShardType.equals("微信好友")) {
            // The final argument is 0 here and 1 for the moments branch below; that is the only
            // difference between the two calls.
            WxShareUtils.shareWeb(this, AppUtils.getSettings(this) + "h5/goods.html?version=" + Configs.vercoe + "&goodsGuid=" + list.get(0).getGoodsGuid() + "&code=" + body.getUser().getMyCode(),
                    goodsdetailName.getText().toString(),
                    "微信环境请使用手机浏览器打开购买", AppUtils.getSettings(this) + list.get(0).getMainPhoto(), 0);
        } else if (ShardType.equals("微信朋友圈")) {
            WxShareUtils.shareWeb(this, AppUtils.getSettings(this) + "h5/goods.html?version=" + Configs.vercoe + "&goodsGuid=" + list.get(0).getGoodsGuid() + "&code=" + body.getUser().getMyCode(),
                    goodsdetailName.getText().toString(),
                    "微信环境请使用手机浏览器打开购买", AppUtils.getSettings(this) + list.get(0).getMainPhoto(), 1);
        } else if (ShardType.equals("保存图片到本地")) {
            // Saving reuses the same share link as the content of the QR code stamped onto the
            // photo.
            generateQrcodeAndDisplay("300", "300", AppUtils.getSettings(this) + "h5/goods.html?version=" + Configs.vercoe + "&goodsGuid=" + list.get(0).getGoodsGuid() + "&code=" + body.getUser().getMyCode());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //防止点击穿透
        if (popupWindow != null && popupWindow.isShowing()) {
            // Returning false while a popup is showing keeps every touch away from the page
            // underneath.
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * One-shot, one-second timer whose onFinish closes whatever popupWindow holds at that moment.
     * Only getpopupwindow starts it.
     */
    public CountDownTimer timer = new CountDownTimer(1000, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            // Dereferences popupWindow without a null check, so the timer must only run while a
            // popup exists.
            popupWindow.dismiss();
        }
    };

    //  popupwindow显示方法
    public void getpopupwindow(Activity context, View view, String sname) {
        // Any previous popup is dismissed first, so at most one popup is on screen.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.successpopupwindow1, null);
        TextView mTextView1 = layout.findViewById(R.id.successpopupwindow1_text);
        mTextView1.setText(sname);
        // 创建PopupWindow对象
        popupWindow = new PopupWindow(layout, 300, 300);
        //显示在屏幕中央
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        //设置不可以在外部取消
        popupWindow.setOutsideTouchable(false);
        //让Popupwindow获取焦点
        popupWindow.setFocusable(true);
        // Starting the timer closes this popup after about one second.
        timer.start();
        //在回调中返回popupwindow对象
        setComparePop(popupWindow);
    }

    //  popupwindow显示方法
    public void getpopupwindow1(Activity context, View view, String sname) {
        // Same as getpopupwindow, but it adds an animated GIF and starts no timer. The popup stays
        // until the save path, a failed load or another popup replaces it.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.successpopupwindow1, null);
        TextView mTextView1 = layout.findViewById(R.id.successpopupwindow1_text);
        ImageView mImageView = layout.findViewById(R.id.successpopupwindow1_image);
        Glide.with(this).asGif().load(R.drawable.lodings).into(mImageView);
        mTextView1.setText(sname);
        // 创建PopupWindow对象
        popupWindow = new PopupWindow(layout, 300, 300);
        //显示在屏幕中央
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        //设置不可以在外部取消
        popupWindow.setOutsideTouchable(false);
        //让Popupwindow获取焦点
        popupWindow.setFocusable(true);
        //在回调中返回popupwindow对象
        setComparePop(popupWindow);
    }

    public void setComparePop(PopupWindow popupWindow) {
        // Both popup builders already assign the field, so this call stores the same instance
        // again.
        this.popupWindow = popupWindow;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it can finish the share flow that returned here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_shop;
    }

    @Override
    public void setcCreate() {
        // The favourite-add and profile presenters are created before the intent is read; the
        // others are created further down.
        paeCollect = new MyPresenter(this);
        pMe = new MyPresenter(this);
        Intent intent = getIntent();
        GoodsGuid = intent.getStringExtra("GoodsGuid");
        GoodsName = intent.getStringExtra("GoodsName");
        GoodsPrice = intent.getStringExtra("GoodsPrice");
        Goodsdiv = intent.getStringExtra("Goodsdiv");
        Discount = intent.getStringExtra("Discount");
        phones = intent.getStringExtra("phones");
        type = intent.getStringExtra("type");
        // The price extra is parsed only when present; a non-numeric value would make parseDouble
        // throw.
        if (!TextUtils.isEmpty(GoodsPrice)) {
            goodsprices = (int) ((Double.parseDouble(GoodsPrice)) * (100));
        }
        if (!TextUtils.isEmpty(Discount)) {
            discount = (int) (Double.parseDouble(Discount));
        }
        // The struck-through original price shows only when there is a reduction, e.g. Discount
        // "80" shows it and "100" hides it. Missing extras leave discount at 0, which also shows
        // it.
        if (discount == 100) {
            goodsdetailPrice.setVisibility(View.GONE);
        } else {
            goodsdetailPrice.setVisibility(View.VISIBLE);
        }
        Point point = new Point();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(point);
        // The screen width is passed to the adapter, which uses it when sizing the photo rows.
        int screenWidth = point.x;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        goodsdetailRecyclerView.setLayoutManager(linearLayoutManager);
        goodsdetailAdapter = new GoodsdetailAdapter(goodsdetailList, this, screenWidth);
        goodsdetailRecyclerView.setAdapter(goodsdetailAdapter);
        // Opens the zoom screen at the tapped position, given as text, with the whole photo list.
        goodsdetailAdapter.setListener(new GoodsdetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(ShopActivity.this, ZoomImageViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("position", position + "");
                bundle.putStringArrayList("list", (ArrayList<String>) goodsdetailList);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        goodsdetailImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> imgList = new ArrayList<>();
                // Reads list.get(0), so this tap relies on the goods reply having filled list;
                // only the main photo is sent.
                imgList.add(list.get(0).getMainPhoto());
                Intent intent = new Intent(ShopActivity.this, ZoomImageViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("position", "0");
                bundle.putStringArrayList("list", imgList);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        pAddShoppingCart = new MyPresenter(this);
        pCollectState = new MyPresenter(this);
        pDelCollect = new MyPresenter(this);
        // The favourite state is requested even when GoodsGuid is null, while the goods request
        // below is sent only when it is set.
        pCollectState.PCollectState(Configs.vercoe + "", AppUtils.getToken(this), GoodsGuid, "1");
        pGoodsGuid = new MyPresenter(this);
        if (GoodsGuid != null) {
            pGoodsGuid.PGoodsGuid(Configs.vercoe + "", AppUtils.getToken(this), GoodsGuid);
        }
        // Strikes through the original-price view once; the discounted-price view keeps normal
        // text.
        setStrikethroughSpan(goodsdetailPrice);
        goodsdetailFinish.setOnClickListener(this);
        shopGouwuche.setOnClickListener(this);
        shopJrgwc.setOnClickListener(this);
        shopLjgm.setOnClickListener(this);
        shopShoucang.setOnClickListener(this);
        goodsdetailFx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doShared();
            }
        });
    }

    /**
     * 添加删除线
     */
    private void setStrikethroughSpan(TextView textView) {
        // ORing the flag keeps any paint flags already set on the view.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * 去掉删除线
     */
    private void setdelelineSpan(TextView mTVdelelineSpan) {
        TextPaint tp = mTVdelelineSpan.getPaint();
        // Setting the flags to 0 clears every paint flag, not just strike-through.
        tp.setFlags(0); //0默认
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the media setup from VGoodsGuid so the video restarts after returning to the
        // page. Before the goods reply arrives, list is empty and only the placeholder icon is
        // shown.
        int size = list.size();
        if (size > 0) {
            if (!TextUtils.isEmpty(list.get(0).getVideo())) {
                Glide.with(this).load(AppUtils.getSettings(this) + list.get(0).getMainPhoto()).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.ic_launcher2).into(goodsdetailImg);
                goodsdetailVideoViewRelativeLayout.setVisibility(View.VISIBLE);
                goodsdetailImg.setVisibility(View.VISIBLE);
                goodsdetailVideoView.setVideoURI(Uri.parse(AppUtils.getSettings(this) + list.get(0).getVideo()));
                goodsdetailVideoView.start();
                goodsdetailVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        goodsdetailImg.setVisibility(View.GONE);
                        mediaPlayer = mp;
                        mp.start();
                        mp.setLooping(true);
                    }
                });
                goodsdetailVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        goodsdetailVideoView.setVideoPath(list.get(0).getVideo());
                        goodsdetailVideoView.start();
                    }
                });
                goodsdetailVideoViewImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mediaPlayer != null) {
                            if (VideoVolumeType.equals("有声")) {//关闭
                                VideoVolumeType = "静音";
                                mediaPlayer.setVolume(0, 0);
                                goodsdetailVideoViewImageView.setBackgroundResource(R.drawable.goodsdetail_videoview_close);
                            } else {//打开
                                VideoVolumeType = "有声";
                                mediaPlayer.setVolume(1, 1);
                                goodsdetailVideoViewImageView.setBackgroundResource(R.drawable.goodsdetail_videoview_open);
                            }
                        }
                    }
                });
            } else {
                goodsdetailVideoViewRelativeLayout.setVisibility(View.GONE);
                goodsdetailImg.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(list.get(0).getMainPhoto())) {
                    Glide.with(this).load(AppUtils.getSettings(this) + list.get(0).getMainPhoto()).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.ic_launcher2).into(goodsdetailImg);
                } else {
                    Glide.with(this).load(R.mipmap.ic_launcher2).into(goodsdetailImg);
                }
            }
        } else {
            goodsdetailVideoViewRelativeLayout.setVisibility(View.GONE);
            goodsdetailImg.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.mipmap.ic_launcher2).into(goodsdetailImg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer's onFinish from touching the popup after the page is gone.
        timer.cancel();
        // Playback is stopped only when the video view is visible, which is the case when the
        // goods have a video.
        if (goodsdetailVideoView.getVisibility() == View.VISIBLE) {
            goodsdetailVideoView.stopPlayback();
        }
    }

    /**
     * Renders a view into a bitmap of its current size, filling with its background drawable or
     * with white first. A view that has not been laid out has zero size, and Bitmap.createBitmap
     * rejects that.
     */
    public static Bitmap view2Bitmap(View view) {
        if (view == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.shop_gouwuche:
                // The cart screen opens only when Configs.Utils.isFastClick() returns true.
                if (Configs.Utils.isFastClick()) {
                    intent = new Intent(this, ShippingCartActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.shop_jrgwc:
                // Only sends the request; the cart animation plays later, in VAddShoppingCart.
                pAddShoppingCart.PAddShoppingCart(Configs.vercoe + "", AppUtils.getToken(this), GoodsGuid);
                break;
            case R.id.goodsdetail_finish:
                finish();
                break;
            case R.id.shop_ljgm:
                // These are parallel one-slot arrays that SettlementActivity reads index by index.
                // The loop reads Settlementlist.get(0), so the tap is ignored until the goods reply
                // has filled it.
                if (Settlementlist.isEmpty()) {
                    break;
                }
                String[] Settlename = new String[1];
                int[] Settleyuanjia = new int[1];
                int[] Settlezhekou = new int[1];
                int[] Settlenum = new int[1];
                String[] Settleimg = new String[1];
                String[] SettleGoodsGuid = new String[1];
                String[] SettleFLnkIDGuid = new String[1];
                // The bound is Settleimg.length, which is 1, so only Settlementlist.get(0) is
                // copied.
                for (int i = 0; i < Settleimg.length; i++) {
                    Settlename[i] = Settlementlist.get(i).getName();
                    Settleyuanjia[i] = Settlementlist.get(i).getPrice();
                    Settlezhekou[i] = Settlementlist.get(i).getDiscount();
                    Settlenum[i] = Settlementlist.get(i).getGoodNum();
                    Settleimg[i] = Settlementlist.get(i).getPhoto();
                    SettleGoodsGuid[i] = Settlementlist.get(i).getGoodsGuid();
                    SettleFLnkIDGuid[i] = Settlementlist.get(i).getFLnkID();
                }
                intent = new Intent(ShopActivity.this, SettlementActivity.class);
                intent.putExtra("Settlename", Settlename);
                intent.putExtra("Settleyuanjia", Settleyuanjia);
                intent.putExtra("Settlezhekou", Settlezhekou);
                intent.putExtra("Settlenum", Settlenum);
                intent.putExtra("Settleimg", Settleimg);
                intent.putExtra("SettleGoodsGuid", SettleGoodsGuid);
                intent.putExtra("SettleFLnkIDGuid", SettleFLnkIDGuid);
                intent.putExtra("type", "商品详情");
                startActivity(intent);
                break;
            case R.id.shop_shoucang:
                // The action depends on the stored text: "已收藏" sends a delete, and anything else,
                // including the empty start value, sends an add.
                if (shopShoucangText.equals("已收藏")) {
                    pDelCollect.PDelCollect(Configs.vercoe + "", AppUtils.getToken(this), GoodsGuid, "1");
                } else {
                    paeCollect.PAECollect(Configs.vercoe + "", AppUtils.getToken(this), GoodsGuid, "1");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 弹出对话框
     */
    private void doShared() {
        // A new menu is built on each share tap and stored in mPop so that MenuListener can
        // dismiss it.
        mPop = new ShopActivity.BottomPopShared(this);
        mPop.show(this);
    }

    /**
     * Every option first dismisses the menu. The WeChat and save options only store ShardType and
     * request the profile; VMe does the actual sharing or saving.
     */
    public final class MenuListener implements View.OnClickListener {
        private MenuListener() {
        }

        @Override
        public void onClick(View v) {
            mPop.dismiss();//让POP消失
            Intent intent;
            int id = v.getId();
            switch (id) {
                case R.id.btmBtnpatiebt:
                    // The original intent extras are forwarded unchanged so the patient screen
                    // gets the same goods details.
                    intent = new Intent(ShopActivity.this, MyPatientsActivity.class);
                    intent.putExtra("GoodsGuid", GoodsGuid);
                    intent.putExtra("GoodsName", GoodsName);
                    intent.putExtra("GoodsPrice", GoodsPrice);
                    intent.putExtra("Goodsdiv", Goodsdiv);
                    intent.putExtra("Discount", Discount);
                    intent.putExtra("phones", phones);
                    intent.putExtra("type", type);
                    startActivity(intent);
                    break;
                case R.id.btmBtnWeixin:
                    ShardType = "微信好友";
                    pMe.PMe(Configs.vercoe + "", AppUtils.getToken(ShopActivity.this));
                    break;
                case R.id.btmBtnWeixinQuan:
                    ShardType = "微信朋友圈";
                    pMe.PMe(Configs.vercoe + "", AppUtils.getToken(ShopActivity.this));
                    break;
                case R.id.btmBtnBaocunImage:
                    // The loading popup is shown before the profile request. It closes on the save
                    // path or on a failed photo load, because no timer runs for it.
                    getpopupwindow1(ShopActivity.this, goodsdetailRelayive, "保存中");
                    ShardType = "保存图片到本地";
                    pMe.PMe(Configs.vercoe + "", AppUtils.getToken(ShopActivity.this));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Bottom share menu that needs no data, hence the Void type and the null passed to the
     * superclass.
     */
    public class BottomPopShared extends BottomPushPop<Void> {

        public BottomPopShared(Context context) {
            super(context, null);
        }

        @Override
        public View generateCustomView(Void aVoid) {
            View inflate = View.inflate(context, R.layout.menu_bottom_shared, null);
            inflate.findViewById(R.id.btmBtnWeixin).setOnClickListener(new ShopActivity.MenuListener());
            inflate.findViewById(R.id.btmBtnWeixinQuan).setOnClickListener(new ShopActivity.MenuListener());
            inflate.findViewById(R.id.btmBtnpatiebt).setOnClickListener(new ShopActivity.MenuListener());
            inflate.findViewById(R.id.btmBtnBaocunImage).setOnClickListener(new ShopActivity.MenuListener());
            // The share-to-patient button is shown only when the type extra is exactly "医生端"; a
            // null or empty type hides it.
            if (!TextUtils.isEmpty(type) && type.equals("医生端")) {
                inflate.findViewById(R.id.btmBtnpatiebt).setVisibility(View.VISIBLE);
            } else {
                inflate.findViewById(R.id.btmBtnpatiebt).setVisibility(View.GONE);
            }
            return inflate;
        }
    }
}
