/*
 * Holds the inviter code and register id decoded from a response's data object by
 * AppRootModel.getCode; both stay null if their keys are absent.
 */
package com.lanlero.API.NetworkModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Code {
    @Expose
    @SerializedName("invitercode")
    private String inviterCode;
    @Expose
    @SerializedName("register_id")
    private String registerId;

    public String getRegisterId() {
        return registerId;
    }

    public String getInviterCode() {
        return inviterCode;
    }
}
