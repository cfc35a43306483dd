package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;

import java.util.List;

public class GetDriveRankResponse extends BaseHeader {
    private DriveRankData data;

    public DriveRankData getData() {
        return data;
    }

    public void setData(DriveRankData data) {
        this.data = data;
    }

    public static class DriveRankData {
        private CurrentUserInfoBean currentUserInfo;
        private List<UsertriprankinfosBean> usertriprankinfos;

        public CurrentUserInfoBean getCurrentUserInfo() {
            return currentUserInfo;
        }

        public void setCurrentUserInfo(CurrentUserInfoBean currentUserInfo) {
            this.currentUserInfo = currentUserInfo;
        }

        public List<UsertriprankinfosBean> getUsertriprankinfos() {
            return usertriprankinfos;
        }

        public void setUsertriprankinfos(List<UsertriprankinfosBean> usertriprankinfos) {
            this.usertriprankinfos = usertriprankinfos;
        }
    }

    public static class CurrentUserInfoBean {
        private double score;
        private int rank;

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }
    }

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

        public void setAppUserId(String appUserId) {
            this.appUserId = appUserId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIconurl() {
            return iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public String getVehiclemode() {
            return vehiclemode;
        }

        public void setVehiclemode(String vehiclemode) {
            this.vehiclemode = vehiclemode;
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
