// Replacement for the app's API server, which can't be had here: the in-memory state and the
// endpoint logic behind StubServer (organizations and their zones, categories and questions,
// issues, votes, comments, flags, status changes, assignment, due dates, users, memberships,
// notices, bulletin boards, discovery), seeded from seed.json. JSON names are snake_case as the
// app's Gson policy reads them.
package com.obmenix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import com.obmenix.stubserver.StubServer.FilePart;
import com.obmenix.stubserver.StubServer.HttpError;
import com.obmenix.stubserver.StubServer.Req;
import com.obmenix.stubserver.StubServer.Res;

public final class StubState {

    /** Issues farther than this from the asked point are not "near" it. */
    static final double NEAR_RADIUS_M = 20_000;
    /** Open issues of the same category closer than this to a new report are potential duplicates. */
    static final double DUPLICATE_RADIUS_M = 250;
    static final int DEFAULT_PER_PAGE = 20;
    static final int MAX_PER_PAGE = 100;

    /** Thrown for a 422 answer with field errors. */
    static final class Unprocessable extends RuntimeException {
        final JsonObject body;

        Unprocessable(Map<String, List<String>> errors) {
            super("unprocessable");
            JsonObject e = new JsonObject();
            errors.forEach((k, v) -> {
                JsonArray a = new JsonArray();
                v.forEach(a::add);
                e.add(k, a);
            });
            body = new JsonObject();
            body.add("errors", e);
        }
    }

    static final class Geo {
        int id;
        int orgId;
        String title;
        List<double[]> polygon = new ArrayList<>();
    }

    static final class Org {
        int id;
        String name;
        String defaultLocation;
        double lat, lng;
        List<Geo> geographies = new ArrayList<>();
        JsonArray cannedMessages = new JsonArray();
    }

    static final class Category {
        String id;
        String title;
        int orgId;
        boolean privateVisibility;
        boolean permitGuestReporting;
        String icon;
        JsonArray questions = new JsonArray();
    }

    static final class UserRec {
        int id;
        String name;
        String email;
        String avatar;
    }

    static final class MembershipRec {
        int id;
        int userId;
        int orgId;
        String role;
        boolean accountAdmin;
        String handle;
        boolean assignable;
    }

    static final class CommentRec {
        int id;
        int issueId;
        Integer userId;
        String text;
        boolean internal;
        String image;
        Instant createdAt;
        final List<String> flags = new ArrayList<>();
    }

    static final class IssueRec {
        int id;
        String categoryId;
        String status;
        double lat, lng;
        String address;
        String description;
        Integer reporterId;
        boolean anonymous;
        Instant createdAt, updatedAt, closedAt, acknowledgedAt, dueAt;
        int baseRating;
        final Set<Integer> voters = new LinkedHashSet<>();
        final List<String> photos = new ArrayList<>();
        final Map<String, List<String>> answers = new LinkedHashMap<>();
        final List<CommentRec> comments = new ArrayList<>();
        Integer assigneeMembershipId;
        boolean assignmentInternal;
        final List<String> flags = new ArrayList<>();

        int rating() {
            return baseRating + voters.size();
        }
    }

    static final class NoticeRec {
        int id;
        int userId;
        String sender, subject, body;
        Instant createdAt;
    }

    static final class StoredFile {
        final String contentType;
        final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final String base;
    private final Map<Integer, Org> orgs = new LinkedHashMap<>();
    private final Map<String, Category> categories = new LinkedHashMap<>();
    private final Map<Integer, UserRec> users = new LinkedHashMap<>();
    private final Map<Integer, MembershipRec> memberships = new LinkedHashMap<>();
    private final Map<Integer, IssueRec> issues = new LinkedHashMap<>();
    private final List<NoticeRec> notices = new ArrayList<>();
    private final List<JsonObject> boards = new ArrayList<>();
    private final Map<String, String> pages = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Integer> pushEndpoints = new LinkedHashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final JsonObject mobileConfig;
    private final JsonObject strings;
    private final int signedInUserId;
    private final SecureRandom random = new SecureRandom();
    private int nextIssueId = 1;
    private int nextCommentId = 1;
    private int nextFileId = 1;

    StubState(String seedJson, String baseUrl) {
        this.base = baseUrl;
        JsonObject seed = JsonParser.parseString(seedJson.replace("{base}", baseUrl)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("organizations")) {
            JsonObject o = e.getAsJsonObject();
            Org org = new Org();
            org.id = o.get("id").getAsInt();
            org.name = o.get("name").getAsString();
            org.defaultLocation = str(o, "default_location");
            org.lat = o.getAsJsonArray("location").get(0).getAsDouble();
            org.lng = o.getAsJsonArray("location").get(1).getAsDouble();
            for (JsonElement g : o.getAsJsonArray("geographies")) {
                Geo geo = new Geo();
                geo.id = g.getAsJsonObject().get("id").getAsInt();
                geo.orgId = org.id;
                geo.title = g.getAsJsonObject().get("title").getAsString();
                for (JsonElement p : g.getAsJsonObject().getAsJsonArray("polygon")) {
                    geo.polygon.add(new double[]{p.getAsJsonArray().get(0).getAsDouble(), p.getAsJsonArray().get(1).getAsDouble()});
                }
                org.geographies.add(geo);
            }
            if (o.has("canned_messages")) {
                org.cannedMessages = o.getAsJsonArray("canned_messages");
            }
            orgs.put(org.id, org);
        }
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject o = e.getAsJsonObject();
            Category c = new Category();
            c.id = o.get("id").getAsString();
            c.title = o.get("title").getAsString();
            c.orgId = o.get("organization_id").getAsInt();
            c.privateVisibility = bool(o, "private_visibility");
            c.permitGuestReporting = bool(o, "permit_guest_reporting");
            c.icon = str(o, "icon");
            c.questions = o.getAsJsonArray("questions");
            categories.put(c.id, c);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            UserRec u = new UserRec();
            u.id = o.get("id").getAsInt();
            u.name = str(o, "name");
            u.email = str(o, "email");
            u.avatar = str(o, "avatar");
            users.put(u.id, u);
        }
        signedInUserId = seed.get("signed_in_user_id").getAsInt();
        for (JsonElement e : seed.getAsJsonArray("memberships")) {
            JsonObject o = e.getAsJsonObject();
            MembershipRec m = new MembershipRec();
            m.id = o.get("id").getAsInt();
            m.userId = o.get("user_id").getAsInt();
            m.orgId = o.get("organization_id").getAsInt();
            m.role = str(o, "role");
            m.accountAdmin = bool(o, "account_admin");
            m.handle = str(o, "handle");
            m.assignable = bool(o, "is_issue_assignable");
            memberships.put(m.id, m);
        }
        for (JsonElement e : seed.getAsJsonArray("issues")) {
            JsonObject o = e.getAsJsonObject();
            IssueRec i = new IssueRec();
            i.id = o.get("id").getAsInt();
            i.categoryId = o.get("category_id").getAsString();
            i.status = o.get("status").getAsString();
            i.lat = o.get("lat").getAsDouble();
            i.lng = o.get("lng").getAsDouble();
            i.address = str(o, "address");
            i.description = str(o, "description");
            i.reporterId = o.has("reporter_id") ? o.get("reporter_id").getAsInt() : null;
            i.createdAt = date(o, "created_at");
            i.updatedAt = i.createdAt;
            i.closedAt = date(o, "closed_at");
            i.acknowledgedAt = date(o, "acknowledged_at");
            i.dueAt = date(o, "due_at");
            i.baseRating = o.has("base_rating") ? o.get("base_rating").getAsInt() : 0;
            i.assigneeMembershipId = o.has("assignee_membership_id") ? o.get("assignee_membership_id").getAsInt() : null;
            if (o.has("photos")) {
                o.getAsJsonArray("photos").forEach(p -> i.photos.add(p.getAsString()));
            }
            if (o.has("answers")) {
                for (Map.Entry<String, JsonElement> a : o.getAsJsonObject("answers").entrySet()) {
                    List<String> values = new ArrayList<>();
                    if (a.getValue().isJsonArray()) {
                        a.getValue().getAsJsonArray().forEach(v -> values.add(v.getAsString()));
                    } else {
                        values.add(a.getValue().getAsString());
                    }
                    i.answers.put(a.getKey(), values);
                }
            }
            for (String kind : new String[]{"comments", "internal_comments"}) {
                if (!o.has(kind)) {
                    continue;
                }
                for (JsonElement ce : o.getAsJsonArray(kind)) {
                    JsonObject co = ce.getAsJsonObject();
                    CommentRec c = new CommentRec();
                    c.id = co.get("id").getAsInt();
                    c.issueId = i.id;
                    c.userId = co.get("user_id").getAsInt();
                    c.text = str(co, "text");
                    c.image = str(co, "image");
                    c.internal = kind.equals("internal_comments");
                    c.createdAt = date(co, "created_at");
                    i.comments.add(c);
                    nextCommentId = Math.max(nextCommentId, c.id + 1);
                }
            }
            issues.put(i.id, i);
            nextIssueId = Math.max(nextIssueId, i.id + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("notices")) {
            JsonObject o = e.getAsJsonObject();
            NoticeRec n = new NoticeRec();
            n.id = o.get("id").getAsInt();
            n.userId = o.get("user_id").getAsInt();
            n.sender = str(o, "sender");
            n.subject = str(o, "subject");
            n.body = str(o, "body");
            n.createdAt = date(o, "created_at");
            notices.add(n);
        }
        for (JsonElement e : seed.getAsJsonArray("bulletin_boards")) {
            boards.add(e.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> p : seed.getAsJsonObject("pages").entrySet()) {
            pages.put(p.getKey(), p.getValue().getAsString());
        }
        mobileConfig = seed.getAsJsonObject("mobile_app_config");
        strings = seed.getAsJsonObject("strings");
    }

    // ---- routing

    synchronized Res route(Req r) {
        List<String> s = r.seg;
        String m = r.method;
        int n = s.size();
        if (n == 0) {
            return Res.html("<html><body>API server replacement</body></html>");
        }
        switch (s.get(0)) {
            case "oauth":
                if (n == 2 && s.get(1).equals("authorize") && m.equals("GET")) return authorize(r);
                if (n == 2 && s.get(1).equals("logout") && m.equals("POST")) return logout(r);
                break;
            case "images":
                if (n == 2 && m.equals("GET")) return image(s.get(1));
                break;
            case "files":
                if (n == 3 && m.equals("GET")) return storedFile(s.get(1) + "/" + s.get(2));
                break;
            case "pages":
                if (n == 2 && m.equals("GET") && pages.containsKey(s.get(1))) return Res.html(pages.get(s.get(1)));
                break;
            case "notices":
                if (n == 2 && m.equals("GET")) return noticePage(intSeg(s.get(1)));
                break;
            case "crm":
                if (n == 3 && s.get(1).equals("issues") && m.equals("GET")) return crmPage(r, intSeg(s.get(2)));
                break;
            case "api":
                return routeApi(r, s.subList(1, n), m);
            default:
                break;
        }
        throw notFound();
    }

    private Res routeApi(Req r, List<String> s, String m) {
        int n = s.size();
        if (n == 0) throw notFound();
        if (n == 1 && s.get(0).equals("discovery") && m.equals("GET")) return discovery();
        if (n == 1 && s.get(0).equals("mobile_app_config") && m.equals("GET")) return Res.json(200, mobileAppConfig(r));
        if (n == 2 && s.get(0).equals("strings") && s.get(1).equals("mobile") && m.equals("GET")) return Res.json(200, strings);
        if (n == 2 && s.get(0).equals("user_lifecycle") && s.get(1).equals("signout") && m.equals("POST")) return signout(r);
        if (n == 1 && s.get(0).equals("push_endpoints") && m.equals("POST")) return registerPush(r);
        if (n >= 1 && s.get(0).equals("v3")) {
            if (n == 2 && s.get(1).equals("bulletin_boards") && m.equals("GET")) return bulletinBoards(r);
            throw notFound();
        }
        if (!s.get(0).equals("v2") || n < 2) throw notFound();
        List<String> v = s.subList(1, n);
        int k = v.size();
        switch (v.get(0)) {
            case "discovery":
                if (k == 1 && m.equals("GET")) return apiV2Discovery();
                break;
            case "issues":
                if (k == 1 && m.equals("GET")) return Res.json(200, issueList(r, null));
                if (k == 1 && m.equals("POST")) return createIssue(r);
                if (k >= 2) {
                    IssueRec issue = issue(intSeg(v.get(1)));
                    if (k == 2 && m.equals("GET")) return Res.json(200, issueJson(visibleIssue(issue, r), r.userId, false));
                    if (k == 3) {
                        switch (v.get(2)) {
                            case "vote":
                                if (m.equals("POST")) return vote(r, issue);
                                if (m.equals("DELETE")) return revoke(r, issue);
                                break;
                            case "flag":
                                if (m.equals("POST")) return flagIssue(r, issue);
                                break;
                            case "comments":
                                if (m.equals("POST")) return postComment(r, issue, false);
                                break;
                            case "close":
                            case "open":
                            case "acknowledge":
                                if (m.equals("POST")) return transition(r, issue, v.get(2));
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
            case "comments":
                if (k == 3 && v.get(2).equals("flag") && m.equals("POST")) return flagComment(r, intSeg(v.get(1)));
                break;
            case "organizations":
                if (k >= 2) return routeOrg(r, org(intSeg(v.get(1))), v.subList(2, k), m);
                break;
            case "request_types":
                if (k == 1 && m.equals("GET")) return Res.json(200, requestTypes(r));
                if (k == 2 && m.equals("GET")) return Res.json(200, requestTypeDetails(r, category(v.get(1))));
                if (k == 3 && v.get(2).equals("potential_duplicate_issues") && m.equals("GET")) {
                    return Res.json(200, potentialDuplicates(r, category(v.get(1))));
                }
                break;
            case "files":
                if (k == 1 && m.equals("POST")) return upload(r);
                break;
            case "user":
                if (k == 1 && m.equals("GET")) return Res.json(200, userJson(requireUser(r), true));
                if (k == 2 && m.equals("GET")) {
                    switch (v.get(1)) {
                        case "issues": return Res.json(200, userIssues(r));
                        case "comments": return Res.json(200, userComments(r));
                        case "notices": return Res.json(200, userNotices(r));
                        default: break;
                    }
                }
                break;
            default:
                break;
        }
        throw notFound();
    }

    private Res routeOrg(Req r, Org org, List<String> s, String m) {
        int k = s.size();
        if (k == 0 && m.equals("GET")) return Res.json(200, orgJson(org));
        requireMember(r, org.id);
        switch (s.get(0)) {
            case "issues":
                if (k == 1 && m.equals("GET")) return Res.json(200, issueList(r, org));
                if (k >= 2) {
                    IssueRec issue = issue(intSeg(s.get(1)));
                    if (category(issue.categoryId).orgId != org.id) throw notFound();
                    if (k == 2 && m.equals("GET")) return Res.json(200, issueJson(issue, r.userId, true));
                    if (k == 3 && s.get(2).equals("internal_comments") && m.equals("POST")) return postComment(r, issue, true);
                    if (k == 3 && s.get(2).equals("due_at") && m.equals("PUT")) return dueAt(r, issue);
                    if (k == 3 && s.get(2).equals("assignees") && m.equals("GET")) return assignees(org);
                    if (k == 3 && s.get(2).equals("assignees") && m.equals("POST")) return assign(r, org, issue);
                }
                break;
            case "memberships":
                if (k == 1 && m.equals("GET")) {
                    List<JsonElement> list = memberships.values().stream().filter(x -> x.orgId == org.id)
                            .map(x -> membershipJson(x, true)).collect(Collectors.toList());
                    return Res.json(200, paged(r, "memberships", list));
                }
                if (k == 2 && m.equals("GET")) {
                    MembershipRec ms = memberships.get(intSeg(s.get(1)));
                    if (ms == null || ms.orgId != org.id) throw notFound();
                    return Res.json(200, membershipJson(ms, true));
                }
                break;
            case "geographies":
                if (k == 1 && m.equals("GET")) {
                    List<JsonElement> list = org.geographies.stream().map(this::geoJson).collect(Collectors.toList());
                    return Res.json(200, paged(r, "geographies", list));
                }
                break;
            case "canned_messages":
                if (k == 1 && m.equals("GET")) {
                    List<JsonElement> list = new ArrayList<>();
                    org.cannedMessages.forEach(list::add);
                    return Res.json(200, paged(r, "canned_messages", list));
                }
                break;
            default:
                break;
        }
        throw notFound();
    }

    // ---- sign-in

    Integer userForToken(String token) {
        synchronized (this) {
            return tokens.get(token);
        }
    }

    /**
     * The implicit grant without a sign-in page: redirects to redirect_uri with a new token for the
     * seeded user and the given state in the fragment.
     */
    private Res authorize(Req r) {
        String redirect = r.q("redirect_uri");
        if (redirect == null || redirect.isEmpty()) throw new HttpError(400, "redirect_uri", "is missing");
        if (!"token".equals(r.q("response_type"))) throw new HttpError(400, "response_type", "must be token");
        if (r.q("client_id") == null || r.q("client_id").isEmpty()) throw new HttpError(400, "client_id", "is missing");
        String token = newToken();
        tokens.put(token, signedInUserId);
        StringBuilder location = new StringBuilder(redirect)
                .append("#access_token=").append(token)
                .append("&token_type=bearer");
        if (r.q("state") != null) {
            location.append("&state=").append(URLEncoder.encode(r.q("state"), StandardCharsets.UTF_8));
        }
        Res res = new Res(302, "text/html; charset=utf-8", new byte[0]);
        res.headers.put("Location", location.toString());
        return res;
    }

    /** Issues a new token for the seeded user, as a finished sign-in would. */
    public synchronized String issueToken() {
        String token = newToken();
        tokens.put(token, signedInUserId);
        return token;
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private Res logout(Req r) {
        requireUser(r);
        tokens.remove(r.token);
        return Res.noContent();
    }

    private Res signout(Req r) {
        int user = requireUser(r);
        pushEndpoints.values().removeIf(u -> u != null && u == user);
        return Res.noContent();
    }

    private Res registerPush(Req r) {
        String token = r.f("token");
        if (token == null || token.isEmpty()) throw new Unprocessable(Map.of("token", List.of("can't be blank")));
        pushEndpoints.put(token, r.userId);
        return Res.noContent();
    }

    /** The user a push token was registered for (null for a signed-out device); tests read it. */
    public synchronized boolean hasPushEndpoint(String token) {
        return pushEndpoints.containsKey(token);
    }

    private int requireUser(Req r) {
        if (r.userId == null) throw new HttpError(401, "authorization", "sign in required");
        return r.userId;
    }

    private MembershipRec membershipOf(Integer userId, int orgId) {
        if (userId == null) return null;
        for (MembershipRec m : memberships.values()) {
            if (m.userId == userId && m.orgId == orgId) return m;
        }
        return null;
    }

    private MembershipRec requireMember(Req r, int orgId) {
        int user = requireUser(r);
        MembershipRec m = membershipOf(user, orgId);
        if (m == null) throw new HttpError(403, "organization", "not a member of this organization");
        return m;
    }

    // ---- discovery, config, strings

    private Res discovery() {
        JsonObject links = new JsonObject();
        links.addProperty("mobile_app_config", base + "api/mobile_app_config");
        links.addProperty("strings_mobile_url", base + "api/strings/mobile");
        links.addProperty("api_v2_discovery_url", base + "api/v2/discovery");
        JsonObject o = new JsonObject();
        o.add("links", links);
        return Res.json(200, o);
    }

    private Res apiV2Discovery() {
        JsonObject links = new JsonObject();
        links.addProperty("profile_url", base + "api/v2/user");
        links.addProperty("issues_url", base + "api/v2/issues");
        links.addProperty("request_types_url", base + "api/v2/request_types");
        links.addProperty("files_url", base + "api/v2/files");
        links.addProperty("notices_url", base + "api/v2/user/notices");
        JsonObject o = new JsonObject();
        o.add("links", links);
        return Res.json(200, o);
    }

    private JsonObject mobileAppConfig(Req r) {
        JsonObject o = new JsonObject();
        o.add("organization", orgJson(org(mobileConfig.get("organization_id").getAsInt())));
        o.add("options", mobileConfig.get("options"));
        o.add("features", mobileConfig.get("features"));
        return o;
    }

    // ---- organizations

    private JsonObject orgJson(Org org) {
        JsonObject o = new JsonObject();
        o.addProperty("id", org.id);
        o.addProperty("name", org.name);
        String url = base + "api/v2/organizations/" + org.id + "/";
        o.addProperty("url", base + "api/v2/organizations/" + org.id);
        o.addProperty("canned_messages_url", url + "canned_messages");
        o.addProperty("geographies_url", url + "geographies");
        o.addProperty("issues_url", url + "issues");
        o.addProperty("memberships_url", url + "memberships");
        o.add("location_point", point(org.lat, org.lng));
        o.addProperty("default_location", org.defaultLocation);
        o.add("default_location_point", point(org.lat, org.lng));
        return o;
    }

    private static JsonObject point(double lat, double lng) {
        JsonObject p = new JsonObject();
        p.addProperty("type", "Point");
        JsonArray c = new JsonArray();
        c.add(lng);
        c.add(lat);
        p.add("coordinates", c);
        return p;
    }

    private JsonObject geoJson(Geo g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("title", g.title);
        o.addProperty("url", base + "api/v2/organizations/" + g.orgId + "/geographies/" + g.id);
        return o;
    }

    private JsonObject membershipJson(MembershipRec m, boolean withUser) {
        JsonObject o = new JsonObject();
        String url = base + "api/v2/organizations/" + m.orgId + "/memberships/" + m.id;
        o.addProperty("id", m.id);
        o.addProperty("access_limited", false);
        o.addProperty("account_admin", m.accountAdmin);
        o.addProperty("assignments_url", url + "/assignments");
        o.addProperty("handle", m.handle);
        o.addProperty("is_issue_assignable", m.assignable);
        o.addProperty("is_work_order_assignable", false);
        o.addProperty("organization_url", base + "api/v2/organizations/" + m.orgId);
        o.addProperty("resend_invite_email_url", url + "/resend_invite_email");
        o.addProperty("restrictions_url", url + "/restrictions");
        o.addProperty("role", m.role);
        o.add("scoped_request_type_ids", new JsonArray());
        o.add("scoped_zone_ids", new JsonArray());
        o.addProperty("status", "active");
        o.addProperty("url", url);
        if (withUser) o.add("user", userJson(m.userId, false));
        o.addProperty("user_details_url", base + "api/v2/users/" + m.userId);
        o.add("organization", orgJson(org(m.orgId)));
        return o;
    }

    // ---- users

    private JsonObject userJson(int userId, boolean withMemberships) {
        UserRec u = users.get(userId);
        if (u == null) throw notFound();
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("email", u.email);
        o.addProperty("avatar_square_image_url", u.avatar);
        boolean member = memberships.values().stream().anyMatch(m -> m.userId == userId);
        o.addProperty("can_acknowledge", member);
        if (withMemberships) {
            JsonArray list = new JsonArray();
            memberships.values().stream().filter(m -> m.userId == userId).forEach(m -> list.add(membershipJson(m, true)));
            o.add("memberships", list);
        }
        return o;
    }

    /** Only the name and picture of a user, as issues and comments show them. */
    private JsonObject publicUser(Integer userId) {
        JsonObject o = new JsonObject();
        UserRec u = userId == null ? null : users.get(userId);
        if (u == null) {
            o.addProperty("name", "Anonymous");
            return o;
        }
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("avatar_square_image_url", u.avatar);
        return o;
    }

    private JsonObject userIssues(Req r) {
        int user = requireUser(r);
        List<JsonElement> list = issues.values().stream()
                .filter(i -> Integer.valueOf(user).equals(i.reporterId))
                .sorted(Comparator.comparing((IssueRec i) -> i.createdAt).reversed())
                .map(i -> (JsonElement) issueJson(i, user, false))
                .collect(Collectors.toList());
        return pagedIssues(r, list);
    }

    private JsonObject userComments(Req r) {
        int user = requireUser(r);
        List<JsonElement> list = issues.values().stream()
                .flatMap(i -> i.comments.stream())
                .filter(c -> !c.internal && Integer.valueOf(user).equals(c.userId))
                .sorted(Comparator.comparing((CommentRec c) -> c.createdAt).reversed())
                .map(c -> (JsonElement) commentJson(c))
                .collect(Collectors.toList());
        return paged(r, "comments", list);
    }

    private JsonObject userNotices(Req r) {
        int user = requireUser(r);
        List<JsonElement> list = notices.stream()
                .filter(x -> x.userId == user)
                .sorted(Comparator.comparing((NoticeRec x) -> x.createdAt).reversed())
                .map(x -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", x.id);
                    o.addProperty("sender", x.sender);
                    o.addProperty("subject", x.subject);
                    o.addProperty("html_url", base + "notices/" + x.id);
                    o.addProperty("organization_logo_url", base + "images/organization-logo.png");
                    o.addProperty("created_at", iso(x.createdAt));
                    return (JsonElement) o;
                })
                .collect(Collectors.toList());
        return paged(r, "notices", list);
    }

    private Res noticePage(int id) {
        for (NoticeRec n : notices) {
            if (n.id == id) {
                return Res.html("<html><body><h1>" + escape(n.subject) + "</h1><p>" + escape(n.sender) + "</p><p>"
                        + escape(n.body) + "</p></body></html>");
            }
        }
        throw notFound();
    }

    private Res crmPage(Req r, int id) {
        IssueRec i = issue(id);
        return Res.html("<html><body><h1>Service request " + i.id + "</h1><p>" + escape(category(i.categoryId).title)
                + ": " + escape(i.status) + "</p><p>" + escape(i.address) + "</p></body></html>");
    }

    // ---- paging

    private JsonObject paged(Req r, String key, List<JsonElement> all) {
        int perPage = clamp(intParam(r, "per_page", DEFAULT_PER_PAGE), 1, MAX_PER_PAGE);
        int page = Math.max(1, intParam(r, "page", 1));
        int pages = Math.max(1, (all.size() + perPage - 1) / perPage);
        JsonArray list = new JsonArray();
        all.stream().skip((long) (page - 1) * perPage).limit(perPage).forEach(list::add);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("page", page);
        pagination.addProperty("per_page", perPage);
        pagination.addProperty("pages", pages);
        pagination.addProperty("total_entries", all.size());
        if (page < pages) {
            pagination.addProperty("next_page", page + 1);
            pagination.addProperty("next_page_url", pageUrl(r, page + 1));
        } else {
            pagination.add("next_page", JsonNull.INSTANCE);
            pagination.addProperty("next_page_url", "");
        }
        JsonObject metadata = new JsonObject();
        metadata.add("pagination", pagination);
        JsonObject o = new JsonObject();
        o.add(key, list);
        o.add("metadata", metadata);
        return o;
    }

    /** Issue lists carry the paging block both at the top ("pagination") and under "metadata". */
    private JsonObject pagedIssues(Req r, List<JsonElement> all) {
        JsonObject o = paged(r, "issues", all);
        o.add("pagination", o.getAsJsonObject("metadata").get("pagination"));
        return o;
    }

    /** The same request's url with another page; the device parameters the app adds are left out. */
    private String pageUrl(Req r, int page) {
        StringBuilder sb = new StringBuilder(base).append(String.join("/", encodeSegments(r.seg)));
        String sep = "?";
        for (Map.Entry<String, List<String>> e : r.query.entrySet()) {
            String key = e.getKey();
            if (key.equals("page") || key.startsWith("device_")) continue;
            for (String value : e.getValue()) {
                sb.append(sep).append(enc(key)).append('=').append(enc(value));
                sep = "&";
            }
        }
        return sb.append(sep).append("page=").append(page).toString();
    }

    private static List<String> encodeSegments(List<String> seg) {
        return seg.stream().map(StubState::enc).collect(Collectors.toList());
    }

    // ---- issues

    private IssueRec issue(int id) {
        IssueRec i = issues.get(id);
        if (i == null) throw notFound();
        return i;
    }

    private Org org(int id) {
        Org o = orgs.get(id);
        if (o == null) throw notFound();
        return o;
    }

    private Category category(String id) {
        Category c = categories.get(id);
        if (c == null) throw notFound();
        return c;
    }

    /** Private issues are seen only by the reporter and the organization's members. */
    private boolean canSee(IssueRec i, Integer userId) {
        Category c = category(i.categoryId);
        if (!c.privateVisibility) return true;
        if (userId == null) return false;
        return userId.equals(i.reporterId) || membershipOf(userId, c.orgId) != null;
    }

    private IssueRec visibleIssue(IssueRec i, Req r) {
        if (!canSee(i, r.userId)) throw notFound();
        return i;
    }

    /**
     * Issues near lat/lng (within NEAR_RADIUS_M) or inside sw/ne bounds, filtered by the
     * IssueFilter parameters and sorted, one page. With org set, only that organization's issues,
     * private ones included.
     */
    private JsonObject issueList(Req r, Org org) {
        Double lat = doubleParam(r, "lat"), lng = doubleParam(r, "lng");
        Double swLat = doubleParam(r, "sw_lat"), swLng = doubleParam(r, "sw_lng");
        Double neLat = doubleParam(r, "ne_lat"), neLng = doubleParam(r, "ne_lng");
        boolean bounds = swLat != null && swLng != null && neLat != null && neLng != null;
        if (!bounds && (lat == null || lng == null)) {
            throw new Unprocessable(Map.of("lat", List.of("a point (lat, lng) or bounds (sw_lat, sw_lng, ne_lat, ne_lng) is required")));
        }
        double refLat = bounds ? (swLat + neLat) / 2 : lat;
        double refLng = bounds ? (swLng + neLng) / 2 : lng;
        Predicate<IssueRec> where;
        if (bounds) {
            where = i -> i.lat >= swLat && i.lat <= neLat && i.lng >= swLng && i.lng <= neLng;
        } else {
            where = i -> distance(lat, lng, i.lat, i.lng) <= NEAR_RADIUS_M;
        }
        Set<String> statuses = csv(r.q("status"));
        Set<String> types = csv(r.q("request_types"));
        Set<String> assigned = csv(r.q("assigned"));
        Set<String> geographies = csv(r.q("geographies"));
        String search = r.q("search") == null ? "" : r.q("search").trim().toLowerCase(Locale.ROOT);
        Instant after = dateParam(r, "after"), before = dateParam(r, "before");
        Instant dueAfter = dateParam(r, "due_at_after"), dueBefore = dateParam(r, "due_at_before");
        Instant closedAfter = dateParam(r, "closed_at_after"), closedBefore = dateParam(r, "closed_at_before");
        Integer viewer = r.userId;
        List<IssueRec> found = issues.values().stream()
                .filter(where)
                .filter(i -> org == null ? canSee(i, viewer) : category(i.categoryId).orgId == org.id)
                .filter(i -> statuses.isEmpty() ? !i.status.equals("archived") : statuses.contains(i.status))
                .filter(i -> types.isEmpty() || types.contains(i.categoryId))
                .filter(i -> assigned.isEmpty() || assigned.contains(assigneeUserId(i)))
                .filter(i -> geographies.isEmpty() || geographiesOf(i.lat, i.lng).stream().anyMatch(g -> geographies.contains(String.valueOf(g.id))))
                .filter(i -> search.isEmpty() || matches(i, search))
                .filter(i -> after == null || !i.createdAt.isBefore(after))
                .filter(i -> before == null || !i.createdAt.isAfter(before))
                .filter(i -> dueAfter == null || (i.dueAt != null && !i.dueAt.isBefore(dueAfter)))
                .filter(i -> dueBefore == null || (i.dueAt != null && !i.dueAt.isAfter(dueBefore)))
                .filter(i -> closedAfter == null || (i.closedAt != null && !i.closedAt.isBefore(closedAfter)))
                .filter(i -> closedBefore == null || (i.closedAt != null && !i.closedAt.isAfter(closedBefore)))
                .collect(Collectors.toList());
        String sort = r.q("sort") == null || r.q("sort").isEmpty() ? "created_at" : r.q("sort");
        Comparator<IssueRec> order;
        switch (sort) {
            case "distance":
                order = Comparator.comparingDouble(i -> distance(refLat, refLng, i.lat, i.lng));
                break;
            case "rating":
                order = Comparator.comparingInt(IssueRec::rating).reversed()
                        .thenComparing(Comparator.comparing((IssueRec i) -> i.createdAt).reversed());
                break;
            case "created_at":
                order = Comparator.comparing((IssueRec i) -> i.createdAt).reversed();
                break;
            default:
                throw new Unprocessable(Map.of("sort", List.of("must be one of distance, created_at, rating")));
        }
        found.sort(order.thenComparingInt(i -> i.id));
        boolean orgView = org != null;
        List<JsonElement> list = found.stream().map(i -> (JsonElement) issueJson(i, viewer, orgView)).collect(Collectors.toList());
        return pagedIssues(r, list);
    }

    private String assigneeUserId(IssueRec i) {
        MembershipRec m = i.assigneeMembershipId == null ? null : memberships.get(i.assigneeMembershipId);
        return m == null ? "unassigned" : String.valueOf(m.userId);
    }

    private boolean matches(IssueRec i, String search) {
        String term = search.startsWith("#") ? search.substring(1) : search;
        if (String.valueOf(i.id).equals(term)) return true;
        return contains(i.description, search) || contains(i.address, search) || contains(category(i.categoryId).title, search);
    }

    private static boolean contains(String text, String lowerTerm) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(lowerTerm);
    }

    /**
     * The issue as the viewer sees it. The organization view (org member, from the org urls) adds
     * internal comments, transitions and the service request's write urls; a member reading the
     * public view gets the org issue url to upgrade.
     */
    private JsonObject issueJson(IssueRec i, Integer viewer, boolean orgView) {
        Category c = category(i.categoryId);
        boolean member = membershipOf(viewer, c.orgId) != null;
        orgView = orgView && member;
        String url = base + "api/v2/issues/" + i.id;
        String orgUrl = base + "api/v2/organizations/" + c.orgId + "/issues/" + i.id;
        JsonObject o = new JsonObject();
        o.addProperty("id", i.id);
        o.addProperty("status", shown(i.status));
        o.addProperty("summary", c.title);
        o.addProperty("description", i.description);
        o.addProperty("address", i.address);
        o.addProperty("lat", i.lat);
        o.addProperty("lng", i.lng);
        o.addProperty("rating", i.rating());
        o.addProperty("created_at", iso(i.createdAt));
        o.addProperty("updated_at", iso(i.updatedAt));
        if (i.closedAt != null) o.addProperty("closed_at", iso(i.closedAt));
        if (i.acknowledgedAt != null) o.addProperty("acknowledged_at", iso(i.acknowledgedAt));
        o.add("reporter", i.anonymous && !orgView ? publicUser(null) : publicUser(i.reporterId));
        MembershipRec assignee = i.assigneeMembershipId == null ? null : memberships.get(i.assigneeMembershipId);
        if (assignee != null && (orgView || !i.assignmentInternal)) o.add("assignee", publicUser(assignee.userId));
        if (!i.photos.isEmpty()) {
            o.addProperty("photo_large_url", i.photos.get(0));
            o.addProperty("photo_small_url", i.photos.get(0));
        }
        o.addProperty("category_icon", c.icon);
        o.addProperty("private_issue", c.privateVisibility);
        o.addProperty("private_visibility", c.privateVisibility);
        boolean voted = viewer != null && i.voters.contains(viewer);
        if (voted) {
            o.addProperty("revoke_vote_url", url + "/vote");
        } else {
            o.addProperty("vote_url", url + "/vote");
        }
        o.addProperty("comment_url", url + "/comments");
        o.addProperty("internal_comments_url", orgView ? orgUrl + "/internal_comments" : "");
        o.addProperty("crm_issue_url", orgView ? base + "crm/issues/" + i.id : "");
        o.addProperty("org_issue_url", member && !orgView ? orgUrl : "");
        JsonObject rel = new JsonObject();
        rel.addProperty("voted", voted);
        rel.addProperty("reporter", viewer != null && viewer.equals(i.reporterId));
        rel.addProperty("commented", viewer != null && i.comments.stream().anyMatch(x -> viewer.equals(x.userId)));
        o.add("user_relationships", rel);
        JsonArray transitions = new JsonArray();
        if (orgView) transitionsFrom(i.status).forEach(t -> transitions.add(shown(t)));
        o.add("transitions", transitions);
        o.add("transition_options", new JsonObject());
        o.add("remote_integrations", new JsonArray());
        o.add("questions", answeredQuestions(i, c, orgView));
        JsonArray comments = new JsonArray();
        JsonArray internal = new JsonArray();
        for (CommentRec x : i.comments) {
            if (!x.internal) comments.add(commentJson(x));
            else if (orgView) internal.add(commentJson(x));
        }
        o.add("comments", comments);
        o.add("internal_comments", internal);
        JsonObject sr = new JsonObject();
        sr.addProperty("sla_expires_at", iso(i.createdAt.plus(Duration.ofDays(5))));
        if (i.dueAt != null) sr.addProperty("due_at", iso(i.dueAt));
        if (orgView) {
            sr.addProperty("due_at_url", orgUrl + "/due_at");
            sr.addProperty("assignees_url", orgUrl + "/assignees");
        }
        o.add("service_request", sr);
        o.add("request_category", categoryJson(c, null, null));
        return o;
    }

    /** The statuses an issue can move to, as lowercase keys (sent through shown()). */
    private static List<String> transitionsFrom(String status) {
        switch (status) {
            case "open": return List.of("acknowledged", "closed");
            case "acknowledged": return List.of("open", "closed");
            case "closed": return List.of("open");
            default: return List.of();
        }
    }

    /** A status as the app reads it in an issue's status and transitions ("open" -> "Open"); filters use the lowercase key. */
    private static String shown(String status) {
        return status.substring(0, 1).toUpperCase(Locale.ROOT) + status.substring(1);
    }

    private JsonArray answeredQuestions(IssueRec i, Category c, boolean orgView) {
        JsonArray out = new JsonArray();
        for (JsonElement qe : c.questions) {
            JsonObject q = qe.getAsJsonObject();
            String key = q.get("primary_key").getAsString();
            String type = q.get("question_type").getAsString();
            if (type.equals("note") || type.equals("file") || key.startsWith("issue_image")) continue;
            if (bool(q, "kept_private") && !orgView) continue;
            List<String> values = i.answers.get(key);
            if (values == null || values.isEmpty()) continue;
            List<String> shown = new ArrayList<>();
            for (String value : values) shown.add(choiceName(q, value));
            JsonObject a = new JsonObject();
            a.addProperty("question", q.get("question_text").getAsString());
            a.addProperty("answer", String.join(", ", shown));
            out.add(a);
        }
        return out;
    }

    private static String choiceName(JsonObject question, String key) {
        if (question.has("select_values")) {
            for (JsonElement sv : question.getAsJsonArray("select_values")) {
                if (sv.getAsJsonObject().get("key").getAsString().equals(key)) {
                    return sv.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        return key;
    }

    private JsonObject commentJson(CommentRec c) {
        JsonObject o = new JsonObject();
        o.add("commenter", publicUser(c.userId));
        o.addProperty("comment", c.text);
        o.addProperty("body", c.text);
        o.addProperty("internal", c.internal);
        if (c.image != null) {
            o.addProperty("image_full_url", c.image);
            o.addProperty("image_square_url", c.image);
        }
        o.addProperty("issue_url", base + "api/v2/issues/" + c.issueId);
        o.addProperty("flag_url", base + "api/v2/comments/" + c.id + "/flag");
        o.addProperty("created_at", iso(c.createdAt));
        return o;
    }

    // ---- issue actions

    private Res vote(Req r, IssueRec i) {
        int user = requireUser(r);
        visibleIssue(i, r);
        if (!i.voters.add(user)) throw new Unprocessable(Map.of("vote", List.of("You have already voted on this issue")));
        i.updatedAt = now();
        return Res.json(201, actionResponse(i, user));
    }

    private Res revoke(Req r, IssueRec i) {
        int user = requireUser(r);
        visibleIssue(i, r);
        if (!i.voters.remove(user)) throw new Unprocessable(Map.of("vote", List.of("You have not voted on this issue")));
        i.updatedAt = now();
        return Res.json(200, actionResponse(i, user));
    }

    private JsonObject actionResponse(IssueRec i, Integer viewer) {
        JsonObject o = new JsonObject();
        o.add("issue", issueJson(i, viewer, false));
        return o;
    }

    private Res flagIssue(Req r, IssueRec i) {
        int user = requireUser(r);
        visibleIssue(i, r);
        String message = r.p("message");
        if (message == null || message.trim().isEmpty()) throw new Unprocessable(Map.of("message", List.of("can't be blank")));
        i.flags.add(user + ": " + message.trim());
        return Res.json(201, actionResponse(i, user));
    }

    private Res flagComment(Req r, int commentId) {
        int user = requireUser(r);
        for (IssueRec i : issues.values()) {
            for (CommentRec c : i.comments) {
                if (c.id == commentId && (!c.internal || membershipOf(user, category(i.categoryId).orgId) != null)) {
                    String message = r.p("message");
                    if (message == null || message.trim().isEmpty()) throw new Unprocessable(Map.of("message", List.of("can't be blank")));
                    c.flags.add(user + ": " + message.trim());
                    return Res.json(201, new JsonObject());
                }
            }
        }
        throw notFound();
    }

    /** The flags left on an issue or (with a comment id) a comment; tests read them. */
    public synchronized List<String> flagsOf(int issueId, Integer commentId) {
        IssueRec i = issue(issueId);
        if (commentId == null) return new ArrayList<>(i.flags);
        for (CommentRec c : i.comments) if (c.id == commentId) return new ArrayList<>(c.flags);
        throw notFound();
    }

    /**
     * A public comment (form "comment") or an internal one (form "body"), with images "image",
     * "image1", ... (urls of uploaded files); the first image is kept.
     */
    private Res postComment(Req r, IssueRec i, boolean internal) {
        int user = requireUser(r);
        visibleIssue(i, r);
        String text = internal ? firstNonBlank(r.p("body"), r.p("comment")) : firstNonBlank(r.p("comment"), r.p("body"));
        List<String> images = images(r);
        if (text == null && images.isEmpty()) throw new Unprocessable(Map.of(internal ? "body" : "comment", List.of("can't be blank")));
        CommentRec c = addComment(i, user, text, internal, images);
        return Res.json(201, commentJson(c));
    }

    private CommentRec addComment(IssueRec i, Integer user, String text, boolean internal, List<String> images) {
        CommentRec c = new CommentRec();
        c.id = nextCommentId++;
        c.issueId = i.id;
        c.userId = user;
        c.text = text == null ? "" : text;
        c.internal = internal;
        c.image = images.isEmpty() ? null : images.get(0);
        c.createdAt = now();
        i.comments.add(c);
        i.updatedAt = c.createdAt;
        return c;
    }

    private static List<String> images(Req r) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : r.form.entrySet()) {
            if (e.getKey().matches("image\\d*")) {
                for (String v : e.getValue()) if (!v.trim().isEmpty()) out.add(v.trim());
            }
        }
        return out;
    }

    private Res transition(Req r, IssueRec i, String action) {
        MembershipRec member = requireMember(r, category(i.categoryId).orgId);
        String target = action.equals("close") ? "closed" : action.equals("open") ? "open" : "acknowledged";
        if (!transitionsFrom(i.status).contains(target)) {
            throw new Unprocessable(Map.of("status", List.of("cannot change from " + i.status + " to " + target)));
        }
        Instant now = now();
        i.status = target;
        if (target.equals("closed")) i.closedAt = now;
        if (target.equals("open")) i.closedAt = null;
        if (target.equals("acknowledged")) i.acknowledgedAt = now;
        i.updatedAt = now;
        String text = firstNonBlank(r.p("comment"), r.p("body"));
        List<String> images = images(r);
        if (text != null || !images.isEmpty()) addComment(i, member.userId, text, false, images);
        return Res.json(200, actionResponse(i, member.userId));
    }

    /** Sets (or, with a blank value, clears) the due date; answers 204. */
    private Res dueAt(Req r, IssueRec i) {
        String value = r.p("due_at");
        if (value == null || value.trim().isEmpty()) {
            i.dueAt = null;
        } else {
            Instant due = parseDate(value.trim());
            if (due == null) throw new Unprocessable(Map.of("due_at", List.of("is not an ISO 8601 date")));
            i.dueAt = due;
        }
        i.updatedAt = now();
        return Res.noContent();
    }

    private Res assignees(Org org) {
        JsonArray list = new JsonArray();
        memberships.values().stream().filter(m -> m.orgId == org.id && m.assignable).forEach(m -> list.add(membershipJson(m, true)));
        JsonObject o = new JsonObject();
        o.add("memberships", list);
        return Res.json(200, o);
    }

    /** assignee_id is a membership id of the organization, or "unassigned"; answers 204. */
    private Res assign(Req r, Org org, IssueRec i) {
        String id = r.p("assignee_id");
        if (id == null || id.isEmpty()) throw new Unprocessable(Map.of("assignee_id", List.of("can't be blank")));
        if (id.equals("unassigned")) {
            i.assigneeMembershipId = null;
        } else {
            MembershipRec m;
            try {
                m = memberships.get(Integer.parseInt(id));
            } catch (NumberFormatException e) {
                m = null;
            }
            if (m == null || m.orgId != org.id || !m.assignable) {
                throw new Unprocessable(Map.of("assignee_id", List.of("is not an assignable member")));
            }
            i.assigneeMembershipId = m.id;
        }
        i.assignmentInternal = "true".equals(r.p("internal"));
        i.updatedAt = now();
        return Res.noContent();
    }

    // ---- request types and reports

    private List<Geo> geographiesOf(double lat, double lng) {
        List<Geo> out = new ArrayList<>();
        for (Org o : orgs.values()) for (Geo g : o.geographies) if (inside(g.polygon, lat, lng)) out.add(g);
        return out;
    }

    private boolean orgCovers(int orgId, double lat, double lng) {
        return org(orgId).geographies.stream().anyMatch(g -> inside(g.polygon, lat, lng));
    }

    private JsonObject categoryJson(Category c, Double lat, Double lng) {
        JsonObject o = new JsonObject();
        String point = lat == null ? "" : "?lat=" + lat + "&lng=" + lng;
        o.addProperty("id", c.id);
        o.addProperty("title", c.title);
        o.addProperty("organization", org(c.orgId).name);
        o.addProperty("private_visibility", c.privateVisibility);
        o.addProperty("potential_duplicate_issues_url", lat == null ? null : base + "api/v2/request_types/" + c.id + "/potential_duplicate_issues" + point);
        o.addProperty("url", base + "api/v2/request_types/" + c.id + point);
        return o;
    }

    /** The categories of the organizations whose zones hold the point, optionally searched by title. */
    private JsonObject requestTypes(Req r) {
        Double lat = doubleParam(r, "lat"), lng = doubleParam(r, "lng");
        if (lat == null || lng == null) throw new Unprocessable(Map.of("lat", List.of("lat and lng are required")));
        String search = r.q("search") == null ? "" : r.q("search").trim().toLowerCase(Locale.ROOT);
        List<JsonElement> list = categories.values().stream()
                .filter(c -> orgCovers(c.orgId, lat, lng))
                .filter(c -> search.isEmpty() || c.title.toLowerCase(Locale.ROOT).contains(search))
                .map(c -> (JsonElement) categoryJson(c, lat, lng))
                .collect(Collectors.toList());
        return paged(r, "request_types", list);
    }

    private JsonObject requestTypeDetails(Req r, Category c) {
        Double lat = doubleParam(r, "lat"), lng = doubleParam(r, "lng");
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("title", c.title);
        o.addProperty("organization", org(c.orgId).name);
        o.add("questions", c.questions);
        o.addProperty("permit_guest_reporting", c.permitGuestReporting);
        o.addProperty("is_foreign", lat != null && lng != null && !orgCovers(c.orgId, lat, lng));
        o.addProperty("is_unaffiliated", false);
        return o;
    }

    /** Issues of the category close to the point, nearest first; open_only leaves out closed ones. */
    private JsonObject potentialDuplicates(Req r, Category c) {
        Double lat = doubleParam(r, "lat"), lng = doubleParam(r, "lng");
        if (lat == null || lng == null) throw new Unprocessable(Map.of("lat", List.of("lat and lng are required")));
        boolean openOnly = "true".equals(r.q("open_only"));
        List<JsonElement> list = issues.values().stream()
                .filter(i -> i.categoryId.equals(c.id) && canSee(i, r.userId))
                .filter(i -> !openOnly || i.status.equals("open") || i.status.equals("acknowledged"))
                .filter(i -> distance(lat, lng, i.lat, i.lng) <= DUPLICATE_RADIUS_M)
                .sorted(Comparator.comparingDouble(i -> distance(lat, lng, i.lat, i.lng)))
                .map(i -> (JsonElement) issueJson(i, r.userId, false))
                .collect(Collectors.toList());
        return pagedIssues(r, list);
    }

    /**
     * A new issue from the report form. Answers the created issue (201), 401 for a guest where
     * the category needs sign-in, or 422 with the errors of each field.
     */
    private Res createIssue(Req r) {
        Map<String, List<String>> errors = new LinkedHashMap<>();
        String typeId = r.f("request_type_id");
        Category c = typeId == null ? null : categories.get(typeId);
        if (c == null) {
            add(errors, "request_type_id", typeId == null || typeId.isEmpty() ? "can't be blank" : "is not a known category");
            throw new Unprocessable(errors);
        }
        boolean guest = r.userId == null;
        if (guest && !(c.permitGuestReporting && notBlank(r.f("g-recaptcha-response")))) {
            throw new HttpError(401, "authorization", "sign in required");
        }
        Double lat = parseDouble(r.f("lat")), lng = parseDouble(r.f("lng"));
        if (lat == null || lng == null) {
            add(errors, "location", "can't be blank");
        } else if (!orgCovers(c.orgId, lat, lng)) {
            add(errors, "location", "is outside the service area of " + org(c.orgId).name);
        }
        Map<String, List<String>> answers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : r.form.entrySet()) {
            String key = e.getKey();
            if (key.startsWith("answers[")) {
                String name = key.substring(8).replace("[]", "");
                if (name.endsWith("]")) name = name.substring(0, name.length() - 1);
                List<String> values = e.getValue().stream().filter(StubState::notBlank).collect(Collectors.toList());
                if (!values.isEmpty()) answers.computeIfAbsent(name, k -> new ArrayList<>()).addAll(values);
            }
        }
        for (JsonElement qe : c.questions) {
            JsonObject q = qe.getAsJsonObject();
            String key = q.get("primary_key").getAsString();
            String type = q.get("question_type").getAsString();
            if (type.equals("note")) continue;
            List<String> values = answers.getOrDefault(key, List.of());
            if (values.isEmpty()) {
                if (bool(q, "required")) add(errors, key, "can't be blank");
                continue;
            }
            switch (type) {
                case "select":
                case "multivaluelist":
                    for (String v : values) {
                        boolean known = false;
                        if (q.has("select_values")) {
                            for (JsonElement sv : q.getAsJsonArray("select_values")) {
                                known |= sv.getAsJsonObject().get("key").getAsString().equals(v);
                            }
                        }
                        if (!known) {
                            add(errors, key, "\"" + v + "\" is not one of the choices");
                        }
                    }
                    if (type.equals("select") && values.size() > 1) add(errors, key, "takes one choice");
                    break;
                case "number":
                    if (parseDouble(values.get(0)) == null) add(errors, key, "is not a number");
                    break;
                case "datetime":
                    if (parseDate(values.get(0)) == null) add(errors, key, "is not a date");
                    break;
                default:
                    break;
            }
            if (q.has("max_length") && !q.get("max_length").isJsonNull()) {
                int max = q.get("max_length").getAsInt();
                if (values.get(0).length() > max) add(errors, key, "is too long (at most " + max + " characters)");
            }
        }
        if (!errors.isEmpty()) throw new Unprocessable(errors);
        IssueRec i = new IssueRec();
        i.id = nextIssueId++;
        i.categoryId = c.id;
        i.status = "open";
        i.lat = lat;
        i.lng = lng;
        i.address = notBlank(r.f("address")) ? r.f("address") : notBlank(r.f("location_details[address]")) ? r.f("location_details[address]") : "";
        i.reporterId = r.userId;
        i.anonymous = guest || "true".equals(r.f("anonymize_reporter"));
        i.createdAt = now();
        i.updatedAt = i.createdAt;
        for (Map.Entry<String, List<String>> a : answers.entrySet()) {
            if (a.getKey().startsWith("issue_image")) {
                i.photos.addAll(a.getValue());
            } else {
                i.answers.put(a.getKey(), a.getValue());
            }
        }
        List<String> description = i.answers.get("description");
        i.description = description == null ? "" : description.get(0);
        issues.put(i.id, i);
        return Res.json(201, issueJson(i, r.userId, false));
    }

    private static void add(Map<String, List<String>> errors, String key, String message) {
        errors.computeIfAbsent(key, k -> new ArrayList<>()).add(message);
    }

    // ---- files and images

    /** Stores the uploaded part "file" and answers its location. Signed-out guests may upload too. */
    private Res upload(Req r) {
        FilePart part = null;
        for (FilePart f : r.files) if (f.name.equals("file")) part = f;
        if (part == null || part.bytes.length == 0) throw new Unprocessable(Map.of("file", List.of("can't be blank")));
        String name = part.filename == null || part.filename.isEmpty() ? "upload" : part.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String key = (nextFileId++) + "/" + name;
        files.put(key, new StoredFile(part.contentType == null ? "application/octet-stream" : part.contentType, part.bytes));
        JsonObject o = new JsonObject();
        o.addProperty("location", base + "files/" + key);
        return Res.json(201, o);
    }

    private Res storedFile(String key) {
        StoredFile f = files.get(key);
        if (f == null) throw notFound();
        return new Res(200, f.contentType, f.bytes);
    }

    /** A plain square PNG in a colour taken from the name: the placeholder of every seeded picture. */
    private Res image(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.5f, 0.85f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Res(200, "image/png", out.toByteArray());
    }

    // ---- bulletin boards (JSON:API)

    /** The boards of the organizations whose zones hold filter[point] ("lat,lng"); all without a point. */
    private Res bulletinBoards(Req r) {
        String filter = r.q("filter[point]");
        Double lat = null, lng = null;
        if (filter != null && !filter.isEmpty()) {
            String[] parts = filter.split(",");
            if (parts.length == 2) {
                lat = parseDouble(parts[0].trim());
                lng = parseDouble(parts[1].trim());
            }
            if (lat == null || lng == null) throw new HttpError(400, "filter[point]", "must be \"lat,lng\"");
        }
        JsonArray data = new JsonArray();
        for (JsonObject b : boards) {
            int orgId = b.get("organization_id").getAsInt();
            if (lat != null && !orgCovers(orgId, lat, lng)) continue;
            JsonObject resource = new JsonObject();
            resource.addProperty("type", "bulletin_boards");
            resource.addProperty("id", b.get("id").getAsString());
            resource.add("attributes", b.get("attributes"));
            JsonObject links = new JsonObject();
            links.addProperty("self", base + "api/v3/bulletin_boards/" + b.get("id").getAsString());
            resource.add("links", links);
            data.add(resource);
        }
        JsonObject doc = new JsonObject();
        doc.add("data", data);
        JsonObject meta = new JsonObject();
        meta.addProperty("count", data.size());
        doc.add("meta", meta);
        return new Res(200, "application/vnd.api+json", new com.google.gson.Gson().toJson(doc).getBytes(StandardCharsets.UTF_8));
    }

    // ---- small helpers

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6_371_000;
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Ray casting over [lat, lng] corners. */
    static boolean inside(List<double[]> polygon, double lat, double lng) {
        boolean in = false;
        for (int a = 0, b = polygon.size() - 1; a < polygon.size(); b = a++) {
            double[] p = polygon.get(a), q = polygon.get(b);
            if ((p[0] > lat) != (q[0] > lat) && lng < (q[1] - p[1]) * (lat - p[0]) / (q[0] - p[0]) + p[1]) {
                in = !in;
            }
        }
        return in;
    }

    private static Instant now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS);
    }

    private static String iso(Instant instant) {
        return instant == null ? null : DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(instant.atOffset(ZoneOffset.UTC));
    }

    static Instant parseDate(String text) {
        try {
            return OffsetDateTime.parse(text).toInstant();
        } catch (RuntimeException e) {
            try {
                return java.time.LocalDate.parse(text).atStartOfDay().toInstant(ZoneOffset.UTC);
            } catch (RuntimeException e2) {
                return null;
            }
        }
    }

    private static Instant date(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? parseDate(o.get(key).getAsString()) : null;
    }

    private static Instant dateParam(Req r, String key) {
        String v = r.q(key);
        if (v == null || v.trim().isEmpty()) return null;
        Instant i = parseDate(v.trim());
        if (i == null) throw new Unprocessable(Map.of(key, List.of("is not an ISO 8601 date")));
        return i;
    }

    private static Double doubleParam(Req r, String key) {
        String v = r.q(key);
        if (v == null || v.trim().isEmpty()) return null;
        Double d = parseDouble(v);
        if (d == null) throw new Unprocessable(Map.of(key, List.of("is not a number")));
        return d;
    }

    private static Double parseDouble(String v) {
        if (v == null) return null;
        try {
            double d = Double.parseDouble(v.trim());
            return Double.isFinite(d) ? d : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int intParam(Req r, String key, int fallback) {
        String v = r.q(key);
        if (v == null || v.trim().isEmpty()) return fallback;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Unprocessable(Map.of(key, List.of("is not a number")));
        }
    }

    private static int intSeg(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw notFound();
        }
    }

    private static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    private static Set<String> csv(String v) {
        Set<String> out = new LinkedHashSet<>();
        if (v != null) for (String s : v.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    private static boolean notBlank(String s) {
        return s != null && !s.trim().isEmpty();
    }

    private static String firstNonBlank(String a, String b) {
        return notBlank(a) ? a.trim() : notBlank(b) ? b.trim() : null;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static HttpError notFound() {
        return new HttpError(404, "resource", "not found");
    }
}
