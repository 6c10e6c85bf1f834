package com.obmenix.base.analytics;

import com.obmenix.base.objects.Issue;

/**
 * The screen-view tracking methods and the send methods that analytics back ends receive events
 * through.
 */
public interface EventTracker {

    void trackReportCancelledEvent();
    void trackReportGeocodedEvent();
    void trackUserInputAddressEvent();
    void trackReportLatLngFromImageEvent();
    void trackReportSelectCameraImage();
    void trackReportSelectGalleryImage();
    void trackReportSynopsisAddPhoto();
    void trackReportShareImage();
    void trackReportDuplicateIssueFollow();
    void trackDeniedPermissionCamera();
    void trackDeniedPermissionWriteStorage();
    void trackDeniedPermissionFineLocation();
    void trackGrantedPermissionCamera();
    void trackReportDuplicateIssuesOffered();
    void trackGrantedPermissionWriteStorage();
    void trackGrantedPermissionFineLocation();
    void trackMobileButtonClick();
    void trackShareAfterVote();

    /**
     * Report cancel source tracking
     */

    //Event: report_cancelled
    //when this event is fired, "attribute" : {"reason":x} need to be added
    enum ReportCancelReason{
        DUPLICATE("duplicate"),
        CANCEL("cancel");
        String id;
        public String getId(){return id;}
        ReportCancelReason(String id){
            this.id = id;
        }
    }

    //Event: report_cancelled
    //"attributes": {"reason":x} "reason" : "duplicate" or " cancel"
    void trackReportCanceledReason(ReportCancelReason reason);

    //Event: report_geocoded
    //when this event is fired, "attribute" : {"source":x} need to be added
    enum LocationSource {
        GPS("gps"),
        MAP("map"),
        ADDRESS("address"),
        IMAGE("image");
        String id;
        public String getId(){return id;}

        LocationSource(String id){
            this.id = id;
        }
    }

    //Event: report_geocoded
    //"attributes": {"source":x} "source" : "gps" or " map" or "address" or "image"
    void trackReportGeocoded(LocationSource source);

    //Event: report_image_added
    //when this event is fired "attribute": {"source":x} need to be added
    enum ReportImageSource {
        CAMERA("camera"),
        GALLERY("gallery"),
        INTENT("intent");
        String id;
        public String getId(){return id;}
        ReportImageSource(String id){
            this.id = id;
        }

    }

    //Event: report_image_added
    //"attribute": {"source":x} "source" : "camera" or "gallery" or "intent"
    void trackReportImageAdded(ReportImageSource source);


    //Event: report_duplicate_issue_selected
    //"attributes" : {"issueId":x}
    void trackReportDuplicateIssueSelected(Issue issue);


    //Event: permission_denied/permission_granted
    //"attributes" : {"permission" : x}
    enum Permission {
        CAMERA("camera"),
        STORAGE("storage"),
        LOCATION("location");

        private String id;
        public String getId(){ return id;}
        Permission(String id){ this.id = id;}
    }


    /**
     * Sent as "permission_denied" with a "permission" attribute.
     */
    void trackPermissionDenied(Permission permission);
    void trackPermissionGranted(Permission permission);

    //Event: report_duplicate_issue_offerred
    //"metrics': {"count": x} x is the number of duplicate
    void trackDuplicateIssueOffered(int count);

    //Event: mobile_button_click


    void trackMobileButtonClick(String organization, String buttonId, String screen);

    /**
     * Event: share_issue
     */
    void trackShareIssue(Issue issue, ShareIssuePromptReason reason);

    /**
     * Event: share_issue_overflow_selected
     * When user shares from overflow menu
     */
    void trackShareOverflow(Issue issue, ShareIssuePromptReason reason);

    /**
     * The id is sent as the "trigger" attribute of the share events.
     */
    enum ShareIssuePromptReason{
        FEED("feed"),
        DETAIL("detail"),
        VOTE("vote"),
        REPORT("report");

        String id;
        public String getId(){ return id;}
        ShareIssuePromptReason(String id){ this.id = id;}
    }

    /**
     * User authentication
     */

    /**
     * Event: _userauth.sign_up or _userauth.sign_in
     * When the user starts authenticating
     */
    void trackAuthenticationStart(AuthenticationAttemptReason reason);
    enum AuthenticationAttemptReason{
        /**
         * The id "singup" is the value sent on the wire; changing it splits the stored data.
         */
        SIGNUP("singup"),
        LOGIN("login"),
        /**
         * ACTION shares the sign-in event name with LOGIN.
         */
        ACTION("action");

        String id;
        public String getId(){ return id;}
        AuthenticationAttemptReason(String id){ this.id = id;}
    }

    /**
     * Event: _userauth.auth_fail
     * Authentication error
     */
    void trackAuthenticationFailed(String message);

    /**
     * Event: place_view_location_provided
     */
    void trackPlaceViewLocationProvided(ProvidedLocationSource source);

    /**
     * Event: issues_view_location_provided
     */
    void trackIssuesViewLocationProvided(ProvidedLocationSource source);
    enum ProvidedLocationSource{
        GPS("gps"),
        PICKER("picker"),
        CONFIG("config");

        String id;
        public String getId(){ return id;}
        ProvidedLocationSource(String id){ this.id = id;}
    }

    /**
     * Location Edited Method
     * Event: location_edited
     */
    void trackLocationEdited(LocationEditMethod method);
    enum LocationEditMethod{
        /**
         * Unlike the other enums, these ids are uppercase and match the constant names.
         */
        PHOTOS("PHOTOS"),
        GPS("GPS"),
        TEXT("TEXT"),
        MAP_INTERACTION("MAP_INTERACTION");

        String id;
        public String getId(){ return id;}
        LocationEditMethod(String id){ this.id = id;}
    }

    /**
     * Report Elapsed Time
     * Event: report_elapsed_time
     */
    void trackReportElapsedTime(long elapsedMillis);

    /**
     * User Selected Duplicate
     * Event: view_duplicate_issue
     */
    void trackViewDuplicateIssue(Issue issue);

    /**
     * "manage_in_crm_button_pressed"
     */
    void trackLinkToCrm(Issue issue);

    /**
     * Blank names are ignored.
     */
    void trackScreenViewed(String screenName);

    /**
     * Each back end gets both calls for a screen view: sendScreenView first, then sendEvent.
     */
    interface Sender{
        void sendEvent(Event event);
        void sendScreenView(ScreenViewEvent event);
    }
}
