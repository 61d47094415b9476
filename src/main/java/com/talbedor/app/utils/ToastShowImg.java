/*
 * Shows a centred custom toast with a line of text and an optional status icon, keeping at most
 * one on screen. Every public show call goes through showToast, which calls initToast to cancel
 * the previous toast and build a fresh one from toast_layout, then sets the duration and icon
 * before showing it. The current toast and its ImageView are held in static fields shared by all
 * callers, so each new call replaces the old toast.
 */
package com.talbedor.app.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talbedor.app.R;

public class ToastShowImg extends Toast {

    /**
     * The toast built most recently; cancelToast and each new show act on it.
     */
    private static ToastShowImg toast;
    private static ImageView toast_img;

    /**
     * Icon codes for showText: TYPE_HIDE hides the image, and the others each pick a status
     * picture.
     */
    public static final int TYPE_HIDE = -1;
    public static final int TYPE_TRUE = 0;
    public static final int TYPE_FALSE = 1;
    public static final int TYPE_KULIAN = 2;
    public static final int TYPE_MARK = 3;

    private static void showToast(Context context, CharSequence text, int duration, int img) {
        initToast(context,text);
        // Any duration other than LENGTH_LONG is shown short.
        if (duration == LENGTH_LONG) {
            toast.setDuration(LENGTH_LONG);
        } else {
            toast.setDuration(LENGTH_SHORT);
        }
        if (img == TYPE_HIDE){
            toast_img.setVisibility(View.GONE);
        }else{
            if (img == TYPE_TRUE){
                toast_img.setBackgroundResource(R.mipmap.ic_succ);
            }else if (img == TYPE_FALSE){
                toast_img.setBackgroundResource(R.mipmap.ic_error);
            }else if (img == TYPE_KULIAN){
                toast_img.setBackgroundResource(R.mipmap.ic_kulian);
            }else if (img == TYPE_MARK){
                toast_img.setBackgroundResource(R.mipmap.ic_mark);
            }
            // A type code outside these four keeps the banner2 image set in initToast and still
            // shows it.
            toast_img.setVisibility(View.VISIBLE);
        }
        toast.show();
    }

    public ToastShowImg(Context context) {
        super(context);
    }

    public static void cancelToast(){
        if (toast != null){
            toast.cancel();
        }
    }

    @Override
    public void cancel() {
        // Exceptions from the platform are swallowed here and in show, so a failed cancel or show
        // ends silently.
        try{
            super.cancel();
        }catch(Exception e){

        }
    }

    @Override
    public void show() {
        try{
            super.show();
        }catch(Exception e){

        }
    }
    private static void initToast(Context context,CharSequence text) {
        try{
            // Cancelling first drops the earlier toast, so only the newest stays visible.
            cancelToast();
            toast = new ToastShowImg(context);
            LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflate.inflate(R.layout.toast_layout, null);
            toast_img = (ImageView) v.findViewById(R.id.toast_img);
            toast_img.setBackgroundResource(R.drawable.banner2);
            TextView tv = (TextView) v.findViewById(R.id.toast_text);
            tv.setText(text);
            toast.setView(v);
            toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void showText(Context context,CharSequence text){
        showToast(context,text, LENGTH_SHORT,TYPE_HIDE);
    }

    public static void showText(Context context,CharSequence text,int type){
        showToast(context,text, LENGTH_SHORT,type);
    }

    public static void showTextLong(Context context,CharSequence text){
        showToast(context,text, LENGTH_LONG,TYPE_HIDE);
    }
}
