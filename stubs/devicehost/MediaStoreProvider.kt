// Stand-in for the device's MediaStore provider (authority "media"), which Robolectric lacks: a plain
// ContentProvider over an in-memory SQLite database with one table each for audio, images and video,
// reached at content://media/external/{audio,images,video}/media.
package devicehost

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException

class MediaStoreProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        val columns = listOf(
            "${MediaStore.MediaColumns._ID} INTEGER PRIMARY KEY AUTOINCREMENT",
            "${MediaStore.MediaColumns.DATA} TEXT",
            "${MediaStore.MediaColumns.RELATIVE_PATH} TEXT",
            "${MediaStore.MediaColumns.DISPLAY_NAME} TEXT",
            "${MediaStore.MediaColumns.TITLE} TEXT",
            "${MediaStore.Audio.AudioColumns.TITLE_KEY} TEXT",
            "${MediaStore.MediaColumns.SIZE} INTEGER",
            "${MediaStore.MediaColumns.DURATION} INTEGER",
            "${MediaStore.MediaColumns.ALBUM} TEXT",
            "${MediaStore.MediaColumns.BUCKET_DISPLAY_NAME} TEXT",
            "${MediaStore.MediaColumns.WIDTH} INTEGER",
            "${MediaStore.MediaColumns.HEIGHT} INTEGER",
            "${MediaStore.MediaColumns.MIME_TYPE} TEXT",
            "${MediaStore.MediaColumns.DATE_ADDED} INTEGER",
            "${MediaStore.MediaColumns.DATE_MODIFIED} INTEGER"
        ).joinToString()
        for (table in TABLES) {
            db.execSQL("CREATE TABLE $table ($columns)")
        }
        return true
    }

    /** The table a uri such as content://media/external/audio/media/7 names. */
    private fun table(uri: Uri): String =
        uri.pathSegments.getOrNull(1)?.takeIf { it in TABLES }
            ?: throw IllegalArgumentException("Unknown URI $uri")

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor = db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder)

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val id = db.insert(table(uri), null, values)
        return if (id == -1L) null else ContentUris.withAppendedId(uri, id)
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = db.update(table(uri), values, selection, selectionArgs)

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        db.delete(table(uri), selection, selectionArgs)

    /**
     * Always null in this stub, unlike the platform MediaStore, which reports each item's MIME
     * type.
     */
    override fun getType(uri: Uri): String? = null

    override fun shutdown() = db.close()

    /** Opens the row's _data file read-only. */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val path = db.query(
            table(uri), arrayOf(MediaStore.MediaColumns.DATA), "${MediaStore.MediaColumns._ID} = ?",
            arrayOf(ContentUris.parseId(uri).toString()), null, null, null
        ).use { c -> if (c.moveToFirst()) c.getString(0) else null }
            ?: throw FileNotFoundException("No file for $uri")
        // The mode argument is ignored and the file always opens read-only, whereas the platform
        // MediaStore also honours write modes.
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
    }

    companion object {
        /**
         * Only these three kinds are served, and the volume segment of the URI is never checked.
         * The platform MediaStore also serves files, downloads and named volumes.
         */
        private val TABLES = setOf("audio", "images", "video")
    }
}
