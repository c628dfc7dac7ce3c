package com.weldano.hxyxt.model.app;

import java.io.Serializable;

/**
 * 用户
 */
public class UserEntity implements Serializable {
}
