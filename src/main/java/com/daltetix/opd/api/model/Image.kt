/*
 * Gson model for an image: extension and content can be changed after construction, while the
 * profile image URL is read-only.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class Image(
        @SerializedName("extension")
        var extension: String?,

        @SerializedName("content")
        var content: String?,

        @SerializedName("profile_image_url")
        val profileImageUrl: String?
)
