/*
 * Runs GroupActionImpl's group, member, topic and notice calls in one sequence against a local
 * test server. After selected calls it checks the fields and files of the last request to that
 * endpoint. Every call goes through ApiResult.send, so only what was posted is inspected, never
 * the parsed responses.
 */
package com.weldano.hxyxt.core;

import static com.weldano.hxyxt.testing.ApiResult.send;
import static org.junit.Assert.assertEquals;

import com.weldano.hxyxt.api.group.IGroupApi;
import com.weldano.hxyxt.core.group.GroupActionImpl;
import com.weldano.hxyxt.core.utils.CoreConstants;
import com.weldano.hxyxt.testing.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GroupActionTest {

    @Test
    public void groupsMembersTopicsAndNotice() throws Exception {
        StubServer server = Backend.start();
        CoreConstants.TOKEN = "tk";
        GroupActionImpl group = new GroupActionImpl(RuntimeEnvironment.getApplication());
        // An empty temporary JPEG file is enough as upload content; the same single-entry map
        // serves as both the group logo and the topic picture.
        File logo = File.createTempFile("group", ".jpg");
        Map<String, File> pictures = Collections.singletonMap("0", logo);

        send(l -> group.getGroupList(l));
        // With no search text the list request carries no searchContent field at all.
        assertEquals(null, server.last(IGroupApi.API_GROUP_LIST).fields.get("searchContent"));
        send(l -> group.saveOrModifiedGroup(0, "店长群", null, "Y", 1, pictures, l));
        StubServer.Received created = server.last(IGroupApi.API_GROUP_CREATE_SAVE);
        // The null description arrives as an empty groupDesc, and a files size of 1 shows that the
        // one picture was uploaded.
        assertEquals("店长群||Y|1", created.fields.get("title") + "|" + created.fields.get("groupDesc") + "|"
                + created.fields.get("openingDegree") + "|" + created.files.size());
        send(l -> group.getGroupPendingList(l));
        send(l -> group.operateGroup(5, 2, l));
        assertEquals("2", server.last(IGroupApi.API_GROUP_OPERATE).fields.get("operateType"));
        send(l -> group.approvalRefuse(5, 3, "人满", l));
        // approvalRefuse posts approvalType "0" together with the reason; approvalAgree below
        // posts "1" with an empty reason.
        assertEquals("0|人满", server.last(IGroupApi.API_GROUP_APPROVAL).fields.get("approvalType") + "|"
                + server.last(IGroupApi.API_GROUP_APPROVAL).fields.get("reason"));
        send(l -> group.approvalAgree(5, 3, l));
        assertEquals("1|", server.last(IGroupApi.API_GROUP_APPROVAL).fields.get("approvalType") + "|"
                + server.last(IGroupApi.API_GROUP_APPROVAL).fields.get("reason"));
        send(l -> group.joinGroup(5, "想加入", l));
        send(l -> group.getGroupInfo(5, l));
        // page is read when the discover request is built, so setting it to 2 beforehand yields
        // page "2", and the null search text is posted empty.
        group.page = 2;
        send(l -> group.getDiscoverList(null, l));
        assertEquals("2|", server.last(IGroupApi.API_GROUP_DISCOVER).fields.get("page") + "|"
                + server.last(IGroupApi.API_GROUP_DISCOVER).fields.get("searchContent"));
        send(l -> group.getMemberList(5, l));
        send(l -> group.getGroupDetail(5, l));
        send(l -> group.saveTopic(5, "陈列", "<p>按功效</p>", pictures, l));
        // files holds one array per uploaded file, whose first element is the form field name.
        assertEquals("fileImg", server.last(IGroupApi.API_GROUP_SAVE_TOPIC).files.get(0)[0]);
        send(l -> group.getTopicDetail(5, 9, l));
        send(l -> group.deleteTopic(9, l));
        send(l -> group.setGroupAdmin(5, 3, l));
        send(l -> group.getAddMemberList(5, l));
        send(l -> group.saveMember(5, "3,4", l));
        send(l -> group.deleteGroupMember(5, "4", l));
        // Only the member list passed to deleteGroupMember is posted, here "4".
        assertEquals("4", server.last(IGroupApi.API_GROUP_DELETE_MEMBER).fields.get("memberList"));
        send(l -> group.saveGroupNotice(5, "周五开会", l));
        assertEquals("5|周五开会", server.last(IGroupApi.API_GROUP_SAVE_NOTICE).fields.get("groupId") + "|"
                + server.last(IGroupApi.API_GROUP_SAVE_NOTICE).fields.get("announceContent"));
    }
}
