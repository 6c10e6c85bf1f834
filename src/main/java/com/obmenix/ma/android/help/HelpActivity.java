/*
 * Activity hosting HelpFrag: onCreate sets the layout, binds views, makes the toolbar the action
 * bar with the up arrow on, and adds the fragment on a first start only. The listener methods let
 * the fragment toggle the up arrow and set the title in the toolbar's TextView.
 */
package com.obmenix.ma.android.help;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag;

/**
 * Shows the help text (HelpFrag) under a toolbar with an up button.
 */
public class HelpActivity extends AppCompatActivity implements BaseFrag.OnFragmentInteractionListener {

    private static final String HELP_FRAG_TAG = "FragmentTags:HELP";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView titleTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Must come after setContentView, since the bound views are looked up in the inflated
        // layout; toolbar is null until then.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The title goes into the toolbar's own text view.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        enableUpAction();

        // After recreation the fragment manager restores HelpFrag by itself; adding it again would
        // put a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, HelpFrag.newInstance(), HELP_FRAG_TAG)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity instead of going to a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void enableUpAction() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void disableUpAction() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public void setTitle(String title) {
        titleTV.setText(title);
    }
}
