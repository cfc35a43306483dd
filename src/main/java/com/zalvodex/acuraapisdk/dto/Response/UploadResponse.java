/*
 * Upload response extending BaseHeader directly, with the uploaded files' URL list at top level.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;

import java.util.List;

public class UploadResponse extends BaseHeader {
    private List<String> fileUrlList;

    public List<String> getFileUrlList() {
        return fileUrlList;
    }
}
