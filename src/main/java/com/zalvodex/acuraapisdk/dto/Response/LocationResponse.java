/*
 * Reply whose payload type is Location itself, with no wrapping DataBean.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.Location;

public class LocationResponse extends RequestDTO<Location> {
}
