/*
 * Exercises the shop flow (categories, subcategories, products, product detail, cart, payment
 * options, order confirmation and order history) under Robolectric against TestBackend, with
 * several screens built directly from JSON extras instead of being navigated to. login writes the
 * member id to preferences before any screen is built, and the cart tests depend on member 2's
 * cart as the backend serves it, a total of 300.0. One test swaps in a MockWebServer that answers
 * every request with success and no data, and another calls HomeApiManager.cartConfirm directly
 * and reads the stored order back. The helpers lay out a RecyclerView before reading a row, open
 * the next started activity, drive toolbar menu items, and read the cart badge's count through
 * reflection.
 */
package com.lanlero.shop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanlero.API.ApiManager.ResponseCallback;
import com.lanlero.API.HomeApiManager;
import com.lanlero.API.NetworkModels.AppRootModel;
import com.lanlero.API.NetworkModels.Cart;
import com.lanlero.Activity.CartActivity;
import com.lanlero.Activity.CategoryActivity;
import com.lanlero.Activity.CategorySubActivity;
import com.lanlero.Activity.HistoryActivity;
import com.lanlero.Activity.MainActivity;
import com.lanlero.Activity.OrderDetailActivity;
import com.lanlero.Activity.PaymentActivity;
import com.lanlero.Activity.ProductActivity;
import com.lanlero.Activity.ProductDetailActivity;
import com.lanlero.Activity.WebPaymentActivity;
import com.lanlero.Adapter.CartAdapter;
import com.lanlero.Fragment.FragmentMenu1;
import com.lanlero.R;
import com.lanlero.TestBackend;
import com.lanlero.Utility.CountDrawable;
import com.lanlero.Utility.Preference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Before
    public void setUp() {
        // Each test gets a freshly started backend, and tearDown stops it again.
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.shutdown();
    }

    @Test
    public void shoppingTileOpensCategoriesTheirProductsTheCartAndMore() {
        // Member 1 is stored before Home is built so the shop screens read that id.
        login("1");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tile 1 on the first tab opens the categories.
        row(tiles(home), 1).findViewById(R.id.ivIcon).performClick();
        CategoryActivity categories = open(home, CategoryActivity.class);
        RecyclerView rv = categories.findViewById(R.id.rvCategory);
        assertTrue(TestBackend.waitFor(() -> rv.getAdapter() != null));
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("Beauty", text(row(rv, 1), R.id.tvName));
        // Tapping Beauty, the second of three categories, opens its two products.
        row(rv, 1).performClick();
        ProductActivity products = open(categories, ProductActivity.class);
        RecyclerView rvProduct = products.findViewById(R.id.rvProduct);
        assertTrue(TestBackend.waitFor(() -> rvProduct.getAdapter() != null));
        assertEquals("Whitening Lotion", text(row(rvProduct, 0), R.id.tvName));
        assertEquals(2, rvProduct.getAdapter().getItemCount());

        // The cart item's start is asserted at once, while the More item's browser intent is
        // polled for with waitFor below.
        menu(categories, R.id.mCart);
        assertEquals(CartActivity.class.getName(), shadowOf(categories).getNextStartedActivity().getComponent().getClassName());
        menu(categories, R.id.mMore);
        // One-element array so the lambda can keep the intent it polled; getNextStartedActivity
        // removes it, so a second call could not get it back.
        Intent[] browser = new Intent[1];
        assertTrue(TestBackend.waitFor(() -> (browser[0] = shadowOf(categories).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_VIEW, browser[0].getAction());
        // The link carries the logged-in member as register_id=1 and the page title form-encoded.
        assertTrue(browser[0].getDataString(), browser[0].getDataString().contains("page.php?title=Online+shop&register_id=1"));
    }

    @Test
    public void moreOpensTheServerLinkFromHomeProductsAndProductDetail() {
        login("2");
        // Home, the product list for category 2, and a product detail built from minimal JSON each
        // expose the same More item.
        Activity[] screens = {Robolectric.buildActivity(MainActivity.class).setup().get(), products("2"),
                Robolectric.buildActivity(ProductDetailActivity.class, new Intent().putExtra("data", "{\"product_id\":\"101\",\"product_description\":\"\"}")).setup().get()};
        for (Activity screen : screens) {
            menu(screen, R.id.mMore);
            Intent[] browser = new Intent[1];
            assertTrue(TestBackend.waitFor(() -> (browser[0] = shadowOf(screen).getNextStartedActivity()) != null));
            assertEquals(Intent.ACTION_VIEW, browser[0].getAction());
            // Every screen must open the same page, ending in register_id=2 for the logged-in
            // member.
            assertTrue(browser[0].getDataString().endsWith("page.php?title=Online+shop&register_id=2"));
        }
    }

    @Test
    public void subcategoriesOpenTheirProducts() {
        login("1");
        // The subcategory screen is built from JSON naming category 2, Beauty, and that name
        // becomes its title.
        CategorySubActivity sub = Robolectric.buildActivity(CategorySubActivity.class,
                new Intent().putExtra("data", "{\"categoryid\":\"2\",\"categoryname\":\"Beauty\"}")).setup().get();
        RecyclerView rv = sub.findViewById(R.id.rvCategory);
        assertTrue(TestBackend.waitFor(() -> rv.getAdapter() != null));
        assertEquals("Beauty", text(sub, R.id.tvTitle));
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Hair care", text(row(rv, 1), R.id.tvName));
        // The second subcategory, Hair care, opens products whose second row is Herbal Shampoo.
        row(rv, 1).performClick();
        ProductActivity products = open(sub, ProductActivity.class);
        RecyclerView rvProduct = products.findViewById(R.id.rvProduct);
        assertTrue(TestBackend.waitFor(() -> rvProduct.getAdapter() != null));
        assertEquals("Herbal Shampoo", text(row(rvProduct, 1), R.id.tvName));
    }

    @Test
    public void productsShowTheCartCountAddBuyAndOpenTheDetail() {
        login("2");
        ProductActivity products = products("1");
        RecyclerView rv = products.findViewById(R.id.rvProduct);
        // Member 2's badge starts at 3; the cart test shows two lines with quantities 1 and 2,
        // which agrees with a badge that sums quantities.
        assertTrue(TestBackend.waitFor(() -> "3".equals(badge(products))));
        // Adding the first product raises the badge to 4 and shows a toast.
        row(rv, 0).findViewById(R.id.btnAddCart).performClick();
        assertTrue(TestBackend.waitFor(() -> "4".equals(badge(products))));
        assertEquals("Added to cart", ShadowToast.getTextOfLatestToast());
        row(rv, 1).findViewById(R.id.btnBuyNow).performClick();
        // peekNextStartedActivity leaves the intent queued, so open can still take it after the
        // wait.
        assertTrue(TestBackend.waitFor(() -> shadowOf(products).peekNextStartedActivity() != null));
        RecyclerView lines = open(products, CartActivity.class).findViewById(R.id.rvList);
        // After the add and the buy, the cart must show four lines.
        assertTrue(TestBackend.waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 4));
        // The products screen stays usable after the cart opened; tapping the third row opens its
        // detail.
        row(rv, 2).performClick();
        ProductDetailActivity detail = open(products, ProductDetailActivity.class);
        assertEquals("Green Tea Drink", text(detail, R.id.tvTitle));
    }

    @Test
    public void productDetailShowsTheProductAndAddsOrBuysIt() {
        login("2");
        ProductActivity products = products("1");
        RecyclerView rv = products.findViewById(R.id.rvProduct);
        // The first product row opens the detail for Vitamin C 1000, with price 450 and PV 35.
        row(rv, 0).performClick();
        ProductDetailActivity detail = open(products, ProductDetailActivity.class);
        assertEquals("Vitamin C 1000", text(detail, R.id.tvName));
        assertEquals("450", text(detail, R.id.tvPrice));
        assertEquals("35", text(detail, R.id.tvPV));
        assertEquals("Vitamin C 60 tablets.", text(detail, R.id.tvDiv1));
        assertTrue(TestBackend.waitFor(() -> "3".equals(badge(detail))));
        detail.findViewById(R.id.tvAddCart).performClick();
        assertTrue(TestBackend.waitFor(() -> "4".equals(badge(detail))));
        assertEquals("Added to cart", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.tvBuyNow).performClick();
        assertTrue(TestBackend.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null));
        CartActivity cart = open(detail, CartActivity.class);
        RecyclerView lines = cart.findViewById(R.id.rvList);
        // After adding and then buying the same product, the cart must show three lines.
        assertTrue(TestBackend.waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 3));
    }

    @Test
    public void cartChangesTheServersLinesAndPaysTheTotal() {
        login("2");
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        RecyclerView rv = cart.findViewById(R.id.rvList);
        TextView total = cart.findViewById(R.id.tvTotal);
        assertTrue(TestBackend.waitFor(() -> rv.getAdapter() != null));
        // The cart starts at 300.0, with Herbal Shampoo at quantity 1 in the first row and a
        // second line at quantity 2.
        assertEquals("300.0", total.getText().toString());
        assertEquals("Herbal Shampoo", text(row(rv, 0), R.id.tvName));
        assertEquals("2", text(row(rv, 1), R.id.tvCount));
        row(rv, 0).findViewById(R.id.ivAdd).performClick();
        assertTrue(TestBackend.waitFor(() -> "2".equals(text(row(rv, 0), R.id.tvCount))));
        assertEquals("480.0", total.getText().toString());
        row(rv, 1).findViewById(R.id.ivRemove).performClick();
        assertTrue(TestBackend.waitFor(() -> "1".equals(text(row(rv, 1), R.id.tvCount))));
        // Removing one of the second line gives 2 × 180 + 60 = 420.0.
        assertEquals("420.0", total.getText().toString());
        cart.findViewById(R.id.tvPay).performClick();
        // Pay hands the current total, 420.0, to PaymentActivity.
        PaymentActivity payment = open(cart, PaymentActivity.class);
        assertEquals("420.0", text(payment, R.id.tvTotal));
        // The cart screen stays live after payment was started; deleting the first line leaves
        // Dish Soap alone.
        row(rv, 0).findViewById(R.id.ivDelete).performClick();
        assertTrue(TestBackend.waitFor(() -> rv.getAdapter().getItemCount() == 1));
        assertEquals("Dish Soap", text(row(rv, 0), R.id.tvName));
        row(rv, 0).findViewById(R.id.ivDelete).performClick();
        // Deleting the last line shows the empty view and resets the total to 0.0.
        assertTrue(TestBackend.waitFor(() -> cart.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE));
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals("0.0", total.getText().toString());
    }

    @Test
    public void cartRowRecycledFromZeroQuantityCanRemoveAgain() {
        // A plain Activity supplies a context without loading any shop screen.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Two cart lines that differ only in quantity, 0 and 2; the third constructor argument is
        // passed as null.
        RecyclerView.Adapter adapter = new CartAdapter(screen, new Gson().fromJson("[{\"product_qty\":\"0\"},{\"product_qty\":\"2\"}]", Cart[].class), null);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(screen), 0);
        // Binding the zero-quantity line disables the remove button.
        adapter.bindViewHolder(holder, 0);
        assertFalse(holder.itemView.findViewById(R.id.ivRemove).isEnabled());
        // Rebinding the same holder to quantity 2 must enable it again, so each bind sets the
        // state instead of only ever disabling it.
        adapter.bindViewHolder(holder, 1);
        assertTrue(holder.itemView.findViewById(R.id.ivRemove).isEnabled());
    }

    @Test
    public void categoryAnsweredWithoutProductsOrSubcategoriesShowsTheEmptyView() throws Exception {
        login("2");
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request gets a success status with no data, whatever its path.
                return new MockResponse().setBody("{\"status\":\"1\",\"msg\":\"Success\"}");
            }
        });
        server.start();
        // Points the app at this server by setting the backend property to its base URL before any
        // screen is built.
        System.setProperty(TestBackend.PROPERTY, server.url("/api/hp_services/").toString());
        try {
            ProductActivity products = products("3");
            // Category 3's product list and its subcategory screen must both show the empty view.
            assertTrue(TestBackend.waitFor(() -> products.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE));
            CategorySubActivity sub = Robolectric.buildActivity(CategorySubActivity.class,
                    new Intent().putExtra("data", "{\"categoryid\":\"3\",\"categoryname\":\"Home\"}")).setup().get();
            assertTrue(TestBackend.waitFor(() -> sub.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE));
        } finally {
            // The server stops even if an assertion fails; the TestBackend shutdown in tearDown
            // still runs as well.
            server.shutdown();
        }
    }

    @Test
    public void paymentPageOptionConfirmsTheCartOnCloseAndReturnsHome() {
        login("2");
        // The payment screen is built with 300.0 passed as the "total" extra.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, new Intent().putExtra("total", "300.0")).setup().get();
        RecyclerView rv = payment.findViewById(R.id.rvList);
        assertTrue(TestBackend.waitFor(() -> rv.getAdapter() != null));
        // Five payment options load, and the second is 7-Eleven.
        assertEquals(5, rv.getAdapter().getItemCount());
        assertEquals("7-Eleven", text(row(rv, 1), R.id.rbBank));
        // Selecting Credit card and paying starts WebPaymentActivity with the option's name and a
        // page URL as extras.
        row(rv, 0).findViewById(R.id.rbBank).performClick();
        payment.findViewById(R.id.btnPay).performClick();
        Intent intent = shadowOf(payment).peekNextStartedActivity();
        assertEquals("Credit card", intent.getStringExtra(Intent.EXTRA_TITLE));
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("page.php?title=Credit+card+payment"));
        WebPaymentActivity web = open(payment, WebPaymentActivity.class);
        assertEquals("Credit card", ((Toolbar) web.findViewById(R.id.toolbar)).getTitle());
        // The web panel starts hidden and must show after five seconds.
        assertEquals(View.GONE, web.findViewById(R.id.llWeb).getVisibility());
        // idleFor advances the paused main looper's clock by five seconds, running the posted work
        // that falls due in that window.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, web.findViewById(R.id.llWeb).getVisibility());
        // Closing confirms the cart: Home is started, the ORD1003 toast appears and the web screen
        // finishes.
        web.findViewById(R.id.btnClose).performClick();
        assertTrue(TestBackend.waitFor(() -> shadowOf(web).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Order ORD1003 confirmed", ShadowToast.getTextOfLatestToast());
        assertTrue(web.isFinishing());
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        // A fresh cart screen must then show the empty view.
        assertTrue(TestBackend.waitFor(() -> cart.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE));
    }

    @Test
    public void optionWithoutPageConfirmsTheCartAtOnceAndNoOptionIsRefused() {
        login("2");
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, new Intent().putExtra("total", "300.0")).setup().get();
        RecyclerView rv = payment.findViewById(R.id.rvList);
        assertTrue(TestBackend.waitFor(() -> rv.getAdapter() != null));
        // Paying with no option selected is refused with a toast.
        payment.findViewById(R.id.btnPay).performClick();
        assertEquals("Select payment method", ShadowToast.getTextOfLatestToast());
        // The third option has no page, so paying confirms at once and returns to Home.
        row(rv, 2).findViewById(R.id.rbBank).performClick();
        payment.findViewById(R.id.btnPay).performClick();
        assertTrue(TestBackend.waitFor(() -> shadowOf(payment).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Order ORD1003 confirmed", ShadowToast.getTextOfLatestToast());
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView orders = history.findViewById(R.id.rvOrder);
        assertTrue(TestBackend.waitFor(() -> orders.getAdapter() != null));
        // The confirmed order ORD1003 appears in the first row of the history.
        assertEquals("ORD1003", text(row(orders, 0), R.id.tvConfirmId));
    }

    @Test
    public void confirmSendsTheOrderNoteAndTheReceiptImage() throws Exception {
        login("2");
        // A bare Activity serves only as the context for the API call.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        byte[] receipt = {1, 2, 3, 4};
        // One-element array so the anonymous callback can store a result that the test thread then
        // polls.
        String[] msg = new String[1];
        // Confirms member 2's cart with a note, a payment name and a multipart part named
        // payment_receipt_image holding four bytes.
        HomeApiManager.cartConfirm(screen, "2", "Leave at the door", "Bank transfer",
                MultipartBody.Part.createFormData("payment_receipt_image", "receipt.jpg", RequestBody.create(MediaType.parse("image/jpeg"), receipt)),
                new ResponseCallback() {
                    @Override
                    public void onResponse(AppRootModel model) {
                        msg[0] = model.getMsg();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        msg[0] = t.toString();
                    }
                });
        assertTrue(TestBackend.waitFor(() -> msg[0] != null));
        assertEquals("Order ORD1003 confirmed", msg[0]);
        // Fetches the order detail straight from the backend and reads its data object.
        JsonObject order = JsonParser.parseString(new String(TestBackend.get(System.getProperty(TestBackend.PROPERTY)
                + "order-detail.php?confirmid=ORD1003"), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        assertEquals("Leave at the door", order.get("order_note").getAsString());
        String image = order.get("payment_receipt_image").getAsString();
        // The stored image URL must return exactly the four uploaded bytes.
        assertArrayEquals(receipt, TestBackend.get(image));
    }

    @Test
    public void historyTileListsTheOrdersAndOpensTheirDetail() {
        login("1");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tile 3 on the first tab opens the order history.
        row(tiles(home), 3).findViewById(R.id.ivIcon).performClick();
        HistoryActivity history = open(home, HistoryActivity.class);
        RecyclerView rv = history.findViewById(R.id.rvOrder);
        assertTrue(TestBackend.waitFor(() -> rv.getAdapter() != null));
        assertEquals(2, rv.getAdapter().getItemCount());
        // Member 1 has two orders, with ORD1001 in the second row.
        assertEquals("ORD1001", text(row(rv, 1), R.id.tvConfirmId));
        row(rv, 0).performClick();
        // The first row opens ORD1002's detail, total 1920, with two item lines.
        OrderDetailActivity detail = open(history, OrderDetailActivity.class);
        ListView items = detail.findViewById(R.id.lvItems);
        assertTrue(TestBackend.waitFor(() -> items.getAdapter() != null));
        assertEquals("Order : ORD1002", text(detail, R.id.tvConfirmId));
        assertEquals("Total : 1920", text(detail, R.id.tvTotal));
        assertEquals(2, items.getAdapter().getCount());
        assertTrue(((String) items.getAdapter().getItem(1)).startsWith("Fish Oil\nQty: 3"));
    }

    private static RecyclerView tiles(MainActivity home) {
        // Takes the first attached FragmentMenu1 and its tile grid; get() throws if none is
        // attached.
        return home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentMenu1).findFirst().get().getView().findViewById(R.id.rvList);
    }

    private static ProductActivity products(String categoryId) {
        // Builds the products screen from a JSON extra that holds only categoryid.
        return Robolectric.buildActivity(ProductActivity.class,
                new Intent().putExtra("data", "{\"categoryid\":\"" + categoryId + "\"}")).setup().get();
    }

    private static void login(String id) {
        // Writes the id under the preference key that the screens read as the logged-in member.
        Preference.setString(RuntimeEnvironment.getApplication(), "SETTING_PREFERENCE", "user_name_API_shopping", id);
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // Consumes the next started intent and checks its target before building that activity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View row(RecyclerView rv, int i) {
        // Only the RecyclerView is measured and laid out, at 1080 by 1920, which is enough to bind
        // holders for the positions that fit.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Searches the whole window, so views inside the toolbar are found too.
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Runs a toolbar menu item's action as if the user chose it, with no flags.
     */
    private static void menu(Activity a, int id) {
        ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    private static String badge(Activity a) {
        // The cart icon is a LayerDrawable whose ic_group_count layer is a CountDrawable.
        LayerDrawable icon = (LayerDrawable) ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(R.id.mCart).getIcon();
        try {
            // mCount is private, so it is read by reflection; reflection failures become
            // AssertionError so that badge works inside waitFor lambdas.
            Field count = CountDrawable.class.getDeclaredField("mCount");
            count.setAccessible(true);
            return (String) count.get(icon.findDrawableByLayerId(R.id.ic_group_count));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
