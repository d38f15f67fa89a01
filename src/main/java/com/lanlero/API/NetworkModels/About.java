/*
 * Plain Gson model of one About entry: both fields are filled from the "heading" and "description"
 * keys and are read back through getters only, with no setters.
 */
package com.lanlero.API.NetworkModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "data" array returned by getAbout.
 */
public class About {

    @SerializedName("heading")
    @Expose
    private String heading;

    @SerializedName("description")
    @Expose
    private String description;

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }
}
