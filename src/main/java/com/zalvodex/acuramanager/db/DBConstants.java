/*
 * Holds the table names and the CREATE TABLE statements for a three-table SQLite schema covering
 * user details, vehicle details and login state. Each create statement builds its table name from
 * the matching name constant, so a rename only needs that constant changed. Every statement uses
 * IF NOT EXISTS, so running it against a database that already has the table does nothing instead
 * of failing.
 */
package com.zalvodex.acuramanager.db;

/**
 * Holds only static constants. DBHelper runs the three create statements in onCreate, and again
 * after dropping the tables in onUpgrade, so a column change here reaches an existing database
 * only through a version bump. userinfo and logininfo both key on userid and vehicle keys on
 * vehicleid; logininfo's vehicleid holds the current vehicle's id as text, and no foreign keys are
 * declared.
 */
public class DBConstants {

    /**
     * 用户信息表
     */
    public static final String TABLE_USERINFO = "userinfo";
    /**
     * 车辆信息表
     */
    public static final String TABLE_VEHICLE = "vehicle";
    /**
     * 登录信息表
     */
    public static final String TABLE_LOGININFO = "logininfo";
    /**
     * 创建用户信息表
     */
    public static final String CREATE_TABLE_USERINFO = "CREATE TABLE IF NOT EXISTS " + TABLE_USERINFO + "(" + "userid text PRIMARY KEY, " //用户ID
            + "username text, " //注册手机号码
            + "phone text, "//用户电话
            + "gender text, "//用户性别
            + "birthday text, "//用户生日
            + "nickname text,"//昵称
            + "address text, "//用户地址
            + "linkmanphone1 text, "//联系人电话
            + "linkmanphone2 text,"//联系人电话
            + "iconurl text, "//缩略路径
            + "likedealercode text,"//常去经销商ID
            + "firstlogin integer,"//是否初次登录
            + "dealercode text,"//经销商ID
            + "usertype integer,"//用户类型
            + "dealername text,"//经销商名称
            + "readclause text"//车辆条款是否已读
            + ")";
    /**
     * 创建车辆信息表
     */
    public static final String CREATE_TABLE_VEHICLE = "CREATE TABLE IF NOT EXISTS " + TABLE_VEHICLE + "("
            + "vehicleid text PRIMARY KEY, " //车ID
            + "vehicletype text, " //车型类别
            + "vin text, "//车架号
            + "platenumber text, "//车牌号
            + "color text, " //颜色
            + "obdnumber text, "//obd盒编号
            + "obdenddate text, "//obd到期时间
            + "tcunumber text, "//tcu盒编号
            + "tcusimnumber text, "//tcu卡号
            + "tcuenddate text, "//tcu到期时间
            + "pin text, "//pin号
            + "ynumber text, "
            + "yenddate text"
            + ")";
    /**
     * 创建登录信息表
     */
    public static final String CREATE_TABLE_LOGININFO = "CREATE TABLE IF NOT EXISTS " + TABLE_LOGININFO + "("
            + "userid text PRIMARY KEY, " //用户id
            + "token text, " //登录令牌
            + "vehicleid text,"//当前登录车ID
            + "isIntentionUser integer"
            + ")";
}
