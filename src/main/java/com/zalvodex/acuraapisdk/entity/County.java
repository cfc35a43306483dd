package com.zalvodex.acuraapisdk.entity;

// A district of a City.
public class County {
    /**
     * name is the only field and has no setter.
     */
    private String name;

    public String getName() {
        return name;
    }
}
