/*
 * Screen listing the user's notices, with pull-to-refresh, an empty state and a sign-in prompt.
 * Dagger injects the view-model factory in onCreate. onStart wires the NoticeViewModel's paged
 * list, network state and login state to the adapter and views, and onResume triggers a refresh.
 * Network states drive the refresh spinner, the empty view and a retry snackbar. Login state
 * switches between the signed-in content and buttons that start login or registration through the
 * host activity.
 */
package com.obmenix.ma.android.notices;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.objects.apiv2.NetworkState;

import javax.inject.Inject;

public class NoticesFragment extends BaseFrag {

    @BindView(R.id.notices_empty_list_root)
    View loadedItemsEmpty;

    @BindView(R.id.notices_loaded_items_root)
    View loadedItemsRoot;

    @BindView(R.id.notices_logged_out_root)
    View loggedOutRoot;

    @BindView(R.id.notices_logged_in_root)
    View loggedInRoot;

    @BindView(R.id.notices_recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.notices_recyclerview_swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private NoticeViewModel noticeViewModel;

    private OnObmeNixListener obmeNixListener;

    private NoticeAdapter noticeAdapter;

    public static NoticesFragment newInstance() {
        NoticesFragment noticesFragment = new NoticesFragment();
        Bundle args = new Bundle();
        noticesFragment.setArguments(args);
        return noticesFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        application()
                .getNetworkComponent()
                .noticeFragmentComponent()
                .inject(this);
        super.onCreate(savedInstanceState);
        // The adapter is created once per fragment instance, so it outlives view recreation and
        // onViewCreated attaches the same one.
        noticeAdapter = new NoticeAdapter();
        // obmeNixListener is set in onAttach, which runs before onCreate, so it is non-null
        // here.
        obmeNixListener.disableUpAction();
        setHasOptionsMenu(true);
        
    }

    @Override
    public void onStart() {
        super.onStart();
        // ViewModelProviders returns the same NoticeViewModel for this fragment across restarts,
        // so loaded pages persist; the factory is only used the first time.
        noticeViewModel = ViewModelProviders.of(this, viewModelFactory).get(NoticeViewModel.class);
        // Old observers are removed first because onStart can run several times for one view;
        // otherwise each restart would add another observer to the same LiveData.
        noticeViewModel.getNotices().removeObservers(getViewLifecycleOwner());
        noticeViewModel.getNotices().observe(getViewLifecycleOwner(), notices -> noticeAdapter.submitList(notices));

        noticeViewModel.getNetworkState().removeObservers(getViewLifecycleOwner());
        noticeViewModel.getNetworkState().observe(getViewLifecycleOwner(), this::updateNetworkState);
        noticeViewModel.isUserAuthenticated().removeObservers(getViewLifecycleOwner());
        // Login state from the auth helper switches between the signed-in content and the sign-in
        // prompt.
        noticeViewModel.isUserAuthenticated().observe(getViewLifecycleOwner(), isAuthenticated -> updateLoginPromptVisibility(isAuthenticated));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The current-location item is removed each time the menu is prepared, so it never shows
        // on this screen.
        menu.removeItem(R.id.menu_current_location);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh invalidates the current data source; the spinner is later turned off by
        // the network-state handling.
        swipeRefreshLayout.setOnRefreshListener(() -> noticeViewModel.refresh());
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(noticeAdapter);
    }

    public void updateNetworkState(NetworkState networkState) {
        // Every state except EMPTY shows the list container, so a LOADING that follows an empty
        // result hides the empty view again.
        updateEmptyNoticesVisibility(networkState == NetworkState.EMPTY);
        switch (networkState) {
            case LOADING:
                swipeRefreshLayout.setRefreshing(true);
                break;
            case SUCCESS:
                swipeRefreshLayout.setRefreshing(false);
                break;
            case FAILED:
                swipeRefreshLayout.setRefreshing(false);
                // The snackbar stays until dismissed, and its action retries through refresh,
                // which reloads from page 1.
                snackbarUtil.createSnackbar(R.string.notices_load_failed_message, Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.dlg_warn_net_ok, view -> noticeViewModel.refresh())
                        .show();
                break;
            case NOT_AUTHENTICATED:
                swipeRefreshLayout.setRefreshing(false);
                // A NOT_AUTHENTICATED load also switches to the sign-in prompt, without waiting
                // for the auth LiveData to change.
                updateLoginPromptVisibility(false);
                break;
        }
    }

    private void updateEmptyNoticesVisibility(boolean show) {
        if (show) {
            loadedItemsRoot.setVisibility(View.GONE);
            loadedItemsEmpty.setVisibility(View.VISIBLE);
        } else {
            loadedItemsRoot.setVisibility(View.VISIBLE);
            loadedItemsEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * True reveals the signed-in content and hides the sign-in prompt; false does the reverse.
     */
    private void updateLoginPromptVisibility(boolean show) {
        if (show) {
            loggedOutRoot.setVisibility(View.GONE);
            loggedInRoot.setVisibility(View.VISIBLE);
        } else {
            loggedOutRoot.setVisibility(View.VISIBLE);
            loggedInRoot.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.onboarding_button_sign_in)
    void onClickOnboardingLoginButton() {
        // The attempt is tracked before control passes to the host activity.
        eventTracker.trackAuthenticationStart(EventTracker.AuthenticationAttemptReason.LOGIN);
        obmeNixListener.dispatchAuthButtonClicked();
    }

    @OnClick(R.id.onboarding_button_register)
    void onClickOnboardingRegisterButton() {
        eventTracker.trackAuthenticationStart(EventTracker.AuthenticationAttemptReason.SIGNUP);
        obmeNixListener.startRegistration();
    }

    @Override
    public void onResume() {
        super.onResume();
        obmeNixListener.setDefaultStyle();
        // noticeViewModel was set in onStart, which runs first, so each resume can invalidate the
        // source and reload notices from page 1.
        noticeViewModel.refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notices, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnObmeNixListener; otherwise this cast throws.
        obmeNixListener = (OnObmeNixListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the fragment keeps no reference to the activity after detaching.
        obmeNixListener = null;
    }

}
