/*
 * Request payload naming a phone and a code type for an auth code request.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class AuthcodeDTO {
    private String sign;
    private String phone;
    private String codetype;

    public String getCodetype() {
        return codetype;
    }

    public String getPhone() {
        return phone;
    }

    public String getSign() {
        return sign;
    }

    public void setCodetype(String codetype) {
        this.codetype = codetype;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Sets only phone and codetype. Sign stays null until setSign is called.
     */
    public AuthcodeDTO(String phone , String codetype) {
        this.phone = phone;
        this.codetype = codetype;
    }

}
