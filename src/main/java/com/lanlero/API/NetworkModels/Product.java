/*
 * Gson model of one catalog product, filled from snake_case keys and read through getters. Its
 * product_id, product_name, product_price, product_pv and product_image keys are the same as
 * Cart's, though the two classes are unrelated types.
 */
package com.lanlero.API.NetworkModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "data" array returned by getProduct.
 */
public class Product {

    @SerializedName("product_id")
    @Expose
    private String productId;

    @SerializedName("product_name")
    @Expose
    private String productName;

    /**
     * Price and points stay strings as sent; callers parse them if they need numbers.
     */
    @SerializedName("product_price")
    @Expose
    private String productPrice;

    @SerializedName("product_pv")
    @Expose
    private String productPv;

    @SerializedName("product_image")
    @Expose
    private String productImage;

    @SerializedName("product_description")
    @Expose
    private String productDescription;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductPv() {
        return productPv;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductDescription() {
        return productDescription;
    }
}
