package com.zalvodex.acuraapisdk.dto.Response;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;

import java.util.List;

public class GetTrackResponse extends BaseHeader {
    private TrackRecord data;

    public TrackRecord getData() {
        return data;
    }

    public void setData(TrackRecord data) {
        this.data = data;
    }

    public static class TrackRecord {
        private TrackreportBean trackreport;
        private List<PhotosBean> photos;
        private IntensebehaviorBean intensebehavior;

        public TrackreportBean getTrackreport() {
            return trackreport;
        }

        public void setTrackreport(TrackreportBean trackreport) {
            this.trackreport = trackreport;
        }

        public List<PhotosBean> getPhotos() {
            return photos;
        }

        public void setPhotos(List<PhotosBean> photos) {
            this.photos = photos;
        }

        public IntensebehaviorBean getIntensebehavior() {
            return intensebehavior;
        }

        public void setIntensebehavior(IntensebehaviorBean intensebehavior) {
            this.intensebehavior = intensebehavior;
        }
    }

    public static class TrackreportBean {
        private String track;

        public String getTrack() {
            return track;
        }

        public void setTrack(String track) {
            this.track = track;
        }
    }

    public static class IntensebehaviorBean {
        private int speeduptimes;
        private int speeddowntimes;
        private int turnningtimes;
        private List<TrackLocation> speeduppos;
        private List<TrackLocation> speeddownpos;
        private List<TrackLocation> turnningpos;

        public int getSpeeduptimes() {
            return speeduptimes;
        }

        public void setSpeeduptimes(int speeduptimes) {
            this.speeduptimes = speeduptimes;
        }

        public int getSpeeddowntimes() {
            return speeddowntimes;
        }

        public void setSpeeddowntimes(int speeddowntimes) {
            this.speeddowntimes = speeddowntimes;
        }

        public int getTurnningtimes() {
            return turnningtimes;
        }

        public void setTurnningtimes(int turnningtimes) {
            this.turnningtimes = turnningtimes;
        }

        public List<TrackLocation> getSpeeduppos() {
            return speeduppos;
        }

        public void setSpeeduppos(List<TrackLocation> speeduppos) {
            this.speeduppos = speeduppos;
        }

        public List<TrackLocation> getSpeeddownpos() {
            return speeddownpos;
        }

        public void setSpeeddownpos(List<TrackLocation> speeddownpos) {
            this.speeddownpos = speeddownpos;
        }

        public List<TrackLocation> getTurnningpos() {
            return turnningpos;
        }

        public void setTurnningpos(List<TrackLocation> turnningpos) {
            this.turnningpos = turnningpos;
        }
    }

    public static class TrackLocation {
        private String latitude;
        private String longitude;

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }

    public static class PhotosBean implements Parcelable {
        private String photourl;
        private String addtime;
        private String description;
        private String latitude;
        private String longitude;

        public PhotosBean() {
        }

        protected PhotosBean(Parcel in) {
            photourl = in.readString();
            addtime = in.readString();
            description = in.readString();
            latitude = in.readString();
            longitude = in.readString();
        }

        public static final Creator<PhotosBean> CREATOR = new Creator<PhotosBean>() {
            @Override
            public PhotosBean createFromParcel(Parcel in) {
                return new PhotosBean(in);
            }

            @Override
            public PhotosBean[] newArray(int size) {
                return new PhotosBean[size];
            }
        };

        public String getPhotourl() {
            return photourl;
        }

        public void setPhotourl(String photourl) {
            this.photourl = photourl;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(photourl);
            dest.writeString(addtime);
            dest.writeString(description);
            dest.writeString(latitude);
            dest.writeString(longitude);
        }
    }
}
