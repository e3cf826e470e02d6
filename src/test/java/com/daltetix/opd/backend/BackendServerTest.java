/*
 * Drives the backend over plain HttpURLConnection on fixed ports, with the server started once for
 * the class. The first test signs a patient in, takes the first video slot of the next Monday with
 * doctor 101, and books it. It then checks that only a payment callback carrying a known order id
 * plus payment id and signature moves the booking to Confirmed. The second test captures standard
 * output while requesting a sign-in OTP and reads the six-digit code from it. It then checks that
 * a different code is refused and the logged one yields a token.
 */
package com.daltetix.opd.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Rules of the stand-in backend that the jobs rest on: a booking is confirmed only by the payment
 * callback, and an OTP sign-in needs the code that the server wrote to its log.
 */
public class BackendServerTest {

    private static final String BASE = "http://127.0.0.1:18765/";

    @BeforeClass
    public static void startServer() {
        // The first port must match BASE; the second is passed as the socket port.
        BackendServer.start(18765, 18766);
    }

    @AfterClass
    public static void stopServer() {
        BackendServer.stop();
    }

    @Test
    public void anAppointmentIsConfirmedOnlyByThePaymentCallback() throws IOException {
        String token = call("POST", "user/signInWithPassword", null,
                "{\"email\":\"priya.sharma@patients.test\",\"password\":\"Patient@123\",\"platform\":\"Android\"}")
                .getAsJsonObject("data").get("Token").getAsString();
        Calendar monday = Calendar.getInstance();
        // The do-while always advances at least one day, so from a Monday it moves seven days and
        // from a Sunday one day.
        do monday.add(Calendar.DATE, 1); while (monday.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY);
        // The date is written as day, short English month name and four-digit year joined by
        // hyphens; Locale.ENGLISH keeps the month name fixed whatever the default locale.
        String day = new SimpleDateFormat("d-MMM-yyyy", Locale.ENGLISH).format(monday.getTime());
        String slot = call("POST", "appointment/getavailableslots", token, "{\"tool\":\"Video\",\"doc_id\":101,\"appointment_date\":\"" + day + "\"}")
                .getAsJsonObject("data").getAsJsonArray("expert_slots").get(0).getAsString();

        JsonObject booked = call("POST", "appointment/patient/setappointment/", token, "{\"doc_id\":101,\"appointment_date\":\"" + day
                + "\",\"appointment_time\":\"" + slot + "\",\"tool\":\"Video\",\"symptoms\":\"Fever\",\"uhid\":\"default\",\"booked_for\":0}")
                .getAsJsonObject("data");
        // A new booking waits for payment and reports its fee of 300; the confirmed count must
        // still be 0.
        assertEquals("Pending Payment", booked.get("appointment_status").getAsString());
        assertEquals(300, booked.get("amount").getAsInt());
        String order = booked.get("order_id").getAsString();
        assertEquals(0, confirmed(token));

        // A callback with only the order id, and one with an unknown order id, each return status
        // 400 in the body and confirm nothing.
        assertEquals(400, call("POST", "payment/razorpayCallback", token, "{\"razorpay_order_id\":\"" + order + "\"}").get("status").getAsInt());
        assertEquals(400, call("POST", "payment/razorpayCallback", token,
                "{\"razorpay_order_id\":\"order_unknown\",\"razorpay_payment_id\":\"pay_1\",\"razorpay_signature\":\"s\"}").get("status").getAsInt());
        assertEquals(0, confirmed(token));

        assertEquals("SUCCESS", call("POST", "payment/razorpayCallback", token,
                "{\"razorpay_order_id\":\"" + order + "\",\"razorpay_payment_id\":\"pay_1\",\"razorpay_signature\":\"s\"}").get("message").getAsString());
        // Only the complete callback raises the confirmed count, from 0 to 1.
        assertEquals(1, confirmed(token));
    }

    @Test
    public void anOtpSignInNeedsTheCodeWrittenToTheLog() throws IOException {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The server runs in this process and writes to System.out, so swapping the stream
        // captures its OTP line; autoflush puts each line in the buffer at once.
        System.setOut(new PrintStream(log, true));
        try {
            assertEquals("Patient", call("POST", "user/generateSignInOTP", null, "{\"mobile_no\":\"919000000201\"}")
                    .getAsJsonObject("data").get("role").getAsString());
        } finally {
            // Restored in finally, so a failing request does not leave output redirected for later
            // tests.
            System.setOut(out);
        }
        Matcher otp = Pattern.compile("OTP for sign-in to \\+919000000201: (\\d{6})").matcher(log.toString());
        assertTrue(otp.find());
        // Makes a different six-digit code by adding one and wrapping inside 100000..999999. For
        // example, 123456 gives 123457, and 999999 gives (900000 % 900000) + 100000 = 100000.
        int wrong = (Integer.parseInt(otp.group(1)) + 1 - 100000) % 900000 + 100000;
        assertEquals(400, call("POST", "user/signInWithOtp", null, "{\"mobile_no\":\"919000000201\",\"otp\":" + wrong + "}").get("status").getAsInt());
        JsonObject auth = call("POST", "user/signInWithOtp", null, "{\"mobile_no\":\"919000000201\",\"otp\":" + otp.group(1) + "}").getAsJsonObject("data");
        assertNotNull(auth.get("Token"));
        // The socket id returned for this mobile number is 201.
        assertEquals(201, auth.get("socket_id").getAsInt());
    }

    private static int confirmed(String token) throws IOException {
        // Counts this patient's appointments filtered to Confirmed, read from the count field of
        // the data object.
        return call("GET", "appointment/getappointmentsearch/false?status=Confirmed", token, null).getAsJsonObject("data").get("count").getAsInt();
    }

    private static JsonObject call(String method, String path, String token, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws for status 400 and above, so error responses are read from the
        // error stream. Both carry JSON, and the tests read the status from that body.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies the body in 4 KB chunks until read signals the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
            return JsonParser.parseString(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
