// Stand-in for the device-identifier SDK's OaidHelper, which no registry serves: only the member
// that app.device.DeviceIds calls, written from its callers.
package deviceid

import android.content.Context
import android.net.Uri

object OaidHelper {
    /** Where the device's OAID service answers. */
    val OAID_URI: Uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID")

    /** True when the device has a provider that answers at [OAID_URI]. */
    @JvmStatic
    fun isSupported(context: Context): Boolean {
        val client = context.contentResolver.acquireContentProviderClient(OAID_URI) ?: return false
        client.close()
        return true
    }
}
