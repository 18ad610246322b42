/*
 * Describes a camera video as a Room row, a Parcelable passed between Android components, and a
 * map cluster item. writeToParcel and VideoCreator must keep the same field order, and getTitle
 * adds a direction label to ids that contain nfbCCTV.
 */
package com.owen.roadcameramap.model.db

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

import app.maps.cluster.ClusterItem

import com.google.android.gms.maps.model.LatLng

import java.util.regex.Pattern

@Entity(tableName = "videos")
data class Video(
    @PrimaryKey
    val video_id: String = "",
    var url: String = "",
    val status: Int = 0,

    val comment: String = "",
    val road_id: String = "",
    val road_start_id: String = "",
    val road_end_id: String = "",
    val direction: String? = null,

    val latitude: Double = 0.toDouble(),
    val longitude: Double = 0.toDouble(),
    val city: Int = 0,

    val viewpoint: Int = 0,
    val viewpoint_comment: String = "",
    var picture: Int = 0,
    var is_favorite: Int = 0,

    val modify_time: Long = 0

) : Parcelable, ClusterItem {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * The field order here must match the read order in createFromParcel exactly, since a parcel
   * carries no field names.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(video_id)
    out.writeString(url)
    out.writeInt(status)

    out.writeString(comment)
    out.writeString(road_id)
    out.writeString(road_start_id)
    out.writeString(road_end_id)
    out.writeString(direction)

    out.writeDouble(latitude)
    out.writeDouble(longitude)
    out.writeInt(city)

    out.writeInt(viewpoint)
    out.writeString(viewpoint_comment)
    out.writeInt(picture)
    out.writeInt(is_favorite)

    out.writeLong(modify_time)
  }

  class VideoCreator : Parcelable.Creator<Video> {
    override fun createFromParcel(parcel: Parcel): Video {
      // Every string except direction is asserted non-null, so a null in any of those positions
      // throws here.
      return Video(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readInt(),

          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString(),

          parcel.readDouble(),
          parcel.readDouble(),
          parcel.readInt(),

          parcel.readInt(),
          parcel.readString()!!,
          parcel.readInt(),
          parcel.readInt(),

          parcel.readLong())
    }

    override fun newArray(size: Int): Array<Video?> {
      return arrayOfNulls(size)
    }
  }

  override fun getTitle(): String? {
      // find matches anywhere in video_id, so the marker does not have to be at the start.
      return if (Pattern.compile("nfbCCTV").matcher(video_id).find()) {
        // The third dash-separated part of these ids is the compass direction of the camera
        val id_split = video_id.split("-")
        // For the id "nfbCCTV-a-W-b", index 2 is "W", so the title becomes "[西向]" plus comment. An
        // unlisted letter adds nothing, and an id with fewer than three parts throws.
        var direction_str: String = when (id_split[2]) {
          "W" -> "[西向]"
          "E" -> "[東向]"
          "N" -> "[北向]"
          "S" -> "[南向]"
          else -> ""
        }
        direction_str + comment
      } else {
        comment
      }
    }

  /**
   * Builds a new LatLng from the stored coordinates on each call.
   */
  override fun getPosition(): LatLng = LatLng(latitude, longitude)

  override fun getSnippet(): String? = null

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which is where Android looks for a Parcelable's
     * creator.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Video> = VideoCreator()
  }
}
