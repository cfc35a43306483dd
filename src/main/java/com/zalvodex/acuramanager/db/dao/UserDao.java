/*
 * Caches the current rearview mirror, login record, user profile and vehicle in the LiteManager
 * database, treating each table as holding one current row. Every save method clears the table
 * before inserting, so a later first-row read or id lookup sees only the newest object. The mirror
 * and login getters return null when their table is empty, and removal methods wipe the whole
 * table rather than a single row.
 */
package com.zalvodex.acuramanager.db.dao;

import com.zalvodex.acuraapisdk.entity.RearviewMirror;
import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuraapisdk.entity.Vehicle;
import com.zalvodex.acuramanager.bean.LoginInfo;
import com.zalvodex.acuramanager.db.LiteManager;

import java.util.List;

/**
 * 说明：用户相关信息
 */
public class UserDao {
    public RearviewMirror getRearviewMirror() {
        List<RearviewMirror> list = LiteManager.getInstance().getQueryAll(RearviewMirror.class);
        // Only the first row is returned; saveRearviewMirror keeps the table at one row, so in
        // practice this is the latest saved mirror.
        if (null != list && list.size() != 0) {
            return list.get(0);
        }
        return null;
    }

    public void removeRearviewMirror() {
        LiteManager.getInstance().delete(RearviewMirror.class);
    }

    public void saveRearviewMirror(RearviewMirror rearviewMirror) {
        // Deleting every stored mirror first keeps getRearviewMirror's first-row read pointing at
        // the object inserted next.
        LiteManager.getInstance().delete(RearviewMirror.class);
        LiteManager.getInstance().insert(rearviewMirror);
    }

    public LoginInfo getLogininfo() {
        List<LoginInfo> list = LiteManager.getInstance().getQueryAll(LoginInfo.class);
        if (null != list && list.size() > 0)
            return list.get(0);
        return null;
    }

    public void removeLogininfo() {
        LiteManager.getInstance().delete(LoginInfo.class);
    }

    /**
     * Builds the LoginInfo from the raw values rather than taking a ready entity, so callers never
     * hold the stored instance.
     */
    public void saveLogininfo(String userId, String token, String vehicleId, int isIntentionUser) {
        LoginInfo logininfo = new LoginInfo(userId, token, vehicleId, isIntentionUser);
        // Clearing all LoginInfo rows before the insert leaves exactly this login in the table for
        // getLogininfo.
        LiteManager.getInstance().getLiteOrm().deleteAll(LoginInfo.class);
        LiteManager.getInstance().insert(logininfo);
    }


    public Userinfo getUserinfo(String userid) {
        return LiteManager.getInstance().getLiteOrm().queryById(userid, Userinfo.class);
    }

    public void removeUserinfo() {
        LiteManager.getInstance().delete(Userinfo.class);
    }

    public void saveUserinfo(Userinfo userinfo) {
        removeUserinfo();
        LiteManager.getInstance().delete(Userinfo.class);
        LiteManager.getInstance().insert(userinfo);
    }

    public Vehicle getVehicle(String vehicleId) {
        // A null id returns null before any ORM query is made.
        if (vehicleId == null) {
            return null;
        }
        return LiteManager.getInstance().getLiteOrm().queryById(vehicleId, Vehicle.class);
    }


    public void removeVehicle() {
        LiteManager.getInstance().delete(Vehicle.class);
    }

    /**
     * Like the other save methods, this replaces whatever vehicle was stored, so getVehicle only
     * finds the latest one by its id.
     */
    public void saveVehicle(Vehicle vehicle) {
        removeVehicle();
        LiteManager.getInstance().delete(Vehicle.class);
        LiteManager.getInstance().insert(vehicle);
    }
}
