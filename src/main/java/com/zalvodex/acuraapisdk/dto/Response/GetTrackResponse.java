/*
 * Reply for one track record: TrackRecord ties together a track string, a list of photos and a
 * summary of intense driving behaviour. IntensebehaviorBean keeps three counts next to three lists
 * of TrackLocation points, and nothing here keeps a count equal to its list's size. PhotosBean is
 * the only Parcelable type, so photos alone can be passed through an Android Intent or Bundle,
 * while the other beans are read-only holders.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;

import java.util.List;

public class GetTrackResponse extends RequestDTO<GetTrackResponse.TrackRecord> {
    public static class TrackRecord {
        private TrackreportBean trackreport;
        private List<PhotosBean> photos;
        private IntensebehaviorBean intensebehavior;

        public TrackreportBean getTrackreport() {
            return trackreport;
        }

        public List<PhotosBean> getPhotos() {
            return photos;
        }

        public IntensebehaviorBean getIntensebehavior() {
            return intensebehavior;
        }
    }

    public static class TrackreportBean {
        private String track;

        public String getTrack() {
            return track;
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

        public int getSpeeddowntimes() {
            return speeddowntimes;
        }

        public int getTurnningtimes() {
            return turnningtimes;
        }

        public List<TrackLocation> getSpeeduppos() {
            return speeduppos;
        }

        public List<TrackLocation> getSpeeddownpos() {
            return speeddownpos;
        }

        public List<TrackLocation> getTurnningpos() {
            return turnningpos;
        }
    }

    public static class TrackLocation {
        /**
         * Coordinates are held as strings, so callers must parse them before any numeric use.
         */
        private String latitude;
        private String longitude;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }

    public static class PhotosBean implements Parcelable {
        private String photourl;
        private String addtime;
        private String description;
        private String latitude;
        private String longitude;

        /**
         * The empty constructor allows building a PhotosBean without a Parcel.
         */
        public PhotosBean() {
        }

        /**
         * Reads the five strings in exactly the order writeToParcel writes them. Changing the
         * order in one place without the other shifts every field into the wrong slot.
         */
        protected PhotosBean(Parcel in) {
            photourl = in.readString();
            addtime = in.readString();
            description = in.readString();
            latitude = in.readString();
            longitude = in.readString();
        }

        /**
         * Android looks up this static CREATOR field to rebuild PhotosBean objects and arrays when
         * unparcelling. Without it, reading one back from a Parcel fails.
         */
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

        /**
         * photourl is the only field with a setter, so it alone can be replaced after a PhotosBean
         * is built or unparcelled.
         */
        public void setPhotourl(String photourl) {
            this.photourl = photourl;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getDescription() {
            return description;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        /**
         * Returns 0 because no file descriptors are written into the Parcel.
         */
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
