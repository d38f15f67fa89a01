/*
 * Holds one sub-category record decoded from an API data array, as returned by
 * AppRootModel.getCategorySub, binding each JSON key to a String field and exposing plain getters
 * and setters.
 */
package com.lanlero.API.NetworkModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategorySub {

    /**
     * Both ids are kept as strings; Gson also accepts a JSON number for a String field and stores
     * its text, so callers must parse the value before comparing ids numerically.
     */
    @SerializedName("categorysubid")
    @Expose
    private String categorysubid;
    @SerializedName("categoryid")
    @Expose
    private String categoryid;
    /**
     * Both categoryid and categoryname arrive inside each record, so an entry can be labelled with
     * its category name without decoding a separate category list.
     */
    @SerializedName("categoryname")
    @Expose
    private String categoryname;
    /**
     * The image field holds whatever text the server sends; a missing key leaves it null rather
     * than an empty string.
     */
    @SerializedName("categorysubimage")
    @Expose
    private String categorysubimage;
    @SerializedName("categorysubname")
    @Expose
    private String categorysubname;
    @SerializedName("categorysubdescription")
    @Expose
    private String categorysubdescription;

    /**
     * @return The categorysubid
     */
    public String getCategorysubid() {
        return categorysubid;
    }

    /**
     * @param categorysubid The categorysubid
     */
    public void setCategorysubid(String categorysubid) {
        // Setters only change this local object; a later call to getCategorySub decodes fresh
        // records and does not see these changes.
        this.categorysubid = categorysubid;
    }

    /**
     * @return The categoryid
     */
    public String getCategoryid() {
        return categoryid;
    }

    /**
     * @param categoryid The categoryid
     */
    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    /**
     * @return The categoryname
     */
    public String getCategoryname() {
        return categoryname;
    }

    /**
     * @param categoryname The categoryname
     */
    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    /**
     * @return The categorysubimage
     */
    public String getCategorysubimage() {
        return categorysubimage;
    }

    /**
     * @param categorysubimage The categorysubimage
     */
    public void setCategorysubimage(String categorysubimage) {
        this.categorysubimage = categorysubimage;
    }

    /**
     * @return The categorysubname
     */
    public String getCategorysubname() {
        return categorysubname;
    }

    /**
     * @param categorysubname The categorysubname
     */
    public void setCategorysubname(String categorysubname) {
        this.categorysubname = categorysubname;
    }

    /**
     * @return The categorysubdescription
     */
    public String getCategorysubdescription() {
        return categorysubdescription;
    }

    /**
     * @param categorysubdescription The categorysubdescription
     */
    public void setCategorysubdescription(String categorysubdescription) {
        this.categorysubdescription = categorysubdescription;
    }

}
