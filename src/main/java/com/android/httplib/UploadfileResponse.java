/*
 * Read-only holder for an upload reply. It has no setters or constructor arguments, so its fields
 * are set only by reflection.
 */
package com.android.httplib;

import java.util.List;

/**
 * 文件上传返回的数据：result 为 0 表示成功，path 为保存后的文件地址
 */
public class UploadfileResponse {
    private int result;
    private String resultNote;
    private List<String> path;

    public int getResult() {
        return result;
    }

    public String getResultNote() {
        return resultNote;
    }

    public List<String> getPath() {
        return path;
    }
}
