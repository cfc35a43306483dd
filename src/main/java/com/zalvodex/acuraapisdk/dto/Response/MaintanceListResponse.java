/*
 * Reply holding a list of Vehiclemaintain records with an int total. total is a separate field, so
 * it need not equal the list's size.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.Vehiclemaintain;

import java.util.List;

public class MaintanceListResponse extends RequestDTO<MaintanceListResponse.DataBean> {
    public static class DataBean {
        private int total;
        private List<Vehiclemaintain> maintainlist;

        public int getTotal() {
            return total;
        }

        public List<Vehiclemaintain> getMaintainlist() {
            return maintainlist;
        }
    }
}
