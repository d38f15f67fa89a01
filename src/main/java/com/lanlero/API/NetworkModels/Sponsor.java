/*
 * Gson model of one invited member, filled from the server's keys and read through getters only.
 * Its register_id, uname, fname, lname and email keys match User's, though the two classes are
 * unrelated; created is kept as the raw string sent.
 */
package com.lanlero.API.NetworkModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One member invited by the member, from getSponsor.
 */
public class Sponsor {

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

    @SerializedName("created")
    @Expose
    private String created;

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

    public String getCreated() {
        return created;
    }
}
