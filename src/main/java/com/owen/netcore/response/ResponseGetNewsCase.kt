/*
 * Carries one news case parsed by Gson and lets it pass between Android components as a
 * Parcelable. writeToParcel flattens the twelve fields in a fixed order, and the CREATOR rebuilds
 * the object by reading them back in that same order, so both lists must change together.
 */
package com.owen.netcore.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponseGetNewsCase(
        @SerializedName(value = "id")val server_id: Int,
        @SerializedName(value = "region")val region: String,
        @SerializedName(value = "areaName")val areaName: String,
        @SerializedName(value = "road")val road: String,
        @SerializedName(value = "roadtype")val roadtype: String,
        @SerializedName(value = "direction")val direction: String,
        @SerializedName(value = "uid")val uid: String,
        @SerializedName(value = "source")val source: String,
        @SerializedName(value = "modifyTime")val modifyTime: Long,
        @SerializedName(value = "comment")val comment: String,
        @SerializedName(value = "latitude")val latitude: Double,
        @SerializedName(value = "longitude")val longitude: Double
): Parcelable {
    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This order is the wire format: reordering or adding a field without matching
        // createFromParcel shifts every later read.
        out.writeInt(server_id)
        out.writeString(region)
        out.writeString(areaName)
        out.writeString(road)
        out.writeString(roadtype)
        out.writeString(direction)
        out.writeString(uid)
        out.writeString(source)
        out.writeLong(modifyTime)
        out.writeString(comment)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
    }


    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ResponseGetNewsCase>
                = object : Parcelable.Creator<ResponseGetNewsCase> {
            // Each readString result is asserted non-null with !!, so a null string in the parcel
            // throws a NullPointerException here.
            override fun createFromParcel(parcel: Parcel): ResponseGetNewsCase {
                return ResponseGetNewsCase(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readDouble(),
                        parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<ResponseGetNewsCase?> {
                return arrayOfNulls(size)
            }
        }
    }
}
