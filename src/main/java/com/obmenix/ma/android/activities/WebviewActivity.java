/*
 * Shows one web page in a WebView under a toolbar with a back arrow. openWebview packs the title
 * and address into intent extras and starts the activity; onCreate binds the views, sets up the
 * toolbar, shows the title and loads the address; the up arrow finishes the activity.
 */
package com.obmenix.ma.android.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmenix.ma.android.R;

/**
 * Shows a web page (a notice, a board item) inside the app. The page comes in the extra
 * "webview_uri", its title in "webview_title".
 */
public class WebviewActivity extends AppCompatActivity {

    public static final String EXTRA_TITLE = "webview_title";
    public static final String EXTRA_URI = "webview_uri";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.web_activity_webview)
    WebView webView;

    /**
     * Opens uri in this activity; a null title leaves the toolbar title empty.
     */
    public static void openWebview(Context context, String title, String uri) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URI, uri);
        // Starting an activity from a context that is not an activity, such as an application
        // context, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Must run after setContentView, because ButterKnife looks the bound views up in the
        // inflated layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The action bar's own title is hidden; the title shows in titleTextView instead.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        titleTextView.setText(title == null ? "" : title);

        // Links open in this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        String uri = getIntent().getStringExtra(EXTRA_URI);
        // Without a uri extra, the WebView stays blank.
        if (uri != null) {
            webView.loadUrl(uri);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen and returns to whatever opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
