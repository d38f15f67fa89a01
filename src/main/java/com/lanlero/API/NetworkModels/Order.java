/*
 * Gson model of one order summary, read through getters only. OrderDetail extends it, and
 * OrderDetailActivity also parses an intent's JSON string into it, so the same keys serve both.
 */
package com.lanlero.API.NetworkModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "data" array returned by getOrder.
 */
public class Order {

    @SerializedName("confirmid")
    @Expose
    private String confirmid;

    @SerializedName("order_date")
    @Expose
    private String orderDate;

    @SerializedName("order_total")
    @Expose
    private String orderTotal;

    @SerializedName("order_status")
    @Expose
    private String orderStatus;

    /**
     * Here the items arrive as one string, unlike OrderDetail's parsed list under "items".
     */
    @SerializedName("order_items")
    @Expose
    private String orderItems;

    public String getConfirmid() {
        return confirmid;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderItems() {
        return orderItems;
    }
}
