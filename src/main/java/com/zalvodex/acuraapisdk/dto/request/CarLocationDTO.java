package com.zalvodex.acuraapisdk.dto.request;

// The mirror's imei, as in ArchivalInfoListDTO.
public class CarLocationDTO {
    private String imei;

    /**
     * imei is the only field and is fixed at construction; there is no setter.
     */
    public CarLocationDTO(String imei) {
        this.imei = imei;
    }
}
