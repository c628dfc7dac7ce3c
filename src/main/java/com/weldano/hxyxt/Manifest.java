/*
 * Exposes one custom permission name as a compile-time string constant.
 */
package com.weldano.hxyxt;

public final class Manifest {
  public static final class permission {
    public static final String hxyxt = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.hxyxt";
  }
}
