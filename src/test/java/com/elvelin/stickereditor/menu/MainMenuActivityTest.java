/*
 * Tests MainMenuActivity and the screens it opens: permission requests, camera and picker results
 * that start StickerEditActivity, the consent dialog and consent settings, and the privacy policy
 * page. openMenu stores a ConsentStatus and optionally grants PERMISSIONS before building the
 * activity, since the menu reads both during setup; tests then inspect what the activity shadow
 * recorded as started, requested or shown. The request codes 1, 22, 2001 and 2003 are pinned as
 * the menu uses them, so changing a code in the activity means changing these tests.
 * assertPanelShows is package-visible and checks that a dialog window has a non-transparent
 * background.
 */
package com.elvelin.stickereditor.menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.elvelin.stickereditor.R;
import com.elvelin.stickereditor.editing.StickerEditActivity;
import com.elvelin.stickereditor.editing.StickerEditActivityTest;
import com.elvelin.stickereditor.gallery.GalleryActivity;
import com.elvelin.stickereditor.privacy.ConsentSettingsActivity;
import com.elvelin.stickereditor.privacy.PrivacyPolicyActivity;
import com.elvelin.stickereditor.swissknife.iap.PremiumActivity;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

    /**
     * assertArrayEquals compares the requested array element by element, so this order must match
     * the order the menu asks in.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static MainMenuActivity openMenu(ConsentStatus consent, boolean granted) {
        // Stored before the build: UNKNOWN makes the menu show the consent dialog, while a stored
        // answer shows none.
        ConsentInformation.getInstance(context()).setConsentStatus(consent);
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        }
        // Idling lets dialogs posted during setup appear before the tests look for them.
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    private static String started(Activity activity) {
        // Pops the next recorded start, so repeated calls read starts in order; throws if nothing
        // was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherOpensMenuWithWiredButtons() throws Exception {
        // Resolves the launcher activity from the manifest instead of naming the class, so the
        // manifest entry is checked as well; with nothing granted, setup requests all three
        // permissions under code 1.
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Activity menu = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        ShadowActivity.PermissionsRequest asked = shadowOf(menu).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertArrayEquals(PERMISSIONS, asked.requestedPermissions);
        assertNotNull(menu.findViewById(R.id.take_picture_button));
        assertNotNull(menu.findViewById(R.id.choose_from_sd_button));
        // Premium and privacy policy open their screens directly.
        menu.findViewById(R.id.premiumBtn).performClick();
        assertEquals(PremiumActivity.class.getName(), started(menu));
        menu.findViewById(R.id.privacyPolicy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), started(menu));
    }

    @Test
    public void takenPictureOpensTheEditorAndACancelledOneNothing() throws Exception {
        StickerEditActivityTest.forgetFileProviderRoots();
        MainMenuActivity menu = openMenu(ConsentStatus.PERSONALIZED, true);
        menu.findViewById(R.id.take_picture_button).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(2001, camera.requestCode);
        // Clearing the queue makes sure the null check below sees only what the cancelled result
        // starts.
        shadowOf(menu).clearNextStartedActivities();
        shadowOf(menu).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(menu).getNextStartedActivity());

        // Three bytes are written to the camera's output Uri before OK is reported; the editor
        // then receives that same Uri as its data.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        OutputStream out = menu.getContentResolver().openOutputStream(output);
        out.write(new byte[]{1, 2, 3});
        out.close();
        shadowOf(menu).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Intent editor = shadowOf(menu).getNextStartedActivity();
        assertEquals(StickerEditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(output, editor.getData());
    }

    @Test
    public void pickedPhotoOpensTheEditorAndNoPickNothing() {
        MainMenuActivity menu = openMenu(ConsentStatus.PERSONALIZED, true);
        menu.findViewById(R.id.choose_from_sd_button).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(2003, pick.requestCode);
        shadowOf(menu).clearNextStartedActivities();
        // An OK result with no data Uri starts nothing.
        shadowOf(menu).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
        assertNull(shadowOf(menu).getNextStartedActivity());

        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The picked content Uri is passed to the editor unchanged.
        shadowOf(menu).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        Intent editor = shadowOf(menu).getNextStartedActivity();
        assertEquals(StickerEditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(photo, editor.getData());
    }

    @Test
    public void withoutPermissionsButtonsAskAgainAndTheGalleryOpensOnGrant() {
        MainMenuActivity menu = openMenu(ConsentStatus.PERSONALIZED, false);
        // Without permissions the gallery button asks again under code 22 and the camera button
        // under code 1.
        menu.findViewById(R.id.galleryButton).performClick();
        assertEquals(22, shadowOf(menu).getLastRequestedPermission().requestCode);
        menu.findViewById(R.id.take_picture_button).performClick();
        assertEquals(1, shadowOf(menu).getLastRequestedPermission().requestCode);
        Intent next;
        // Drains every recorded start: none may be a camera capture or name a component, so no
        // screen opens without permission.
        while ((next = shadowOf(menu).getNextStartedActivity()) != null) {
            assertFalse(MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction()));
            assertNull(next.getComponent());
        }

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // A grant result of 0 is PERMISSION_GRANTED; answering code 22 goes on to open the
        // gallery.
        menu.onRequestPermissionsResult(22, PERMISSIONS, new int[]{0, 0, 0});
        assertEquals(GalleryActivity.class.getName(), started(menu));
    }

    static void assertPanelShows(Dialog dialog) {
        // PixelFormat.TRANSPARENT opacity would mean the dialog draws no visible background.
        assertNotEquals(PixelFormat.TRANSPARENT, dialog.getWindow().getDecorView().getBackground().getOpacity());
    }

    @Test
    public void refusedPermissionsShowTheRationaleOnAPanel() {
        // With the rationale flag set for CAMERA and nothing granted, setup shows an alert
        // explaining the request.
        shadowOf(context().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        openMenu(ConsentStatus.PERSONALIZED, false);
        assertPanelShows(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void privacyPolicyShowsThePolicyFilledIn() {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // Reads the HTML handed to loadDataWithBaseURL: it must contain the app name, developer
        // and email, and no '%' may remain from an unfilled format placeholder.
        String html = shadowOf((android.webkit.WebView) policy.findViewById(R.id.webView))
                .getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains(policy.getString(R.string.app_name)));
        assertTrue(html.contains(policy.getString(R.string.developer)));
        assertTrue(html.contains(policy.getString(R.string.email)));
        assertFalse(html.contains("%"));
    }

    private static AlertDialog consentDialog(ConsentStatus stored) {
        // Returns the latest alert after opening, or null when the stored status shows no dialog.
        openMenu(stored, true);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Each answer opens a fresh menu with UNKNOWN stored, taps one button, requires the dialog to
     * close and returns the status then stored.
     */
    private static ConsentStatus answer(int button) {
        AlertDialog dialog = consentDialog(ConsentStatus.UNKNOWN);
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        return ConsentInformation.getInstance(context()).getConsentStatus();
    }

    @Test
    public void consentDialogStoresTheAnswer() {
        assertEquals(ConsentStatus.PERSONALIZED, answer(R.id.btn_eu_consent_yes));
        assertEquals(ConsentStatus.NON_PERSONALIZED, answer(R.id.btn_eu_consent_no));
        // The remove-ads button closes the dialog but leaves the status UNKNOWN.
        assertEquals(ConsentStatus.UNKNOWN, answer(R.id.btn_eu_consent_remove_ads));

        AlertDialog consent = consentDialog(ConsentStatus.UNKNOWN);
        // Learn more opens a second alert on top, while the consent dialog stays open.
        consent.findViewById(R.id.tv_eu_learn_more).performClick();
        AlertDialog policy = ShadowAlertDialog.getLatestAlertDialog();
        // The policy alert's view is a ScrollView around a ViewGroup of lines, and its last line
        // must read the asserted partner name.
        ViewGroup lines = (ViewGroup) ((ScrollView) shadowOf(policy).getView()).getChildAt(0);
        TextView partner = (TextView) lines.getChildAt(lines.getChildCount() - 1);
        assertEquals("Google", partner.getText().toString());
        assertPanelShows(policy);
        assertTrue(consent.isShowing());
    }

    @Test
    public void storedConsentShowsNoDialog() {
        assertNull(consentDialog(ConsentStatus.NON_PERSONALIZED));
    }

    @Test
    public void consentSettingsFromTheOptionsMenuWriteTheStatus() {
        MainMenuActivity menu = openMenu(ConsentStatus.PERSONALIZED, true);
        // Options item 1 opens ConsentSettingsActivity.
        assertTrue(shadowOf(menu).clickMenuItem(1));
        Intent settingsIntent = shadowOf(menu).getNextStartedActivity();
        assertEquals(ConsentSettingsActivity.class.getName(), settingsIntent.getComponent().getClassName());

        // Built from the intent the menu sent, as the system would do.
        ConsentSettingsActivity settings = Robolectric.buildActivity(ConsentSettingsActivity.class, settingsIntent).setup().get();
        Switch nonPersonalized = settings.findViewById(R.id.consent);
        // The switch means non-personalized, so it starts unchecked with PERSONALIZED stored; each
        // toggle writes the status at once, with no separate save step.
        assertFalse(nonPersonalized.isChecked());
        nonPersonalized.setChecked(true);
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(context()).getConsentStatus());
        nonPersonalized.setChecked(false);
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(context()).getConsentStatus());
        // The settings screen's purchase button opens PremiumActivity.
        settings.findViewById(R.id.iapbuttonfirst).performClick();
        assertEquals(PremiumActivity.class.getName(), started(settings));
    }
}
