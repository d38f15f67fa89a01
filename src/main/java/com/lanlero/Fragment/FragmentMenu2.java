/*
 * Shows a second three-column grid of menu tiles, built the same way as FragmentMenu1. Its tiles
 * use IDs 10 to 18, and most of them carry a background resource alongside the icon. It reuses the
 * fragment_menu1 layout and its rvList RecyclerView, and passes the locally built Menu to an
 * ItemAdapter.
 */
package com.lanlero.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlero.Adapter.ItemAdapter;
import com.lanlero.Model.Menu;
import com.lanlero.R;

public class FragmentMenu2 extends Fragment {

    private View mView;
    private RecyclerView rvList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This is the same layout FragmentMenu1 inflates, so both fragments depend on its rvList
        // id.
        mView = inflater.inflate(R.layout.fragment_menu1, container, false);
        initView();
        return mView;
    }

    private void initView() {
        rvList = mView.findViewById(R.id.rvList);
        // Nine tiles in three columns give three rows.
        rvList.setLayoutManager(new GridLayoutManager(getContext(),3));
        loadItem();
    }

    private void loadItem() {

        Menu mMenu = new Menu();

        // A tile may set mIconResId, mBackgroundResId or both; a field it leaves unset keeps its
        // Menu.Data default.
        Menu.Data data1 = new Menu.Data();
        data1.mTitle = "Shopping";
        data1.mID = "10";
        data1.mIconResId = R.drawable.ic_profile_vshopping;
        data1.mBackgroundResId = R.drawable.ic_vshopping;
        mMenu.mData.add(data1);

        // Points sets only an icon, and it shares ID "11" and that icon with the My Points tile in
        // FragmentMenu1.
        Menu.Data data2 = new Menu.Data();
        data2.mTitle = "Points";
        data2.mID = "11";
        data2.mIconResId = R.drawable.ic_profile_vpoint;
        mMenu.mData.add(data2);

        Menu.Data data3 = new Menu.Data();
        data3.mTitle = "Deals";
        data3.mID = "12";
        data3.mIconResId = R.drawable.ic_profile_vdeal;
        data3.mBackgroundResId = R.drawable.ic_vdeals;
        mMenu.mData.add(data3);

        Menu.Data data4 = new Menu.Data();
        data4.mTitle = "Pay";
        data4.mID = "13";
        data4.mIconResId = R.drawable.ic_profile_vpay;
        data4.mBackgroundResId = R.drawable.ic_vpay;
        mMenu.mData.add(data4);

        Menu.Data data5 = new Menu.Data();
        data5.mTitle = "LAZADA";
        data5.mID = "14";
        data5.mIconResId = R.drawable.ic_profile_lazada;
        data5.mBackgroundResId = R.drawable.ic_lazada;
        mMenu.mData.add(data5);

        Menu.Data data6 = new Menu.Data();
        data6.mTitle = "Trip";
        data6.mID = "15";
        data6.mIconResId = R.drawable.ic_profile_vtrip;
        data6.mBackgroundResId = R.drawable.ic_vtrip;
        mMenu.mData.add(data6);

        Menu.Data data7 = new Menu.Data();
        data7.mTitle = "News";
        data7.mID = "16";
        data7.mIconResId = R.drawable.ic_profile_news;
        data7.mBackgroundResId = R.drawable.ic_news;
        mMenu.mData.add(data7);

        // About Company is the one tile that sets a background but no icon.
        Menu.Data data8 = new Menu.Data();
        data8.mTitle = "About Company";
        data8.mID = "17";
        data8.mBackgroundResId = R.drawable.ic_about;
        mMenu.mData.add(data8);

        Menu.Data data9 = new Menu.Data();
        data9.mTitle = "Logout";
        data9.mID = "18";
        data9.mIconResId = R.drawable.ic_profile_etc;
        data9.mBackgroundResId = R.drawable.ic_etc;
        mMenu.mData.add(data9);

        // The adapter receives all nine entries, from Shopping through Logout.
        ItemAdapter mItemAdapter = new ItemAdapter(getContext(), mMenu);
        rvList.setAdapter(mItemAdapter);
    }
}
