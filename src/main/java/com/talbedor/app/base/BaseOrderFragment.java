/*
 * Abstract fragment base that loads data only once its view exists and it is visible. onCreateView
 * builds the view through initView, marks it prepared, and tries lazyLoad. setUserVisibleHint and
 * onHiddenChanged update isVisible and also reach lazyLoad through onVisible. Whichever of these
 * comes last, with both flags true, calls initData. isFirstLoad is reset to true each time the
 * view is created and cleared on each load; the rest of the class is getters and setters for the
 * title, request path, request parameter and parent id.
 */
package com.talbedor.app.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
* 订单碎片基类
*/
public abstract class BaseOrderFragment extends Fragment {

    protected String fragmentTitle;
    protected String orderurl;//请求路径
    protected String orderState;//请求参数
    protected String parentId;//父类ID
    // 可见性
    protected boolean isVisible = false;
    protected boolean isPrepared = false;
    protected boolean isFirstLoad = true;
    protected LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        this.inflater = inflater;
        // Reset on every view creation, so a recreated view counts as not yet loaded.
        isFirstLoad = true;
        View view = this.initView(inflater, container, savedInstanceState);
        isPrepared = true;
        // Covers the case where the fragment became visible before its view existed; the earlier
        // visibility call returned early in lazyLoad.
        lazyLoad();
        //每个子类都有一个view
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()){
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
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    // 可见时加载数据
    protected void onVisible() {
        // Every visible event reloads through lazyLoad, not only the first one.
        lazyLoad();
    }

    protected void onInvisible() {
        //这种是在需要在不可见的时候，处理事情。例如：事件的处理。
    }

    // 视图已创建且可见时才加载数据
    protected void lazyLoad() {
        // For example, a true hint that arrives before onCreateView leaves isPrepared false and
        // returns; onCreateView then calls lazyLoad with both flags true and loads.
        if (!isPrepared || !isVisible) {
            return;
        }
        // Cleared before initData runs, so isFirstLoad() already reads false inside initData.
        isFirstLoad = false;
        initData();
    }

    public String getTitle() {
        // Returns "" instead of null or an empty title, so callers can use the result directly as
        // text.
        return TextUtils.isEmpty(fragmentTitle) ? "" : fragmentTitle;
    }

    public void setTitle(String fragmentTitle) {
        this.fragmentTitle = fragmentTitle;
    }

    public String getOrderState() {
        return orderState;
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

    public boolean isFirstLoad() {
        return isFirstLoad;
    }

    public void setFirstLoad(boolean isFirstLoad) {
        this.isFirstLoad = isFirstLoad;
    }
    public boolean isPrepared() {
        return isPrepared;
    }

    /**
     * Lets a caller turn loading off or on by hand; lazyLoad does nothing while this is false.
     */
    public void setPrepared(boolean isPrepared) {
        this.isPrepared = isPrepared;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    protected abstract View initView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData();
}
