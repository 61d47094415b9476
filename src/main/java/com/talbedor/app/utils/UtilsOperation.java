/*
 * Reports user actions and product views to the server as fire-and-forget requests. Each method
 * fills a parameter map, starts a request on the shared HttpMoths instance and subscribes a
 * BaseServer whose callbacks are all empty. As a result, outcomes and errors are ignored and
 * callers get nothing back.
 */
package com.talbedor.app.utils;

import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;

import java.util.HashMap;

public class UtilsOperation {
    /**
     * app 操作事件记录
     * @param kind 点击类别
     * @param type 操作类别
     * @param operationId 操作ID
     * @param operationUrl 操作网址
     */
    public static void sendOperation(int kind,int type,int operationId,String operationUrl){
        HashMap<String,Object> params = new HashMap<>();
        params.put("kind",kind);
        params.put("type",type);
        params.put("operationId",operationId);
        params.put("operationUrl",operationUrl);
        // The four values travel under these map keys. Every callback below is empty, so a failure
        // is neither retried nor reported.
        HttpMoths.getIntance().startServerRequest("/user/action/operation",params).subscribe(new BaseServer() {
            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onResponse(String response, int errorCode, String msg) {}

            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 商品浏览记录
     * @param code 条码或商品规格ID
     * @param tag 浏览类型
     * @param isBag true 时 code 作为条码上报，否则作为商品规格ID
     */
    public static void sendProductbrowse(int code,int tag,boolean isBag){
        HashMap<String,Object> params = new HashMap<>();
        // Only one identifier key is sent: barcode when isBag is true, otherwise productSpecId,
        // both carrying the same code.
        if (isBag)params.put("barcode",code);
        else params.put("productSpecId",code);
        params.put("type",tag);
        HttpMoths.getIntance().startServerRequest("/user/action/productbrowse",params).subscribe(new BaseServer() {
            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onResponse(String response, int errorCode, String msg) {}

            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onError() {

            }
        });
    }
}
