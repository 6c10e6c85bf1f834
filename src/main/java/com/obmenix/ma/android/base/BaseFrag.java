package com.obmenix.ma.android.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.analytics.HasAnalyticsName;
import com.obmenix.base.board.BoardStyleScheme;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.base.util.StringRef;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.rating.ObmeNixRatingHandler;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

import java9.util.Optional;

import javax.inject.Inject;

/**
 * A Base Fragment
 */
public abstract class BaseFrag extends Fragment implements ObmeNixRatingHandler.ActionsListener, HasAnalyticsName {

    @Inject protected StringRefResolver       resolver;
    @Inject Bus                               bus;
    /**
     * Bound by ButterKnife in onViewCreated, so it is null before then or when the layout has no
     * view with this id; every use therefore checks for null.
     */
    @BindView(R.id.progressbar) View          progressBar;
    @Inject protected EventTracker            eventTracker;
    @Inject         FirebaseAnalytics         firebaseAnalytics;
    /**
     * Set in onAttach by casting the host context, so a host that does not implement this
     * interface fails with a ClassCastException at attach time.
     */
    protected       OnFragmentInteractionListener onFragmentInteractionListener;
    /**
     * Assigned only through setRootFrag; getErrorView searches this group, so the error view stays
     * hidden from state changes until it is set.
     */
    protected ViewGroup rootFrag;
    protected SnackbarUtil snackbarUtil;
    /**
     * Cached on first call to getAppContext and reused after that.
     */
    private Context applicationContext;
    /**
     * Starts as ACTIVE, and stays so after a restore when the saved bundle has no "fragState"
     * entry.
     */
    private FragState fragState = FragState.ACTIVE;

    public MyApplication application() {
        return (MyApplication) getContext().getApplicationContext();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Stores the current state under "fragState", the key that onActivityCreated reads back.
        outState.putSerializable("fragState", getFragState());
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restoring goes through setFragState rather than the field, so the progress and error
        // views are shown or hidden again to match the saved state.
        if (savedInstanceState != null && savedInstanceState
                .containsKey("fragState")) {
            setFragState((FragState) savedInstanceState.getSerializable("fragState"));
        }
    }

    protected void subscribeToEventBus() {
        // Registers each object from getEventReceivers; an exception for one receiver is
        // swallowed, so the rest are still registered.
        for (Object target: getEventReceivers()) {
            try {
                bus.register(target);
            } catch (Exception e) {
                /* NO-OP */
            }
        }
    }

    protected void unSubscribeFromEventBus() {
        // Unregisters the same receiver list; exceptions are swallowed per receiver so the loop
        // always reaches the end.
        for (Object target: getEventReceivers()) {
            try {
                bus.unregister(target);
            } catch (Exception e) {
                /* NO-OP */
            }
        }

    }

    /**
     * Returns a new list holding only this fragment; subclasses can override it to add more
     * receivers for both subscribing and unsubscribing.
     */
    protected List<Object> getEventReceivers() {
        List<Object> receivers = new ArrayList<>();
        receivers.add(this);
        return receivers;
    }


    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Binding here fills progressBar, which setFragState and the progress helpers need.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Built on attach from the hosting activity, so the rating callbacks below can only show
        // snackbars once the fragment is attached.
        snackbarUtil = new SnackbarUtil(
                getActivity(),
                com.obmenix.memphis311.app.R.id.snackbarlocation,
                android.R.id.content
        );

        onFragmentInteractionListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the class's simple name as both the screen name and the screen class on every
        // resume.
        firebaseAnalytics
                .setCurrentScreen(getActivity(), getClass().getSimpleName(), getClass().getSimpleName());

        // Uses getCanonicalStringName, which is empty unless a subclass overrides it.
        eventTracker.trackScreenViewed(getCanonicalStringName());
    }

    @Override
    public void onDontBotherMeAction() {
        snackbarUtil.showSnackbar(getString(R.string.ratingDialogNegative), 0);
    }

    @Override
    public void onRatingAction() {
        snackbarUtil.showSnackbar(getString(R.string.ratingDialogPositive), 0);
    }

    public Context getAppContext() {
        // The first call needs an attached activity; later calls return the cached context.
        if (applicationContext == null) {
            setAppContext(getActivity().getApplicationContext());
        }
        return applicationContext;
    }

    private void setAppContext(final Context ctx) {
        this.applicationContext = ctx;
    }

    public FragState getFragState() {
        return fragState;
    }

    public void setFragState(FragState fragState) {
        this.fragState = fragState;
        // Each state sets both views, e.g. BUSY makes the progress bar VISIBLE and the error view
        // GONE, while ERROR does the reverse.
        switch (fragState) {
            case ACTIVE:
                setProgressVisibility(View.GONE);
                setErrorVisibility(View.GONE);
                break;
            case BUSY:
                setProgressVisibility(View.VISIBLE);
                setErrorVisibility(View.GONE);
                break;
            case ERROR:
                setProgressVisibility(View.GONE);
                setErrorVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Only changes the progress bar; fragState and the error view are left as they are.
     */
    protected void showProgressBar() {
        this.setProgressVisibility(View.VISIBLE);
    }

    protected void hideProgressBar() {
        this.setProgressVisibility(View.GONE);
    }

    private void setProgressVisibility(final int visibility) {
        if (progressBar != null) {
            progressBar.setVisibility(visibility);
        }
    }

    private void setErrorVisibility(final int visibility) {
        // The view may be null when no root is set or it has no err_include child, in which case
        // nothing changes.
        final View view = getErrorView();

        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setRootFrag(final ViewGroup rootFrag) {
        this.rootFrag = rootFrag;
    }

    protected ViewGroup getRootFrag() {
        return rootFrag;
    }

    public View getErrorView() {
        if (getRootFrag() != null) {
            return getRootFrag().findViewById(R.id.err_include);
        }
        return null;
    }

    protected void postEvent(Object event) {
        bus.post(event);
    }

    /**
     * Delegates to the injected resolver; the second overload passes a fallback text along with
     * the reference.
     */
    public String t(Optional<StringRef> stringRef) {
        return resolver.resolve(stringRef);
    }

    public String t(Optional<StringRef> stringRef, String defaultText) {
        return resolver.resolve(stringRef, defaultText);
    }

    @Override
    public String getCanonicalStringName() {
        // Returns an empty name by default, which onResume passes to the event tracker.
        return "";
    }

    /**
     * Callbacks the hosting activity must provide for up navigation and the title.
     */
    public interface OnFragmentInteractionListener {
        public void enableUpAction();

        public void disableUpAction();

        public void setTitle(String title);
    }

    /**
     * Extends the basic host callbacks with display, registration, action bar, style and
     * back-action control.
     */
    public interface OnObmeNixListener extends OnFragmentInteractionListener {
        DisplayService getDisplayService();

        void startRegistration();

        void dispatchAuthButtonClicked();

        void hideActionBar();

        void showActionBar();

        void setPlaceStyle(BoardStyleScheme placeStyle);

        void setDefaultStyle();

        void setCustomBackAction(Runnable backAction);

        void clearCustomBackAction();
    }

    /**
     * Used to indicate the current state of the fragment for progress carousel
     * etc.
     */
    public enum FragState {
        /** Normal -- operation of the fragment */
        ACTIVE,
        /** spinning animation is displayed */
        BUSY,
        /** error message is displayed */
        ERROR
    }
}
