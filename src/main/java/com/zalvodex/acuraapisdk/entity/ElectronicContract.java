/*
 * Pairs a paper code with a paper URL in a mutable holder whose setters store their arguments
 * unchanged.
 */
package com.zalvodex.acuraapisdk.entity;

public class ElectronicContract {
    private String PaperCode;
    private String PaperUrl;

    public String getPaperCode() {
        return PaperCode;
    }

    public String getPaperUrl() {
        return PaperUrl;
    }

    /**
     * Parameter and field names differ only in the case of the first letter, so assigning without
     * this is unambiguous.
     */
    public void setPaperCode(String paperCode) {
        PaperCode = paperCode;
    }

    public void setPaperUrl(String paperUrl) {
        PaperUrl = paperUrl;
    }
}
