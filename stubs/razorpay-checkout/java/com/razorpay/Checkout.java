/*
 * Stand-in for Checkout of Razorpay's Android checkout. The registry serves com.razorpay:checkout
 * 1.6.41, but that AAR is an empty wrapper whose classes are in com.razorpay:standard-core, which
 * it does not serve (and a checkout would need Razorpay's servers and a key). This checkout takes
 * no payment: open() answers the activity (a PaymentResultWithDataListener) with onPaymentError,
 * on the main thread after it returns. Nothing here can report a payment as made; a test that
 * needs a paid order calls onPaymentSuccess itself.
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

    public void open(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultWithDataListener)) {
            return;
        }
        final PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        final PaymentData data = new PaymentData(options.optString("order_id", null), null, null);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPaymentError(NETWORK_ERROR, "No payment service is reachable: the payment was not made", data);
            }
        });
    }

    /** Clears what the checkout remembers of the user; this one remembers nothing. */
    public static void clearUserData(Context context) {
    }
}
