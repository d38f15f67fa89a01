/*
 * Loads the training video list from the server and shows it in a single-column list, or shows an
 * empty panel. The activity is also the VideoListener that it hands to VideoAdapter, so a tap on
 * play in any row comes back to OnPlayClickListener here. The list view and the empty panel are
 * both found in initView before loadVideo starts, because the callback switches between them.
 */
package com.lanlero.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlero.API.ApiManager.ResponseCallback;
import com.lanlero.API.HomeApiManager;
import com.lanlero.API.NetworkModels.AppRootModel;
import com.lanlero.API.NetworkModels.Video;
import com.lanlero.Adapter.VideoAdapter;
import com.lanlero.CallBack.VideoListener;
import com.lanlero.R;

/**
 * Lists the training videos; play opens a video's URL in whatever app views it.
 */
public class TrainingVideoActivity extends AppCompatActivity implements VideoListener {
    private RecyclerView rvList;
    private LinearLayout llEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_video);
        initToolbar();
        initView();
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText("Training Video");
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        rvList = findViewById(R.id.rvList);
        llEmpty = findViewById(R.id.llEmpty);
        // A grid with a span of 1 lays the rows out as a single column.
        rvList.setLayoutManager(new GridLayoutManager(this, 1));
        loadVideo();
    }

    private void loadVideo() {
        HomeApiManager.getVideo(this, new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {
                // A null array and an empty array both lead to the empty panel.
                if (model.getVideo() != null && model.getVideo().length > 0) {
                    rvList.setAdapter(new VideoAdapter(TrainingVideoActivity.this, model.getVideo(), TrainingVideoActivity.this));
                    llEmpty.setVisibility(View.GONE);
                } else {
                    // The adapter is left as it is, so only the empty panel is switched on.
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A failed request looks the same to the user as an empty list.
                llEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void OnPlayClickListener(Video video) {
        try {
            // Hands the URL to any app that can view it, which is the same action a browser link
            // uses.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(video.getUrl())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No app can play this video", Toast.LENGTH_SHORT).show();
        }
    }
}
