package com.zalvodex.acuraapisdk.dto.request;

/**
 * Query for either the province list or the city list of one province.
 */
public class CityListDTO {

    /**
     * false	是	0, false  为获取城市列表 1, true  为获取省份列表
     */
    private String isprovince;
    /**
     * true	是	isprovince =
     *                  <p>
     *                  false 或 0, 则为获取对应省份的城市列表反之则可不填
     *                  <p>
     *                  isprovince = true 或 1, 则可不填
     */
    private String provincecode;

    /**
     * Both values are strings, so the flag may be sent as "0"/"1" or "false"/"true"; provincecode
     * may be null when isprovince is true or 1.
     */
    public CityListDTO(String isprovince, String provincecode) {
        this.isprovince = isprovince;
        this.provincecode = provincecode;
    }

    public String getIsprovince() {
        return isprovince;
    }

    public String getProvincecode() {
        return provincecode;
    }

    public void setIsprovince(String isprovince) {
        this.isprovince = isprovince;
    }

    public void setProvincecode(String provincecode) {
        this.provincecode = provincecode;
    }
}
