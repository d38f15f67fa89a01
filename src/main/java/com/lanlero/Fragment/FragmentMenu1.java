/*
 * Shows a three-column grid of profile menu tiles and displays text returned from another screen
 * as a toast. loadItem builds a Menu locally, adding one Menu.Data per tile with a title, a string
 * ID and an icon resource. It then hands the Menu to an ItemAdapter set on the RecyclerView.
 * onActivityResult acts only on request code 108 returning RESULT_OK, and shows the EXTRA_TEXT
 * string from the result.
 */
package com.lanlero.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlero.Adapter.ItemAdapter;
import com.lanlero.Model.Menu;
import com.lanlero.R;

public class FragmentMenu1 extends Fragment {

    private View mView;
    private RecyclerView rvList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_menu1, container, false);
        initView();
        return mView;
    }

    private void initView() {
        rvList = mView.findViewById(R.id.rvList);
        // With three columns, the nine tiles below fill three rows.
        rvList.setLayoutManager(new GridLayoutManager(getContext(),3));
        loadItem();
    }

    private void loadItem() {

        Menu mMenu = new Menu();

        // Tiles here set only an icon and never a background resource, unlike those in
        // FragmentMenu2.
        Menu.Data data1 = new Menu.Data();
        data1.mTitle = "Profile";
        data1.mID = "1";
        data1.mIconResId = R.drawable.ic_profile;
        mMenu.mData.add(data1);

        Menu.Data data2 = new Menu.Data();
        data2.mTitle = "Shopping";
        data2.mID = "2";
        data2.mIconResId = R.drawable.ic_shopping;
        mMenu.mData.add(data2);

        Menu.Data data3 = new Menu.Data();
        data3.mTitle = "Commission";
        data3.mID = "3";
        data3.mIconResId = R.drawable.ic_comm;
        mMenu.mData.add(data3);

        Menu.Data data4 = new Menu.Data();
        data4.mTitle = "Order History";
        data4.mID = "4";
        data4.mIconResId = R.drawable.ic_order_history;
        mMenu.mData.add(data4);

        Menu.Data data5 = new Menu.Data();
        data5.mTitle = "Scan QR Code";
        data5.mID = "5";
        data5.mIconResId = R.drawable.ic_scan_qr;
        mMenu.mData.add(data5);

        Menu.Data data6 = new Menu.Data();
        data6.mTitle = "Training Video";
        data6.mID = "6";
        data6.mIconResId = R.drawable.ic_profile_training_video;
        mMenu.mData.add(data6);

        Menu.Data data7 = new Menu.Data();
        data7.mTitle = "Followers";
        data7.mID = "7";
        data7.mIconResId = R.drawable.ic_followers;
        mMenu.mData.add(data7);

        Menu.Data data8 = new Menu.Data();
        data8.mTitle = "My Points";
        // The ID is "11", so this tile has the same ID and icon as the Points tile in
        // FragmentMenu2.
        data8.mID = "11";
        data8.mIconResId = R.drawable.ic_profile_vpoint;
        mMenu.mData.add(data8);

        Menu.Data data9 = new Menu.Data();
        data9.mTitle = "My QR Code";
        data9.mID = "9";
        data9.mIconResId = R.drawable.ic_my_qr_code;
        mMenu.mData.add(data9);


        // The Menu is complete before it is handed to the adapter, so all nine tiles are present
        // from the first bind.
        ItemAdapter mItemAdapter = new ItemAdapter(getContext(), mMenu);
        rvList.setAdapter(mItemAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The superclass call runs first, and any other request code or result code is then
        // ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 108) {
            if (resultCode == Activity.RESULT_OK) {
                // data is read without a check, so an OK result for this request must carry an
                // Intent.
                String result = data.getStringExtra(Intent.EXTRA_TEXT);
                // requireContext throws if the fragment is no longer attached to a context.
                Toast.makeText(requireContext(), result, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
