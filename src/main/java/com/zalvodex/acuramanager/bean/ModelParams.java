/*
 * Holds a single TurnPageBean in androidModel, with a plain getter and setter.
 */
package com.zalvodex.acuramanager.bean;

public class ModelParams {

    private TurnPageBean androidModel;

    public TurnPageBean getAndroidModel() {
        return androidModel;
    }

    public void setAndroidModel(TurnPageBean androidModel) {
        this.androidModel = androidModel;
    }
}
