package com.elvelin.stickereditor.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.consent.AdProvider;
import com.google.ads.consent.ConsentInformation;
import com.elvelin.stickereditor.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Shows the consent and policy dialogs and keeps the user's choice. nonPersonalized becomes true
 * only after a NON_PERSONALIZED choice or lookup result.
 */
public class ConsentManager {
    /**
     * Set by showConsentDialog. The button listeners cancel whichever dialog was created last.
     */
    AlertDialog dialog;
    public boolean nonPersonalized = false;
    public ConsentManager(Context context) {
    }

    /**
     * readLine drops the line breaks, so the file's lines are joined with no separator. On an
     * IOException the text read so far is returned, which may be empty.
     */
    private String loadPolicyText(Activity activity) {
        BufferedReader reader = null;
        StringBuilder policyBase = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(
                    activity.getAssets().open("policy2.html")));

            String line;
            while ((line = reader.readLine()) != null) {
                policyBase.append(line);
            }
        } catch (IOException e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return policyBase.toString();
    }

     final void showPolicyDialog(Activity activity) {
        // Builds a scrollable dialog with the policy text followed by the ad partners' policy
        // links.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
        ScrollView wrapper = new ScrollView(activity);

        LinearLayout innerContent = new LinearLayout(activity);
        innerContent.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linesParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

        // The same params are reused for the policy text and each partner link, giving them the
        // same margins.
        linesParams.setMargins(40, 20, 40, 20);

        TextView policyView = new TextView(activity);
        String link = "<a href=" + "" + ">" + activity.getResources().
                getString(R.string.app_name) + "</a>";
        String policyText = loadPolicyText(activity);
        policyText = policyText.replace("%email%", activity.
                getString(R.string.email))
                .replace("%developer%", activity.getString(R.string.developer))
                .replace("%app%", activity.getString(R.string.app_name));
        // fromHtml renders the markup in the TextView. LinkMovementMethod makes its links
        // tappable.
        policyView.setText(Html.fromHtml(policyText));
        policyView.setMovementMethod(LinkMovementMethod.getInstance());
        innerContent.addView(policyView, linesParams);
        TextView partnerTitle = new TextView(activity);
        partnerTitle.setText(R.string.google_partners);
        partnerTitle.setPadding(40, 40, 40, 20);
        innerContent.addView(partnerTitle);

        for (AdProvider adProvider : ConsentInformation.getInstance(activity)
                .getAdProviders()) {
            // Only the provider named exactly "Google" gets a link. If there is no such provider,
            // the heading appears with nothing below it.
            if ("Google".equals(adProvider.getName())) {
                link = "<a href=" + adProvider.getPrivacyPolicyUrlString() + ">"
                        + adProvider.getName() + "</a>";
                TextView linkView = new TextView(activity);
                linkView.setText(Html.fromHtml(link));
                linkView.setMovementMethod(LinkMovementMethod.getInstance());
                innerContent.addView(linkView, linesParams);
            }
        }
        wrapper.addView(innerContent);
        builder.setTitle(R.string.privacy_policy)
                .setView(wrapper)
                .setPositiveButton(R.string.dialog_close, null);

        builder.create().show();
    }



    void logMessage(String message) {
        Log.d("GDPR", message);
    }

    void showToast(String message, Activity activity) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

     public void requestConsentInfo(Activity activity) {
        // Consent is requested for a single publisher id taken from the string resources.
        String publisherId = activity.getString(R.string.admob_publisher_id);
        String[] publisherIds = {publisherId};
        // The request is asynchronous. Its result arrives in ConsentStatusListener, which may call
        // showConsentDialog.
        ConsentInformation.getInstance(activity).requestConsentInfoUpdate(
                publisherIds, new ConsentStatusListener(this, activity));
    }

      public void showConsentDialog(Activity activity, boolean showCloseButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.eu_consent, null);
        // The dialog cannot be closed with back or by tapping outside it. showCloseButton only adds a
        // close button.
        builder.setView(dialogView)
                .setCancelable(false);

        if (showCloseButton) {
            builder.setPositiveButton(R.string.dialog_close, null);
        }

        // Each call replaces the dialog field, so earlier dialogs can no longer be cancelled
        // through the listeners.
        dialog = builder.create();
        dialog.show();


        Button yes = (Button) dialogView.findViewById(R.id.btn_eu_consent_yes);
        Button no = (Button) dialogView.findViewById(R.id.btn_eu_consent_no);
        // This third button only closes the dialog and stores no consent.
        Button dismiss = (Button) dialogView.findViewById(R.id.btn_eu_consent_remove_ads);
        yes.setOnClickListener(new PersonalizedClickListener(this, activity));

        no.setOnClickListener(new NonPersonalizedClickListener(this, activity));

        dismiss.setOnClickListener(new DismissDialogListener(this));

        TextView learnMore = (TextView) dialogView.findViewById(R.id.tv_eu_learn_more);
        // Opens the policy dialog while the consent dialog stays open underneath.
        learnMore.setOnClickListener(new LearnMoreListener(this, activity));
    }
}
