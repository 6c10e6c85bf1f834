/*
 * Shows a place's bulletin boards over a map. It renders whatever a BoardsViewModel publishes: one
 * board's button list, a grid picker of several boards, or an empty or unknown-location panel.
 * Four LiveData streams drive the screen: onboarding, the board collection, network state and
 * actions. Clicks go back to the view model through onClick, and the view model answers with
 * actions that executeAction turns into webview, dial or browser intents. The last BoardCollection
 * is kept in a field that menu preparation, map updates and click handling all read. The map
 * camera moves twice: it jumps to the place, then, once the camera is idle, it slides so the
 * marker sits near the top.
 */
package com.obmenix.ma.android.board;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.analytics.HasAnalyticsName;
import com.obmenix.base.board.BoardStyleScheme;
import com.obmenix.base.board.BulletinBoard;
import com.obmenix.base.config.LocaleManager;
import com.obmenix.base.location.Place;
import com.obmenix.base.map.MapHelper;
import com.obmenix.base.map.MapOptionsFactory;
import com.obmenix.base.map.OnMapAndViewReadyListener;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.StringUtils;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.activities.WebviewActivity;
import com.obmenix.ma.android.adapters.BrandingAdapter;
import com.obmenix.ma.android.adapters.PlaceAdapter;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.board.domain.Action;
import com.obmenix.ma.android.board.domain.BoardCollection;
import com.obmenix.ma.android.board.domain.BoardsViewModel;
import com.obmenix.ma.android.net.retrofit.RetrofitException;
import com.obmenix.ma.android.objects.apiv2.NetworkState;

import java.util.List;

import javax.inject.Inject;

public class BoardsFragment extends BaseFrag implements View.OnClickListener,
        GoogleMap.OnCameraIdleListener,
        OnMapAndViewReadyListener.Callback,
        HasAnalyticsName {

    public static final String TAG = "FragmentTags.PLACE";
    /**
     * Number of columns in the branding picker grid; header rows span all of them.
     */
    private static final int BRANDING_PICKER_ROW_SIZE = 2;

    /**
     * The host activity, cast in onCreate. Every navigation, toolbar and style request goes
     * through it, so a host that doesn't implement the interface makes onCreate throw
     * ClassCastException.
     */
    private OnFragmentInteractionListener onFragmentInteractionListener;

    @BindView(R.id.bulletin_board)
    ViewGroup bulletinBoard;

    @BindView(R.id.bulletin_board_container)
    RecyclerView bulletinBoardRV;

    @BindView(R.id.branding_picker_layout)
    View brandingPickerLayout;

    @BindView(R.id.branding_picker_container)
    RecyclerView brandingPickerRV;

    @BindView(R.id.map_background)
    FrameLayout mapBackground;

    @BindView(R.id.board_empty_branding_state)
    View placeEmptyBrandingStateView;

    @BindView(com.obmenix.memphis311.app.R.id.place_empty_state)
    View placeEmptyStateView;

    @BindView(R.id.no_button_message)
    LinearLayout noButtonNoticePanel;

    @BindView(R.id.branding_only_issues)
    LinearLayout brandingOnlyIssues;
    @BindView(R.id.branding_only_report)
    LinearLayout brandingOnlyReport;

    @BindView(R.id.branding_only_issues_text)
    TextView brandingOnlyIssuesText;
    @BindView(R.id.branding_only_report_text)
    TextView brandingOnlyReportText;
    @BindView(R.id.branding_only_issues_icon)
    ImageView brandingOnlyIssuesIcon;
    @BindView(R.id.branding_only_report_icon)
    ImageView brandingOnlyReportIcon;

    @BindView(R.id.boards_place_attribution)
    TextView placeAttribution;

    @BindView(R.id.place_onboarding)
    View placeOnboarding;

    @BindView(com.obmenix.memphis311.app.R.id.onboarding_button)
    TextView onboardingButton;

    @Inject
    EventTracker eventTracker;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    MapHelper mapHelper;
    @Inject
    PlaceProvider placeProvider;

    private BoardsViewModel boardsViewModel;
    /**
     * Starts out empty so onPrepareOptionsMenu and onClick can query it before the first LiveData
     * value arrives.
     */
    private BoardCollection boardCollection = new BoardCollection();
    /**
     * While true, rendering, progress, camera moves and the unknown-location panel are all
     * skipped. It is boxed, so every check unboxes it.
     */
    private Boolean showOnboarding = false;


    /**
     * Replaced by loadPlaceStyleScheme each time a board is rendered. Adapters receive whatever
     * instance is current when they are built.
     */
    BoardStyleScheme boardStyleScheme = new BoardStyleScheme();
    /**
     * Null until onMapReady; only updateMap checks it before use.
     */
    private GoogleMap mMap;
    /**
     * Set after the camera jumps to the place and cleared by the next onCameraIdle, so the offset
     * animation runs once per jump and not on every idle.
     */
    boolean adjustMap = false;
    private DisplayService displayService;

    public static BoardsFragment newInstance() {
        BoardsFragment fragment = new BoardsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Injection must run before anything reads the @Inject fields, including viewModelFactory
        // in onActivityCreated.
        application().getNetworkComponent().boardsFragmentComponent().inject(this);
        setHasOptionsMenu(true);

        onFragmentInteractionListener = (OnFragmentInteractionListener) getActivity();
        displayService = onFragmentInteractionListener.getDisplayService();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observers are tied to the view lifecycle owner, so they stop when the view is destroyed
        // and don't pile up when it is recreated.
        boardsViewModel = ViewModelProviders
                .of(this, viewModelFactory)
                .get(BoardsViewModel.class);

        boardsViewModel.getOnboarding().observe(getViewLifecycleOwner(), this::updateOnboarding);
        boardsViewModel.getBoardCollectionLiveData().observe(getViewLifecycleOwner(), this::renderViewModel);
        boardsViewModel.getNetworkState().observe(getViewLifecycleOwner(), this::updateNetworkState);
        boardsViewModel.getActions().observe(getViewLifecycleOwner(), this::executeAction);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_board, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_branding_picker, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.menu_branding_picker);
        // This runs after the invalidateOptionsMenu call in renderViewModel, so the picker icon
        // follows the newest collection.
        if(item != null){
            if(boardCollection.shouldShowPickerIcon()){
                item.setVisible(true);
            }else{
                item.setVisible(false);
            }
        }
        if(!boardCollection.isPlaceSearchEnabled()){
            // Removed, not hidden, so the item comes back only when the menu is recreated.
            menu.removeItem(R.id.menu_current_location);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        onFragmentInteractionListener.enableUpAction();
        // The map is set up on every start because onPause unregisters the map helper's listeners.
        initMap();
    }

    @Override
    public void onPause(){
        // Undoes what the visible screen set up: hideActionBar from onboarding and the custom back
        // action from showBoard.
        mapHelper.unregisterListeners();
        onFragmentInteractionListener.showActionBar();
        onFragmentInteractionListener.clearCustomBackAction();
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_branding_picker){
            // The view model handles the picker request and the result comes back through
            // LiveData. The super result is still returned.
            boardsViewModel.onBrandingPickerClick();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * show is unboxed, so it must not be null. Hiding onboarding restores the action bar and
     * starts loadBoards, so boards load only after onboarding is dismissed.
     */
    public void updateOnboarding(Boolean show){
        if(show){
            onFragmentInteractionListener.hideActionBar();
            placeOnboarding.setVisibility(View.VISIBLE);
        }else{
            placeOnboarding.setVisibility(View.GONE);
            onFragmentInteractionListener.showActionBar();
            boardsViewModel.loadBoards();
        }
    }

    private void showGridBoardView(BulletinBoard[] boards){
        BrandingAdapter gridAdapter = new BrandingAdapter(displayService, boards, boardStyleScheme);
        gridAdapter.setBulletinBoardItemListener(this);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), BRANDING_PICKER_ROW_SIZE, RecyclerView.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A header takes the full span count (2) and any other cell takes 1. For example
                // header, b1, b2, b3 lays out as a header row, then b1|b2, then b3 alone.
                return gridAdapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
            }
        });

        brandingPickerRV.setHasFixedSize(true);
        brandingPickerRV.setLayoutManager(layoutManager);
        brandingPickerRV.setAdapter(gridAdapter);
    }

    public void showBoard(){

        if(boardCollection.shouldShowPickerIcon()){
            // The back action clears itself before reopening the picker, so a later back press
            // falls through to the default behaviour.
            onFragmentInteractionListener.setCustomBackAction(()->{
                onFragmentInteractionListener.clearCustomBackAction();
                boardsViewModel.onBrandingPickerClick();
            });
        }
        // Replaces the place name set in renderViewModel with the selected board's title.
        placeProvider.setCommunityLabel(boardCollection.getCurrentBoard().getTitle());
        bulletinBoard.setVisibility(View.VISIBLE);
        mapBackground.setVisibility(View.GONE);
        renderBoard(boardCollection.getCurrentBoard(), boardCollection.getPlace());

    }

    /**
     * The retry action reloads through the view model. The network-state stream then drives the
     * progress bar again.
     */
    public void showError(RetrofitException cause){
        // -2: indefinite snackbar duration
        snackbarUtil.createSnackbar(R.string.err_cant_load_boards, -2).setAction(R.string.err_retry_btn_text, (view) -> boardsViewModel.loadBoards())
        .show();
    }

    /**
     * Hides every content panel and restores the default toolbar style. Callers then turn on only
     * the panel their state needs.
     */
    public void resetViewAndToolbar(){
        onFragmentInteractionListener.setDefaultStyle();
        bulletinBoard.setVisibility(View.GONE);
        brandingPickerLayout.setVisibility(View.GONE);
        placeEmptyBrandingStateView.setVisibility(View.GONE);
        placeEmptyStateView.setVisibility(View.GONE);
        mapBackground.setVisibility(View.GONE);

    }

    @Override
    public void onMapReady(GoogleMap map) {
        this.mMap = map;
        // The idle listener is set before updateMap so the idle that follows the first camera jump
        // triggers the offset.
        mMap.setOnCameraIdleListener(this);
        updateMap();
    }


    private  void updateMap(){
        // Needs both the map and a place. Whichever arrives second, onMapReady or renderViewModel,
        // performs the move, so their order doesn't matter.
        if(mMap != null && boardCollection.getPlace() != null){
            updateMapCamera(boardCollection.getPlace().getPlaceLatLng());
            showMarker(boardCollection.getPlace().getPlaceLatLng());
        }
    }

    private void showMarker(LatLng currentLatLng){
        // Clears the old marker first so only one is ever shown.
        mMap.clear();
        MarkerOptions options = new MarkerOptions();
        options.position(currentLatLng);
        mMap.addMarker(options).showInfoWindow();
    }

    private void updateMapCamera(LatLng currentLatLng){
        // During onboarding adjustMap stays false, so onCameraIdle won't shift the camera either.
        if(showOnboarding){
            return;
        }
        CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(currentLatLng, 16.0f);
        // A 1 ms animation is in effect a jump. The visible 1200 ms move happens later in
        // onCameraIdle.
        mMap.animateCamera(cu, 1, null);
        adjustMap = true;
    }


    /**
     * Returns the map position under the screen point at half the width and 75dp above the bottom
     * edge. Centring the camera there at the same zoom moves the marker up. With a height of
     * 1000px and 75dp equal to 200px, the centre point is at y=800, and the marker ends up near
     * y=500-(800-500)=200px, which is 75dp below the top.
     */
    public LatLng adjustLatLng(){
        int width = mapBackground.getWidth();
        int height = mapBackground.getHeight();
        int marker_height = displayService.getPixelsForDp(75);
        Point point = new Point(width/2, height - marker_height);
        return mMap.getProjection().fromScreenLocation(point);
    }

    @Override
    public void onCameraIdle(){
        if(showOnboarding){
            return;
        }

        if(adjustMap){
            LatLng adjusted = adjustLatLng();
            CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(adjusted, 16.0f);
            mMap.animateCamera(cu, 1200, null);
            adjustMap = false;
        }
    }

    private void initMap() {
        // Starts from the shared standard options with zoom buttons turned off.
        GoogleMapOptions options = MapOptionsFactory.getStandardOptions();
        options.zoomControlsEnabled(false);
        // The fragment serves as both host and ready-callback; the map fills the map_background
        // container.
        mapHelper.initMap(this, this, R.id.map_background, options);
    }

    @Override
    protected void showProgressBar() {
        super.showProgressBar();
        // Showing the spinner also hides every content panel, so only the spinner is visible while
        // loading.
        resetViewAndToolbar();
    }

    @Override
    protected void hideProgressBar() {
        super.hideProgressBar();
    }

    public void showProgress(){
        if(showOnboarding){
            return;
        }
        showProgressBar();
    }

    public void hideProgress(){
        hideProgressBar();
    }

    public boolean isPlaceSearchEnabled(){
        return boardCollection.isPlaceSearchEnabled();
    }

    /**
     * Navigation the host must provide. The toolbar, style and back-action methods called in this
     * class come from OnObmeNixListener.
     */
    public interface OnFragmentInteractionListener extends OnObmeNixListener{
        void disableSearchMenu();

        void showIssuesList();

        void showReportTab();

        void showSearchPlaceActivity();
    }

    public void updateNetworkState(NetworkState networkState) {
        // Switching on a null state would throw. FAILED and NOT_AUTHENTICATED share the error
        // path, and any other state is ignored.
        switch(networkState) {
            case SUCCESS:
                hideProgress();
                break;
            case LOADING:
                showProgress();
                break;
            case FAILED:
            case NOT_AUTHENTICATED:
                hideProgress();
                showError(null);
                break;
            default:
                break;
        }
    }

    public void executeAction(Action action) {
        // A String switch throws on a null action type. Unknown types are ignored.
        switch (action.getAction()) {
            case "webview":
                // The action's text becomes the webview title.
                onButtonClickWebview(action.getActionText(), action.getActionUrl());
                break;
            case "phone":
                onButtonClickPhoneNumber(action.getActionUrl());
                break;
            case "url":
                onButtonClickBrowser(action.getActionUrl());
                break;
            default:
                break;
        }
    }

    public void renderViewModel(BoardCollection model) {
        if(showOnboarding){
            return;
        }
        // Stored first so the menu refresh triggered below, and showBoard, read the new
        // collection. getPlace() must be non-null here.
        boardCollection = model;
        placeProvider.setCommunityLabel(model.getPlace().getName(""));
        getActivity().invalidateOptionsMenu();
        resetViewAndToolbar();
        if(!model.isPlaceSearchEnabled()){
            onFragmentInteractionListener.disableSearchMenu();
        }
        // Shows the attribution in the standalone view. renderBoard later moves it into the list
        // footer and hides this view.
        if(!StringUtils.isEmpty(boardCollection.getPlace().getAttribution())){
            placeAttribution.setVisibility(View.VISIBLE);
            placeAttribution.setText(boardCollection.getPlace().getAttribution());
        }else{
            hidePlaceAttribution();
        }

        // The map shows behind the grid picker or the empty panels, but not behind a single board.
        if(!model.hasCurrentBoard()){
            mapBackground.setVisibility(View.VISIBLE);
            updateMap();
        }

        // Unknown location shows the city-selection panel. A known location then shows, in order:
        // the no-branding notice when empty, the board when one is current, or else the grid
        // picker. For example, a known, non-empty collection with no current board shows the
        // picker over the map.
        if(model.isKnownLocation()){
            if(model.isEmpty()){
                showNoBrandingNotice();
            }else if(model.hasCurrentBoard()) {
                showBoard();
            }else {
                showBoards();
            }
        }else{
            showUnknown();
        }


    }

    public void showBoards(){
        brandingPickerLayout.setVisibility(View.VISIBLE);
        showGridBoardView(boardCollection.getBoards());
    }

    public void showUnknown(){
        if(showOnboarding){
            return;
        }
        placeEmptyStateView.setVisibility(View.VISIBLE);
    }

    public void showNoBrandingNotice(){
        placeEmptyBrandingStateView.setVisibility(View.VISIBLE);
    }

   public void onButtonClickWebview(final String webViewTitle, final String webViewUri) {
        try {
            // An explicit intent to WebviewActivity carrying the title and URI as extras. The
            // NEW_TASK flag lets it start from a plain context.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.putExtra("webview_title", webViewTitle);
            intent.putExtra("webview_uri", webViewUri);
            intent.setClass(getContext(), WebviewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            showDialog(getContext().getString(R.string.dlg_noactivity_msg), getContext().getString(R.string.dlg_noactivity_title));
        }
    }

    public void onButtonClickPhoneNumber(String phoneNumber) {
        try {
            Intent intent = new Intent();
            // ACTION_DIAL opens the dialer with the number filled in but does not place a call.
            // getPhoneNumber expects a tel: URI.
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(phoneNumber));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // If no dialer exists, the dialog shows the number formatted for the device's country.
            showDialog(getContext().getString(R.string.dlg_nophone_msg_fmt, getPhoneNumber(phoneNumber)), getContext().getString(R.string.dlg_nophone_title));
        }
    }

    public void onButtonClickBrowser(String browserUrl) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // Opens the URL in any app that handles ACTION_VIEW; if none is installed, a dialog is
            // shown.
            intent.setData(Uri.parse(browserUrl));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            showDialog(getContext().getString(R.string.dlg_noactivity_msg), getContext().getString(R.string.dlg_noactivity_title));
        }
    }

    /**
     * A simple OK-only dialog; the positive button just dismisses it.
     */
    public void showDialog(String message, String title) {
        new android.app.AlertDialog.Builder(getContext())
                .setMessage(message)
                .setTitle(title)
                .setPositiveButton(R.string.ok, (dialog, i) ->  dialog.dismiss()).create().show(
        );
    }

    @OnClick(R.id.board_empty_btn_report)
    void onClickEmptyBrandingStateReport(){
        onFragmentInteractionListener.showReportTab();
    }

    @OnClick(R.id.select_city_btn)
    void onClickEmptyStateCityButton(){
        onFragmentInteractionListener.showSearchPlaceActivity();
    }

    /**
     * ButterKnife binds these panel buttons to host navigation; the fragment holds no state for
     * them.
     */
    @OnClick(R.id.branding_only_issues)
    void onClickBrandingOnlyButton(){
        onFragmentInteractionListener.showIssuesList();
    }

    @OnClick(R.id.branding_only_report)
    void onClickReportButton(){
        onFragmentInteractionListener.showReportTab();
    }

    private void renderBoard(BulletinBoard board, Place place) {
        // A detached fragment has no context to build views or adapters with, so nothing is
        // rendered.
        if (getContext() == null) {
            return;
        }

        // The board's style must load before the buttons and the adapter are styled, since both
        // read boardStyleScheme.
        loadPlaceStyleScheme(board.getStyle());
        styleBrandingOnlyButtons();

        PlaceAdapter adapter = new PlaceAdapter(getActivity(), displayService, boardStyleScheme, board);
        adapter.setBulletinBoardItemListener(this);
        bulletinBoardRV.setVisibility(View.VISIBLE);
        bulletinBoardRV.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this.getContext());
        bulletinBoardRV.setLayoutManager(linearLayoutManager);
        bulletinBoardRV.setAdapter(adapter);
        if(!StringUtils.isEmpty(place.getAttribution())){
            // The attribution moves into the list footer as HTML, and the standalone view is
            // hidden so it shows only once.
            adapter.setFooter(Html.fromHtml(place.getAttribution()));
            hidePlaceAttribution();
        }else{
            adapter.disableFooter();
        }

        List<BulletinBoard.Item> listItems = board.getListItems();
        // The no-buttons notice appears when the item list is null or empty.
        if(listItems != null && listItems.size() > 0) {
            noButtonNoticePanel.setVisibility(View.GONE);
        } else {
            noButtonNoticePanel.setVisibility(View.VISIBLE);
        }
        bulletinBoard.setVisibility(View.VISIBLE);
    }

    private void hidePlaceAttribution(){
        placeAttribution.setVisibility(View.GONE);
    }

    private void styleBrandingOnlyButtons() {
        // The text and icon of each branding-only button take the board's accent colour.
        int accentColor = boardStyleScheme.getAccentColor();
        GradientDrawable buttonDrawable = getButtonBackgroundDrawable(boardStyleScheme);

        styleButton(accentColor, buttonDrawable, brandingOnlyReport, brandingOnlyIssuesText, brandingOnlyIssuesIcon.getDrawable());
        styleButton(accentColor, buttonDrawable, brandingOnlyIssues, brandingOnlyReportText, brandingOnlyReportIcon.getDrawable());
    }

    private void styleButton(int accentColor, GradientDrawable buttonDrawable, LinearLayout buttonView, TextView textView, Drawable icon) {
        textView.setTextColor(accentColor);
        DrawableCompat.setTint(DrawableCompat.wrap(icon), accentColor);
    }

    private GradientDrawable getButtonBackgroundDrawable(BoardStyleScheme styleScheme) {
        // mutate() keeps the stroke and fill changes off other users of the shared drawable
        // resource.
        GradientDrawable buttonDrawable = (GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.branding_button_background).mutate();
        buttonDrawable.setStroke(getResources().getDimensionPixelSize(R.dimen.branding_button_border_width), styleScheme.getAccentColor());
        // A tinted fill is applied only when the board has a background image behind the buttons.
        if (styleScheme.hasBackgroundImage()) {
            buttonDrawable.setColor(getResources().getColor(R.color.scf_branding_only_tinted_button_fill));
        }
        return buttonDrawable;
    }

    private void loadPlaceStyleScheme(BulletinBoard.Style style) {
        boardStyleScheme = new BoardStyleScheme(style);
        // The host gets the same scheme, so its styling matches the board.
        onFragmentInteractionListener.setPlaceStyle(boardStyleScheme);
    }

    @Override
    public void onClick(View view) {
        // Adapter views carry either a BulletinBoard.Item, which is a button, or a BulletinBoard,
        // which is a picker cell, as their tag.
        if(view.getTag() instanceof BulletinBoard.Item) {
            eventTracker.trackMobileButtonClick();
            BulletinBoard.Item item = (BulletinBoard.Item)view.getTag();
            String analyticsLabel;

            BulletinBoard currentBoard = boardCollection.getCurrentBoard();
            if(currentBoard != null){
                analyticsLabel = currentBoard.getTitle();
            } else {
                analyticsLabel = "";
            }

            // Blank items are still counted by the first tracking call, but they send no detailed
            // event and start no action.
            if(item.isBlank()) {
                return;
            }
            eventTracker.trackMobileButtonClick(analyticsLabel,
                    item.getMessageLabel(),
                    item.getActionUrl());


            boardsViewModel.boardsButtonClicked(item);
        }else{
            // The grid picker answers with the board's index in the collection; a view with no tag
            // is ignored.
            BulletinBoard board = (BulletinBoard)view.getTag();
            if(board == null){
                return;
            }
            boardsViewModel.onBoardClick(boardCollection.indexOfBoard(board));
        }
    }

    private String getPhoneNumber(String uri) {
        // For example, "tel:12345" becomes "12345", which is then formatted for the device country
        // on Lollipop and later.
        String phoneNumber = uri.replace("tel:", "");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return PhoneNumberUtils.formatNumber(phoneNumber, LocaleManager.getCountry(getContext()));
        }
        return phoneNumber;
    }

    @OnClick(R.id.onboarding_button)
    void onClickOnboardingButton(){
        boardsViewModel.onClickOnboardingButton();
    }

    @Override
    public String getCanonicalStringName() {
        // A fixed analytics name for this screen, independent of the class name.
        return "PlaceView";
    }
}
