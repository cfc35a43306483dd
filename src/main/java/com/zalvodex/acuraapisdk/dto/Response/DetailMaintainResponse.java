package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.Vehiclemaintain;

public class DetailMaintainResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private Vehiclemaintain vehiclemaintain;

        public Vehiclemaintain getVehiclemaintain() {
            return vehiclemaintain;
        }

        public void setVehiclemaintain(Vehiclemaintain vehiclemaintain) {
            this.vehiclemaintain = vehiclemaintain;
        }
    }
}
