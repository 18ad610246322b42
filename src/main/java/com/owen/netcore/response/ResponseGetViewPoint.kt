/*
 * Maps the capitalised JSON keys ID and Name to a viewpoint's id and name.
 */
package com.owen.netcore.response

import com.google.gson.annotations.SerializedName

data class ResponseGetViewPoint(
    @SerializedName("ID")
    private val id: Int,
    @SerializedName("Name")
    private val name: String
)
