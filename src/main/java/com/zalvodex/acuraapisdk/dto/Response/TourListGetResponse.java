package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.TourBaseInfo;

import java.util.List;

public class TourListGetResponse extends BaseHeader {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private int total;
        private int totalpage;
        private int pagenumber;
        private List<TourBaseInfo> tourbaseinfolist;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotalpage() {
            return totalpage;
        }

        public void setTotalpage(int totalpage) {
            this.totalpage = totalpage;
        }

        public int getPagenumber() {
            return pagenumber;
        }

        public void setPagenumber(int pagenumber) {
            this.pagenumber = pagenumber;
        }

        public List<TourBaseInfo> getTourbaseinfolist() {
            return tourbaseinfolist;
        }

        public void setTourbaseinfolist(List<TourBaseInfo> tourbaseinfolist) {
            this.tourbaseinfolist = tourbaseinfolist;
        }
    }
}
