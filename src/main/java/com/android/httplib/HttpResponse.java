/*
 * Generic envelope for a server reply: a result code, a note, a command name and a detail payload
 * typed by T, filled through setters and read through getters.
 */
package com.android.httplib;

/**
 * 服务器返回的数据：result 为 0 表示成功，detail 为具体内容
 *
 * @param <T> detail 的类型
 */
public class HttpResponse<T> {
    private int result;
    private String resultNote;
    private String cmd;
    /**
     * Nothing here checks the runtime type against T; that is up to whoever fills the object.
     */
    private T detail;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getResultNote() {
        return resultNote;
    }

    public void setResultNote(String resultNote) {
        this.resultNote = resultNote;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public T getDetail() {
        return detail;
    }

    public void setDetail(T detail) {
        this.detail = detail;
    }
}
