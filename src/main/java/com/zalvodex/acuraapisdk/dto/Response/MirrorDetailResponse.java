/*
 * Reply whose payload type is RearviewMirror directly, with no wrapping DataBean.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.RearviewMirror;

public class MirrorDetailResponse extends RequestDTO<RearviewMirror> {
}
