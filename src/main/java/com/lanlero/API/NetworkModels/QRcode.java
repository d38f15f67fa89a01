/*
 * Holds a QR code string and register id decoded from a response's data object by
 * AppRootModel.getQR; absent keys leave either field null.
 */
package com.lanlero.API.NetworkModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QRcode {

    @Expose
    @SerializedName("qrcode")
    private String qrcode;
    @Expose
    @SerializedName("register_id")
    private String register_id;

    public String getRegister_id() {
        return register_id;
    }

    public String getQrcode() {
        return qrcode;
    }
}
