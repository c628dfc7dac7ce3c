package com.weldano.hxyxt.model.app.mine;

import java.io.Serializable;

/**
 * 岗位（issue 4 的类；这里只为 UserEntity 能编译）
 */
public class MinePostEntity implements Serializable {

}
