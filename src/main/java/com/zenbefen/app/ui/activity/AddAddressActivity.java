/*
 * Drives the screen where a receiver name, phone number, area and detail address are entered or
 * edited. initViews takes an AddressBean from the intent, or starts a new one, and copies its
 * values into the fields. It then asks the presenter for the area tree, which comes back in
 * vGetArea and is split into three parallel lists for a three-column picker. Each text watcher and
 * the picker callback re-check the same rule to enable the confirm button. Confirm writes the
 * fields into the bean, posts it on RxBus and closes the screen.
 */
package com.zenbefen.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.entity.AddressBean;
import com.zenbefen.app6857ug38pd.entity.AreaVoListBean;
import com.zenbefen.app6857ug38pd.mvp.contract.AddAddressContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.AddAddressPresenterImpl;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.net.RxBus;
import com.elnoto.lib_commom.util.StatusBarUtil;
import com.elnoto.lib_commom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加新地址
 */
public class AddAddressActivity extends BaseMVPActivity<AddAddressPresenterImpl> implements AddAddressContract.View {

    /**
     * Intent extra key used by startThis to pass in the bean to edit; initViews reads it back
     * under the same key.
     */
    public static final String ADD_ADDRESS_DATA_BEAN = "ADD_ADDRESS_DATA_BEAN";
    /**
     * Key under which confirm stores the filled-in bean inside the posted MsgEvent, so subscribers
     * read the bean with this key.
     */
    public static final String DATA_ADDRESS_BEAN = "DATA_ADDRESS_BEAN";

    @BindView(R.id.status_bar_v)
    public View statusBarV;
    @BindView(R.id.name_edt)
    public EditText nameEdt;
    @BindView(R.id.phone_num_edt)
    public EditText phoneNumEdt;
    @BindView(R.id.area_tv)
    public TextView areaTv;
    @BindView(R.id.address_edt)
    public EditText addressEdt;
    @BindView(R.id.confirm_tv)
    public TextView confirmTv;
    private OptionsPickerView pvCityOptions;

    /**
     * The three picker lists stay index-aligned: options1Items[i] is a top-level area,
     * options2Items[i] holds its children, and options3Items[i][j] holds the children of
     * options2Items[i][j]; the picker and its select callback depend on this shape.
     */
    private ArrayList<AreaVoListBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<AreaVoListBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaVoListBean>>> options3Items = new ArrayList<>();
    /**
     * Not null once initViews has run, and it is the same object that confirm posts, so bean
     * fields this screen never sets keep their incoming values.
     */
    private AddressBean mDataBean;

    /**
     * One event object is reused; each confirm puts the bean under DATA_ADDRESS_BEAN again and
     * posts the same instance.
     */
    private MsgEvent msgEvent = new MsgEvent(MsgEvent.EVENT_ADDRESS_SELECTED);

    @Override
    public AddAddressPresenterImpl createPresenter() {
        return new AddAddressPresenterImpl(this);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_address;
    }

    @Override
    public boolean isTranslucent() {
        return true;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initBaseView();

        // getSerializableExtra returns null when no bean was passed (for example
        // startThis(context, null)), and the next line swaps in an empty bean so later getters and
        // setters have an object.
        mDataBean = (AddressBean) getIntent().getSerializableExtra(ADD_ADDRESS_DATA_BEAN);
        mDataBean = mDataBean == null ? new AddressBean() : mDataBean;

        StatusBarUtil.setHeight(this, statusBarV);
        // Listeners are attached before the setText calls below, so filling the fields from the
        // bean already runs the watchers and sets the confirm button's starting state.
        initListener();
        nameEdt.setText(mDataBean.getReceiver());
        phoneNumEdt.setText(mDataBean.getPhone());
        areaTv.setText(mDataBean.getArea());
        addressEdt.setText(mDataBean.getDetail());
        // The area tree loads asynchronously and arrives in vGetArea; until then the picker lists
        // are empty.
        presenter.pGetArea();
    }

    /**
     * All three watchers apply one rule: name, area and detail must be non-blank after trimming,
     * and the phone must be at least 11 characters after trimming. The edited field is read from s
     * and the others from their views. Example: a 10-digit phone keeps the button disabled, and
     * the 11th digit enables it if the other fields are filled.
     */
    private void initListener() {
        nameEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String edtString = s.toString().trim();
                confirmTv.setEnabled(!edtString.isEmpty()  //姓名不为空
                        && !phoneNumEdt.getText().toString().isEmpty()  //电话不为空
                        && phoneNumEdt.getText().toString().trim().length() >= 11 //电话号码格式正确
                        && !areaTv.getText().toString().trim().isEmpty() //地区不为空
                        && !addressEdt.getText().toString().trim().isEmpty()); //地址不为空
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        phoneNumEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String edtString = s.toString().trim();
                confirmTv.setEnabled(!edtString.isEmpty() //电话不为空
                        && edtString.length() >= 11 //电话号码格式正确
                        && !nameEdt.getText().toString().trim().isEmpty() //姓名不为空
                        && !areaTv.getText().toString().trim().isEmpty() //地区不为空
                        && !addressEdt.getText().toString().trim().isEmpty()); //地址不为空
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        addressEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String edtString = s.toString().trim();
                confirmTv.setEnabled(!edtString.isEmpty() //地址不为空
                        && !nameEdt.getText().toString().trim().isEmpty() //姓名不为空
                        && !areaTv.getText().toString().trim().isEmpty() //地区不为空
                        && !phoneNumEdt.getText().toString().trim().isEmpty() //电话不为空
                        && phoneNumEdt.getText().toString().trim().length() >= 11); //电话号码格式正确

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The picker is rebuilt on every tap and is shown only when all three lists hold data.
     * Otherwise the area request is sent again and nothing opens, so the user must tap again after
     * the data arrives.
     */
    private void initOptionPicker() {
        if (!StrUtil.isEmpty(options1Items) && !StrUtil.isEmpty(options2Items) && !StrUtil.isEmpty(options3Items)) {
            pvCityOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Selection indices address the aligned lists: (0, 2, 1) takes the first
                    // top-level area, its third child and that child's second child, joined with
                    // single spaces.
                    String areaModel = options1Items.get(options1).getName() + " " + options2Items.get(options1).get(option2).getName() +
                            " " + options3Items.get(options1).get(option2).get(options3).getName();
                    mDataBean.setArea(areaModel);

                    areaTv.setText(options1Items.get(options1).getName() + " " + options2Items.get(options1).get(option2).getName() +
                            " " + options3Items.get(options1).get(option2).get(options3).getName());
                    areaTv.setTextColor(getResources().getColor(R.color.color_333333));

                    // No watcher observes areaTv, so the enable rule is re-checked here after the
                    // area text changes.
                    confirmTv.setEnabled(!nameEdt.getText().toString().trim().isEmpty() //姓名不为空
                            && !phoneNumEdt.getText().toString().isEmpty() //电话不为空
                            && phoneNumEdt.getText().toString().trim().length() >= 11 //电话号码格式正确
                            && !areaTv.getText().toString().trim().isEmpty() //地区不为空
                            && !addressEdt.getText().toString().trim().isEmpty()); //地址不为空

                }
            })
                    .setTitleText(getString(R.string.string_current_area))
                    .setContentTextSize(20)
                    .setSubmitColor(getResources().getColor(R.color.color_FC6657))
                    .setCancelColor(getResources().getColor(R.color.color_FC6657))
                    .setDividerColor(Color.LTGRAY)
                    .setSelectOptions(0, 0)
                    .isRestoreItem(true)
                    .isCenterLabel(false)
                    .setLabels("", "", "")
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    })
                    .build();

            // The lists go in with the nested shape that the select callback's index lookups
            // expect.
            pvCityOptions.setPicker(options1Items, options2Items, options3Items);
            pvCityOptions.show();
        } else {
            presenter.pGetArea();
        }
    }

    @OnClick({R.id.area_layout, R.id.confirm_tv})
    public void onViewClicked(View view) {
        // When AntiShake.check returns true for this view id, the click is dropped.
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.area_layout:
                closeKeyBord();
                initOptionPicker();
                break;
            case R.id.confirm_tv:
                mDataBean.setReceiver(nameEdt.getText().toString().trim());
                mDataBean.setPhone(phoneNumEdt.getText().toString().trim());
                // The area is read back from the TextView, which the picker callback filled with
                // the same text it stored in the bean.
                mDataBean.setArea(areaTv.getText().toString().trim());
                mDataBean.setDetail(addressEdt.getText().toString().trim());

                // The bean goes out through RxBus carrying the EVENT_ADDRESS_SELECTED event, and
                // the screen then finishes.
                msgEvent.put(DATA_ADDRESS_BEAN, mDataBean);
                RxBus.getInstance().post(msgEvent);
                finish();
                break;
        }
    }

    /**
     * Flattens a three-level tree into the aligned picker lists. Example: two top-level areas, the
     * first with three children, give options2Items.get(0).size() == 3 and
     * options3Items.get(0).size() == 3. Entries are appended without clearing the lists first. An
     * empty or null result only shows a toast.
     */
    @Override
    public void vGetArea(List<AreaVoListBean> listBeans) {
        if (StrUtil.isEmpty(listBeans)) {
            showCenterToast(getString(R.string.string_address_list_empty));
        } else {
            for (int i = 0; i < listBeans.size(); i++) {
                options1Items.add(listBeans.get(i));

                ArrayList<AreaVoListBean> cityList = new ArrayList<>();
                ArrayList<ArrayList<AreaVoListBean>> provinceAreaList = new ArrayList<>();
                // getAreaVoList must be non-null at both the second and third level, or this loop
                // throws.
                for (int j = 0; j < listBeans.get(i).getAreaVoList().size(); j++) {
                    cityList.add(listBeans.get(i).getAreaVoList().get(j));
                    ArrayList<AreaVoListBean> areaList = new ArrayList<>();
                    areaList.addAll(listBeans.get(i).getAreaVoList().get(j).getAreaVoList());
                    provinceAreaList.add(areaList);
                }
                options2Items.add(cityList);
                options3Items.add(provinceAreaList);
            }
        }
    }

    /**
     * The Intent is built from the application context, while the caller's context starts the
     * activity; data may be null for a new address.
     */
    public static void startThis(Context context, AddressBean data) {
        Intent intent = new Intent(context.getApplicationContext(), AddAddressActivity.class);
        intent.putExtra(ADD_ADDRESS_DATA_BEAN, data);
        context.startActivity(intent);
    }
}
