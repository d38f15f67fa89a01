package com.lanlero.Model;

import java.util.ArrayList;

/**
 * The tiles of a menu grid, in the order they are shown.
 */
public class Menu {

    public ArrayList<Data> mData = new ArrayList<>();

    public static class Data {
        public String mTitle;
        public String mID;
        public int mIconResId;
        public int mBackgroundResId;
    }
}
