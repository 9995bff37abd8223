/*
 * Read-only holder: the fields have getters but no setters or constructor, so whatever fills them
 * must write the private fields directly.
 */
package com.jalvelix.baselib.api;

/**
 * 接口返回的统一外层：status 为 1 表示成功，datas 为数据，message 为提示信息
 */
public class BaseJsonModel<T> {
    private int status;
    private String message;
    private T datas;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getDatas() {
        return datas;
    }
}
