/*
 * Supplies a two-page pager with an about-company page and a contact page, creating a fresh
 * fragment for each requested position and giving it a matching tab title.
 */
package com.lanlero.Adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanlero.Fragment.FragmentAboutCompany;
import com.lanlero.Fragment.FragmentContact;

public class AboutViewPagerAdapter extends FragmentStatePagerAdapter {
    public AboutViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 and 1 fall through to this blank fragment; getCount returning 2
        // keeps the pager from asking for them.
        Fragment fragment = new Fragment();
        switch (position){
            case 0:
                fragment = new FragmentAboutCompany();
                break;
            case 1:
                fragment = new FragmentContact();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same positions as getItem, so each tab title lines up with its fragment; any
        // other position gets an empty title.
        String title = "";
        switch (position){
            case 0:
                title = "About Company";
                break;
            case 1:
                title = "Contact";
                break;
        }

        return title;
    }
}
