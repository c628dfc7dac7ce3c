/*
 * Checks IMineActionImpl's profile, relation, note, history, search, collection and account calls
 * against a local test server. ApiResult.call is used where the parsed response is checked, and
 * ApiResult.send where only the request matters. The sent helper then reads named fields from the
 * last request to an endpoint. setUp starts the server, sets the static token and builds a new
 * action for every test. page is changed partway through one test, so the list calls after it post
 * the new value.
 */
package com.weldano.hxyxt.core;

import static com.weldano.hxyxt.testing.ApiResult.call;
import static com.weldano.hxyxt.testing.ApiResult.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.weldano.hxyxt.api.mine.IMineApi;
import com.weldano.hxyxt.core.mine.IMineActionImpl;
import com.weldano.hxyxt.core.utils.CoreConstants;
import com.weldano.hxyxt.model.api.ApiResponse;
import com.weldano.hxyxt.model.api.MineAttentionApiResponse;
import com.weldano.hxyxt.model.api.MineCollectAskApiResponse;
import com.weldano.hxyxt.model.api.MineCollectCourseApiResponse;
import com.weldano.hxyxt.model.api.MineCollectNoteApiResponse;
import com.weldano.hxyxt.model.api.MineNoteApiResponse;
import com.weldano.hxyxt.model.api.RadarMapApiResponse;
import com.weldano.hxyxt.model.api.SearchSolrTypeListApiResponse;
import com.weldano.hxyxt.model.api.UpdateUserInfoApiResponse;
import com.weldano.hxyxt.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineActionTest {

    private StubServer server;
    private IMineActionImpl mine;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        CoreConstants.TOKEN = "tk";
        mine = new IMineActionImpl(RuntimeEnvironment.getApplication());
    }

    /**
     * Joins the named fields of the latest request to the endpoint with "|", writing "null" for an
     * absent key; with keys token and friendId and a request carrying tk and 3, the result is
     * "tk|3".
     */
    private String sent(String endpoint, String... keys) {
        Map<String, String> fields = server.last(endpoint).fields;
        StringBuilder text = new StringBuilder();
        // A separator is added before a value only once the builder already holds text.
        for (String key : keys) text.append(text.length() > 0 ? "|" : "").append(fields.get(key));
        return text.toString();
    }

    @Test
    public void peopleAttentionAndFindLists() {
        send(l -> mine.getMineDetail(3, l));
        assertEquals("tk|3", sent(IMineApi.API_MINE_DETAIL, "token", "friendId"));
        MineAttentionApiResponse attention = call(l -> mine.getAttentionList("ATTENTION", l));
        assertEquals("李强", attention.getRelationList().get(1).getNickName());
        send(l -> mine.getAttentionListForSearch("FANS", "王", l));
        // Besides the search type and text, the search posts page "1" and rp "10" on a freshly
        // built action.
        assertEquals("FANS|王|1|10", sent(IMineApi.API_MINE_ATTENTION, "searchType", "searchContent", "page", "rp"));
        MineAttentionApiResponse follow = call(l -> mine.attentionOrCancelUser(3, l));
        assertEquals(1, follow.getAttentionStatus());

        send(l -> mine.getFindDepartList(l));
        // The depart list posts an empty searchId; the expert and talent lists post the id they
        // are given.
        assertEquals("DEPART|", sent(IMineApi.API_MINE_FIND, "searchType", "searchId"));
        send(l -> mine.getFindExpertList("9", l));
        assertEquals("EXPERT|9", sent(IMineApi.API_MINE_FIND, "searchType", "searchId"));
        MineAttentionApiResponse talents = call(l -> mine.getFindTalentList("9", l));
        assertEquals(2, talents.getRelationList().size());
        send(l -> mine.getFindPostList(l));
        // The post list uses search type "POSIT" with rp "10" on page "1".
        assertEquals("POSIT|10|1", sent(IMineApi.API_MINE_FIND, "searchType", "rp", "page"));
        send(l -> mine.getRecommendTalentList(l));
        send(l -> mine.getSearchTypeList("TALENT", l));
        assertEquals("TALENT", sent(IMineApi.API_MINE_TYPE, "searchType"));
        MineAttentionApiResponse zan = call(l -> mine.getZanUserList(l));
        assertEquals("门店 店长", zan.getRelationList().get(0).getDepartPosition());
    }

    @Test
    public void notesIntegralHistoryRadarAndSearch() {
        MineNoteApiResponse notes = call(l -> mine.getNoteList(null, l));
        assertEquals("COURSE", notes.getNoteList().get(0).getNoteType());
        // A null search text is posted as an empty string rather than left out.
        assertEquals("", sent(IMineApi.API_MINE_NOTE, "searchContent"));
        send(l -> mine.getNoteDetail(41, l));
        send(l -> mine.saveNote(0, "陈列", "按功效", null, 0, l));
        // The containsKey check shows that saveNote posts no noteType field for these arguments.
        assertEquals("0|陈列|按功效|false", sent(IMineApi.API_MINE_SAVE_NOTE, "noteId", "title", "content")
                + "|" + server.last(IMineApi.API_MINE_SAVE_NOTE).fields.containsKey("noteType"));
        send(l -> mine.deleteNote(41, l));
        assertEquals("41", sent(IMineApi.API_MINE_DELETE_NOTE, "noteId"));

        // Setting page to 3 carries into the integral and train history requests checked below.
        mine.page = 3;
        send(l -> mine.getIntegralList(l));
        assertEquals("3|10", sent(IMineApi.API_MINE_INTEGRAL_RANK, "page", "rp"));
        send(l -> mine.getStudyHistoryList(l));
        send(l -> mine.getTestHistoryList(l));
        send(l -> mine.getTrainHistoryList(l));
        assertEquals("3", sent(IMineApi.API_MINE_TRAIN_HISTORY, "page"));
        send(l -> mine.getUnreadMsgCount(l));
        RadarMapApiResponse radar = call(l -> mine.getRadarMap(l));
        assertEquals("销售技巧", radar.getRadarMapData().getTop().get(1).getName());
        // A delta of 0 requires the first after-value to be exactly 80.
        assertEquals(80f, radar.getRadarMapData().getAfter().get(0), 0);

        SearchSolrTypeListApiResponse found = call(l -> mine.getSolrTypeDetail("感冒", "0", l));
        assertEquals("JB01", found.getData().getRows().get(0).getD_code());
        // The solr search posts k and t from its arguments, searchPno "3", the same as the page
        // set above, and searchPsize "10".
        assertEquals("感冒|0|3|10", sent(IMineApi.SOLR_TYPE, "k", "t", "searchPno", "searchPsize"));
    }

    @Test
    public void profileChangesCollectionsAndAccount() throws Exception {
        Map<String, File> picture = Collections.singletonMap("0", File.createTempFile("head", ".jpg"));
        UpdateUserInfoApiResponse head = call(l -> mine.saveMineHeadImg(picture, l));
        assertEquals("fileImg", server.last(IMineApi.API_MINE_HEAD_IMG).files.get(0)[0]);
        UpdateUserInfoApiResponse background = call(l -> mine.saveMineBackgroundImg(picture, l));
        // Both image calls return a path; joining them checks the head and background paths in one
        // assertion.
        assertEquals("resources/user/1001-new.png|resources/background/1001.png", head.getImg() + "|" + background.getBackgroundimg());
        send(l -> mine.saveMineNickname("芳芳", l));
        assertEquals("芳芳", sent(IMineApi.API_MINE_NICKNAME, "nickName"));
        send(l -> mine.saveMineSign("好好学习", l));
        assertEquals("好好学习", sent(IMineApi.API_MINE_SIGN, "sign"));

        ApiResponse asks = call(l -> mine.getCollectAskList(0, null, l));
        assertTrue(asks instanceof MineCollectAskApiResponse);
        // Ask collections post targetType "Q", course collections "C" and note collections "N",
        // each with the tag id and search text; a null search text is posted empty.
        assertEquals("Q|0|", sent(IMineApi.API_MINE_COLLECT, "targetType", "tagId", "searchContent"));
        ApiResponse courses = call(l -> mine.getCollectCourseList(2, "药", l));
        assertTrue(courses instanceof MineCollectCourseApiResponse);
        assertEquals("C|2|药", sent(IMineApi.API_MINE_COLLECT, "targetType", "tagId", "searchContent"));
        ApiResponse notes = call(l -> mine.getCollectNoteList(0, "", l));
        assertTrue(notes instanceof MineCollectNoteApiResponse);
        assertEquals("N", sent(IMineApi.API_MINE_COLLECT, "targetType"));

        send(l -> mine.saveFeedback("很好用", l));
        // The feedback request also posts the device model from Build.MODEL as models.
        assertEquals("很好用|" + Build.MODEL, sent(IMineApi.API_MINE_FEEDBACK, "content", "models"));
        send(l -> mine.updatePassword("123456", "654321", l));
        // The check only requires that the plain old password appears in neither posted password
        // field.
        assertFalse(sent(IMineApi.API_MINE_UPDATE_PASSWORD, "oldPassword", "newPassword").contains("123456"));
        send(l -> mine.logout(l));
        // Logout posts the current static token.
        assertEquals("tk", sent(IMineApi.API_MINE_LOGOUT, "token"));
    }
}
