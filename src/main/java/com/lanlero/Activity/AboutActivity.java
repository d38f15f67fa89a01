/*
 * Shows two pages in a ViewPager under two tab headers and keeps the header styling in step with
 * the selected page. A tab changes either by tapping its header, which sets the page and restyles
 * at once, or by swiping, which restyles in onPageSelected; both paths apply identical styling.
 * initView must run before the click listeners are attached, because it fills the view fields they
 * use. initView also shows only the first tab's indicator, which matches page 0 when the screen
 * opens.
 */
package com.lanlero.Activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.lanlero.Adapter.AboutViewPagerAdapter;
import com.lanlero.R;

public class AboutActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Per-tab indicator views. Exactly one is VISIBLE at a time; the other is INVISIBLE rather
     * than GONE, so it keeps its layout space and the header does not shift.
     */
    private View vTab1,vTab2;
    /**
     * Tappable header containers whose clicks go to onClick, which tells them apart by view id.
     */
    private LinearLayout llTab1, llTab2;
    /**
     * Tab labels. The selected one gets color_grey_dark with sans-serif, and the other gets
     * color_grey_40 with sans-serif-thin.
     */
    private TextView tvTab1,tvTab2;
    private ViewPager viewPager;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initToolbar();

        initView();

        llTab1.setOnClickListener(this);
        llTab2.setOnClickListener(this);

        // Page selected
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 are handled; any other position leaves both headers as
                // they are.
                switch (position) {
                    case 0:
                        vTab1.setVisibility(View.VISIBLE);
                        vTab2.setVisibility(View.INVISIBLE);

                        // Same styling as the matching branch in onClick; a change to one branch
                        // needs the same change in the other.
                        tvTab1.setTextColor(ContextCompat.getColor(AboutActivity.this,R.color.color_grey_dark));
                        tvTab1.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                        tvTab2.setTypeface(Typeface.create("sans-serif-thin", Typeface.NORMAL));
                        tvTab2.setTextColor(ContextCompat.getColor(AboutActivity.this,R.color.color_grey_40));

                        break;
                    case 1:
                        vTab1.setVisibility(View.INVISIBLE);
                        vTab2.setVisibility(View.VISIBLE);

                        tvTab2.setTextColor(ContextCompat.getColor(AboutActivity.this,R.color.color_grey_dark));
                        tvTab2.setTypeface(Typeface.create("sans-serif",Typeface.NORMAL));
                        tvTab1.setTypeface(Typeface.create("sans-serif-thin", Typeface.NORMAL));
                        tvTab1.setTextColor(ContextCompat.getColor(AboutActivity.this,R.color.color_grey_40));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText("About Us");

        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar back arrow behaves exactly like the system back button.
                onBackPressed();
            }
        });

    }

    private void initView() {
        llTab1 = findViewById(R.id.llTab1);
        llTab2 = findViewById(R.id.llTab2);

        vTab1 = findViewById(R.id.vTab1);
        vTab2 = findViewById(R.id.vTab2);

        tvTab1 = findViewById(R.id.tvTab1);
        tvTab2 = findViewById(R.id.tvTab2);

        viewPager = findViewById(R.id.viewPager);

        // The pages come from AboutViewPagerAdapter, which is built on the activity's support
        // fragment manager.
        AboutViewPagerAdapter adapter = new AboutViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        // default
        vTab1.setVisibility(View.VISIBLE);
        vTab2.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.llTab1:

                // When the page actually changes, setCurrentItem also fires onPageSelected, so the
                // styling is applied twice with the same result. The direct styling below still
                // matters when the already-selected tab is tapped, because no page-change event
                // fires then.
                viewPager.setCurrentItem(0);

                vTab1.setVisibility(View.VISIBLE);
                vTab2.setVisibility(View.INVISIBLE);

                tvTab1.setTextColor(ContextCompat.getColor(this,R.color.color_grey_dark));
                tvTab1.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                tvTab2.setTypeface(Typeface.create("sans-serif-thin", Typeface.NORMAL));
                tvTab2.setTextColor(ContextCompat.getColor(this,R.color.color_grey_40));

                break;

            case R.id.llTab2:

                viewPager.setCurrentItem(1);

                vTab1.setVisibility(View.INVISIBLE);
                vTab2.setVisibility(View.VISIBLE);

                tvTab2.setTextColor(ContextCompat.getColor(this,R.color.color_grey_dark));
                tvTab2.setTypeface(Typeface.create("sans-serif",Typeface.NORMAL));
                tvTab1.setTypeface(Typeface.create("sans-serif-thin", Typeface.NORMAL));
                tvTab1.setTextColor(ContextCompat.getColor(this,R.color.color_grey_40));
                break;
        }
    }
}
