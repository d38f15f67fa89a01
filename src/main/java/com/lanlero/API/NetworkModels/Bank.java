package com.lanlero.API.NetworkModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bank or payment option, from getBank and getMyBank.
 */
public class Bank {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("heading")
    @Expose
    private String heading;

    @SerializedName("description")
    @Expose
    private String description;

    public String getId() {
        return id;
    }

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Which option is picked in BankSelectAdapter; not part of the JSON.
     */
    private transient boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The picker shows this through ArrayAdapter.
     */
    @Override
    public String toString() {
        return heading;
    }
}
