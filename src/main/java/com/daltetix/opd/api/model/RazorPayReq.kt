/*
 * Gson body with Razorpay order, payment and signature strings; all default to null, allowing an
 * empty instance.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class RazorPayReq(
    @SerializedName("razorpay_order_id")
    var razorPayOrderId: String? = null,
    @SerializedName("razorpay_payment_id")
    var razorPayPaymentId: String? = null,
    @SerializedName("razorpay_signature")
    var razorPaySignature: String? = null
)
