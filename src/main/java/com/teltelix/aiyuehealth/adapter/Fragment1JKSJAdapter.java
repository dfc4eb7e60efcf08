/*
 * Binds a list of measurement records into rows that show blood pressure (device type "1"), blood
 * glucose ("2") or weight with body fat ("4"), or only a name text when the record's name is
 * empty. For a weight row with nonzero impedance, binding parses the record's numbers and asks a
 * presenter for standard body data. The reply comes through a per-row callback that first checks
 * the row still shows the same record by its item view tag. It then stores that row in the shared
 * holder field and calls the adapter's own VgetStandardBodyData, which paints the body-fat entry.
 * Taps on either "more" view report the bound position to the listener given to setListener.
 */
package com.teltelix.aiyuehealth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.bean.MeasureDataBean;
import com.teltelix.aiyuehealth.bean.StandardBodyBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

/**
 * Implementing the view callback lets each per-row callback hand a checked reply to
 * VgetStandardBodyData below.
 */
public class Fragment1JKSJAdapter extends RecyclerView.Adapter<Fragment1JKSJAdapter.Holder> implements ContractInterface.VPatient.VgetStandardBodyData{
    /**
     * The constructor keeps the caller's list itself, so the caller's later edits to it change
     * what gets bound.
     */
    public List<MeasureDataBean> list;
    /**
     * The weight row whose body-fat reply is being painted. The callback carries no position, so it
     * paints this row.
     */
    public Holder holder;
    public Context context;
    /**
     * Replaced with a new presenter on every bind of a weight row, so it always holds the one made
     * for the most recent such bind.
     */
    public ContractInterface.PPatient.PgetStandardBodyData pgetStandardBodyData;
    /**
     * Scratch copy of the latest successful reply, cleared and refilled each time; read only
     * inside VgetStandardBodyData.
     */
    public List<StandardBodyBean.ObjBean> objBeanList = new ArrayList<>();

    public Fragment1JKSJAdapter(List<MeasureDataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }


    @Override
    public void VgetStandardBodyData(StandardBodyBean standardBodyBean) {
        if (standardBodyBean.getCode() == 200){
            objBeanList.clear();
            objBeanList.addAll(standardBodyBean.getObj());
            // After clear and addAll, objBeanList has the same size as getObj(), so indexing
            // objBeanList up to that bound stays in range.
            for (int i = 0; i < standardBodyBean.getObj().size(); i++) {
                if(objBeanList.get(i).getName().equals("体脂率")){
                    holder.patient1_tizhi_text.setText(objBeanList.get(i).getNum() + "%");
                    if (objBeanList.get(i).getLevel().equals("健康")){
                        holder.patient1_tizhis.setText("体脂正常");
                        holder.patient1_tizhis.setTextColor(context.getResources().getColor(R.color.action_color_blue_alpha4));
                        holder.patient1_xuetang_text.setTextColor(context.getResources().getColor(R.color.action_color_blue_alpha4));
                        holder.patient1_tizhi_text.setTextColor(context.getResources().getColor(R.color.action_color_blue_alpha4));
                    }else if (objBeanList.get(i).getLevel().equals("偏高")) {
                        holder.patient1_tizhis.setText("体脂偏高");
                        holder.patient1_tizhi_text.setTextColor(Color.RED);
                        holder.patient1_xuetang_text.setTextColor(Color.RED);
                        holder.patient1_tizhis.setTextColor(Color.RED);
                    }else {
                        holder.patient1_tizhis.setText("体脂偏低");
                        holder.patient1_tizhi_text.setTextColor(Color.RED);
                        holder.patient1_xuetang_text.setTextColor(Color.RED);
                        holder.patient1_tizhis.setTextColor(Color.RED);
                    }
                    // Only the first matching entry is painted; any later entry with the same name
                    // is ignored.
                    return;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both "more" views call this without a check, so setListener must be called before the user
     * can tap a bound row.
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }



    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        // Final copy of the bound holder, captured by the weight row's callback below.
        final Holder holde=holder;
        // The record object is kept on the item view so a late reply can compare it by identity
        // and see whether the row has since been rebound.
        holder.itemView.setTag(list.get(position));
        // An empty name hides every measurement block and the "more" view and shows only
        // patient1_name_text; nothing else in the row is written.
        if (TextUtils.isEmpty(list.get(position).getName())){
            holder.patient1_xueya_relative.setVisibility(View.GONE);
            holder.patient1_xuetang_relative.setVisibility(View.GONE);
            holder.patient1_gengduos.setVisibility(View.GONE);
            holder.patient1_name_linear.setVisibility(View.GONE);
            holder.patient1_name_text.setVisibility(View.VISIBLE);
            holder.patient1_tizhi_relative.setVisibility(View.GONE);
        }else {
            holder.patient1_xueya_relative.setVisibility(View.VISIBLE);
            holder.patient1_xuetang_relative.setVisibility(View.VISIBLE);
            holder.patient1_gengduos.setVisibility(View.VISIBLE);
            holder.patient1_name_linear.setVisibility(View.VISIBLE);
            holder.patient1_name_text.setVisibility(View.GONE);

            holder.patient1Shenfen.setText("[" + list.get(position).getName() + "]   ");
            String time = list.get(position).getMeasureTime();
            // The 'T' between the date and time parts becomes a space before the string is handed
            // to the AppUtils formatters.
            String time1 = time.replace("T", " ");
            // A device type other than "1", "2" or "4" keeps the visibility set just above and
            // writes no values or time line.
            if (list.get(position).getDeviceType().equals("1")){

                holder.patient1_xuetang_relative.setVisibility(View.GONE);
                holder.patient1_xueya_relative.setVisibility(View.VISIBLE);
                holder.patient1_tizhi_relative.setVisibility(View.GONE);
                // If the time fails to parse, the stack trace is printed and the time line keeps
                // whatever text it already had.
                try {
                    holder.patient1Shenfentime.setText(AppUtils.formatChineseDate(time1) + "  " + AppUtils.formatTimeNoSeconds(time1) + "测量了血压");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                holder.patient1GyLiner1Text.setText("高压  ");

                // Low pressure, high pressure and heart rate are shown as the raw strings without
                // parsing.
                String Dy = list.get(position).getLBloodPressure();
                // Together with Dy, this is shown as raw text with a unit suffix appended.
                String Xl = list.get(position).getHeartRate();

                holder.patient1Dy.setText( Dy+ "mmHg");
                holder.patient1Gy.setText(list.get(position).getHBloodPressure() + "mmHg");
                holder.patient1Xl.setText(Xl + "bpm");
                // "0" is normal in blue, "1" is high in red, and any other value, including an
                // unexpected one, is shown as low in red.
                if (list.get(position).getXYResult().equals("0")) {
                    holder.patient1XYResult.setText("血压正常");
                    holder.patient1XYResult.setTextColor(context.getResources().getColor(R.color.action_color_blue_alpha4));
                    holder.patient1Gy.setTextColor(context.getResources().getColor(R.color.action_color_blue_alpha4));
                    holder.patient1Xl.setTextColor(context.getResources().getColor(R.color.action_color_blue_alpha4));
                    holder.patient1Dy.setTextColor(context.getResources().getColor(R.color.action_color_blue_alpha4));
                }else if(list.get(position).getXYResult().equals("1")) {
                    holder.patient1XYResult.setText("血压过高");
                    holder.patient1XYResult.setTextColor(Color.RED);
                    holder.patient1Gy.setTextColor(Color.RED);
                    holder.patient1Xl.setTextColor(Color.RED);
                    holder.patient1Dy.setTextColor(Color.RED);
                }else {
                    holder.patient1XYResult.setText("血压过低");
                    holder.patient1XYResult.setTextColor(Color.RED);
                    holder.patient1Gy.setTextColor(Color.RED);
                    holder.patient1Xl.setTextColor(Color.RED);
                    holder.patient1Dy.setTextColor(Color.RED);
                }
            }else if(list.get(position).getDeviceType().equals("2")){
                holder.patient1_xuetang_relative.setVisibility(View.VISIBLE);
                holder.patient1_xueya_relative.setVisibility(View.GONE);
                holder.patient1_tizhi_relative.setVisibility(View.GONE);
                holder.patient1_xuetangs.setText("血糖  ");
                try {
                    holder.patient1Shenfentime.setText(AppUtils.formatChineseDate(time1) + "  " + AppUtils.formatTimeNoSeconds(time1) + "测量了血糖");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                holder.patient1_xuetang_text.setText(list.get(position).getBloodGlucose() + "mmol/L");
                // Same mapping as blood pressure: "0" normal blue, "1" high red, anything else low
                // red.
                if (list.get(position).getXTResult().equals("0")) {
                    holder.patient1_xuetang.setText("血糖正常");
                    holder.patient1_xuetang.setTextColor(context.getResources().getColor(R.color.action_color_blue_alpha4));
                    holder.patient1_xuetang_text.setTextColor(context.getResources().getColor(R.color.action_color_blue_alpha4));
                } else if(list.get(position).getXTResult().equals("1")){
                    holder.patient1_xuetang.setText("血糖过高");
                    holder.patient1_xuetang_text.setTextColor(Color.RED);
                    holder.patient1_xuetang.setTextColor(Color.RED);
                }else {
                    holder.patient1_xuetang.setText("血糖过低");
                    holder.patient1_xuetang_text.setTextColor(Color.RED);
                    holder.patient1_xuetang.setTextColor(Color.RED);
                }
            }else if(list.get(position).getDeviceType().equals("4")){
                final MeasureDataBean item = list.get(position);
                // A fresh callback per bind, capturing this holder and this record, so a reply can
                // be matched to the row it was asked for.
                ContractInterface.VPatient.VgetStandardBodyData rowView = new ContractInterface.VPatient.VgetStandardBodyData() {
                    @Override
                    public void VgetStandardBodyData(StandardBodyBean standardBodyBean) {
                        // If the recycled row now shows another record, the reply is dropped
                        // instead of painting stale body fat onto it.
                        if (holde.itemView.getTag() == item) {
                            Fragment1JKSJAdapter.this.holder = holde;
                            Fragment1JKSJAdapter.this.VgetStandardBodyData(standardBodyBean);
                        }
                    }
                };
                // Each weight bind gets its own presenter wired to its own row callback.
                pgetStandardBodyData = new MyPresenter<>(rowView);
                // A zero impedance sends no request; the row shows "0%" with a red prompt to
                // measure again.
                if (list.get(position).getImpedance().equals("0")){
                    //阻抗为0时，体脂率显示为0
                    holder.patient1_tizhi_text.setText("0%");
                    holder.patient1_tizhis.setText("请正确测量");
                    holder.patient1_tizhi_text.setTextColor(Color.RED);
                    holder.patient1_xuetang_text.setTextColor(Color.RED);
                    holder.patient1_tizhis.setTextColor(Color.RED);
                }else {

                    // These parse the record's strings directly; a non-numeric value throws
                    // NumberFormatException out of onBindViewHolder.
                    int impedance = Integer.parseInt(list.get(position).getImpedance());
                    int age = Integer.parseInt(list.get(position).getAge());
                    int height = Integer.parseInt(list.get(position).getHeight());
                    // Sex "1" becomes 0 and "2" becomes 1 before it is passed on.
                    int gender = Integer.parseInt(list.get(position).getSex())-1;
                    String uid = "YOUR_APP_KEY";
                    double Weight = Double.parseDouble(list.get(position).getWeight());
                    // The presenter was given this row's own view, so the answer comes back
                    // through VgetStandardBodyData for this row while it still shows this record.
                    this.holder=holde;
                    // Arguments go in the order age, height, impedance, gender, uid, weight.
                    pgetStandardBodyData.PgetStandardBodyData(age,height,impedance,gender,uid,Weight);
                }
                holder.patient1_xuetangs.setText("体重  ");
                holder.patient1_xuetang_relative.setVisibility(View.VISIBLE);
                holder.patient1_tizhi_relative.setVisibility(View.VISIBLE);
                holder.patient1_xueya_relative.setVisibility(View.GONE);
                try {
                    holder.patient1Shenfentime.setText(AppUtils.formatChineseDate(time1) + "  " + AppUtils.formatTimeNoSeconds(time1) + "测量了体重");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // patient1_xuetang_text is shared with the glucose layout; on weight rows its
                // color is set by the body-fat branches, either above or later in the reply.
                holder.patient1_xuetang_text.setText(list.get(position).getWeight() + "kg");

            }

            // The position is captured when the row is bound and is what the listener receives.
            holder.patient1_gengduos.setOnClickListener(new View.OnClickListener() {//更多
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });
            holder.patient1_gengduos_btn.setOnClickListener(new View.OnClickListener() {//更多
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });
    }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflated against the parent for layout params but not attached, because RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.frahment1_jksj_activity, viewGroup, false);
        Holder holder = new Holder(view);

        return holder;
    }
    /**
     * Looks up every child view once when the row is created, so binding only writes text, colors
     * and visibility.
     */
    public class Holder extends RecyclerView.ViewHolder {

        public TextView patient1Gy,patient1XYResult;
        public TextView patient1Dy;
        public TextView patient1Xl;
        public TextView patient1_tizhi_text,patient1_tizhis;
        public LinearLayout patient1_gengduos,patient1_name_linear,patient1_gy_liner1,patient1DyLiner2,patient1DyLiner3;
        public RelativeLayout patient1_xueya_relative,patient1_xuetang_relative,patient1_tizhi_relative;

        public TextView patient1Shenfen,patient1Shenfentime,patient1GyLiner1Text,patient1_xuetang_text,patient1_xuetang,patient1_xuetangs,patient1_name_text;
        public Button patient1_gengduos_btn;


        public Holder(@NonNull View itemView) {
            super(itemView);


            patient1_tizhi_relative=itemView.findViewById(R.id.patient1_tizhi_relative);
            patient1_tizhi_text=itemView.findViewById(R.id.patient1_tizhi_text);
            patient1_tizhis=itemView.findViewById(R.id.patient1_tizhis);

            patient1_gengduos_btn=itemView.findViewById(R.id.patient1_gengduos_btn);
            patient1Shenfen=itemView.findViewById(R.id.patient1_shenfen);
            patient1Shenfentime=itemView.findViewById(R.id.patient1_shenfentime);
            patient1Gy=itemView.findViewById(R.id.patient1_gy);
            patient1Dy=itemView.findViewById(R.id.patient1_dy);
            patient1Xl=itemView.findViewById(R.id.patient1_xl);
            patient1XYResult=itemView.findViewById(R.id.patient1_XYResult);
            patient1_gengduos=itemView.findViewById(R.id.patient1_gengduos);

            patient1DyLiner2=itemView.findViewById(R.id.patient1_dy_liner2);
            patient1_gy_liner1=itemView.findViewById(R.id.patient1_gy_liner1);
            patient1DyLiner3=itemView.findViewById(R.id.patient1_dy_liner3);
            patient1GyLiner1Text=itemView.findViewById(R.id.patient1_gy_liner1_text);

            patient1_xuetang_text=itemView.findViewById(R.id.patient1_xuetang_text);
            patient1_xuetang=itemView.findViewById(R.id.patient1_xuetang);

            patient1_xueya_relative=itemView.findViewById(R.id.patient1_xueya_relative);
            patient1_xuetang_relative=itemView.findViewById(R.id.patient1_xuetang_relative);

            patient1_name_linear=itemView.findViewById(R.id.patient1_name_linear);

            patient1_name_text=itemView.findViewById(R.id.patient1_name_text);
            patient1_xuetangs=itemView.findViewById(R.id.patient1_xuetangs);
        }
    }


}
