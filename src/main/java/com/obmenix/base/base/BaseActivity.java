/*
 * Base activity that binds views with ButterKnife after every setContentView. It records whether
 * it sits between onResume and onPause. Outside production builds it paints the action bar with a
 * background chosen by build environment. Its fields are filled by injection, and onResume reads
 * appBuild, so injection must finish before the activity resumes. It also offers helpers for the
 * up arrow, intent resolution, theme attributes, string references and snackbar events.
 */
package com.obmenix.base.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.obmenix.base.R;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.base.util.StringRef;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.actions.SnackBarEvent;

import java.util.List;

import java9.util.Optional;

import javax.inject.Inject;
import javax.inject.Named;

public class BaseActivity extends AppCompatActivity {

  static {
    // Runs once at class load, before any instance inflates a layout, so AppCompat can load vector
    // drawables from resources.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  /**
   * True only between onResume and onPause.
   */
  private boolean isActive = false;

  @Inject DisplayService displayService;
  @Inject protected StringRefResolver resolver;
  @Inject protected SnackbarUtil snackbarUtil;
  @Inject @Named("application_preference") SharedPreferences applicationPreference;

  @Inject AppBuild appBuild;

  @Override
  protected void onResume() {
    super.onResume();
    isActive = true;
    // Resets the non-production action bar background on every resume.
    applyEnvironmentActionbarBackground();
  }

  @Override
  protected void onPause() {
    super.onPause();
    isActive = false;
  }

  public DisplayService getDisplayService() {
    return displayService;
  }

  public boolean isActive() {
    return isActive;
  }

  public boolean isInactive() {
    return !isActive();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Binding right after the layout is set lets ButterKnife find the annotated views. All three
    // overloads bind, so it works whichever one is called.
    ButterKnife.bind(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    ButterKnife.bind(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    ButterKnife.bind(this);
  }

  public void enableUpAction() {
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
  }

  public void disableUpAction() {
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(false);
  }

  /**
   * True when at least one activity matches the intent under MATCH_DEFAULT_ONLY, that is, one that
   * takes the default category. Check this before startActivity, which throws when nothing
   * matches.
   */
  public boolean isIntentAvailable(final Intent intent) {
    boolean isIntentSafe;
    final PackageManager packageManager = getPackageManager();
    final List<ResolveInfo> activities =
        packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    isIntentSafe = activities.size() > 0;
    return isIntentSafe;
  }

  /**
   * Production builds keep the theme's bar. Other builds get the environment drawable, and the
   * options menu is rebuilt afterwards.
   */
  private void applyEnvironmentActionbarBackground() {
    final ActionBar actionBar = getSupportActionBar();
    if (!appBuild.isProduction() && actionBar != null) {
      actionBar.setBackgroundDrawable(getCurrentActionBarBackground());
      invalidateOptionsMenu();
    }
  }

  /**
   * Paints the view with the given id, if it exists, in the color. In non-production builds it
   * also colors the action_bar_base_color layer of the environment background, and the cast needs
   * that layer to be a GradientDrawable. Production builds leave the bar's background alone. With
   * no action bar it returns early and changes nothing.
   */
  public void setActionBarColor(int color, @IdRes int viewToUpdateId) {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar == null) {
      return;
    }
    if (!appBuild.isProduction()) {
      Drawable actionBarBackground = getCurrentActionBarBackground();
      if (actionBarBackground instanceof LayerDrawable) {
        LayerDrawable layerDrawable = (LayerDrawable) actionBarBackground;
        Drawable drawable = layerDrawable.findDrawableByLayerId(R.id.action_bar_base_color);
        ((GradientDrawable) drawable).setColor(color);
      }
      actionBar.setBackgroundDrawable(actionBarBackground);
    }
    View view = findViewById(viewToUpdateId);
    if (view != null) {
      view.setBackgroundColor(color);
    }

    invalidateOptionsMenu();
  }

  /**
   * Maps the environment string to a drawable. For example, "ENVIRONMENT.TEST" gives
   * actionbar_bg_test_mode, and any other unmatched value keeps actionbar_bg_unknown_mode.
   */
  private Drawable getCurrentActionBarBackground() {
    int background = R.drawable.actionbar_bg_unknown_mode;
    switch (appBuild.getEnvironment()) {
      case "ENVIRONMENT.CUSTOM":
        background = R.drawable.actionbar_bg_custom_mode;
        break;
      case "ENVIRONMENT.TEST":
        background = R.drawable.actionbar_bg_test_mode;
        break;
      case "ENVIRONMENT.INT":
        background = R.drawable.actionbar_bg_integration_mode;
        break;
    }
    return ContextCompat.getDrawable(this, background);
  }

  /**
   * Resolves the attribute against the current theme, following references, and returns the raw
   * data word; for a color attribute this is the color int.
   */
  public int getThemeAttribute(int attribute) {
    TypedValue typedValue = new TypedValue();
    getTheme().resolveAttribute(attribute, typedValue, true);
    return typedValue.data;
  }

  /**
   * Resolves an optional string reference through the injected resolver; the overload below also
   * passes a fallback.
   */
  public String t(Optional<StringRef> sref) {
    return resolver.resolve(sref);
  }

  public String t(Optional<StringRef> sref, String fallback) {
    return resolver.resolve(sref, fallback);
  }

  /**
   * Maps the event's length to a Snackbar duration. It then shows the literal message when there
   * is one, and otherwise shows the message resource id.
   */
  public void handleSnackBar(SnackBarEvent event) {
    int duration;
    switch (event.getLength()) {
      case SHORT:
        duration = Snackbar.LENGTH_SHORT;
        break;
      case LONG:
        duration = Snackbar.LENGTH_LONG;
        break;
      case INDEFINITE:
        duration = Snackbar.LENGTH_INDEFINITE;
        break;
      // Unrecognized lengths stay on screen like INDEFINITE.
      default:
        duration = Snackbar.LENGTH_INDEFINITE;
    }
    if (event.getMessage() != null)
      snackbarUtil.showSnackbar(event.getMessage(), duration);
    else
      snackbarUtil.showSnackbar(event.getMessageId(), duration);
  }
}
