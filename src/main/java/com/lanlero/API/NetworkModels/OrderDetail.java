package com.lanlero.API.NetworkModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One order with its lines, read by getOrderDetail: an Order's keys plus the items.
 */
public class OrderDetail extends Order {

    @SerializedName("items")
    @Expose
    private List<Cart> items;

    public List<Cart> getItems() {
        return items;
    }
}
