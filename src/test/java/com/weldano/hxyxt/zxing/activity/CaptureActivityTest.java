/*
 * Checks what CaptureActivity does with the text of a scanned code. A company code followed by a
 * class id signs in to that class, sending the id, the whole text and the last known GPS position.
 * Any other text is refused with a toast, sends nothing and is handed back to the caller as the
 * result.
 */
package com.weldano.hxyxt.zxing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.weldano.hxyxt.api.train.ITrainApi;
import com.weldano.hxyxt.testing.Backend;
import com.weldano.hxyxt.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    /** Opened as main/HomeFragment opens it; the camera's decode hands the scanned text to the activity. */
    private static CaptureActivity scan(String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class);
        intent.putExtra("KEY_CAPTURE", 1);
        CaptureActivity screen = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        // Calls barcodeResult directly with a QR result that has no raw bytes or points, so no
        // camera frame is needed.
        screen.barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
        return screen;
    }

    @Test
    public void companyCodeSignsInWithThePositionOtherCodesAreRefused() throws Exception {
        StubServer server = Backend.start();
        // Both permissions are granted and a last known location is set before any scan, because
        // the sign-in reads the position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(113.27);
        location.setLatitude(23.13);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        // After the comma comes 401, which the request sends as courseId; the full text goes as
        // scannResult, longitude as signX and latitude as signY.
        CaptureActivity signed = scan(AppConstants.APP_QR_CODE + ",401");
        // The activity finishes only after the sign-in answer has been handled, so this waits for
        // it.
        Backend.await(signed::isFinishing);
        Map<String, String> sign = server.last(ITrainApi.API_TRAIN_CLASS_SIGN).fields;
        assertEquals("401", sign.get("courseId"));
        assertEquals(AppConstants.APP_QR_CODE + ",401", sign.get("scannResult"));
        assertEquals("113.27", sign.get("signX"));
        assertEquals("23.13", sign.get("signY"));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());

        // Another code is refused and signs nothing; the caller still gets the text back.
        StubServer.Received signIn = server.last(ITrainApi.API_TRAIN_CLASS_SIGN);
        CaptureActivity refused = scan("http://example.com/goods/6901234");
        // The refusal needs no network, so the activity is already finishing when scan returns.
        assertTrue(refused.isFinishing());
        assertEquals("不是本公司的二维码", ShadowToast.getTextOfLatestToast());
        assertSame(signIn, server.last(ITrainApi.API_TRAIN_CLASS_SIGN));
        assertEquals(Activity.RESULT_OK, shadowOf(refused).getResultCode());
        assertEquals("http://example.com/goods/6901234", shadowOf(refused).getResultIntent().getStringExtra("result"));
    }
}
