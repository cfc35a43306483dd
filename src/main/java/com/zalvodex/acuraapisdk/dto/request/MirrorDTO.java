package com.zalvodex.acuraapisdk.dto.request;

// The mirror's imei, as in ArchivalInfoListDTO.
public class MirrorDTO {
    private String imei;

    /**
     * imei is fixed at construction; the class has no setter.
     */
    public MirrorDTO(String imei) {
        this.imei = imei;
    }
}
