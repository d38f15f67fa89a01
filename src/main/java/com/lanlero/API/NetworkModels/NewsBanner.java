/*
 * Holds one news slider entry decoded from an API data array by AppRootModel.getNewsSlider; the
 * keys carry a news_slider_ prefix while the fields use camelCase names.
 */
package com.lanlero.API.NetworkModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsBanner {

    /**
     * The id stays a String even if the server sends a number, and each field is left null when
     * its key is absent.
     */
    @SerializedName("news_slider_id")
    @Expose
    private String newsSliderId;
    @SerializedName("news_slider_title")
    @Expose
    private String newsSliderTitle;
    @SerializedName("news_slider_image")
    @Expose
    private String newsSliderImage;

    /**
     * @return The newsSliderId
     */
    public String getNewsSliderId() {
        return newsSliderId;
    }

    /**
     * @param newsSliderId The news_slider_id
     */
    public void setNewsSliderId(String newsSliderId) {
        // Setting a value changes only this object; a new call to getNewsSlider decodes fresh
        // entries.
        this.newsSliderId = newsSliderId;
    }

    /**
     * @return The newsSliderTitle
     */
    public String getNewsSliderTitle() {
        return newsSliderTitle;
    }

    /**
     * @param newsSliderTitle The news_slider_title
     */
    public void setNewsSliderTitle(String newsSliderTitle) {
        this.newsSliderTitle = newsSliderTitle;
    }

    /**
     * @return The newsSliderImage
     */
    public String getNewsSliderImage() {
        return newsSliderImage;
    }

    /**
     * @param newsSliderImage The news_slider_image
     */
    public void setNewsSliderImage(String newsSliderImage) {
        this.newsSliderImage = newsSliderImage;
    }

}
