package com.weldano.hxyxt.model.app.mine;

import java.io.Serializable;

/**
 * 用户的岗位（UserEntity 的 userPostList；成员随 mine 的页面补上）
 */
public class MinePostEntity implements Serializable {
}
