package app.location

import app.util.Hasher
import com.google.gson.internal.Nwfylwpg
import com.owen.roadcameramap.model.db.Video

/**
 * The URL a favourite keeps for the camera: the stored one decrypted with the camera's key (the
 * first 32 characters of its id's hash).
 */
fun Video.favoriteUrl(): String = Nwfylwpg.A6APTThS(Hasher.hash(video_id).substring(0, 32), url)
