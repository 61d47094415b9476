/*
 * Stores and reads string values in private SharedPreferences files and converts dates to and from
 * text. saveProUserInfo rewrites a whole file from parallel key and value arrays, saveParamKey
 * changes one key, and getProObject reads one back. The time helpers parse "HH:mm:ss" strings and
 * measure the gap between two moments, either in whole-minute milliseconds or in seconds.
 */
package com.talbedor.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PropertiesSaveInfo {
    public static String PROPERTY_LOGIN_INFO = "userlist";

    public static String DATATIME="datatime";

    public static String DATALIST="datalist";


    public static String USER_ID = "user_id";
    public static String USER_TOKEN = "user_token";
    public static String USER_TEL = "user_tel";
    public static String USER_NAME = "user_name";
    public static String USER_LOGO = "user_logo";
    public static String USER_NEW = "user_new";
    public static String USER_MONEY = "user_money";
    public static String USER_UUID="uuid";
    public static String USER_DEVCODE="devCode";


    /**
     * The file is cleared first, so any key not in this call is deleted. vlues must be at least as
     * long as key, and a null value is stored as "null". Any failure is rethrown as a bare
     * RuntimeException.
     */
    public static void saveProUserInfo ( Context context ,String[] key,String[] vlues,String propertyName)
    {
        try
        {
            SharedPreferences mSettings = context.getSharedPreferences( propertyName , Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = mSettings.edit();
            editor.clear();
            for(int i=0;i<key.length;i++)
            {
                editor.putString( key[i], ""+vlues[i]);
            }
            // commit writes synchronously, so the values are persisted when this returns.
            editor.commit();
        } catch (Exception e )
        {
            throw new RuntimeException( );
        }
    }

    public static String getProObject(Context context,String propertyName,String sonName){
        try {
            SharedPreferences mSettings = context.getSharedPreferences( propertyName , Context.MODE_PRIVATE);
            // An absent key yields an empty string. null is returned only if an exception is
            // thrown.
            String result=mSettings.getString(sonName,"");
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public static void saveParamKey ( Context context ,String sonName,String vlues,String propertyName)
    {
        try
        {
            SharedPreferences mSettings = context.getSharedPreferences( propertyName , Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = mSettings.edit();
            // Other keys in the file are kept.
            editor.putString( sonName, ""+vlues);
            editor.commit();
        } catch (Exception e )
        {
            throw new RuntimeException( );
        }
    }






    public static String formatDateTime(Date date){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }
    public static String formatDateTime2(Date date){
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(date);
    }


    /**
     * The time-only pattern puts the result on 1 January 1970 in the default time zone. If parsing
     * fails, the current date and time is returned instead.
     */
    public static Date parseStringTime(String strtime){
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Date result=new Date();
        try {
            result=sdf.parse(strtime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Date parseStringTime2(String strtime){
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Date result=new Date();
        try {
            result=sdf.parse(strtime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 根据两个日期计算时间差，按整分钟截断后以毫秒返回
     */
    public static long getDatePoor(Date old, Date now){ //相减
        long diff = now.getTime() - old.getTime();//得到相差的毫秒
        long day = diff / (1000 * 60 * 60 * 24);
        long hour = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minute = (diff % (1000 * 60 * 60 )) / (1000 * 60 );
        long second	 = (diff % (1000 * 60)) / (1000);
        // Truncates the gap to whole minutes and returns it in milliseconds: 150000 ms is 2 whole
        // minutes, so 120000. Division rounds toward zero, so -150000 gives -120000.
        long s=(diff/(1000*60))*60*1000;
        return s;
    }

    public static String getDatePoorSec(String oldStr, String nosStr){
        Date old=PropertiesSaveInfo.parseStringTime2(oldStr);
        Date now=PropertiesSaveInfo.parseStringTime2(nosStr);
        long diff = now.getTime() - old.getTime();//得到相差的毫秒
        long day = diff / (1000 * 60 * 60 * 24);
        long hour = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minute = (diff % (1000 * 60 * 60 )) / (1000 * 60 );
        long second	 = (diff % (1000 * 60)) / (1000);
        // Returns the seconds between two clock times: "10:00:00" and "10:01:30" give "90". If the
        // second time is earlier, the count is negative.
        return diff/1000+"";
    }

}
