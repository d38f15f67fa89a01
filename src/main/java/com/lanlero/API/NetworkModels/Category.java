package com.lanlero.API.NetworkModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "data" array returned by getCategory. Its keys match CategorySub's, so a
 * CategorySub's JSON also reads as a Category.
 */
public class Category {

    @SerializedName("categoryid")
    @Expose
    private String categoryid;

    @SerializedName("categoryname")
    @Expose
    private String categoryname;

    @SerializedName("categoryimage")
    @Expose
    private String imageUrl;

    public String getCategoryid() {
        return categoryid;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
