/*
 * Gives a presenter the view it reports results to.
 */
package com.talbedor.app.v3.presenter;

public interface BasePresenter<T> {

    void setView(T view);

}
