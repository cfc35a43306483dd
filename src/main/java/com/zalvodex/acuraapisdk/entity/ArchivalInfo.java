/*
 * Describes one archived file of a vehicle (source URL and name, cover URL, category, size, type,
 * camera direction, add time) plus local state: a check flag, a status code and a progress value.
 * It is stored as a LiteOrm table row keyed by archiveInfoId and passed between Android components
 * as a Parcelable, with writeToParcel and the Parcel constructor sharing one field order. The file
 * helpers build a local path under a fixed folder on external storage, named from archiveInfoId
 * and sourceName.
 */
package com.zalvodex.acuraapisdk.entity;

import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.File;

@Table("archivalinfo")
public class ArchivalInfo implements Parcelable {
    private String isDownload;
    private String coveryUrl;
    private String category;
    private String vehicleId;
    private String sourceName;
    private String filesize;
    private String mirrorid;
    private String filetype;
    private String sourceUrl;
    private String cameradirection;
    private String sourceAddTime;
    /**
     * The key is assigned by the application rather than generated by the table, so the caller
     * fills in archiveInfoId; it is also the first part of the local file name.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String archiveInfoId;

    private boolean checkFlag;
    private int status;
    private int progress;


    /**
     * This explicit no-argument constructor is needed because declaring the Parcel constructor
     * removes Java's default one.
     */
    public ArchivalInfo() {
        super();
    }


    // 0 创建  1 下载完成 2下载中 3暂停
    public boolean isDownload(){
        // Reads only status and never the String field isDownload, which is stored and parceled on
        // its own.
        return status==1;
    }

    /**
     * Builds the path from the external storage root and a fixed folder name; it does not create
     * the folder, which getLocalFile and getArchivalFile do.
     */
    public static File getArchivalDir() {
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "\u777f\u89c6\u4e91\u955c");
    }

    /**
     * Returns the local path for a download without touching any file already there, creating the
     * folder first when it is missing.
     */
    public File getLocalFile(){
        File dir = getArchivalDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, getArchivalName());
    }

    /**
     * Returns the same path as getLocalFile but first deletes any file already at it, so a caller
     * writing a new download starts from an empty path; calling it on a finished download removes
     * that file.
     */
    public File getArchivalFile() {
        File dir = getArchivalDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File mfile = new File(dir, getArchivalName());
        if (mfile.exists()) {
            mfile.delete();
        }
        return mfile;
    }

    /**
     * Joins the id and source name with a hyphen, e.g. id "42" and sourceName "a.mp4" give
     * "42-a.mp4"; a null field appears as the text "null".
     */
    public String getArchivalName() {
        return archiveInfoId + "-" + sourceName;
    }

    public String getArchiveInfoId() {
        return archiveInfoId;
    }

    public String getCameradirection() {
        return cameradirection;
    }

    public String getCategory() {
        return category;
    }

    public String getCoveryUrl() {
        return coveryUrl;
    }

    public String getFilesize() {
        return filesize;
    }

    public String getFiletype() {
        return filetype;
    }

    public String getIsDownload() {
        return isDownload;
    }

    public String getMirrorid() {
        return mirrorid;
    }

    public int getProgress() {
        return progress;
    }

    public String getSourceAddTime() {
        return sourceAddTime;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public boolean isCheckFlag() {
        return checkFlag;
    }


    public void setArchiveInfoId(String archiveInfoId) {
        this.archiveInfoId = archiveInfoId;
    }

    public void setCameradirection(String cameradirection) {
        this.cameradirection = cameradirection;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }

    public void setCoveryUrl(String coveryUrl) {
        this.coveryUrl = coveryUrl;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public void setIsDownload(String isDownload) {
        this.isDownload = isDownload;
    }

    public void setMirrorid(String mirrorid) {
        this.mirrorid = mirrorid;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSourceAddTime(String sourceAddTime) {
        this.sourceAddTime = sourceAddTime;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fifteen values in the order the Parcel constructor reads them; the boolean checkFlag
     * goes as one byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(archiveInfoId);
        dest.writeString(isDownload);
        dest.writeString(coveryUrl);
        dest.writeString(category);
        dest.writeString(vehicleId);
        dest.writeString(sourceName);
        dest.writeString(filesize);
        dest.writeString(mirrorid);
        dest.writeString(filetype);
        dest.writeString(sourceUrl);
        dest.writeString(sourceAddTime);
        dest.writeByte((byte) (checkFlag ? 1 : 0));
        dest.writeInt(status);
        dest.writeInt(progress);
        dest.writeString(cameradirection);
    }

    public static final Parcelable.Creator<ArchivalInfo> CREATOR = new Parcelable.Creator<ArchivalInfo>() {
        public ArchivalInfo createFromParcel(Parcel source) {
            return new ArchivalInfo(source);
        }

        public ArchivalInfo[] newArray(int size) {
            return new ArchivalInfo[size];
        }
    };

    /**
     * Reads back in writeToParcel's order, where cameradirection comes last though it is declared
     * earlier; any byte other than 0 restores checkFlag as true.
     */
    public ArchivalInfo(Parcel source) {
        this.archiveInfoId = source.readString();
        this.isDownload = source.readString();
        this.coveryUrl = source.readString();
        this.category = source.readString();
        this.vehicleId = source.readString();
        this.sourceName = source.readString();
        this.filesize = source.readString();
        this.mirrorid = source.readString();
        this.filetype = source.readString();
        this.sourceUrl = source.readString();
        this.sourceAddTime = source.readString();
        this.checkFlag = source.readByte() != 0;
        this.status = source.readInt();
        this.progress = source.readInt();
        this.cameradirection = source.readString();
    }
}
