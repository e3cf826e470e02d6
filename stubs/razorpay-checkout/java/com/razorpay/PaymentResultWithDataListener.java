/*
 * Stand-in for PaymentResultWithDataListener of Razorpay's Android checkout, which no registry
 * here serves (see Checkout): how the checkout answers the activity that opened it.
 */
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String description, PaymentData paymentData);
}
