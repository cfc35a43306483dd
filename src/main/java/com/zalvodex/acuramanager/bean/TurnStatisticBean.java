/*
 * Plain data holder with three string fields for a model name, a sub-model name and a source; each
 * is null until its setter is called, and nothing is validated or derived.
 */
package com.zalvodex.acuramanager.bean;

public class TurnStatisticBean {
    private String modelName;
    private String source;
    private String subModelName;

    public String getModelName() {
        return modelName;
    }

    public String getSource() {
        return source;
    }

    public String getSubModelName() {
        return subModelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSubModelName(String subModelName) {
        this.subModelName = subModelName;
    }
}
