/*
 * Holds one commission row decoded from an API data array by AppRootModel.getCommission. Every
 * value, amounts included, is a String, so callers must parse before doing arithmetic, and a
 * missing key leaves null.
 */
package com.lanlero.API.NetworkModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Commission {

    /**
     * These short-named fields map one-to-one to JSON keys of the same names, and each has its own
     * getter and setter.
     */
    @SerializedName("asb")
    @Expose
    private String asb;
    @SerializedName("beb")
    @Expose
    private String beb;
    @SerializedName("com_buyer")
    @Expose
    private String buyer;
    @SerializedName("mb")
    @Expose
    private String mb;
    @SerializedName("pmb")
    @Expose
    private String pmb;
    @SerializedName("sb")
    @Expose
    private String sb;
    @SerializedName("tb")
    @Expose
    private String tb;
    /**
     * Read only through getDate; like buyer, amount, commission and memberId it has no setter, so
     * these values come only from decoding.
     */
    @SerializedName("com_date")
    @Expose
    private String Date;
    @SerializedName("com_amount")
    @Expose
    private String amount;
    @SerializedName("com_commission")
    @Expose
    private String commission;
    @SerializedName("commission_id")
    @Expose
    private String commissionId;
    @SerializedName("cycle")
    @Expose
    private String cycle;

    @Expose
    @SerializedName("total")
    private String total;

    @Expose
    @SerializedName("member_id")
    private String memberId;

    public String getBuyer() {
        return buyer;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getDate() {
        return Date;
    }

    public String getAmount() {
        return amount;
    }

    public String getCommission() {
        return commission;
    }

    public String getCommissionId() {
        return commissionId;
    }

    public void setCommissionId(String commissionId) {
        this.commissionId = commissionId;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getSb() {
        return sb;
    }

    public void setSb(String sb) {
        this.sb = sb;
    }

    public String getTb() {
        return tb;
    }

    public void setTb(String tb) {
        this.tb = tb;
    }

    public String getMb() {
        return mb;
    }

    public void setMb(String mb) {
        this.mb = mb;
    }

    public String getAsb() {
        return asb;
    }

    public void setAsb(String asb) {
        this.asb = asb;
    }

    public String getPmb() {
        return pmb;
    }

    public void setPmb(String pmb) {
        this.pmb = pmb;
    }

    public String getBeb() {
        return beb;
    }

    public void setBeb(String beb) {
        this.beb = beb;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
