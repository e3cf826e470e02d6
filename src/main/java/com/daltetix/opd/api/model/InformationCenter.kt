/*
 * Gson model of an article with a title, a description and a media list. actionType has no
 * SerializedName, so Gson maps it under its own field name.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class InformationCenter(
        @SerializedName("article_id")
        val articleId: Int? = null,
        @SerializedName("title")
        val title: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("media")
        val media: List<Media> = ArrayList(),
        var actionType: String? = null
)
