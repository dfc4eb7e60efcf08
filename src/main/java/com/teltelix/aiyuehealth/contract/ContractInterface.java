/*
 * Declares, as nested interfaces, the contract between request-side and result-side components,
 * with no state or logic of its own. Interfaces whose names start with P take request parameters
 * and return void. Those starting with V each receive one result, typed as a bean, a String, an
 * int or a boolean. Most request interfaces have a result interface with the same stem under
 * VPatient or VDoctor, such as PPatient.PMessage and VPatient.VMessage, so a component
 * implementing both halves of a pair can issue a call and later take its outcome. Nothing here
 * enforces any call order.
 */
package com.teltelix.aiyuehealth.contract;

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

/**
 * Only a namespace: it declares no fields or methods. Every interface nested in it is implicitly
 * static, so callers write ContractInterface.PLogin or ContractInterface.PPatient.PMe and never
 * need an instance.
 */
public class ContractInterface {




    /**
     * Declares no methods itself and only groups request interfaces. Interfaces nested in an
     * interface are implicitly public and static, so each one, such as PPatient.PFindDoctor, can
     * be implemented alone. None has default methods, so adding a method or changing a parameter
     * list breaks every implementing class at compile time.
     */
    public interface PPatient{
      
       interface PMessage {
            /**
             * Every argument, page and rows included, is a String, so the compiler cannot catch
             * swapped positions. Here type sits second, whereas PNotice and PMessageList put
             * owner_no second, with the same page and rows pair after it.
             */
            void PMessage(String account, String type, String page, String rows);
        }
        interface PSendMessage {
            /**
             * owner_no and receive_no are adjacent String parameters, so passing them reversed
             * still compiles.
             */
            void PSendMessage(String account, String owner_no, String receive_no, String content, String type);
        }
        interface PUpdateMessage {
            /**
             * The no, account, owner_no order is shared with PArticleDetail, PDelShoppingCart and
             * PDelReport.
             */
            void PUpdateMessage(String no, String account, String owner_no);
        }
        interface PMessageList {
            void PMessageList(String account, String owner_no, String page, String rows);
        }
        interface PFindDoctor {
            /**
             * Takes only account and the paging pair, without the owner_no that PMessageList and
             * PNotice carry.
             */
            void PFindDoctor(String account,  String page,String rows);
        }
        interface PAEBindDoctor {
            /**
             * The id comes first, as in PAECollect, PAEPastCaseHis and PAEBindBank. PAEMe and
             * PAECashRecord have no id at all.
             */
            void PAEBindDoctor(String id, String account, String owner_no, String doctor_no, String state);
        }
        interface PNotice {
            void PNotice(String account, String owner_no, String page, String rows);
        }
        interface PMe{
            void PMe(String account,String obj_type);
        }

        interface PDoctMe{
            /**
             * The method is named PMes, not PDoctMe, and its second parameter is spelled objType
             * where PMe uses obj_type.
             */
            void PMes(String account,String objType);
        }
        interface PAEMe{
            void PAEMe(String account, String obj_type, String name, String sex, String head_img);
        }
        interface PExit{
            /**
             * The second parameter is app_obj_type, the name PToken.Ptoken also uses, rather than
             * PMe's obj_type.
             */
            void PExit(String account,String app_obj_type);
        }
        interface PQuestion{
            void PQuestion(String page,String rows);
        }
        interface PCollect{
            /**
             * The fifth argument is phone, not a page size, so unlike PShoppingCart only a page
             * number is passed.
             */
            void PCollect(String account,String owner_no,String type,String page, String phone);
        }
        interface PAECollect{
            void PAECollect(String id, String owner_no, String account, String phone);
        }
        interface PCollectState{
            void PCollectState(String account,String owner_no,String type, String state);
        }
        interface PArticleDetail{
            void PArticleDetail(String no,String account,String owner_no);
        }
        interface PArticle{
            /**
             * Takes no account; approval_title, order and sort follow the paging pair.
             */
            void PArticle(String page,String rows,String approval_title,String order,String sort);
        }
        interface PShoppingCart{
            void PShoppingCart(String account, String owner_no, String page, String rows);
        }

        interface PAddShoppingCart{
            void PAddShoppingCart(String account, String owner_no, String product_no);
        }

        interface PShoppingCartNum{
            /**
             * type sits second here and phone last, unlike PCollect, which has type third and
             * phone fifth.
             */
            void PShoppingCartNum(String account, String type, String owner_no, String phone);
        }
        interface PDelShoppingCart{
            void PDelShoppingCart(String no,String account,String owner_no);
        }
        interface PUpdateDelOrder{
            /**
             * state leads and deleted trails, with no owner_no.
             */
            void PUpdateDelOrder(String state, String no, String account, String deleted);
        }
        interface PDelCollect{
            /**
             * Same first three parameters as PDelShoppingCart, with phone added.
             */
            void PDelCollect(String no, String account, String owner_no, String phone);
        }
        interface PInviteUserNum{
            void PInviteUserNum(String account, String owner_no, String type);
        }

        interface PInviteUserData{
            /**
             * The last parameter is named row, singular, in the slot other paged requests call
             * rows.
             */
            void PInviteUserData(String account, String owner_no, String type, String page, String row);
        }
        interface PBindUserData{
           void PBindUserData(String account, String owner_no, String page, String rows);
        }
        interface PBindUserNum{
           void PBindUserNum(String account, String doctor_no);
        }

        interface PDoctorIncome{
           void PDoctorIncome(String account, String owner_no);
        }

        interface PTGYIncome{
         void  PTGYIncome(String account, String owner_no, String phone);
        }
        interface PDoctorIncomeDeatil{
            void PDoctorIncomeDeatil(String account, String role_type, String month, String page, String rows);
        }

        interface PTGYIncomeDeatil{
            /**
             * Takes the same five parameters as PDoctorIncomeDeatil in the same order, plus phone
             * as a sixth.
             */
            void PTGYIncomeDeatil(String account, String role_type, String month, String page, String rows, String phone);
        }

        interface PDoctorCashRecord{
            void PDoctorCashRecord(String account, String role_type, String month, String page, String rows);
        }

        interface PAECashRecord {
           /**
            * date and num follow month where PDoctorCashRecord has page and rows, so the two share
            * only their first three positions.
            */
           void PAECashRecord(String account, String role_type, String month, String date, String num);
        }

        interface PReport {
         /**
          * Six Strings with phone fifth and reviewed last.
          */
         void PReport(String doctor_no, String account, String owner_doctor_id, String type_no,String phone, String reviewed);
        }
        interface PDelReport {
            void PDelReport(String no,String account,String owner_no);
        }
        interface PPastCaseHis{
                    /**
                     * phone leads and type trails the paging pair.
                     */
                    void PPastCaseHis(String phone, String page, String rows,String type);
        }
        interface PAEPastCaseHis{
            /**
             * Nine Strings, the dates among them, so reach_date and reach_hosp can be swapped
             * without a compile error.
             */
            void PAEPastCaseHis(String id,String account,String owner_no,String patient_name,String disease_type,String reach_date,String reach_hosp,String reach_hosp_content,String treatment);
        }
        interface PYPFL{
          void PYPFL(String account,String type);

        }
        interface PAEMedicationRecord{
            void PAEMedicationRecord(String id,String account,String owner_no,String medi_name,String takemethod,String amount,String effect);
        }
        interface PMedicationRecord{
            /**
             * Six arguments, as MyPresenter and the callers pass them: version, token, UserGuid,
             * page index, page size and FamilyGuid.
             */
            void PMedicationRecord(String version, String infostr, String UserGuid, String pageIndex, String pageSize, String familyGuid);
        }
        interface PDelMedicationRecord{
            /**
             * Uses id, account, owner_no, whereas PMedicationRecord identifies the user by
             * UserGuid and FamilyGuid.
             */
            void PDelMedicationRecord(String id,String account,String owner_no);
        }
        interface PUpdateUserMark{
            void PUpdateUserMark(String account, String owner_no, String patient_no, String mark);
        }
        interface PPushPath{
            void PPushPath(String account, String owner_no, String obj_type, String push_path);
        }
        interface PPushLink{
            void PPushLink(String account, String owner_no, String obj_type, String push_link);
        }
        interface PgetStandardBodyData{
            /**
             * The only request with double parameters. sex, age and type are ints and height and
             * weight are doubles, with weight placed last after account. A call
             * PgetStandardBodyData(1, 170.0, 30, 0, account, 65.5) passes 170.0 as height and 65.5
             * as weight. Swapping sex and age still compiles, since both are int.
             */
            void PgetStandardBodyData(int sex, double height, int age, int type, String account, double weight);
        }
            interface PBindBank{
                /**
                 * The only bank request without an account; phone comes last.
                 */
                void PBindBank(String name,String bank_name, String bank_no,String phone);
        }
            interface PAEBindBank{
                void PAEBindBank(String id, String account, String owner_no, String name, String bank_name, String bank_no);
        }
            interface PDelBindBank{
                void  PDelBindBank(String no,String account,String owner_no);
        }
            interface PUpdateMobileNo{

                 /**
                  * The token is passed as an argument alongside both mobile numbers.
                  */
                 void    PUpdateMobileNo(String old_mobile_no,String new_mobile_no,String token,String obj_type,String account);

        }

            interface PAEFeedback {
                void PAEFeedback(String id,String account,String owner_no,String user_phone,String opinion, String type_no);
            }

            interface PDoctorUser{
                void PDoctorUser(String doctor_no, String account);
            }

            interface PDoctorUserGroup{
                void PDoctorUserGroup(String doctor_no,String account,String page, String rows);
            }

            interface PADDoctorUserGroup{
                /**
                 * Prefixed AD rather than AE, yet it keeps the id-first layout of the AE requests.
                 */
                void PADDoctorUserGroup(String id, String account, String doctor_no, String group_name, String type);
            }

            interface PChooseGroupUser{
                /**
                 * Takes both sel_account and account, two adjacent Strings whose order the
                 * compiler does not check.
                 */
                void PChooseGroupUser(String sel_account, String account, String patient_no, String owner_no);

            }
            interface PGroupUser{
                /**
                 * patient_name precedes id, the reverse of most requests here, which start with id
                 * or account.
                 */
                void PGroupUser(String patient_name,String id,String account,String page,String rows) ;
            }

            interface PBindDoctor{
                void PBindDoctor(String id,String account);
            }

            interface pPatientequipment{
                /**
                 * The interface name starts with a lowercase p while its method is
                 * PPatientequipment. The result side is VPatient.VPatientequipment, which takes a
                 * PatientequipmentBean.
                 */
                void PPatientequipment(String owner_obj_type, String owner_doctor_id);
            }

            interface PMeasureHis{
                /**
                 * start_date and end_date are Strings; there is a page but no rows argument.
                 */
                void PMeasureHis(String account, String owner_no, String family_no, String type, String start_date, String end_date, String page);
            }

            interface PFamily{
                void PFamily(String account, String owner_no, String type);
            }

            interface PDeviceManageequipment{
                void PDeviceManageequipment(String account, String owner_no);
            }

            interface PaddFamily{
                /**
                 * Eleven Strings in a fixed order, and the method name begins with a lowercase p,
                 * unlike the interface.
                 */
                void paddFamily(String id, String account, String owner_no, String name, String sex, String birthday, String height, String weight, String mobile_no, String relation, String head_img);
            }

            interface PAEDeviceequipment{
                void PAEDeviceequipment(String id, String account, String owner_no, String device_no);
            }

            interface PdelFamily{
                void PdelFamily(String id, String account, String owner_no);
            }

            interface PsingleFamily{
                void PsingleFamily(String id, String account, String owner_no, String type);
            }

            interface PDict{
                void PDict(String account, String owner_no, String dict_type);
            }

            interface PFamilyDevice{
                /**
                 * family_no and device_no sit next to each other as Strings, so reversing them
                 * compiles.
                 */
                void PFamilyDevice(String account, String owner_no, String family_no, String device_no, String type);
            }

            interface PDeleteManageequipment{
                void PDeleteManageequipment(String id, String account, String owner_no);
            }

            interface PSearch{
               /**
                * page stays a String while min and max are ints.
                */
               void PSearch(String account, String owner_doctorId, String page, int min, int max);
            }

            interface PShowBanner{
               /**
                * Declares two methods, so an implementer must supply both PShowBanner and
                * PMeasure. No separate request interface exists for PMeasure; the result interface
                * with that stem is VPatient.VMeasure. account and account1 are both Strings in
                * adjacent positions.
                */
               void PShowBanner(String account, String account1, String type);
                void PMeasure(String type, String type_no, String account);
            }

            interface PPatientShouw{
                 /**
                  * The method is named PShow; the matching result interface VPatientShouw declares
                  * VShow.
                  */
                 void PShow(String owner_no, String obj_type, String type);
            }

            interface PHotKey{
                 void  PHotKey(String owner_doctorId, String page);
            }

            interface PShippGoods{
                /**
                 * Four int parameters in a row, so any reordering compiles silently.
                 */
                void PShippGoods(String masterId, String account, int songhuo, int dikou, int jifen,int fenlei);
            }
            interface PGoodsGuid{
                void PGoodsGuid(String account, String owner_no, String account_recommed);
            }
            interface PShoppingAddr{
                void PShoppingAddr(String id, String account, String sql, String account_recommed);

            }

            interface PAEShoppingAddr{
                /**
                 * The address is split over province, city, district and detailed_address, all
                 * Strings.
                 */
                void PAEShoppingAddr(String id, String account, String name, String mobile_no, String province, String city, String district, String detailed_address);

            }

            interface PDelShoppingAddr{
                void PDelShoppingAddr(String id, String account, String extra1);
            }
            interface PDefaultShoppingAddr{
                void PDefaultShoppingAddr(String account, String self_id);
            }

            interface PSubmitOrder{
                void PSubmitOrder(String account,String account_recommed,String owner_no,String name, String mobile_no, String guid);
            }

            interface POrder{
                void POrder(String no, String account, String owner_no, String page, String rows);
            }

            interface PPayment{
               void PPayment(String order,String openid,String type,String name);
            }

            interface PPaymentweixin{
                /**
                 * Four Strings like PPayment, but named order_no, openid, obj_type, account. The
                 * closest result interface is VweixinPayment, which takes a zhifu, while VPayment
                 * takes a zhifubao.
                 */
                void PPaymentweixin(String order_no, String openid, String obj_type, String account);

            }
            interface POrderNum{
                /**
                 * patientId is camel-cased, unlike the snake-case names elsewhere; VOrderNum
                 * receives an int.
                 */
                void POrderNum(String patientId, String date, String type);
            }
    }


  /**
   * Groups doctor-side requests apart from PPatient, so the same simple names can appear in both
   * groups without clashing.
   */
  public interface PDoctor{
        interface  PAbout{
            void  PAbout(String doctor_id,String doctor_no,String extra1);
        }
        interface PdoctrNotice{
            /**
             * type comes last here, whereas PPatient.PNotice has no type parameter.
             */
            void PdoctrNotice(String account,String owner_doctor_id,String page,String rows,String type);
        }
    }

    public interface VDoctor{
        interface VAbout{
            void VAbout(GYMEBean about);
        }
        interface VNotice{
            /**
             * Shares the simple name VNotice with VPatient.VNotice, which takes a MassageBean. A
             * class implementing both gets overloads VNotice(String) and VNotice(MassageBean), and
             * a call VNotice(null) fails to compile as ambiguous.
             */
            void VNotice(String about);
        }
    }


    /**
     * Each result interface here declares one method with one parameter.
     */
    public interface VPatient{
        interface VPatientShouw{
            void VShow(PatientShowBean patientShowBean);
        }


        interface VShowBanner{
           void VShowBanner(PatientShowBanner banner);
        }

        interface VMeasure{
           /**
            * Takes the same MeasureBean type as VMeasureHis.
            */
           void VMeasure(MeasureBean patientShowBean);
        }

        interface VSearch{
           /**
            * AddFamily is also the parameter of VDeviceManageequipment, VsingleFamily and VFamily,
            * so changing that bean affects all four callbacks.
            */
           void VSearch(AddFamily addFamily);
        }

        interface VDeviceManageequipment{
           void VDeviceManageequipment(AddFamily addFamily);
        }


        interface VDeleteManageequipment{
           /**
            * Receives a bare int rather than a bean. Seven result interfaces take an int: this
            * one, VaddFamily, VBindUserNum, VInviteUserNum, VTGYIncome, VOrderNum and
            * VDoctorIncome.
            */
           void VDeleteManageequipment(int code);
        }


        interface VFamilyDevice{
           void VFamilyDevice(String t);
        }

        interface VAEDeviceequipment{
           void VAEDeviceequipment(String addFamily);
        }
       interface VsingleFamily{
           void  VsingleFamily(AddFamily addFamily);
       }
       interface VdelFamily{
           void  VdelFamily(DeleteFamilyBean addFamily);
       }
       interface VaddFamily{
           void  VaddFamily(int addFamily);
       }

       interface VFamily{
            void VFamily(AddFamily addFamily);
       }

       interface VPatientequipment{
           void VPatientequipment(PatientequipmentBean addFamily);
       }
        interface VDict{
           void VDict(DictBean dictBean);
        }

        interface VHotKey{
            void VHotKey(HotKeyBean hotKeyBean);
        }
        interface VShippGoods{
            /**
             * GoodsBean is the parameter of nine result interfaces: VShippGoods, VGoodsGuid,
             * VShoppingCart, VShoppingAddr, VDefaultShoppingAddr, VOrder, VArticle, VArticleDetail
             * and VCollect.
             */
            void VShippGoods(GoodsBean goodsBean);
        }
        interface VGoodsGuid{
            void VGoodsGuid(GoodsBean goodsBean);
        }
        interface VShoppingCart{
            void VShoppingCart(GoodsBean goodsBean);
        }
        interface VAddShoppingCart{
            /**
             * The parameter is named goodsBean but typed String; the type, not the name, is what
             * implementers receive.
             */
            void VAddShoppingCart(String goodsBean);
        }
        interface VShoppingCartNum{
            void VShoppingCartNum(String goodsBean);
        }
        interface VDelShoppingCart{
            void VDelShoppingCart(String goodsBean);
        }
        interface VShoppingAddr{
            void VShoppingAddr(GoodsBean goodsBean);
        }

        interface VAEShoppingAddr{
            void VAEShoppingAddr(String goodsBean);
        }

        interface VDelShoppingAddr{
            void VDelShoppingAddr(String goodsBean);
        }
        interface VDefaultShoppingAddr{
            void VDefaultShoppingAddr(GoodsBean goodsBean);
        }

        interface VSubmitOrder{
            void VSubmitOrder(String goodsBean);
        }

        interface VOrder{
            void VOrder(GoodsBean goodsBean);
        }
        interface VPayment{
            void VPayment(zhifubao costBean);
        }
        interface VweixinPayment{
           void VweixinPayment(zhifu costBean);
        }
        interface VUpdateDelOrder{
            void VUpdateDelOrder(String costBean);
        }
        interface VArticle{
            void VArticle(GoodsBean goodsBean);
        }

        interface VArticleDetail{
            void VArticleDetail(GoodsBean goodsBean);
        }
        interface VCollect{
            void VCollect(GoodsBean goodsBean);
        }
        interface VAECollect{
            void VAECollect(String goodsBean);
        }
        interface VCollectState{
            /**
             * The only result interface taking a boolean.
             */
            void VCollectState(boolean goodsBean);
        }




        interface VDelCollect{
            void VDelCollect(String goodsBean);

        }
           interface VQuestion{
            void VQuestion(CommonProblemBean goodsBean);


        }
        interface VExit{
            void VExit(String goodsBean);


        }

        interface VMe{
            void VMe(MyMeBean goodsBean);
        }

        interface VDoctMe{
            /**
             * The method is named VMe, like VMe.VMe, so a class implementing both gets overloads
             * VMe(MyMeBean) and VMe(DoctorMyMeBean), and VMe(null) becomes ambiguous.
             */
            void VMe(DoctorMyMeBean goodsBean);
        }
        interface VAEMe{
            void VAEMe(String goodsBean);


        }
        interface VUpdateMobileNo{
            void    VUpdateMobileNo(String changMobileNo);
        }

        interface VFindDoctor {
            /**
             * MassageBean is the parameter of many result interfaces, from VFindDoctor through
             * VDoctorIncomeDeatil, so a change to it reaches all of them.
             */
            void VFindDoctor(MassageBean goodsBean);
        }
        interface VAEBindDoctor {
            void VAEBindDoctor(String goodsBean);
        }
        interface VMessage {
            void VMessage(MassageBean goodsBean);
        }
        interface VSendMessage {
            void VSendMessage(String goodsBean);
        }
        interface VUpdateMessage {
            void VUpdateMessage(String goodsBean);
        }
        interface VMessageList {
            void VMessageList(MassageBean goodsBean);
        }
        interface VDoctorUserGroup {
            void VDoctorUserGroup(MassageBean goodsBean);
        }
        interface VADDoctorUserGroup {
            void VADDoctorUserGroup(String goodsBean);
        }
        interface VChooseGroupUser {
            void VChooseGroupUser(String goodsBean);
        }
        interface VGroupUser {
            void VGroupUser(MassageBean goodsBean);
        }

        interface VBindDoctor {
            void VBindDoctor(MassageBean goodsBean);
        }
        interface VDoctorUser {
           void VDoctorUser(MassageBean goodsBean);
        }
        interface VBindUserNum {
            void VBindUserNum(int goodsBean);
        }
        interface VBindUserData {
            void VBindUserData(MassageBean goodsBean);
        }

        interface VInviteUserData{
            void VInviteUserData(MassageBean goodsBean);
        }

        interface VInviteUserNum{
            void VInviteUserNum(int goodsBean);
        }
        interface VAEFeedback{
            void VAEFeedback(String goodsBean);
        }
        interface VNotice{
            void   VNotice(MassageBean baseBean);
        }
        interface VReport{
            void  VReport(MassageBean reportBean);
        }
        interface VDelReport{
            void   VDelReport(String string);
        }
        interface VPastCaseHis{
            /**
             * The only callback taking AddPastHistoryActivityBean.
             */
            void VPastCaseHis(AddPastHistoryActivityBean pastHistoryBean);
        }
        interface VAEPastCaseHis{
            void  VAEPastCaseHis(String recode);
        }
        interface VMedicationRecord{
            void VMedicationRecord(MassageBean medicationRecordBean);
        }
        interface VDelMedicationRecord{
            void VDelMedicationRecord(String string);
        }

        interface     VAEMedicationRecord{
            void     VAEMedicationRecord(String ss);

        }
        interface     VYPFL{
            void     VYPFL(MassageBean gongHaoFLBean);

        }

        interface VUpdateUserMark{
            void VUpdateUserMark(String msg);
        }

        interface VPushPath{
            void VPushPath(String msg);
        }

        interface VPushLink{
            void VPushLink(String msg);
        }

        interface VBindBank{

            void VBindBank(MassageBean bindBankBean);
        }

        interface VDelBindBank{
            void VDelBindBank(String bindBankBean);
        }

        interface VAEBindBank{
            void VAEBindBank(String bindBankBean);
        }





             interface VDoctorCashRecord{
               void VDoctorCashRecord(MassageBean cashSpinnerBean);

        }

        interface VAECashRecord{
            void VAECashRecord(String cashSpinnerBean);
        }


        interface VTGYIncome{
            /**
             * Receives an int, while VTGYIncomeDeatil receives a MassageBean.
             */
            void  VTGYIncome(int cashSpinnerBean);
        }


        interface VTGYIncomeDeatil{
           void VTGYIncomeDeatil(MassageBean cashSpinnerBean);
        }

        interface VOrderNum{
            void  VOrderNum(int orderBean);

        }

        interface VDoctorIncomeDeatil{
          void VDoctorIncomeDeatil(MassageBean cashSpinnerBean);
        }

        interface VDoctorIncome{
            void VDoctorIncome(int cashSpinnerBean);
        }




        interface VMeasureHis{
            void VMeasureHis(MeasureBean measureBean);
        }

        interface VgetStandardBodyData{
            /**
             * The only callback taking StandardBodyBean.
             */
            void   VgetStandardBodyData(StandardBodyBean standardBodyBean);
        }

    }

    public interface PLogin {
        /**
         * Declared directly in ContractInterface, outside PPatient and PDoctor. Six Strings with
         * push_path last, the same name PPushPath uses.
         */
        void PLoge(String account, String authentication_code, String obj_type, String version,String token, String push_path);
    }
    public interface VLogin {
        /**
         * The method is named login in lower case, not VLogin.
         */
        void login(LogeBean logeBean);
    }

    public interface PRegister {
        /**
         * Fifteen Strings in one fixed order, so every caller must match positions exactly, for
         * example hospital is thirteenth and real_flag fifteenth.
         */
        void Pregister(String doc_type, String mobile_no, String name, String authentication_code, String obj_type, String sex, String id_no, String nation, String native_place, String title, String work_place, String super_type, String hospital,String obj_root,String real_flag);
    }


    public interface VRegister {
        /**
         * The result arrives as a String rather than a bean.
         */
        void Vregister(String register);
    }

    public interface PToken {
        /**
         * Takes mobile_no and app_obj_type; VToken.Vtoken receives a String.
         */
        void Ptoken(String mobile_no, String app_obj_type);
    }




    public interface VToken {
        void Vtoken(String token);
    }
    public interface PSetting {

        void PSetting(String account, String id_no);
    }
    public interface VSetting {

        void VSetting(String msg);
    }

    public interface PResetPWD {
        /**
         * The method starts with a lowercase p; its six Strings include name, sex, hospital and
         * work_place, fields PRegister also carries.
         */
        void pResetPWD(String account, String name, String role, String sex,String hospital,String work_place);
    }
    public interface VResetPWD {
        /**
         * Receives a single String named projectMode.
         */
        void vResetPWD(String projectMode);
    }


}
