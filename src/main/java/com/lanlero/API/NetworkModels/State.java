package com.lanlero.API.NetworkModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "data" array returned by getState.
 */
public class State {

    @SerializedName("stateid")
    @Expose
    private String stateid;

    @SerializedName("title")
    @Expose
    private String title;

    public String getStateid() {
        return stateid;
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
