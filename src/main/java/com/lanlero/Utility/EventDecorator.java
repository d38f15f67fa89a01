/*
 * Decorates a fixed set of calendar days. The calendar view asks shouldDecorate about each day it
 * shows and calls decorate for those that match, giving every match the same background drawable.
 */
package com.lanlero.Utility;

import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

/**
 * Marks the given days on the calendar with the given background.
 */
public class EventDecorator implements DayViewDecorator {

    private final Drawable mDrawable;
    private final HashSet<CalendarDay> mDates;

    public EventDecorator(Drawable drawable, Collection<CalendarDay> dates) {
        mDrawable = drawable;
        // Copied into a set when constructed, so later changes to the caller's collection have no
        // effect and each lookup is a hash match on CalendarDay.
        mDates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return mDates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(mDrawable);
    }
}
