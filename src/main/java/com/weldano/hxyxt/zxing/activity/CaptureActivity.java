/*
 * Scans one code with a DecoratedBarcodeView and acts on its text. When the caller passed
 * KEY_CAPTURE 1, the text is set as the activity result, and it is then still checked as a sign-in
 * code of the form "<APP_QR_CODE>,<digits>". A match reads the device's last known position and
 * its address, sends the sign-in through TrainActionImpl behind a progress dialog, toasts the
 * server's answer and closes; any other text toasts a notice and closes at once.
 */
package com.weldano.hxyxt.zxing.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.base.app.BaseActivity;
import com.weldano.hxyxt.core.train.TrainActionImpl;
import com.weldano.hxyxt.model.api.TrainClassSignApiResponse;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.util.ToastUtil;

import java.io.IOException;
import java.util.List;

/**
 * 扫一扫（zxing-android-embedded 的相机预览与解码）。扫到的文字：
 * KEY_CAPTURE 为 1 时交回调用页的 onActivityResult（extra "result"）；
 * 是公司二维码（“公司标识,培训班id”）时带上本机的地址和经纬度签到该培训班并提示结果，否则提示不是本公司的二维码。
 */
public class CaptureActivity extends BaseActivity implements BarcodeCallback {

    private DecoratedBarcodeView mBarcodeView;

    @Override
    protected int getLayoutId() {
        return R.layout.zxing_capture;
    }

    @Override
    public void initWidget() {
        mBarcodeView = (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        mBarcodeView.setStatusText(getString(R.string.capture_hint));
        // decodeSingle reports only the first decoded code to barcodeResult, so one scan leads to
        // at most one sign-in.
        mBarcodeView.decodeSingle(this);
    }

    @Override
    public void initData() {
        // 相机扫码、签到定位所需的权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Both permissions are asked together, under request code 0, whenever either one is
            // missing.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resume() here starts the camera preview and pause() in onPause stops it, so the camera
        // follows the activity's lifecycle.
        mBarcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBarcodeView.pause();
    }

    @Override
    public void onWidgetClick(View view) {
    }

    /**
     * 解码结果
     */
    @Override
    public void barcodeResult(BarcodeResult result) {
        String text = result.getText();
        if (getIntent().getIntExtra("KEY_CAPTURE", 0) == 1) {
            // Setting the result does not return here; the text goes on to the sign-in check
            // below, and the result reaches the caller once the activity finishes.
            setResult(RESULT_OK, new Intent().putExtra("result", text));
        }
        String[] codes = text.split(",");
        // split drops trailing empty parts, so "X," yields one part and is refused; with X equal
        // to APP_QR_CODE, "X,42" signs into class 42, while "X,42,7" has three parts and is
        // refused.
        if (codes.length == 2 && AppConstants.APP_QR_CODE.equals(codes[0]) && TextUtils.isDigitsOnly(codes[1])) {
            signTrainClass(Integer.parseInt(codes[1]), text);
        } else {
            ToastUtil.showToast(this, R.string.capture_not_company);
            finish();
        }
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
    }

    /**
     * 扫码签到：本机最近的位置（没有定位权限或位置时经纬度为 0）及其地址
     */
    private void signTrainClass(int applyId, String scannResult) {
        Location location = null;
        String address = "";
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // Providers are visited in the order getProviders returns, and the first non-null last
            // known location wins; later providers are still looped over but not read.
            for (String provider : locationManager.getProviders(true)) {
                if (location == null) {
                    location = locationManager.getLastKnownLocation(provider);
                }
            }
        }
        if (location != null) {
            try {
                // Asks for at most one address; with no result, address stays the empty string.
                List<Address> addresses = new Geocoder(this).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    address = addresses.get(0).getAddressLine(0);
                }
            } catch (IOException e) {
                // 取不到地址时只报经纬度
            }
        }
        showProgressDialog(R.string.capture_signing);
        // Longitude is passed before latitude; without a location both are sent as 0.
        new TrainActionImpl(this).saveTrainClass(applyId, scannResult, address,
                location == null ? 0 : location.getLongitude(), location == null ? 0 : location.getLatitude(),
                new IApiCallbackListener<TrainClassSignApiResponse>() {
                    @Override
                    public void onSuccess(TrainClassSignApiResponse response) {
                        ToastUtil.showToast(getApplicationContext(), response.getCodeDesc());
                        // Both outcomes close the scanner after the toast, so a failed sign-in
                        // needs a new scan.
                        finish();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        ToastUtil.showToast(getApplicationContext(), errorMessage);
                        finish();
                    }
                });
    }
}
