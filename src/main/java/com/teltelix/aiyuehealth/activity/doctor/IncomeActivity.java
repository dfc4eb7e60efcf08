/*
 * A withdrawal screen: it shows a balance passed in by the starting intent, takes an amount, lets
 * the user pick one of their bound bank cards from a bottom dialog, and submits a cash request.
 * Three presenter fields, each a separate MyPresenter created in setcCreate, send the requests,
 * and their replies come back through VBindBank, VDoctorIncome and VAECashRecord. Submitting first
 * stores the typed amount in txje and asks for the current income; VDoctorIncome then checks the
 * amount against that income and the chosen card before sending the cash request, and
 * VAECashRecord resets the form on success. onResume reloads the bound cards, which rebuilds
 * Bindlist and its parallel display lists, so it relies on setcCreate having already created
 * pBindBank.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.adapter.PopupwindRecyclerAdapter;
import com.teltelix.aiyuehealth.bean.BindBankBean;
import com.teltelix.aiyuehealth.bean.MassageBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.Arith;

import app.util.AppUtils;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

public class IncomeActivity extends BaseActivity implements ContractInterface.VPatient.VDoctorIncome, ContractInterface.VPatient.VAECashRecord, ContractInterface.VPatient.VBindBank {
    @BindView(R.id.income_edittext)
    public EditText incomeEdittext;
    @BindView(R.id.income_jine)
    public TextView incomeJine;
    @BindView(R.id.income_button)
    public Button incomeButton;
    @BindView(R.id.income_qbtx)
    public TextView incomeQbtx;
    @BindView(R.id.income_edittext_clear)
    public ImageView incomeEdittextClear;
    @BindView(R.id.myincome_incloud_text)
    public TextView myincomeIncloudText;
    @BindView(R.id.myincome_incloud_title)
    public TextView myincomeIncloudTitle;
    @BindView(R.id.myincome_incloud_finish)
    public LinearLayout myincomeIncloudFinish;
    @BindView(R.id.income_xzbank)
    public TextView incomeXzbank;
    @BindView(R.id.income_linear)
    public LinearLayout incomeLinear;
    @BindView(R.id.income_xzbank_linea)
    public RelativeLayout incomeXzbankLinea;
    @BindView(R.id.income_shuilu)
    public TextView incomeShuilu;
    @BindView(R.id.income_xzbank_image)
    public ImageView incomeXzbankImage;
    @BindView(R.id.income_xzbank_kahao)
    public TextView incomeXzbankKahao;
    @BindView(R.id.income_xzbank_)
    public LinearLayout incomeXzbanks;

    public ContractInterface.PPatient.PDoctorIncome pDoctorIncome;
    public ContractInterface.PPatient.PAECashRecord paeCashRecord;
    public PopupWindow popupWindow;

    /**
     * Bindlist, BindKahaolist, cardItem and cardItem1 are parallel lists: index i in each
     * describes the same bound card, and VBindBank rebuilds all four together.
     */
    public List<BindBankBean> Bindlist = new ArrayList<>();
    public List<String> BindKahaolist = new ArrayList<>();
    public List<String> cardItem = new ArrayList<>();
    public List<String> cardItem1 = new ArrayList<>();
    /**
     * Price is the balance from the intent; yvke is the balance left after a withdrawal, computed
     * in VDoctorIncome before the request and shown only once it succeeds.
     */
    public double yvke, Price;
    /**
     * txje holds the amount text exactly as typed, captured when the submit button is clicked and
     * read later in VDoctorIncome.
     */
    public String categoryName, names, txje;
    public ContractInterface.PPatient.PBindBank pBindBank;

    @Override
    public int getLayout() {
        return R.layout.activity_income;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the bound cards every time the screen resumes, so a card added through
        // AddBankActivity appears on return; the reply is handled in VBindBank.
        pBindBank.PBindBank("" + Configs.vercoe, AppUtils.getToken(IncomeActivity.this), "1", "100");
    }

    @Override
    public void setcCreate() {
        names = getIntent().getStringExtra("names");
        // Falls back to 0.0 when the starting intent has no "Price" extra; the value is shown as
        // the double's plain string form.
        Price = getIntent().getDoubleExtra("Price", 0.00);
        incomeJine.setText("" + Price);
        myincomeIncloudFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        myincomeIncloudTitle.setText("提现");
        myincomeIncloudText.setText("提现记录");
        myincomeIncloudText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(IncomeActivity.this, DoctorCashRecordActivity.class);
                    startActivity(intent);
                }
            }

        });
        // Three separate presenter instances, all reporting back to this activity through its V*
        // callbacks.
        pDoctorIncome = new MyPresenter(IncomeActivity.this);
        paeCashRecord = new MyPresenter(IncomeActivity.this);
        pBindBank = new MyPresenter(IncomeActivity.this);
        incomeEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The submit listener is replaced on every text change; while the field is empty
                // the button has no listener at all, so a tap does nothing.
                if (s.length() > 0) {
                    incomeButton.setBackgroundResource(R.drawable.addfamily_button);
                    incomeEdittextClear.setVisibility(View.VISIBLE);
                    incomeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Configs.Utils.isFastClick()) {
                                // Only the raw text is stored here; the amount is validated later,
                                // in VDoctorIncome, after the fresh income value has arrived.
                                txje = incomeEdittext.getText().toString();
                                pDoctorIncome.PDoctorIncome("" + Configs.vercoe, AppUtils.getToken(IncomeActivity.this));
                            }
                        }

                    });
                } else {
                    incomeButton.setBackgroundResource(R.drawable.income_activity_button1);
                    incomeEdittextClear.setVisibility(View.GONE);
                    incomeButton.setOnClickListener(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        incomeQbtx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies only the whole-number part of the shown balance into the amount field:
                // "123.45" becomes "123", and "80" stays "80".
                if (incomeJine.getText().length() > 0) {
                    String IncomeJine = incomeJine.getText().toString();
                    if (IncomeJine.indexOf(".") == -1) {
                        incomeEdittext.setText(IncomeJine);
                    } else {
                        IncomeJine = IncomeJine.substring(0, IncomeJine.indexOf("."));
                        incomeEdittext.setText(IncomeJine);
                    }
                }
            }
        });
        incomeEdittextClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                incomeEdittext.setText("");
            }
        });

        incomeXzbankLinea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideKeyboard(IncomeActivity.this);
                // The dialog lists cardItem1 entries (name plus last four digits), so a pick sets
                // incomeXzbank to a cardItem1 value, while VBindBank sets a cardItem value;
                // VDoctorIncome therefore matches against both lists.
                showPickerView1(incomeXzbank,cardItem1,BindKahaolist,"请选择",IncomeActivity.this,incomeXzbankImage);
            }
        });
        incomeXzbanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(IncomeActivity.this);
                showPickerView1(incomeXzbank,cardItem1,BindKahaolist,"请选择",IncomeActivity.this,incomeXzbankImage);
            }
        });
    }
    /**
     * Builds a new bottom dialog on each call; items and kahao must be the same length as each
     * other, because a tap at a given position reads the same index from both.
     */
    public void showPickerView1(final TextView tv_select,List<String> items,List<String> kahao, final String title, Context context, ImageView incomeXzbankImage) {
        final Dialog mCameraDialog = new Dialog(IncomeActivity.this, R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(IncomeActivity.this).inflate(
                R.layout.bottom_dialog, null);
        RecyclerView recyclerView=root.findViewById(R.id.popuwindow_recycler);
        TextView popuwindow_qvxiao=root.findViewById(R.id.popuwindow_qvxiao);
        RelativeLayout popuwindow_add=root.findViewById(R.id.popuwindow_add);
        popuwindow_qvxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCameraDialog != null) {
                    mCameraDialog.dismiss();
                }
            }

        });
        popuwindow_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCameraDialog != null) {
                    mCameraDialog.dismiss();
                }
                Intent intent = new Intent(IncomeActivity.this, AddBankActivity.class);
                intent.putExtra("FLnkID","00000000-0000-0000-0000-000000000000");
                intent.putExtra("names",names);
                startActivity(intent);
            }
        });
        //创建adapter
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);//垂直或者水平
        recyclerView.setLayoutManager(manager);
        // The adapter also receives the currently selected text along with the list of items.
        PopupwindRecyclerAdapter adapter = new PopupwindRecyclerAdapter(items, context, tv_select.getText().toString());
        recyclerView.setAdapter(adapter);
        //设置监听
        adapter.setListener(new PopupwindRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                tv_select.setText(items.get(position));
                incomeXzbankKahao.setText(kahao.get(position));
                // Works with a cardItem1 entry such as "招商银行(7890)" as well, because Bankimage
                // only tests whether the name contains a keyword.
                Bankimage(items.get(position), IncomeActivity.this, incomeXzbankImage);
                if (mCameraDialog != null) {
                    mCameraDialog.dismiss();
                }
            }
        });
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        // The dialog is pinned to the bottom edge of the screen and stretched to the full screen
        // width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        root.measure(0,0);
        // 高度
        lp.height = getResources().getDisplayMetrics().heightPixels - getResources().getDisplayMetrics().heightPixels / 3;
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }
    /**
     * Tests the bank name for these keywords in a fixed order: 邮政, 民生, 中信, 兴业, 招商, 交通, 中国银行, 农业,
     * 建设, 工商, 南京. The first match sets the icon, loads it circle-cropped into the ImageView with
     * Glide, and returns its mipmap id. A name with no keyword gets ic_launcher2. A null or empty
     * name returns 0 and leaves the image unchanged. For example, "中国农业银行" does not contain
     * "中国银行", so it falls through to the 农业 check and gets a_4.
     */
    public int Bankimage(String BankName, Context context, ImageView incomeXzbankImage) {
        if (!TextUtils.isEmpty(BankName)) {
            if (BankName.indexOf("邮政") == -1) {
                if (BankName.indexOf("民生") == -1) {
                    if (BankName.indexOf("中信") == -1) {
                        if (BankName.indexOf("兴业") == -1) {
                            if (BankName.indexOf("招商") == -1) {
                                if (BankName.indexOf("交通") == -1) {
                                    if (BankName.indexOf("中国银行") == -1) {
                                        if (BankName.indexOf("农业") == -1) {
                                            if (BankName.indexOf("建设") == -1) {
                                                if (BankName.indexOf("工商") == -1) {
                                                    if (BankName.indexOf("南京") == -1) {
                                                        Glide.with(context).load(R.mipmap.ic_launcher2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(incomeXzbankImage);
                                                        return R.mipmap.ic_launcher2;
                                                    } else {
                                                        Glide.with(context).load(R.mipmap.a_11).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(incomeXzbankImage);
                                                        return R.mipmap.a_11;
                                                    }
                                                } else {
                                                    Glide.with(context).load(R.mipmap.a_2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(incomeXzbankImage);
                                                    return R.mipmap.a_2;
                                                }
                                            } else {
                                                Glide.with(context).load(R.mipmap.a_3).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(incomeXzbankImage);
                                                return R.mipmap.a_3;
                                            }
                                        } else {
                                            Glide.with(context).load(R.mipmap.a_4).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(incomeXzbankImage);
                                            return R.mipmap.a_4;
                                        }
                                    } else {
                                        Glide.with(context).load(R.mipmap.a_1).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(incomeXzbankImage);
                                        return R.mipmap.a_1;
                                    }
                                } else {
                                    Glide.with(context).load(R.mipmap.a_5).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(incomeXzbankImage);
                                    return R.mipmap.a_5;
                                }
                            } else {
                                Glide.with(context).load(R.mipmap.a_6).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(incomeXzbankImage);
                                return R.mipmap.a_6;
                            }
                        } else {
                            Glide.with(context).load(R.mipmap.a_7).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(incomeXzbankImage);
                            return R.mipmap.a_7;
                        }
                    } else {
                        Glide.with(context).load(R.mipmap.a_9).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(incomeXzbankImage);
                        return R.mipmap.a_9;
                    }
                } else {
                    Glide.with(context).load(R.mipmap.a_10).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(incomeXzbankImage);
                    return R.mipmap.a_10;
                }
            } else {
                Glide.with(context).load(R.mipmap.a_8).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(incomeXzbankImage);
                return R.mipmap.a_8;
            }
        } else {
            return 0;
        }
    }

    @Override
    public void VDoctorIncome(int tikuan) {
        // The presenter returns an integer, which is scaled by 0.01 through Arith.mul: 12345
        // becomes 123.45, and that figure replaces the balance shown on screen.
        double tixianjine = Arith.mul(0.01, tikuan);
        incomeJine.setText("" + tixianjine);
        if (!TextUtils.isEmpty(txje)) {
            // Double.parseDouble throws NumberFormatException if the stored text is not a number.
            double txdz = Double.parseDouble(txje);
            // Three checks in order: the amount must be at least 100, it must not exceed the fresh
            // balance, and a card must be selected. Each failed check shows its own toast. For
            // example, with a balance of 123.45 and an input of "100", all three checks pass.
            if (txdz >= 100) {
                if (tixianjine >= txdz) {
                    String txxz = incomeXzbank.getText().toString();
                    if (!TextUtils.isEmpty(txxz)) {
                        // A request is sent for the first bound card whose shown name (cardItem or cardItem1) equals the selected
                        // text exactly. If none matches, nothing is sent and no toast appears.
                        for (int i = 0; i < Bindlist.size(); i++) {
                            if (txxz.equals(cardItem.get(i)) || txxz.equals(cardItem1.get(i))) {
                                // Continuing that example, yvke = 123.45 - 100 = 23.45. This value
                                // is computed before the server replies, and the screen shows it
                                // only after a success.
                                yvke = tixianjine - txdz;
                                // Sends the typed text unchanged, not the parsed number, along
                                // with the FLnkID of the matched card.
                                paeCashRecord.PAECashRecord("" + Configs.vercoe, AppUtils.getToken(IncomeActivity.this), txje, Bindlist.get(i).getFLnkID(), "3");
                                break;
                            }
                        }
                    } else {
                        Toast.makeText(IncomeActivity.this, "绑定银行卡不能为空", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(IncomeActivity.this, "提现金额小于余额", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(IncomeActivity.this, "提现金额大于100", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(IncomeActivity.this, "请输入提现金额", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void VAECashRecord(String code) {
        // Success is detected by an exact match on the returned message; any other reply leaves
        // the amount, the selected card and the shown balance as they were.
        if (code.equals("提现成功！")) {
            incomeEdittext.setText("");
            incomeXzbank.setText("");
            // Shows the locally computed remainder rather than a value re-fetched from the server.
            incomeJine.setText("" + yvke);
            AppUtils.hideKeyboard(IncomeActivity.this);
            Intent intent = new Intent(IncomeActivity.this, DoctorCashRecordActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void VBindBank(MassageBean massageBean) {
        // A reply with any status other than 200 is ignored, so the lists and the selected card
        // stay as they were.
        if (massageBean.getStatus() == 200) {
            BindBankBean[] bank = new Gson().fromJson(massageBean.getData(), BindBankBean[].class);
            if (bank.length > 0) {
                // When at least one card is bound, the card selector is shown and the add-card row
                // is hidden; when none is bound, the else branch reverses this.
                incomeXzbanks.setVisibility(View.GONE);
                incomeXzbankLinea.setVisibility(View.VISIBLE);
                Bindlist.clear();
                Bindlist.addAll(Arrays.asList(bank));
                String[] items = new String[Bindlist.size()];
                String[] items1 = new String[Bindlist.size()];
                String[] items2 = new String[Bindlist.size()];
                for (int i = 0; i < Bindlist.size(); i++) {
                    String CardNumber = Bindlist.get(i).getBankCardNumber();
                    // Keeps the last four characters of the card number, so "6222021234567890"
                    // gives "7890". A number shorter than four characters makes substring throw.
                    String Kahao = CardNumber.substring(CardNumber.length() - 4, CardNumber.length());
                    items2[i] = "尾号" + Kahao + "储蓄卡";
                    // A name without "银行" is used whole, and its dialog label uses two spaces
                    // before the digits. Otherwise the name is cut just after its first "银行":
                    // "招商银行股份有限公司" becomes "招商银行", with the label "招商银行(7890)".
                    if (Bindlist.get(i).getBankName().indexOf("银行") == -1) {
                        items[i] = Bindlist.get(i).getBankName();
                        items1[i] = Bindlist.get(i).getBankName() + "  (" + Kahao + ")";
                    } else {
                        items[i] = Bindlist.get(i).getBankName().substring(0, Bindlist.get(i).getBankName().indexOf("银行") + 2);
                        items1[i] = Bindlist.get(i).getBankName().substring(0, Bindlist.get(i).getBankName().indexOf("银行") + 2) + "(" + Kahao + ")";
                    }
                }
                // All three display lists are cleared and refilled together, so that their indexes
                // keep lining up with Bindlist.
                cardItem.clear();
                BindKahaolist.clear();
                cardItem1.clear();
                BindKahaolist.addAll(Arrays.asList(items2));
                cardItem.addAll(Arrays.asList(items));
                cardItem1.addAll(Arrays.asList(items1));
                // Selects the first card by default, using its cardItem name without digits, which
                // VDoctorIncome can still match through the cardItem list.
                incomeXzbank.setText(cardItem.get(0));
                incomeXzbankKahao.setText(BindKahaolist.get(0));
                Bankimage(cardItem.get(0), IncomeActivity.this, incomeXzbankImage);
            } else {
                incomeXzbanks.setVisibility(View.VISIBLE);
                incomeXzbankLinea.setVisibility(View.GONE);
            }
        }
    }
}
