package com.elvelin.stickereditor.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.elvelin.stickereditor.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Политика конфиденциальности
 */
public class PrivacyPolicyActivity extends Activity {
    /**
     * readLine drops the line breaks, so the file's lines are joined with no separator. On an
     * IOException the text read so far is returned, which may be empty.
     */
    private String readPolicyText() {
        BufferedReader reader = null;
        StringBuilder policyBase = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(
                    getAssets().open("policy2.html")));

            String line;
            while ((line = reader.readLine()) != null) {
                policyBase.append(line);
            }
        } catch (IOException e) {
            // ignore
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        return policyBase.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy);
        WebView policyView = (WebView) findViewById(R.id.webView);

        String resourceTemplate = readPolicyText();
        // Replaces every occurrence of the three placeholders with string resources. Placeholders
        // that are not listed here stay literal.
        String policyText = resourceTemplate.replace("%email%",
                getString(R.string.email))
                .replace("%developer%", getString(R.string.developer))
                .replace("%app%", getString(R.string.app_name));
        // Loaded as text/html with empty base and history URLs.
        policyView.loadDataWithBaseURL("", policyText, "text/html", "UTF-8", "");

    }
}
