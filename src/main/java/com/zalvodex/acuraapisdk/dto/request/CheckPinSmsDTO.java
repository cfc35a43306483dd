/*
 * Request payload for checking an SMS auth code against a phone, with an ignore flag and a code
 * type.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class CheckPinSmsDTO {
    private String authcode;
    private String phone;
    private boolean ignore;
    private String codetype;

    /**
     * Parameters come phone first and then authcode, which differs from the field order. Both are
     * Strings, so swapping them still compiles.
     */
    public CheckPinSmsDTO(String phone, String authcode , boolean ignore , String codetype ) {
        this.authcode = authcode;
        this.phone = phone;
        this.ignore = ignore;
        this.codetype = codetype;
    }

    public String getAuthcode() {
        return authcode;
    }

    public String getCodetype() {
        return codetype;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The boolean getter uses the is-prefix form rather than get.
     */
    public boolean isIgnore() {
        return ignore;
    }

    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }

    public void setCodetype(String codetype) {
        this.codetype = codetype;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
