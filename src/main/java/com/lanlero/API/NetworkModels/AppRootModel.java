/*
 * Models the common JSON envelope the API returns: a status and message, some top-level totals and
 * flags, and a data element kept unparsed as a JsonElement. Callers first read the envelope, then
 * pick the typed getter that matches the shape of data for that request. That getter decodes data
 * with a fresh Gson on each call. Object-shaped data goes through single-value getters such as
 * getUser or getTree, and array-shaped data goes through the array getters; a mismatch makes Gson
 * throw a JsonSyntaxException. Nothing is cached, so every call decodes again and returns new
 * objects.
 */
package com.lanlero.API.NetworkModels;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AppRootModel {

    @Expose
    @SerializedName("status")
    private String mStatus;
    @Expose
    @SerializedName("msg")
    private String mMsg;
    /**
     * Held as a raw JsonElement because its shape differs per endpoint; decoding waits for the
     * typed getters below, and a missing or JSON null data makes those getters return null.
     */
    @Expose
    @SerializedName("data")
    private JsonElement mData;
    @SerializedName("items")
    private int mItems;
    @SerializedName("total")
    private double mTotal;
    @SerializedName("totalcredit")
    private double mTotalCredit;
    @SerializedName("totaldebit")
    private double mTotalDebit;
    @Expose
    @SerializedName("is_registered")
    private int isRegistered;
    @Expose
    @SerializedName("user_id")
    private int userId;
    @SerializedName("credit_card")
    private String credit_card;
    @SerializedName("pay_7_11")
    private String pay_7_11;
    @SerializedName("qrcode")
    private String mQRCode;

    public int getUserId() {
        return userId;
    }

    public int getIsRegistered() {
        return isRegistered;
    }

    public String getCredit_card() {
        return credit_card;
    }

    public void setCredit_card(String credit_card) {
        this.credit_card = credit_card;
    }

    public String getPay_7_11() {
        return pay_7_11;
    }

    public void setPay_7_11(String pay_7_11) {
        this.pay_7_11 = pay_7_11;
    }

    public String getQRCode() {
        return mQRCode;
    }

    public double getTotalCredit() {
        return mTotalCredit;
    }

    public double getTotalDebit() {
        return mTotalDebit;
    }

    public double getTotal() {
        return mTotal;
    }

    public int getItems() {
        return mItems;
    }

    public String getMsg() {
        return mMsg;
    }

    public String getStatus() {
        return mStatus;
    }

    public User getUser() {
        Gson gson = new Gson();
        return gson.fromJson(mData, User.class);
    }
    public Category[] getCategory() {
        Gson gson = new Gson();
        return gson.fromJson(mData, Category[].class);
    }
    public State[] getState() {
        Gson gson = new Gson();
        return gson.fromJson(mData, State[].class);
    }

    public Country[] getCountry() {
        Gson gson = new Gson();
        return gson.fromJson(mData, Country[].class);
    }

    /**
     * Unlike the array getters, this returns an ArrayList, and the anonymous TypeToken subclass is
     * needed because ArrayList<Bank>.class cannot be written; without the captured element type
     * Gson would fill the list with generic maps instead of Bank objects.
     */
    public ArrayList<Bank> getBank() {
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<Bank>>() {}.getType();
        return gson.fromJson(mData, listType);
    }

    public Product[] getProduct() {
        Gson gson = new Gson();
        return gson.fromJson(mData, Product[].class);
    }

    public CategorySub[] getCategorySub() {
        Gson gson = new Gson();
        return gson.fromJson(mData, CategorySub[].class);
    }

    public About[] getAbout() {
        Gson gson = new Gson();
        return gson.fromJson(mData, About[].class);
    }

    public Video[] getVideo() {
        Gson gson = new Gson();
        return gson.fromJson(mData, Video[].class);
    }

    public Event[] getEvent() {
        Gson gson = new Gson();
        return gson.fromJson(mData, Event[].class);
    }

    public Order[] getOrder() {
        Gson gson = new Gson();
        return gson.fromJson(mData, Order[].class);
    }

    /**
     * Each call decodes again, so changes made to the returned array are not seen by later calls.
     */
    public Cart[] getCartHistory() {
        Gson gson = new Gson();
        return gson.fromJson(mData, Cart[].class);
    }

    public OrderDetail getOrderDetail() {
        Gson gson = new Gson();
        return gson.fromJson(mData, OrderDetail.class);
    }

    public Banner[] getBanner() {
        Gson gson = new Gson();
        return gson.fromJson(mData, Banner[].class);
    }

    public NewsCategory[] getNewsCategory() {
        Gson gson = new Gson();
        return gson.fromJson(mData, NewsCategory[].class);
    }

    public NewsBanner[] getNewsSlider() {
        Gson gson = new Gson();
        return gson.fromJson(mData, NewsBanner[].class);
    }

    public News[] getNews() {
        Gson gson = new Gson();
        return gson.fromJson(mData, News[].class);
    }

    public Sponsor[] getSponsor() {
        Gson gson = new Gson();
        return gson.fromJson(mData, Sponsor[].class);
    }

    public Commission[] getCommission() {
        Gson gson = new Gson();
        return gson.fromJson(mData, Commission[].class);
    }

    public VPoint[] getVPoint() {
        Gson gson = new Gson();
        return gson.fromJson(mData, VPoint[].class);
    }

    public Tree getTree() {
        Gson gson = new Gson();
        return gson.fromJson(mData, Tree.class);
    }

    public More getMore() {
        Gson gson = new Gson();
        return gson.fromJson(mData, More.class);
    }

    /**
     * The QRcode here comes from inside data, separate from mQRCode, which reads a top-level
     * qrcode key; each is filled only when the server puts the value at that level.
     */
    public QRcode getQR() {
        Gson gson = new Gson();
        return gson.fromJson(mData, QRcode.class);
    }

    public Code getCode() {
        Gson gson = new Gson();
        return gson.fromJson(mData, Code.class);
    }

}
