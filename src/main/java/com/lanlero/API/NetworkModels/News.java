/*
 * Holds one news item decoded from an API data array by AppRootModel.getNews, binding JSON keys to
 * String fields with plain getters and setters.
 */
package com.lanlero.API.NetworkModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class News {
    private static final long serialVersionUID=6901567955591276778l;

    /**
     * newscategoryid and newscategorytitle use the same keys as NewsCategory, so items can be
     * matched to a category by comparing newscategoryid strings.
     */
    @Expose
    @SerializedName("newscategoryid")
    private String newscategoryid;
    @Expose
    @SerializedName("news_id")
    private String newsId;

    public String getNewscategoryid() {
        return newscategoryid;
    }

    public void setNewscategoryid(String newscategoryid) {
        this.newscategoryid = newscategoryid;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewscategorytitle() {
        return newscategorytitle;
    }

    public void setNewscategorytitle(String newscategorytitle) {
        this.newscategorytitle = newscategorytitle;
    }

    public String getNewsname() {
        return newsname;
    }

    public void setNewsname(String newsname) {
        this.newsname = newsname;
    }

    public String getNewsdescription() {
        return newsdescription;
    }

    public void setNewsdescription(String newsdescription) {
        this.newsdescription = newsdescription;
    }

    public String getNewsimage() {
        return newsimage;
    }

    public void setNewsimage(String newsimage) {
        this.newsimage = newsimage;
    }

    @Expose
    @SerializedName("newscategorytitle")
    private String newscategorytitle;
    @Expose
    @SerializedName("newsname")
    private String newsname;
    @Expose
    @SerializedName("newsdescription")
    private String newsdescription;
    /**
     * newsimage is stored as received, and a missing key leaves it null.
     */
    @Expose
    @SerializedName("newsimage")
    private String newsimage;


}
