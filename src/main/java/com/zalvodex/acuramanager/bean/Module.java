package com.zalvodex.acuramanager.bean;

/**
 * One cell of a module grid: its icon, its name (string resource), the id the page switches on,
 * and the grey status the grid shows it with.
 */
public class Module {

    public int imgId;
    /**
     * A string resource id, passed to setText(int), not text.
     */
    public int moduleName;
    /**
     * CarlifeAdapter treats 28 as the DVR cell.
     */
    public int moduleId;
    public int grayStatus;

    public Module(int imgId, int moduleName, int moduleId, int grayStatus) {
        this.imgId = imgId;
        this.moduleName = moduleName;
        this.moduleId = moduleId;
        this.grayStatus = grayStatus;
    }
}
