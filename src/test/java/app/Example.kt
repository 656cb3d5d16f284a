/*
 * Runs the library end to end in Robolectric. First it plants what a device would give: an OAID
 * provider, a MediaStore provider holding five media rows, storage figures for the primary volume,
 * an Android ID, an IMEI and an http.agent property. Then it calls each DeviceIds and MediaQuery
 * method and prints the results. The providers are registered before ids.init(), the same order
 * DeviceIdsTest uses for getOaid.
 */
package app

import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.telephony.TelephonyManager
import app.device.DeviceIds
import app.device.MediaQuery
import devicehost.MediaStoreProvider
import devicehost.OaidProvider
import deviceid.OaidHelper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/** The library's example: does the host's part of a device, then runs every job and prints it. */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()

        // The host's part, as a device would have it.
        Robolectric.setupContentProvider(OaidProvider::class.java, OaidHelper.OAID_URI.authority)
        val mediaStore = Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // A real 4096-byte file, so the "Song" row has a _data path that the provider's openFile
        // can open. The other four rows have a null path.
        val song = File(app.filesDir, "song.mp3").apply { writeBytes(ByteArray(4096)) }
        // Each array holds title, title key, relative path, _data path, size in bytes and duration
        // in ms, in the order that the put calls below read them.
        val rows = listOf(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI to arrayOf("Song", "song", "Music/", song.path, 4096L, 180000L),
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI to arrayOf("Intro", "intro", "Music/Live/", null, 2048L, 30000L),
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI to arrayOf("Cat", "cat", "DCIM/Camera/", null, 5000L, 0L),
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI to arrayOf("Trip", "trip", "Movies/", null, 900000L, 120000L),
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI to arrayOf("Tiny", "tiny", "Movies/", null, 512L, 5000L)
        )
        for ((uri, row) in rows) {
            app.contentResolver.insert(uri, ContentValues().apply {
                put(MediaStore.MediaColumns.TITLE, row[0] as String)
                put(MediaStore.Audio.AudioColumns.TITLE_KEY, row[1] as String)
                put(MediaStore.MediaColumns.RELATIVE_PATH, row[2] as String)
                // The bucket name is the relative path without its trailing slash, so
                // "Music/Live/" gives "Music/Live".
                put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, (row[2] as String).trimEnd('/'))
                // Cast to String? because four rows carry null here, which stores SQL NULL in
                // _data.
                put(MediaStore.MediaColumns.DATA, row[3] as String?)
                put(MediaStore.MediaColumns.SIZE, row[4] as Long)
                put(MediaStore.MediaColumns.DURATION, row[5] as Long)
            })
        }
        // Sets 1000 total, 400 free and 300 available blocks. At the 4096-byte block size seen in
        // MediaQueryTest, getStorageStats gives 4,096,000 total and 1,228,800 available bytes.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 400, 300)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setImei("356938035643809")
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)")

        // The jobs.
        val ids = DeviceIds(app)
        ids.init()
        println("getOaid: ${ids.getOaid()}")
        println("getAndroidId: ${ids.getAndroidId()}")
        println("getImei: ${ids.getImei()}")
        println("getUserAgent: ${ids.getUserAgent()}")
        val audio = MediaQuery.queryAudio(app)
        println("queryAudio: $audio")
        println("queryImages: ${MediaQuery.queryImages(app)}")
        // "Tiny" is 512 bytes, under the 1024-byte floor that MediaQueryTest shows, so only "Trip"
        // should print.
        println("queryVideos: ${MediaQuery.queryVideos(app)}")
        println("getStorageStats: ${MediaQuery.getStorageStats()}")
        // Reads the uri string of the audio row titled "Song", the only row backed by a file.
        val songUri = Uri.parse(audio.first { it["title"] == "Song" }["uri"] as String)
        println("canOpenUri($songUri): ${MediaQuery.canOpenUri(app, songUri)}")
        // No row has id 999, so the provider's openFile finds no _data and canOpenUri should print
        // false.
        val missing = Uri.parse("content://media/external/audio/media/999")
        println("canOpenUri($missing): ${MediaQuery.canOpenUri(app, missing)}")
        mediaStore.shutdown()
    }
}
