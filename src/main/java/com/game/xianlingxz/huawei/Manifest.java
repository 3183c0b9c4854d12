package com.game.xianlingxz.huawei;

/**
 * Do not modify this file. It has been generated from the project resources.
 */
public final class Manifest {
  public static final class permission {
    public static final String PROCESS_PUSH_MSG="com.game.xianlingxz.huawei.permission.PROCESS_PUSH_MSG";
  }
}
