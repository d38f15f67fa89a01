package com.lanlero.API.NetworkModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One order with its lines, read by getOrderDetail.
 */
public class OrderDetail {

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

    @SerializedName("items")
    @Expose
    private List<Cart> items;

    public List<Cart> getItems() {
        return items;
    }
}
