/*
 * Drives ExamineActionImpl against a local test server and checks both the parsed responses and
 * the form fields the action posted. Each step runs an action method through ApiResult: call
 * returns the response handed to the listener, and send only runs the request. The step then reads
 * the last request recorded for that endpoint. Later steps reuse earlier responses: the paper from
 * getAnswerList supplies the parameters that saveSubmit posts, and the survey paper feeds
 * saveSurveySubmit. setUp sets the token and builds a new action before every test.
 */
package com.weldano.hxyxt.core;

import static com.weldano.hxyxt.testing.ApiResult.call;
import static com.weldano.hxyxt.testing.ApiResult.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.weldano.hxyxt.api.examine.IExamineApi;
import com.weldano.hxyxt.core.examine.ExamineActionImpl;
import com.weldano.hxyxt.core.utils.CoreConstants;
import com.weldano.hxyxt.model.api.ExamineErrorQuestionListApiResponse;
import com.weldano.hxyxt.model.api.ExamineErrorQuestionParseApiResponse;
import com.weldano.hxyxt.model.api.ExamineErrorQuestionSaveApiResponse;
import com.weldano.hxyxt.model.api.ExamineQuestionResultApiResponse;
import com.weldano.hxyxt.model.api.ExamineSaveTestApiResponse;
import com.weldano.hxyxt.model.api.ExamineSurveyListApiResponse;
import com.weldano.hxyxt.model.api.ExamineSurveySaveApiResponse;
import com.weldano.hxyxt.model.api.ExamineTestAnswerApiResponse;
import com.weldano.hxyxt.model.api.ExamineTestHistoryApiResponse;
import com.weldano.hxyxt.model.api.ExamineTestListApiResponse;
import com.weldano.hxyxt.model.app.examine.ExamineQuestionEntity;
import com.weldano.hxyxt.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ExamineActionTest {

    /**
     * Records the requests the action makes; setUp starts it anew for each test.
     */
    private StubServer server;
    private ExamineActionImpl examine;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // The token is a static field, so it must be set before the action builds any request;
        // every check expecting "tk" as the token field relies on this.
        CoreConstants.TOKEN = "tk";
        examine = new ExamineActionImpl(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns the form fields of the most recent request to the endpoint, so each check must
     * follow the call whose request it inspects.
     */
    private Map<String, String> sent(String endpoint) {
        return server.last(endpoint).fields;
    }

    @Test
    public void testListsDetailEnrollAndStart() {
        // page is read when the request is built, so setting it to 2 here appears as page "2" in
        // the posted fields.
        examine.page = 2;
        ExamineTestListApiResponse tests = call(l -> examine.getExamineTestList(4, l));
        assertEquals(8, tests.getTestList().get(1).getModuleId());
        Map<String, String> list = sent(IExamineApi.API_EXAMINE_TEST_LIST);
        // Joining four fields into one string checks them together; the trailing "null" shows the
        // plain list posts no simulation field, while the simulation list below posts "1".
        assertEquals("tk|4|2|null", list.get("token") + "|" + list.get("projectId") + "|" + list.get("page") + "|" + list.get("simulation"));
        send(l -> examine.getExamineSimulationTestList(0, l));
        assertEquals("1", sent(IExamineApi.API_EXAMINE_TEST_LIST).get("simulation"));

        send(l -> examine.getExamineTestDetail(7, l));
        // The plain detail call leaves out isClass; the online variant called with true posts "1"
        // to the same endpoint.
        assertNull(sent(IExamineApi.API_EXAMINE_TEST_DETAIL).get("isClass"));
        send(l -> examine.getExamineTestOnlineDetail(7, true, l));
        assertEquals("1", sent(IExamineApi.API_EXAMINE_TEST_DETAIL).get("isClass"));
        send(l -> examine.enrollTest(70, l));
        assertEquals("70", sent(IExamineApi.API_EXAMINE_TEST_ENROLL).get("examActivityId"));
        send(l -> examine.startTest(7, true, l));
        // The boolean true passed to startTest is posted as isClass "1", next to the module id
        // "7".
        assertEquals("7|1", sent(IExamineApi.API_EXAMINE_TEST_START).get("moduleId") + "|" + sent(IExamineApi.API_EXAMINE_TEST_START).get("isClass"));
    }

    @Test
    public void answerSubmitHistoryAndResults() {
        ExamineTestAnswerApiResponse paper = call(l -> examine.getAnswerList(7, 701, l));
        assertEquals(5, paper.getCategoryList().size());
        ExamineQuestionEntity first = paper.getCategoryList().get(0).getQuestionList().get(0);
        assertEquals(2, first.getChopOptionList().size());
        // Adding option 2 to the first question's user answer changes what paper.getSubmitParams()
        // yields for the submission below.
        first.getUserAnswer().add(2);

        ExamineSaveTestApiResponse saved = call(l -> examine.saveSubmit(70, 7, 71, 701, 1557100000000L, paper.getSubmitParams(), l));
        assertEquals(701, saved.getExamResultEntity().getActTestHistoryId());
        Map<String, String> submit = sent(IExamineApi.API_EXAMINE_TEST_SAVE);
        // Expected "2||70|71|1557100000000": field 101 carries the 2 added above, field 102 is
        // posted as an empty string rather than left out, and the activity id, attempt id and
        // start time pass through unchanged.
        assertEquals("2||70|71|1557100000000", submit.get("101") + "|" + submit.get("102") + "|" + submit.get("examActivityId")
                + "|" + submit.get("actTestAttId") + "|" + submit.get("startTimestamp"));

        ExamineTestHistoryApiResponse history = call(l -> examine.getTestHistoryList(7, 71, l));
        // A delta of 0 requires the final score to equal 88.5 exactly.
        assertEquals(88.5, history.getExamResultEntity().getFinalScore(), 0);
        assertEquals("ASSESSING", history.getHistoryList().get(1).getHistoryStatus());
        ExamineQuestionResultApiResponse results = call(l -> examine.getTestResultList(701, l));
        assertEquals(2, results.getQuestionResultList().size());
        // getTestResultList posts the history id 701 as a string to the search endpoint.
        assertEquals("701", sent(IExamineApi.API_EXAMINE_TEST_SEARCH).get("actTestHistoryId"));
    }

    @Test
    public void surveysAndWrongQuestions() {
        ExamineSurveyListApiResponse surveys = call(l -> examine.getExamineSurveyList(l));
        assertEquals(801, surveys.getQuestionNaireList().get(1).getActTestHistoryId());
        ExamineTestAnswerApiResponse survey = call(l -> examine.getSurveyAnswerList(51, 0, l));
        // Adding option 1 to the first survey question is what makes field 101 read "1" in the
        // saved request.
        survey.getCategoryList().get(0).getQuestionList().get(0).getUserAnswer().add(1);
        ExamineSurveySaveApiResponse saved = call(l -> examine.saveSurveySubmit(51, 501, survey.getStartTimestamp(), survey.getSubmitParams(), l));
        assertEquals(802, saved.getActTestHistoryId());
        Map<String, String> submit = sent(IExamineApi.API_EXAMINE_SURVEY_SAVE);
        // The survey save posts qnId from its second argument and isSurvey as "1".
        assertEquals("1|501|1", submit.get("101") + "|" + submit.get("qnId") + "|" + submit.get("isSurvey"));

        ExamineErrorQuestionListApiResponse wrong = call(l -> examine.getErrorQuestionList(l));
        assertEquals("问答题", wrong.getCategoryList().get(1).getCategoryTitle());
        // The JSON string is posted unchanged as the data field, as the check two lines down
        // confirms.
        ExamineErrorQuestionSaveApiResponse answer = call(l -> examine.saveErrorQuestionAnswer("{\"id\":101,\"answer\":\"A\"}", l));
        assertEquals("false|101", answer.getResult() + "|" + answer.getQuestionId());
        assertEquals("{\"id\":101,\"answer\":\"A\"}", sent(IExamineApi.API_EXAMINE_ERRORQUESTION_SAVE).get("data"));
        ExamineErrorQuestionParseApiResponse parse = call(l -> examine.errorQuestionParse("101", l));
        // trim() drops any surrounding whitespace from the parsing text before the comparison.
        assertEquals("饭后服用可减少胃部刺激。", parse.getParsing().trim());
    }
}
