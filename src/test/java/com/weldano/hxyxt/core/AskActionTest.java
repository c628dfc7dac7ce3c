/*
 * Exercises AskActionImpl against the StubServer returned by Backend.start. Each request goes
 * through call, which passes a fresh Backend.Result as listener, waits for it and requires no
 * error; the test then reads the fields that the server recorded for that API path with
 * server.last. Paging comes from the action's page field, and the token from CoreConstants.TOKEN
 * set in setUp. The failure test swaps the shared API_URL and restores it in finally.
 */
package com.weldano.hxyxt.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.weldano.hxyxt.api.ask.IAskApi;
import com.weldano.hxyxt.api.utils.ApiConstants;
import com.weldano.hxyxt.core.ask.AskActionImpl;
import com.weldano.hxyxt.core.utils.CoreConstants;
import com.weldano.hxyxt.model.api.ApiResponse;
import com.weldano.hxyxt.model.api.AskCatalogApiResponse;
import com.weldano.hxyxt.model.api.AskQuestionListApiResponse;
import com.weldano.hxyxt.model.app.ask.KnowQuestionDetailEntity;
import com.weldano.hxyxt.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AskActionTest {

    private StubServer server;
    private AskActionImpl ask;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        CoreConstants.TOKEN = "tk";
        ask = new AskActionImpl(RuntimeEnvironment.getApplication());
    }

    /**
     * The consumer gets the action and the result to use as listener; await blocks until the
     * callback, and a non-null errorEvent fails with the message before the parsed response is
     * returned.
     */
    private <T> T call(BiConsumer<AskActionImpl, Backend.Result<T>> request) {
        Backend.Result<T> result = new Backend.Result<>();
        request.accept(ask, result);
        result.await();
        assertNull(result.message, result.errorEvent);
        return result.response;
    }

    @Test
    public void questionListsAndSearch() {
        List<BiConsumer<AskActionImpl, Backend.Result<AskQuestionListApiResponse>>> lists = Arrays.asList(
                (a, l) -> a.getKnowQuestionListForAll(3, l), (a, l) -> a.getKnowQuestionListForMyProvide(3, l),
                (a, l) -> a.getKnowQuestionListForMyAnswer(3, l), (a, l) -> a.getKnowQuestionListForSolved(3, l),
                (a, l) -> a.getKnowQuestionListForPending(3, l), (a, l) -> a.getKnowQuestionListForSearch(3, "感冒", l));
        // Expected searchType for each call in lists, by index; the search call also sends ALL,
        // with its text in searchContent.
        String[] types = {"ALL", "MYPROVIDE", "MYANSWER", "SOLVED", "PENDING", "ALL"};
        // page is read from the action rather than passed in, so every list request sends page 2;
        // rp is always 10 and catalog 3 comes from the arguments.
        ask.page = 2;
        for (int i = 0; i < types.length; i++) {
            AskQuestionListApiResponse list = call(lists.get(i));
            assertEquals("SOLVED", list.getKnowQuestionList().get(1).getKnowStatus());
            // server.last gives the most recent request for that path, so checking inside the loop
            // ties each request to its own call.
            Map<String, String> sent = server.last(IAskApi.API_QUESTIONLIST).fields;
            assertEquals(types[i] + "|tk|3|2|10", sent.get("searchType") + "|" + sent.get("token") + "|"
                    + sent.get("searchCatalogId") + "|" + sent.get("page") + "|" + sent.get("rp"));
        }
        // Only the last request, the search, is checked for searchContent.
        assertEquals("感冒", server.last(IAskApi.API_QUESTIONLIST).fields.get("searchContent"));
    }

    @Test
    public void detailCatalogAndAskWho() {
        KnowQuestionDetailEntity detail = call((a, l) -> a.getKnowQuestionDetails(11, l));
        // The server's detail names answer 21 as best and lists two answers.
        assertEquals(21, detail.getBestAnswerEntity().getKnowAnswerId());
        assertEquals(2, detail.getKnowAnswerList().size());
        assertEquals("11", server.last(IAskApi.API_QUESTIONDETAILS).fields.get("knowQuestionId"));

        AskCatalogApiResponse catalog = call((a, l) -> a.getQuestionCatalog(0, l));
        assertEquals("器械", catalog.getChildCatalogList().get(2).getCatelogName());

        // Setting page to 3 makes the request send "3"; vs is not sent, so get returns null and
        // joins as "null".
        ask.page = 3;
        assertEquals(0, ((ApiResponse) call((a, l) -> a.getAskWhoList("EXPERT", l))).getCode());
        Map<String, String> sent = server.last(IAskApi.API_SURE_WHO).fields;
        assertEquals("EXPERT|3|10|null", sent.get("searchType") + "|" + sent.get("page") + "|" + sent.get("rp") + "|" + sent.get("vs"));
        assertEquals(0, ((ApiResponse) call((a, l) -> a.preSaveQuestion(l))).getCode());
    }

    @Test
    public void saveQuestionAnswerAndChanges() throws Exception {
        // A three-byte temporary file is the single picture, keyed "0", used by both save calls.
        File picture = File.createTempFile("ask", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        Map<String, File> pictures = Collections.singletonMap("0", picture);

        call((a, l) -> a.saveQuestion("怎么服用？", 5, 2, "", pictures, l));
        StubServer.Received saved = server.last(IAskApi.API_SAVEQUESTION);
        // The picture is uploaded under the part name "fileImg", and the question request here
        // carries no toUserIds field.
        assertEquals("fileImg", saved.files.get(0)[0]);
        assertEquals("怎么服用？|5|2|false", saved.fields.get("title") + "|" + saved.fields.get("goldCoins") + "|"
                + saved.fields.get("catelogId") + "|" + saved.fields.containsKey("toUserIds"));

        call((a, l) -> a.saveAnswer(11, "21", "21", "3", "饭后", pictures, l));
        StubServer.Received answer = server.last(IAskApi.API_SAVEANSWER);
        assertEquals(1, answer.files.size());
        // answerText and parentId "21" are taken from the saveAnswer arguments.
        assertEquals("饭后|21", answer.fields.get("answerText") + "|" + answer.fields.get("parentId"));

        call((a, l) -> a.saveQuestionAddText(11, "补充", l));
        assertEquals("补充", server.last(IAskApi.API_SAVEQUESTIONADDTEXT).fields.get("addText"));
        call((a, l) -> a.setBestAnswer(11, 22, l));
        assertEquals("22", server.last(IAskApi.API_SETBESTANSWER).fields.get("knowAnswerId"));
        call((a, l) -> a.deleteAnswer(11, 23, l));
        assertEquals("23", server.last(IAskApi.API_DELTEANSWER).fields.get("knowAnswerId"));
        call((a, l) -> a.deleteQuestion(12, l));
        assertEquals("12", server.last(IAskApi.API_DELQUESTION).fields.get("knowQuestionId"));
    }

    @Test
    public void failureIsHandedOn() {
        String url = ApiConstants.API_URL;
        // Appending "gone/" sends requests to a path the server has no answer for; API_URL is
        // static, so finally restores it for the other tests.
        ApiConstants.API_URL = url + "gone/";
        try {
            Backend.Result<ApiResponse> result = new Backend.Result<>();
            ask.deleteQuestion(12, result);
            result.await();
            // The listener receives the failure instead of a response: errorEvent "-1" and the
            // server's message.
            assertEquals("-1", result.errorEvent);
            assertTrue(result.message.startsWith("no stand-in answer"));
        } finally {
            ApiConstants.API_URL = url;
        }
    }
}
