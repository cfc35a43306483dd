/*
 * Describes one user account, with contact details, profile data, int flags, and the current and
 * usual dealers, as a plain object whose setters store values unchecked. Litesuits ORM annotations
 * map it to the userinfo table keyed by userid. Serializable lets an instance be written with Java
 * serialization, for example into an Intent extra.
 */
package com.zalvodex.acuraapisdk.entity;

import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * The ORM stores instances of this class as rows of the table named userinfo, with the fields as
 * columns.
 */
@Table("userinfo")
public class Userinfo implements Serializable{
    /**
     * With BY_MYSELF the ORM does not generate this key, so userid must be set before the object
     * is saved, and two objects with the same userid address the same row.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String userid;//用户id
    /**
     * Declared as a NOT NULL column, so the database rejects a save while phone is still null.
     */
    @NotNull
    private String phone;//手机号
    private String nickname;//昵称
    private String username;//姓名
    private String iconurl;//头像地址
    /**
     * usertype, readclause, firstlogin and servicestate are int codes whose values are not defined
     * in this class, and an unset one reads 0.
     */
    private int usertype;//车主身份
    /**
     * Kept as free text; nothing here restricts its values.
     */
    private String gender;
    private String address;//地址
    /**
     * updatetime and birthday are Strings, so no date format is enforced or parsed here.
     */
    private String updatetime;//更新时间
    private int readclause;//是否同意协议
    private int firstlogin;//首次登录
    private String birthday;//生日
    private int servicestate;//预约服务权限状态
    private String dealername;//当前经销商名称
    private String dealercode;//当前经销商代码
    private String dealerPhone;//当前经销商电话
    private String likeDealerName;//常去经销商名称
    private String likedealercode;//常去经销商code；
    private String likeDealerPhone;//常去经销商电话
    private String linkmanphone1;//- 常用联系人电话1
    private String linkmanphone2;//- 常用联系人电话2
    private String likeServiceLine;//服务热线（电话）

    public void setLikeServiceLine(String likeServiceLine) {
        this.likeServiceLine = likeServiceLine;
    }

    public void setLinkmanphone1(String linkmanphone1) {
        this.linkmanphone1 = linkmanphone1;
    }

    public void setLinkmanphone2(String linkmanphone2) {
        this.linkmanphone2 = linkmanphone2;
    }

    public String getLikeServiceLine() {
        return likeServiceLine;
    }

    public String getLinkmanphone1() {
        return linkmanphone1;
    }

    public String getLinkmanphone2() {
        return linkmanphone2;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDealerPhone() {
        return dealerPhone;
    }

    public String getDealercode() {
        return dealercode;
    }

    public String getDealername() {
        return dealername;
    }

    public int getFirstlogin() {
        return firstlogin;
    }

    public String getGender() {
        return gender;
    }

    public String getIconurl() {
        return iconurl;
    }

    public String getLikeDealerName() {
        return likeDealerName;
    }

    public String getLikeDealerPhone() {
        return likeDealerPhone;
    }

    public String getLikedealercode() {
        return likedealercode;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public int getReadclause() {
        return readclause;
    }

    public int getServicestate() {
        return servicestate;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public int getUsertype() {
        return usertype;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setDealerPhone(String dealerPhone) {
        this.dealerPhone = dealerPhone;
    }

    public void setDealercode(String dealercode) {
        this.dealercode = dealercode;
    }

    public void setDealername(String dealername) {
        this.dealername = dealername;
    }

    public void setFirstlogin(int firstlogin) {
        this.firstlogin = firstlogin;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public void setLikeDealerName(String likeDealerName) {
        this.likeDealerName = likeDealerName;
    }

    public void setLikeDealerPhone(String likeDealerPhone) {
        this.likeDealerPhone = likeDealerPhone;
    }

    public void setLikedealercode(String likedealercode) {
        this.likedealercode = likedealercode;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReadclause(int readclause) {
        this.readclause = readclause;
    }

    public void setServicestate(int servicestate) {
        this.servicestate = servicestate;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    /**
     * userid is the primary key, so a later save uses the new value as the key and therefore
     * addresses a different row.
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }
}
