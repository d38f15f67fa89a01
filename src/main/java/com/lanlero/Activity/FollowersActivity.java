/*
 * Shows the sponsor list for the user name stored in preferences, one page at a time, under a
 * toolbar titled Followers. loadSponsorDetail fetches the whole array once and keeps it in
 * sponsor. setData then copies the next pageSize items into tempList, which the adapter displays.
 * A scroll listener calls setData again with the same stored array when the user scrolls down to
 * the last item. The empty view appears when the request fails or returns no items.
 */
package com.lanlero.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlero.API.ApiManager.ResponseCallback;
import com.lanlero.API.HomeApiManager;
import com.lanlero.API.NetworkModels.AppRootModel;
import com.lanlero.API.NetworkModels.Sponsor;
import com.lanlero.Adapter.SponsorAdapter;
import com.lanlero.R;
import com.lanlero.Utility.Preference;

import java.util.ArrayList;
import java.util.Arrays;

public class FollowersActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private RecyclerView rvList;
    private LinearLayout llEmpty;
    private SponsorAdapter adapter;
    /**
     * position is the index in the full array where the next page starts, and equals
     * tempList.size() after each setData; pageSize caps how many items one call adds.
     */
    int position = 0, pageSize = 25;
    ArrayList<Sponsor> tempList = new ArrayList<>();
    /**
     * Starts as an empty array, so setData called before the response arrives copies nothing.
     */
    Sponsor[] sponsor = new Sponsor[0];
    /**
     * Cleared just before a scroll-triggered append and set again at the end of setData, so a new
     * append can only start after the previous one has run.
     */
    private boolean canAppend = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sponsor);
        initToolbar();
        initView();
        try {
            rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Only downward scrolls (positive dy) can trigger loading the next page.
                    if (dy > 0) {
                        int visibleItemCount = rvList.getLayoutManager().getChildCount();
                        int totalItemCount = rvList.getLayoutManager().getItemCount();
                        // The cast holds because initView installs a GridLayoutManager, which
                        // extends LinearLayoutManager. For example, with 25 items loaded and 10
                        // visible starting at index 15, 10 + 15 = 25 >= 25, so the next page is
                        // appended.
                        int pastVisibleItems = ((LinearLayoutManager) rvList.getLayoutManager()).findFirstVisibleItemPosition();
                        // Append the next page once the end of the list is reached
                        if (canAppend && (visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            canAppend = false;
                            // Passes the stored full array again; setData skips items already
                            // copied by starting at position.
                            setData(sponsor);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText("Followers");
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        try {
            rvList = findViewById(R.id.rvList);
            llEmpty = findViewById(R.id.llEmpty);
            // The adapter wraps tempList from the start but is attached to rvList only after the
            // first response has items.
            adapter = new SponsorAdapter(this, tempList);
            // A one-column grid lays items out as a vertical list.
            rvList.setLayoutManager(new GridLayoutManager(this, 1));
            loadSponsorDetail();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadSponsorDetail() {
        // The user name is read from preferences with an empty default and sent with the request;
        // the result arrives in the callback below.
        HomeApiManager.getSponsor(this, Preference.getString(this, "SETTING_PREFERENCE", "user_name_API_shopping", ""), new ResponseCallback() {
            @Override
            public void onResponse(final AppRootModel model) {

                // A null or empty array shows the empty view and leaves the adapter unattached, so
                // the list stays blank.
                if (model.getSponsor() != null && model.getSponsor().length > 0)
                {
                    rvList.setAdapter(adapter);
                    llEmpty.setVisibility(View.GONE);
                    // Keeps the full array for later scroll-triggered pages before the first page
                    // is copied.
                    sponsor = model.getSponsor();
                    setData(model.getSponsor());
                } else
                    llEmpty.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Throwable t) {
                llEmpty.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Copies the next slice of results into tempList, starting at position. With position 0 and
     * pageSize 25, the test i < 25 copies indices 0 to 24, which is 25 items, and position
     * becomes 25.
     */
    private void setData(Sponsor[] results) {
        ArrayList<Sponsor> listFull = new ArrayList<>(Arrays.asList(results));
        for (int i = position; i < listFull.size(); i++) {
            // Indices at or beyond position + pageSize are skipped. With 30 results and position
            // 25, i runs from 25 to 29, all below 50, so 5 items are added and position becomes
            // 30. Any later call starts at 30 and adds nothing.
            if (i < position + pageSize) {
                tempList.add(listFull.get(i));
            }
        }
        canAppend = true;
        position = tempList.size();
        // Hands the same growing list back to the adapter after each append.
        adapter.setList(tempList);
    }
}
