/*
 * Lets the user edit an order note, starting from the "ps" intent extra, with a live "n/50字"
 * counter. Save returns the trimmed text as "strps" with result code 0 and finishes; an empty note
 * is rejected with a toast. The back icon finishes without setting a result.
 */
package com.talbedor.app.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;

/**
 * 订单备注page
 */

public class OrderPsActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Bound by ButterKnife.bind in onCreate, which runs after setContentView; the fields are null
     * before that.
     */
    @BindView(R.id.editPs)
    EditText editPs;
    @BindView(R.id.zfTv)
    TextView limitTv;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvSave)
    TextView tvSave;

    /**
     * Initial note from the intent; it may be null or empty, in which case the field and counter
     * keep their layout defaults.
     */
    String ps;

    @Override
    public void initLayout() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wq_ps);
        ButterKnife.bind(this);

        LinearLayout layTitle = findViewById(R.id.layTitle);
        ivBack.setImageResource(R.mipmap.back_128_white);
        ps = getIntent().getStringExtra("ps");
        TextView tvtitle = (TextView) findViewById(R.id.titleTv);
        tvtitle.setTextColor(ContextCompat.getColor(OrderPsActivity.this, R.color.white));
        layTitle.setBackgroundColor(ContextCompat.getColor(OrderPsActivity.this, R.color.colorgreen));
        tvtitle.getPaint().setFakeBoldText(true);
        setBaseTitle("订单备注", tvtitle, layTitle, (ImageView) findViewById(R.id.ivBack));
        initView();
    }

    public void initView() {


        ivBack.setOnClickListener(this);
        tvSave.setOnClickListener(this);

        if (!TextUtils.isEmpty(ps)) {
            editPs.setText(ps + "");
            // Set by hand because the watcher is added only after setText, so it does not fire for
            // the prefilled text.
            limitTv.setText(ps.length() + "/50字");
        }

        editPs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                limitTv.setText(editable.length() + "/50字");

                // Warns only when the length is exactly 50; this code itself does not block
                // further input.
                if (editable.length() == 50) {
                    Toast.makeText(OrderPsActivity.this, "最多输入50个字", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        });

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack://title左侧返回键
                finish();
                break;
            case R.id.tvSave://保存

                // Trimmed first, so a whitespace-only note counts as empty and is rejected.
                String strps = editPs.getText().toString().trim();

                if (TextUtils.isEmpty(strps)) {
                    Toast.makeText(OrderPsActivity.this, "请填写备注！", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("strps", strps);
                setResult(0, intent);
                finish();
                break;

        }
    }


}
