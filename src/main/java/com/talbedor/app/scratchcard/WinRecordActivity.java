/*
 * Shows the scratch card prize records of the current user in a list. The flag extra read in
 * onCreate decides whether anything is loaded. When it is set, the screen titles itself and posts
 * DataInfo.uuid to the cardsRecord list endpoint. It parses the reply as
 * DataMsgResponse<List<WinRecordBean>> and sets a WinRecordAdapter over the returned list. The
 * back image closes the screen.
 */
package com.talbedor.app.scratchcard;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.R;
import com.talbedor.app.model.DataMsgResponse;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class WinRecordActivity extends AppCompatActivity {

    private ImageView mIvBack;
    private TextView mTitle;
    private RecyclerView mWinRlv;
    /**
     * Intent extra read once in onCreate. Only its emptiness matters, not its value.
     */
    private String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_win_record);
        flag = getIntent().getStringExtra("flag");
        initView();
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.ivBack);
        mTitle = (TextView) findViewById(R.id.title);
        mWinRlv = (RecyclerView) findViewById(R.id.winRlv);

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mWinRlv.setLayoutManager(linearLayoutManager);
        mWinRlv.setLayoutManager(linearLayoutManager);
        mWinRlv.setItemAnimator(new DefaultItemAnimator());

        // A null or empty flag skips the request entirely, leaving the title as laid out and the
        // list without an adapter.
        if (!TextUtils.isEmpty(flag)){
            mTitle.setText("刮刮卡");
            getPrizeRecord();
        }

    }

    private void getPrizeRecord() {
        // A loading dialog is shown before the request. The success branches below dismiss it, for
        // both code 200 and any other code.
        Dialog dialog = DialogUIUtils.showLoading(this, "", true, true, false, false).show();
        HashMap<String,Object> param = new HashMap<>();
        param.put("uuid", DataInfo.uuid);
        NetUtil.post(this, DataInfo.URL + "v3/cardsRecord/list", param, new NetUtil.CallBack() {
            @Override
            public void success(String data) {
                super.success(data);
                try {
                    Log.i("data",data);
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic List<WinRecordBean> type, so Gson builds
                    // WinRecordBean items instead of untyped maps.
                    Type type = new TypeToken<DataMsgResponse<List<WinRecordBean>>>(){}.getType();
                    DataMsgResponse<List<WinRecordBean>> list = gson.fromJson(data, type);
                    if (list.code==200){
                        List<WinRecordBean> resultBeans = list.data;
                        // Each successful reply sets a fresh adapter over the returned list rather
                        // than updating an existing one.
                        mWinRlv.setAdapter(new WinRecordAdapter(WinRecordActivity.this,resultBeans));
                        if (dialog!=null)dialog.dismiss();
                    }else {
                        if (dialog!=null)dialog.dismiss();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
            }

        });
    }
}
