package com.zalvodex.acuramanager.bean;

import java.util.List;

/**
 * Page jump sent as JSON by H5 pages, pushes and URL schemes: the activity class to open and the
 * extras to put in its intent (IntentNavigator).
 */
public class TurnPageBean {

    /**
     * Name of the activity class to open.
     */
    public String className;
    public String methodName;
    public List<ParamsBean> params;

    public String getClassName() {
        return className;
    }

    public String getMethodName() {
        return methodName;
    }

    public List<ParamsBean> getParams() {
        return params;
    }

    /**
     * One intent extra: name, value as text, its type, and for objects the class to build.
     */
    public static class ParamsBean {

        public String name;
        public String type;
        /**
         * Always text. It is converted according to type when the extra is put.
         */
        public String value;
        /**
         * Read only for params whose type is an object; it names the class to build.
         */
        public String className;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public String getClassName() {
            return className;
        }
    }
}
