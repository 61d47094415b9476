/*
 * Fetches the personal list from the server and passes the parsed reply to a ProfileView. setView
 * must have been called before a successful reply arrives, since onSuccess calls the stored view
 * directly. onResponse, onFailed and onError do nothing, so the view hears only about success.
 */
package com.talbedor.app.v3.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.v3.bean.model.PersonalListBean;

import java.util.HashMap;

public class ProfilePresenter implements BasePresenter<ProfilePresenter.ProfileView>{

    /**
     * Null until setView is called.
     */
    private ProfileView mView;
    private Context mContext;

    public ProfilePresenter(Context context){
        mContext=context;
    }
    public void showPersonList(){
        HashMap<String, Object> params = new HashMap<>();
        // The request carries no parameters; the params map stays empty.
        HttpMoths.getIntance().startServerRequest(
                "/user/personal/personal/list", params).subscribe(new BaseServer(){
            @Override
            public void onResponse(String res, int corde, String msg) {

            }

            @Override
            public void onSuccess(String res) {
                // The whole reply wrapper is passed on, not just its data, so the view decides
                // what to do with it.
                DataReturnModel<PersonalListBean> dataReturnModel = JSON.parseObject(res, new TypeReference<DataReturnModel<PersonalListBean>>() {});
                mView.showPersonList(dataReturnModel);
            }

            @Override
            public void onFailed(String error) {

            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void setView(ProfileView view) {
        mView=view;
    }

    /**
     * Implemented by the screen that shows the personal list.
     */
    public interface ProfileView{
        void showPersonList(DataReturnModel<PersonalListBean> returnModel);
    }
}
