/*
 * Tests MediaQuery against a fresh in-memory MediaStoreProvider for each test: it is registered
 * before each test and closed after it. Rows go in through the insert helper, and the tests check
 * the maps each query returns: their order, the keys that are left out, defaults, and the size and
 * duration cut-offs. Separate tests cover a cursor that lacks columns, the StatFs figures, and
 * opening content and file URIs.
 */
package app.device

import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import devicehost.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaQueryTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private lateinit var mediaStore: MediaStoreProvider

    @Before
    fun registerMediaStore() {
        mediaStore = Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }

    @After
    fun closeMediaStore() = mediaStore.shutdown()

    /**
     * Long values are stored as numbers and everything else is cast to String?, so a null pair
     * stores SQL NULL. The !! turns a failed insert, where the provider returns null, into an
     * immediate exception.
     */
    private fun insert(uri: Uri, vararg values: Pair<String, Any?>): Uri =
        app.contentResolver.insert(uri, ContentValues().apply {
            for ((key, value) in values) when (value) {
                is Long -> put(key, value)
                else -> put(key, value as String?)
            }
        })!!

    @Test
    fun queryAudioOrdersByTitleKeyAndKeepsARowWithoutPath() {
        val audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        insert(audio, "title" to "Zed", "title_key" to "b", "relative_path" to "Music/Rock/", "_size" to 10L, "duration" to 5L)
        // Alpha has no relative path or display name, so its map must lack "path" and "folder" and
        // fall back to the title for "displayName".
        insert(audio, "title" to "Alpha", "title_key" to "a", "relative_path" to null, "_display_name" to null)

        val rows = MediaQuery.queryAudio(app)

        assertEquals(listOf("Alpha", "Zed"), rows.map { it["title"] })
        assertFalse(rows[0].containsKey("path") || rows[0].containsKey("folder"))
        assertEquals("Alpha", rows[0]["displayName"])
        assertEquals("Music/Rock/", rows[1]["path"])
        // The folder is the last segment of the relative path: "Music/Rock/" gives "Rock".
        assertEquals("Rock", rows[1]["folder"])
        assertEquals(10L, rows[1]["size"])
    }

    @Test
    fun queryImagesOrdersByBucketName() {
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // The id of the Screenshots row is kept so its "mediaId" and "uri" can be checked after
        // sorting.
        val id = ContentUris.parseId(insert(images, "title" to "b", "bucket_display_name" to "Screenshots", "mime_type" to null))
        insert(images, "title" to "a", "bucket_display_name" to "Camera", "mime_type" to "image/png", "relative_path" to "DCIM/Camera/")

        val rows = MediaQuery.queryImages(app)

        // "Camera" sorts before "Screenshots", so title "a" comes first.
        assertEquals(listOf("a", "b"), rows.map { it["title"] })
        assertEquals("Camera", rows[0]["folder"])
        assertEquals("image/png", rows[0]["mimeType"])
        // A null mime_type comes back as "image/jpeg".
        assertEquals("image/jpeg", rows[1]["mimeType"])
        // mediaId is the row id as a string, and uri is the images base URI with that id appended.
        assertEquals(id.toString(), rows[1]["mediaId"])
        assertEquals("content://media/external/images/media/$id", rows[1]["uri"])
    }

    @Test
    fun queryVideosLeavesOutSmallAndShortRows() {
        val video = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // These four rows straddle both cut-offs: 1024 bytes is kept and 1023 dropped, and 1000 ms
        // is kept and 999 dropped. Only "a" and "b" survive.
        insert(video, "title" to "b", "_size" to 4096L, "duration" to 1000L, "width" to 1920L, "height" to 1080L)
        insert(video, "title" to "a", "_size" to 1024L, "duration" to 60000L, "date_added" to 1700000000L)
        insert(video, "title" to "small", "_size" to 1023L, "duration" to 60000L)
        insert(video, "title" to "short", "_size" to 4096L, "duration" to 999L)

        val rows = MediaQuery.queryVideos(app)

        assertEquals(listOf("a", "b"), rows.map { it["title"] })
        // With no display name or mime type stored, "a" gets its title plus ".mp4" and
        // "video/mp4".
        assertEquals("a.mp4", rows[0]["displayName"])
        assertEquals("video/mp4", rows[0]["mimeType"])
        assertEquals(1700000000L, rows[0]["dateAdded"])
        // Width and height come back as Int, although they were inserted as Long.
        assertEquals(1920, rows[1]["width"])
        assertEquals(1080, rows[1]["height"])
    }

    @Test
    fun aCursorWithoutAColumnGivesNoRows() {
        // The cursor has only _id and title, so each parser must return an empty list instead of
        // throwing on the missing columns.
        MatrixCursor(arrayOf("_id", "title")).apply { addRow(arrayOf(1L, "x")) }.use { cursor ->
            assertEquals(emptyList<Any>(), MediaQuery.parseAudioCursor(cursor))
            assertEquals(emptyList<Any>(), MediaQuery.parseImageCursor(cursor))
            assertEquals(emptyList<Any>(), MediaQuery.parseVideoCursor(cursor))
        }
    }

    @Test
    fun getStorageStatsGivesThePrimaryVolumesFigures() {
        // 100 total, 40 free and 30 available blocks. At 4096 bytes per block that gives
        // totalBytes 409,600, and availableBytes 122,880, taken from the available blocks, not the
        // free ones.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 40, 30)

        val stats = MediaQuery.getStorageStats()

        assertEquals(100L * 4096, stats["totalBytes"])
        assertEquals(30L * 4096, stats["availableBytes"])
    }

    @Test
    fun canOpenUriTellsReadableFromMissing() {
        val file = File(app.filesDir, "clip.mp4").apply { writeBytes(ByteArray(2048)) }
        val video = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // The row's _data points at the 2048-byte file, so the provider's openFile can open it
        // through the returned content URI.
        val uri = insert(video, "_data" to file.path)

        assertTrue(MediaQuery.canOpenUri(app, uri))
        assertTrue(MediaQuery.canOpenUri(app, Uri.fromFile(file)))
        // Id 999 was never inserted, so openFile throws FileNotFoundException and canOpenUri gives
        // false.
        assertFalse(MediaQuery.canOpenUri(app, ContentUris.withAppendedId(video, 999)))
        // This file was never written, so opening it fails.
        assertFalse(MediaQuery.canOpenUri(app, Uri.fromFile(File(app.filesDir, "gone.mp4"))))
    }
}
