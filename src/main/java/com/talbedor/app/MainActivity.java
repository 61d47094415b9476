/*
 * Reads the saved login name, uuid, logo and phone number from the login properties and copies
 * them, together with the API base URL, into DataInfo's static fields, so other code can read the
 * current session through DataInfo.
 */
package com.talbedor.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.PropertiesSaveInfo;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        String user_name= PropertiesSaveInfo.getProObject(MainActivity.this,PropertiesSaveInfo.PROPERTY_LOGIN_INFO,PropertiesSaveInfo.USER_NAME);
        String user_uuid=PropertiesSaveInfo.getProObject(MainActivity.this,PropertiesSaveInfo.PROPERTY_LOGIN_INFO,PropertiesSaveInfo.USER_UUID);
        String user_logo=PropertiesSaveInfo.getProObject(MainActivity.this,PropertiesSaveInfo.PROPERTY_LOGIN_INFO,PropertiesSaveInfo.USER_LOGO);
        String user_tel=PropertiesSaveInfo.getProObject(MainActivity.this,PropertiesSaveInfo.PROPERTY_LOGIN_INFO,PropertiesSaveInfo.USER_TEL);
        // These assignments run on every creation of this activity, replacing any earlier DataInfo
        // values with the stored ones.
        DataInfo.URL="http://api.example/api/";
        DataInfo.uuid=user_uuid;
        DataInfo.name=user_name;
        DataInfo.logo=user_logo;
        DataInfo.tel=user_tel;


    }
}
