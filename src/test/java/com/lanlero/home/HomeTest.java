/*
 * Drives MainActivity and the screens reached from its banners and Home tiles under Robolectric,
 * checking the text, navigation and empty states each one shows for the data TestBackend serves.
 * setUp gives every test a freshly started backend and a fully set up Home, and tearDown shuts the
 * backend down afterwards. The helpers work as a chain: layout forces a measure and layout pass so
 * RecyclerView and ViewPager create their children, row waits for a list's adapter before laying
 * out, tapTile selects a tab and clicks one grid icon, and open checks an Intent's target before
 * building that activity from it. Reflection reads the calendar library's day tiles to see which
 * days carry an event mark.
 */
package com.lanlero.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanlero.Activity.AboutActivity;
import com.lanlero.Activity.CategoryActivity;
import com.lanlero.Activity.CommissionActivity;
import com.lanlero.Activity.EventCalendarActivity;
import com.lanlero.Activity.FollowersActivity;
import com.lanlero.Activity.HistoryActivity;
import com.lanlero.Activity.LoginActivity;
import com.lanlero.Activity.MainActivity;
import com.lanlero.Activity.NewsActivity;
import com.lanlero.Activity.NewsCategoryActivity;
import com.lanlero.Activity.NewsDetailActivity;
import com.lanlero.Activity.ProfileActivity;
import com.lanlero.Activity.ScanActivity;
import com.lanlero.Activity.ShowQRActivity;
import com.lanlero.Activity.SliderActivity;
import com.lanlero.Activity.TrainingVideoActivity;
import com.lanlero.Activity.VPointActivity;
import com.lanlero.R;
import com.lanlero.TestBackend;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;

/** Home and the content screens it leads to, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The Home instance built in setUp; tapTile and the logout assertions act on it, so every
     * intent it starts queues on its shadow in order.
     */
    private MainActivity home;

    @Before
    public void setUp() {
        // The backend is started before Home is built so that any request Home makes while setup()
        // takes it through its lifecycle finds a server listening.
        TestBackend.start();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestBackend.shutdown();
    }

    /**
     * Measures the whole window at exactly 1080 by 1920 and lays it out from the origin; without
     * this pass RecyclerView has no bound holders and ViewPager no attached pages, so lookups by
     * position find nothing.
     */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Waits for the list's rows and returns row i, laid out. */
    private static View row(Activity activity, int i) {
        RecyclerView rv = activity.findViewById(R.id.rvList);
        // Polls until the list has an adapter holding more than i items; for i = 1 that means at
        // least two rows, so position i exists before layout binds it.
        assertTrue(TestBackend.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > i));
        // Layout comes after the wait, because laying out a still empty list would bind nothing
        // and the holder lookup below would find no row.
        layout(activity);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Picks the Home tab, taps its tile and returns what that started (null for nothing). */
    private Intent tapTile(int tab, int tile) {
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // After the tab is selected, the layout pass lets the pager attach that page's fragment
        // view; the assertion confirms the selection really moved the pager to that page.
        ViewPager pager = home.findViewById(R.id.viewPager);
        layout(home);
        assertEquals(tab, pager.getCurrentItem());
        // The pager's page of this tab: the grid fragment it holds.
        RecyclerView rv = (RecyclerView) ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView();
        // Clicks the tile's ivIcon child; when that tile starts nothing, the method returns null,
        // which eachTileOpensItsScreen expects for several tiles.
        rv.findViewHolderForAdapterPosition(tile).itemView.findViewById(R.id.ivIcon).performClick();
        // getNextStartedActivity removes the intent it returns, so a later call sees only
        // activities started after this tap.
        return shadowOf(home).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails with both class names if the intent targets another screen, then builds the
        // activity from that same intent so its extras reach onCreate.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Two banners are served; tapping the second must still open a slider holding both, in server
     * order, so the slider shows the whole set rather than only the tapped banner.
     */
    @Test
    public void bannerTapOpensSliderWithAllBanners() {
        RecyclerView banners = home.findViewById(R.id.rvBanner);
        assertTrue(TestBackend.waitFor(() -> banners.getAdapter() != null));
        layout(home);
        assertEquals(2, banners.getAdapter().getItemCount());
        banners.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivBanner).performClick();

        SliderActivity slider = open(SliderActivity.class, shadowOf(home).getNextStartedActivity());
        // The slider's pages exist as pager children only after layout, which getChildAt(0) and
        // getChildAt(1) rely on.
        layout(slider);
        ViewPager pager = slider.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("New season", text(pager.getChildAt(0), R.id.tvTitle));
        assertEquals("Fresh products every month", text(pager.getChildAt(0), R.id.tvDescription));
        assertEquals("Member points", text(pager.getChildAt(1), R.id.tvTitle));
    }

    @Test
    public void eachTileOpensItsScreen() {
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        assertEquals("Menu 1", tabs.getTabAt(0).getText());
        assertEquals("Menu 2", tabs.getTabAt(1).getText());
        // One row per tab with nine entries each, in grid order; a null entry means the tap must
        // start no activity at all.
        Class<?>[][] screens = {
                {ProfileActivity.class, CategoryActivity.class, CommissionActivity.class, HistoryActivity.class, ScanActivity.class,
                        TrainingVideoActivity.class, FollowersActivity.class, VPointActivity.class, ShowQRActivity.class},
                // Shopping, Deals, Pay, LAZADA and Trip have no case; Logout asks first.
                {null, VPointActivity.class, null, null, null, null, NewsCategoryActivity.class, AboutActivity.class, null}};
        for (int tab = 0; tab < 2; tab++) {
            for (int tile = 0; tile < 9; tile++) {
                // Each tap reselects its tab first, so the loop can visit tab 0 tiles 0 to 8 and
                // then tab 1 without any other navigation.
                Intent started = tapTile(tab, tile);
                String expected = screens[tab][tile] == null ? null : screens[tab][tile].getName();
                assertEquals("tab " + tab + " tile " + tile, expected, started == null ? null : started.getComponent().getClassName());
            }
        }
        // Logout is the last tile tapped (tab 1, tile 8), so the latest dialog is its
        // confirmation; pressing the positive button must finish Home and start LoginActivity.
        AlertDialog logout = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(logout.isShowing());
        logout.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestBackend.waitFor(home::isFinishing));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newsTileLeadsToCategoriesNewsAndDetail() {
        // Tab 1 tile 6 is the news tile in the screens table above, and open asserts that it
        // targets NewsCategoryActivity.
        NewsCategoryActivity categories = open(NewsCategoryActivity.class, tapTile(1, 6));
        ViewPager slider = categories.findViewById(R.id.viewPager);
        // The list and the slider are waited for separately, so the test does not depend on which
        // of them fills first.
        View health = row(categories, 1);
        assertTrue(TestBackend.waitFor(() -> slider.getAdapter() != null));
        layout(categories);
        assertEquals(2, ((TabLayout) categories.findViewById(R.id.tabLayout)).getTabCount());
        assertEquals("Annual meeting", text(slider.getChildAt(0), R.id.tvTitle));
        assertEquals("Health tips", text(health, R.id.tvName));
        // Tapping the Health tips row opens NewsActivity for that category, and its toolbar title
        // repeats the category name.
        health.performClick();

        NewsActivity news = open(NewsActivity.class, shadowOf(categories).getNextStartedActivity());
        View first = row(news, 0);
        assertEquals("Health tips", text(news.findViewById(R.id.toolbar), R.id.tvTitle));
        assertEquals("Drink more water", text(first, R.id.tvName));
        assertEquals(2, ((RecyclerView) news.findViewById(R.id.rvList)).getAdapter().getItemCount());
        // Both the row itself and its tvMore view open NewsDetailActivity; this assertion consumes
        // the first intent, so open below reads the one started from tvMore.
        first.performClick();
        assertEquals(NewsDetailActivity.class.getName(), shadowOf(news).getNextStartedActivity().getComponent().getClassName());
        first.findViewById(R.id.tvMore).performClick();

        NewsDetailActivity detail = open(NewsDetailActivity.class, shadowOf(news).getNextStartedActivity());
        assertEquals("Drink more water", text(detail.getWindow().getDecorView(), R.id.tvNewsTitle));
        assertEquals("Two litres a day keep you fresh.", text(detail.getWindow().getDecorView(), R.id.tvDiv1));
    }

    /**
     * Scratch list filled by collectDays and read by day; day clears it first so each lookup sees
     * only the tiles in the current view tree.
     */
    private static final ArrayList<View> dayViews = new ArrayList<>();

    /** The calendar's shown tile of a day (DayView is the library's own, package-private). */
    private static View day(MaterialCalendarView calendar, CalendarDay date) throws Exception {
        dayViews.clear();
        collectDays(calendar);
        // getDate is looked up once on the first tile's class and reused for every tile;
        // setAccessible is needed because that class is package-private in the library. If no
        // DayView was found, get(0) throws.
        Method getDate = dayViews.get(0).getClass().getMethod("getDate");
        getDate.setAccessible(true);
        for (View d : dayViews) {
            // Hidden tiles are skipped, so when a date occurs more than once in the tree only the
            // tile actually shown is returned; no match ends in the AssertionError below.
            if (d.getVisibility() == View.VISIBLE && getDate.invoke(d).equals(date)) return d;
        }
        throw new AssertionError("no tile for " + date);
    }

    private static void collectDays(View v) {
        // Depth-first walk that matches on the simple class name, since DayView cannot be
        // referenced from this package; the loop guard checks instanceof ViewGroup before each
        // cast.
        if (v.getClass().getSimpleName().equals("DayView")) dayViews.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collectDays(((ViewGroup) v).getChildAt(i));
    }

    /** Whether a decorator gave the day its event background. */
    private static boolean marked(MaterialCalendarView calendar, CalendarDay date) {
        try {
            View tile = day(calendar, date);
            // customBackground is a private field of the tile; a non-null value means some
            // decorator set a background for that day.
            Field background = tile.getClass().getDeclaredField("customBackground");
            background.setAccessible(true);
            return background.get(tile) != null;
        } catch (Exception e) {
            // Reflective and lookup failures become AssertionError, an unchecked type, so marked
            // can be called inside the waitFor lambdas.
            throw new AssertionError(e);
        }
    }

    private static String time(View row) {
        // Joins the row's three parts; for example "07", "30" and "PM" give "07:30 PM".
        return text(row, R.id.tvHours) + ":" + text(row, R.id.tvMinutes) + " " + text(row, R.id.tvAP);
    }

    @Test
    public void eventCalendarMarksEventDaysAndListsADaysEvents() throws Exception {
        EventCalendarActivity events = Robolectric.buildActivity(EventCalendarActivity.class).setup().get();
        MaterialCalendarView calendar = events.findViewById(R.id.calendarView);
        RecyclerView list = events.findViewById(R.id.rvList);
        View empty = events.findViewById(R.id.llEmpty);
        layout(events);
        CalendarDay today = CalendarDay.today();
        // Waits until today's tile is marked and the list has an adapter, so both the month's
        // marks and today's events have arrived.
        assertTrue(TestBackend.waitFor(() -> marked(calendar, today) && list.getAdapter() != null));

        // The seed's events are today, two days on and three days back: the day before or after today is free.
        Calendar free = today.getCalendar();
        // Steps one day back unless today is the 1st, then one day forward, so the free day stays
        // in the shown month; on the 1st it picks the 2nd, on the 15th the 14th.
        free.add(Calendar.DAY_OF_MONTH, today.getDay() > 1 ? -1 : 1);
        CalendarDay freeDay = CalendarDay.from(free);
        assertFalse(marked(calendar, freeDay));
        day(calendar, freeDay).performClick();
        assertTrue(TestBackend.waitFor(() -> empty.getVisibility() == View.VISIBLE));

        day(calendar, today).performClick();
        assertTrue(TestBackend.waitFor(() -> empty.getVisibility() == View.GONE));
        assertEquals("Product training", text(row(events, 0), R.id.tvName));
        assertEquals("10:00 AM", time(row(events, 0)));
        assertEquals("07:30 PM", time(row(events, 1)));

        // Moves the calendar to December 2024; layout is run again so the new month's tiles exist
        // before day() walks the tree.
        calendar.setCurrentDate(CalendarDay.from(2024, Calendar.DECEMBER, 1));
        layout(events);
        CalendarDay yearEnd = CalendarDay.from(2024, Calendar.DECEMBER, 31);
        assertTrue(TestBackend.waitFor(() -> marked(calendar, yearEnd)));
        // The 31st is marked and the 30th is not, so only days that have events receive the
        // decorator.
        assertFalse(marked(calendar, CalendarDay.from(2024, Calendar.DECEMBER, 30)));
        day(calendar, yearEnd).performClick();
        assertTrue(TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("Year end party", text(row(events, 0), R.id.tvName));
        assertEquals("08:00 PM", time(row(events, 0)));

        // A day whose request fails shows the empty view, as a day without events does.
        TestBackend.shutdown();
        // The backend was shut down just before this tap, so the request for the 30th fails, and
        // the screen must hide the list as well as show the empty view.
        day(calendar, CalendarDay.from(2024, Calendar.DECEMBER, 30)).performClick();
        assertTrue(TestBackend.waitFor(() -> empty.getVisibility() == View.VISIBLE && list.getVisibility() == View.GONE));
    }

    @Test
    public void aboutTileShowsCompanyTextAndContactTabs() {
        // Tab 1 tile 7 opens AboutActivity; the company text is polled until it is non-empty
        // before its content is compared.
        AboutActivity about = open(AboutActivity.class, tapTile(1, 7));
        View company = about.findViewById(R.id.tvDetail);
        assertTrue(TestBackend.waitFor(() -> ((TextView) company).length() > 0));
        assertEquals("We sell health, beauty and home products through our members.", ((TextView) company).getText().toString());
        ViewPager pager = about.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());

        // Tapping the second header moves the pager to page 1 and swaps which underline view is
        // visible; layout then attaches the ListView's rows so getChildAt works.
        about.findViewById(R.id.llTab2).performClick();
        layout(about);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, about.findViewById(R.id.vTab2).getVisibility());
        assertEquals(View.INVISIBLE, about.findViewById(R.id.vTab1).getVisibility());
        ListView contacts = about.findViewById(R.id.lvAbout);
        assertEquals(3, contacts.getCount());
        assertEquals("Email Id", text(contacts.getChildAt(1), R.id.tvName));

        // Switching back needs no layout, since only the pager position and underline visibility
        // are checked.
        about.findViewById(R.id.llTab1).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, about.findViewById(R.id.vTab1).getVisibility());
    }

    @Test
    public void trainingVideoTileListsVideosAndPlayOpensTheUrl() {
        TrainingVideoActivity videos = open(TrainingVideoActivity.class, tapTile(0, 5));
        View second = row(videos, 1);
        assertEquals("Sharing your QR code", text(second, R.id.tvTitle));
        second.findViewById(R.id.btnPlay).performClick();
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // The play URL is the backend base URL from the system property plus page.php, with the
        // title form-encoded: "Sharing your QR code" becomes "Sharing+your+QR+code".
        assertEquals(System.getProperty(TestBackend.PROPERTY) + "page.php?title=Sharing+your+QR+code", play.getDataString());
    }

    @Test
    public void trainingVideoShowsTheEmptyViewWhenTheBackendIsDown() {
        // The tile intent is captured while the backend is still up, since Home was built against
        // it in setUp; only then is the backend stopped.
        Intent tile = tapTile(0, 5);
        String url = System.getProperty(TestBackend.PROPERTY);
        TestBackend.shutdown();
        System.setProperty(TestBackend.PROPERTY, url); // still this machine, nothing listening
        // The screen is built only after the server has stopped, so its request fails; the test
        // expects both the empty view and the failure toast.
        TrainingVideoActivity videos = open(TrainingVideoActivity.class, tile);
        assertTrue(TestBackend.waitFor(() -> videos.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE));
        assertEquals("Failed To Load Your Request Please try Again", ShadowToast.getTextOfLatestToast());
    }
}
