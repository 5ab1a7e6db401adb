/*
 * Search form for insurance policies that is prefilled from the launching intent and returns the
 * edited criteria to the caller. onCreate copies each non-empty extra into its field. Both time
 * fields share one TimePickerView, which tells them apart by the view it was shown from; its
 * custom layout adds confirm, cancel and clear buttons. The clear button sets isclean, so the next
 * selection callback blanks the field instead of writing a date. Saving packs all seven values
 * back under the same extra keys, sets result 4321 and finishes.
 */
package arpa.ntocctms.wiseluckhingdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 保单搜索
 */

public class SearchInsurancePolicyActivity extends BaseActivity {

    @BindView(R.id.txt_start_time)
    TextView txtStartTime;
    @BindView(R.id.txt_end_time)
    TextView txtEndTime;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.edt_mainOrderNumber)
    EditText edtMainOrderNumber;
    @BindView(R.id.edt_orderDetailNumber)
    EditText edtOrderDetailNumber;
    @BindView(R.id.edt_applyPolicyNo)
    EditText edtApplyPolicyNo;
    @BindView(R.id.edt_shipmentInfo)
    EditText edtShipmentInfo;
    @BindView(R.id.edt_driverInfo)
    EditText edtDriverInfo;

    /**
     * These dates position the picker when it opens; they start at the current time and are reset
     * to it when a field is cleared.
     */
    private Date startTime=new Date(),endTime=new Date();
    private String mainOrderNumber,orderDetailNumber,applyPolicyNo,shipmentInfo,
            driverInfo,starttime,endtime;
    TimePickerView pvTime;
    /**
     * Set only by the clear button just before returnData, and reset each time the picker opens,
     * so a later confirm is not mistaken for a clear.
     */
    private boolean isclean=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_policy_search);
        ButterKnife.bind(this);
        setTitle("保单搜索");
        // The prefilled time strings below only fill the text views and are not parsed into
        // startTime or endTime, so the picker still opens at the current time.
        initTimePicker();

        Intent mIntent = getIntent();
        mainOrderNumber = mIntent.getStringExtra("mainOrderNumber");
        orderDetailNumber = mIntent.getStringExtra("orderDetailNumber");
        applyPolicyNo = mIntent.getStringExtra("applyPolicyNo");
        shipmentInfo = mIntent.getStringExtra("shipmentInfo");
        driverInfo = mIntent.getStringExtra("driverInfo");
        starttime = mIntent.getStringExtra("starttime");
        endtime = mIntent.getStringExtra("endtime");

        // Missing or empty extras leave the layout's default text in place.
        if (!TextUtils.isEmpty(mainOrderNumber))
            edtMainOrderNumber.setText(mainOrderNumber);
        if (!TextUtils.isEmpty(orderDetailNumber))
            edtOrderDetailNumber.setText(orderDetailNumber);
        if (!TextUtils.isEmpty(applyPolicyNo))
            edtApplyPolicyNo.setText(applyPolicyNo);
        if (!TextUtils.isEmpty(shipmentInfo))
            edtShipmentInfo.setText(shipmentInfo);
        if (!TextUtils.isEmpty(driverInfo))
            edtDriverInfo.setText(driverInfo);
        if (!TextUtils.isEmpty(starttime))
            txtStartTime.setText(starttime);
        if (!TextUtils.isEmpty(endtime))
            txtEndTime.setText(endtime);

    }

    @OnClick({R.id.txt_start_time, R.id.txt_end_time, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_start_time:
                if (pvTime != null) {
                    isclean = false;
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(startTime);
                    pvTime.setDate(instance);
                    // show(view) records the tapped view, which onTimeSelect receives as v to
                    // decide which field to update.
                    pvTime.show(view);
                }
                break;
            case R.id.txt_end_time:
                if (pvTime != null) {
                    isclean = false;
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(endTime);
                    pvTime.setDate(instance);
                    pvTime.show(view);
                }
                break;
            case R.id.btn_save:
                // Every field is returned, empty ones as "", under the same keys onCreate reads,
                // so reopening this screen with the result restores the form.
                Intent intent = new Intent();
                intent.putExtra("mainOrderNumber", edtMainOrderNumber.getText().toString());
                intent.putExtra("orderDetailNumber", edtOrderDetailNumber.getText().toString());
                intent.putExtra("applyPolicyNo", edtApplyPolicyNo.getText().toString());
                intent.putExtra("shipmentInfo", edtShipmentInfo.getText().toString());
                intent.putExtra("driverInfo", edtDriverInfo.getText().toString());
                intent.putExtra("starttime", txtStartTime.getText().toString());
                intent.putExtra("endtime", txtEndTime.getText().toString());
                setResult(4321, intent);
                finish();
                break;
        }
    }

    private void initTimePicker() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Any view other than txt_start_time is treated as the end field.
                if (v.getId() == R.id.txt_start_time) {
                    if (isclean) {
                        startTime = new Date();
                        txtStartTime.setText("");
                    } else {
                        startTime = date;//选择的时间转化为date
                        txtStartTime.setText(getTime(date));//将date转化为string
                    }
                } else {
                    if (isclean) {
                        endTime = new Date();
                        txtEndTime.setText("");
                    } else {
                        endTime = date;
                        txtEndTime.setText(getTime(date));
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView txt_submit = v.findViewById(R.id.txt_submit);
                        TextView txt_clean = v.findViewById(R.id.txt_clean);
                        TextView txt_cancel = v.findViewById(R.id.txt_cancel);
                        txt_submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the wheels' current date
                                // before the dialog closes.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        txt_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                        txt_clean.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // isclean must be set before returnData, because returnData calls
                                // onTimeSelect, which reads the flag.
                                isclean = true;
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .build();

    }

    private String getTime(Date date) {
        // Formats to minute precision in the device's default locale and time zone; seconds are
        // dropped.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sDateFormat.format(date);
    }
}
