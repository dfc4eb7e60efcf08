/*
 * Sends one request per server action with the caller's parameter map through the Api interface,
 * and hands one value drawn from the reply to the caller's MyCallBreak. Each method runs its
 * request on the RxJava io scheduler and delivers the reply on the Android main thread, where
 * onNext reads the whole body as text. That text is then either mapped onto a bean with Gson or
 * searched with org.json for a single msg, data or status field. The two Api fields are the only
 * state shared between calls, so requests may overlap and need no set order.
 */
package com.teltelix.aiyuehealth.model;

import rx.Subscriber;

import com.google.gson.Gson;
import com.teltelix.aiyuehealth.bean.AddFamily;
import com.teltelix.aiyuehealth.bean.AddPastHistoryActivityBean;
import com.teltelix.aiyuehealth.bean.CommonProblemBean;
import com.teltelix.aiyuehealth.bean.DeleteFamilyBean;
import com.teltelix.aiyuehealth.bean.DictBean;
import com.teltelix.aiyuehealth.bean.DoctorMyMeBean;
import com.teltelix.aiyuehealth.bean.GYMEBean;
import com.teltelix.aiyuehealth.bean.GoodsBean;
import com.teltelix.aiyuehealth.bean.HotKeyBean;
import com.teltelix.aiyuehealth.bean.LogeBean;
import com.teltelix.aiyuehealth.bean.MassageBean;
import com.teltelix.aiyuehealth.bean.MeasureBean;
import com.teltelix.aiyuehealth.bean.MyMeBean;
import com.teltelix.aiyuehealth.bean.PatientShowBanner;
import com.teltelix.aiyuehealth.bean.PatientShowBean;
import com.teltelix.aiyuehealth.bean.PatientequipmentBean;
import com.teltelix.aiyuehealth.bean.StandardBodyBean;
import com.teltelix.aiyuehealth.bean.zhifu;
import com.teltelix.aiyuehealth.bean.zhifubao;
import com.teltelix.aiyuehealth.util.LogUtils;
import com.teltelix.aiyuehealth.util.RetrofitUtil;
import com.teltelix.aiyuehealth.util.StandardBodyRetrofitUtil;
import com.teltelix.aiyuehealth.view.Api;

import rx.android.schedulers.AndroidSchedulers;

import java.util.Map;

import org.json.JSONObject;

import rx.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * One method per server action. Each one posts the caller's map, turns the reply into a single
 * value and passes it to MyCallBreak.sressco. The type of that value differs from method to
 * method. When onError fires, or when reading the reply throws, the callback is never invoked, so
 * callers cannot count on hearing back; only the checkout requests (PSubmitOrder, PPayment,
 * PPaymentweixin) pass null on a request error, so the checkout screen can take its popup down.
 */
public class MyModel {
    /**
     * Api proxy used by every request except PgetStandardBodyData. It is built once per MyModel
     * when the object is created, by calling RetrofitUtil.getUtil().gets. It is public and not
     * final, so a caller that assigns a different Api here changes where all those methods send
     * their requests.
     */
    public Api api = RetrofitUtil.getUtil().gets(Api.class);
    /**
     * Second Api proxy, taken from StandardBodyRetrofitUtil rather than RetrofitUtil.
     * PgetStandardBodyData is its only user in this class, and it calls get on it instead of Post.
     */
    public Api StandardBodyapi = StandardBodyRetrofitUtil.getUtil().gets(Api.class);
    /**
     * Prefix added to only some of the error logs below; the other log lines carry no prefix.
     * Searching the log for this text therefore finds only part of this class's failures.
     */
    public String TAG = "--MyModel--";

    //注册
    public void Register(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts the UserReg? action. subscribeOn puts the network call on the io scheduler, and
        // observeOn moves onNext and onError onto the main thread, so sressco may touch views
        // directly. The Subscription that subscribe returns is not kept, so nothing here can
        // cancel the request: the reply can arrive after the calling screen has closed, and the
        // callback must cope with that. onCompleted is left empty because all the work happens in
        // onNext.
        api.Post("UserReg?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only logs the failure. The caller gets no callback on a network or HTTP error,
                // so any progress indicator it shows has to be ended by some other path.
                LogUtils.e("打印错误信息 " + e.toString());

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // The sressco call sits inside this try together with the parsing. An exception
                // thrown by the caller's own callback, such as a ClassCastException from casting
                // the value to the wrong type, is therefore also caught and only logged here.
                try {
                    // string() consumes the body, and an OkHttp ResponseBody can be read only
                    // once. The text is kept in json so that every later step parses that copy
                    // instead of reading the body again.
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    // getString throws JSONException when the reply has no msg key, for example
                    // {"status":0}; the catch then logs it and the caller hears nothing. For
                    // {"msg":"ok"} the callback receives the String "ok".
                    String msg = jsonObject.getString("msg");
                    callBreak.sressco(msg);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts UserLogin? and passes the whole reply as a LogeBean, so the caller reads the login
     * result from the bean's fields rather than from a single message string. A new Gson is built
     * for each reply and holds no state between calls.
     */
    public void Login(final Map<String, String> map, final MyCallBreak callBreak) {
        api.Post("UserLogin?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Unlike Register, this log line has no text prefix. In both cases the callback is
                // skipped.
                LogUtils.e(e.toString());

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();

                    Gson gson = new Gson();
                    // Gson fills each LogeBean field whose name matches a JSON key and ignores any
                    // extra keys. Fields the reply lacks keep their Java defaults (null, 0,
                    // false). An empty body makes fromJson return null, and that null is passed
                    // straight to sressco, so the caller has to check for null before using the
                    // bean.
                    LogeBean logeBean = gson.fromJson(json, LogeBean.class);
                    callBreak.sressco(logeBean);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //找回密码
    public void restPwd(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts ResetPWD? and, like Register, reduces the reply to its msg text. No other field of
        // the reply is read.
        api.Post("ResetPWD?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request is logged and ends here without a callback.
                LogUtils.e("打印错误信息 " + e.toString());

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    String msg = jsonObject.getString("msg");
                    // Receives the msg text, for example "ok" from {"msg":"ok"}. A reply without
                    // msg throws in getString and produces no callback.
                    callBreak.sressco(msg);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //Token
    public void Token(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts RefreshToken?, but only the msg string reaches the caller. No other field of the
        // reply is read, so a caller that needs more data has to obtain it through another
        // request.
        api.Post("RefreshToken?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("打印错误信息 " + e.toString());

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    String msg = jsonObject.getString("msg");
                    // The callback receives a String here, so a caller shared with the
                    // bean-returning methods has to check the value's type before casting it.
                    callBreak.sressco(msg);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //添加注册数据
    public void InviteUserData(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts InviteUserData? and passes the reply as a MassageBean, the bean type that many of
        // the list, bind and income actions below also return.
        api.Post("InviteUserData?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            // Left empty: the failure is neither logged nor reported, so a network error leaves no
            // trace from this class and no callback.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();

                    Gson gson = new Gson();
                    // As in Login, an empty reply gives a null MassageBean, and that null is
                    // handed to the caller. A malformed reply makes fromJson throw, and the catch
                    // below logs it.
                    MassageBean massageBean = gson.fromJson(json, MassageBean.class);
                    callBreak.sressco(massageBean);
                } catch (Exception e) {
                    LogUtils.e(TAG + "   示例:打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });

    }

    //患者整个视图
    public void PatienShow(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts Menu? and gives the caller a PatientShowBean, but only when the bean's data part
        // is present.
        api.Post("Menu?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("打印错误信息 " + e.toString());

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    PatientShowBean patientShowBean = gson.fromJson(json, PatientShowBean.class);
                    // If the reply text is empty, Gson returns null, so patientShowBean is null and this
                    // line throws NullPointerException. The catch below logs it and no callback
                    // happens.
                    if (patientShowBean.getData() != null) {
                        // A reply that parses but has no data part, such as {"status":0}, reaches
                        // no callback at all. The caller cannot tell that case apart from a lost
                        // request.
                        callBreak.sressco(patientShowBean);
                    }

                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //个人中心
    public void PMe(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts Me? and returns a MyMeBean. PDoctMe posts the same Me? action but maps the reply
        // onto DoctorMyMeBean, so the two methods differ only in which fields the caller can read.
        api.Post("Me?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            // Silent on failure: there is no log and no callback.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String json = responseBody.string();


                    Gson gson = new Gson();
                    // Gson fills only the MyMeBean fields whose names match keys in the reply. Any
                    // others keep their defaults, so a reply shaped for another role still yields
                    // a bean, with those fields empty.
                    MyMeBean myMeBean = gson.fromJson(json, MyMeBean.class);
                    callBreak.sressco(myMeBean);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });

    }

    //通知更新
    public void Notice(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts Notice? and returns the reply as a MassageBean. A failed request is neither logged
        // nor reported.
        api.Post("Notice?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    MassageBean massageBean = gson.fromJson(json, MassageBean.class);
                    // The caller receives the MassageBean, or null when the body was empty.
                    callBreak.sressco(massageBean);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //轮播图
    public void PatientShowBanner(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts Banner? and returns a PatientShowBanner. Unlike PatienShow there is no check on
        // the bean's content, so a reply without banner data still reaches the caller, and the
        // caller has to handle the empty case itself.
        api.Post("Banner?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    PatientShowBanner patientShowBanner = gson.fromJson(json, PatientShowBanner.class);
                    callBreak.sressco(patientShowBanner);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //消息提醒
    public void PMessage(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts Message? and returns the reply as a MassageBean. A request error gives no log and
        // no callback.
        api.Post("Message?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    MassageBean massageBean = gson.fromJson(json, MassageBean.class);
                    callBreak.sressco(massageBean);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //发送消息
    public void PSendMessage(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts SendMessage? and hands back only the reply's msg text. The caller learns the
        // outcome from that text alone.
        api.Post("SendMessage?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    String msg = jsonObject.getString("msg");
                    // For {"msg":"sent"} the callback gets the String "sent". Without a msg key
                    // nothing is delivered.
                    callBreak.sressco(msg);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //修改用户名字
    public void PUpdateUserMark(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts UpdateUserMark? and returns the msg text. Its parse failures carry the TAG prefix
        // in the log.
        api.Post("UpdateUserMark?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    String msg = jsonObject.getString("msg");
                    callBreak.sressco(msg);
                } catch (Exception e) {
                    LogUtils.e(TAG + "   示例:打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //家庭成员分类
    public void PFamily(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts Family? and returns an AddFamily bean. PSearch, PsingleFamily and
        // DeviceManageequipment map their replies onto the same AddFamily class, so the same
        // caller code can read all four replies.
        api.Post("Family?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String json = responseBody.string();

                    Gson gson = new Gson();
                    // Empty text gives a null AddFamily, which is passed on. A JSON array or plain
                    // string where an object is expected makes fromJson throw, and the catch logs
                    // it.
                    AddFamily addFamily = gson.fromJson(json, AddFamily.class);
                    callBreak.sressco(addFamily);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });

    }

    //检查更新
    public void PdoctrNotice(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts CheckVersion? and passes on the text of the reply's data key.
        api.Post("CheckVersion?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);


                    // The value is stored in a variable named url, but it is simply whatever text
                    // the data key holds. With {"data":"abc"} the caller receives "abc". A reply
                    // with no data key throws here and gives no callback.
                    String url = jsonObject.getString("data");
                    callBreak.sressco(url);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //医生的用户列表
    public void PDoctorUser(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts DoctorUser? and returns a MassageBean. Errors are silent.
        api.Post("DoctorUser?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String json = responseBody.string();

                    Gson gson = new Gson();
                    MassageBean massageBean = gson.fromJson(json, MassageBean.class);
                    callBreak.sressco(massageBean);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });

    }

    //医生的用户分组
    public void PDoctorUserGroup(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts DoctorUserGroup? and returns a MassageBean. The parsing matches PDoctorUser; only
        // the action name differs.
        api.Post("DoctorUserGroup?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String json = responseBody.string();

                    Gson gson = new Gson();
                    MassageBean massageBean = gson.fromJson(json, MassageBean.class);
                    callBreak.sressco(massageBean);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });

    }

    //添加或修改医生的用户分组
    public void PADDoctorUserGroup(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts ADDoctorUserGroup? and returns the msg text. This single method serves both for
        // adding a group and for changing one, and the map the caller sends decides which happens.
        api.Post("ADDoctorUserGroup?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    String msg = jsonObject.getString("msg");
                    callBreak.sressco(msg);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //字典
    public void PDict(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts Dict? and returns a DictBean. No other method here parses into DictBean.
        api.Post("Dict?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    DictBean dictBean = gson.fromJson(json, DictBean.class);
                    // An empty body delivers null. A body whose keys do not match DictBean
                    // delivers a bean whose fields keep their defaults.
                    callBreak.sressco(dictBean);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //用药提醒列表
    public void PMedicationRecord(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts MedicationRecord? and returns a MassageBean. Its parse failures are logged with
        // the TAG prefix.
        api.Post("MedicationRecord?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    MassageBean massageBean = gson.fromJson(json, MassageBean.class);
                    callBreak.sressco(massageBean);
                } catch (Exception e) {
                    LogUtils.e(TAG + "   示例:打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //删除用药提醒列表
    public void PDelMedicationRecord(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts DelMedicationRecord? and returns the msg text.
        api.Post("DelMedicationRecord?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);


                    // For {"msg":"deleted"} the caller gets "deleted". Without msg there is no
                    // callback.
                    String msg = jsonObject.getString("msg");
                    callBreak.sressco(msg);
                } catch (Exception e) {
                    LogUtils.e(TAG + "   示例:打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //删除消息列表
    public void PUpdateMessage(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts UpdateMessage? and returns the msg text.
        api.Post("UpdateMessage?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);


                    String msg = jsonObject.getString("msg");
                    callBreak.sressco(msg);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //修改手机号码
    public void PUpdateMobileNo(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts UpdateMobileNo? and returns the msg text.
        api.Post("UpdateMobileNo?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);


                    String msg = jsonObject.getString("msg");
                    // Only the message reaches the caller; any new value the server sends back
                    // under another key is not read.
                    callBreak.sressco(msg);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //消息信息
    public void PMessageList(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts MessageList? and returns a MassageBean, the same type that PMessage produces.
        api.Post("MessageList?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();


                    Gson gson = new Gson();
                    MassageBean massageBean = gson.fromJson(json, MassageBean.class);
                    callBreak.sressco(massageBean);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //添加用药提醒
    public void PAEMedicationRecord(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts AEMedicationRecord? and returns the msg text. The same method serves both for
        // adding a record and for editing one, depending on the map the caller sends.
        api.Post("AEMedicationRecord?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);


                    String msg = jsonObject.getString("msg");
                    callBreak.sressco(msg);
                } catch (Exception e) {
                    LogUtils.e(TAG + "   示例:打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //新增历史
    public void PAEPastCaseHis(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts AEPastCaseHis? and returns the msg text.
        api.Post("AEPastCaseHis?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);


                    String msg = jsonObject.getString("msg");
                    callBreak.sressco(msg);
                } catch (Exception e) {
                    LogUtils.e(TAG + "   示例:打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //历史列表
    public void PPastCaseHis(final Map<String, String> map, final MyCallBreak callBreak) {
        // The callback receives an AddPastHistoryActivityBean.
        api.Post("PastCaseHis?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            // Nothing is done at completion; the value reaches the caller from onNext alone.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();

                    Gson gson = new Gson();
                    // The reply maps onto AddPastHistoryActivityBean. An empty body gives null to
                    // the caller.
                    AddPastHistoryActivityBean pastHistoryBean = gson.fromJson(json, AddPastHistoryActivityBean.class);
                    callBreak.sressco(pastHistoryBean);
                } catch (Exception e) {
                    LogUtils.e(TAG + "   示例:打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //测量历史列表
    public void PMeasureHis(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts MeasureHis? and returns a MeasureBean. PMeasure returns the same MeasureBean type
        // for its readings.
        api.Post("MeasureHis?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    MeasureBean measureBean = gson.fromJson(json, MeasureBean.class);
                    callBreak.sressco(measureBean);
                } catch (Exception e) {
                    LogUtils.e(TAG + "   示例:打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //查找医生
    public void PFindDoctor(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts FindDoctor? and returns a MassageBean.
        api.Post("FindDoctor?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String json = responseBody.string();


                    Gson gson = new Gson();
                    MassageBean massageBean = gson.fromJson(json, MassageBean.class);
                    callBreak.sressco(massageBean);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //常见问题
    public void PQuestion(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts Question? and returns a CommonProblemBean.
        api.Post("Question?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    CommonProblemBean commonProblemBean = gson.fromJson(json, CommonProblemBean.class);
                    callBreak.sressco(commonProblemBean);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //删除患者健康报告
    public void PDelReport(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts DelReport? and returns the msg text. Its errors are logged with the TAG prefix.
        api.Post("DelReport?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);


                    String msg = jsonObject.getString("msg");
                    callBreak.sressco(msg);
                } catch (Exception e) {
                    LogUtils.e(TAG + "   示例:打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //历史记录
    public void PReport(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts Report? and returns a MassageBean.
        api.Post("Report?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String json = responseBody.string();

                    Gson gson = new Gson();
                    MassageBean massageBean = gson.fromJson(json, MassageBean.class);
                    callBreak.sressco(massageBean);
                } catch (Exception e) {
                    LogUtils.e(TAG + "   示例:打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //添加家庭成员
    public void PaddFamily(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts AEFamily? and, unlike most write actions here, returns the numeric status instead
        // of the msg text.
        api.Post("AEFamily?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    // getInt gives a primitive int, which reaches sressco boxed as an Integer. For
                    // {"status":1} the caller gets Integer 1 and must cast to Integer, not String.
                    // A reply without status, or with text that is not a number, throws and
                    // delivers nothing.
                    int status = jsonObject.getInt("status");
                    callBreak.sressco(status);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //搜索绑定家庭成员
    public void PSearch(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts Search? and returns an AddFamily bean, the same type that PFamily returns.
        api.Post("Search?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();

                    Gson gson = new Gson();
                    AddFamily addFamily = gson.fromJson(json, AddFamily.class);
                    callBreak.sressco(addFamily);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //绑定家庭成员
    public void PBindUserData(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts BindUserData? and returns a MassageBean rather than the msg text, so the caller
        // can read any field of the reply.
        api.Post("BindUserData?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    MassageBean massageBean = gson.fromJson(json, MassageBean.class);
                    callBreak.sressco(massageBean);
                } catch (Exception e) {
                    LogUtils.e(TAG + "   示例:打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //查询是否可以绑定
    public void PBindUserNum(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts BindUserNum? and returns the data field as an Integer.
        api.Post("BindUserNum?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);

                    // For {"data":2} the caller receives Integer 2. A decimal such as 2.7 is cut
                    // to 2 by getInt. A missing data key throws, and nothing is delivered.
                    int data = jsonObject.getInt("data");
                    callBreak.sressco(data);
                } catch (Exception e) {
                    LogUtils.e(TAG + "    示例:打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //绑定医生
    public void PBindDoctor(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts BindDoctor? and returns a MassageBean.
        api.Post("BindDoctor?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    MassageBean massageBean = gson.fromJson(json, MassageBean.class);
                    callBreak.sressco(massageBean);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //添加或修改绑定医生
    public void PAEBindDoctor(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts AEBindDoctor? and returns the msg text. This one method serves both for adding a
        // bound doctor and for changing one, depending on the caller's map.
        api.Post("AEBindDoctor?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    String msg = jsonObject.getString("msg");
                    callBreak.sressco(msg);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //邀请用户数量
    public void PInviteUserNum(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts InviteUserNum? and returns the data field as an Integer, in the same way as
        // PBindUserNum.
        api.Post("InviteUserNum?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();

                    JSONObject jsonObject = new JSONObject(json);
                    // With {"data":5} the callback gets Integer 5. If data is null or missing,
                    // getInt throws, and the caller gets nothing.
                    int data = jsonObject.getInt("data");
                    callBreak.sressco(data);
                } catch (Exception e) {
                    LogUtils.e(TAG + "  示例:打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //选择分组成员
    public void PChooseGroupUser(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts ChooseGroupUser? and returns the msg text.
        api.Post("ChooseGroupUser?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);


                    String msg = jsonObject.getString("msg");
                    callBreak.sressco(msg);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //删除选择家庭成员
    public void PdelFamily(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts DelFamily? and returns a DeleteFamilyBean. No other method here parses into that
        // type.
        api.Post("DelFamily?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    DeleteFamilyBean deleteFamilyBean = gson.fromJson(json, DeleteFamilyBean.class);
                    callBreak.sressco(deleteFamilyBean);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //测量
    public void PMeasure(final Map<String, Object> map, final MyCallBreak callBreak) {
        // This method alone uses Post1 and takes a Map of String to Object, so callers may put
        // non-text values in the parameters. The reply is a MeasureBean, the same type that
        // PMeasureHis returns.
        api.Post1("Measure?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();

                    Gson gson = new Gson();
                    MeasureBean measureBean = gson.fromJson(json, MeasureBean.class);
                    // An empty reply passes null. A reply that parses delivers the MeasureBean on
                    // the main thread.
                    callBreak.sressco(measureBean);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //家庭成员设备
    public void PFamilyDevice(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts AEFamilyDevice? and returns the msg text.
        api.Post("AEFamilyDevice?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);

                    String msg = jsonObject.getString("msg");
                    callBreak.sressco(msg);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //商品详情
    public void PGoodsGuid(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts GoodsDetail? and returns a GoodsBean. The same GoodsBean class also holds the
        // replies of PShippGoods, PArticle, PArticleDetail, POrder, PCollect, PShoppingCart,
        // PDefaultShoppingAddr and PShoppingAddr, so its fields cover all of those replies.
        api.Post("GoodsDetail?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String json = responseBody.string();

                    Gson gson = new Gson();
                    GoodsBean goodsBean = gson.fromJson(json, GoodsBean.class);
                    callBreak.sressco(goodsBean);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //我的医生
    public void PDoctMe(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts the same Me? action as PMe, but with the caller's own map, and reads the reply as
        // a DoctorMyMeBean.
        api.Post("Me?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String json = responseBody.string();

                    Gson gson = new Gson();
                    DoctorMyMeBean doctorMyMeBean = gson.fromJson(json, DoctorMyMeBean.class);
                    callBreak.sressco(doctorMyMeBean);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts UpdateDelOrder? and returns the msg text.
     */
    public void PUpdateDelOrder(final Map<String, String> map, final MyCallBreak callBreak) {
        api.Post("UpdateDelOrder?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    String msg = jsonObject.getString("msg");
                    callBreak.sressco(msg);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //分组成员
    public void PGroupUser(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts GroupUser? and returns a MassageBean.
        api.Post("GroupUser?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String json = responseBody.string();

                    Gson gson = new Gson();
                    MassageBean massageBean = gson.fromJson(json, MassageBean.class);
                    callBreak.sressco(massageBean);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }


    //意见反馈
    public void PAEFeedback(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts AEFeedback? and returns the msg text.
        api.Post("AEFeedback?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    String msg = jsonObject.getString("msg");
                    callBreak.sressco(msg);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //搜索列表
    public void PHotKey(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts HotKey? and returns a HotKeyBean.
        api.Post("HotKey?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    HotKeyBean hotKeyBean = gson.fromJson(json, HotKeyBean.class);
                    callBreak.sressco(hotKeyBean);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //商城首页
    public void PShippGoods(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts Goods? and returns a GoodsBean. A failed request is neither logged nor reported.
        api.Post("Goods?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    GoodsBean goodsBean = gson.fromJson(json, GoodsBean.class);
                    callBreak.sressco(goodsBean);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //关于我们
    public void PAbout(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts About? and returns a GYMEBean.
        api.Post("About?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    GYMEBean gyMeBean = gson.fromJson(json, GYMEBean.class);
                    callBreak.sressco(gyMeBean);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //文章首页
    public void PArticle(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts Article? but maps the reply onto GoodsBean. The caller reads the article fields
        // through that shared class.
        api.Post("Article?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    GoodsBean goodsBean = gson.fromJson(json, GoodsBean.class);
                    callBreak.sressco(goodsBean);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //文章详情
    public void PArticleDetail(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts ArticleDetail? and maps the reply onto GoodsBean, as PArticle does.
        api.Post("ArticleDetail?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    GoodsBean goodsBean = gson.fromJson(json, GoodsBean.class);
                    callBreak.sressco(goodsBean);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //订单
    public void POrder(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts Order? and returns a GoodsBean.
        api.Post("Order?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    GoodsBean goodsBean = gson.fromJson(json, GoodsBean.class);
                    callBreak.sressco(goodsBean);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //添加商品到购物车
    public void PAddShoppingCart(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts AEShoppingCart? and returns the msg text.
        api.Post("AEShoppingCart?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    String msg = jsonObject.getString("msg");
                    callBreak.sressco(msg);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //点击收藏
    public void PCollect(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts Collect? and returns a GoodsBean, whereas PAECollect and PDelCollect return only
        // the msg text.
        api.Post("Collect?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    GoodsBean goodsBean = gson.fromJson(json, GoodsBean.class);
                    callBreak.sressco(goodsBean);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //添加收藏
    public void PAECollect(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts AECollect? and returns the msg text.
        api.Post("AECollect?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    String msg = jsonObject.getString("msg");
                    callBreak.sressco(msg);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //购物车列表
    public void PShoppingCart(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts ShoppingCart? and returns a GoodsBean.
        api.Post("ShoppingCart?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    GoodsBean goodsBean = gson.fromJson(json, GoodsBean.class);
                    callBreak.sressco(goodsBean);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //购物车删除商品
    public void PDelShoppingCart(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts DelShoppingCart? and returns the msg text.
        api.Post("DelShoppingCart?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    String msg = jsonObject.getString("msg");
                    callBreak.sressco(msg);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //支付
    public void PSubmitOrder(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts SubmitOrder? and hands the data field on as text, which the caller gets as a
        // String.
        api.Post("SubmitOrder?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Called outside any try, so an exception thrown by the callback here is not
                // caught in this class. The null lets the caller tell a failed request apart from
                // a result; a reply that lacks data still produces no callback at all.
                callBreak.sressco(null);
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    // Reads the data key although the variable is named msg. For {"data":"A1"} the
                    // caller receives "A1".
                    String msg = jsonObject.getString("data");
                    callBreak.sressco(msg);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //购物车商品的数量
    public void PShoppingCartNum(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts ShoppingCartNum? and reads msg, not data, so the count arrives as a String; a
        // caller needing a number has to parse that String itself.
        api.Post("ShoppingCartNum?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    String msg = jsonObject.getString("msg");
                    callBreak.sressco(msg);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //查询是否收藏
    public void PCollectState(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts CollectState? and returns the data field as a Boolean.
        api.Post("CollectState?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    // For {"data":true} the caller gets Boolean.TRUE and must cast to Boolean. A
                    // missing key, or a value getBoolean cannot read as a boolean, throws and
                    // delivers nothing.
                    boolean data = jsonObject.getBoolean("data");
                    callBreak.sressco(data);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //订单数量
    public void POrderNum(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts OrderNum? and returns the data field as an Integer.
        api.Post("OrderNum?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    int data = jsonObject.getInt("data");
                    // For {"data":3} the callback gets Integer 3. Errors are logged with the TAG
                    // prefix.
                    callBreak.sressco(data);
                } catch (Exception e) {
                    LogUtils.e(TAG + "   示例:打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //获取默认地址
    public void PDefaultShoppingAddr(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts DefaultShoppingAddr? and returns a GoodsBean.
        api.Post("DefaultShoppingAddr?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    GoodsBean goodsBean = gson.fromJson(json, GoodsBean.class);
                    callBreak.sressco(goodsBean);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //删除收藏
    public void PDelCollect(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts DelCollect? and returns the msg text.
        api.Post("DelCollect?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    String msg = jsonObject.getString("msg");
                    callBreak.sressco(msg);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //绑定银行卡
    public void PBindBank(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts BindBank? and returns a MassageBean.
        api.Post("BindBank?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    MassageBean massageBean = gson.fromJson(json, MassageBean.class);

                    callBreak.sressco(massageBean);
                } catch (Exception e) {
                    LogUtils.e(TAG + "  示例:打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //添加银行卡
    public void PAEBindBank(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts AEBindBank? and returns the msg text.
        api.Post("AEBindBank?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    String msg = jsonObject.getString("msg");
                    callBreak.sressco(msg);
                } catch (Exception e) {
                    LogUtils.e(TAG + "  示例:打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //删除收货地址
    public void PDelShoppingAddr(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts DelShoppingAddr? and returns the msg text.
        api.Post("DelShoppingAddr?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    String msg = jsonObject.getString("msg");
                    callBreak.sressco(msg);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //删除银行卡
    public void PDelBindBank(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts DelBindBank? and returns the msg text.
        api.Post("DelBindBank?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    String msg = jsonObject.getString("msg");
                    callBreak.sressco(msg);
                } catch (Exception e) {
                    LogUtils.e(TAG + "  示例:打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //添加收货地址
    public void PAEShoppingAddr(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts AEShoppingAddr? and returns the msg text.
        api.Post("AEShoppingAddr?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    String msg = jsonObject.getString("msg");
                    callBreak.sressco(msg);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //收货地址列表
    public void PShoppingAddr(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts ShoppingAddr? and returns a GoodsBean, the same type that PDefaultShoppingAddr
        // produces.
        api.Post("ShoppingAddr?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    GoodsBean goodsBean = gson.fromJson(json, GoodsBean.class);
                    callBreak.sressco(goodsBean);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //设置
    public void PSetting(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts Setting? and returns the data field as text.
        api.Post("Setting?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    // For {"data":"x"} the caller gets "x". With no data key, getString throws and
                    // nothing is delivered.
                    String data = jsonObject.getString("data");
                    callBreak.sressco(data);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //推送链接
    public void PPushLink(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts PushLink? and returns the data field as text.
        api.Post("PushLink?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    String data = jsonObject.getString("data");
                    callBreak.sressco(data);
                } catch (Exception e) {
                    LogUtils.e(TAG + "   示例:打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //推送路径
    public void PPushPath(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts PushPath? and returns the data field as text, read in the same way as PPushLink.
        api.Post("PushPath?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    String data = jsonObject.getString("data");
                    callBreak.sressco(data);
                } catch (Exception e) {
                    LogUtils.e(TAG + "   示例:打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //退出
    public void PExit(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts Exit? and returns the msg text.
        api.Post("Exit?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    // The local is named data but holds the msg value, so for {"msg":"bye"} the
                    // caller receives "bye".
                    String data = jsonObject.getString("msg");
                    callBreak.sressco(data);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }


    //添加设备
    public void AEDeviceequipment(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts AEDevice? and returns the msg text.
        api.Post("AEDevice?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();

                    JSONObject jsonObject = new JSONObject(json);
                    String msg = jsonObject.getString("msg");
                    callBreak.sressco(msg);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //医生提现记录
    public void PDoctorCashRecord(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts DoctorCashRecord? and returns a MassageBean.
        api.Post("DoctorCashRecord?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    MassageBean massageBean = gson.fromJson(json, MassageBean.class);
                    callBreak.sressco(massageBean);
                } catch (Exception e) {
                    LogUtils.e(TAG + "   示例:打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //添加提现记录
    public void PAECashRecord(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts AECashRecord? and returns the msg text.
        api.Post("AECashRecord?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    String msg = jsonObject.getString("msg");
                    callBreak.sressco(msg);
                } catch (Exception e) {
                    LogUtils.e(TAG + "   示例:打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    //医生的收入
    public void PDoctorIncome(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts DoctorIncome? and returns the data field as an Integer.
        api.Post("DoctorIncome?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    // getInt drops any fraction, so a reply of {"data":12.5} reaches the caller as
                    // Integer 12. A missing data key gives no callback.
                    int data = jsonObject.getInt("data");
                    callBreak.sressco(data);
                } catch (Exception e) {
                    LogUtils.e(TAG + "   示例:打印错误信息 " + e.toString());
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Posts YPFL? and returns a MassageBean.
     */
    public void PYPFL(final Map<String, String> map, final MyCallBreak callBreak) {
        api.Post("YPFL?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    MassageBean massageBean = gson.fromJson(json, MassageBean.class);
                    callBreak.sressco(massageBean);
                } catch (Exception e) {
                    LogUtils.e(TAG + "   示例:打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //医生收入明细
    public void PDoctorIncomeDeatil(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts DoctorIncomeDeatil? and returns a MassageBean.
        api.Post("DoctorIncomeDeatil?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    MassageBean massageBean = gson.fromJson(json, MassageBean.class);
                    callBreak.sressco(massageBean);
                } catch (Exception e) {
                    LogUtils.e(TAG + "   示例:打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts TGYIncome? and returns the data field as an Integer. As in PDoctorIncome, a decimal
     * such as 7.9 arrives as 7.
     */
    public void PTGYIncome(final Map<String, String> map, final MyCallBreak callBreak) {
        api.Post("TGYIncome?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    int data = jsonObject.getInt("data");
                    callBreak.sressco(data);
                } catch (Exception e) {
                    LogUtils.e(TAG + "   示例:打印错误信息 " + e.toString());
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Posts TGYIncomeDeatil? and returns a MassageBean.
     */
    public void PTGYIncomeDeatil(final Map<String, String> map, final MyCallBreak callBreak) {
        api.Post("TGYIncomeDeatil?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    MassageBean massageBean = gson.fromJson(json, MassageBean.class);
                    callBreak.sressco(massageBean);
                } catch (Exception e) {
                    LogUtils.e(TAG + "   示例:打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //获取医标库
    public void PgetStandardBodyData(final Map<String, Object> map, final MyCallBreak callBreak) {
        // The only request sent through StandardBodyapi, and it uses get with a Map of String to
        // Object rather than Post. The reply is mapped onto StandardBodyBean.
        StandardBodyapi.get("getStandardBodyData?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    StandardBodyBean standardBodyBean = gson.fromJson(json, StandardBodyBean.class);
                    // An empty body passes null. Failures are logged with the TAG prefix and
                    // deliver nothing.
                    callBreak.sressco(standardBodyBean);
                } catch (Exception e) {
                    LogUtils.e(TAG + "  示例:打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });

    }

    //单个成员数据
    public void PsingleFamily(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts SingleFamily? and returns an AddFamily bean, the same type that PFamily returns
        // for the whole list.
        api.Post("SingleFamily?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();

                    Gson gson = new Gson();
                    AddFamily addFamily = gson.fromJson(json, AddFamily.class);
                    callBreak.sressco(addFamily);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //支付宝
    public void PPayment(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts Payment? and returns a zhifubao bean. PPaymentweixin posts the same action but
        // reads the reply as zhifu, so the caller's map and the method it chooses decide which
        // shape is expected.
        api.Post("Payment?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // As in PSubmitOrder, null signals a failed request; it is sent outside any try.
                callBreak.sressco(null);
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    zhifubao agree = gson.fromJson(json, zhifubao.class);

                    // An empty body also yields null here, so null alone does not show whether the
                    // request failed or the reply was empty.
                    callBreak.sressco(agree);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //微信
    public void PPaymentweixin(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts the same Payment? action as PPayment, but maps the reply onto zhifu.
        api.Post("Payment?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Null on a request error, not inside a try.
                callBreak.sressco(null);
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();
                    Gson gson = new Gson();
                    zhifu zhifu = gson.fromJson(json, zhifu.class);
                    callBreak.sressco(zhifu);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //设备绑定
    public void DeviceManageequipment(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts DeviceManage? and returns an AddFamily bean.
        api.Post("DeviceManage?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {
                    String json = responseBody.string();

                    Gson gson = new Gson();
                    AddFamily addFamily = gson.fromJson(json, AddFamily.class);
                    callBreak.sressco(addFamily);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //账号绑定设备
    public void PatientQuipment(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts Device? and returns a PatientequipmentBean.
        api.Post("Device?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String json = responseBody.string();

                    Gson gson = new Gson();
                    PatientequipmentBean patientequipmentBean = gson.fromJson(json, PatientequipmentBean.class);
                    callBreak.sressco(patientequipmentBean);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //删除设备
    public void PDeleteManageequipment(final Map<String, String> map, final MyCallBreak callBreak) {
        // Posts DelDevice? and returns the numeric status as an Integer, as PaddFamily does.
        api.Post("DelDevice?", map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            // Silent: a failed request gives no log and no callback.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    // For {"status":1} the caller receives Integer 1. A reply without status
                    // throws and delivers nothing.
                    int status = jsonObject.getInt("status");
                    callBreak.sressco(status);
                } catch (Exception e) {
                    LogUtils.e("打印错误信息 " + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Single-method callback shared by every request. Its argument is Object, so the value's
     * runtime type depends on which method made the call: String, Integer, Boolean or a bean
     * class. The caller must cast to the type its method produces. Because the interface has one
     * method, it can be given as a lambda or an anonymous class, and it is referred to as
     * MyModel.MyCallBreak.
     */
    public interface MyCallBreak {
        /**
         * This is called from onNext, and with null on a request error of the checkout requests. It
         * is never called on a parse error.
         */
        void sressco(Object successful);
    }
}
