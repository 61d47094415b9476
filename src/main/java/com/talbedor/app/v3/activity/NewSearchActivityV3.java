/*
 * Sets the activity_new_search_v3 layout, then calls initData, whose body is empty.
 */
package com.talbedor.app.v3.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talbedor.app.R;

public class NewSearchActivityV3 extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_search_v3);
        initData();
    }


    public void initData(){
    }
}
