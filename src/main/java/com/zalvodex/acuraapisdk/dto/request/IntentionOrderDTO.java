package com.zalvodex.acuraapisdk.dto.request;

// Deposit orders are looked up by the owner's phone.
public class IntentionOrderDTO {
    private String phone;

    /**
     * phone is sent as given, with no formatting applied.
     */
    public IntentionOrderDTO(String phone) {
        this.phone = phone;
    }
}
