/*
 * Delegates device identifier lookups to DeviceUtils for one stored context, and reads the user
 * agent from the http.agent system property.
 */
package app.device

import android.app.Application
import android.content.Context
import deviceid.DeviceUtils
import deviceid.OaidHelper

class DeviceIds(val context: Context) {
    fun init() {
        DeviceUtils.init(context as? Application)
    }

    fun getOaid(): String {
        // Returns an empty string when OaidHelper reports no support.
        return if (OaidHelper.isSupported(context)) {
            DeviceUtils.getOAID(context)
        } else ""
    }

    fun getAndroidId(): String = DeviceUtils.getAndroidID(context)

    fun getImei(): String = DeviceUtils.getIMEI(context)

    fun getUserAgent(): String = System.getProperty("http.agent")
}
