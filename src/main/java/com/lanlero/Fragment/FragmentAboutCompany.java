/*
 * Shows a company heading, a placeholder image and an HTML-formatted description. onCreateView
 * inflates the layout, and initView binds the three views before it requests the About data. That
 * order matters because the asynchronous response writes straight into those view fields.
 */
package com.lanlero.Fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanlero.API.ApiManager.ResponseCallback;
import com.lanlero.API.HomeApiManager;
import com.lanlero.API.NetworkModels.About;
import com.lanlero.API.NetworkModels.AppRootModel;
import com.lanlero.R;

public class FragmentAboutCompany extends Fragment {

    private View mView;
    private TextView tvTitle;
    private ImageView ivImage;
    private TextView tvDetail;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_about_company, container, false);
        initView();
        return mView;
    }

    private void initView() {

        tvTitle = mView.findViewById(R.id.tvTitle);
        ivImage = mView.findViewById(R.id.ivImage);
        tvDetail = mView.findViewById(R.id.tvDetail);

        getAbout();
    }

    private void getAbout() {
        HomeApiManager.getAbout(getActivity(), new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel response) {

                // Only the first element of the About array is shown, so the response must carry
                // at least one entry.
                About mAbout = response.getAbout()[0];

                tvTitle.setText(mAbout.getHeading());
                // The image is always the bundled placeholder; nothing from the response sets it.
                ivImage.setImageResource(R.drawable.placeholder_image);
                // Html.fromHtml turns the description's markup into styled text rather than
                // showing the raw tags.
                tvDetail.setText(Html.fromHtml(mAbout.getDescription()));
            }

            // Failures are ignored, so the views keep their inflated content.
            @Override
            public void onFailure(Throwable error) {
            }
        });
    }
}
