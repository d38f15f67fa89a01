/*
 * Holds a register id and a URL decoded from a response's data object by AppRootModel.getMore;
 * either stays null when its key is absent.
 */
package com.lanlero.API.NetworkModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class More {

    public String getRegister_id() {
        return register_id;
    }

    @Expose
    @SerializedName("register_id")
    private String register_id;

    @Expose
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

}
