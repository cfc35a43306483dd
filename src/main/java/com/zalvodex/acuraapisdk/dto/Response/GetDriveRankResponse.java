/*
 * Ranking reply with two parts: DriveRankData holds the current user's own score and rank, plus a
 * list of per-user entries. All three bean types are static nested classes, so they can be built
 * without an enclosing instance. The score is a double while the rank is an int.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;

import java.util.List;

public class GetDriveRankResponse extends RequestDTO<GetDriveRankResponse.DriveRankData> {
    public static class DriveRankData {
        private CurrentUserInfoBean currentUserInfo;
        private List<UsertriprankinfosBean> usertriprankinfos;

        public CurrentUserInfoBean getCurrentUserInfo() {
            return currentUserInfo;
        }

        public List<UsertriprankinfosBean> getUsertriprankinfos() {
            return usertriprankinfos;
        }
    }

    /**
     * CurrentUserInfoBean is a sibling of DriveRankData, not a class nested inside it.
     */
    public static class CurrentUserInfoBean {
        private double score;
        private int rank;

        public double getScore() {
            return score;
        }

        public int getRank() {
            return rank;
        }
    }

    /**
     * In each entry only praisenum and ispraise have setters, and every other field is read-only.
     * These two are therefore the only values a caller can change on a loaded entry.
     */
    public static class UsertriprankinfosBean {
        private String appUserId;
        private String nickname;
        private String iconurl;
        private double score;
        private String vehiclemode;
        private int praisenum;
        private boolean ispraise;

        public String getAppUserId() {
            return appUserId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIconurl() {
            return iconurl;
        }

        public double getScore() {
            return score;
        }

        public String getVehiclemode() {
            return vehiclemode;
        }

        public int getPraisenum() {
            return praisenum;
        }

        public void setPraisenum(int praisenum) {
            this.praisenum = praisenum;
        }

        public boolean isIspraise() {
            return ispraise;
        }

        public void setIspraise(boolean ispraise) {
            this.ispraise = ispraise;
        }
    }
}
