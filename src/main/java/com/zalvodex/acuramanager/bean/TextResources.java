/*
 * Plain data holder: an outer object carrying a list of TimedemoBean entries, where each entry is
 * four string fields read and written only through getters and setters.
 */
package com.zalvodex.acuramanager.bean;

import java.util.List;

public class TextResources {
    /**
     * Null until setTimedemo is called, and the getter returns this same list reference, so
     * changes made through the returned list are seen by the holder.
     */
    private List<TimedemoBean> timedemo;

    public List<TimedemoBean> getTimedemo() {
        return timedemo;
    }

    public void setTimedemo(List<TimedemoBean> timedemo) {
        this.timedemo = timedemo;
    }

    /**
     * Static nested, so entries can be built without an outer TextResources instance; all four
     * fields start null.
     */
    public static class TimedemoBean {
        private String apiCode;
        private String apiData;
        private String apiRegularDsc;
        private String apiType;

        public String getApiCode() {
            return apiCode;
        }

        public String getApiData() {
            return apiData;
        }

        public String getApiRegularDsc() {
            return apiRegularDsc;
        }

        public String getApiType() {
            return apiType;
        }

        public void setApiCode(String apiCode) {
            this.apiCode = apiCode;
        }

        public void setApiData(String apiData) {
            this.apiData = apiData;
        }

        public void setApiRegularDsc(String apiRegularDsc) {
            this.apiRegularDsc = apiRegularDsc;
        }

        public void setApiType(String apiType) {
            this.apiType = apiType;
        }
    }
}
