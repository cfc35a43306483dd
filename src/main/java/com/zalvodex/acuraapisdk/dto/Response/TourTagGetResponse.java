/*
 * Response whose Data payload holds tourinfotaglist, a list of TourInfoTag entries; as a Java
 * field it stays null until filled.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.TourInfoTag;

import java.util.List;

public class TourTagGetResponse extends RequestDTO<TourTagGetResponse.Data> {
    public static class Data {
        private List<TourInfoTag> tourinfotaglist;

        public List<TourInfoTag> getTourinfotaglist() {
            return tourinfotaglist;
        }
    }
}
