package com.bririvan.pcddd.bean.base;

/**
 * The server's envelope: flag 1 means success, msg the text to show. Each bean declares its own
 * result field in the shape the server sends it (an object, a list or a plain value), so the one
 * here is left out of the JSON and getResult returns Object.
 *
 * @param <T> the type of one result item
 */
public class BaseJson<T> {
    /**
     * Gson leaves flag at 0 when the answer has none, which reads as failure.
     */
    private int flag;
    private String msg;
    /**
     * transient keeps Gson from using this field, so a subclass may declare its own result without
     * Gson rejecting two JSON fields of the same name.
     */
    private transient T result;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
