package com.lanlero.Model;

import java.util.ArrayList;

/**
 * The rows of the contact list, in the order they are shown.
 */
public class Contact {

    public ArrayList<Data> mData = new ArrayList<>();

    public static class Data {
        public String mHeading;
        public String mDescription;
    }
}
