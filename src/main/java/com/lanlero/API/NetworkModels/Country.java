package com.lanlero.API.NetworkModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "data" array returned by getCountry.
 */
public class Country {

    @SerializedName("countryid")
    @Expose
    private String countryid;

    @SerializedName("title")
    @Expose
    private String title;

    public String getCountryid() {
        return countryid;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The pickers show this through ArrayAdapter.
     */
    @Override
    public String toString() {
        return title;
    }
}
