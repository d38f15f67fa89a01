/*
 * Gson model of one tree member, read through getters only; Child and SubChild extend it without
 * adding fields, so all three lists in Tree parse the same keys.
 */
package com.lanlero.API.NetworkModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One member of the binary tree, read by getTree.
 */
public class Root {

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("user_name")
    @Expose
    private String userName;

    @SerializedName("user_image")
    @Expose
    private String userImage;

    /**
     * binary_left and binary_right are kept as raw strings; nothing here resolves them to other
     * Root entries.
     */
    @SerializedName("binary_left")
    @Expose
    private String binaryLeft;

    @SerializedName("binary_right")
    @Expose
    private String binaryRight;

    @SerializedName("binary_tree_id")
    @Expose
    private String binaryTreeId;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getBinaryLeft() {
        return binaryLeft;
    }

    public String getBinaryRight() {
        return binaryRight;
    }

    public String getBinaryTreeId() {
        return binaryTreeId;
    }
}
