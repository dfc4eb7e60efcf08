/*
 * Connects views to the network model. Each presenter method packs its arguments into a new
 * HashMap, keyed by the field names the model sends, and passes that map to the matching MyModel
 * call. It also supplies an anonymous MyCallBreak whose sressco method casts the stored view and
 * the returned data to the types that request expects, then hands the result to the view. The view
 * is fixed at construction and shared by every request, so one instance serves whichever view
 * contracts that object implements. Results arrive only through the callback, which is why every
 * public method returns void.
 */
package com.teltelix.aiyuehealth.presenter;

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
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.model.MyModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Declares every presenter contract in the list, but a method works only when the view object also
 * implements the matching view contract. If that view interface is missing, the ClassCastException
 * is thrown inside the callback when the model replies, not at the call site. No per-request state
 * is kept, so calls of different kinds can be made on the same instance.
 */
public class MyPresenter<T> implements ContractInterface.PLogin, ContractInterface.PPatient.PPatientShouw,
        ContractInterface.PPatient.PShowBanner, ContractInterface.PRegister, ContractInterface.PToken,
        ContractInterface.PResetPWD, ContractInterface.PPatient.pPatientequipment, ContractInterface.PPatient.PFamily,
        ContractInterface.PPatient.PaddFamily, ContractInterface.PPatient.PdelFamily,
        ContractInterface.PPatient.PsingleFamily, ContractInterface.PPatient.PDict,
        ContractInterface.PPatient.PAEDeviceequipment, ContractInterface.PPatient.PDeviceManageequipment,
        ContractInterface.PPatient.PFamilyDevice, ContractInterface.PPatient.PDeleteManageequipment,
        ContractInterface.PPatient.PSearch, ContractInterface.PPatient.PHotKey, ContractInterface.PPatient.PShippGoods,
        ContractInterface.PPatient.PGoodsGuid, ContractInterface.PSetting, ContractInterface.PPatient.PShoppingCart,
        ContractInterface.PPatient.PAddShoppingCart, ContractInterface.PPatient.PShoppingCartNum,
        ContractInterface.PPatient.PDelShoppingCart, ContractInterface.PPatient.PShoppingAddr,
        ContractInterface.PPatient.PAEShoppingAddr, ContractInterface.PPatient.PDelShoppingAddr,
        ContractInterface.PPatient.PDefaultShoppingAddr, ContractInterface.PPatient.PSubmitOrder,
        ContractInterface.PPatient.POrder, ContractInterface.PPatient.PUpdateDelOrder,
        ContractInterface.PPatient.PArticle, ContractInterface.PPatient.PArticleDetail,
        ContractInterface.PPatient.PAECollect, ContractInterface.PPatient.PCollect,
        ContractInterface.PPatient.PDelCollect, ContractInterface.PPatient.PQuestion, ContractInterface.PPatient.PExit,
        ContractInterface.PPatient.PMe, ContractInterface.PPatient.PUpdateMobileNo, ContractInterface.PPatient.PNotice,
        ContractInterface.PPatient.PAEFeedback, ContractInterface.PDoctor.PdoctrNotice,
        ContractInterface.PDoctor.PAbout, ContractInterface.PPatient.PBindDoctor,
        ContractInterface.PPatient.PFindDoctor, ContractInterface.PPatient.PAEBindDoctor,
        ContractInterface.PPatient.PMessage, ContractInterface.PPatient.PSendMessage,
        ContractInterface.PPatient.PUpdateMessage, ContractInterface.PPatient.PMessageList,
        ContractInterface.PPatient.PDoctorUserGroup, ContractInterface.PPatient.PADDoctorUserGroup,
        ContractInterface.PPatient.PChooseGroupUser, ContractInterface.PPatient.PGroupUser,
        ContractInterface.PPatient.PDoctorUser, ContractInterface.PPatient.PDoctMe,
        ContractInterface.PPatient.PCollectState, ContractInterface.PPatient.PPayment,
        ContractInterface.PPatient.PMeasureHis, ContractInterface.PPatient.PPaymentweixin,
        ContractInterface.PPatient.PBindUserNum, ContractInterface.PPatient.PInviteUserData,
        ContractInterface.PPatient.PDoctorIncome, ContractInterface.PPatient.PDoctorIncomeDeatil,
        ContractInterface.PPatient.PDoctorCashRecord, ContractInterface.PPatient.PAECashRecord,
        ContractInterface.PPatient.PReport, ContractInterface.PPatient.PDelReport,
        ContractInterface.PPatient.PPastCaseHis, ContractInterface.PPatient.PAEPastCaseHis,
        ContractInterface.PPatient.PYPFL, ContractInterface.PPatient.PAEMedicationRecord,
        ContractInterface.PPatient.PMedicationRecord, ContractInterface.PPatient.PDelMedicationRecord,
        ContractInterface.PPatient.PUpdateUserMark, ContractInterface.PPatient.PPushPath,
        ContractInterface.PPatient.PTGYIncome, ContractInterface.PPatient.PTGYIncomeDeatil,
        ContractInterface.PPatient.POrderNum, ContractInterface.PPatient.PBindBank,
        ContractInterface.PPatient.PAEBindBank, ContractInterface.PPatient.PDelBindBank,
        ContractInterface.PPatient.PPushLink, ContractInterface.PPatient.PgetStandardBodyData,
        ContractInterface.PPatient.PInviteUserNum, ContractInterface.PPatient.PBindUserData
{
    // Set in the constructor and used by every request method. It is public and not final, so
    // outside code can replace it, and later calls would then go through the replacement.
    public MyModel myModel;
    // Receives every callback result. Because it is typed only as T, each callback casts it to the
    // specific view interface its request needs.
    public T tt;

    // Each presenter builds its own MyModel and keeps the given view. Nothing here checks which
    // view contracts t implements, so a mismatch appears only when a callback fires. With a null
    // view, each callback would throw a NullPointerException when it calls the view method,
    // because casting null succeeds but the method call does not.
    public MyPresenter(T t) {
        myModel = new MyModel();
        tt = t;
    }

    // Sends the six login arguments under capitalised keys such as MobileNo and PassWord. The
    // reply must be a LogeBean, and the view must implement VLogin, for the callback to reach
    // login.
    @Override
    public void PLoge(String version, String mobileNo, String passWord, String code, String type, String zone) {
        // HashMap accepts null values, so a null argument is still sent as a key with a null
        // value. What happens to it after that is decided inside the model.
        Map<String, String> params = new HashMap<>();
        params.put("Version", version);
        params.put("MobileNo", mobileNo);
        params.put("PassWord", passWord);
        params.put("Code", code);
        params.put("Type", type);
        params.put("Zone", zone);
        // The login outcome reaches the view only through this callback. PLoge itself returns
        // before anything is known about the result.
        myModel.Login(params, new MyModel.MyCallBreak() {
            // Casts the model's payload to LogeBean. If the model delivers another type, the cast
            // throws ClassCastException right here, before the view is called.
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VLogin) tt).login((LogeBean) data);
            }
        });
    }

    // Forwards fifteen registration fields, including device details, RegID and ChannelNo, each
    // under the capitalised form of its parameter name. The reply is treated as a plain String and
    // handed to VRegister.Vregister.
    @Override
    public void Pregister(String mobileNo, String passWord, String version, String deviceNo, String DeviceManufacturer, String DeviceType, String OsVersion, String PackageName, String IMEI, String ClientType, String RegID, String ChannelNo, String Zone, String Code, String ToCode) {
        // Keys must match the field names exactly, because HashMap lookups are case-sensitive. For
        // example, putting mobileNo instead of MobileNo would create a separate entry.
        Map<String, String> params = new HashMap<>();
        params.put("MobileNo", mobileNo);
        params.put("PassWord", passWord);
        params.put("Version", version);
        params.put("DeviceNo", deviceNo);
        params.put("DeviceManufacturer", DeviceManufacturer);
        params.put("DeviceType", DeviceType);
        params.put("OsVersion", OsVersion);
        params.put("PackageName", PackageName);
        params.put("IMEI", IMEI);
        params.put("ClientType", ClientType);
        params.put("RegID", RegID);
        params.put("ChannelNo", ChannelNo);
        params.put("Zone", Zone);
        params.put("Code", Code);
        params.put("ToCode", ToCode);
        myModel.Register(params, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VRegister) tt).Vregister((String) data);
            }
        });
    }

    // Asks the model for the show data identified by BelongID and Token. The lowercase belongId
    // parameter is stored under the key BelongID, and the reply goes to VPatientShouw.VShow as a
    // PatientShowBean.
    @Override
    public void PShow(String version, String belongId, String token) {
        Map<String, String> shoumap = new HashMap<>();
        shoumap.put("Version", version);
        shoumap.put("BelongID", belongId);
        shoumap.put("Token", token);
        myModel.PatienShow(shoumap, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VPatientShouw) tt).VShow((PatientShowBean) data);
            }
        });
    }

    // Sends exactly the same three keys as PShow. The two calls differ only in the model method
    // used and in the view callback, which here receives a PatientShowBanner.
    @Override
    public void PShowBanner(String version, String belongId, String token) {
        Map<String, String> shoumapbanner = new HashMap<>();
        shoumapbanner.put("Version", version);
        shoumapbanner.put("BelongID", belongId);
        shoumapbanner.put("Token", token);
        myModel.PatientShowBanner(shoumapbanner, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VShowBanner) tt).VShowBanner((PatientShowBanner) data);
            }
        });
    }

    // The infostr argument is the value sent under the Token key. Every parameter named infostr or
    // infoStr in this class is stored as Token, so the name does not change what is sent.
    @Override
    public void Ptoken(String version, String infostr) {
        Map<String, String> params = new HashMap<>();
        params.put("Version", version);
        params.put("Token", infostr);
        myModel.Token(params, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VToken) tt).Vtoken((String) data);
            }
        });
    }

    // Sends Version, MobileNo, PassWord, Code, Token and Zone to restPwd. The view's vResetPWD
    // receives the reply as a String, so any structured result has to be parsed by the view.
    @Override
    public void pResetPWD(String version, String mobileNo, String passWord, String Code, String infostr, String Zone) {
        Map<String, String> params = new HashMap<>();
        params.put("Version", version);
        params.put("MobileNo", mobileNo);
        params.put("PassWord", passWord);
        params.put("Code", Code);
        params.put("Token", infostr);
        params.put("Zone", Zone);
        myModel.restPwd(params, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VResetPWD) tt).vResetPWD((String) data);
            }
        });
    }

    // TypeID picks which dictionary the model requests, and the reply is cast to DictBean for
    // VDict. Each call builds its own map, so several dictionary types can be requested one after
    // another on the same presenter.
    @Override
    public void PDict(String version, String infostr, String typeid) {
        Map<String, String> shoumapmaps = new HashMap<>();
        shoumapmaps.put("Version", version);
        shoumapmaps.put("Token", infostr);
        shoumapmaps.put("TypeID", typeid);
        myModel.PDict(shoumapmaps, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VDict) tt).VDict((DictBean) data);
            }
        });
    }

    // Sends a device serial and a device guid. The model method is AEDeviceequipment, without the
    // P prefix this presenter method carries, so the two names do not match one to one.
    @Override
    public void PAEDeviceequipment(String version, String token, String DeviceSN, String DeviceGuid) {
        Map<String, String> shoumapmapsss = new HashMap<>();
        shoumapmapsss.put("Version", version);
        shoumapmapsss.put("Token", token);
        shoumapmapsss.put("DeviceSN", DeviceSN);
        shoumapmapsss.put("DeviceGuid", DeviceGuid);
        myModel.AEDeviceequipment(shoumapmapsss, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VAEDeviceequipment) tt).VAEDeviceequipment((String) data);
            }
        });
    }

    // Needs only Version and Token. The reply is cast to AddFamily, the same bean type used by
    // PFamily, PsingleFamily and PSearch, so changing that bean affects all four views.
    @Override
    public void PDeviceManageequipment(String version, String token) {
        Map<String, String> deviceshoumapmap = new HashMap<>();
        deviceshoumapmap.put("Version", version);
        deviceshoumapmap.put("Token", token);
        myModel.DeviceManageequipment(deviceshoumapmap, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VDeviceManageequipment) tt).VDeviceManageequipment((AddFamily) data);
            }
        });
    }

    // Sends a device serial, a UserNo and a FamilyGuid along with Version and Token. The model
    // answers with a String that goes unchanged to VFamilyDevice.
    @Override
    public void PFamilyDevice(String version, String token, String DeviceSN, String UserNo, String FamilyGuid) {
        Map<String, String> shoumadamil = new HashMap<>();
        shoumadamil.put("Version", version);
        shoumadamil.put("Token", token);
        shoumadamil.put("DeviceSN", DeviceSN);
        shoumadamil.put("UserNo", UserNo);
        shoumadamil.put("FamilyGuid", FamilyGuid);

        myModel.PFamilyDevice(shoumadamil, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VFamilyDevice) tt).VFamilyDevice((String) data);
            }
        });
    }

    // Unlike most write calls here, the reply is cast to Integer rather than String. The model
    // must therefore hand over a boxed integer; a numeric String such as "1" would fail the cast.
    @Override
    public void PDeleteManageequipment(String version, String token, String DeviceSN) {
        Map<String, String> shoumdelete = new HashMap<>();
        shoumdelete.put("Version", version);
        shoumdelete.put("Token", token);
        shoumdelete.put("DeviceSN", DeviceSN);
        myModel.PDeleteManageequipment(shoumdelete, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VDeleteManageequipment) tt).VDeleteManageequipment((Integer) data);
            }
        });
    }

    // Lists entries for the given UserGuid. The reply is cast to AddFamily and passed to VFamily.
    @Override
    public void PFamily(String version, String infostr, String userGuid) {
        Map<String, String> shoumapmap = new HashMap<>();
        shoumapmap.put("Version", version);
        shoumapmap.put("Token", infostr);
        shoumapmap.put("UserGuid", userGuid);
        myModel.PFamily(shoumapmap, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VFamily) tt).VFamily((AddFamily) data);
            }
        });
    }

    // Sends eleven fields, with flnkId stored as FLnkID and infoStr as Token. The reply is cast to
    // Integer, so the view's VaddFamily gets a number rather than a message string.
    @Override
    public void paddFamily(String version, String infoStr, String flnkId, String name, String sex, String relation, String birthday, String telephone, String idCard, String address, String Height) {
        Map<String, String> maps = new HashMap<>();
        maps.put("Version", version);
        maps.put("Token", infoStr);
        maps.put("FLnkID", flnkId);
        maps.put("Name", name);
        maps.put("Sex", sex);
        maps.put("Relation", relation);
        maps.put("Birthday", birthday);
        maps.put("Telephone", telephone);
        maps.put("IdCard", idCard);
        maps.put("Address", address);
        maps.put("Height", Height);
        myModel.PaddFamily(maps, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VaddFamily) tt).VaddFamily((Integer) data);
            }
        });
    }

    // Identifies the entry only by FLnkID. The result is cast to DeleteFamilyBean, a dedicated
    // type rather than the String most other delete calls return.
    @Override
    public void PdelFamily(String version, String token, String FLnkID) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("FLnkID", FLnkID);
        myModel.PdelFamily(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VdelFamily) tt).VdelFamily((DeleteFamilyBean) data);
            }
        });
    }

    // Sends both FLnkID and UserGuid, so the request names a single entry and its owner together.
    // The reply is an AddFamily passed to VsingleFamily.
    @Override
    public void PsingleFamily(String version, String token, String FLnkID, String UserGuid) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("FLnkID", FLnkID);
        map.put("UserGuid", UserGuid);
        myModel.PsingleFamily(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VsingleFamily) tt).VsingleFamily((AddFamily) data);
            }
        });
    }

    // Takes PageIndex and PageSize as ints and turns them into strings before sending. The reply
    // is an AddFamily delivered to VSearch.
    @Override
    public void PSearch(String version, String token, String KeyWord, int PageIndex, int PageSize) {
        // Declared as a raw Map, so the compiler does not check the value types placed in it. Only
        // strings are stored, which matches what the other requests send.
        Map map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("KeyWord", KeyWord);
        // Appending an empty string turns the int into its decimal text. For example, PageIndex 2
        // and PageSize 20 become "2" and "20". Because an int is never null, these two entries are
        // never null.
        map.put("PageIndex", PageIndex + "");
        map.put("PageSize", PageSize + "");
        myModel.PSearch(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VSearch) tt).VSearch((AddFamily) data);
            }
        });
    }

    @Override
    public void PHotKey(String version, String token) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        myModel.PHotKey(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VHotKey) tt).VHotKey((HotKeyBean) data);
            }
        });
    }

    // Takes four int filters and paging values and converts each to text. For example, TypeID 0
    // and TagID 3 go out as "0" and "3". The reply is a GoodsBean for VShippGoods.
    @Override
    public void PShippGoods(String version, String token, int TypeID, int TagID, int PageIndex, int PageSize) {
        // Raw Map, as in PSearch; it holds only the String values produced below.
        Map map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("TypeID", TypeID + "");
        map.put("TagID", TagID + "");
        map.put("PageIndex", PageIndex + "");
        map.put("PageSize", PageSize + "");
        myModel.PShippGoods(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VShippGoods) tt).VShippGoods((GoodsBean) data);
            }
        });
    }

    // Fetches one item by GoodsGuid. GoodsBean also carries the cart, address, order, article and
    // collection replies in this class, so one bean type feeds nine different view callbacks.
    @Override
    public void PGoodsGuid(String version, String token, String GoodsGuid) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("GoodsGuid", GoodsGuid);
        myModel.PGoodsGuid(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VGoodsGuid) tt).VGoodsGuid((GoodsBean) data);
            }
        });
    }

    // Sends no Token, only Version and SettingKey, so it can be called before login. The view
    // contract is the top-level VSetting, not one nested under VPatient.
    @Override
    public void PSetting(String version, String SettingKey) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("SettingKey", SettingKey);
        myModel.PSetting(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VSetting) tt).VSetting((String) data);
            }
        });
    }

    // Paging arrives here as Strings, unlike PSearch and PShippGoods, so the caller is responsible
    // for formatting the numbers.
    @Override
    public void PShoppingCart(String version, String token, String PageIndex, String PageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        myModel.PShoppingCart(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VShoppingCart) tt).VShoppingCart((GoodsBean) data);
            }
        });
    }

    // Sends only the GoodsGuid and no quantity. PShoppingCartNum is the call that carries a
    // GoodNum value.
    @Override
    public void PAddShoppingCart(String version, String token, String GoodsGuid) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("GoodsGuid", GoodsGuid);
        myModel.PAddShoppingCart(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VAddShoppingCart) tt).VAddShoppingCart((String) data);
            }
        });
    }

    // GoodNum is passed through as a String without checks. Whatever text the caller supplies,
    // including zero or a negative number, reaches the model unchanged.
    @Override
    public void PShoppingCartNum(String version, String token, String GoodsGuid, String GoodNum) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("GoodsGuid", GoodsGuid);
        map.put("GoodNum", GoodNum);
        myModel.PShoppingCartNum(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VShoppingCartNum) tt).VShoppingCartNum((String) data);
            }
        });
    }

    // All the guids to delete travel in one String under ShoppingCartGuids. Their separator is
    // settled between the caller and the model, not here.
    @Override
    public void PDelShoppingCart(String version, String token, String ShoppingCartGuids) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("ShoppingCartGuids", ShoppingCartGuids);
        myModel.PDelShoppingCart(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VDelShoppingCart) tt).VDelShoppingCart((String) data);
            }
        });
    }

    // Same paging keys as PShoppingCart, but the reply is routed to VShoppingAddr through a
    // separate model method.
    @Override
    public void PShoppingAddr(String version, String token, String PageIndex, String PageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        myModel.PShoppingAddr(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VShoppingAddr) tt).VShoppingAddr((GoodsBean) data);
            }
        });
    }

    // Sends an address record under FLnkID together with Name, TelPhone, ProvinceCity, Address and
    // IsDefault. IsDefault is a String, so the caller decides its textual form.
    @Override
    public void PAEShoppingAddr(String version, String token, String FLnkID, String Name, String
            TelPhone, String ProvinceCity, String Address, String IsDefault
    ) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("FLnkID", FLnkID);
        map.put("Name", Name);
        map.put("TelPhone", TelPhone);
        map.put("ProvinceCity", ProvinceCity);
        map.put("Address", Address);
        map.put("IsDefault", IsDefault);
        myModel.PAEShoppingAddr(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VAEShoppingAddr) tt).VAEShoppingAddr((String) data);
            }
        });
    }

    // The lowercase addrGuid parameter is stored under AddrGuid, the same key PSubmitOrder uses.
    @Override
    public void PDelShoppingAddr(String version, String token, String addrGuid) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("AddrGuid", addrGuid);
        myModel.PDelShoppingAddr(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VDelShoppingAddr) tt).VDelShoppingAddr((String) data);
            }
        });
    }

    // Needs only Version and Token. The reply is a GoodsBean passed to VDefaultShoppingAddr.
    @Override
    public void PDefaultShoppingAddr(String version, String token) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        myModel.PDefaultShoppingAddr(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VDefaultShoppingAddr) tt).VDefaultShoppingAddr((GoodsBean) data);
            }
        });
    }

    // Bundles the address, a single GoodsInfo string, the delivery mode and PayType into one order
    // request. The view receives the model's reply as a String.
    @Override
    public void PSubmitOrder(String version, String token, String addrGuid, String GoodsInfo, String DeliverMode, String PayType) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("AddrGuid", addrGuid);
        map.put("GoodsInfo", GoodsInfo);
        map.put("DeliverMode", DeliverMode);
        map.put("PayType", PayType);
        myModel.PSubmitOrder(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VSubmitOrder) tt).VSubmitOrder((String) data);
            }
        });
    }

    // OrderState filters the page of orders requested. POrderNum sends the same key to get a count
    // instead of a list.
    @Override
    public void POrder(String version, String token, String PageIndex, String PageSize, String OrderState) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        map.put("OrderState", OrderState);
        myModel.POrder(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VOrder) tt).VOrder((GoodsBean) data);
            }
        });
    }

    // Sends an OrderGuid with a Flag. What each Flag value means is decided by the model and the
    // server, not by this presenter.
    @Override
    public void PUpdateDelOrder(String version, String token, String OrderGuid, String Flag) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("OrderGuid", OrderGuid);
        map.put("Flag", Flag);
        myModel.PUpdateDelOrder(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VUpdateDelOrder) tt).VUpdateDelOrder((String) data);
            }
        });
    }

    // Pages through items of a given Type. The reply is a GoodsBean for VArticle.
    @Override
    public void PArticle(String version, String token, String PageIndex, String PageSize, String Type) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        map.put("Type", Type);
        myModel.PArticle(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VArticle) tt).VArticle((GoodsBean) data);
            }
        });
    }

    // Fetches one entry by ArticleGuid. The reply is cast to GoodsBean, the same type used for the
    // list.
    @Override
    public void PArticleDetail(String version, String token, String ArticleGuid) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("ArticleGuid", ArticleGuid);
        myModel.PArticleDetail(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VArticleDetail) tt).VArticleDetail((GoodsBean) data);
            }
        });
    }

    // Uses RelationGuid and Type, the same two keys PCollectState sends, so both calls identify an
    // item the same way.
    @Override
    public void PAECollect(String version, String token, String RelationGuid, String Type) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("RelationGuid", RelationGuid);
        map.put("Type", Type);
        myModel.PAECollect(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VAECollect) tt).VAECollect((String) data);
            }
        });
    }

    // Paging plus Type. The reply is a GoodsBean delivered to VCollect.
    @Override
    public void PCollect(String version, String token, String PageIndex, String PageSize, String Type) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        map.put("Type", Type);
        myModel.PCollect(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VCollect) tt).VCollect((GoodsBean) data);
            }
        });
    }

    // Uses RelationGuidStr and a lowercase type key. Because map keys are case-sensitive, this is
    // a different field name from the Type sent by PAECollect and PCollect.
    @Override
    public void PDelCollect(String version, String token, String RelationGuidStr, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("RelationGuidStr", RelationGuidStr);
        map.put("type", type);
        myModel.PDelCollect(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VDelCollect) tt).VDelCollect((String) data);
            }
        });
    }

    // Needs only Version and Token. The reply is cast to CommonProblemBean for VQuestion.
    @Override
    public void PQuestion(String version, String token) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        myModel.PQuestion(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VQuestion) tt).VQuestion((CommonProblemBean) data);
            }
        });
    }

    // Sends Version and Token to the model's PExit. The String reply goes to VExit; no presenter
    // state is cleared here.
    @Override
    public void PExit(String version, String token) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        myModel.PExit(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VExit) tt).VExit((String) data);
            }
        });
    }

    // The reply type is MyMeBean. PMes uses a different model call and casts to DoctorMyMeBean
    // instead.
    @Override
    public void PMe(String version, String token) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        myModel.PMe(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VMe) tt).VMe((MyMeBean) data);
            }
        });
    }

    // The model method is named PatientQuipment, not PPatientequipment. The reply is a
    // PatientequipmentBean passed to VPatientequipment.
    @Override
    public void PPatientequipment(String version, String token) {
        Map<String, String> maps = new HashMap<>();
        maps.put("Version", version);
        maps.put("Token", token);
        myModel.PatientQuipment(maps, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VPatientequipment) tt).VPatientequipment((PatientequipmentBean) data);
            }
        });
    }

    // Sends MobileNo, Code and Zone under the same keys as login and password reset, alongside
    // Token.
    @Override
    public void PUpdateMobileNo(String version, String token, String MobileNo, String Code, String Zone) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("MobileNo", MobileNo);
        map.put("Code", Code);
        map.put("Zone", Zone);
        myModel.PUpdateMobileNo(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VUpdateMobileNo) tt).VUpdateMobileNo((String) data);
            }
        });
    }

    // Calls the model's Notice method. The view contract is VPatient.VNotice, which is distinct
    // from the VDoctor.VNotice used by PdoctrNotice even though both methods are named VNotice;
    // the cast decides which one is reached.
    @Override
    public void PNotice(String version, String token, String PageIndex, String PageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        myModel.Notice(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VNotice) tt).VNotice((MassageBean) data);
            }
        });
    }

    // Sends a Type, Content, Name and TelPhone with the Token. The reply String goes to
    // VAEFeedback.
    @Override
    public void PAEFeedback(String version, String token, String Type, String Content, String Name, String TelPhone) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("Type", Type);
        map.put("Content", Content);
        map.put("Name", Name);
        map.put("TelPhone", TelPhone);
        myModel.PAEFeedback(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VAEFeedback) tt).VAEFeedback((String) data);
            }
        });
    }

    // AppVersion is sent as a separate key from Version, so two version values travel in one
    // request. The reply goes to VDoctor.VNotice as a String.
    @Override
    public void PdoctrNotice(String version, String token, String AppVersion, String ClientType, String RegID) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("AppVersion", AppVersion);
        map.put("ClientType", ClientType);
        map.put("RegID", RegID);
        myModel.PdoctrNotice(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VDoctor.VNotice) tt).VNotice((String) data);
            }
        });
    }

    // Sends RegID with the Token. The reply is a GYMEBean for VDoctor.VAbout.
    @Override
    public void PAbout(String version, String token, String regID) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("RegID", regID);
        myModel.PAbout(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VDoctor.VAbout) tt).VAbout((GYMEBean) data);
            }
        });
    }

    // Needs only Version and Token. The reply is a MassageBean, the bean shared by most list-style
    // replies in the latter half of this class.
    @Override
    public void PBindDoctor(String version, String token) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        myModel.PBindDoctor(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VBindDoctor) tt).VBindDoctor((MassageBean) data);
            }
        });
    }

    // Looks up by MobileNo. The reply is a MassageBean delivered to VFindDoctor.
    @Override
    public void PFindDoctor(String version, String token, String MobileNo) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("MobileNo", MobileNo);
        myModel.PFindDoctor(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VFindDoctor) tt).VFindDoctor((MassageBean) data);
            }
        });
    }

    // Sends the AYBGuid and YSGuid pair with a Flag. The model's String answer goes to
    // VAEBindDoctor unchanged.
    @Override
    public void PAEBindDoctor(String version, String token, String AYBGuid, String YSGuid, String Flag) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("AYBGuid", AYBGuid);
        map.put("YSGuid", YSGuid);
        map.put("Flag", Flag);
        myModel.PAEBindDoctor(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VAEBindDoctor) tt).VAEBindDoctor((String) data);
            }
        });
    }

    // Sends a SendGuid and a Type. The reply is a MassageBean for VMessage.
    @Override
    public void PMessage(String version, String token, String SendGuid, String Type) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("SendGuid", SendGuid);
        map.put("Type", Type);
        myModel.PMessage(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VMessage) tt).VMessage((MassageBean) data);
            }
        });
    }

    // ToGuids carries every recipient in one String, and type is sent with a lowercase key, unlike
    // PMessage's Type.
    @Override
    public void PSendMessage(String version, String token, String ToGuids, String Content, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("ToGuids", ToGuids);
        map.put("Content", Content);
        map.put("type", type);
        myModel.PSendMessage(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VSendMessage) tt).VSendMessage((String) data);
            }
        });
    }

    // FLnkIDStr carries one or more ids in a single String, using the same key as
    // PChooseGroupUser.
    @Override
    public void PUpdateMessage(String version, String token, String FLnkIDStr) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("FLnkIDStr", FLnkIDStr);
        myModel.PUpdateMessage(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VUpdateMessage) tt).VUpdateMessage((String) data);
            }
        });
    }

    // Paging only. The reply is a MassageBean for VMessageList.
    @Override
    public void PMessageList(String version, String token, String PageIndex, String PageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        myModel.PMessageList(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VMessageList) tt).VMessageList((MassageBean) data);
            }
        });
    }

    // Paging only. The reply is a MassageBean for VDoctorUserGroup.
    @Override
    public void PDoctorUserGroup(String version, String token, String PageIndex, String PageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        myModel.PDoctorUserGroup(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VDoctorUserGroup) tt).VDoctorUserGroup((MassageBean) data);
            }
        });
    }

    // Sends FLnkID, Flag and Name, so one call serves whatever operations the Flag selects on the
    // model side.
    @Override
    public void PADDoctorUserGroup(String version, String token, String FLnkID, String Flag, String Name) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("FLnkID", FLnkID);
        map.put("Flag", Flag);
        map.put("Name", Name);
        myModel.PADDoctorUserGroup(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VADDoctorUserGroup) tt).VADDoctorUserGroup((String) data);
            }
        });
    }

    // Pairs a DUGGuid with the ids in FLnkIDStr. The reply String goes to VChooseGroupUser.
    @Override
    public void PChooseGroupUser(String version, String token, String DUGGuid, String FLnkIDStr) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("DUGGuid", DUGGuid);
        map.put("FLnkIDStr", FLnkIDStr);
        myModel.PChooseGroupUser(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VChooseGroupUser) tt).VChooseGroupUser((String) data);
            }
        });
    }

    // Pages through entries of the group named by DUGGuid. The reply is a MassageBean for
    // VGroupUser.
    @Override
    public void PGroupUser(String version, String token, String PageIndex, String PageSize, String DUGGuid) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        map.put("DUGGuid", DUGGuid);
        myModel.PGroupUser(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VGroupUser) tt).VGroupUser((MassageBean) data);
            }
        });
    }

    // Needs only Version and Token. The reply is a MassageBean for VDoctorUser.
    @Override
    public void PDoctorUser(String version, String token) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        myModel.PDoctorUser(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VDoctorUser) tt).VDoctorUser((MassageBean) data);
            }
        });
    }

    // The method name PMes, the model call PDoctMe and the view method VDoctMe.VMe do not share
    // one name. The view method VMe also exists on VPatient.VMe, and the cast to VDoctMe picks
    // this one.
    @Override
    public void PMes(String version, String token) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        myModel.PDoctMe(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VDoctMe) tt).VMe((DoctorMyMeBean) data);
            }
        });
    }

    // Sends RelationGuid and Type, like PAECollect, but the reply is cast to Boolean. The model
    // must therefore pass a boxed Boolean, not a String.
    @Override
    public void PCollectState(String version, String token, String RelationGuid, String Type) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("RelationGuid", RelationGuid);
        map.put("Type", Type);
        myModel.PCollectState(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VCollectState) tt).VCollectState((Boolean) data);
            }
        });
    }

    // Sends OrderGuid and PayType. The reply is cast to the zhifubao bean for VPayment.
    @Override
    public void PPayment(String version, String token, String OrderGuid, String PayType) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("OrderGuid", OrderGuid);
        map.put("PayType", PayType);
        myModel.PPayment(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VPayment) tt).VPayment((zhifubao) data);
            }
        });
    }

    // Same four keys as PPayment. It differs only in the model method and in casting the reply to
    // the zhifu bean for VweixinPayment.
    @Override
    public void PPaymentweixin(String version, String token, String OrderGuid, String PayType) {
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("OrderGuid", OrderGuid);
        map.put("PayType", PayType);
        myModel.PPaymentweixin(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VweixinPayment) tt).VweixinPayment((zhifu) data);
            }
        });
    }


    /**
     * 获取邀请用户数量
     *
     * @param version
     * @param token
     * @param regID
     */
    @Override
    public void PInviteUserNum(String version, String token, String regID) {
        // The RegID key takes the regID parameter. The count comes back and is cast to Integer.
        Map<String, String> maps = new HashMap<>();
        maps.put("Version", version);
        maps.put("Token", token);
        maps.put("RegID", regID);
        // The view must implement VInviteUserNum, and the model must supply an Integer; either
        // mismatch throws ClassCastException here.
        myModel.PInviteUserNum(maps, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VInviteUserNum) tt).VInviteUserNum((Integer) data);
            }
        });
    }

    /**
     * 获取绑定用户数量
     */
    @Override
    public void PBindUserNum(String version, String token) {
        // Needs only Version and Token, with no RegID, unlike PInviteUserNum.
        Map<String, String> params = new HashMap<>();
        params.put("Version", version);
        params.put("Token", token);
        // The reply is cast to Integer, matching the other count calls in this class.
        myModel.PBindUserNum(params, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VBindUserNum) tt).VBindUserNum((Integer) data);
            }
        });
    }

    /**
     * 获取邀请用户列表
     */
    @Override
    public void PInviteUserData(String version, String token, String pageIndex, String pageSize, String regID) {
        // Same paging keys as PBindUserData plus RegID. The model method is InviteUserData,
        // without the P prefix.
        Map<String, String> maps = new HashMap<>();
        maps.put("Version", version);
        maps.put("Token", token);
        maps.put("PageIndex", pageIndex);
        maps.put("PageSize", pageSize);
        maps.put("RegID", regID);
        // The reply is a MassageBean for VInviteUserData.
        myModel.InviteUserData(maps, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VInviteUserData) tt).VInviteUserData((MassageBean) data);
            }
        });
    }

    /**
     * 获取绑定用户列表
     */
    @Override
    public void PBindUserData(String version, String token, String pageIndex, String pageSize) {
        // Paging only. The reply is a MassageBean for VBindUserData.
        Map<String, String> maps = new HashMap<>();
        maps.put("Version", version);
        maps.put("Token", token);
        maps.put("PageIndex", pageIndex);
        maps.put("PageSize", pageSize);
        myModel.PBindUserData(maps, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VBindUserData) tt).VBindUserData((MassageBean) data);
            }
        });
    }

    /**
     * 获取医生收益
     *
     * @param version
     * @param token
     */
    @Override
    public void PDoctorIncome(String version, String token) {

        // Needs only Version and Token. The reply is cast to Integer, so any fractional amount
        // would have to be represented differently by the model.
        Map<String, String> maps = new HashMap<>();
        maps.put("Version", version);
        maps.put("Token", token);
        myModel.PDoctorIncome(maps, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VDoctorIncome) tt).VDoctorIncome((Integer) data);
            }
        });
    }

    /**
     * 获取医生端现金记录
     *
     * @param version
     * @param token
     * @param pageIndex
     * @param pageSize
     * @param chooseDate
     */
    @Override
    public void PDoctorCashRecord(String version, String token, String pageIndex, String pageSize, String chooseDate) {
        // ChooseDate is passed through as a String. Its format is whatever the caller and the
        // model agree on.
        Map<String, String> maps = new HashMap<>();
        maps.put("Version", version);
        maps.put("Token", token);
        maps.put("PageIndex", pageIndex);
        maps.put("PageSize", pageSize);
        maps.put("ChooseDate", chooseDate);
        // The reply is a MassageBean for VDoctorCashRecord.
        myModel.PDoctorCashRecord(maps, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VDoctorCashRecord) tt).VDoctorCashRecord((MassageBean) data);
            }
        });
    }

    /**
     * 获取医生收益的详细记录
     *
     * @param version
     * @param token
     * @param pageIndex
     * @param pageSize
     * @param chooseDate
     */
    @Override
    public void PDoctorIncomeDeatil(String version, String token, String pageIndex, String pageSize, String chooseDate) {
        // Uses exactly the same five keys as PDoctorCashRecord. The only differences are the model
        // method and the view callback.
        Map<String, String> maps = new HashMap<>();
        maps.put("Version", version);
        maps.put("Token", token);
        maps.put("PageIndex", pageIndex);
        maps.put("PageSize", pageSize);
        maps.put("ChooseDate", chooseDate);
        // The reply is a MassageBean for VDoctorIncomeDeatil.
        myModel.PDoctorIncomeDeatil(maps, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VDoctorIncomeDeatil) tt).VDoctorIncomeDeatil((MassageBean) data);
            }
        });
    }

    /**
     * 医生填写提现信息
     *
     * @param version
     * @param token
     * @param TXAmount
     * @param RelationGuid
     * @param RelationType
     */
    @Override
    public void PAECashRecord(String version, String token, String TXAmount, String RelationGuid, String RelationType) {
        // TXAmount is a String, so decimal places and formatting come from the caller and are not
        // checked here.
        Map<String, String> maps = new HashMap<>();
        maps.put("Version", version);
        maps.put("Token", token);
        maps.put("TXAmount", TXAmount);
        maps.put("RelationGuid", RelationGuid);
        maps.put("RelationType", RelationType);
        // The reply String goes unchanged to VAECashRecord.
        myModel.PAECashRecord(maps, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VAECashRecord) tt).VAECashRecord((String) data);
            }
        });
    }

    /**
     * 获取测试数据
     *
     * @param version
     * @param token
     * @param FamilyGuid
     */
    @Override
    public void PMeasure(String version, String token, String FamilyGuid) {
        // Declared as Map<String, Object>, unlike most maps here, although only strings are
        // stored. The FamilyGuid parameter is sent under the key UserGuid.
        Map<String, Object> maps = new HashMap<>();
        maps.put("Version", version);
        maps.put("Token", token);
        maps.put("UserGuid", FamilyGuid);
        // The reply is cast to MeasureBean, the same type PMeasureHis returns.
        myModel.PMeasure(maps, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VMeasure) tt).VMeasure((MeasureBean) data);
            }
        });
    }

    /**
     * 看历史
     *
     * @param version
     * @param token
     * @param DeviceType
     * @param UserNos
     */
    @Override
    public void PMeasureHis(String version, String token, String DeviceType, String UserNos, String StartDate, String EndDate, String UserGuid) {
        // The UserNos parameter is stored under the singular key UserNo. StartDate and EndDate
        // bound the range as Strings.
        Map<String, String> maps = new HashMap<>();
        maps.put("Version", version);
        maps.put("Token", token);
        maps.put("DeviceType", DeviceType);
        maps.put("UserNo", UserNos);
        maps.put("StartDate", StartDate);
        maps.put("EndDate", EndDate);
        maps.put("UserGuid", UserGuid);
        // The reply is a MeasureBean for VMeasureHis.
        myModel.PMeasureHis(maps, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VMeasureHis) tt).VMeasureHis((MeasureBean) data);
            }
        });
    }

    /**
     * 用药记录
     *
     * @param version
     * @param infostr
     * @param UserGuid
     * @param pageIndex
     * @param pageSize
     * @param familyGuid
     */
    @Override
    public void PMedicationRecord(String version, String infostr, String UserGuid, String pageIndex, String pageSize, String familyGuid) {
        // Sends both UserGuid and FamilyGuid together with paging. The infostr parameter becomes
        // Token.
        Map<String, String> maps = new HashMap<>();
        maps.put("Version", version);
        maps.put("Token", infostr);
        maps.put("UserGuid", UserGuid);
        maps.put("PageIndex", pageIndex);
        maps.put("PageSize", pageSize);
        maps.put("FamilyGuid", familyGuid);
        // The reply is a MassageBean for VMedicationRecord.
        myModel.PMedicationRecord(maps, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VMedicationRecord) tt).VMedicationRecord((MassageBean) data);
            }
        });
    }

    /**
     * 报告查询
     *
     * @param version
     * @param infostr
     * @param UserGuid
     * @param familyGuid
     */
    @Override
    public void PReport(String version, String infostr, String UserGuid, String pageIndex, String pageSize, String familyGuid) {
        // Uses the same six keys as PMedicationRecord and differs only in the model call and the
        // view callback.
        Map<String, String> maps = new HashMap<>();
        maps.put("Version", version);
        maps.put("Token", infostr);
        maps.put("UserGuid", UserGuid);
        maps.put("PageIndex", pageIndex);
        maps.put("PageSize", pageSize);
        maps.put("FamilyGuid", familyGuid);
        // The reply is a MassageBean for VReport.
        myModel.PReport(maps, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VReport) tt).VReport((MassageBean) data);
            }
        });
    }

    /**
     * 既往病史显示
     *
     * @param version
     * @param infostr
     * @param UserGuid
     * @param familyGuid
     */
    @Override
    public void PPastCaseHis(String version, String infostr, String UserGuid, String familyGuid) {
        // Sends UserGuid and FamilyGuid without paging. The reply is cast to
        // AddPastHistoryActivityBean.
        Map<String, String> maps = new HashMap<>();
        maps.put("Version", version);
        maps.put("Token", infostr);
        maps.put("UserGuid", UserGuid);
        maps.put("FamilyGuid", familyGuid);
        // The view must implement VPastCaseHis, or the cast throws ClassCastException when the
        // model replies.
        myModel.PPastCaseHis(maps, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VPastCaseHis) tt).VPastCaseHis((AddPastHistoryActivityBean) data);
            }
        });
    }

    /**
     * 用药记录添加
     */
    @Override
    public void PAEMedicationRecord(String version, String token, String FamilyGuid, String YPFLID, String YPID,
                                    String YYNum, String YYDate) {

        // Sends FamilyGuid, YPFLID, YPID, YYNum and YYDate, each under a key equal to its
        // parameter name.
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("FamilyGuid", FamilyGuid);
        map.put("YPFLID", YPFLID);
        map.put("YPID", YPID);
        map.put("YYNum", YYNum);
        map.put("YYDate", YYDate);
        // The reply String goes unchanged to VAEMedicationRecord.
        myModel.PAEMedicationRecord(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VAEMedicationRecord) tt).VAEMedicationRecord((String) data);
            }
        });
    }

    /**
     * 药品分类获取
     */
    @Override
    public void PYPFL(String version, String token) {
        // Needs only Version and Token. The reply is a MassageBean for VYPFL.
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        myModel.PYPFL(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VYPFL) tt).VYPFL((MassageBean) data);
            }
        });
    }

    /**
     * 添加既往病史
     *
     * @param version
     * @param token
     * @param FamilyGuid
     * @param YWGMS
     * @param BLS
     * @param CJQK
     * @param JWBS
     * @param QTJB
     * @param JBZZ
     */
    @Override
    public void PAEPastCaseHis(String version, String token, String FamilyGuid, String YWGMS, String BLS, String CJQK, String JWBS, String QTJB, String JBZZ) {
        // Sends FamilyGuid and six further fields, each under a key spelled exactly like its
        // parameter.
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("FamilyGuid", FamilyGuid);
        map.put("YWGMS", YWGMS);
        map.put("BLS", BLS);
        map.put("CJQK", CJQK);
        map.put("JWBS", JWBS);
        map.put("QTJB", QTJB);
        map.put("JBZZ", JBZZ);
        // The reply String is handed to VAEPastCaseHis.
        myModel.PAEPastCaseHis(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VAEPastCaseHis) tt).VAEPastCaseHis((String) data);
            }
        });
    }

    /**
     * 删除用药记录
     *
     * @param version
     * @param token
     * @param RecordGuid
     */
    @Override
    public void PDelMedicationRecord(String version, String token, String RecordGuid) {
        // Identifies the record only by RecordGuid. The reply is a String for
        // VDelMedicationRecord.
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("RecordGuid", RecordGuid);
        myModel.PDelMedicationRecord(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VDelMedicationRecord) tt).VDelMedicationRecord((String) data);
            }
        });
    }

    /**
     * 删除报告
     *
     * @param version
     * @param token
     * @param ReportGuid
     */
    @Override
    public void PDelReport(String version, String token, String ReportGuid) {
        // Identifies the entry only by ReportGuid. The reply is a String for VDelReport.
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("ReportGuid", ReportGuid);
        myModel.PDelReport(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VDelReport) tt).VDelReport((String) data);
            }
        });

    }

    /**
     * 用户标签设置
     *
     * @param version
     * @param token
     * @param UserGuid
     * @param Mark
     */
    @Override
    public void PUpdateUserMark(String version, String token, String UserGuid, String Mark) {

        // Sends a UserGuid and the Mark text. The reply String goes to VUpdateUserMark.
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("UserGuid", UserGuid);
        map.put("Mark", Mark);
        myModel.PUpdateUserMark(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VUpdateUserMark) tt).VUpdateUserMark((String) data);
            }
        });

    }

    /**
     * 推送连接
     *
     * @param Version
     * @param Token
     * @param ClientType
     * @param RegID
     */
    @Override
    public void PPushPath(String Version, String Token, String ClientType, String RegID) {

        // Sends the same four keys as PPushLink. The two differ only in the model method and in
        // the view contract that receives the String reply.
        Map<String, String> map = new HashMap<>();
        map.put("Version", Version);
        map.put("Token", Token);
        map.put("ClientType", ClientType);
        map.put("RegID", RegID);
        myModel.PPushPath(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VPushPath) tt).VPushPath((String) data);
            }
        });
    }

    /**
     * 推送连接
     */
    @Override
    public void PPushLink(String version, String token, String ClientType, String RegID) {
        // Same keys as PPushPath, but routed through the model's PPushLink and delivered to
        // VPushLink.
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("ClientType", ClientType);
        map.put("RegID", RegID);
        myModel.PPushLink(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VPushLink) tt).VPushLink((String) data);
            }
        });
    }

    /**
     * 收益统计
     */
    @Override
    public void PTGYIncome(String Version, String Token, String RegID) {
        // Sends RegID with the Token. The reply is cast to Integer for VTGYIncome.
        Map<String, String> map = new HashMap<>();
        map.put("Version", Version);
        map.put("Token", Token);
        map.put("RegID", RegID);
        myModel.PTGYIncome(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VTGYIncome) tt).VTGYIncome((Integer) data);
            }
        });
    }

    /**
     * 收益详情
     */
    @Override
    public void PTGYIncomeDeatil(String Version, String Token, String PageIndex, String PageSize, String ChooseDate, String RegID) {
        // Like PDoctorIncomeDeatil, with RegID added. The reply is a MassageBean for
        // VTGYIncomeDeatil.
        Map<String, String> map = new HashMap<>();
        map.put("Version", Version);
        map.put("Token", Token);
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        map.put("ChooseDate", ChooseDate);
        map.put("RegID", RegID);
        myModel.PTGYIncomeDeatil(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VTGYIncomeDeatil) tt).VTGYIncomeDeatil((MassageBean) data);
            }
        });
    }

    /**
     * 获取订单数量
     */
    @Override
    public void POrderNum(String version, String infostr, String OrderState) {
        // Sends the same OrderState key as POrder. The reply is cast to Integer, so the view gets
        // a count rather than a list.
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", infostr);
        map.put("OrderState", OrderState);
        myModel.POrderNum(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VOrderNum) tt).VOrderNum((Integer) data);
            }
        });
    }

    /**
     * 获取绑定银行卡信息
     */
    @Override
    public void PBindBank(String Version, String Token, String PageIndex, String PageSize) {
        // Paging only. The reply is a MassageBean for VBindBank.
        Map<String, String> map = new HashMap<>();
        map.put("Version", Version);
        map.put("Token", Token);
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        myModel.PBindBank(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VBindBank) tt).VBindBank((MassageBean) data);
            }
        });
    }

    /**
     * 绑定到银行卡
     */
    @Override
    public void PAEBindBank(String version, String token, String FLnkID, String Cardholder, String BankCardNumber, String BankName) {
        // BankCardNumber is a String, so leading zeros and long digit runs are kept exactly as
        // typed rather than being parsed into a number.
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("FLnkID", FLnkID);
        map.put("Cardholder", Cardholder);
        map.put("BankCardNumber", BankCardNumber);
        map.put("BankName", BankName);
        // The reply String goes unchanged to VAEBindBank.
        myModel.PAEBindBank(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VAEBindBank) tt).VAEBindBank((String) data);
            }
        });
    }

    /**
     * 删除绑定银行卡
     *
     * @param version
     * @param token
     * @param BindBankGuid
     */
    @Override
    public void PDelBindBank(String version, String token, String BindBankGuid) {
        // Identifies the binding by BindBankGuid. The reply String goes to VDelBindBank.
        Map<String, String> map = new HashMap<>();
        map.put("Version", version);
        map.put("Token", token);
        map.put("BindBankGuid", BindBankGuid);
        myModel.PDelBindBank(map, new MyModel.MyCallBreak() {
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VDelBindBank) tt).VDelBindBank((String) data);
            }
        });
    }

    /**
     * 标准身体数据获取
     *
     * @param age
     * @param height
     * @param impedance
     * @param sex
     * @param token
     * @param weightKg
     */
    @Override
    public void PgetStandardBodyData(int age, double height, int impedance, int sex, String token, double weightKg) {

        // Values go in boxed rather than as text, and all keys are lowercase, including token
        // instead of the Token used everywhere else. For example, age 30 is stored as Integer 30
        // and height 170.5 as Double 170.5.
        Map<String, Object> map = new HashMap<>();
        map.put("age", age);
        map.put("height", height);
        map.put("impedance", impedance);
        map.put("sex", sex);
        map.put("token", token);
        map.put("weightKg", weightKg);
        // The model receives the Object-typed map directly. Any conversion of these numbers to
        // text happens there, not in this presenter.
        myModel.PgetStandardBodyData(map, new MyModel.MyCallBreak() {

            // Casts the payload to StandardBodyBean. A different type from the model would throw
            // ClassCastException before VgetStandardBodyData runs.
            @Override
            public void sressco(Object data) {
                ((ContractInterface.VPatient.VgetStandardBodyData) tt).VgetStandardBodyData((StandardBodyBean) data);
            }
        });

    }


}
