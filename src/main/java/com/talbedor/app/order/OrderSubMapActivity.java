/*
 * Shows one shop on an AMap map. onCreate fills the name, address and logo from string extras,
 * then places a marker and centres the camera on the parsed position. The MapView receives each
 * lifecycle call the activity gets: create, resume, pause, save and destroy. mapView is assigned
 * in onCreate, before any of the later callbacks can run.
 */
package com.talbedor.app.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;

/**
 * The shop's place on a map, opened from the old order form's shop address row. Extras (all
 * strings): "la" and "lo" the shop's position, "title" its name, "info" its address, "logoUrl"
 * its logo.
 */
public class OrderSubMapActivity extends BaseActivity {
    private MapView mapView;

    @Override
    public void initLayout() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_sub_map);
        setBaseTitle("商家位置", (TextView) findViewById(R.id.titleTv), (LinearLayout) findViewById(R.id.layTitle),
                (ImageView) findViewById(R.id.ivBack));
        String title = getIntent().getStringExtra("title");
        String info = getIntent().getStringExtra("info");
        String logoUrl = getIntent().getStringExtra("logoUrl");
        ((TextView) findViewById(R.id.tvShopName)).setText(TextUtils.isEmpty(title) ? "" : title);
        ((TextView) findViewById(R.id.tvShopAddress)).setText(TextUtils.isEmpty(info) ? "" : info);
        // The logo is requested only when a URL is present; otherwise the ImageView keeps whatever
        // the layout gives it.
        if (!TextUtils.isEmpty(logoUrl)) {
            Glide.with(this).load(logoUrl).into((ImageView) findViewById(R.id.ivShopLogo));
        }
        mapView = findViewById(R.id.mapView);
        // The MapView must receive onCreate with the saved state before getMap is used below.
        mapView.onCreate(savedInstanceState);
        // A position that does not parse leaves the map where it opens, with no marker.
        try {
            // Double.parseDouble throws NullPointerException for a missing extra and
            // NumberFormatException for text that is not a number. Both are RuntimeExceptions, so
            // both end in the catch below.
            LatLng shop = new LatLng(Double.parseDouble(getIntent().getStringExtra("la")),
                    Double.parseDouble(getIntent().getStringExtra("lo")));
            AMap map = mapView.getMap();
            map.addMarker(new MarkerOptions().position(shop).title(title).snippet(info));
            // The camera centres on the shop at zoom level 16. The marker's title and snippet
            // reuse the raw extras, which may be null.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(shop, 16));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
