package com.lanlero.API.NetworkModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "data" object of getTree: the member, its two children and their children.
 */
public class Tree {

    @SerializedName("root")
    @Expose
    private List<Root> root;

    @SerializedName("child")
    @Expose
    private List<Child> child;

    @SerializedName("subchild")
    @Expose
    private List<SubChild> subchild;

    public List<Root> getRoot() {
        return root;
    }

    public List<Child> getChild() {
        return child;
    }

    public List<SubChild> getSubchild() {
        return subchild;
    }
}
