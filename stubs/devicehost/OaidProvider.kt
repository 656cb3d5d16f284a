// Stand-in for the device's OAID service, which Robolectric lacks: a plain ContentProvider that
// answers deviceid.OaidHelper.OAID_URI with one row, a random OAID made when it is first asked.
package devicehost

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import java.util.UUID

class OaidProvider : ContentProvider() {
    private val oaid by lazy { UUID.randomUUID().toString() }

    override fun onCreate(): Boolean = true

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor = MatrixCursor(arrayOf("value")).apply { addRow(arrayOf(oaid)) }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0
}
