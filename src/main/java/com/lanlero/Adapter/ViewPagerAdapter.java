/*
 * Supplies the home pager's two pages, a new menu fragment for each position, together with their
 * tab titles. getCount fixes the number of pages at 2, and getItem and getPageTitle both switch on
 * the same two positions, so adding a page means changing all three together.
 */
package com.lanlero.Adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanlero.Fragment.FragmentMenu1;
import com.lanlero.Fragment.FragmentMenu2;

/**
 * Home pager of the two menu grids. The TabLayout placed inside the pager reads the page titles.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    public ViewPagerAdapter(@NonNull FragmentManager fm) {
        // Passes the fragment manager that the state adapter uses to add and remove the page
        // fragments.
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The plain Fragment is only a fallback for a position outside 0 and 1; with getCount at 2
        // the pager never asks for one.
        Fragment fragment = new Fragment();
        switch (position) {
            case 0:
                fragment = new FragmentMenu1();
                break;
            case 1:
                fragment = new FragmentMenu2();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // It must match the cases in getItem and getPageTitle, or the extra pages get a blank
        // fragment and an empty title.
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 or 1 gets an empty title rather than null.
        String title = "";
        switch (position) {
            case 0:
                title = "Menu 1";
                break;
            case 1:
                title = "Menu 2";
                break;
        }

        return title;
    }
}
