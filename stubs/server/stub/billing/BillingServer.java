/*
 * Stand-in replacement of the billing server, for running and testing the app here (the real
 * server can't be had). It listens on 127.0.0.1 only, answers every BillingApi path under
 * /api/api/ and the two ticket paths under /tickets/ (the ticket base URL that `home` returns),
 * keeps its data in a JSON file (billing-data.json beside this folder) and writes the file back
 * after every change. Start: java stub.billing.BillingServer <port> <data file>.
 */
package stub.billing;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public final class BillingServer {

    private static final String API = "/api/api/";
    private static final String TICKETS = "/tickets/";

    /** Message texts: key -> {EN, MM}. LANG_CODE "MM" picks the second. */
    private static final Map<String, String[]> MESSAGES = Map.ofEntries(
            Map.entry("success", new String[]{"Success", "အောင်မြင်ပါသည်။"}),
            Map.entry("session", new String[]{"Your session has expired. Please log in again.",
                    "သင်၏ အသုံးပြုချိန် ကုန်ဆုံးသွားပါပြီ။ ကျေးဇူးပြု၍ ထပ်မံ ဝင်ရောက်ပါ။"}),
            Map.entry("update", new String[]{"A new version of the app is available. Please update to continue.",
                    "အက်ပ်ဗားရှင်းအသစ် ထွက်ရှိပါပြီ။ ဆက်လက်အသုံးပြုရန် အဆင့်မြှင့်ပါ။"}),
            Map.entry("newPassword", new String[]{"Please choose a new password to continue.", "ဆက်လက်ရန် စကားဝှက်အသစ် ရွေးချယ်ပါ။"}),
            Map.entry("login", new String[]{"Invalid username or password.", "အသုံးပြုသူအမည် သို့မဟုတ် စကားဝှက် မှားယွင်းနေပါသည်။"}),
            Map.entry("required", new String[]{"%s is required.", "%s ဖြည့်ရန် လိုအပ်ပါသည်။"}),
            Map.entry("notFound", new String[]{"%s not found.", "%s ကို ရှာမတွေ့ပါ။"}),
            Map.entry("invalid", new String[]{"%s is not valid.", "%s မှားယွင်းနေပါသည်။"}),
            Map.entry("mismatch", new String[]{"The passwords do not match.", "စကားဝှက်များ မတူညီပါ။"}),
            Map.entry("short", new String[]{"The password needs at least 6 characters.", "စကားဝှက်သည် အနည်းဆုံး စာလုံး ၆ လုံး ရှိရပါမည်။"}),
            Map.entry("otherUser", new String[]{"The username is not the signed-in user's.", "အသုံးပြုသူအမည်သည် ဝင်ရောက်ထားသူ၏ အမည် မဟုတ်ပါ။"}),
            Map.entry("paidAlready", new String[]{"This invoice is already paid.", "ဤငွေတောင်းခံလွှာကို ပေးချေပြီးဖြစ်ပါသည်။"}),
            Map.entry("samePlan", new String[]{"This is the current plan.", "ဤအစီအစဉ်သည် လက်ရှိအစီအစဉ် ဖြစ်ပါသည်။"}),
            Map.entry("pendingAlready", new String[]{"A change of this plan is already pending.", "ဤအစီအစဉ်အတွက် ပြောင်းလဲမှု စောင့်ဆိုင်းဆဲ ရှိပါသည်။"}),
            Map.entry("changed", new String[]{"Your plan change request was received.", "အစီအစဉ်ပြောင်းလဲရန် တောင်းဆိုချက်ကို လက်ခံရရှိပါပြီ။"}),
            Map.entry("cancelled", new String[]{"The plan change was cancelled.", "အစီအစဉ်ပြောင်းလဲမှုကို ပယ်ဖျက်ပြီးပါပြီ။"}),
            Map.entry("profile", new String[]{"Your profile was updated.", "သင်၏ ကိုယ်ရေးအချက်အလက်ကို ပြင်ဆင်ပြီးပါပြီ။"}),
            Map.entry("ticket", new String[]{"Your complaint was saved.", "သင်၏ တိုင်ကြားချက်ကို သိမ်းဆည်းပြီးပါပြီ။"}),
            Map.entry("paid", new String[]{"Paid", "ပေးချေပြီး"}),
            Map.entry("unpaid", new String[]{"Unpaid", "မပေးချေရသေး"}),
            Map.entry("ayaTitle", new String[]{"Payment request sent", "ငွေပေးချေရန် တောင်းဆိုချက် ပို့ပြီးပါပြီ"}),
            Map.entry("ayaText", new String[]{"A request to pay %s for invoice %s was sent to %s. Confirm it in the AYA Pay app. Reference: %s",
                    "ငွေတောင်းခံလွှာ %2$s အတွက် %1$s ပေးချေရန် တောင်းဆိုချက်ကို %3$s သို့ ပို့ပြီးပါပြီ။ AYA Pay အက်ပ်တွင် အတည်ပြုပါ။ ရည်ညွှန်းအမှတ်: %4$s"}),
            Map.entry("failure", new String[]{"Something went wrong. Please try again later.", "တစ်ခုခု မှားယွင်းသွားပါသည်။ နောက်မှ ထပ်ကြိုးစားပါ။"}));

    private final HttpServer http;
    private final Path dataFile;
    private final JsonObject data;
    private final String origin;
    private final Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();

    // State of the request being answered (requests are answered one at a time).
    private boolean mm;
    private JsonObject customer;
    private String session;

    /** A reply that ends the request early: bad input, invalid session, update needed. */
    private static final class Reply extends RuntimeException {
        final JsonObject body;

        Reply(JsonObject body) {
            super(null, null, false, false);
            this.body = body;
        }
    }

    private BillingServer(int port, Path dataFile) throws IOException {
        this.dataFile = dataFile;
        this.data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        this.origin = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on a free port of 127.0.0.1 with the data in dataFile (which it changes). */
    public static BillingServer start(Path dataFile) throws IOException {
        return new BillingServer(0, dataFile);
    }

    /** The base URL that BillingApi's paths are appended to. */
    public String baseUrl() {
        return origin + API;
    }

    /** The ticket base URL that `home` returns as returnUrl. */
    public String ticketBaseUrl() {
        return origin + TICKETS;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/server/billing-data.json");
        BillingServer server = new BillingServer(port, file);
        System.out.println(server.baseUrl());
    }

    // ── HTTP ──

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Headers h = ex.getRequestHeaders();
        System.out.println(ex.getRequestMethod() + " " + path + " customerId=" + h.getFirst("customerId")
                + " sessionId=" + h.getFirst("sessionId") + " LANG_CODE=" + h.getFirst("LANG_CODE"));
        try {
            if (path.startsWith(API) || path.startsWith(TICKETS)) {
                if (!"POST".equals(ex.getRequestMethod())) {
                    send(ex, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String route = path.startsWith(API) ? path.substring(API.length()) : "tickets:" + path.substring(TICKETS.length());
                JsonObject reply = answer(route, h, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                if (reply == null) {
                    send(ex, 404, "text/plain", "No such path".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).replace("{server}", origin).getBytes(StandardCharsets.UTF_8));
                }
            } else if ("GET".equals(ex.getRequestMethod())) {
                page(ex, path);
            } else {
                send(ex, 404, "text/plain", "No such path".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The web pages that replies point at: KBZ payment page, banner pages, invoice files, images. */
    private void page(HttpExchange ex, String path) throws IOException {
        String[] part = path.split("/");
        String last = part.length > 0 ? part[part.length - 1] : "";
        if (path.startsWith("/img/") && last.endsWith(".png")) {
            boolean banner = last.startsWith("banner");
            int color = 0x404040 | (last.hashCode() & 0xBFBFBF);
            send(ex, 200, "image/png", banner ? picture(720, 300, color) : picture(96, 96, color));
            return;
        }
        if (path.startsWith("/pages/banner-")) {
            int n = Integer.parseInt(last.substring("banner-".length())) - 1;
            JsonArray banners = data.getAsJsonArray("banners");
            if (n >= 0 && n < banners.size()) {
                JsonObject b = banners.get(n).getAsJsonObject();
                html(ex, str(b, "title"), "<p>" + str(b, "text") + "</p>");
                return;
            }
        }
        if (path.startsWith("/pay/kbz/")) {
            JsonObject p = first("payments", o -> last.equals(str(o, "referenceNo")));
            if (p != null) {
                html(ex, "KBZ Pay", "<p>Invoice " + str(p, "invnumber") + "</p><p>Amount " + money(p.get("amount").getAsLong())
                        + "</p><p>Reference " + last + "</p><p>This stand-in page takes no payment: the invoice stays unpaid.</p>");
                return;
            }
        }
        if (path.startsWith("/files/invoice/") && last.endsWith(".txt")) {
            String no = last.substring(0, last.length() - 4);
            JsonObject inv = first("invoices", o -> no.equals(str(o, "invnumber")) && !str(o, "invoiceUrl").isEmpty());
            if (inv != null) {
                StringBuilder sb = new StringBuilder("Invoice " + no + "\nService " + str(inv, "specialcode")
                        + "\nIssued " + str(inv, "issueDate") + "\nDue " + str(inv, "expirationdate") + "\n\n");
                for (JsonElement c : inv.getAsJsonArray("charges")) {
                    sb.append(str(c.getAsJsonObject(), "name")).append("  ").append(money(c.getAsJsonObject().get("amount").getAsLong())).append('\n');
                }
                sb.append("\nTotal ").append(money(total(inv))).append('\n');
                send(ex, 200, "text/plain; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void html(HttpExchange ex, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                + title + "</h2>" + body + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    // ── API ──

    private JsonObject answer(String route, Headers h, String body) {
        mm = "MM".equalsIgnoreCase(h.getFirst("LANG_CODE"));
        customer = null;
        try {
            JsonObject req;
            try {
                req = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                throw bad(null, msg("invalid", "Request body"));
            }
            String version = h.getFirst("versionNo");
            if (version != null && olderThan(version, str(data.getAsJsonObject("settings"), "minVersion"))) {
                JsonObject r = reply("2001", msg("update"));
                r.getAsJsonArray("error").add(obj("errorMessage", msg("update"), "storeUrl", str(data.getAsJsonObject("settings"), "storeUrl")));
                return r;
            }
            if (route.equals("customer-login")) {
                return login(req);
            }
            if (route.equals("reset-password")) {
                // A first-time user who gave the right password at login resets it without a session.
                customer = first("customers", o -> str(o, "username").equals(str(req, "username")) && o.has("passwordChangeGranted"));
                if (customer != null) {
                    return resetPassword(req);
                }
            }
            signedIn(h, req, route.startsWith("tickets:"));
            return route(route, req);
        } catch (Reply r) {
            return r.body;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return reply("-1", msg("failure"));
        }
    }

    private JsonObject route(String route, JsonObject req) {
        String cid = str(customer, "customerId");
        switch (route) {
            case "customer-logout": {
                remove("sessions", s -> str(s, "sessionId").equals(session));
                save();
                return reply("1", msg("success"));
            }
            case "reset-password":
                return resetPassword(req);
            case "home": {
                JsonArray invoices = new JsonArray();
                mine("invoices", o -> num(o, "paid") == 0, "issueDate", true).forEach(o -> invoices.add(invoiceVO(o)));
                JsonArray banners = new JsonArray();
                data.getAsJsonArray("banners").forEach(b -> banners.add(pick(b.getAsJsonObject(), "imageUrl", "redirectUrl")));
                return ok(obj("invoiceList", invoices, "bannerImageList", banners, "returnUrl", origin + TICKETS));
            }
            case "profile-info":
                return ok(pick(customer, "name", "username", "phone", "alterPhNos", "email", "viberno", "address"));
            case "customer/updateProfile":
                return updateProfile(req);
            case "support":
                return ok(data.getAsJsonObject("support"));
            case "tnc":
                return ok(obj("termsAndConditionsDesc", str(data, "terms")));
            case "payment-type-list": {
                JsonArray types = new JsonArray();
                data.getAsJsonArray("paymentTypes").forEach(t -> types.add(pick(t.getAsJsonObject(), "id", "code", "name", "iconImage")));
                return ok(types);
            }
            case "customer/invoice": {
                JsonArray list = new JsonArray();
                mine("invoices", o -> true, "issueDate", true).forEach(o -> list.add(invoiceVO(o)));
                return ok(list);
            }
            case "customer/receipt": {
                JsonArray list = new JsonArray();
                mine("invoices", o -> num(o, "paid") == 1, "paiddate", true).forEach(o -> list.add(
                        obj("invnumber", str(o, "invnumber"), "specialcode", str(o, "specialcode"), "paiddate", str(o, "paiddate"),
                                "paidDesc", msg("paid"), "totalcost", money(total(o)))));
                return ok(list);
            }
            case "customer/invoice-detail": {
                JsonObject inv = myInvoice(req);
                JsonObject detail = invoiceVO(inv);
                detail.addProperty("paiddate", str(inv, "paiddate"));
                detail.addProperty("invoiceUrl", str(inv, "invoiceUrl"));
                detail.addProperty("paymentInfo", str(inv, "paymentInfo"));
                JsonArray charges = new JsonArray();
                for (JsonElement c : inv.getAsJsonArray("charges")) {
                    charges.add(obj("invnumber", str(c.getAsJsonObject(), "name"), "priceDesc", money(c.getAsJsonObject().get("amount").getAsLong())));
                }
                detail.add("chargesList", charges);
                return ok(detail);
            }
            case "plan/active-plan": {
                JsonArray list = new JsonArray();
                page(req, mine("activePlans", o -> true, "id", false)).forEach(a -> list.add(activePlanVO(a)));
                return ok(list);
            }
            case "plan/pending-plan": {
                JsonArray list = new JsonArray();
                page(req, mine("pendingPlans", o -> true, "id", false)).forEach(p -> list.add(pendingPlanVO(p)));
                return ok(list);
            }
            case "plan/change-plan-preload": {
                JsonObject active = myActivePlan(req, "id");
                JsonObject plan = plan(num(active, "planId"));
                JsonArray bandwidths = new JsonArray();
                data.getAsJsonArray("bandwidths").forEach(b -> bandwidths.add(obj("bandWidth", b.getAsString())));
                return ok(obj("bandWithList", bandwidths, "planList", plansFor(str(plan, "bandWidth"), plan),
                        "termsAndConditionsDesc", str(data.getAsJsonObject("settings"), "changePlanTerms")));
            }
            case "plan/get-plan-by-bandwidth": {
                need(req, "id", "Plan", "bandWidth", "Bandwidth");
                JsonObject active = myActivePlan(req, "id");
                String bw = str(req, "bandWidth");
                boolean known = false;
                for (JsonElement b : data.getAsJsonArray("bandwidths")) {
                    known |= b.getAsString().equals(bw);
                }
                if (!known) {
                    throw bad("bandWidth", msg("notFound", "Bandwidth " + bw));
                }
                return ok(obj("planList", plansFor(bw, plan(num(active, "planId")))));
            }
            case "plan/change-plan": {
                need(req, "id", "Plan", "newplanid", "New plan");
                JsonObject active = myActivePlan(req, "id");
                JsonObject plan = plan(intOf(req, "newplanid"));
                if (plan == null) {
                    throw bad("newplanid", msg("notFound", "Plan " + str(req, "newplanid")));
                }
                if (num(plan, "id") == num(active, "planId")) {
                    throw bad("newplanid", msg("samePlan"));
                }
                if (first("pendingPlans", p -> num(p, "activePlanId") == num(active, "id")) != null) {
                    throw bad("id", msg("pendingAlready"));
                }
                data.getAsJsonArray("pendingPlans").add(obj("id", nextId("pendingPlans"), "customerId", cid,
                        "activePlanId", num(active, "id"), "planId", num(plan, "id"), "pendingrequestdate", LocalDate.now().toString()));
                save();
                return ok(new JsonPrimitive(msg("changed")));
            }
            case "plan/cancel-plan": {
                need(req, "id", "Pending plan");
                Integer id = intOf(req, "id");
                if (id == null || !remove("pendingPlans", p -> num(p, "id") == id && cid.equals(str(p, "customerId")))) {
                    throw bad("id", msg("notFound", "Pending plan " + id));
                }
                save();
                return ok(new JsonPrimitive(msg("cancelled")));
            }
            case "payment/make_payment":
                return makePayment(req);
            case "payment/downloadQR": {
                need(req, "referenceNo", "Reference number");
                JsonObject p = first("payments", o -> str(o, "referenceNo").equals(str(req, "referenceNo"))
                        && cid.equals(str(o, "customerId")) && "CB".equals(str(o, "gateway")));
                if (p == null) {
                    throw bad("referenceNo", msg("notFound", "Payment " + str(req, "referenceNo")));
                }
                JsonObject vo = cbPaymentVO(p);
                vo.addProperty("qrImage", Base64.getEncoder().encodeToString(qr("CBPAY|" + str(p, "referenceNo") + "|"
                        + str(data.getAsJsonObject("settings"), "merchantName") + "|" + p.get("amount").getAsLong())));
                return ok(vo);
            }
            case "complain/preload-complain": {
                JsonArray plans = new JsonArray();
                mine("activePlans", o -> true, "id", false).forEach(a -> plans.add(activePlanVO(a)));
                return ok(obj("activePlanList", plans, "complainCategoryList", data.getAsJsonArray("complainCategories")));
            }
            case "tickets:ticket/list.json": {
                JsonArray list = new JsonArray();
                mine("tickets", o -> true, "ticketId", true).forEach(t -> list.add(complainVO(t)));
                return ok(list);
            }
            case "tickets:ticket/createOrUpdate.json":
                return saveTicket(req);
            default:
                return null;
        }
    }

    private JsonObject login(JsonObject req) {
        need(req, "username", "Username", "password", "Password");
        JsonObject c = first("customers", o -> str(o, "username").equals(str(req, "username")));
        if (c == null || !str(c, "passwordHash").equals(hash(str(req, "username"), str(req, "password")))) {
            throw bad("password", msg("login"));
        }
        if (c.has("mustChangePassword")) {
            c.addProperty("passwordChangeGranted", true);
            save();
            return reply("1001", msg("newPassword"));
        }
        return ok(newSession(c, str(req, "deviceToken")));
    }

    private JsonObject resetPassword(JsonObject req) {
        need(req, "username", "Username", "newPassword", "New password", "confirmPassword", "Confirm password");
        if (!str(req, "username").equals(str(customer, "username"))) {
            throw bad("username", msg("otherUser"));
        }
        if (!str(req, "newPassword").equals(str(req, "confirmPassword"))) {
            throw bad("confirmPassword", msg("mismatch"));
        }
        if (str(req, "newPassword").length() < 6) {
            throw bad("newPassword", msg("short"));
        }
        customer.addProperty("passwordHash", hash(str(customer, "username"), str(req, "newPassword")));
        customer.remove("mustChangePassword");
        customer.remove("passwordChangeGranted");
        String cid = str(customer, "customerId");
        remove("sessions", s -> cid.equals(str(s, "customerId")));
        return ok(newSession(customer, str(req, "deviceToken")));
    }

    private JsonObject newSession(JsonObject c, String deviceToken) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String sessionId = HexFormat.of().formatHex(bytes);
        // Up to 5 live sessions a customer: a new login ends the oldest beyond that.
        List<JsonObject> live = new ArrayList<>();
        data.getAsJsonArray("sessions").forEach(s -> {
            if (str(s.getAsJsonObject(), "customerId").equals(str(c, "customerId"))) {
                live.add(s.getAsJsonObject());
            }
        });
        for (int i = 0; i <= live.size() - 5; i++) {
            data.getAsJsonArray("sessions").remove(live.get(i));
        }
        data.getAsJsonArray("sessions").add(obj("sessionId", sessionId, "customerId", str(c, "customerId"),
                "deviceToken", deviceToken, "createdAt", LocalDate.now().toString()));
        save();
        JsonObject user = pick(c, "customerId", "uid", "username", "name");
        user.addProperty("sessionId", sessionId);
        return user;
    }

    /** Finds the live session that the headers (or, on the ticket paths, the body) name; else "1001". */
    private void signedIn(Headers h, JsonObject req, boolean ticketPath) {
        String cid = h.getFirst("customerId");
        String sid = h.getFirst("sessionId");
        if (ticketPath && cid == null && sid == null) {
            // The ticket client adds no headers; its bodies carry customerId and sessionId.
            cid = str(req, "customerId");
            sid = str(req, "sessionId");
        }
        String c = cid, s = sid;
        JsonObject live = first("sessions", o -> str(o, "sessionId").equals(s) && str(o, "customerId").equals(c));
        if (live == null || s == null || s.isBlank()) {
            throw new Reply(reply("1001", msg("session")));
        }
        customer = first("customers", o -> str(o, "customerId").equals(c));
        session = s;
    }

    private JsonObject updateProfile(JsonObject req) {
        need(req, "phone", "Phone");
        String phone = str(req, "phone").trim();
        String alter = blankIfNull(str(req, "alterPhNos")).trim();
        String email = blankIfNull(str(req, "email")).trim();
        String viber = blankIfNull(str(req, "viberno")).trim();
        if (!phone.matches("\\+?[0-9 -]{6,15}")) {
            throw bad("phone", msg("invalid", "Phone"));
        }
        if (!alter.isEmpty() && !alter.matches("[0-9 +,-]{6,60}")) {
            throw bad("alterPhNos", msg("invalid", "Alternative phone"));
        }
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw bad("email", msg("invalid", "Email"));
        }
        if (!viber.isEmpty() && !viber.matches("\\+?[0-9 -]{6,15}")) {
            throw bad("viberno", msg("invalid", "Viber number"));
        }
        customer.addProperty("phone", phone);
        customer.addProperty("alterPhNos", alter);
        customer.addProperty("email", email);
        customer.addProperty("viberno", viber);
        save();
        return ok(new JsonPrimitive(msg("profile")));
    }

    private JsonObject makePayment(JsonObject req) {
        need(req, "invnumber", "Invoice number", "paymentType", "Payment type");
        JsonObject inv = myInvoice(req);
        String typeKey = str(req, "paymentType");
        JsonObject type = first("paymentTypes", t -> str(t, "id").equals(typeKey) || str(t, "code").equalsIgnoreCase(typeKey));
        if (type == null) {
            throw bad("paymentType", msg("notFound", "Payment type " + typeKey));
        }
        if (num(inv, "paid") == 1) {
            throw bad("invnumber", msg("paidAlready"));
        }
        String gateway = str(type, "gateway");
        String phone = blankIfNull(str(req, "phoneNo")).trim();
        if (gateway.equals("AYA")) {
            // AYA Pay sends the payment request to the customer's AYA Pay phone number.
            if (phone.isEmpty()) {
                throw bad("phoneNo", msg("required", "Phone number"));
            }
            if (!phone.matches("09[0-9]{7,9}")) {
                throw bad("phoneNo", msg("invalid", "Phone number"));
            }
        }
        JsonArray payments = data.getAsJsonArray("payments");
        String ref = gateway + "-" + LocalDate.now().toString().replace("-", "") + "-" + String.format("%04d", payments.size() + 1);
        JsonObject p = obj("referenceNo", ref, "invnumber", str(inv, "invnumber"), "customerId", str(customer, "customerId"),
                "paymentType", num(type, "id"), "gateway", gateway, "phoneNo", phone, "amount", total(inv),
                "createdAt", LocalDate.now().toString(), "status", "PENDING");
        payments.add(p);
        save();
        switch (gateway) {
            case "KBZ":
                return ok(obj("paymentUrl", origin + "/pay/kbz/" + ref));
            case "CB":
                return ok(cbPaymentVO(p));
            default:
                // No request goes to the phone number here: the payment is only stored as PENDING
                // and the reply says it was sent, yet nothing in this server ever changes that
                // status or the invoice's paid flag, so the invoice stays unpaid. AYA Pay itself
                // would deliver the request to the customer's AYA Pay app for confirmation.
                return ok(obj("title", msg("ayaTitle"), "description", msg("ayaText", money(total(inv)), str(inv, "invnumber"), phone, ref)));
        }
    }

    private JsonObject saveTicket(JsonObject req) {
        need(req, "categoryId", "Category", "description", "Description");
        String cid = str(customer, "customerId");
        Integer categoryId = intOf(req, "categoryId");
        if (categoryId == null || first("complainCategories", o -> num(o, "id") == categoryId) == null) {
            throw bad("categoryId", msg("notFound", "Category " + str(req, "categoryId")));
        }
        String attachment = blankIfNull(str(req, "attachment")).trim();
        byte[] image = null;
        if (!attachment.isEmpty() && !attachment.equals("null")) {
            try {
                image = Base64.getMimeDecoder().decode(attachment);
            } catch (IllegalArgumentException e) {
                throw bad("attachment", msg("invalid", "Attachment"));
            }
        }
        JsonObject ticket;
        if (blank(str(req, "ticketId"))) {
            need(req, "planId", "Plan");
            JsonObject active = myActivePlan(req, "planId");
            int id = nextId("tickets");
            ticket = obj("ticketId", String.valueOf(id), "ticketNumber", String.format("TKT-%d-%04d", LocalDate.now().getYear(), id),
                    "customerId", cid, "serviceId", str(active, "specialcode"), "planId", num(active, "id"),
                    "complainDate", LocalDate.now().toString(), "ticketStatusDesc", "Open", "callCenterAnswer", "", "attachment", "");
            data.getAsJsonArray("tickets").add(ticket);
        } else {
            ticket = first("tickets", o -> str(o, "ticketId").equals(str(req, "ticketId")) && cid.equals(str(o, "customerId")));
            if (ticket == null) {
                throw bad("ticketId", msg("notFound", "Ticket " + str(req, "ticketId")));
            }
        }
        ticket.addProperty("categoryId", categoryId);
        ticket.addProperty("complainMessage", str(req, "description").trim());
        if (image != null) {
            Path file = dataFile.toAbsolutePath().resolveSibling("attachments").resolve(str(ticket, "ticketNumber") + ".jpg");
            try {
                Files.createDirectories(file.getParent());
                Files.write(file, image);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            ticket.addProperty("attachment", "attachments/" + file.getFileName());
        }
        save();
        JsonObject r = ok(pick(ticket, "ticketId", "ticketNumber"));
        r.addProperty("responseMessage", msg("ticket"));
        return r;
    }

    // ── Model shapes (com.welvemex.customer.modelVO) ──

    private JsonObject invoiceVO(JsonObject inv) {
        JsonObject vo = pick(inv, "invnumber", "specialcode", "issueDate", "expirationdate", "paid");
        vo.addProperty("totalcost", money(total(inv)));
        vo.addProperty("paidDesc", msg(num(inv, "paid") == 1 ? "paid" : "unpaid"));
        return vo;
    }

    private JsonObject activePlanVO(JsonObject a) {
        JsonObject plan = plan(num(a, "planId"));
        return obj("id", num(a, "id"), "specialcode", str(a, "specialcode"), "packagename", str(plan, "packagename"),
                "bandwidth", str(plan, "bandWidth"), "totalpriceDesc", money(plan.get("price").getAsLong()),
                "srvexpirationdate", str(a, "srvexpirationdate"));
    }

    private JsonObject pendingPlanVO(JsonObject p) {
        JsonObject active = first("activePlans", a -> num(a, "id") == num(p, "activePlanId"));
        JsonObject plan = plan(num(p, "planId"));
        return obj("id", num(p, "id"), "specialcode", str(active, "specialcode"), "packagename", str(plan, "packagename"),
                "bandwidth", str(plan, "bandWidth"), "totalpriceDesc", money(plan.get("price").getAsLong()),
                "pendingrequestdate", str(p, "pendingrequestdate"));
    }

    private JsonObject cbPaymentVO(JsonObject p) {
        return obj("invnumber", str(p, "invnumber"), "amount", money(p.get("amount").getAsLong()),
                "merchantName", str(data.getAsJsonObject("settings"), "merchantName"), "referenceNo", str(p, "referenceNo"));
    }

    private JsonObject complainVO(JsonObject t) {
        JsonObject active = first("activePlans", a -> num(a, "id") == num(t, "planId"));
        JsonObject category = first("complainCategories", c -> num(c, "id") == num(t, "categoryId"));
        JsonObject vo = pick(t, "ticketId", "ticketNumber", "serviceId", "complainDate", "complainMessage", "ticketStatusDesc", "callCenterAnswer");
        vo.addProperty("activePlanText", active == null ? str(t, "serviceId") : str(active, "specialcode") + " - " + str(plan(num(active, "planId")), "packagename"));
        vo.addProperty("complainCategoryText", category == null ? "" : str(category, "categoryName"));
        return vo;
    }

    /** The plans of one bandwidth, the active plan's own plan left out; duration carries the name and price. */
    private JsonArray plansFor(String bandWidth, JsonObject current) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("plans")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "bandWidth").equals(bandWidth) && num(p, "id") != num(current, "id")) {
                list.add(obj("id", num(p, "id"), "duration", str(p, "duration") + " - " + str(p, "packagename") + " (" + money(p.get("price").getAsLong()) + ")"));
            }
        }
        return list;
    }

    // ── Data ──

    private JsonObject myInvoice(JsonObject req) {
        need(req, "invnumber", "Invoice number");
        JsonObject inv = first("invoices", o -> str(o, "invnumber").equals(str(req, "invnumber")) && str(o, "customerId").equals(str(customer, "customerId")));
        if (inv == null) {
            throw bad("invnumber", msg("notFound", "Invoice " + str(req, "invnumber")));
        }
        return inv;
    }

    private JsonObject myActivePlan(JsonObject req, String key) {
        need(req, key, "Plan");
        Integer id = intOf(req, key);
        JsonObject a = id == null ? null : first("activePlans", o -> num(o, "id") == id && str(o, "customerId").equals(str(customer, "customerId")));
        if (a == null) {
            throw bad(key, msg("notFound", "Plan " + str(req, key)));
        }
        return a;
    }

    private JsonObject plan(long id) {
        return first("plans", p -> num(p, "id") == id);
    }

    /** The signed-in customer's entries of one list, sorted by a key. */
    private List<JsonObject> mine(String list, Predicate<JsonObject> filter, String sortKey, boolean descending) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "customerId").equals(str(customer, "customerId")) && filter.test(o)) {
                out.add(o);
            }
        }
        Comparator<JsonObject> order = Comparator.comparing(o -> str(o, sortKey).matches("[0-9]+")
                ? String.format("%012d", Long.parseLong(str(o, sortKey))) : str(o, sortKey));
        out.sort(descending ? order.reversed() : order);
        return out;
    }

    /** One page (from 1) of pageSize entries; a page past the end is empty. */
    private List<JsonObject> page(JsonObject req, List<JsonObject> all) {
        Integer page = req.has("page") ? intOf(req, "page") : Integer.valueOf(1);
        if (page == null || page < 1) {
            throw bad("page", msg("invalid", "Page"));
        }
        int size = data.getAsJsonObject("settings").get("pageSize").getAsInt();
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private JsonObject first(String list, Predicate<JsonObject> test) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (test.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean remove(String list, Predicate<JsonObject> test) {
        JsonArray array = data.getAsJsonArray(list);
        boolean removed = false;
        for (int i = array.size() - 1; i >= 0; i--) {
            if (test.test(array.get(i).getAsJsonObject())) {
                array.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    private int nextId(String list) {
        int max = 0;
        for (JsonElement e : data.getAsJsonArray(list)) {
            max = Math.max(max, e.getAsJsonObject().get(list.equals("tickets") ? "ticketId" : "id").getAsInt());
        }
        return max + 1;
    }

    /** Writes the data back (through a temporary file, so a crash leaves the old file whole). */
    private void save() {
        try {
            Path tmp = dataFile.resolveSibling(dataFile.getFileName() + ".tmp");
            Files.writeString(tmp, gson.toJson(data) + "\n");
            Files.move(tmp, dataFile, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    // ── Replies ──

    private JsonObject reply(String code, String message) {
        JsonObject r = obj("responseCode", code, "responseMessage", message);
        r.add("error", new JsonArray());
        return r;
    }

    private JsonObject ok(JsonElement payload) {
        JsonObject r = reply("1", msg("success"));
        r.add("data", payload);
        return r;
    }

    private Reply bad(String field, String message) {
        JsonObject r = reply("1000", message);
        r.getAsJsonArray("error").add(obj("errorMessage", message, "fieldErrorCode", field));
        return new Reply(r);
    }

    /** "1000" listing every required field (key, label pairs) that is missing or blank. */
    private void need(JsonObject req, String... keyLabel) {
        JsonObject r = reply("1000", null);
        for (int i = 0; i < keyLabel.length; i += 2) {
            if (blank(str(req, keyLabel[i]))) {
                r.getAsJsonArray("error").add(obj("errorMessage", msg("required", keyLabel[i + 1]), "fieldErrorCode", keyLabel[i]));
            }
        }
        if (r.getAsJsonArray("error").size() > 0) {
            r.addProperty("responseMessage", r.getAsJsonArray("error").get(0).getAsJsonObject().get("errorMessage").getAsString());
            throw new Reply(r);
        }
    }

    private String msg(String key, Object... args) {
        return String.format(MESSAGES.get(key)[mm ? 1 : 0], args);
    }

    // ── Small helpers ──

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v == null ? null : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (from.has(k)) {
                o.add(k, from.get(k).deepCopy());
            }
        }
        return o;
    }

    /** A value as text; a missing or JSON-null value gives null. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long num(JsonObject o, String key) {
        return o.get(key).getAsLong();
    }

    private static Integer intOf(JsonObject o, String key) {
        try {
            return Integer.valueOf(str(o, key).trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The app sends String.valueOf(null), "null", for unset values: that is blank too. */
    private static boolean blank(String s) {
        return s == null || s.isBlank() || s.equals("null");
    }

    private static String blankIfNull(String s) {
        return s == null || s.equals("null") ? "" : s;
    }

    private static long total(JsonObject inv) {
        long sum = 0;
        for (JsonElement c : inv.getAsJsonArray("charges")) {
            sum += c.getAsJsonObject().get("amount").getAsLong();
        }
        return sum;
    }

    private static String money(long amount) {
        return String.format("%,d MMK", amount);
    }

    private static boolean olderThan(String version, String minimum) {
        String[] a = version.trim().split("\\."), b = minimum.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            try {
                x = i < a.length ? Integer.parseInt(a[i]) : 0;
            } catch (NumberFormatException e) {
                return true;
            }
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    private static String hash(String username, String password) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest((username + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ── Pictures (PNG written by hand, no AWT) ──

    /** A plain picture: one colour with a lighter band across the middle. */
    private static byte[] picture(int w, int h, int color) {
        int[] rgb = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                rgb[y * w + x] = Math.abs(y - h / 2) < h / 8 ? (color | 0x606060) : color;
            }
        }
        return png(w, h, rgb);
    }

    /**
     * A QR-like picture of the payload (three finder squares, modules from the payload's SHA-256):
     * it looks the part on the payment screen but is not a scannable code.
     */
    private static byte[] qr(String payload) {
        int n = 29, scale = 8, quiet = 4, size = (n + 2 * quiet) * scale;
        byte[] seed;
        try {
            seed = MessageDigest.getInstance("SHA-256").digest(payload.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        boolean[][] dark = new boolean[n][n];
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                int bit = (y * n + x) % (seed.length * 8);
                dark[y][x] = ((seed[bit / 8] >> (bit % 8)) & 1) == 1 ^ ((x * y) % 3 == 0);
            }
        }
        for (int[] at : new int[][]{{0, 0}, {n - 7, 0}, {0, n - 7}}) {
            for (int y = -1; y < 8; y++) {
                for (int x = -1; x < 8; x++) {
                    int r = Math.max(Math.abs(x - 3), Math.abs(y - 3));
                    int px = at[0] + x, py = at[1] + y;
                    if (px >= 0 && py >= 0 && px < n && py < n) {
                        dark[py][px] = r != 2 && r != 4;
                    }
                }
            }
        }
        int[] rgb = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int mx = x / scale - quiet, my = y / scale - quiet;
                boolean on = mx >= 0 && my >= 0 && mx < n && my < n && dark[my][mx];
                rgb[y * size + x] = on ? 0x000000 : 0xFFFFFF;
            }
        }
        return png(size, size, rgb);
    }

    private static byte[] png(int w, int h, int[] rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int c = rgb[y * w + x];
                raw.write(c >> 16);
                raw.write(c >> 8);
                raw.write(c);
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat, new Deflater(9))) {
            raw.writeTo(z);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.writeBytes(ByteBuffer.allocate(4).putInt(body.length).array());
        out.writeBytes(t);
        out.writeBytes(body);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
