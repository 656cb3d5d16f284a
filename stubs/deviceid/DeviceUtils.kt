// Stand-in for the device-identifier SDK's DeviceUtils, which no registry serves: only the members
// that app.device.DeviceIds calls, written from its callers.
package deviceid

import android.app.Application
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager

object DeviceUtils {
    private var oaid: String? = null

    /** With an application whose device supports OAID, reads the OAID once and keeps it. */
    @JvmStatic
    fun init(app: Application?) {
        if (app != null && OaidHelper.isSupported(app)) {
            oaid = readOaid(app)
        }
    }

    /** The kept OAID, else the one the device's OAID provider answers; "" when there is none. */
    @JvmStatic
    fun getOAID(context: Context): String = oaid ?: readOaid(context)

    @JvmStatic
    fun getAndroidID(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    fun getIMEI(context: Context): String =
        context.getSystemService(TelephonyManager::class.java)?.imei ?: ""

    private fun readOaid(context: Context): String {
        context.contentResolver.query(OaidHelper.OAID_URI, null, null, null, null)?.use { c ->
            if (c.moveToFirst()) {
                return c.getString(c.getColumnIndexOrThrow("value")) ?: ""
            }
        }
        return ""
    }
}
