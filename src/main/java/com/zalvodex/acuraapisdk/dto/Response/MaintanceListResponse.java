package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.Vehiclemaintain;

import java.util.List;

public class MaintanceListResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int total;
        private List<Vehiclemaintain> maintainlist;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<Vehiclemaintain> getMaintainlist() {
            return maintainlist;
        }

        public void setMaintainlist(List<Vehiclemaintain> maintainlist) {
            this.maintainlist = maintainlist;
        }
    }
}
