package com.gardevo.baselib;

/**
 * R文件
 */
public final class R {

}
