/*
 * Shows build and device facts and a developer console that writes the language, the environment
 * and a custom server URL straight into the application preferences. Every environment change goes
 * through environmentChanged, which refreshes the shown environment and marks the hosting
 * AboutActivity so that it reports the change as its result. A language change saves the tag,
 * applies the locale and recreates the activity. Fake locations go through the platform location
 * manager's GPS test provider. The view binding is valid only between onCreateView and
 * onDestroyView, and every handler reads it within that span.
 */
package com.obmenix.ma.android.about;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.android.material.snackbar.Snackbar;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.config.LocaleManager;
import com.obmenix.base.location.LocationProviderAdapter;
import com.obmenix.base.service.AppBuild;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.dagger.about.AboutFragmentModule;
import com.obmenix.ma.android.databinding.FragAboutBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The About page: app version, device and server environment, and a developer console (shown by
 * tapping the developer button) to pick the language, the server environment or a custom server,
 * and to set a fake device location.
 */
public class AboutFrag extends BaseFrag {

    /**
     * Language tags offered by the console; the empty tag follows the system language.
     */
    private static final String[] LOCALE_TAGS = {"", "en", "es"};

    /**
     * Gives the last known position used to fill the latitude and longitude fields.
     */
    @Inject
    LocationProviderAdapter mLocationAdapter;

    @Inject
    BuildInfo buildInfo;

    /**
     * The store the console writes into; AppBuild's environment and custom URL are read back from
     * the same keys it writes.
     */
    @Inject
    @Named("application_preference")
    SharedPreferences applicationPreference;

    @Inject
    AppBuild appBuild;

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    private FragAboutBinding binding;

    public static AboutFrag newInstance() {
        return new AboutFrag();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the fields are set before the base class does
        // anything with the attached context.
        application().getNetworkComponent().plus(new AboutFragmentModule()).inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragAboutBinding.inflate(inflater, container, false);
        // rootFrag is a base class field, and the view is stored there as well as returned.
        rootFrag = binding.getRoot();
        return rootFrag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.appTitle.setText(buildInfo.getAppTitle());
        binding.abtVersionString.setText(buildInfo.getVersionName());
        binding.abtVersionCode.setText(String.valueOf(buildInfo.getVersionCode()));
        binding.abtDevice.setText(Build.MANUFACTURER + " " + Build.MODEL);
        binding.abtOs.setText("Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")");
        showEnvironment();

        // The dev button only toggles the console between shown and gone, so a second tap hides it
        // again.
        binding.abtDevBtn.setOnClickListener(v -> binding.devModeConsole.setVisibility(
                binding.devModeConsole.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

        setupLocaleSpinner();
        setupEnvironmentSpinner();

        binding.abtServer.setText(appBuild.getCustomServerUrl());
        binding.abtSetServer.setOnClickListener(v -> setCustomServer());

        // A null last location leaves both fields empty, and setting a fake location then fails to
        // parse.
        Location last = mLocationAdapter.getLastLocationIfAvailable();
        if (last != null) {
            binding.abtLat.setText(String.valueOf(last.getLatitude()));
            binding.abtLng.setText(String.valueOf(last.getLongitude()));
        }
        binding.abtSetLatlng.setOnClickListener(v -> setFakeLocation());
        binding.abtStopFakeLocations.setOnClickListener(v -> stopFakeLocations());

        // Throws on the main thread on purpose, so the app crashes and a crash report can be
        // checked.
        binding.abtCrashReport.setOnClickListener(v -> {
            throw new RuntimeException("Crash report test from the developer console");
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onFragmentInteractionListener.setTitle(buildInfo.getAppTitle());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, and dropping the binding lets the old views be
        // collected.
        binding = null;
    }

    private void showEnvironment() {
        String environment = appBuild.getEnvironment();
        // The URL is appended only for the custom environment. For example, "custom" with a URL
        // set shows "custom <url>", while "custom" with no URL shows just "custom".
        if (AppBuild.ENVIRONMENT_CUSTOM.equals(environment) && appBuild.getCustomServerUrl() != null) {
            environment = environment + " " + appBuild.getCustomServerUrl();
        }
        binding.abtEnv.setText(environment);
    }

    private void setupLocaleSpinner() {
        List<String> names = new ArrayList<>();
        for (String tag : LOCALE_TAGS) {
            // Index i of the names matches index i of LOCALE_TAGS, and the spinner position maps
            // back through it.
            names.add(tag.isEmpty() ? "System" : Locale.forLanguageTag(tag).getDisplayName());
        }
        // An absent preference reads as the empty tag, so "no choice stored" and "System" are the
        // same entry.
        String current = applicationPreference.getString(LocaleManager.PREF_LOCALE, "");
        int selected = 0;
        // A stored tag that is not in the list leaves the selection on 0, the System entry.
        for (int i = 0; i < LOCALE_TAGS.length; i++) {
            if (LOCALE_TAGS[i].equals(current)) {
                selected = i;
            }
        }
        setupSpinner(binding.abtLocaleSpinner, names, selected, position -> {
            String tag = LOCALE_TAGS[position];
            // The spinner also reports its initial selection, and that equals the stored tag.
            // Without this early return every creation would save the tag again and recreate the
            // activity without end.
            if (tag.equals(applicationPreference.getString(LocaleManager.PREF_LOCALE, ""))) {
                return;
            }
            // The System choice removes the key instead of storing an empty string, and reads
            // still fall back to "".
            if (tag.isEmpty()) {
                applicationPreference.edit().remove(LocaleManager.PREF_LOCALE).commit();
            } else {
                // commit writes synchronously, so the value is on disk before the activity is
                // recreated.
                applicationPreference.edit().putString(LocaleManager.PREF_LOCALE, tag).commit();
            }
            // The locale is applied to the app context before recreating, so the new activity
            // inflates with the new language.
            LocaleManager.updateLocale(getAppContext(), applicationPreference);
            getActivity().recreate();
        });
    }

    private void setupEnvironmentSpinner() {
        // A copy, so the adapter never holds AppBuild's own list.
        List<String> environments = new ArrayList<>(AppBuild.ENVIRONMENTS);
        setupSpinner(binding.abtChangeEnvironment, environments,
                environments.indexOf(appBuild.getEnvironment()), position -> {
                    String environment = environments.get(position);
                    // Choosing the environment already in use, including the spinner's initial
                    // report, changes nothing and does not flag a change.
                    if (environment.equals(appBuild.getEnvironment())) {
                        return;
                    }
                    // Written at once: the app restarts (and exits) right after this screen.
                    applicationPreference.edit().putString(AppBuild.PREF_ENVIRONMENT, environment).commit();
                    environmentChanged();
                });
    }

    private void setCustomServer() {
        // Surrounding whitespace is removed, so a field holding only spaces counts as empty.
        String url = binding.abtServer.getText().toString().trim();
        SharedPreferences.Editor editor = applicationPreference.edit();
        // Clearing the URL removes only the URL and leaves the environment as it was, so a custom
        // environment with no URL stays selected.
        if (url.isEmpty()) {
            editor.remove(AppBuild.PREF_CUSTOM_SERVER_URL);
        } else {
            // A non-empty URL also switches the environment to custom, in the same commit.
            editor.putString(AppBuild.PREF_CUSTOM_SERVER_URL, url)
                    .putString(AppBuild.PREF_ENVIRONMENT, AppBuild.ENVIRONMENT_CUSTOM);
        }
        editor.commit();
        // Moves the spinner to the stored environment. The listener then sees the environment
        // already in use and returns, so nothing is written twice.
        binding.abtChangeEnvironment.setSelection(AppBuild.ENVIRONMENTS.indexOf(appBuild.getEnvironment()));
        environmentChanged();
    }

    private void environmentChanged() {
        showEnvironment();
        // Only AboutActivity carries the result flag, and in any other host the change is only
        // shown.
        if (getActivity() instanceof AboutActivity) {
            ((AboutActivity) getActivity()).onEnvironmentChanged();
        }
    }

    /**
     * Makes the GPS provider report the entered position, through the platform's test provider.
     * The app must be the device's mock location app for this.
     */
    @SuppressWarnings("deprecation")
    private void setFakeLocation() {
        // Both values must parse before the provider is touched, so bad input changes nothing.
        final double lat;
        final double lng;
        try {
            lat = Double.parseDouble(binding.abtLat.getText().toString());
            lng = Double.parseDouble(binding.abtLng.getText().toString());
        } catch (NumberFormatException e) {
            snackbarUtil.showSnackbar("Enter a latitude and a longitude", Snackbar.LENGTH_SHORT);
            return;
        }
        LocationManager locationManager = locationManager();
        String provider = LocationManager.GPS_PROVIDER;
        try {
            try {
                // The flags say no network, satellite or cell is needed and there is no cost, but
                // altitude, speed and bearing are supported, with low power and fine accuracy.
                locationManager.addTestProvider(provider, false, false, false, false, true, true, true,
                        Criteria.POWER_LOW, Criteria.ACCURACY_FINE);
            } catch (IllegalArgumentException e) {
                // The test provider is still there from an earlier fake location; it is reused.
            }
            // A test provider must be enabled before it delivers locations.
            locationManager.setTestProviderEnabled(provider, true);
            Location location = new Location(provider);
            location.setLatitude(lat);
            location.setLongitude(lng);
            // Accuracy, wall time and elapsed realtime are all set because the platform accepts
            // only a complete location from a test provider.
            location.setAccuracy(1f);
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            locationManager.setTestProviderLocation(provider, location);
            snackbarUtil.showSnackbar("Fake location " + lat + ", " + lng, Snackbar.LENGTH_SHORT);
        } catch (SecurityException e) {
            snackbarUtil.showSnackbar("Select this app as the mock location app first", Snackbar.LENGTH_LONG);
        }
    }

    private void stopFakeLocations() {
        try {
            // Removing the provider ends the fake positions, and GPS then reports real ones again.
            locationManager().removeTestProvider(LocationManager.GPS_PROVIDER);
            snackbarUtil.showSnackbar("Fake locations stopped", Snackbar.LENGTH_SHORT);
        } catch (SecurityException | IllegalArgumentException e) {
            snackbarUtil.showSnackbar("No fake location is set", Snackbar.LENGTH_SHORT);
        }
    }

    private LocationManager locationManager() {
        return (LocationManager) getAppContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The selection is set before the listener is attached, and without animation; the spinner can
     * still report it once after layout, so every callback checks for an unchanged value.
     */
    private static void setupSpinner(Spinner spinner, List<String> items, int selected, OnSelected onSelected) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(),
                android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Math.max turns a not-found index of -1 into the first entry.
        spinner.setSelection(Math.max(selected, 0), false);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onSelected.onSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Passes on only the chosen position, since both spinners map it back through their own list.
     */
    private interface OnSelected {
        void onSelected(int position);
    }
}
