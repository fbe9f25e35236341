/*
 * Checks the promo grid that MainMenuActivity shows in lanvitec_layout against a local HTTP
 * server. The server returns icon files only for names the test lists and 404 for the rest. The
 * tests cover trimming to one full row, replacing apps whose icons fail, the fallback icon size,
 * hiding without a network, and PageMath's row arithmetic.
 */
package lanvitec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elvelin.stickereditor.R;
import com.elvelin.stickereditor.menu.MainMenuActivity;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import promodata.PageMath;

@RunWith(RobolectricTestRunner.class)
public class LanviTecViewTest {

    private HttpServer server;
    /**
     * These are the names the server answers with a file. The list is read on each request, so
     * each test sets it before the view loads icons.
     */
    private List<String> served;

    @Before
    public void serveIcons() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The consent lookup answers with this stored status.
        ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.PERSONALIZED);
        // AsyncTask work runs inline on the calling thread instead of on a background pool.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Listening on the port of cp_icon_url lets requests for that URL reach this server.
        int port = Uri.parse(context.getString(R.string.cp_icon_url)).getPort();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring(1);
            byte[] body = served.contains(name) ? Files.readAllBytes(new File("stubs/promo", name).toPath()) : null;
            // A length of -1 sends the headers with no body, which the 404 case needs.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Builds and sets up the menu activity, lets the main looper drain, and returns the grid view.
     */
    private static LanviTecView openMenuGrid() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (LanviTecView) ((ViewGroup) menu.findViewById(R.id.lanvitec_layout)).getChildAt(0);
    }

    private static RecyclerView grid(LanviTecView view) {
        RecyclerView grid = (RecyclerView) view.getChildAt(0);
        // Idling again lets work queued during setup finish before the test reads the grid.
        shadowOf(Looper.getMainLooper()).idle();
        return grid;
    }

    @Test
    public void gridShowsOneFullRowOfIconsAndATapLaunchesTheApp() {
        served = Arrays.asList("promo1.png", "promo2.png", "promo3.png", "promo4.png", "promo5.png", "promo6.png");
        RecyclerView grid = grid(openMenuGrid());
        // Six icons load but only three items stay, and equal tops for the first and third show
        // they share one row.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(3, grid.getChildCount());
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());

        AppViewHolder holder = (AppViewHolder) grid.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, holder.itemView.getVisibility());
        holder.icon.performClick();
        Intent launched = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, launched.getAction());
        assertTrue(launched.getDataString().startsWith("market://details?id=org.example.promo."));
    }

    @Test
    public void iconsThatFailToLoadAreReplacedByTheNextApps() {
        // Only app five's icon exists, so the others fail and app five alone takes the first
        // place.
        served = Arrays.asList("promo5.png");
        RecyclerView grid = grid(openMenuGrid());
        assertEquals(1, grid.getAdapter().getItemCount());
        ((AppViewHolder) grid.findViewHolderForAdapterPosition(0)).icon.performClick();
        assertEquals("market://details?id=org.example.promo.five",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void aViewTooShortForItsIconsLoadsThemAtTheFallbackSize() {
        served = Arrays.asList("promo1.png", "promo2.png", "promo3.png");
        LanviTecView view = new LanviTecView(RuntimeEnvironment.getApplication());
        // An exact height of 4 px is too short for the icons.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4, View.MeasureSpec.EXACTLY));
        // The view is not attached, so the layout callback is called by hand.
        view.onGlobalLayout();
        RecyclerView grid = grid(view);
        // The holder is created and bound by hand so its icon can be read.
        AppViewHolder holder = (AppViewHolder) grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(holder, 0);
        // 48 px is the width used when the view is too short.
        assertEquals(48, ((BitmapDrawable) holder.icon.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void withoutNetworkTheGridHides() {
        served = Arrays.asList("promo1.png");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(View.GONE, openMenuGrid().getVisibility());
    }

    @Test
    public void pageMathKeepsFullRowsAndLimitsRows() {
        // 7 items in rows of 3 cut down to 6, the largest multiple of 3 not above 7, and 6 stays
        // 6.
        assertEquals(6, PageMath.cutToFullRows(7, 3));
        assertEquals(6, PageMath.cutToFullRows(6, 3));
        // Capping at 2 rows of 3 brings 7 down to 6 and leaves 4 alone.
        assertEquals(6, PageMath.limitToRows(7, 3, 2));
        assertEquals(4, PageMath.limitToRows(4, 3, 2));
    }
}
