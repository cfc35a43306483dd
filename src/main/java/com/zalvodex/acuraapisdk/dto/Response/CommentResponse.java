package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;

// Only the message header is read by callers.
public class CommentResponse extends BaseHeader {
}
