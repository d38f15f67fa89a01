/*
 * Gson model of the member's profile, read through getters only. LoginActivity hands the parsed
 * instance to Preference.setUser after a password login, while its Google path stores only the
 * user id. Every field, dates and ids included, is the raw string the server sends.
 */
package com.lanlero.API.NetworkModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The member, read by getUser.
 */
public class User {

    /**
     * register_id is also the key Sponsor uses for a member's id.
     */
    @SerializedName("register_id")
    @Expose
    private String registerId;

    @SerializedName("uname")
    @Expose
    private String uname;

    @SerializedName("fname")
    @Expose
    private String fname;

    @SerializedName("lname")
    @Expose
    private String lname;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * bdate and last_update stay unparsed strings; no date format is applied here.
     */
    @SerializedName("bdate")
    @Expose
    private String bdate;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("postcode")
    @Expose
    private String postcode;

    /**
     * bank_id is kept as a string; Bank entries from getBank carry their own string id under "id".
     */
    @SerializedName("bank_id")
    @Expose
    private String bankId;

    @SerializedName("bank_account")
    @Expose
    private String bankAccount;

    @SerializedName("branch")
    @Expose
    private String branch;

    @SerializedName("your_id")
    @Expose
    private String yourId;

    /**
     * image is kept as the string the server sends, with no URL handling here.
     */
    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("last_update")
    @Expose
    private String lastUpdate;

    public String getRegisterId() {
        return registerId;
    }

    public String getUname() {
        return uname;
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }

    public String getEmail() {
        return email;
    }

    public String getBdate() {
        return bdate;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBranch() {
        return branch;
    }

    public String getYourId() {
        return yourId;
    }

    public String getImage() {
        return image;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }
}
