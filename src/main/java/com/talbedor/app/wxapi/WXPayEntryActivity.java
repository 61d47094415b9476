/*
 * Entry point for WeChat pay results. The intent goes through IWXAPI.handleIntent, and onResp
 * posts the result on the default EventBus before closing. Nothing is ever shown: an intent the
 * SDK cannot handle, or any request from WeChat, just finishes the activity.
 */
package com.talbedor.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talbedor.app.eventBus.PayOrderEvent;
import com.talbedor.app.utils.ConstantVersion3;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's pay callback (the SDK starts it by this name). It hands the pay result to the screen
 * that started the payment as a PayOrderEvent carrying WeChat's errCode (0 paid, -1 failed,
 * -2 cancelled), and closes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two-argument form leaves signature checking at the SDK's default.
        api = WXAPIFactory.createWXAPI(this, ConstantVersion3.APP_ID);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay answers are forwarded; other response types close without posting anything.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode is passed on unchanged, so subscribers see WeChat's own result values.
            EventBus.getDefault().post(new PayOrderEvent(resp.errCode));
        }
        finish();
    }
}
