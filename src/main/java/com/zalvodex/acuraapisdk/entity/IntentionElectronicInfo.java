/*
 * Maps a document URL to a File named by the URL's last path segment inside a fixed
 * IntentionElectronic folder on external storage. getArchivalFile makes the folder when absent but
 * not the file, and needs setUrl called first.
 */
package com.zalvodex.acuraapisdk.entity;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class IntentionElectronicInfo {
    private String url;

    public static File getArchivalDir(){
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+"IntentionElectronic");
    }

    private String parseFormat(String url){
        String format =  url.substring(url.lastIndexOf(".") + 1);
        return format;
    }

    /**
     * Takes the text after the last '/': "a/b/contract.pdf" gives "contract.pdf", a string without
     * '/' is kept whole since lastIndexOf returns -1, and a trailing '/' yields an empty name.
     */
    private String parseName(String url){
        String name = "";
        try {
            name = url.substring(url.lastIndexOf("/") + 1);
        }catch (Throwable th){
            if (TextUtils.isEmpty(name)){
                name = String.valueOf(System.currentTimeMillis());
            }
            throw th;
        }

        // Fall back to a timestamp when the URL has no file name
        if (TextUtils.isEmpty(name)){
            name = String.valueOf(System.currentTimeMillis());
        }
        return name;
    }

    public File getArchivalFile(){
        File dir = getArchivalDir();
        if (!dir.exists()){
            dir.mkdirs();
        }

        String name = parseName(getUrl());
        File file = new File(dir,name);

        return file;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
