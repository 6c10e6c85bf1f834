/*
 * Implements EventTracker by turning each track call into an Event and passing it to every Sender
 * in the injected set. Calls without arguments send a bare event under a fixed name. The other
 * calls build their event through a customizer function that adds attributes or metrics taken from
 * enum ids, issue ids or raw values. All paths end in sendToAllEndpoints(Event), which hands the
 * same Event object to each sender in the set's iteration order. The tracker keeps no state beyond
 * the sender set, so its methods may be called in any order.
 */
package com.obmenix.base.analytics;

import com.obmenix.base.objects.Issue;
import com.obmenix.base.util.StringUtils;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import java9.util.function.Function;

import javax.inject.Inject;

public class CombinedEventTracker implements EventTracker {

    /**
     * Fixed at construction, and an empty set makes every track call do nothing.
     */
    private final Set<Sender> senders;

    @Inject
    public CombinedEventTracker(Set<Sender> senders){
        this.senders = senders;
    }


    /**
     * Report transaction tracking
     */
    @Override
    public void trackReportCancelledEvent() {
        // Sends a bare event with no attributes. trackReportCanceledReason sends the same name
        // with a reason attribute, so senders receive report_cancelled from both methods.
        sendLegacyEventToAllEndpoints("report_cancelled");
    }

    @Override
    public void trackReportGeocodedEvent() {
        sendLegacyEventToAllEndpoints("report_use_current_latlng");
    }

    @Override
    public void trackUserInputAddressEvent() {
        sendLegacyEventToAllEndpoints("report_use_address");
    }

    @Override
    public void trackReportLatLngFromImageEvent() {
        sendLegacyEventToAllEndpoints("report_use_photo_latlng");
    }

    @Override
    public void trackReportSelectCameraImage(){
        sendLegacyEventToAllEndpoints("report_select_camera_image");
    }

    @Override
    public void trackReportSelectGalleryImage(){
        sendLegacyEventToAllEndpoints("report_select_gallery_image");
    }

    @Override
    public void trackReportSynopsisAddPhoto(){
        sendLegacyEventToAllEndpoints("report_synopsis_add_photo");
    }

    @Override
    public void trackReportShareImage(){
        sendLegacyEventToAllEndpoints("report_share_image");
    }

    @Override
    public void trackReportDuplicateIssueFollow(){
        sendLegacyEventToAllEndpoints("report_follow_duplicate");
    }

    @Override
    public void trackDeniedPermissionCamera() {
        sendLegacyEventToAllEndpoints("permission_denied_camera");
    }

    @Override
    public void trackDeniedPermissionWriteStorage() {
        sendLegacyEventToAllEndpoints("permission_denied_write_storage");
    }

    @Override
    public void trackDeniedPermissionFineLocation() {
        sendLegacyEventToAllEndpoints("permission_denied_fine_location");
    }

    @Override
    public void trackGrantedPermissionCamera() {
        sendLegacyEventToAllEndpoints("permission_granted_camera");
    }

    @Override
    public void trackReportDuplicateIssuesOffered(){
        sendLegacyEventToAllEndpoints("report_duplicate_offered");
    }

    @Override
    public void trackGrantedPermissionWriteStorage() {
        sendLegacyEventToAllEndpoints("permission_granted_write_storage");
    }

    @Override
    public void trackGrantedPermissionFineLocation() {
        sendLegacyEventToAllEndpoints("permission_granted_fine_location");
    }

    @Override
    public void trackMobileButtonClick() {
        sendLegacyEventToAllEndpoints("mobile_button_click");
    }

    @Override
    public void trackShareAfterVote() {
        sendLegacyEventToAllEndpoints("issue_detail_share_after_vote");
    }


    /**
     * Report cancel source tracking
     */
    @Override
    public void trackReportCanceledReason(ReportCancelReason reason) {
        // The attribute value is the enum's id string, for example DUPLICATE gives
        // reason=duplicate.
        sendToAllEndpoints("report_cancelled", it -> it.withAttribute("reason", reason.getId()));
    }


    @Override
    public void trackReportGeocoded(LocationSource source) {
        sendToAllEndpoints("report_geocoded", it->it.withAttribute("source", source.getId()));
    }


    @Override
    public void trackReportImageAdded(ReportImageSource source) {
        sendToAllEndpoints("report_image_added", it->it.withAttribute("source", source.getId()));
    }

    @Override
    public void trackReportDuplicateIssueSelected(Issue issue) {
        // The issue id is turned into a string, so an id of 42 is sent as attribute issueId with
        // value "42".
        sendToAllEndpoints("report_duplicate_issue_selected", it->it.withAttribute("issueId", String.valueOf(issue.getId())));
    }

    @Override
    public void trackPermissionDenied(Permission permission) {
        sendToAllEndpoints("permission_denied",it->it.withAttribute("permission", permission.getId()));
    }

    @Override
    public void trackPermissionGranted(Permission permission) {
        sendToAllEndpoints("permission_granted",it->it.withAttribute("permission", permission.getId()));
    }

    @Override
    public void trackDuplicateIssueOffered(int count) {
        // The count is stored as a double metric, so a count of 3 reaches senders as 3.0.
        sendToAllEndpoints("report_duplicate_issue_offerred", it->it.withMetric("count", count));
    }

    @Override
    public void trackMobileButtonClick(String organization,
                                       String buttonId, String screen) {
        sendToAllEndpoints("mobile_button_click", it-> it
                .withAttribute("organization", organization)
                .withAttribute("button_id", buttonId)
        );
    }

    @Override
    public void trackShareIssue(Issue issue, ShareIssuePromptReason reason) {
        // Uses the same attribute names, issue_id and trigger, as trackShareOverflow, so only the
        // event name tells the two apart.
        sendToAllEndpoints("share_issue", it->it
                .withAttribute("issue_id", String.valueOf(issue.getId()))
                .withAttribute("trigger", reason.getId())
        );
    }

    @Override
    public void trackShareOverflow(Issue issue, ShareIssuePromptReason reason) {
        sendToAllEndpoints("share_issue_overflow_selected", it->it
                .withAttribute("issue_id", String.valueOf(issue.getId()))
                .withAttribute("trigger", reason.getId())
        );
    }

    @Override
    public void trackAuthenticationStart(AuthenticationAttemptReason reason) {
        // The customizer is built once and reused by whichever branch runs, so both event names
        // carry the reason id as an attribute.
        Function<Event, Event> fn = it -> it.withAttribute("reason", reason.getId());
        // LOGIN and ACTION fall through to the same sign-in event, and the reason attribute (login
        // or action) keeps them apart. A null reason throws NullPointerException here, as Java
        // does for a switch on a null enum.
        switch(reason){
            case SIGNUP:
                sendToAllEndpoints("_userauth.sign_up", fn);
                break;
            case LOGIN:
            case ACTION:
                sendToAllEndpoints("_userauth.sign_in", fn);
                break;
        }
    }

    @Override
    public void trackAuthenticationFailed(String message) {
        sendToAllEndpoints("_userauth.auth_fail",
                it-> it.withAttribute("message", message));
    }

    @Override
    public void trackPlaceViewLocationProvided(ProvidedLocationSource source) {
        sendToAllEndpoints("place_view_location_provided", it-> it.withAttribute("source", source.getId()));
    }

    @Override
    public void trackIssuesViewLocationProvided(ProvidedLocationSource source) {
        sendToAllEndpoints("issues_view_location_provided",it -> it.withAttribute("source", source.getId()));
    }

    @Override
    public void trackLocationEdited(LocationEditMethod method) {
        sendToAllEndpoints("location_edited", it-> it.withAttribute("method", method.getId()));
    }

    @Override
    public void trackReportElapsedTime(long elapsedMillis) {
        // toSeconds truncates toward zero, so 1999 ms is sent as 1.0 second and anything under
        // 1000 ms as 0.0.
        sendToAllEndpoints("report_elapsed_time", it-> it.withMetric("seconds", TimeUnit.MILLISECONDS.toSeconds(elapsedMillis)));
    }

    @Override
    public void trackViewDuplicateIssue(Issue issue) {
        sendToAllEndpoints("view_duplicate_issue",
                it->it.withAttribute("issue_id", String.valueOf(issue.getId())));
    }

    @Override
    public void trackLinkToCrm(Issue issue) {
        sendToAllEndpoints("manage_in_crm_button_pressed",
                it-> it.withAttribute("issue_id", String.valueOf(issue.getId())));
    }

    @Override
    public void trackScreenViewed(String screenName) {
        // Screen names that StringUtils.isBlank reports as blank are dropped, and no sender is
        // called for them.
        if(!(StringUtils.isBlank(screenName))){
            sendToAllEndpoints(new ScreenViewEvent(screenName));
        }
    }

    /**
     * The same Event instance goes to every sender, so a sender that adds to it through
     * withAttribute or withMetric changes what later senders see.
     */
    private void sendToAllEndpoints(Event event){
        for(Sender sender : senders){
            // A ScreenViewEvent goes to sendScreenView and then also to sendEvent, so each sender
            // receives a screen view through both calls. A sender that acts on only one of the two
            // still records it.
            if(event instanceof ScreenViewEvent){
                sender.sendScreenView((ScreenViewEvent) event);
            }
            sender.sendEvent(event);
        }
    }

    /**
     * Used by the track methods that take no arguments, whose events carry only a name.
     */
    private void sendLegacyEventToAllEndpoints(String name){
        sendToAllEndpoints(new Event(name));
    }

    private void sendToAllEndpoints(String name, Function<Event, Event> customizer){
        // Whatever Event the customizer returns is what gets sent. The lambdas in this class
        // return the same event after adding to it.
        sendToAllEndpoints(customizer.apply(new Event(name)));
    }
}
