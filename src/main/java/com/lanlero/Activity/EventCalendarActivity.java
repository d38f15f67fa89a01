/*
 * Shows a month calendar that marks days having events, and lists the events of a selected day
 * below it. Month changes call loadEventByMonth to redraw the markers, and date taps call
 * loadEventByDate to refill the list. Both send their date parts as English-locale strings. The
 * screen's first requests send empty strings, and the server decides what they return. Each
 * callback treats a status of "1" with a non-empty event array as data; anything else clears the
 * markers or shows the empty placeholder.
 */
package com.lanlero.Activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlero.API.ApiManager.ResponseCallback;
import com.lanlero.API.HomeApiManager;
import com.lanlero.API.NetworkModels.AppRootModel;
import com.lanlero.API.NetworkModels.Event;
import com.lanlero.Adapter.EventAdapter;
import com.lanlero.CallBack.EventListener;
import com.lanlero.R;
import com.lanlero.Utility.EventDecorator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class EventCalendarActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private MaterialCalendarView calendarView;
    private RecyclerView rvList;
    private LinearLayout llEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_calendar);
        initToolbar();
        initView();
        // Listeners are registered only after initView, because calendarView must already be
        // bound.
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // Formats the tapped day as a four-digit year, then a two-digit month and a
                // two-digit day, all zero-padded and joined by dashes. The English locale keeps
                // the digits ASCII whatever the device language is.
                SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

                loadEventByDate(dateFormatter.format(date.getDate()));
            }
        });
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // The month is sent as two zero-padded digits and the year as four digits, taken
                // from the first day of the month now shown.
                SimpleDateFormat monthFormatter = new SimpleDateFormat("MM", Locale.ENGLISH);
                SimpleDateFormat yearFormatter = new SimpleDateFormat("yyyy", Locale.ENGLISH);
                loadEventByMonth(monthFormatter.format(date.getDate()), yearFormatter.format(date.getDate()));
            }
        });
        // The first requests pass empty strings, because no month or day has been picked yet.
        loadEventByMonth("", "");
        loadEventByDate("");
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText("Event Calendar");
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        calendarView = findViewById(R.id.calendarView);
        rvList = findViewById(R.id.rvList);
        llEmpty = findViewById(R.id.llEmpty);
        // Styles the day, header and weekday text and the selection and arrow colours before any
        // data arrives.
        calendarView.setDateTextAppearance(R.style.dateText);
        calendarView.setHeaderTextAppearance(R.style.headerText);
        calendarView.setWeekDayTextAppearance(R.style.weekText);
        calendarView.setSelectionColor(ContextCompat.getColor(this, R.color.color_white));
        calendarView.setArrowColor(ContextCompat.getColor(this, R.color.colorPrimary));
        rvList.setLayoutManager(new GridLayoutManager(this, 1));
        loadEventByMonth("","");
    }

    private void loadEventByMonth(String month, String year) {
        HomeApiManager.getEventByMonth(this, month, year, new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel rootModel) {
                // Markers are drawn only for a "1" status with at least one event; any other
                // reply, and any failure, removes all decorators.
                if (rootModel.getStatus().equalsIgnoreCase("1") && rootModel.getEvent().length > 0) {
                    Event[] events = rootModel.getEvent();
                    ArrayList<CalendarDay> dates = new ArrayList<>();
                    // Collect the event dates to mark them on the calendar
                    for (int i = 0; i < events.length; i++) {
                        // Event dates must match yyyy-MM-dd. A date that cannot be parsed is
                        // skipped with a printed stack trace, and the other dates are still
                        // marked.
                        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        try {
                            CalendarDay day = CalendarDay.from(dateFormatter.parse(events[i].getDate()));
                            dates.add(day);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    Drawable drawable = ActivityCompat.getDrawable(EventCalendarActivity.this, R.drawable.background_event_round);
                    // addDecorators adds to the decorators already on the calendar; only the else
                    // and failure branches clear them.
                    calendarView.addDecorators(new EventDecorator(drawable, dates));
                } else {
                    calendarView.removeDecorators();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                calendarView.removeDecorators();
            }
        });
    }

    private void loadEventByDate(String date) {
        HomeApiManager.getEventByDate(this, date, new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel rootModel) {
                if (rootModel.getStatus().equalsIgnoreCase("1") && rootModel.getEvent().length > 0) {
                    // The click callback is left empty, so tapping an event in the list does
                    // nothing.
                    EventAdapter adapter = new EventAdapter(EventCalendarActivity.this, rootModel.getEvent(), new EventListener() {
                        @Override
                        public void OnEventClickListener(Event event) {

                        }
                    });
                    rvList.setAdapter(adapter);
                    llEmpty.setVisibility(View.GONE);
                    rvList.setVisibility(View.VISIBLE);
                } else {
                    // A non-success status, an empty event array or a failure hides the list and
                    // shows the placeholder instead.
                    llEmpty.setVisibility(View.VISIBLE);
                    rvList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                llEmpty.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
            }
        });
    }
}
