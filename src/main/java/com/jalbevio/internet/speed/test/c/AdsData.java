/*
 * A plain holder for one ad's id, title, content, URL and package name, all kept as strings. Each
 * field is public and also has a getter and setter, and no field is checked or converted. toString
 * prints all five values for logging, using labels of its own that differ from the field names.
 */
package com.jalbevio.internet.speed.test.c;

public class AdsData {
    public String adId;
    public String adTitle;
    public String adContent;
    public String adUrl;
    public String adPackageName;

    public String getAdId() {
        return adId;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdContent() {
        return adContent;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdContent(String adContent) {
        this.adContent = adContent;
    }

    public String getAdPackageName() {
        return adPackageName;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public void setAdPackageName(String adPackageName) {
        this.adPackageName = adPackageName;
    }

    @Override
    public String toString() {
        // The printed labels do not match the field names, so logs show these labels, not the
        // names.
        return "AdsData{" +
                "id='" + adId + '\'' +
                ", title='" + adTitle + '\'' +
                ", _content='" + adContent + '\'' +
                ", url_m='" + adUrl + '\'' +
                ", packagename='" + adPackageName + '\'' +
                '}';
    }
}
