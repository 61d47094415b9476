/*
 * Abstract fragment base that stores a title, a parent id, a request path and a request parameter,
 * all set through setters by whoever creates it. onCreateView lets the subclass build its view
 * with initView, marks the fragment prepared, then calls initData at once. Each later visibility
 * change, through setUserVisibleHint or onHiddenChanged, updates isVisible, and on becoming
 * visible calls initData again if the view exists.
 */
package com.talbedor.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
* 订单碎片基类
*/
public abstract class BaseInfoFragment  extends Fragment{
    protected String fragmentTitle;
    protected String parentId;//父类ID
    protected String orderurl;//请求路径
    protected String orderState;//请求参数
    // 可见性
    private boolean isVisible=false;
    protected boolean isPrepared = false;
    protected LayoutInflater inflater;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        this.inflater=inflater;
        View view = this.initView(inflater, container, savedInstanceState);
        // Set only after initView returns, so onVisible can never reach initData before the
        // subclass view exists.
        isPrepared=true;
        // Runs regardless of visibility, so a fragment that is later shown loads once here and
        // again in onVisible.
        initData();
        return view;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after super has stored it, then routes to onVisible or onInvisible.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isVisible=true;
            onVisible();
        } else {
            isVisible=false;
            onInvisible();
        }
    }
    //可见时加载数据
    protected  void onVisible(){
        //在这里获取数据
        if(!isPrepared||!isVisible){
            return;
        }

        initData();
    }

    /**
     * Empty hook that subclasses may override for work when the fragment is hidden.
     */
    protected void onInvisible(){

    }

    public String getTitle() {
        return fragmentTitle;
    }

    public void setTitle(String fragmentTitle) {
        this.fragmentTitle = fragmentTitle;
    }
    public  String getOrderState(){
        return  orderState;
    }
    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderurl() {
        return orderurl;
    }

    public void setOrderurl(String orderurl) {
        this.orderurl = orderurl;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    protected abstract View initView(LayoutInflater inflater,
                                    ViewGroup container, Bundle savedInstanceState) ;
    protected abstract void initData() ;
}
