/*
 * Stand-in for the association's web service, written for this project's tests and start: the
 * records (loaded from backend-data.json, kept in memory) and one handler per web-service method,
 * each computing its answer from the records and the posted fields.
 *
 * Answers follow the app's wrappers: {"status":"1"|"0","message":...,"result":[...]}; status "1"
 * is success, "0" nothing found or refused. Record keys are the field names of the app's model
 * classes (Gson maps JSON keys to fields by name), or the keys the Volley screens read.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.MonthDay;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class WebService {

    static final int PAGE_SIZE = 20;
    static final String UPLOAD_URL = "http://images.example/uploads/";

    /** Every member carries these keys ("" when unknown), so the screens never read a null. */
    private static final String[] MEMBER_KEYS = ("id firstName middleName lastName gender mobile mobile2"
            + " email dob doa spouse spouse_mobile spousePic userPic company companyPhone companyEmail"
            + " companyAddress companyPincode companyWebsite businessCategory fk_subcategory_id group"
            + " residencePhone residencePhone2 residenceAddress residenceCity residencePincode state"
            + " rajasthanAddress facebook twitter whatsapp linkedin googlePlus maritalStatus matrimony"
            + " committee_role family_id").split(" ");

    /** Posted field name, member key: the forms post snake_case names, the models read camelCase. */
    private static final String[] MEMBER_FIELDS = {
            "first_name", "firstName", "middle_name", "middleName", "last_name", "lastName",
            "gender", "gender", "mobile", "mobile", "mobile2", "mobile2", "email", "email",
            "dob", "dob", "doa", "doa", "spouse", "spouse", "spous", "spouse",
            "spouse_mobile", "spouse_mobile", "company", "company", "company_phone", "companyPhone",
            "company_email", "companyEmail", "company_address", "companyAddress",
            "company_pincode", "companyPincode", "company_website", "companyWebsite",
            "business_category", "businessCategory", "fk_category_id", "fk_category_id",
            "fk_subcategory_id", "fk_subcategory_id", "group", "group",
            "residence_phone", "residencePhone", "residence_phone2", "residencePhone2",
            "residence_address", "residenceAddress", "residence_city", "residenceCity",
            "residence_pincode", "residencePincode", "residence_state", "state",
            "rajasthan_address", "rajasthanAddress", "facebook", "facebook", "twitter", "twitter",
            "whatsapp", "whatsapp", "linkedin", "linkedin", "googlePlus", "googlePlus",
            "matrimony", "matrimony", "marital_status", "maritalStatus",
            "device_token", "device_token", "device_type", "device_type"};

    /** Posted field name, family-member key (fenrezo.Profile.Family). */
    private static final String[] FAMILY_FIELDS = {
            "member_name", "memberName", "member_relation", "memberRelation",
            "member_gender", "memberGender", "member_phone", "member_phone", "family_id", "family_id"};

    private final Map<String, List<JsonObject>> records = new LinkedHashMap<>();
    private final Map<String, Function<Request, JsonObject>> methods = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();

    WebService(JsonObject data) {
        for (Map.Entry<String, JsonElement> kind : data.entrySet()) {
            for (JsonElement record : kind.getValue().getAsJsonArray()) {
                list(kind.getKey()).add(record.getAsJsonObject());
            }
        }
        for (JsonObject member : list("members")) {
            completeMember(member);
        }

        // Sign-in and profile
        methods.put("generateOtp", this::generateOtp);
        methods.put("login", this::login);
        methods.put("membershipRegistration", this::membershipRegistration);
        methods.put("getUserById", this::getUserById);
        methods.put("updateBasicInfo", this::updateBasicInfo);
        methods.put("familyMemberRegistration", this::familyMemberRegistration);
        methods.put("updateFamilyMember", this::updateFamilyMember);
        methods.put("addressPrinting", this::addressPrinting);
        methods.put("settings", this::settings);
        // Members
        methods.put("directoryList", r -> page(sortedMembers(m -> true), r.get("offset")));
        methods.put("searchDirectoryList", this::searchDirectoryList);
        methods.put("committeeList", r -> page(sortedMembers(m -> !str(m, "committee_role").isEmpty()), r.get("offset")));
        methods.put("nationalNetworkMemberList", this::nationalNetworkMemberList);
        methods.put("matrimony", this::matrimony);
        methods.put("interest", this::interest);
        // Celebration and wishes
        methods.put("celebration", this::celebration);
        methods.put("sendWishes", this::sendWishes);
        methods.put("myWishes", this::myWishes);
        methods.put("sendReply", this::sendReply);
        // Events and messages
        methods.put("getNews", r -> answer(list("news")));
        methods.put("eventList", r -> answer(eventsFor(r.get("user_id"), e -> true)));
        methods.put("eventFavouriteList", r -> answer(eventsFor(r.get("user_id"),
                e -> str(e, "is_favarourite").equals("1"))));
        methods.put("eventRsvp", this::eventRsvp);
        methods.put("QuestionRsvp", this::questionRsvp);
        methods.put("eventFavourite", this::eventFavourite);
        methods.put("notification", r -> answer(select("notifications",
                n -> str(n, "user_id").isEmpty() || str(n, "user_id").equals(r.get("user_id")))));
        methods.put("feedback", this::feedback);
        methods.put("sendFeedback", this::sendFeedback);
        methods.put("sendSuggestion", this::sendSuggestion);
        methods.put("offers", r -> answer(list("offers")));
        methods.put("sliderList", r -> answer(list("slider")));
        // Places, business listing and schemes
        methods.put("stateList", r -> answer(list("states")));
        methods.put("cityList", this::cityList);
        methods.put("branchList", this::branchList);
        methods.put("categoryList", r -> answer(list("categories")));
        methods.put("subCategoryList", r -> answer(select("subcategories",
                s -> str(s, "category_id").equals(r.get("fk_category_id")))));
        methods.put("b2bstallInfo", this::b2bstallInfo);
        methods.put("governmentSchemeList", r -> answer(list("schemes")));
        methods.put("schemeDetails", r -> answer(select("schemeDetails",
                d -> str(d, "scheme_id").equals(r.get("fk_scheme_id")))));
        methods.put("allSchemeInfo", r -> answer(select("schemeInfo",
                i -> str(i, "scheme_details_id").equals(r.get("fk_scheme_details_id")))));
        // Photos and bulletin
        methods.put("yearList", this::yearList);
        methods.put("momentsByEventId", this::momentsByEventId);
        methods.put("moments", this::moments);
        methods.put("cubeBulletin", this::cubeBulletin);
    }

    /** The answer of a web-service method, or null when there is no such method. */
    synchronized JsonObject call(String method, Request request) {
        Function<Request, JsonObject> handler = methods.get(method);
        return handler == null ? null : handler.apply(request);
    }

    synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    /** Copies of the records of one kind, for tests that check what the stand-in kept. */
    synchronized List<JsonObject> snapshot(String kind) {
        return list(kind).stream().map(WebService::copy).collect(Collectors.toList());
    }

    // ---- Sign-in and profile ----

    /** A new 4-digit OTP for the mobile (sent by SMS, not in the answer); status "1" when a member has it. */
    private JsonObject generateOtp(Request r) {
        String mobile = r.get("mobile").trim();
        if (mobile.isEmpty()) {
            return refused("Enter a mobile number");
        }
        String otp = String.valueOf(1000 + random.nextInt(9000));
        JsonObject record = find("otp", "mobile", mobile);
        if (record == null) {
            record = new JsonObject();
            record.addProperty("mobile", mobile);
            list("otp").add(record);
        }
        record.addProperty("otp", otp);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", memberByMobile(mobile) != null ? "1" : "0");
        answer.addProperty("message", "OTP sent");
        return answer;
    }

    /** Signs a member in when the OTP is the last one handed out for that mobile (used once). */
    private JsonObject login(Request r) {
        String mobile = r.get("mobile").trim();
        JsonObject member = memberByMobile(mobile);
        JsonObject otp = find("otp", "mobile", mobile);
        if (member == null || otp == null || !str(otp, "otp").equals(r.get("otp").trim())) {
            return refused("Invalid OTP");
        }
        list("otp").remove(otp);
        member.addProperty("device_token", r.get("device_token"));
        member.addProperty("device_type", r.get("device_type"));
        return memberAnswer(member, "Login successful");
    }

    /**
     * A new member from the posted fields (multipart from the full form, or the short Volley form,
     * which posts the OTP: it must be the last one handed out for that mobile, used once).
     */
    private JsonObject membershipRegistration(Request r) {
        String mobile = r.get("mobile").trim();
        if (r.get("first_name").trim().isEmpty() || mobile.isEmpty()) {
            return refused("First name and mobile are required");
        }
        if (memberByMobile(mobile) != null) {
            return refused("This mobile number is already registered");
        }
        JsonObject otp = find("otp", "mobile", mobile);
        if (r.has("otp") && (otp == null || !str(otp, "otp").equals(r.get("otp").trim()))) {
            return refused("Invalid OTP");
        }
        list("otp").remove(otp);
        JsonObject member = new JsonObject();
        member.addProperty("id", nextId(list("members")));
        applyMemberFields(member, r);
        completeMember(member);
        list("members").add(member);
        return memberAnswer(member, "Registration successful");
    }

    private JsonObject getUserById(Request r) {
        JsonObject member = member(r.get("user_id"));
        return member == null ? refused("No record found") : memberAnswer(member, "Success");
    }

    /** Changes the posted fields (and pictures) of a member; every variant of the form lands here. */
    private JsonObject updateBasicInfo(Request r) {
        JsonObject member = member(r.get("user_id"));
        if (member == null) {
            return refused("No such user");
        }
        JsonObject other = memberByMobile(r.get("mobile").trim());
        if (other != null && other != member) {
            return refused("This mobile number belongs to another member");
        }
        applyMemberFields(member, r);
        return memberAnswer(member, "Profile updated");
    }

    private JsonObject familyMemberRegistration(Request r) {
        JsonObject owner = member(r.get("user_id"));
        if (owner == null) {
            return refused("No such user");
        }
        if (r.get("member_name").trim().isEmpty()) {
            return refused("Enter the member's name");
        }
        JsonObject family = new JsonObject();
        family.addProperty("id", nextId(allFamily()));
        family.addProperty("family_id", str(owner, "family_id"));
        family.addProperty("memberPicture", "");
        applyFields(family, r, FAMILY_FIELDS);
        storePicture(family, "memberPicture", r.file("member_picture"));
        owner.getAsJsonArray("family").add(family);
        JsonObject answer = memberAnswer(owner, "Family member added");
        answer.addProperty("id", str(family, "id"));
        return answer;
    }

    /** Changes a family member found by member_id (among user_id's family when user_id is posted). */
    private JsonObject updateFamilyMember(Request r) {
        JsonObject owner = member(r.get("user_id"));
        List<JsonObject> candidates = owner != null ? objects(owner.getAsJsonArray("family")) : allFamily();
        JsonObject family = null;
        for (JsonObject f : candidates) {
            if (str(f, "id").equals(r.get("member_id"))) {
                family = f;
            }
        }
        if (family == null) {
            return refused("No such family member");
        }
        applyFields(family, r, FAMILY_FIELDS);
        storePicture(family, "memberPicture", r.file("member_picture"));
        JsonObject answer = done("Family member updated");
        answer.addProperty("id", str(family, "id"));
        return answer;
    }

    private JsonObject addressPrinting(Request r) {
        JsonObject member = member(r.get("user_id"));
        return member == null ? refused("No such user") : memberAnswer(member, "Address sent for printing");
    }

    /** Keeps the member's choice of showing the spouse to others. */
    private JsonObject settings(Request r) {
        JsonObject member = member(r.get("user_id"));
        if (member == null) {
            return refused("No such user");
        }
        member.addProperty("spouse_visible", r.get("spouse_visible"));
        return done("Information updated");
    }

    // ---- Members ----

    private JsonObject searchDirectoryList(Request r) {
        String text = r.get("search").trim().toLowerCase();
        if (text.isEmpty()) {
            return refused("Enter a name");
        }
        return answer(sortedMembers(m -> (str(m, "firstName") + " " + str(m, "middleName") + " "
                + str(m, "lastName") + "\n" + fullName(m)).toLowerCase().contains(text)));
    }

    /** Members of a branch, posted as its id. */
    private JsonObject nationalNetworkMemberList(Request r) {
        JsonObject branch = find("branches", "id", r.get("fk_national_network_branch_id"));
        if (branch == null) {
            return refused("No record found");
        }
        return answer(sortedMembers(m -> str(m, "branch_id").equals(str(branch, "id"))));
    }

    /** Members open to matrimony whose gender differs from the posted one, with requestFlag "1" where user_id sent interest. */
    private JsonObject matrimony(Request r) {
        String userId = r.get("user_id");
        String gender = r.get("gender").trim();
        List<JsonObject> profiles = new ArrayList<>();
        for (JsonObject m : sortedMembers(m -> isYes(str(m, "matrimony")) && !str(m, "gender").isEmpty()
                && !str(m, "gender").equalsIgnoreCase(gender) && !str(m, "id").equals(userId))) {
            boolean sent = !select("interests", i -> str(i, "senderId").equals(userId)
                    && str(i, "receiverId").equals(str(m, "id"))).isEmpty();
            m.addProperty("requestFlag", sent ? "1" : "0");
            profiles.add(m);
        }
        return answer(profiles);
    }

    private JsonObject interest(Request r) {
        String sender = r.get("senderId");
        String receiver = r.get("receiverId");
        if (member(sender) == null || member(receiver) == null || sender.equals(receiver)) {
            return refused("Unable to send interest");
        }
        if (select("interests", i -> str(i, "senderId").equals(sender) && str(i, "receiverId").equals(receiver)).isEmpty()) {
            JsonObject interest = new JsonObject();
            interest.addProperty("senderId", sender);
            interest.addProperty("receiverId", receiver);
            list("interests").add(interest);
        }
        return done("Interest sent");
    }

    // ---- Celebration and wishes ----

    /** Members whose dob or doa (type) falls on today's or tomorrow's day and month. */
    private JsonObject celebration(Request r) {
        String type = r.get("type");
        if (!type.equals("dob") && !type.equals("doa")) {
            return refused("Unknown type");
        }
        MonthDay today = MonthDay.from(LocalDate.now());
        MonthDay tomorrow = MonthDay.from(LocalDate.now().plusDays(1));
        List<JsonObject> todays = new ArrayList<>();
        List<JsonObject> tomorrows = new ArrayList<>();
        for (JsonObject m : sortedMembers(m -> true)) {
            MonthDay day = monthDay(str(m, type));
            if (today.equals(day)) {
                m.addProperty("celebration", "today");
                todays.add(m);
            } else if (tomorrow.equals(day)) {
                m.addProperty("celebration", "tomorrow");
                tomorrows.add(m);
            }
        }
        todays.addAll(tomorrows);
        return answer(todays);
    }

    private JsonObject sendWishes(Request r) {
        JsonObject sender = member(r.get("user_id"));
        if (sender == null || member(r.get("to_user_id")) == null) {
            return refused("No such user");
        }
        if (r.get("message").trim().isEmpty()) {
            return refused("Enter a message");
        }
        JsonObject wish = new JsonObject();
        wish.addProperty("id", nextId(list("wishes")));
        wish.addProperty("user_id", r.get("user_id"));
        wish.addProperty("to_user_id", r.get("to_user_id"));
        wish.addProperty("name", fullName(sender));
        wish.addProperty("message", r.get("message"));
        wish.addProperty("reply", r.get("reply"));
        wish.addProperty("images", "");
        storePicture(wish, "images", r.file("images"));
        list("wishes").add(wish);
        return done("Wishes sent");
    }

    /** The wishes sent to user_id, newest first. */
    private JsonObject myWishes(Request r) {
        List<JsonObject> wishes = select("wishes", w -> str(w, "to_user_id").equals(r.get("user_id")));
        wishes.sort(Comparator.comparing((JsonObject w) -> Integer.parseInt(str(w, "id"))).reversed());
        return answer(wishes);
    }

    private JsonObject sendReply(Request r) {
        JsonObject wish = find("wishes", "id", r.get("id"));
        if (wish == null) {
            return refused("No such wish");
        }
        if (r.get("reply").trim().isEmpty()) {
            return refused("Enter a reply");
        }
        wish.addProperty("reply", r.get("reply"));
        return done("Reply sent");
    }

    // ---- Events and messages ----

    /** The events (by date) with user_id's RSVP status, food, favourite flag and answers merged in. */
    private List<JsonObject> eventsFor(String userId, Predicate<JsonObject> filter) {
        List<JsonObject> events = new ArrayList<>();
        for (JsonObject event : list("events")) {
            JsonObject e = copy(event);
            JsonObject rsvp = rsvp(str(event, "id"), userId, false);
            e.addProperty("status", rsvp == null ? "" : str(rsvp, "status"));
            e.addProperty("food", rsvp == null ? "" : str(rsvp, "food"));
            e.addProperty("is_favarourite", rsvp == null || str(rsvp, "is_favarourite").isEmpty() ? "0" : str(rsvp, "is_favarourite"));
            e.addProperty("no_person", rsvp == null ? "" : str(rsvp, "no_person"));
            e.addProperty("travel", rsvp == null ? "" : str(rsvp, "travel"));
            if (filter.test(e)) {
                events.add(e);
            }
        }
        events.sort(Comparator.comparing(e -> str(e, "eventDate")));
        return events;
    }

    private JsonObject eventRsvp(Request r) {
        JsonObject rsvp = rsvpFor(r);
        if (rsvp == null || r.get("status").trim().isEmpty()) {
            return refused("Unable to update status");
        }
        rsvp.addProperty("status", r.get("status").trim());
        return done("Status updated");
    }

    /** Stores the answers to the RSVP questions; a field posted empty keeps its earlier answer. */
    private JsonObject questionRsvp(Request r) {
        JsonObject rsvp = rsvpFor(r);
        if (rsvp == null) {
            return refused("Unable to save information");
        }
        for (String field : new String[]{"no_person", "travel", "food"}) {
            if (!r.get(field).trim().isEmpty()) {
                rsvp.addProperty(field, r.get(field).trim());
            }
        }
        return done("Information saved");
    }

    private JsonObject eventFavourite(Request r) {
        JsonObject rsvp = rsvpFor(r);
        String status = r.get("status").trim();
        if (rsvp == null || !(status.equals("1") || status.equals("0"))) {
            return refused("Unable to update favourite");
        }
        rsvp.addProperty("is_favarourite", status);
        return done(status.equals("1") ? "Added to favourites" : "Removed from favourites");
    }

    /** user_id's answers for event_id, created on first use; null for an unknown event or user. */
    private JsonObject rsvpFor(Request r) {
        if (find("events", "id", r.get("event_id")) == null || member(r.get("user_id")) == null) {
            return null;
        }
        return rsvp(r.get("event_id"), r.get("user_id"), true);
    }

    private JsonObject rsvp(String eventId, String userId, boolean create) {
        for (JsonObject rsvp : list("rsvps")) {
            if (str(rsvp, "event_id").equals(eventId) && str(rsvp, "user_id").equals(userId)) {
                return rsvp;
            }
        }
        if (!create) {
            return null;
        }
        JsonObject rsvp = new JsonObject();
        rsvp.addProperty("event_id", eventId);
        rsvp.addProperty("user_id", userId);
        list("rsvps").add(rsvp);
        return rsvp;
    }

    /** user_id's feedback, each with the sender's current name. */
    private JsonObject feedback(Request r) {
        JsonObject member = member(r.get("user_id"));
        List<JsonObject> items = select("feedback", f -> str(f, "user_id").equals(r.get("user_id")));
        for (JsonObject item : items) {
            item.addProperty("name", member == null ? "" : fullName(member));
        }
        return answer(items);
    }

    private JsonObject sendFeedback(Request r) {
        if (member(r.get("user_id")) == null || r.get("message").trim().isEmpty()) {
            return refused("Unable to send feedback");
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", nextId(list("feedback")));
        item.addProperty("user_id", r.get("user_id"));
        item.addProperty("message", r.get("message").trim());
        list("feedback").add(item);
        return done("Feedback sent");
    }

    /** A suggestion with an optional picture (multipart, file part "image"). */
    private JsonObject sendSuggestion(Request r) {
        if (member(r.get("user_id")) == null || r.get("message").trim().isEmpty()) {
            return refused("Unable to send suggestion");
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", nextId(list("suggestions")));
        item.addProperty("user_id", r.get("user_id"));
        item.addProperty("message", r.get("message").trim());
        item.addProperty("image", "");
        storePicture(item, "image", r.file("image"));
        list("suggestions").add(item);
        return done("Suggestion sent");
    }

    // ---- Places, business listing ----

    /** Cities of a state, posted as its id. */
    private JsonObject cityList(Request r) {
        JsonObject state = find("states", "id", r.get("fk_state_id"));
        return state == null ? refused("No record found")
                : answer(select("cities", c -> str(c, "state_id").equals(str(state, "id"))));
    }

    /** Branches of a city, posted as its id. */
    private JsonObject branchList(Request r) {
        JsonObject city = find("cities", "id", r.get("fk_city_id"));
        return city == null ? refused("No record found")
                : answer(select("branches", b -> str(b, "city_id").equals(str(city, "id"))));
    }

    /**
     * Businesses filtered by whichever of fk_category_id and fk_state_id are posted non-empty. The
     * category may be a category id or a sub-category id (the sub-category screen passes its own id).
     */
    private JsonObject b2bstallInfo(Request r) {
        String category = r.get("fk_category_id").trim();
        String state = r.get("fk_state_id").trim();
        return answer(select("businesses", b -> (category.isEmpty() || category.equals(str(b, "fk_category_id"))
                || category.equals(str(b, "fk_subcategory_id")))
                && (state.isEmpty() || state.equals(str(b, "fk_state_id")))));
    }

    // ---- Photos and bulletin ----

    /** The years that have photo events, newest first. */
    private JsonObject yearList(Request r) {
        List<JsonObject> years = new ArrayList<>();
        for (String year : photoYears().keySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("year", year);
            years.add(item);
        }
        return answer(years);
    }

    private JsonObject momentsByEventId(Request r) {
        JsonObject event = find("photoEvents", "id", r.get("event_id"));
        List<JsonObject> photos = new ArrayList<>();
        if (event != null) {
            for (JsonElement url : event.getAsJsonArray("images")) {
                JsonObject photo = new JsonObject();
                photo.addProperty("image", url.getAsString());
                photos.add(photo);
            }
        }
        return answer(photos);
    }

    /**
     * One entry per year, readable in both shapes the app parses: photo.PhotoWrapper reads name,
     * year and image (every picture of the year), photo.momentwrappernew reads year and events
     * (each with its name and first picture).
     */
    private JsonObject moments(Request r) {
        List<JsonObject> entries = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> year : photoYears().entrySet()) {
            JsonObject entry = new JsonObject();
            JsonArray images = new JsonArray();
            JsonArray events = new JsonArray();
            List<String> names = new ArrayList<>();
            for (JsonObject photoEvent : year.getValue()) {
                names.add(str(photoEvent, "name"));
                images.addAll(photoEvent.getAsJsonArray("images"));
                JsonObject event = new JsonObject();
                event.addProperty("id", str(photoEvent, "id"));
                event.addProperty("name", str(photoEvent, "name"));
                JsonArray pictures = photoEvent.getAsJsonArray("images");
                event.addProperty("image", pictures.size() > 0 ? pictures.get(0).getAsString() : "");
                events.add(event);
            }
            entry.addProperty("year", year.getKey());
            entry.addProperty("name", String.join(", ", names));
            entry.add("image", images);
            entry.add("events", events);
            entries.add(entry);
        }
        return answer(entries);
    }

    /**
     * The bulletins, in the shape of the screen that asks: the Retrofit screen (photos.PhotosWrapper,
     * posts master_event_id) reads image as an array of URLs; the Volley screen (monthlybulletin,
     * posts no field) reads image as one comma-separated String.
     */
    private JsonObject cubeBulletin(Request r) {
        boolean retrofitShape = r.has("master_event_id");
        List<JsonObject> bulletins = new ArrayList<>();
        for (JsonObject bulletin : list("bulletins")) {
            JsonObject item = new JsonObject();
            item.addProperty("id", str(bulletin, "id"));
            item.addProperty("name", str(bulletin, "name"));
            item.addProperty("year", str(bulletin, "year"));
            JsonArray images = bulletin.getAsJsonArray("images");
            if (retrofitShape) {
                item.add("image", images);
            } else {
                List<String> urls = new ArrayList<>();
                images.forEach(url -> urls.add(url.getAsString()));
                item.addProperty("image", String.join(",", urls));
            }
            bulletins.add(item);
        }
        return answer(bulletins);
    }

    /** Photo events grouped by year, newest year first. */
    private Map<String, List<JsonObject>> photoYears() {
        Map<String, List<JsonObject>> years = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject event : list("photoEvents")) {
            years.computeIfAbsent(str(event, "year"), y -> new ArrayList<>()).add(event);
        }
        return years;
    }

    // ---- Members: helpers ----

    private JsonObject member(String id) {
        return id == null || id.trim().isEmpty() ? null : find("members", "id", id.trim());
    }

    private JsonObject memberByMobile(String mobile) {
        return mobile.isEmpty() ? null : find("members", "mobile", mobile);
    }

    /** Copies of the members that pass the filter, ordered by name. */
    private List<JsonObject> sortedMembers(Predicate<JsonObject> filter) {
        return list("members").stream().filter(filter)
                .sorted(Comparator.comparing((JsonObject m) -> fullName(m).toLowerCase())
                        .thenComparing(m -> Integer.parseInt(str(m, "id"))))
                .map(WebService::copy).collect(Collectors.toList());
    }

    private static String fullName(JsonObject m) {
        return (str(m, "firstName") + " " + str(m, "lastName")).trim();
    }

    /** status "1", the member's id as userId (a number) and user_id, and result = [the member]. */
    private static JsonObject memberAnswer(JsonObject member, String message) {
        JsonObject answer = done(message);
        answer.addProperty("userId", Integer.parseInt(str(member, "id")));
        answer.addProperty("user_id", str(member, "id"));
        JsonArray result = new JsonArray();
        result.add(copy(member));
        answer.add("result", result);
        return answer;
    }

    private void applyMemberFields(JsonObject member, Request r) {
        applyFields(member, r, MEMBER_FIELDS);
        storePicture(member, "userPic", r.file("user_pic"));
        storePicture(member, "spousePic", r.file("spouse_pic"));
        // The short registration form posts the category only as business_category: keep fk_category_id with it.
        if (!r.has("fk_category_id") && find("categories", "id", r.get("business_category")) != null) {
            member.addProperty("fk_category_id", r.get("business_category"));
        }
    }

    /** Fills the keys a member lacks: "" for text, "0" for the category id, [] for the family. */
    private void completeMember(JsonObject member) {
        for (String key : MEMBER_KEYS) {
            if (!member.has(key)) {
                member.addProperty(key, "");
            }
        }
        if (str(member, "fk_category_id").isEmpty()) {
            member.addProperty("fk_category_id", "0");
        }
        if (!member.has("family")) {
            member.add("family", new JsonArray());
        }
    }

    private List<JsonObject> allFamily() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject member : list("members")) {
            all.addAll(objects(member.getAsJsonArray("family")));
        }
        return all;
    }

    private static boolean isYes(String flag) {
        return flag.equals("1") || flag.equalsIgnoreCase("yes");
    }

    /** Day and month of a yyyy-MM-dd or dd-MM-yyyy date; null when it is neither (e.g. 0000-00-00). */
    private static MonthDay monthDay(String date) {
        String[] parts = date.trim().split("[-/]");
        try {
            if (parts.length == 3 && parts[0].length() == 4) {
                return MonthDay.of(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            } else if (parts.length == 3 && parts[2].length() == 4) {
                return MonthDay.of(Integer.parseInt(parts[1]), Integer.parseInt(parts[0]));
            }
        } catch (RuntimeException e) {
            // not a date
        }
        return null;
    }

    // ---- Records, uploads and answers ----

    private List<JsonObject> list(String kind) {
        return records.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    private JsonObject find(String kind, String key, String value) {
        for (JsonObject record : list(kind)) {
            if (str(record, key).equals(value)) {
                return record;
            }
        }
        return null;
    }

    /** Copies of the records of a kind that pass the filter. */
    private List<JsonObject> select(String kind, Predicate<JsonObject> filter) {
        return list(kind).stream().filter(filter).map(WebService::copy).collect(Collectors.toList());
    }

    private static void applyFields(JsonObject record, Request r, String[] pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            if (r.has(pairs[i])) {
                record.addProperty(pairs[i + 1], r.get(pairs[i]).trim());
            }
        }
    }

    /** Keeps uploaded bytes and puts their URL under key; nothing happens without bytes. */
    private void storePicture(JsonObject record, String key, byte[] bytes) {
        if (bytes != null) {
            String name = "upload" + (uploads.size() + 1) + ".jpg";
            uploads.put(name, bytes);
            record.addProperty(key, UPLOAD_URL + name);
        }
    }

    private static String nextId(Collection<JsonObject> items) {
        int max = 0;
        for (JsonObject item : items) {
            try {
                max = Math.max(max, Integer.parseInt(str(item, "id")));
            } catch (NumberFormatException e) {
                // ids are numbers; others are skipped
            }
        }
        return String.valueOf(max + 1);
    }

    /** Page of PAGE_SIZE items from offset; "0" past the end. */
    private static JsonObject page(List<JsonObject> items, String offsetText) {
        int offset;
        try {
            offset = Math.max(0, Integer.parseInt(offsetText.trim()));
        } catch (NumberFormatException e) {
            offset = 0;
        }
        if (offset >= items.size()) {
            return refused("No record found");
        }
        return answer(items.subList(offset, Math.min(items.size(), offset + PAGE_SIZE)));
    }

    /** status "1" with the items as result, or "0" when there are none. */
    private static JsonObject answer(List<JsonObject> items) {
        if (items.isEmpty()) {
            return refused("No record found");
        }
        JsonObject answer = done("Success");
        JsonArray result = new JsonArray();
        items.forEach(item -> result.add(copy(item)));
        answer.add("result", result);
        return answer;
    }

    private static JsonObject done(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        answer.addProperty("message", message);
        return answer;
    }

    static JsonObject refused(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "0");
        answer.addProperty("message", message);
        answer.add("result", new JsonArray());
        return answer;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> items = new ArrayList<>();
        array.forEach(e -> items.add(e.getAsJsonObject()));
        return items;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }
}
