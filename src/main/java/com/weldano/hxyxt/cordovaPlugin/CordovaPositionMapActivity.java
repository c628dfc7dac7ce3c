/*
 * Shows the position map page of the wwwsubject bundle for the position name and id passed through
 * open, and tells the page to go back when a result with request code 1 returns.
 */
package com.weldano.hxyxt.cordovaPlugin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

public class CordovaPositionMapActivity extends CordovaActivity {

    public static void open(Context ctx, String positionName, int posId){
        Intent intent = new Intent(ctx,CordovaPositionMapActivity.class);
        intent.putExtra("positionName",positionName);
        intent.putExtra("posId",posId);
        ctx.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String positionName = getIntent().getStringExtra("positionName");
        // A missing id gives -1 and a missing name the text null; name Sales with id 5 gives
        // map/Sales/5.
        int posId = getIntent().getIntExtra("posId", -1);
        this.loadUrl("file:///android_asset/wwwsubject/index.html#map/" + positionName+"/"+posId);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Calls the page's jsGoback function before the result goes on to the base class.
        if (requestCode == 1) {
            this.appView.loadUrl("javascript:jsGoback()");
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
