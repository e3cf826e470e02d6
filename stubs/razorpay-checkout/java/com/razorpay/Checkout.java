/*
 * Stand-in for Checkout of Razorpay's Android checkout. The registry serves com.razorpay:checkout
 * 1.6.41, but that AAR is an empty wrapper whose classes are in com.razorpay:standard-core, which
 * it does not serve (and a checkout would need Razorpay's servers and a key). This checkout takes
 * no payment: open() answers the activity (a PaymentResultWithDataListener) with onPaymentError,
 * on the main thread after it returns. Only a test's own call of payNextOpen() before open() makes
 * that next open() answer onPaymentSuccess instead, with a payment id and signature made up for its
 * order; each open() gives one answer.
 */
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {

    /** The error code of a payment that could not reach the payment service. */
    private static final int NETWORK_ERROR = 2;

    /** Set by a test's payNextOpen(); the next open() takes it back. */
    private static boolean payNext;

    /** For tests only: the next open() answers with a payment made, once. */
    public static void payNextOpen() {
        payNext = true;
    }

    public void open(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultWithDataListener)) {
            return;
        }
        final PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        final String orderId = options.optString("order_id", null);
        final boolean paid = payNext;
        payNext = false;
        final PaymentData data = paid ? new PaymentData(orderId, "pay_test_" + orderId, "sig_test_" + orderId)
                : new PaymentData(orderId, null, null);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    listener.onPaymentSuccess(data.getPaymentId(), data);
                } else {
                    listener.onPaymentError(NETWORK_ERROR, "No payment service is reachable: the payment was not made", data);
                }
            }
        });
    }

    /** Clears what the checkout remembers of the user; this one remembers nothing. */
    public static void clearUserData(Context context) {
    }
}
