/*
 * The monthly figures arrive through getData() as a Usagemonth; unlike most beans here it has
 * setters for total, surplus, rank and rankFloat, so a caller can overwrite them after parsing.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;

// Mobile data usage of the mirror SIM for the month.
public class UsagemonthResponse extends RequestDTO<UsagemonthResponse.Usagemonth> {
    public static class Usagemonth {
        private String total;
        private String surplus;
        private String rank;
        /**
         * rankFloat is stored apart from the rank string and nothing here converts between them,
         * so setting one leaves the other unchanged.
         */
        private float rankFloat;
        /**
         * Has only a getter, so it keeps whatever value it was filled with, false by default.
         */
        private boolean simFristMonthOpen;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getSurplus() {
            return surplus;
        }

        public void setSurplus(String surplus) {
            this.surplus = surplus;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public float getRankFloat() {
            return rankFloat;
        }

        public void setRankFloat(float rankFloat) {
            this.rankFloat = rankFloat;
        }

        public boolean isSimFristMonthOpen() {
            return simFristMonthOpen;
        }
    }
}
