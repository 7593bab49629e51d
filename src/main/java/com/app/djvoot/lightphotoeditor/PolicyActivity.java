/*
 * Displays a fixed privacy-policy web page in an embedded WebView under the app toolbar, and links
 * followed from that page stay inside the same WebView.
 */
package com.app.djvoot.lightphotoeditor;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.djvoot.lightphotoeditor.R;

public class PolicyActivity extends AppCompatActivity {
    Toolbar mActionBarToolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar);
        mActionBarToolbar.setTitle("Our Policy");
        setSupportActionBar(mActionBarToolbar);
        WebView browser = (WebView) findViewById(R.id.wvPrivacyPolicy);
        // Without a WebViewClient, following a link would hand the URL to an external browser app.
        browser.setWebViewClient(new MyBrowser());
        String URL="https://policy-host.example/2019/11/privacy-policy-body-font-family.html";
        browser.loadUrl(URL);
    }


    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true makes this view handle every link itself.
            view.loadUrl(url);
            return true;
        }
    }
}
