/*
 * Gson model of one cart line; each field is filled from a snake_case JSON key and read through
 * its getter, with no setters, so values change only when Gson parses them. OrderDetail lists its
 * items as these objects.
 */
package com.lanlero.API.NetworkModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of the member's cart, read by getCartHistory.
 */
public class Cart {

    @SerializedName("product_id")
    @Expose
    private String productId;

    @SerializedName("product_name")
    @Expose
    private String productName;

    @SerializedName("product_code")
    @Expose
    private String productCode;

    /**
     * Price, points and quantity stay the strings the server sends; a caller that needs numbers
     * must parse them itself.
     */
    @SerializedName("product_price")
    @Expose
    private String productPrice;

    @SerializedName("product_pv")
    @Expose
    private String productPv;

    @SerializedName("product_qty")
    @Expose
    private String productQty;

    @SerializedName("product_image")
    @Expose
    private String productImage;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductPv() {
        return productPv;
    }

    public String getProductQty() {
        return productQty;
    }

    public String getProductImage() {
        return productImage;
    }
}
