/*
 * Holds one news category decoded from an API data array by AppRootModel.getNewsCategory, with the
 * fields declared below the accessors.
 */
package com.lanlero.API.NetworkModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsCategory {

    @Expose
    @SerializedName("newscategoryid")
    private String newscategoryid;

    public String getNewscategoryid() {
        return newscategoryid;
    }

    public void setNewscategoryid(String newscategoryid) {
        this.newscategoryid = newscategoryid;
    }

    public String getNewscategorytitle() {
        return newscategorytitle;
    }

    public void setNewscategorytitle(String newscategorytitle) {
        this.newscategorytitle = newscategorytitle;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Expose
    @SerializedName("newscategorytitle")
    private String newscategorytitle;
    /**
     * The key is matched case-sensitively, so only a capitalised Image key in the JSON fills this
     * field; a lowercase image key leaves it null.
     */
    @Expose
    @SerializedName("Image")
    private String image;


}
