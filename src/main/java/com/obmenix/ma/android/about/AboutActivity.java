/*
 * Injects itself through the application component before super.onCreate, builds its layout with
 * view binding and adds the About fragment only on first creation. One flag records whether the
 * console changed the server, and it is kept across recreation through the saved state. The
 * activity result is set from that flag on every creation, so a rotated or recreated screen still
 * reports the change.
 */
package com.obmenix.ma.android.about;

import android.app.Activity;
import android.os.Bundle;

import com.obmenix.base.base.BaseActivity;
import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.dagger.common.modules.BaseActivityModule;
import com.obmenix.ma.android.databinding.ActivityAboutBinding;

/**
 * Hosts the About page and its developer console. The result is OK unless the console changed
 * the server environment, in which case the caller signs out and restarts the app.
 */
public class AboutActivity extends BaseActivity implements BaseFrag.OnFragmentInteractionListener {

    /**
     * The fragment manager restores the fragment under this tag after recreation, which is why it
     * is added only when there is no saved state.
     */
    private static final String ABOUT_FRAG_TAG = "FragmentTags:ABOUT";
    private static final String STATE_ENVIRONMENT_CHANGED = "AboutActivity:environmentChanged";

    /**
     * Once true it stays true for the life of the screen, including across recreation.
     */
    private boolean environmentChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((MyApplication) getApplication()).getApplicationComponent()
                .plus(new BaseActivityModule(this))
                .inject(this);
        super.onCreate(savedInstanceState);
        ActivityAboutBinding binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // No saved state means a fresh screen, so the flag starts false.
        environmentChanged = savedInstanceState != null
                && savedInstanceState.getBoolean(STATE_ENVIRONMENT_CHANGED);
        // Set on every creation because a recreated activity starts with no result of its own.
        setResult(environmentChanged ? Activity.RESULT_FIRST_USER : Activity.RESULT_OK);

        // After recreation the fragment manager has already restored the fragment, and adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(binding.fragmentContainer.getId(), AboutFrag.newInstance(), ABOUT_FRAG_TAG)
                    .commit();
        }
        enableUpAction();
    }

    /**
     * Called by the console when the environment or server changed: the current sign-in and
     * network graph belong to the old server.
     */
    public void onEnvironmentChanged() {
        environmentChanged = true;
        setResult(Activity.RESULT_FIRST_USER);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreate.
        outState.putBoolean(STATE_ENVIRONMENT_CHANGED, environmentChanged);
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up only closes this screen, so the result set earlier goes back to the caller.
        finish();
        return true;
    }
}
