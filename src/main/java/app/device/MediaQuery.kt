/*
 * Queries the device MediaStore for audio, image and video rows and flattens each row into a
 * string-keyed map. Each query method opens a cursor with one of the projections and hands it to
 * the matching parse method inside use, so the cursor is closed when the method returns. When the
 * resolver yields no cursor, the query method returns an empty list. Above API Q the path comes
 * from RELATIVE_PATH; up to Q it comes from DATA, and rows without a DATA path are dropped. Two
 * small helpers report external storage sizes and whether a content URI can be opened for reading.
 * The object holds no mutable state, and the projections are fixed when the object is first
 * loaded.
 */
package app.device

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import java.io.FileNotFoundException

object MediaQuery {
    /**
     * The placeholders take a minimum size and a minimum duration; queryVideos binds them to 1024
     * bytes and 1000 milliseconds.
     */
    const val VIDEO_SELECTION = "${MediaStore.Video.Media.SIZE} >= ? AND ${MediaStore.Video.Media.DURATION} >= ?"
    /**
     * Column set read by parseVideoCursor. The first entry is RELATIVE_PATH above API Q and DATA
     * otherwise, matching the column the parser looks up, so changing one side without the other
     * makes the parser return an empty list.
     */
    val VIDEO_PROJECTION = arrayOf(
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) MediaStore.Video.Media.RELATIVE_PATH  else MediaStore.Video.Media.DATA,
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DATE_MODIFIED)

    const val AUDIO_SELECTION = "${MediaStore.Audio.Media.SIZE} >= ? AND ${MediaStore.Audio.Media.DURATION} >= ?"
    /**
     * Columns for queryAudio. parseAudioCursor looks each one up by name, so their order here does
     * not matter, but every column it asks for must be present.
     */
    val AUDIO_PROJECTION = arrayOf(
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) MediaStore.Audio.Media.RELATIVE_PATH  else MediaStore.Audio.Media.DATA,
        MediaStore.Audio.Media._ID,
        MediaStore.Audio.Media.DISPLAY_NAME,
        MediaStore.Audio.Media.TITLE,
        MediaStore.Audio.Media.SIZE,
        MediaStore.Audio.Media.DURATION,
        MediaStore.Audio.Media.ALBUM)

    const val IMAGE_SELECTION = "${MediaStore.Images.Media.SIZE} >= ? AND ${MediaStore.Images.Media.DURATION} >= ?"
    /**
     * The path split here is written as <= Q rather than > Q; both forms pick DATA up to Q and
     * RELATIVE_PATH after it.
     */
    val IMAGE_PROJECTION = arrayOf(
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.Q)   MediaStore.Images.Media.DATA else  MediaStore.Images.Media.RELATIVE_PATH,
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.TITLE,
        MediaStore.Images.Media.SIZE,
        MediaStore.Images.Media.DURATION,
        MediaStore.Images.Media.MIME_TYPE
    )


    /**
     * Walks the cursor from its current position to the end and builds one map per row with path,
     * folder, title, duration, size, mediaId, uri and displayName. The caller owns the cursor;
     * this method only reads it.
     */
    fun parseAudioCursor(c: Cursor): List<Map<String, Any>> {
        val ret = mutableListOf<Map<String, Any>>()
        try {
            // Column indexes are resolved once before the loop. If any column is missing,
            // getColumnIndexOrThrow throws IllegalArgumentException and the catch below returns
            // the list still empty.
            val mediaIdIndex = c.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val titleIndex = c.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)
            val displayNameIndex = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
            val durationIndex = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
            val sizeIndex = c.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)
            val dataIndex = if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) c.getColumnIndexOrThrow(MediaStore.Audio.Media.RELATIVE_PATH) else  c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)

            while (c.moveToNext()) {
                // The content URI is rebuilt from the row id: id 42 gives EXTERNAL_CONTENT_URI
                // with /42 appended. It is stored as a string next to the id, which is also stored
                // as a string.
                val mediaId = c.getLong(mediaIdIndex)
                val uri =
                    ContentUris.withAppendedId(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        mediaId
                    ).toString()
                // Keys are added one by one; a row left by continue never reaches ret.add.
                val item = mutableMapOf<String, Any>()
                if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) {
                    // A missing relative path only leaves out path and folder
                    val path = c.getString(dataIndex);
                    if (!path.isNullOrEmpty()) {
                        item["path"] = path
                        // Folder is the last segment before the final slash: the relative path
                        // Music/Album/ gives Music/Album and then Album. With no slash at all,
                        // both calls return the whole string.
                        item["folder"] = path.substringBeforeLast("/").substringAfterLast("/")
                    }

                } else {
                    val path = c.getString(dataIndex);
                    if (path.isNullOrBlank()) {
                        // Up to API Q, a row with a null or blank DATA path is skipped entirely
                        // rather than added without a path.
                        continue
                    }
                    item["path"] = path
                    // For example, /storage/emulated/0/Music/Album/song.mp3 becomes
                    // /storage/emulated/0/Music/Album and then Album.
                    item["folder"] = path.substringBeforeLast("/").substringAfterLast("/")
                }
                item["title"] = c.getString(titleIndex)
                item["duration"] = c.getLong(durationIndex)
                item["size"] = c.getLong(sizeIndex)
                item["mediaId"] = mediaId.toString()
                item["uri"] = uri
                // When DISPLAY_NAME is null, the title's string form is used instead.
                item["displayName"] = c.getString(displayNameIndex)
                        ?: item["title"].toString()
                ret.add(item)
            }
        } catch (e: IllegalArgumentException) {
        }
        return ret
    }

    /**
     * Same row walk as parseAudioCursor but for images: it adds no duration and adds a mimeType
     * entry.
     */
    fun parseImageCursor(c: Cursor): List<Map<String, Any>> {
        val ret = mutableListOf<Map<String, Any>>()
        try {
            val mediaIdIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val titleIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE)
            val displayNameIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            val sizeIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
            val fileIndex =  if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) c.getColumnIndexOrThrow(MediaStore.Images.Media.RELATIVE_PATH) else c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val mimeTypeIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)

            while (c.moveToNext()) {
                val mediaId = c.getLong(mediaIdIndex)
                val uri =
                    ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        mediaId
                    ).toString()
                val item = mutableMapOf<String, Any>()
                if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) {
                    // A missing relative path only leaves out path and folder
                    val path = c.getString(fileIndex);
                    if (!path.isNullOrEmpty()) {
                        item["path"] = path
                        item["folder"] = path.substringBeforeLast("/").substringAfterLast("/")
                    }

                }else {
                    val path = c.getString(fileIndex);
                    if (path.isNullOrBlank()) {
                        continue
                    }
                    item["path"] = path
                    item["folder"] = path.substringBeforeLast("/").substringAfterLast("/")
                }
                // A null MIME type defaults to image/jpeg.
                item["mimeType"] = c.getString(mimeTypeIndex) ?: "image/jpeg"
                item["title"] = c.getString(titleIndex)
                item["size"] = c.getLong(sizeIndex)
                item["mediaId"] = mediaId.toString()
                item["uri"] = uri
                item["displayName"] = c.getString(displayNameIndex)
                        ?: item["title"].toString()
                ret.add(item)
            }
        }  catch (e: IllegalArgumentException){

        }
        return ret
    }

    /**
     * Resolves the column indexes in a separate try, so a missing column returns the empty list
     * before any row is read. The vals are declared outside that try so the loop below can use
     * them.
     */
    fun parseVideoCursor(c: Cursor): List<Map<String, Any>> {
        val ret = mutableListOf<Map<String, Any>>()
        val mediaIdIndex: Int
        val titleIndex: Int
        val displayNameIndex: Int
        val durationIndex: Int
        val widthIndex: Int
        val heightIndex: Int
        val sizeIndex: Int
        val dateAddedIndex: Int
        val dateModifiedIndex: Int
        val mimeTypeIndex: Int
        try {
            mediaIdIndex = c.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            titleIndex = c.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)
            displayNameIndex = c.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
            durationIndex = c.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            widthIndex = c.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH)
            heightIndex = c.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT)
            sizeIndex = c.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
            dateAddedIndex = c.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)
            dateModifiedIndex = c.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)
            mimeTypeIndex = c.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)
        } catch (e: IllegalArgumentException){
            return ret
        }

        try {
            // The path column is looked up apart from the other indexes. If it is missing, the
            // result is still the empty list, since no row has been read yet.
            val dataIndex =  if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) c.getColumnIndexOrThrow(MediaStore.Video.Media.RELATIVE_PATH) else c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)

            while (c.moveToNext()) {
                val mediaId = c.getLong(mediaIdIndex)
                val uri =
                    ContentUris.withAppendedId(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        mediaId
                    ).toString()
                val item = mutableMapOf<String, Any>()
                if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) {
                    // A missing relative path only leaves out path and folder
                    val path = c.getString(dataIndex);
                    if (!path.isNullOrEmpty()) {
                        item["path"] = path
                        item["folder"] = path.substringBeforeLast("/").substringAfterLast("/")
                    }

                } else {
                    val path = c.getString(dataIndex);
                    if (path.isNullOrBlank()) {
                        continue
                    }
                    item["path"] = path
                    item["folder"] = path.substringBeforeLast("/").substringAfterLast("/")
                }
                // A null MIME type defaults to video/mp4.
                item["mimeType"] = c.getString(mimeTypeIndex) ?: "video/mp4"
                item["title"] = c.getString(titleIndex)
                item["duration"] = c.getLong(durationIndex)
                item["size"] = c.getLong(sizeIndex)
                item["mediaId"] = mediaId.toString()
                item["uri"] = uri
                item["width"] = c.getInt(widthIndex)
                item["height"] = c.getInt(heightIndex)
                // The fallback appends .mp4 to the title whatever the real type is: title clip
                // gives clip.mp4.
                item["displayName"] = c.getString(displayNameIndex)
                        ?: "${item["title"]}.mp4"
                // Both dates are stored as the raw longs MediaStore returns, with no conversion.
                item["dateAdded"] = c.getLong(dateAddedIndex)
                item["dateModified"] = c.getLong(dateModifiedIndex)
                ret.add(item)
            }
        }  catch (e: IllegalArgumentException){

        }
        return ret
    }


    /**
     * Reads all external audio with no selection, ordered by TITLE_KEY. Above Q the URI is the
     * external volume content URI; otherwise it is the legacy EXTERNAL_CONTENT_URI.
     */
    fun queryAudio(context: Context): List<Map<String, Any>> {
        val audioCursor = context.contentResolver.query(
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) MediaStore.Audio.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL
            ) else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            AUDIO_PROJECTION,
            null,
            null,
            MediaStore.Audio.Media.TITLE_KEY
        )
        // use closes the cursor even though the return happens inside the block. A null cursor
        // from the resolver falls through to the empty list.
        audioCursor?.use {

            return parseAudioCursor(audioCursor)
        }
        return listOf()

    }

    /**
     * No filter is applied. Rows come ordered by bucket display name, so images in the same bucket
     * are adjacent in the result.
     */
    fun queryImages(context: Context): List<Map<String, Any>> {
        val imageCursor = context.contentResolver.query(
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) MediaStore.Images.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL
            ) else MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            IMAGE_PROJECTION,
            null,
            null,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )
        imageCursor?.use {

            return parseImageCursor(imageCursor)
        }
        return listOf()

    }

    fun queryVideos(context: Context): List<Map<String, Any>> {
        // Keeps only videos of at least 1024 bytes and 1000 milliseconds, sorted by title; smaller
        // or shorter rows never reach parseVideoCursor.
        val videoCursor = context.contentResolver.query(
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) MediaStore.Video.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL
            ) else MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            VIDEO_PROJECTION,
            VIDEO_SELECTION,
            arrayOf(1024.toString(), 1000.toString()),
            MediaStore.Video.Media.TITLE
        )
        videoCursor?.use {

            return parseVideoCursor(videoCursor)
        }
        return listOf()

    }

    /**
     * Reports the total and available bytes of the primary external storage directory through
     * StatFs, as Long values under totalBytes and availableBytes. A new map is built on each call,
     * so the caller may change it freely.
     */
    fun getStorageStats(): MutableMap<String, Any?> {
        val stats = StatFs(Environment.getExternalStorageDirectory().path)
        return mutableMapOf<String, Any?>().apply {
            this["totalBytes"] = stats.totalBytes
            this["availableBytes"] = stats.availableBytes
        }
    }

    /**
     * Checks readability by actually opening the URI in read mode and closing the descriptor at
     * once. A null descriptor or a FileNotFoundException gives false; other exceptions from the
     * resolver are not caught here and reach the caller.
     */
    fun canOpenUri(context: Context, uri: Uri): Boolean {
        return try {
            val resolver = context.contentResolver
            val pfd = resolver.openFileDescriptor(uri, "r")
            val ret = pfd != null
            pfd?.close()
            ret
        } catch (_: FileNotFoundException) {
            false
        }
    }
}
