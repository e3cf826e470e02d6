/*
 * Stand-in backend (stubs/backend), part 2 of 3: the REST API that api/OyeHelpService.kt calls,
 * over in-memory state. Reference data (lookup lists, demo accounts, information-center items)
 * comes from stubs/backend/data.json; everything else is made by the calls. OTPs that an SMS or
 * mail gateway would send are written to the log. An order is paid only when the payment
 * callback (payment/razorpayCallback) reports it.
 */
package com.daltetix.opd.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Api {

    interface Handler {
        JsonElement handle(Call c);
    }

    /** A failed call: HTTP code and the text the app shows. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One uploaded multipart field. */
    static final class Part {
        String name;
        String filename;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** One request: path parameters, query, JSON body or multipart parts, and the bearer token. */
    static final class Call {
        String path;
        String base;
        List<String> params = new ArrayList<>();
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        Map<String, Part> parts = new LinkedHashMap<>();
        String token;

        String param(int i) {
            return params.get(i);
        }

        String q(String key) {
            String v = query.get(key);
            return v == null || v.isEmpty() || v.equals("null") ? null : v;
        }

        int qInt(String key, int def) {
            Integer v = toInt(q(key));
            return v == null ? def : v;
        }

        /** The first of the given body keys that holds a value, as text. */
        String b(String... keys) {
            for (String k : keys) {
                String v = str(body, k);
                if (v != null) return v;
            }
            for (String k : keys) {
                Part p = parts.get(k);
                if (p != null && p.filename == null) return p.text();
            }
            return null;
        }

        Integer bInt(String... keys) {
            return toInt(b(keys));
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    final Object lock;
    private final JsonObject data;
    private final Signalling signalling;
    private final List<Object[]> routes = new ArrayList<>();

    private int nextId = 1001;
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Set<String> verifiedMobiles = new HashSet<>();
    private final Map<Integer, Set<String>> devices = new HashMap<>();
    private final List<JsonObject> links = new ArrayList<>();
    private final Map<String, Set<Integer>> grants = new HashMap<>();
    private final Map<Integer, Set<Integer>> favourites = new HashMap<>();
    private final Map<Integer, Set<Integer>> notifyMe = new HashMap<>();
    private final Map<Integer, JsonObject> appointments = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> consultations = new LinkedHashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final Map<Integer, JsonObject> transactions = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> reports = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> prescriptions = new LinkedHashMap<>();
    private final Map<Integer, byte[]> files = new HashMap<>();
    private final List<JsonObject> notifications = new ArrayList<>();
    final List<JsonObject> pushes = new ArrayList<>();

    Api(JsonObject data, Signalling signalling, Object lock) {
        this.data = data;
        this.signalling = signalling;
        this.lock = lock;
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            u.addProperty("is_active", true);
            u.addProperty("is_fcm_registered", false);
            u.addProperty("tnc", true);
            users.put(u.get("id").getAsInt(), u);
        }
        routes();
    }

    // ------------------------------------------------------------------ routing

    private void on(String method, String pattern, Handler h) {
        routes.add(new Object[]{method, pattern.split("/"), h});
    }

    JsonElement dispatch(String method, List<String> segments, Call c) {
        for (Object[] r : routes) {
            if (!r[0].equals(method)) continue;
            String[] p = (String[]) r[1];
            if (p.length != segments.size()) continue;
            List<String> params = new ArrayList<>();
            boolean ok = true;
            for (int i = 0; i < p.length && ok; i++) {
                if (p[i].equals("{}")) params.add(segments.get(i));
                else ok = p[i].equals(segments.get(i).trim());
            }
            if (ok) {
                c.params = params;
                synchronized (lock) {
                    return ((Handler) r[2]).handle(c);
                }
            }
        }
        throw new ApiError(404, "Not found: " + method + " " + String.join("/", segments));
    }

    private void routes() {
        // sign-up, sign-in, OTPs, passwords, terms
        on("POST", "user/generateSignUpOTP", c -> {
            String m = mobile(c.b("mobile_no", "mobile"));
            if (userByMobile(m) != null) throw new ApiError(400, "This mobile number is already registered");
            sendOtp("signup:" + m, "+91" + m, "sign-up");
            return otpResponse(m, null, "OTP sent to +91" + m);
        });
        on("POST", "user/generateSignInOTP", c -> {
            String m = mobile(c.b("mobile_no", "mobile"));
            JsonObject u = userByMobile(m);
            if (u == null) throw new ApiError(400, "Account not registered");
            sendOtp("signin:" + m, "+91" + m, "sign-in");
            return otpResponse(m, str(u, "role"), "OTP sent to +91" + m);
        });
        on("POST", "user/generateUserLinkingOTP", c -> {
            String m = mobile(c.b("mobile_no", "mobile"));
            JsonObject u = userByMobile(m);
            if (u == null || !"Patient".equals(str(u, "role"))) throw new ApiError(400, "No patient account with this mobile number");
            if (u == me(c)) throw new ApiError(400, "You cannot link your own account");
            sendOtp("link:" + m, "+91" + m, "family linking");
            JsonObject r = otpResponse(m, "Patient", "OTP sent to +91" + m);
            r.addProperty("user_to_link_name", name(u));
            r.addProperty("user_to_link_id", id(u));
            return r;
        });
        on("POST", "user/verifyOTP", c -> {
            String m = mobile(c.b("mobile_no", "mobile"));
            String otp = c.b("otp", "OTP");
            boolean ok = otp != null && (otp.equals(otps.get("signup:" + m)) || otp.equals(otps.get("link:" + m)));
            if (ok) {
                otps.remove("signup:" + m);
                otps.remove("link:" + m);
                verifiedMobiles.add(m);
            }
            return obj("success", ok);
        });
        on("POST", "user/signInWithOtp", c -> {
            String m = mobile(c.b("mobile_no", "mobile"));
            JsonObject u = userByMobile(m);
            String otp = c.b("otp");
            if (u == null || otp == null || !otp.equals(otps.get("signin:" + m))) throw new ApiError(400, "Invalid OTP");
            otps.remove("signin:" + m);
            return signIn(u);
        });
        on("POST", "user/signInWithPassword", c -> {
            String login = c.b("email");
            JsonObject u = login == null ? null : userByEmail(login);
            if (u == null && login != null && login.matches("\\+?\\d{10,12}")) u = userByMobile(mobile(login));
            if (u == null || !str(u, "password", "").equals(c.b("password"))) throw new ApiError(400, "Invalid email or password");
            return signIn(u);
        });
        on("POST", "user/patientSignUp", c -> signUp(c, "Patient"));
        on("POST", "user/doctorSignUp", c -> signUp(c, "Doctor"));
        on("POST", "user/signOut", c -> {
            JsonObject u = me(c);
            tokens.remove(c.token);
            return obj("Token", "", "role", str(u, "role"), "socket_id", id(u));
        });
        on("POST", "user/forgotPasswordSendEmail", c -> {
            JsonObject u = userByEmail(c.b("email"));
            if (u == null) throw new ApiError(400, "No account with this email");
            sendOtp("forgot:" + str(u, "email").toLowerCase(Locale.ROOT), str(u, "email"), "password reset");
            return obj("role", str(u, "role"), "is_otp_matched", false);
        });
        on("POST", "user/forgotPasswordVerifyOTP", c -> {
            JsonObject u = userByEmail(c.b("email"));
            String otp = c.b("otp");
            boolean ok = u != null && otp != null && otp.equals(otps.get("forgot:" + str(u, "email").toLowerCase(Locale.ROOT)));
            return obj("role", u == null ? null : str(u, "role"), "is_otp_matched", ok);
        });
        on("POST", "user/forgotPasswordSetNewPassword", c -> {
            JsonObject u = userByEmail(c.b("email"));
            String otp = c.b("otp");
            String pwd = c.b("password", "new_password", "newPassword");
            if (u == null || otp == null || !otp.equals(otps.get("forgot:" + str(u, "email").toLowerCase(Locale.ROOT))))
                throw new ApiError(400, "Invalid OTP");
            if (pwd == null || pwd.isEmpty()) throw new ApiError(400, "Password is required");
            otps.remove("forgot:" + str(u, "email").toLowerCase(Locale.ROOT));
            u.addProperty("password", pwd);
            return JsonNull.INSTANCE;
        });
        on("PUT", "user/changePassword", c -> {
            JsonObject u = me(c);
            String pwd = c.b("newPassword", "new_password", "password");
            if (pwd == null || pwd.isEmpty()) throw new ApiError(400, "Password is required");
            u.addProperty("password", pwd);
            return obj("first_name", str(u, "first_name"), "last_name", str(u, "last_name"), "email", str(u, "email"));
        });
        on("POST", "user/getTnCAcceptedStatusByEmail", c -> {
            JsonObject u = userByEmail(c.b("email"));
            return obj("is_tnc_accepted", u != null && bool(u, "tnc"));
        });
        on("POST", "user/getTnCAcceptedStatusByMobile", c -> {
            JsonObject u = userByMobile(mobile(c.b("mobile", "mobile_no")));
            return obj("is_tnc_accepted", u != null && bool(u, "tnc"));
        });
        on("GET", "mobileApp/{}", c -> data.get("mobile_app_builds"));

        // devices and notifications
        on("POST", "fcm/registerDevice", c -> {
            JsonObject u = me(c);
            Set<String> d = devices.computeIfAbsent(id(u), k -> new HashSet<>());
            d.add(c.b("device_identifier"));
            setFcm(u, true);
            return JsonNull.INSTANCE;
        });
        on("POST", "fcm/deregisterDevice", c -> {
            JsonObject u = me(c);
            Set<String> d = devices.getOrDefault(id(u), new HashSet<>());
            d.remove(c.b("device_identifier"));
            setFcm(u, !d.isEmpty());
            return JsonNull.INSTANCE;
        });
        on("GET", "fcm/getUserNotifications", c -> {
            int me = id(me(c));
            Boolean read = c.q("is_read") == null ? null : Boolean.parseBoolean(c.q("is_read"));
            List<JsonElement> list = new ArrayList<>();
            int unread = 0;
            for (int i = notifications.size() - 1; i >= 0; i--) {
                JsonObject n = notifications.get(i);
                if (n.get("user").getAsInt() != me) continue;
                if (!bool(n, "is_read")) unread++;
                if (read == null || read == bool(n, "is_read")) list.add(n);
            }
            JsonObject page = page(c, list, 10);
            page.addProperty("unread_notification_count", String.valueOf(unread));
            return page;
        });
        on("POST", "fcm/readFCMNotification", c -> {
            int me = id(me(c));
            String platform = c.b("read_by_platform");
            Set<Integer> ids = new HashSet<>();
            if (c.body.has("notification_id") && c.body.get("notification_id").isJsonArray())
                for (JsonElement e : c.body.getAsJsonArray("notification_id")) ids.add(e.getAsInt());
            Integer delete = c.bInt("temp_delete");
            notifications.removeIf(n -> n.get("user").getAsInt() == me && delete != null && n.get("id").getAsInt() == delete);
            for (JsonObject n : notifications)
                if (n.get("user").getAsInt() == me && ids.contains(n.get("id").getAsInt())) {
                    n.addProperty("is_read", true);
                    n.addProperty("read_by_platform", platform);
                }
            return c.body;
        });
        on("POST", "fcm/readAllFCMNotification", c -> {
            int me = id(me(c));
            for (JsonObject n : notifications)
                if (n.get("user").getAsInt() == me && !bool(n, "is_read")) {
                    n.addProperty("is_read", true);
                    n.addProperty("read_by_platform", c.b("read_by_platform"));
                }
            return c.body;
        });

        // lookups
        on("GET", "user/getAllLanguages", c -> data.get("languages"));
        on("GET", "user/getAllSpecializations", c -> data.get("specializations"));
        on("GET", "familyMember/getAllRelations", c -> data.get("relations"));
        on("GET", "familyMember/getAllPermissions", c -> data.get("permissions"));
        on("GET", "report/getAllReportCategories", c -> data.get("report_categories"));
        on("GET", "user/getAllHospitals", c -> page(c, list(idNames(data.getAsJsonArray("hospitals"))), 100));
        on("GET", "user/getAllCountries", c -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("countries")) {
                JsonObject o = e.getAsJsonObject();
                a.add(obj("id", o.get("id"), "iso", o.get("iso"), "name", o.get("name"), "phone_code", o.get("phone_code")));
            }
            return a;
        });
        on("GET", "user/getStatesByCountryID/{}", c -> {
            for (JsonElement e : data.getAsJsonArray("countries"))
                if (e.getAsJsonObject().get("id").getAsString().equals(c.param(0)))
                    return idNames(e.getAsJsonObject().getAsJsonArray("states"));
            return new JsonArray();
        });
        on("GET", "user/getCitiesByStateID/{}", c -> {
            for (JsonElement e : data.getAsJsonArray("countries"))
                for (JsonElement s : e.getAsJsonObject().getAsJsonArray("states"))
                    if (s.getAsJsonObject().get("id").getAsString().equals(c.param(0)))
                        return s.getAsJsonObject().get("cities");
            return new JsonArray();
        });
        on("GET", "user/getAllSymptoms", c -> {
            String s = c.q("symptom");
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("symptoms"))
                if (s == null || has(str(e.getAsJsonObject(), "name"), s)) list.add(e);
            return page(c, list, 10);
        });

        // profiles and accounts
        on("GET", "user/getProfileStatus", c -> obj("profile_status", str(me(c), "profile_status")));
        on("GET", "user/patientAccount", c -> {
            JsonObject me = me(c);
            Integer uid = toInt(c.q("user_id"));
            JsonObject u = uid == null ? me : users.get(uid);
            if (u == null || (u != me && !related(id(me), uid))) throw new ApiError(404, "User not found");
            return account(u);
        });
        on("PUT", "user/patientAccount", this::updateProfile);
        on("GET", "user/doctorAccount", c -> account(me(c)));
        on("GET", "user/doctorAccount/profileImage", c -> {
            JsonObject d = me(c);
            JsonObject details = d.has("details") ? d.getAsJsonObject("details") : new JsonObject();
            String url = str(details, "profile_image", "");
            return obj("extension", "png", "content", url.substring(url.indexOf(',') + 1), "profile_image_url", details.get("profile_image"));
        });
        on("GET", "user/doctorAccountEducation", c -> {
            JsonObject d = doctor(c);
            return obj("college", d.get("college"), "specializations", named(d, "specializations", "name"),
                    "specialization_skills", named(d, "specialization_skills", "specialization_skill"), "registration", d.get("experience"));
        });
        on("GET", "user/doctorAccountTools", c -> tools(doctor(c)));
        on("PUT", "user/doctorAccountTools", c -> {
            JsonObject m = modes(doctor(c));
            for (String k : new String[]{"is_physically_available", "is_digitally_available", "is_video_available", "is_auto_confirm"})
                if (c.body.has(k)) m.add(k, c.body.get(k));
            return tools(doctor(c));
        });
        on("GET", "user/doctorSchedule", c -> {
            JsonObject d = doctor(c);
            return obj("video_schedule", d.get("video_schedule"), "physical_schedule", d.get("physical_schedule"));
        });
        on("PUT", "user/doctorSchedule", c -> {
            doctor(c).add("video_schedule", c.body);
            return c.body;
        });
        on("GET", "user/doctorAccountSchedule", c -> {
            JsonObject d = doctor(c);
            JsonObject h = d.has("hospital") ? d.getAsJsonObject("hospital") : obj("id", 0, "name", "");
            return obj("hospital", obj("id", h.get("id"), "name", h.get("name")), "modes", modes(d));
        });
        on("PUT", "user/doctorAccountSchedule", c -> {
            JsonObject d = doctor(c);
            if (c.body.has("hospital") && c.body.get("hospital").isJsonObject()) {
                Integer hid = toInt(str(c.body.getAsJsonObject("hospital"), "id"));
                for (JsonElement e : data.getAsJsonArray("hospitals"))
                    if (hid != null && e.getAsJsonObject().get("id").getAsInt() == hid) d.add("hospital", e.deepCopy());
            }
            if (c.body.has("modes") && c.body.get("modes").isJsonObject())
                // The schedule screen edits only these; the fees and follow-up settings it sends are its model's defaults (0, false).
                for (String k : new String[]{"slot_duration", "is_physically_available", "is_digitally_available", "is_video_available", "is_auto_confirm", "is_appointment_only"})
                    if (c.body.getAsJsonObject("modes").has(k)) modes(d).add(k, c.body.getAsJsonObject("modes").get(k));
            JsonObject h = d.getAsJsonObject("hospital");
            return obj("hospital", obj("id", h.get("id"), "name", h.get("name")), "modes", modes(d));
        });
        on("GET", "user/availability", c -> obj("availability", str(doctor(c), "availability")));
        on("PUT", "user/availability", c -> {
            JsonObject d = doctor(c);
            String a = "Online".equalsIgnoreCase(c.b("availability")) ? "Online" : "Offline";
            d.addProperty("availability", a);
            if (a.equals("Online")) {
                Set<Integer> subs = notifyMe.remove(id(d));
                if (subs != null)
                    for (int p : subs) {
                        notify(p, "Doctor available", "Dr. " + name(d) + " is online now. You can start a video consultation.");
                        push(p, obj(), obj("title", "Doctor available", "body", "Dr. " + name(d) + " is online now."));
                    }
            }
            return obj("availability", a);
        });

        // family members, linking, permissions
        on("GET", "familyMember/getAllMembers", c -> {
            int me = id(me(c));
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject l : links)
                if (l.get("owner").getAsInt() == me) list.add(member(l));
            JsonObject r = page(c, list, 40);
            r.add("family_members", r.get("results"));
            return r;
        });
        on("POST", "familyMember/addNewMember", c -> {
            JsonObject me = me(c);
            String mob = c.b("mobile", "mobile_no");
            String email = c.b("email");
            if (mob != null && !mob.isEmpty()) {
                mob = mobile(mob);
                if (userByMobile(mob) != null) throw new ApiError(400, "This mobile number is already registered");
                String otp = c.b("otp");
                if (!verifiedMobiles.contains(mob) && (otp == null || !otp.equals(otps.get("signup:" + mob))))
                    throw new ApiError(400, "Mobile number is not verified");
                verifiedMobiles.remove(mob);
            }
            if (email != null && !email.isEmpty() && userByEmail(email) != null) throw new ApiError(400, "This email is already registered");
            JsonObject u = newUser("Patient", c.b("first_name"), c.b("last_name"), email, mob, c.b("password"));
            u.addProperty("gender", c.b("gender"));
            u.addProperty("dob", c.b("dob", "date_of_birth"));
            u.addProperty("profile_status", "Approved");
            u.add("address", me.has("address") ? me.get("address").deepCopy() : new JsonObject());
            link(id(me), id(u), relationId(c.b("relation_id", "family_member_relation", "relation")));
            JsonObject r = c.body.deepCopy();
            r.remove("password");
            r.remove("otp");
            r.addProperty("id", id(u));
            return r;
        });
        on("PUT", "familyMember/linkDelinkMember", c -> {
            int me = id(me(c));
            Integer mid = c.bInt("family_member_id");
            String action = c.b("action");
            JsonObject u = mid == null ? null : users.get(mid);
            if (u == null) throw new ApiError(404, "Family member not found");
            if (action != null && action.toLowerCase(Locale.ROOT).startsWith("de")) {
                links.removeIf(l -> l.get("owner").getAsInt() == me && l.get("member").getAsInt() == mid);
            } else {
                if (mid == me || !"Patient".equals(str(u, "role"))) throw new ApiError(400, "This account cannot be linked");
                if (!verifiedMobiles.contains(str(u, "mobile"))) throw new ApiError(400, "Mobile number is not verified");
                if (!related(me, mid)) link(me, mid, relationId(c.b("family_member_relation")));
            }
            return c.body;
        });
        on("GET", "familyMember/getGrantedPermissions/{}/{}", c -> {
            me(c);
            Set<Integer> g = grants.getOrDefault(c.param(0) + ">" + c.param(1), Collections.<Integer>emptySet());
            JsonArray a = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("permissions"))
                if (g.contains(e.getAsJsonObject().get("id").getAsInt())) a.add(e);
            return a;
        });
        on("PUT", "familyMember/updateFamilyMemberPermissions", c -> {
            JsonObject me = me(c);
            String grantee = c.b("grantee_id");
            for (JsonElement gr : array(c.body, "grantor_ids")) {
                Set<Integer> g = grants.computeIfAbsent(gr.getAsString() + ">" + grantee, k -> new HashSet<>());
                for (JsonElement p : array(c.body, "granted_permission_ids")) g.add(p.getAsInt());
                for (JsonElement p : array(c.body, "revoked_permission_ids")) g.remove(p.getAsInt());
            }
            return account(me);
        });

        // doctors
        on("GET", "user/doctorSearch", c -> {
            JsonObject me = me(c);
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject d : users.values())
                if (isListedDoctor(d) && matches(d, c)) list.add(doctorItem(d, id(me)));
            return page(c, list, 10);
        });
        on("GET", "user/getAllDoctors", c -> {
            me(c);
            JsonArray a = new JsonArray();
            for (JsonObject d : users.values())
                if (isListedDoctor(d)) a.add(obj("id", id(d), "first_name", str(d, "first_name"), "last_name", str(d, "last_name")));
            return a;
        });
        on("GET", "user/getAllFavDoctors", c -> {
            int me = id(me(c));
            List<JsonElement> list = new ArrayList<>();
            for (int d : favourites.getOrDefault(me, Collections.<Integer>emptySet())) list.add(doctorItem(users.get(d), me));
            return page(c, list, 10);
        });
        on("GET", "user/doctorProfile/{}", c -> {
            int me = id(me(c));
            JsonObject d = users.get(toInt(c.param(0)));
            if (d == null || !"Doctor".equals(str(d, "role"))) throw new ApiError(404, "Doctor not found");
            JsonObject p = doctorItem(d, me);
            p.add("experience", d.get("experience"));
            p.add("specialization_skills", named(d, "specialization_skills", "specialization_skill"));
            p.add("video_schedule", d.get("video_schedule"));
            p.add("physical_schedule", d.get("physical_schedule"));
            p.add("profile_image", JsonNull.INSTANCE);
            p.add("languages", named(d, "languages", "name"));
            JsonObject exp = d.has("experience") ? d.getAsJsonObject("experience") : new JsonObject();
            JsonArray rc = new JsonArray();
            if (str(exp, "medical_reg_no") != null) rc.add(obj("medical_reg_no", exp.get("medical_reg_no")));
            p.add("rc", rc);
            return p;
        });
        on("POST", "user/markUnmarkFavDoctors", c -> {
            int me = id(me(c));
            Integer doc = c.bInt("doctor_id");
            if (doc == null || !users.containsKey(doc)) throw new ApiError(404, "Doctor not found");
            Set<Integer> f = favourites.computeIfAbsent(me, k -> new java.util.LinkedHashSet<>());
            if ("Unmark".equalsIgnoreCase(c.b("action"))) f.remove(doc);
            else f.add(doc);
            return JsonNull.INSTANCE;
        });
        on("POST", "user/notifyMe", c -> {
            int me = id(me(c));
            Integer doc = c.bInt("subscribed_to_id");
            if (doc == null || !users.containsKey(doc)) throw new ApiError(404, "Doctor not found");
            if ("Unsubscribe".equalsIgnoreCase(c.b("action"))) notifyMe.getOrDefault(doc, new HashSet<>()).remove(me);
            else notifyMe.computeIfAbsent(doc, k -> new HashSet<>()).add(me);
            return JsonNull.INSTANCE;
        });

        // appointments
        on("POST", "appointment/getavailableslots", c -> {
            me(c);
            JsonObject d = users.get(c.bInt("doc_id"));
            Date day = parseDate(c.b("appointment_date"));
            String tool = normTool(c.b("tool"));
            if (d == null || day == null) throw new ApiError(400, "Doctor and date are required");
            List<String> slots = freeSlots(d, day, tool, null);
            JsonArray a = new JsonArray();
            for (String s : slots) a.add(s);
            String now = stamp(new Date());
            return obj("id", id(d), "start_time", slots.isEmpty() ? null : slots.get(0), "end_time", slots.isEmpty() ? null : slots.get(slots.size() - 1),
                    "tool", tool, "expert_slots", a, "is_active", true, "updated", now, "created", now, "schedule", id(d));
        });
        on("POST", "appointment/patient/setappointment", this::book);
        on("GET", "appointment/getappointmentsearch/{}", c -> {
            JsonObject me = me(c);
            Set<String> statuses = csv(c.q("status"));
            Set<String> toolSet = csv(c.q("consultation_tool"));
            Set<String> specs = csv(c.q("multiple"));
            Date from = parseDate(c.q("start_date")), to = parseDate(c.q("end_date"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : appointments.values()) {
                if (!sees(me, a)) continue;
                if (!statuses.isEmpty() && !statuses.contains(str(a, "status").toLowerCase(Locale.ROOT))) continue;
                if (!toolSet.isEmpty() && !toolSet.contains(str(a, "tool").toLowerCase(Locale.ROOT))) continue;
                if (!specs.isEmpty() && !anyIn(users.get(a.get("doctor").getAsInt()), "specializations", specs)) continue;
                Date day = parseDate(str(a, "date"));
                if (from != null && day.before(from) || to != null && day.after(to)) continue;
                found.add(a);
            }
            found.sort((x, y) -> Long.compare(x.get("start").getAsLong(), y.get("start").getAsLong()));
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject a : found) list.add(appointment(a, me));
            return page(c, list, 10);
        });
        on("GET", "appointment/getappointment/{}", c -> {
            JsonObject me = me(c);
            JsonObject a = appointments.get(toInt(c.param(0)));
            if (a == null || !sees(me, a)) throw new ApiError(404, "Appointment not found");
            return page(c, list(appointment(a, me)), 10);
        });
        on("GET", "appointment/all", c -> {
            JsonObject me = me(c);
            JsonArray arr = new JsonArray();
            for (JsonObject a : appointments.values()) if (sees(me, a)) arr.add(appointment(a, me));
            return arr;
        });
        on("DELETE", "appointment/patient/completeappointment/{}/{}", c -> {
            JsonObject me = me(c);
            Integer id = toInt(c.param(0));
            JsonObject con = consultations.get(id);
            if (con != null && (con.get("doctor").getAsInt() == id(me) || con.get("patient").getAsInt() == id(me))) {
                finishConsultation(con, toLong(c.param(1)), me);
                return JsonNull.INSTANCE;
            }
            JsonObject a = appointments.get(id);
            if (a == null || !sees(me, a)) throw new ApiError(404, "Appointment not found");
            if (!"Confirmed".equals(str(a, "status"))) throw new ApiError(400, "Only a confirmed appointment can be completed");
            a.addProperty("status", "Completed");
            a.addProperty("actual_end", stamp(new Date()));
            touch(a);
            return JsonNull.INSTANCE;
        });
        on("DELETE", "appointment/patient/cancelappointment/{}/{}", c -> {
            JsonObject me = me(c);
            JsonObject a = appointments.get(toInt(c.param(0)));
            if (a == null || !sees(me, a)) throw new ApiError(404, "Appointment not found");
            if (!"Confirmed".equals(str(a, "status"))) throw new ApiError(400, "This appointment cannot be cancelled");
            a.addProperty("status", "Cancelled");
            a.addProperty("cancel_reason", c.param(1));
            touch(a);
            JsonObject t = a.has("transaction") ? transactions.get(a.get("transaction").getAsInt()) : null;
            if (t != null && "Paid".equals(str(t, "status"))) {
                t.addProperty("status", "Refund Initiated");
                t.addProperty("system", true);
            }
            String when = str(a, "date") + " " + str(a, "time");
            notifyPatient(a, "Appointment cancelled", "Your appointment with Dr. " + name(users.get(a.get("doctor").getAsInt())) + " on " + when + " was cancelled.");
            notify(a.get("doctor").getAsInt(), "Appointment cancelled", "The appointment with " + name(users.get(a.get("patient").getAsInt())) + " on " + when + " was cancelled.");
            return JsonNull.INSTANCE;
        });
        on("POST", "appointment/patient/rescheduleappointment", c -> {
            JsonObject me = me(c);
            JsonObject a = appointments.get(c.bInt("appointment_id"));
            if (a == null || !sees(me, a)) throw new ApiError(404, "Appointment not found");
            if (!"Confirmed".equals(str(a, "status"))) throw new ApiError(400, "This appointment cannot be rescheduled");
            Date day = parseDate(c.b("appointment_date"));
            String time = parseTime(c.b("appointment_time"));
            if (day == null || time == null || !freeSlots(users.get(a.get("doctor").getAsInt()), day, str(a, "tool"), a).contains(time))
                throw new ApiError(400, "The selected slot is not available");
            setWhen(a, day, time);
            touch(a);
            notifyPatient(a, "Appointment rescheduled", "Your appointment with Dr. " + name(users.get(a.get("doctor").getAsInt())) + " is now on " + str(a, "date") + " at " + time + ".");
            return JsonNull.INSTANCE;
        });

        // consultations
        on("POST", "appointment/patient/createconsultation", this::createConsultation);
        on("PUT", "appointment/patient/consultationsetactive", c -> {
            JsonObject me = me(c);
            JsonObject con = consultations.get(consultationId(c.b("consultation_id")));
            if (con == null || !sees(me, con)) throw new ApiError(404, "Consultation not found");
            con.addProperty("call_status", "Active");
            con.addProperty("is_active", true);
            con.addProperty("start", zstamp(new Date()));
            touch(con);
            return JsonNull.INSTANCE;
        });
        on("GET", "appointment/patient/consultationlist", c -> {
            JsonObject me = me(c);
            Integer other = toInt(c.q("id"));
            String doctorName = c.q("doctor_name"), patientName = c.q("patient_name");
            String tool = c.q("consultation_tool"), pay = c.q("payment_status");
            Integer primary = toInt(c.q("primary_consultation_id"));
            Date from = parseDate(c.q("start_date")), to = parseDate(c.q("end_date"));
            List<JsonElement> list = new ArrayList<>();
            List<JsonObject> all = new ArrayList<>(consultations.values());
            Collections.reverse(all);
            for (JsonObject con : all) {
                if (!sees(me, con)) continue;
                JsonObject view = consultation(con, me);
                int doc = con.get("doctor").getAsInt(), pat = con.get("patient").getAsInt();
                if (other != null && other != doc && other != pat && !Integer.valueOf(other).equals(toInt(str(con, "member")))) continue;
                if (doctorName != null && !has(name(users.get(doc)), doctorName)) continue;
                if (patientName != null && !has(name(users.get(pat)), patientName)) continue;
                if (primary != null && primary != id(con) && !primary.equals(toInt(str(con, "primary")))) continue;
                if (pay != null && !pay.equalsIgnoreCase(str(view, "payment_status", ""))) continue;
                if (tool != null) {
                    if (tool.equalsIgnoreCase("PRESCRIPTION AVAILABLE")) {
                        if (!con.has("prescription_id")) continue;
                    } else if (tool.equalsIgnoreCase("PENDING PAYMENT")) {
                        if (!"Pending Payment".equals(str(view, "payment_status"))) continue;
                    } else if (!tool.equalsIgnoreCase(str(con, "tool"))) continue;
                }
                Date day = parseDate(str(con, "created").substring(0, 10));
                if (from != null && day.before(from) || to != null && day.after(to)) continue;
                list.add(view);
            }
            return page(c, list, 10);
        });
        on("GET", "appointment/patient/consultationusers", c -> {
            JsonObject me = me(c);
            Map<Integer, JsonElement> found = new LinkedHashMap<>();
            for (JsonObject con : consultations.values())
                if (sees(me, con)) {
                    int other = "Doctor".equals(str(me, "role")) ? con.get("patient").getAsInt() : con.get("doctor").getAsInt();
                    found.put(other, user(users.get(other)));
                }
            JsonArray a = new JsonArray();
            for (JsonElement e : found.values()) a.add(e);
            return a;
        });
        on("GET", "appointment/consultation/{}", c -> {
            JsonObject me = me(c);
            JsonObject con = consultations.get(consultationId(c.param(0)));
            if (con == null || !sees(me, con)) throw new ApiError(404, "Consultation not found");
            return consultation(con, me);
        });

        // payments and refunds
        on("POST", "payment/razorpayCallback", c -> {
            me(c);
            JsonObject o = orders.get(c.b("razorpay_order_id"));
            String payment = c.b("razorpay_payment_id"), signature = c.b("razorpay_signature");
            if (o == null) throw new ApiError(400, "Unknown order");
            if (payment == null || payment.isEmpty() || signature == null || signature.isEmpty())
                throw new ApiError(400, "Payment not verified");
            if (!bool(o, "paid")) paid(o, payment);
            return c.body;
        });
        on("POST", "payment/setPaymentDeclinedReason", c -> {
            JsonObject me = me(c);
            Integer aid = c.bInt("appointment_id"), cid = c.bInt("consultation_id");
            JsonObject a = aid == null ? null : appointments.get(aid);
            if (a != null && sees(me, a) && "Pending Payment".equals(str(a, "status"))) {
                a.addProperty("status", "Cancelled");
                a.addProperty("cancel_reason", "Payment declined");
                touch(a);
            }
            JsonObject con = cid == null ? null : consultations.get(cid);
            if (con != null && sees(me, con) && con.has("order_id")) {
                JsonObject o = orders.get(str(con, "order_id"));
                if (o != null && !bool(o, "paid")) con.addProperty("call_status", "Payment Declined");
            }
            return c.body;
        });
        on("POST", "payment/initiateRefundByPatient", c -> refund(c, "Patient"));
        on("POST", "payment/initiateRefundByDoctor", c -> refund(c, "Doctor"));
        on("POST", "payment/acceptRejectPatientRefundRequest", c -> {
            JsonObject me = doctor(c);
            JsonObject t = transactions.get(c.bInt("transaction_id"));
            if (t == null || t.get("doctor").getAsInt() != id(me)) throw new ApiError(404, "Transaction not found");
            if (!"Refund Requested".equals(str(t, "status"))) throw new ApiError(400, "No refund request to answer");
            boolean accept = "Accept".equalsIgnoreCase(c.b("action"));
            t.addProperty("status", accept ? "Refund Initiated" : "Refund Request Rejected");
            t.addProperty("doctor_remarks", c.b("remarks"));
            notify(t.get("payer").getAsInt(), accept ? "Refund approved" : "Refund rejected",
                    "Dr. " + name(me) + (accept ? " approved your refund request." : " rejected your refund request."));
            return obj("transaction_id", id(t), "remarks", c.b("remarks"));
        });
        on("GET", "payment/downloadInvoice/{}", c -> {
            JsonObject me = me(c);
            JsonObject t = transactions.get(toInt(c.param(0)));
            if (t == null || (t.get("payer").getAsInt() != id(me) && t.get("doctor").getAsInt() != id(me))) throw new ApiError(404, "Invoice not found");
            List<String> lines = new ArrayList<>();
            lines.add("INVOICE #" + id(t));
            lines.add("");
            lines.add("Date: " + str(t, "created"));
            lines.add("Patient: " + name(users.get(t.get("payer").getAsInt())));
            lines.add("Doctor: Dr. " + name(users.get(t.get("doctor").getAsInt())));
            lines.add("For: " + str(t, "kind") + " #" + str(t, "ref"));
            lines.add("Order: " + str(t, "order_id") + "   Payment: " + str(t, "payment_id"));
            lines.add("Amount: INR " + str(t, "amount"));
            lines.add("Status: " + str(t, "status"));
            return obj("filename", "invoice_" + id(t) + ".pdf", "content", Base64.getEncoder().encodeToString(pdf(lines)));
        });

        // reports and prescriptions
        on("POST", "report/uploadReport", c -> {
            JsonObject me = me(c);
            Part f = file(c);
            JsonObject r = obj("id", nextId++, "owner", owner(me, c.bInt("family_member_id")), "uploader", id(me),
                    "test_name", c.b("test_name"), "lab_name", c.b("lab_name"), "performed_on", c.b("performed_on"),
                    "filename", c.b("file_name") != null ? c.b("file_name") : f.filename, "key", UUID.randomUUID().toString(), "created", stamp(new Date()));
            r.add("shared", new JsonArray());
            reports.put(id(r), r);
            files.put(id(r), f.data);
            return obj("id", id(r), "file_name", str(r, "filename"), "message", "Report uploaded");
        });
        on("POST", "eprescription/uploadPrescription", c -> {
            JsonObject me = me(c);
            Part f = file(c);
            JsonObject p = obj("id", nextId++, "owner", owner(me, c.bInt("family_member_id")), "uploader", id(me),
                    "doctor_name", c.b("doctor_name"), "clinic_name", c.b("clinic_name"), "date", c.b("date"),
                    "hospital_phone", c.b("hospital_phone"), "hospital_address", c.b("hospital_address"), "remarks", c.b("remarks"),
                    "category", "Discharge Summary", "file_name", c.b("file_name") != null ? c.b("file_name") : f.filename,
                    "key", UUID.randomUUID().toString(), "created", stamp(new Date()));
            p.add("shared", new JsonArray());
            prescriptions.put(id(p), p);
            files.put(id(p), f.data);
            return obj("id", id(p), "file_name", str(p, "file_name"), "message", "Prescription uploaded");
        });
        on("POST", "eprescription/uploadEPrescription", c -> {
            JsonObject me = doctor(c);
            Part f = file(c);
            Integer patient = c.bInt("to_user_id");
            if (patient == null || !users.containsKey(patient)) throw new ApiError(400, "Patient not found");
            JsonObject hospital = me.has("hospital") ? me.getAsJsonObject("hospital") : new JsonObject();
            JsonObject p = obj("id", nextId++, "owner", patient, "uploader", id(me), "doctor_name", "Dr. " + name(me),
                    "clinic_name", str(hospital, "name"), "date", c.b("date"), "remarks", c.b("remarks"), "category", "Prescription",
                    "file_name", c.b("file_name") != null ? c.b("file_name") : f.filename, "key", UUID.randomUUID().toString(), "created", stamp(new Date()));
            JsonArray shared = new JsonArray();
            shared.add(id(me));
            p.add("shared", shared);
            prescriptions.put(id(p), p);
            files.put(id(p), f.data);
            JsonObject latest = null;
            for (JsonObject con : consultations.values())
                if (con.get("doctor").getAsInt() == id(me) && (con.get("patient").getAsInt() == patient || patient.equals(toInt(str(con, "member")))))
                    latest = con;
            if (latest != null) {
                latest.addProperty("prescription_id", id(p));
                touch(latest);
            }
            notify(patient, "New prescription", "Dr. " + name(me) + " uploaded a prescription for you.");
            return obj("id", id(p), "file_name", str(p, "file_name"), "message", "Prescription uploaded");
        });
        on("GET", "report/getAllReportsForPatient", c -> records(c, reports, false));
        on("GET", "report/getAllReportsForDoctor", c -> records(c, reports, false));
        on("GET", "eprescription/getAllPrescriptions", c -> records(c, prescriptions, true));
        on("GET", "report/downloadReport/{}", c -> download(c, reports.get(toInt(c.param(0))), "filename"));
        on("GET", "eprescription/downloadPrescription/{}", c -> download(c, prescriptions.get(toInt(c.param(0))), "file_name"));
        on("PUT", "report/shareUnshareReport", c -> share(c, reports.get(c.bInt("report", "report_id", "reportId", "id"))));
        on("PUT", "eprescription/shareUnsharePrescription", c -> share(c, prescriptions.get(c.bInt("prescription", "prescription_id", "id"))));

        // information center
        on("GET", "infoCenter/getSliderFiles", c -> {
            me(c);
            JsonArray a = new JsonArray();
            for (JsonElement e : data.getAsJsonObject("information_center").getAsJsonArray("slider")) {
                JsonObject s = e.getAsJsonObject();
                a.add(obj("file_id", s.get("file_id"), "file_title", s.get("file_title"), "file_extension", s.get("file_extension"),
                        "file_url", c.base + "infoCenter/getSliderFileById/" + s.get("file_id").getAsString()));
            }
            return obj("sliderFilesData", a);
        });
        on("GET", "infoCenter/getSliderFileById/{}", c -> {
            me(c);
            for (JsonElement e : data.getAsJsonObject("information_center").getAsJsonArray("slider")) {
                JsonObject s = e.getAsJsonObject();
                if (!s.get("file_id").getAsString().equals(c.param(0))) continue;
                List<String> lines = new ArrayList<>();
                for (JsonElement l : s.getAsJsonArray("text")) lines.add(l.getAsString());
                return obj("file_url", c.base + "infoCenter/getSliderFileById/" + c.param(0), "encoded_content", Base64.getEncoder().encodeToString(pdf(lines)),
                        "filename", str(s, "file_title") + "." + str(s, "file_extension"));
            }
            throw new ApiError(404, "File not found");
        });
        on("GET", "get_information_center", c -> {
            me(c);
            String title = c.q("title"), listName = c.q("list");
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonObject("information_center").getAsJsonArray("articles")) {
                JsonObject a = e.getAsJsonObject();
                if (listName != null && !listName.equals(str(a, "list"))) continue;
                if (title != null && !has(str(a, "title"), title)) continue;
                list.add(obj("article_id", a.get("article_id"), "title", a.get("title"), "description", a.get("description"), "media", a.get("media")));
            }
            return page(c, list, 10);
        });
    }

    // ------------------------------------------------------------------ accounts

    private JsonObject me(Call c) {
        Integer id = c.token == null ? null : tokens.get(c.token);
        if (id == null) throw new ApiError(401, "Authentication credentials were not provided or are invalid");
        return users.get(id);
    }

    private JsonObject doctor(Call c) {
        JsonObject u = me(c);
        if (!"Doctor".equals(str(u, "role"))) throw new ApiError(403, "Only doctors can do this");
        return u;
    }

    private JsonObject newUser(String role, String first, String last, String email, String mobile, String password) {
        JsonObject u = obj("id", nextId++, "role", role, "first_name", first, "last_name", last, "email", email, "mobile", mobile,
                "password", password, "availability", role.equals("Patient") ? "Online" : "Offline", "profile_status", "Draft",
                "is_active", true, "is_fcm_registered", false, "tnc", false, "organization_name", null);
        u.add("address", new JsonObject());
        users.put(id(u), u);
        return u;
    }

    private JsonElement signUp(Call c, String role) {
        String m = mobile(c.b("mobile"));
        String email = c.b("email");
        if (userByMobile(m) != null) throw new ApiError(400, "This mobile number is already registered");
        if (!verifiedMobiles.contains(m)) throw new ApiError(400, "Mobile number is not verified");
        if (email != null && !email.isEmpty() && userByEmail(email) != null) throw new ApiError(400, "This email is already registered");
        JsonObject u;
        if (role.equals("Doctor")) {
            String code = c.b("coupon_code");
            boolean known = false;
            for (JsonElement e : data.getAsJsonArray("referral_codes")) known |= e.getAsString().equalsIgnoreCase(code == null ? "" : code.trim());
            if (!known) throw new ApiError(400, "Invalid referral code");
            u = newUser(role, c.b("first_name"), c.b("last_name"), email, m, c.b("password"));
            JsonArray specs = new JsonArray();
            if (c.b("specialization") != null) specs.add(specName(c.b("specialization")));
            u.add("specializations", specs);
            u.add("languages", new JsonArray());
            u.add("modes", new JsonObject());
            u.addProperty("organization_name", str(data, "organization_name"));
            u.add("details", obj("profile_image", data.get("default_profile_image")));
        } else {
            u = newUser(role, c.b("first_name"), c.b("last_name"), email, m, c.b("password"));
        }
        verifiedMobiles.remove(m);
        return signIn(u);
    }

    private JsonElement signIn(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, id(u));
        u.addProperty("tnc", true);
        return obj("Token", token, "role", str(u, "role"), "is_tnc_accepted", true, "socket_id", id(u), "first_name", str(u, "first_name"),
                "last_name", str(u, "last_name"), "email", str(u, "email"), "organization_name", u.get("organization_name"));
    }

    private JsonElement updateProfile(Call c) {
        JsonObject me = me(c);
        JsonObject target = me;
        Integer uid = c.bInt("user_id");
        if (uid != null && uid != id(me)) {
            target = users.get(uid);
            if (target == null || !related(id(me), uid)) throw new ApiError(404, "Family member not found");
        }
        if (c.body.has("user") && c.body.get("user").isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : c.body.getAsJsonObject("user").entrySet()) {
                String k = e.getKey();
                if (e.getValue().isJsonNull() || k.equals("id") || k.equals("role") || k.equals("profile_status") || k.equals("availability")
                        || k.equals("is_fcm_registered")) continue;
                if (k.equals("address") || k.equals("locality") || k.equals("city") || k.equals("state") || k.equals("zipcode")) {
                    target.getAsJsonObject("address").add(k, e.getValue());
                    continue;
                }
                if (k.equals("email")) {
                    JsonObject other = userByEmail(e.getValue().getAsString());
                    if (other != null && other != target) throw new ApiError(400, "This email is already registered");
                }
                if (k.equals("mobile")) continue;
                target.add(k.equals("date_of_birth") ? "dob" : k, e.getValue());
            }
        }
        if (c.body.has("address") && c.body.get("address").isJsonObject()) {
            JsonObject a = target.getAsJsonObject("address");
            for (Map.Entry<String, JsonElement> e : c.body.getAsJsonObject("address").entrySet())
                if (!e.getValue().isJsonNull()) a.add(e.getKey(), e.getValue());
        }
        if (c.body.has("relation") && c.body.get("relation").isJsonObject()) {
            JsonObject r = c.body.getAsJsonObject("relation");
            for (JsonObject l : links)
                if (l.get("owner").getAsInt() == id(me) && l.get("member").getAsInt() == id(target)) setRelation(l, relationId(str(r, "relation")));
            String mob = str(r, "mobile");
            if (mob != null && !mob.isEmpty()) {
                mob = mobile(mob);
                JsonObject other = userByMobile(mob);
                if (other != null && other != target) throw new ApiError(400, "This mobile number is already registered");
                String otp = str(r, "otp");
                if (!verifiedMobiles.contains(mob) && (otp == null || !otp.equals(otps.get("signup:" + mob))))
                    throw new ApiError(400, "Mobile number is not verified");
                target.addProperty("mobile", mob);
            }
        }
        if ("Patient".equals(str(target, "role")) && str(target, "first_name") != null && str(target, "last_name") != null
                && str(target, "gender") != null && str(target, "dob") != null)
            target.addProperty("profile_status", "Approved");
        return account(target);
    }

    private void setFcm(JsonObject u, boolean registered) {
        u.addProperty("is_fcm_registered", registered);
        signalling.broadcast("fcmstatus", obj("id", id(u), "is_fcm_registered", registered));
    }

    private JsonObject userByMobile(String m) {
        if (m == null) return null;
        for (JsonObject u : users.values()) if (m.equals(str(u, "mobile"))) return u;
        return null;
    }

    private JsonObject userByEmail(String email) {
        if (email == null) return null;
        for (JsonObject u : users.values()) if (email.trim().equalsIgnoreCase(str(u, "email"))) return u;
        return null;
    }

    private void sendOtp(String key, String to, String purpose) {
        String otp = String.valueOf(100000 + RANDOM.nextInt(900000));
        otps.put(key, otp);
        BackendServer.log("OTP for " + purpose + " to " + to + ": " + otp);
    }

    private static JsonObject otpResponse(String m, String role, String message) {
        return obj("mobile_no", "91" + m, "role", role, "message", message);
    }

    /** The user as the api/model User class reads it. */
    private JsonObject user(JsonObject u) {
        if (u == null) return null;
        JsonObject a = u.has("address") ? u.getAsJsonObject("address") : new JsonObject();
        JsonObject m = u.has("modes") ? u.getAsJsonObject("modes") : new JsonObject();
        return obj("id", id(u), "first_name", str(u, "first_name"), "last_name", str(u, "last_name"), "email", str(u, "email"),
                "mobile", str(u, "mobile"), "gender", str(u, "gender"), "dob", str(u, "dob"), "availability", str(u, "availability"),
                "is_fcm_registered", bool(u, "is_fcm_registered"), "profile_status", str(u, "profile_status"), "is_active", true,
                "role", str(u, "role"), "degree", str(u, "degree"),
                "rc_number", u.has("experience") ? u.getAsJsonObject("experience").get("medical_reg_no") : null,
                "address", str(a, "address"), "locality", str(a, "locality"), "city", str(a, "city"), "state", str(a, "state"), "zipcode", str(a, "zipcode"),
                "doctor_physical_followup", bool(m, "doctor_physical_followup"), "doctor_video_followup", bool(m, "doctor_video_followup"),
                "physical_followup_days", m.get("physical_followup_days"), "video_followup_days", m.get("video_followup_days"));
    }

    /** The account as the api/model Account class reads it. */
    private JsonObject account(JsonObject u) {
        JsonObject r = obj("user", user(u), "address", u.has("address") ? u.get("address") : new JsonObject(), "details", u.get("details"),
                "languages", named(u, "languages", "name"), "specializations", named(u, "specializations", "name"),
                "hospital", u.get("hospital"), "modes", u.has("modes") ? modes(u) : null, "organization_name", u.get("organization_name"));
        return r;
    }

    private static JsonObject modes(JsonObject u) {
        if (!u.has("modes") || !u.get("modes").isJsonObject()) u.add("modes", new JsonObject());
        return u.getAsJsonObject("modes");
    }

    private static JsonObject tools(JsonObject d) {
        JsonObject m = modes(d);
        return obj("is_physically_available", bool(m, "is_physically_available"), "is_digitally_available", bool(m, "is_digitally_available"),
                "is_video_available", bool(m, "is_video_available"), "is_auto_confirm", bool(m, "is_auto_confirm"));
    }

    // ------------------------------------------------------------------ family

    private void link(int owner, int member, Integer relation) {
        JsonObject l = obj("owner", owner, "member", member, "status", "Active");
        setRelation(l, relation);
        links.add(l);
        Set<Integer> all = new HashSet<>();
        for (JsonElement p : data.getAsJsonArray("permissions")) all.add(p.getAsJsonObject().get("id").getAsInt());
        grants.put(member + ">" + owner, all);
    }

    private void setRelation(JsonObject l, Integer relation) {
        l.addProperty("relation_id", relation);
        for (JsonElement e : data.getAsJsonArray("relations"))
            if (relation != null && e.getAsJsonObject().get("id").getAsInt() == relation) l.add("relation", e.getAsJsonObject().get("relation"));
    }

    private Integer relationId(String r) {
        if (r == null) return null;
        Integer id = toInt(r);
        if (id != null) return id;
        for (JsonElement e : data.getAsJsonArray("relations"))
            if (r.equalsIgnoreCase(str(e.getAsJsonObject(), "relation"))) return e.getAsJsonObject().get("id").getAsInt();
        return null;
    }

    private boolean related(int owner, int member) {
        for (JsonObject l : links) if (l.get("owner").getAsInt() == owner && l.get("member").getAsInt() == member) return true;
        return false;
    }

    private JsonObject member(JsonObject l) {
        JsonObject u = users.get(l.get("member").getAsInt());
        JsonObject r = user(u);
        r.add("relation", l.get("relation"));
        r.add("relation_id", l.get("relation_id"));
        r.add("status", l.get("status"));
        r.addProperty("is_login_enabled", str(u, "password") != null && !str(u, "password").isEmpty());
        r.addProperty("canloggedInUserEditPermissions", true);
        return r;
    }

    /** The patient a record is for: the caller or one of the caller's family members. */
    private int owner(JsonObject me, Integer member) {
        if (member == null || member == 0 || member == id(me)) return id(me);
        if (!related(id(me), member)) throw new ApiError(400, "Family member not found");
        return member;
    }

    // ------------------------------------------------------------------ doctors

    private boolean isListedDoctor(JsonObject d) {
        return "Doctor".equals(str(d, "role")) && "Approved".equals(str(d, "profile_status"));
    }

    private boolean matches(JsonObject d, Call c) {
        JsonObject m = modes(d);
        JsonObject a = d.has("address") ? d.getAsJsonObject("address") : new JsonObject();
        JsonObject h = d.has("hospital") ? d.getAsJsonObject("hospital") : new JsonObject();
        if (c.q("first_name_last_name") != null && !has(name(d), c.q("first_name_last_name"))) return false;
        if (c.q("last_name") != null && !has(str(d, "last_name"), c.q("last_name"))) return false;
        if (!csv(c.q("gender")).isEmpty() && !csv(c.q("gender")).contains(str(d, "gender", "").toLowerCase(Locale.ROOT))) return false;
        if (c.q("city") != null && !has(str(a, "city"), c.q("city")) && !has(str(h, "city"), c.q("city"))) return false;
        if (!csv(c.q("specialization")).isEmpty() && !anyIn(d, "specializations", csv(c.q("specialization")))) return false;
        if (!csv(c.q("language")).isEmpty() && !anyIn(d, "languages", csv(c.q("language")))) return false;
        if (truthy(c.q("physical_mode")) && !bool(m, "is_physically_available")) return false;
        if (truthy(c.q("digital_mode")) && !bool(m, "is_digitally_available")) return false;
        if ("Online".equalsIgnoreCase(c.q("availability")) && !"Online".equals(str(d, "availability"))) return false;
        if (c.q("hospital") != null && !has(str(h, "name"), c.q("hospital")) && !c.q("hospital").equals(str(h, "id"))) return false;
        return csv(c.q("logical_or_ids")).isEmpty() || csv(c.q("logical_or_ids")).contains(String.valueOf(id(d)));
    }

    private boolean anyIn(JsonObject u, String key, Set<String> wanted) {
        for (JsonElement e : array(u, key)) {
            String v = e.getAsString().toLowerCase(Locale.ROOT);
            if (wanted.contains(v)) return true;
            if (key.equals("specializations"))
                for (JsonElement s : data.getAsJsonArray("specializations"))
                    if (str(s.getAsJsonObject(), "name").equalsIgnoreCase(v) && wanted.contains(s.getAsJsonObject().get("id").getAsString())) return true;
        }
        return false;
    }

    private String specName(String s) {
        for (JsonElement e : data.getAsJsonArray("specializations"))
            if (e.getAsJsonObject().get("id").getAsString().equals(s.trim())) return str(e.getAsJsonObject(), "name");
        return s;
    }

    /** A doctor as the api/model DoctorList class reads it (and the start of DocttorProfile). */
    private JsonObject doctorItem(JsonObject d, int viewer) {
        JsonObject h = d.has("hospital") ? d.getAsJsonObject("hospital") : null;
        return obj("user", user(d), "details", d.get("details"), "address", d.get("address"), "specializations", named(d, "specializations", "name"),
                "modes", modes(d), "profile_image_url", d.has("details") ? d.getAsJsonObject("details").get("profile_image") : null,
                "hospital", h == null ? null : obj("name", h.get("name"), "city", h.get("city")),
                "is_favourite", favourites.getOrDefault(viewer, Collections.<Integer>emptySet()).contains(id(d)),
                "is_notify_me", notifyMe.getOrDefault(id(d), Collections.<Integer>emptySet()).contains(viewer));
    }

    // ------------------------------------------------------------------ appointments

    private static final String[] DAYS = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    /** The free slot start times (HH:mm:ss) of a doctor on a day for a tool, leaving out booked ones. */
    private List<String> freeSlots(JsonObject d, Date day, String tool, JsonObject except) {
        List<String> out = new ArrayList<>();
        JsonObject m = modes(d);
        boolean video = "Video".equals(tool);
        if (video ? !bool(m, "is_video_available") && !bool(m, "is_digitally_available") : !bool(m, "is_physically_available")) return out;
        JsonObject schedule = d.has(video ? "video_schedule" : "physical_schedule") ? d.getAsJsonObject(video ? "video_schedule" : "physical_schedule") : new JsonObject();
        Calendar cal = Calendar.getInstance();
        cal.setTime(day);
        int step = m.has("slot_duration") && m.get("slot_duration").getAsInt() > 0 ? m.get("slot_duration").getAsInt() : 15;
        Set<String> taken = new HashSet<>();
        String date = new SimpleDateFormat("yyyy/MM/dd").format(day);
        for (JsonObject a : appointments.values())
            if (a != except && a.get("doctor").getAsInt() == id(d) && date.equals(str(a, "date"))
                    && ("Confirmed".equals(str(a, "status")) || "Pending Payment".equals(str(a, "status")))) taken.add(str(a, "time"));
        for (JsonElement e : array(schedule, DAYS[cal.get(Calendar.DAY_OF_WEEK) - 1])) {
            int from = minutes(str(e.getAsJsonObject(), "utc_slot_start_time")), to = minutes(str(e.getAsJsonObject(), "utc_slot_end_time"));
            for (int t = from; t + step <= to; t += step) {
                String s = String.format(Locale.ROOT, "%02d:%02d:00", t / 60, t % 60);
                if (!taken.contains(s)) out.add(s);
            }
        }
        return out;
    }

    private JsonElement book(Call c) {
        JsonObject me = me(c);
        JsonObject d = users.get(c.bInt("doc_id"));
        if (d == null || !isListedDoctor(d)) throw new ApiError(404, "Doctor not found");
        String tool = normTool(c.b("tool"));
        Date day = parseDate(c.b("appointment_date"));
        String time = parseTime(c.b("appointment_time"));
        if (day == null || time == null || !freeSlots(d, day, tool, null).contains(time)) throw new ApiError(400, "The selected slot is not available");
        Integer member = c.bInt("booked_for");
        int forWhom = owner(me, member);
        JsonObject m = modes(d);
        Integer primary = c.bInt("primary_consultation_id");
        JsonObject parent = primary == null ? null : consultations.get(primary);
        int amount = charge(m, tool, parent);
        JsonObject a = obj("id", nextId++, "patient", id(me), "member", forWhom == id(me) ? null : forWhom, "doctor", id(d), "tool", tool,
                "session", m.has("slot_duration") ? m.get("slot_duration").getAsString() : "15", "symptoms", c.b("symptoms"), "uhid", c.b("uhid"),
                "amount", amount, "primary", parent == null ? null : id(parent), "created", stamp(new Date()), "status", amount > 0 ? "Pending Payment" : "Confirmed");
        setWhen(a, day, time);
        touch(a);
        appointments.put(id(a), a);
        String order = null;
        if (amount > 0) {
            order = newOrder(amount, "appointment", id(a), id(me), id(d));
            a.addProperty("order_id", order);
        } else {
            confirmed(a);
        }
        return obj("doc_id", id(d), "appointment_date", str(a, "date"), "appointment_time", time, "session", str(a, "session"), "tool", tool,
                "symptoms", str(a, "symptoms"), "uhid", str(a, "uhid"), "appointment_id", id(a), "appointment_status", str(a, "status"),
                "order_id", order, "amount", amount, "patient_mobile", str(me, "mobile"), "patient_email", str(me, "email"));
    }

    private static int charge(JsonObject m, String tool, JsonObject parent) {
        boolean video = "Video".equals(tool);
        int full = m.has(video ? "video_charge" : "physical_charge") && !m.get(video ? "video_charge" : "physical_charge").isJsonNull()
                ? m.get(video ? "video_charge" : "physical_charge").getAsInt() : 0;
        if (parent == null || !bool(m, video ? "is_video_followup_available" : "is_physical_followup_available")) return full;
        JsonElement days = m.get(video ? "video_followup_days" : "physical_followup_days");
        JsonElement fee = m.get(video ? "video_followup_charge" : "physical_followup_charge");
        long age = System.currentTimeMillis() - parseStamp(str(parent, "created")).getTime();
        if (days == null || days.isJsonNull() || age > days.getAsLong() * 86400000L) return full;
        return fee == null || fee.isJsonNull() ? 0 : fee.getAsInt();
    }

    private void setWhen(JsonObject a, Date day, String time) {
        String date = new SimpleDateFormat("yyyy/MM/dd").format(day);
        a.addProperty("date", date);
        a.addProperty("time", time);
        a.addProperty("start", parseStamp(date + " " + time).getTime());
    }

    private void confirmed(JsonObject a) {
        a.addProperty("status", "Confirmed");
        touch(a);
        JsonObject d = users.get(a.get("doctor").getAsInt()), p = users.get(a.get("patient").getAsInt());
        String when = str(a, "date") + " " + str(a, "time");
        notifyPatient(a, "Appointment confirmed", "Your " + str(a, "tool") + " appointment with Dr. " + name(d) + " on " + when + " is confirmed.");
        notify(id(d), "New appointment", name(p) + " booked a " + str(a, "tool") + " appointment on " + when + ".");
        push(id(d), obj("page", "doctorappointments", "appointmentid", String.valueOf(id(a))), obj("title", "New appointment", "body", name(p) + " booked an appointment on " + when));
    }

    /** Whether the user takes part in an appointment or consultation (as doctor, booker or patient). */
    private boolean sees(JsonObject me, JsonObject a) {
        int id = id(me);
        return a.get("doctor").getAsInt() == id || a.get("patient").getAsInt() == id || Integer.valueOf(id).equals(toInt(str(a, "member")));
    }

    /** An appointment as the api/model Appointments class reads it. */
    private JsonObject appointment(JsonObject a, JsonObject viewer) {
        JsonObject d = users.get(a.get("doctor").getAsInt());
        JsonObject p = users.get(a.get("patient").getAsInt());
        JsonObject mem = a.has("member") && !a.get("member").isJsonNull() ? users.get(a.get("member").getAsInt()) : null;
        JsonObject h = d.has("hospital") ? d.getAsJsonObject("hospital") : null;
        boolean confirmed = "Confirmed".equals(str(a, "status"));
        boolean patientSide = !"Doctor".equals(str(viewer, "role"));
        String time = str(a, "date") + " " + str(a, "time");
        Calendar end = Calendar.getInstance();
        end.setTime(parseStamp(time));
        end.add(Calendar.MINUTE, Integer.parseInt(str(a, "session")));
        JsonObject t = a.has("transaction") ? transactions.get(a.get("transaction").getAsInt()) : null;
        return obj("AppointmentID", id(a), "appointment_start_time", time, "appointment_end_time", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(end.getTime()),
                "actual_start_time", a.get("actual_start"), "actual_end_time", a.get("actual_end"), "status", str(a, "status"), "Tool", str(a, "tool"),
                "hospital", h == null ? null : obj("name", h.get("name"), "city", h.get("city")), "doctorSpecializations", named(d, "specializations", "name"),
                "Time", time, "profile_image", null, "profile_image_url", null, "Session", str(a, "session"), "cancel_reason", a.get("cancel_reason"),
                "is_active", confirmed, "created", str(a, "created"), "updated", str(a, "updated"), "from_user", user(p), "to_user", user(d),
                "symptoms", str(a, "symptoms"), "uhid", str(a, "uhid"), "transaction_id", t == null ? 0 : id(t), "is_invoice_generated", t != null,
                "booked_for", mem == null ? null : user(mem), "can_mark_as_complete", !patientSide && confirmed, "can_cancel_appointment", confirmed,
                "can_view_appointments", true, "can_initiate_direct_call_and_followup", patientSide,
                "can_share_unshare_reports_and_prescriptions", patientSide);
    }

    // ------------------------------------------------------------------ consultations and payments

    private JsonElement createConsultation(Call c) {
        JsonObject me = me(c);
        JsonObject other = users.get(c.bInt("to_user_id"));
        if (other == null) throw new ApiError(404, "User not found");
        boolean byDoctor = "Doctor".equals(str(me, "role"));
        JsonObject d = byDoctor ? me : other, p = byDoctor ? other : me;
        if (!"Doctor".equals(str(d, "role"))) throw new ApiError(400, "A consultation needs a doctor");
        Integer aid = c.bInt("appointment_id");
        JsonObject a = aid == null || aid == 0 ? null : appointments.get(aid);
        if (a != null && (!sees(me, a) || !"Confirmed".equals(str(a, "status")))) throw new ApiError(400, "This appointment cannot be consulted now");
        if (a != null) p = users.get(a.get("patient").getAsInt());
        Integer member = a != null ? toInt(str(a, "member")) : byDoctor ? null : c.bInt("booked_for");
        if (member != null && member == 0) member = null;
        if (member != null && !byDoctor && a == null) owner(me, member);
        Integer primary = c.bInt("primary_consultation_id");
        JsonObject parent = primary == null ? null : consultations.get(primary);
        int amount = byDoctor || a != null ? 0 : charge(modes(d), "Video", parent);
        JsonObject con = obj("id", nextId++, "patient", id(p), "member", member, "doctor", id(d), "appointment", a == null ? null : id(a),
                "primary", parent == null ? null : id(parent), "tool", a == null ? "Video" : str(a, "tool"), "symptoms", c.b("symptoms"), "uhid", c.b("uhid"),
                "amount", amount, "call_status", "Initiated", "is_active", false, "created", stamp(new Date()),
                "type", a != null ? "Appointment" : parent != null ? "Follow-up" : "Direct", "by_doctor", byDoctor);
        if (a != null && a.has("transaction")) con.add("transaction", a.get("transaction"));
        // The call may run until the appointment's end, and for at least one session (30 minutes for a direct call).
        long session = a != null ? Long.parseLong(str(a, "session")) : 30;
        long windowEnd = System.currentTimeMillis() + session * 60000L;
        if (a != null) windowEnd = Math.max(windowEnd, a.get("start").getAsLong() + session * 60000L);
        con.addProperty("opened", zstamp(new Date()));
        con.addProperty("window_end", zstamp(new Date(windowEnd)));
        if (parent != null) {
            parent.addProperty("followup_taken", true);
            touch(parent);
        }
        touch(con);
        consultations.put(id(con), con);
        String order = null;
        if (amount > 0) {
            order = newOrder(amount, "consultation", id(con), id(p), id(d));
            con.addProperty("order_id", order);
        }
        return obj("consultation_id", Base64.getEncoder().encodeToString(String.valueOf(id(con)).getBytes(StandardCharsets.UTF_8)),
                "order_id", order, "amount", String.valueOf(amount), "patient_mobile", str(p, "mobile"), "patient_email", str(p, "email"));
    }

    private void finishConsultation(JsonObject con, long durationMs, JsonObject by) {
        Date now = new Date();
        con.addProperty("call_status", "Completed");
        con.addProperty("is_active", false);
        if (!con.has("start")) con.addProperty("start", zstamp(new Date(now.getTime() - durationMs)));
        con.addProperty("end", zstamp(now));
        con.addProperty("duration", durationMs);
        JsonArray history = con.has("call_history") ? con.getAsJsonArray("call_history") : new JsonArray();
        history.add(obj("id", history.size() + 1, "caller_name", name(by), "duration", durationMs, "call_status", "Completed", "call_type", "Video",
                "call_start_time", zstamp(new Date(now.getTime() - durationMs)), "call_end_time", zstamp(now)));
        con.add("call_history", history);
        touch(con);
        JsonObject a = con.has("appointment") && !con.get("appointment").isJsonNull() ? appointments.get(con.get("appointment").getAsInt()) : null;
        if (a != null && "Confirmed".equals(str(a, "status"))) {
            a.addProperty("status", "Completed");
            a.addProperty("actual_start", stamp(new Date(now.getTime() - durationMs)));
            a.addProperty("actual_end", stamp(now));
            touch(a);
        }
    }

    /** A consultation as the api/model Consulatation class reads it. */
    private JsonObject consultation(JsonObject con, JsonObject viewer) {
        JsonObject d = users.get(con.get("doctor").getAsInt()), p = users.get(con.get("patient").getAsInt());
        Integer member = toInt(str(con, "member"));
        JsonObject h = d.has("hospital") ? d.getAsJsonObject("hospital") : null;
        JsonObject t = con.has("transaction") ? transactions.get(con.get("transaction").getAsInt()) : null;
        JsonObject o = con.has("order_id") ? orders.get(str(con, "order_id")) : null;
        String pay = t != null ? str(t, "status") : o != null ? "Pending Payment" : null;
        boolean doctorSide = "Doctor".equals(str(viewer, "role"));
        boolean done = "Completed".equals(str(con, "call_status"));
        JsonObject a = con.has("appointment") && !con.get("appointment").isJsonNull() ? appointments.get(con.get("appointment").getAsInt()) : null;
        JsonObject m = modes(d);
        String started = con.has("start") ? str(con, "start") : str(con, "opened");
        return obj("id", id(con), "from_user", user(p), "to_user", user(d), "start_time", started, "utc_start_time", started,
                "end_time", con.get("end"), "utc_end_time", con.get("end"), "duration", con.get("duration"), "call_status", str(con, "call_status"),
                "is_active", bool(con, "is_active"), "doctor_followup", bool(m, "doctor_video_followup"), "is_followup_taken", bool(con, "followup_taken"),
                "is_erx_saved", con.has("prescription_id"), "is_erx_sent_to_patient", con.has("prescription_id"), "prescription_id", con.get("prescription_id"),
                "created", str(con, "created"), "updated", str(con, "updated"), "appointment_id", con.get("appointment"),
                "followup_charge", m.get("video_followup_charge"), "doctorSpecializations", named(d, "specializations", "name"),
                "hospital", h == null ? null : obj("name", h.get("name"), "city", h.get("city")), "consultationType", str(con, "tool"),
                "consultation_type", con.has("primary") && !con.get("primary").isJsonNull() ? "followup" : "primary", "tool", str(con, "tool"), "amount", con.get("amount"), "utc_call_end_time", con.get("window_end"),
                "call_end_time", con.get("window_end"), "profile_image", null, "profile_image_url", null, "appointment", a == null ? obj("id", 0) : appointment(a, viewer),
                "transaction_id", t == null ? 0 : id(t), "primary_consultation_id", con.has("primary") && !con.get("primary").isJsonNull() ? con.get("primary").getAsInt() : 0,
                "can_be_refunded", t != null && "Paid".equals(str(t, "status")) && (doctorSide || done),
                "can_be_accepted_rejected", doctorSide && t != null && "Refund Requested".equals(str(t, "status")),
                "payment_status", pay, "symptoms", str(con, "symptoms"), "patient_remarks", t == null ? null : t.get("patient_remarks"),
                "doctor_remarks", t == null ? null : t.get("doctor_remarks"), "is_invoice_generated", t != null, "is_system_initiated", t != null && bool(t, "system"),
                "booked_for", member == null ? null : user(users.get(member)), "can_book_appointment_and_followup", !doctorSide,
                "can_initiate_direct_call_and_followup", !doctorSide, "can_view_reports_and_prescription", true, "can_request_refund", !doctorSide,
                "call_history", con.has("call_history") ? con.get("call_history") : new JsonArray());
    }

    private String newOrder(int amount, String kind, int ref, int payer, int doctor) {
        String id = "order_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14);
        orders.put(id, obj("order_id", id, "amount", amount, "kind", kind, "ref", ref, "payer", payer, "doctor", doctor, "paid", false));
        return id;
    }

    /** Called only from the payment callback: the order is paid, a transaction records it. */
    private void paid(JsonObject o, String paymentId) {
        o.addProperty("paid", true);
        JsonObject t = obj("id", nextId++, "order_id", str(o, "order_id"), "payment_id", paymentId, "amount", o.get("amount"), "kind", str(o, "kind"),
                "ref", o.get("ref"), "payer", o.get("payer"), "doctor", o.get("doctor"), "status", "Paid", "created", stamp(new Date()));
        transactions.put(id(t), t);
        if (str(o, "kind").equals("appointment")) {
            JsonObject a = appointments.get(o.get("ref").getAsInt());
            a.addProperty("transaction", id(t));
            if ("Pending Payment".equals(str(a, "status"))) confirmed(a);
        } else {
            JsonObject con = consultations.get(o.get("ref").getAsInt());
            con.addProperty("transaction", id(t));
            touch(con);
        }
        BackendServer.log("payment " + paymentId + " recorded for " + str(o, "order_id"));
    }

    private JsonElement refund(Call c, String role) {
        JsonObject me = me(c);
        JsonObject t = transactions.get(c.bInt("transaction_id"));
        boolean mine = t != null && (role.equals("Patient") ? t.get("payer").getAsInt() == id(me) : t.get("doctor").getAsInt() == id(me));
        if (!mine || !role.equals(str(me, "role"))) throw new ApiError(404, "Transaction not found");
        if (!"Paid".equals(str(t, "status"))) throw new ApiError(400, "This payment cannot be refunded");
        t.addProperty("status", role.equals("Patient") ? "Refund Requested" : "Refund Initiated");
        t.addProperty(role.equals("Patient") ? "patient_remarks" : "doctor_remarks", c.b("remarks"));
        int to = role.equals("Patient") ? t.get("doctor").getAsInt() : t.get("payer").getAsInt();
        notify(to, role.equals("Patient") ? "Refund requested" : "Refund initiated",
                role.equals("Patient") ? name(me) + " requested a refund of INR " + str(t, "amount") + "." : "Dr. " + name(me) + " initiated a refund of INR " + str(t, "amount") + ".");
        return obj("transaction_id", id(t), "remarks", c.b("remarks"));
    }

    // ------------------------------------------------------------------ records

    private Part file(Call c) {
        for (Part p : c.parts.values()) if (p.filename != null) return p;
        throw new ApiError(400, "A file is required");
    }

    private JsonElement records(Call c, Map<Integer, JsonObject> store, boolean prescriptionsList) {
        JsonObject me = me(c);
        boolean doctor = "Doctor".equals(str(me, "role"));
        Integer patient = toInt(c.q("patient_id"));
        if (patient != null && patient == 0) patient = null; // 0: the caller's own records
        if (!doctor && patient != null && patient != id(me) && !related(id(me), patient)) throw new ApiError(403, "Not allowed");
        Date from = parseDate(c.q("start_date")), to = parseDate(c.q("end_date"));
        String text = c.q("multiple_fields");
        List<JsonElement> list = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>(store.values());
        Collections.reverse(all);
        for (JsonObject r : all) {
            int owner = r.get("owner").getAsInt();
            if (doctor) {
                if (patient != null && owner != patient) continue;
                if (!shared(r, id(me)) && r.get("uploader").getAsInt() != id(me)) continue;
            } else if (patient != null ? owner != patient : owner != id(me)) continue;
            Date day = parseDate(str(r, prescriptionsList ? "date" : "performed_on"));
            if (day != null && (from != null && day.before(from) || to != null && day.after(to))) continue;
            if (text != null && !has(str(r, "test_name") + " " + str(r, "lab_name") + " " + str(r, "doctor_name") + " " + str(r, "clinic_name")
                    + " " + str(r, "filename") + " " + str(r, "file_name"), text)) continue;
            list.add(prescriptionsList ? prescription(r, me) : report(r, me));
        }
        return page(c, list, 10);
    }

    private boolean shared(JsonObject r, int doctor) {
        for (JsonElement e : r.getAsJsonArray("shared")) if (e.getAsInt() == doctor) return true;
        return false;
    }

    private JsonArray sharedWith(JsonObject r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("shared")) {
            JsonObject d = users.get(e.getAsInt());
            a.add(obj("id", id(d), "first_name", str(d, "first_name"), "last_name", str(d, "last_name"), "name", "Dr. " + name(d)));
        }
        return a;
    }

    private JsonObject report(JsonObject r, JsonObject viewer) {
        boolean own = !"Doctor".equals(str(viewer, "role"));
        return obj("id", id(r), "key", str(r, "key"), "filename", str(r, "filename"), "test_name", str(r, "test_name"), "lab_name", str(r, "lab_name"),
                "performed_on", str(r, "performed_on"), "shared_with", sharedWith(r), "can_view_reports_and_prescription", true,
                "can_add_reports_and_prescription", own, "can_share_reports_and_prescription", own, "uploaded_by", name(users.get(r.get("uploader").getAsInt())));
    }

    private JsonObject prescription(JsonObject r, JsonObject viewer) {
        boolean own = !"Doctor".equals(str(viewer, "role"));
        JsonObject o = users.get(r.get("owner").getAsInt());
        return obj("id", id(r), "owner_id", id(o), "owner_first_name", str(o, "first_name"), "owner_last_name", str(o, "last_name"),
                "lab_name", str(r, "lab_name"), "doctor_name", str(r, "doctor_name"), "clinic_name", str(r, "clinic_name"), "date", str(r, "date"),
                "hospital_phone", str(r, "hospital_phone"), "hospital_address", str(r, "hospital_address"), "category", str(r, "category"),
                "remarks", str(r, "remarks"), "file_name", str(r, "file_name"), "key", str(r, "key"), "shared_with", sharedWith(r),
                "can_view_reports_and_prescription", true, "can_add_reports_and_prescription", own, "can_share_reports_and_prescription", own,
                "uploaded_by", name(users.get(r.get("uploader").getAsInt())));
    }

    private boolean mayRead(JsonObject me, JsonObject r) {
        int owner = r.get("owner").getAsInt();
        return owner == id(me) || related(id(me), owner) || r.get("uploader").getAsInt() == id(me) || shared(r, id(me));
    }

    private JsonElement download(Call c, JsonObject r, String nameKey) {
        JsonObject me = me(c);
        if (r == null || !mayRead(me, r)) throw new ApiError(404, "File not found");
        return obj("filename", str(r, nameKey), "content", Base64.getEncoder().encodeToString(files.get(id(r))));
    }

    private JsonElement share(Call c, JsonObject r) {
        JsonObject me = me(c);
        if (r == null || (r.get("owner").getAsInt() != id(me) && !related(id(me), r.get("owner").getAsInt()))) throw new ApiError(404, "Record not found");
        Integer doc = c.bInt("expert", "doctor", "doctor_id", "user", "user_id", "userId");
        if (doc == null || !users.containsKey(doc) || !"Doctor".equals(str(users.get(doc), "role"))) throw new ApiError(400, "Doctor not found");
        String action = c.b("action");
        JsonArray shared = r.getAsJsonArray("shared");
        boolean unshare = action != null && action.toLowerCase(Locale.ROOT).startsWith("un");
        for (int i = shared.size() - 1; i >= 0; i--) if (shared.get(i).getAsInt() == doc) shared.remove(i);
        if (!unshare) {
            shared.add(doc);
            notify(doc, "Record shared", name(me) + " shared a medical record with you.");
        }
        return JsonNull.INSTANCE;
    }

    // ------------------------------------------------------------------ notifications and pushes

    private void notify(int user, String title, String body) {
        // The notification list reads its times in GMT with six fraction digits (NotificationListAdapter).
        SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000000'");
        gmt.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        notifications.add(obj("id", nextId++, "user", user, "title", title, "body", body, "is_read", false, "read_by_platform", null, "created", gmt.format(new Date())));
    }

    /** Tells the patient of the appointment a, in the app and by a push that opens the appointment. */
    private void notifyPatient(JsonObject a, String title, String body) {
        notify(a.get("patient").getAsInt(), title, body);
        push(a.get("patient").getAsInt(), obj("page", "patientappointments", "appointmentid", String.valueOf(id(a))), obj("title", title, "body", body));
    }

    /**
     * What a push service would deliver to the user's registered devices ({to, data, notification}):
     * kept in order (BackendServer.takePushes) and logged.
     */
    private void push(int user, JsonObject data, JsonObject notification) {
        if (devices.getOrDefault(user, Collections.<String>emptySet()).isEmpty()) return;
        JsonObject p = obj("to", user, "data", data, "notification", notification);
        pushes.add(p);
        BackendServer.log("push to user " + user + ": " + p);
    }

    /**
     * A call request for a user with no open socket: sent as a push (data "body" holds the request
     * with its time) when the user has a registered device. Returns whether it was sent.
     */
    boolean pushCall(int user, Map<?, ?> request) {
        JsonObject body = new JsonObject();
        for (Map.Entry<?, ?> e : request.entrySet())
            body.add(String.valueOf(e.getKey()), e.getValue() instanceof Number ? new JsonPrimitive((Number) e.getValue())
                    : e.getValue() == null ? JsonNull.INSTANCE : new JsonPrimitive(String.valueOf(e.getValue())));
        body.addProperty("time", System.currentTimeMillis() / 1000);
        int before = pushes.size();
        push(user, obj("body", body.toString()), null);
        return pushes.size() > before;
    }

    // ------------------------------------------------------------------ small helpers

    /** One page of a list, in the links/count/results shape of the paginated api/model classes. */
    private static JsonObject page(Call c, List<JsonElement> all, int defaultSize) {
        int size = Math.max(1, c.qInt("page_size", defaultSize));
        int page = Math.max(1, c.qInt("page", 1));
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) results.add(all.get(i));
        return obj("links", obj("next", page * size < all.size() ? link(c, page + 1) : null, "previous", page > 1 ? link(c, page - 1) : null),
                "count", all.size(), "results", results);
    }

    private static String link(Call c, int page) {
        StringBuilder s = new StringBuilder(c.base).append(c.path).append("?page=").append(page);
        for (Map.Entry<String, String> e : c.query.entrySet())
            if (!e.getKey().equals("page")) s.append('&').append(e.getKey()).append('=').append(e.getValue());
        return s.toString();
    }

    private static List<JsonElement> list(JsonElement e) {
        List<JsonElement> l = new ArrayList<>();
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) l.add(x);
        else l.add(e);
        return l;
    }

    private static JsonArray idNames(JsonArray a) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a) out.add(obj("id", e.getAsJsonObject().get("id"), "name", e.getAsJsonObject().get("name")));
        return out;
    }

    private static JsonArray named(JsonObject u, String key, String field) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(u, key)) out.add(obj(field, e.getAsString()));
        return out;
    }

    private static JsonArray array(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.add(k, new JsonPrimitive((Number) v));
            else if (v instanceof Boolean) o.add(k, new JsonPrimitive((Boolean) v));
            else o.add(k, new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String str(JsonObject o, String key, String def) {
        String s = str(o, key);
        return s == null ? def : s;
    }

    private static boolean bool(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() && o.get(key).getAsBoolean();
    }

    private static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    private static String name(JsonObject u) {
        return u == null ? "" : (str(u, "first_name", "") + " " + str(u, "last_name", "")).trim();
    }

    static Integer toInt(String s) {
        if (s == null) return null;
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static long toLong(String s) {
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A consultation id as sent: the number itself or its base64 text. */
    private static Integer consultationId(String s) {
        Integer id = toInt(s);
        if (id != null || s == null) return id;
        try {
            return toInt(new String(Base64.getDecoder().decode(s.trim()), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The ten-digit mobile number from "91XXXXXXXXXX", "+91 XXXXXXXXXX" or "XXXXXXXXXX". */
    private static String mobile(String m) {
        if (m == null) throw new ApiError(400, "Mobile number is required");
        String d = m.replaceAll("\\D", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    private static String normTool(String t) {
        return t != null && (t.equalsIgnoreCase("Physical") || t.toLowerCase(Locale.ROOT).contains("person")) ? "Physical" : "Video";
    }

    private static boolean has(String text, String part) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(part.trim().toLowerCase(Locale.ROOT));
    }

    private static boolean truthy(String s) {
        return s != null && (s.equalsIgnoreCase("true") || s.equals("1") || s.equalsIgnoreCase("yes"));
    }

    private static Set<String> csv(String s) {
        Set<String> out = new HashSet<>();
        if (s != null) for (String p : s.split(",")) if (!p.trim().isEmpty()) out.add(p.trim().toLowerCase(Locale.ROOT));
        return out;
    }

    private static void touch(JsonObject o) {
        o.addProperty("updated", stamp(new Date()));
    }

    static String stamp(Date d) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(d);
    }

    /** A moment with its zone offset, as the consultation screens read it: 2025/01/05 10:15:00 +0530. */
    static String zstamp(Date d) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss Z", Locale.ENGLISH).format(d);
    }

    private static Date parseStamp(String s) {
        return parse(s, "yyyy/MM/dd HH:mm:ss");
    }

    /** A day as the app sends it: 5-Jan-2025, 2025-01-05, 2025/1/5, 05-01-2025 or 20250105. */
    static Date parseDate(String s) {
        if (s == null) return null;
        for (String p : new String[]{"yyyy-MM-dd", "yyyy/MM/dd", "d-MMM-yyyy", "d MMM yyyy", "dd-MM-yyyy", "dd/MM/yyyy", "yyyyMMdd"}) {
            Date d = parse(s.trim(), p);
            if (d != null) return d;
        }
        Date d = parse(s.trim().length() >= 10 ? s.trim().substring(0, 10) : s.trim(), "yyyy/MM/dd");
        return d != null ? d : parse(s.trim().length() >= 10 ? s.trim().substring(0, 10) : s.trim(), "yyyy-MM-dd");
    }

    /** A slot time as HH:mm:ss from 14:30, 14:30:00 or 02:30 PM. */
    static String parseTime(String s) {
        if (s == null) return null;
        for (String p : new String[]{"HH:mm:ss", "HH:mm", "hh:mm a", "h:mm a"}) {
            Date d = parse(s.trim().toUpperCase(Locale.ROOT), p);
            if (d != null) return new SimpleDateFormat("HH:mm:ss").format(d);
        }
        return null;
    }

    private static Date parse(String s, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);
        f.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        Date d = f.parse(s, pos);
        return d != null && pos.getIndex() == s.length() ? d : null;
    }

    private static int minutes(String hhmmss) {
        String[] p = hhmmss.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    /** A one-page PDF with the given lines of text (invoices, information-center files). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 16 TL\n");
        for (String l : lines)
            text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.toString().getBytes(StandardCharsets.ISO_8859_1).length);
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) out.append(String.format(Locale.ROOT, "%010d 00000 n \n", o));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
