/*
 * Plain holder for the status and adv_id strings that LoginRequest reads from the ad-info reply;
 * both are null until set, and LoginRequest stores an empty string for an absent key.
 */
package com.bririnix.baselibrary.http.entity;

public class AdInfoEntity {

    private String status ;
    private String adId;

    public String getAdId() {
        return adId;
    }

    public String getStatus() {
        return status;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "AdInfoEntity{" +
                ", userId='" + status + '\'' +
                ", token='" + adId + '\'' +
                '}';
    }
}
