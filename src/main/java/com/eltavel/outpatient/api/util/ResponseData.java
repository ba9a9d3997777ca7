/*
 * Wraps an API reply in a code, a message and a payload. success builds code 200 with a generic
 * success message and the given data; error builds code 500 with the given message and no data.
 * save, update and delete swap in a specific success message and return the same object, so they
 * can be chained onto success().
 */
package com.eltavel.outpatient.api.util;

import lombok.Data;

/**
 * 统一返回结果
 */
@Data
public class ResponseData<T> {

    public static final int SUCCESS_CODE = 200;

    public static final int ERROR_CODE = 500;

    private int code;

    private String msg;

    private T data;

    public static ResponseData success() {
        return success(null);
    }

    public static ResponseData success(Object data) {
        ResponseData responseData = new ResponseData();
        responseData.setCode(SUCCESS_CODE);
        responseData.setMsg("操作成功");
        responseData.setData(data);
        return responseData;
    }

    public static ResponseData error(String msg) {
        ResponseData responseData = new ResponseData();
        responseData.setCode(ERROR_CODE);
        responseData.setMsg(msg);
        return responseData;
    }

    public ResponseData<T> save() {
        return successMsg("保存成功");
    }

    public ResponseData<T> update() {
        return successMsg("修改成功");
    }

    public ResponseData<T> delete() {
        return successMsg("删除成功");
    }

    /**
     * On a success result the message is replaced; otherwise it is left alone. For example,
     * error("x").save() still reads "x" with code 500.
     */
    private ResponseData<T> successMsg(String successMsg) {
        if (code == SUCCESS_CODE) {
            msg = successMsg;
        }
        return this;
    }
}
