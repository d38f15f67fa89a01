/*
 * Holds one slider entry decoded from an API data array, such as the elements
 * AppRootModel.getBanner returns, with each field bound to its JSON key by @SerializedName.
 */
package com.lanlero.API.NetworkModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Banner {

    /**
     * All four values are kept as strings; a key missing from the JSON leaves the field null, so
     * callers that show the name, description or image should handle null.
     */
    @SerializedName("slider_id")
    @Expose
    private String sliderId;
    @SerializedName("slidername")
    @Expose
    private String slidername;
    @SerializedName("sliderdescription")
    @Expose
    private String sliderdescription;
    @SerializedName("sliderimage")
    @Expose
    private String sliderimage;

    public String getSliderId() {
        return sliderId;
    }

    /**
     * @param sliderId The slider_id
     */
    public void setSliderId(String sliderId) {
        // Setters only change this in-memory copy; nothing here sends the value back to the
        // server.
        this.sliderId = sliderId;
    }

    /**
     * @return The slidername
     */
    public String getSlidername() {
        return slidername;
    }

    /**
     * @param slidername The slidername
     */
    public void setSlidername(String slidername) {
        this.slidername = slidername;
    }

    /**
     * @return The sliderdescription
     */
    public String getSliderdescription() {
        return sliderdescription;
    }

    /**
     * @param sliderdescription The sliderdescription
     */
    public void setSliderdescription(String sliderdescription) {
        this.sliderdescription = sliderdescription;
    }

    /**
     * @return The sliderimage
     */
    public String getSliderimage() {
        return sliderimage;
    }

    /**
     * @param sliderimage The sliderimage
     */
    public void setSliderimage(String sliderimage) {
        this.sliderimage = sliderimage;
    }

}
