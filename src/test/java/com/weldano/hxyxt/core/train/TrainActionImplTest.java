/*
 * Exercises TrainActionImpl's class list, detail, intro, enrollment and sign-in calls against the
 * server. The token comes from shared preferences, not from CoreConstants.TOKEN. Each call goes
 * through ApiResult.call, which returns the response. The fields the server last recorded for an
 * endpoint confirm what was sent.
 */
package com.weldano.hxyxt.core.train;

import static org.junit.Assert.assertEquals;

import com.weldano.hxyxt.api.train.ITrainApi;
import com.weldano.hxyxt.testing.ApiResult;
import com.weldano.hxyxt.core.utils.CoreConstants;
import com.weldano.hxyxt.model.api.ApiResponse;
import com.weldano.hxyxt.model.api.TrainClassDetailApiResponse;
import com.weldano.hxyxt.testing.Backend;
import com.weldano.hxyxt.utils.util.SharedpreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.function.Consumer;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TrainActionImplTest {

    @Test
    public void classListDetailIntroEnrollAndSign() throws Exception {
        StubServer server = Backend.start();
        // The token comes from the preferences while the kept one is empty.
        CoreConstants.TOKEN = null;
        // Stored before any call, so the first request, the class list, already finds it; the
        // token assertion below depends on this.
        SharedpreferencesUtil.write(RuntimeEnvironment.getApplication(), "SP_TOKEN", "SP_TOKEN_NAME", "demo-token-1001");
        TrainActionImpl action = new TrainActionImpl(RuntimeEnvironment.getApplication());

        ApiResult.call(l -> action.getTrainClassList("陈列", l));
        assertEquals("陈列", server.last(ITrainApi.API_TRAIN_CLASS_LIST).fields.get("searchContent"));
        assertEquals("demo-token-1001", server.last(ITrainApi.API_TRAIN_CLASS_LIST).fields.get("token"));

        TrainClassDetailApiResponse detail = ApiResult.call(l -> action.getTrainClassDetail(401, l));
        assertEquals(302, detail.getActAttId());
        assertEquals("陈列实操", detail.getTraningList().get(1).getTraningTopic());
        assertEquals(2, detail.getTestList().size());
        assertEquals("培训满意度问卷", detail.getSurveyEntity().getModuleName());

        ApiResult.call(l -> action.getTrainClassIntro(401, l));
        ApiResult.call(l -> action.getTrainClassEnroll(401, l));
        // The numeric id 401 is read back as the string "401", since recorded fields are strings.
        assertEquals("401", server.last(ITrainApi.API_TRAIN_CLASS_ENROLL).fields.get("courseId"));
        // The first coordinate, 120.5, is sent as signX in its plain decimal form, and the scan
        // text goes out unchanged as scannResult.
        ApiResult.call(l -> action.saveTrainClass(401, "class:401", "示范门店", 120.5, 30.25, l));
        Map<String, String> sign = server.last(ITrainApi.API_TRAIN_CLASS_SIGN).fields;
        assertEquals("120.5", sign.get("signX"));
        assertEquals("class:401", sign.get("scannResult"));
    }
}
