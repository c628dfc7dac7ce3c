/*
 * Per-user wrapper over the Download singleton for course resources. Each resource's task is
 * looked up by its download URL, and courses whose resources were downloaded are remembered in
 * insertion order for "my downloads". download switches a task between running and paused and
 * sends the resulting state to a row holder. isDownloadFinish and getDownloadCourseList copy task
 * state and the local file path back onto the resource entities. One manager exists at a time,
 * replaced when getImpl is called with a different user id.
 */
package com.weldano.hxyxt.core.download;

import com.weldano.hxyxt.api.net.Download;
import com.weldano.hxyxt.api.utils.ApiConstants;
import com.weldano.hxyxt.model.app.study.CourseEntity;
import com.weldano.hxyxt.model.app.study.CourseResEntity;
import com.weldano.hxyxt.okhttp.server.download.DownloadInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程资源的下载（经 api/net/Download）：一个资源一个任务，以资源地址为键。
 * 登录后 getImpl(userId) 为该用户建好管理器，之后用 getImpl() 取。
 */
public class DownloadTaskManager {

    private static DownloadTaskManager instance;

    private final int userId;
    /** 下载过资源的课程（课程id为键），downloadResList 为课程可下载的资源 */
    private final Map<Integer, CourseEntity> downloadCourses = new LinkedHashMap<>();

    private DownloadTaskManager(int userId) {
        this.userId = userId;
    }

    /** 为登录用户建管理器；换了用户时先暂停原来的下载 */
    public static synchronized DownloadTaskManager getImpl(int userId) {
        // Switching users pauses every task in Download, not only this user's, and the old
        // manager's course map goes with it.
        if (instance != null && instance.userId != userId) {
            instance.pauseAllTask();
            instance = null;
        }
        if (instance == null) {
            instance = new DownloadTaskManager(userId);
        }
        return instance;
    }

    /** 当前用户的管理器；还没有用户登录时建一个用户 id 为 0 的 */
    public static synchronized DownloadTaskManager getImpl() {
        if (instance == null) {
            instance = new DownloadTaskManager(0);
        }
        return instance;
    }

    /** 资源的下载地址：resources/ 开头的相对路径接在 API_URL 后面 */
    private static String getUrl(CourseResEntity res) {
        String path = res.getResPath();
        // Paths starting with http pass through unchanged; any other path is appended to API_URL,
        // so "resources/a.mp4" becomes API_URL + "resources/a.mp4".
        return path.startsWith("http") ? path : ApiConstants.API_URL + path;
    }

    /** 资源的下载任务，没有时为 null */
    public DownloadInfo getResDownloadInfo(CourseEntity course, CourseResEntity res) {
        return Download.getInstance().getDownloadInfo(getUrl(res));
    }

    /**
     * 点下载按钮：正在下载的暂停，下载完的不动，其余的（重新）开始，进度交给 holder
     */
    public void download(CourseEntity course, CourseResEntity res, List<CourseResEntity> resList, DownloadItemViewHolder holder) {
        // The course is recorded again on every click with the given resource list, so the latest
        // list is what getDownloadCourseList walks.
        course.setDownloadResList(resList);
        downloadCourses.put(course.getCourseId(), course);
        String url = getUrl(res);
        DownloadInfo info = Download.getInstance().getDownloadInfo(url);
        int state = info == null ? DownloadInfo.NONE : info.getState();
        // Trace: no task gives NONE, which leads to addTask; DOWNLOADING or WAITING is paused and
        // redrawn; any other unfinished state, such as ERROR, leads to addTask again; FINISH
        // changes nothing.
        if (state == DownloadInfo.DOWNLOADING || state == DownloadInfo.WAITING) {
            Download.getInstance().pauseTask(url);
            holder.refresh(info);
        } else if (state != DownloadInfo.FINISH) {
            // The new task is drawn at once, and the holder's listener receives its later updates.
            holder.refresh(Download.getInstance().addTask(url, holder.getDownloadListener()));
        }
    }

    /** 下载完成时把本地文件记到资源上并返回 true */
    public boolean isDownloadFinish(CourseResEntity res) {
        DownloadInfo info = Download.getInstance().getDownloadInfo(getUrl(res));
        if (info == null || info.getState() != DownloadInfo.FINISH) {
            return false;
        }
        // Changes res itself: marks it finished and stores the task's target file path.
        res.setState(DownloadInfo.FINISH);
        res.setLocalPath(info.getTargetPath());
        return true;
    }

    /** 离开页面时把这些资源的任务与列表项断开 */
    public void removeResListener(List<CourseResEntity> resList) {
        // A null list does nothing.
        if (resList == null) {
            return;
        }
        for (CourseResEntity res : resList) {
            DownloadInfo info = Download.getInstance().getDownloadInfo(getUrl(res));
            if (info != null) {
                // Clearing the listener stops callbacks from reaching rows that are no longer on
                // screen.
                info.setListener(null);
            }
        }
    }

    /** 我的下载：下载过资源的课程，每个资源带上下载状态，下载完的还有本地文件 */
    public List<CourseEntity> getDownloadCourseList() {
        for (CourseEntity course : downloadCourses.values()) {
            for (CourseResEntity res : course.getDownloadResList()) {
                DownloadInfo info = Download.getInstance().getDownloadInfo(getUrl(res));
                // isDownloadFinish fills in finished resources itself; the rest get the task
                // state, or NONE when no task exists.
                if (!isDownloadFinish(res)) {
                    res.setState(info == null ? DownloadInfo.NONE : info.getState());
                }
            }
        }
        // A new list on each call, but the course objects are the same ones held in the map.
        return new ArrayList<>(downloadCourses.values());
    }

    public void pauseAllTask() {
        Download.getInstance().pauseAllTask();
    }
}
