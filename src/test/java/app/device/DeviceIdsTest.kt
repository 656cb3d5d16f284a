/*
 * Checks each DeviceIds getter against a value planted in Robolectric's environment. JUnit builds
 * a new test instance for each test, so every test gets its own DeviceIds over the application.
 */
package app.device

import android.app.Application
import android.provider.Settings
import android.telephony.TelephonyManager
import devicehost.OaidProvider
import deviceid.OaidHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceIdsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val ids = DeviceIds(app)

    @Test
    fun initThenGetOaidGivesTheProvidersIdEachTime() {
        val provider = Robolectric.setupContentProvider(OaidProvider::class.java, OaidHelper.OAID_URI.authority)
        // Reads the provider's OAID directly as the expected value. The provider makes one OAID
        // per instance, so later queries return the same string.
        val id = provider.query(OaidHelper.OAID_URI, null, null, null, null).use { it.moveToFirst(); it.getString(0) }

        ids.init()

        assertEquals(id, ids.getOaid())
        // A second call must return the same OAID, not a new or empty one.
        assertEquals(id, ids.getOaid())
    }

    @Test
    fun getOaidIsEmptyWithoutAnOaidProvider() {
        // No OAID provider is registered and init is never called, so the result is the empty
        // string rather than an exception.
        assertEquals("", ids.getOaid())
    }

    @Test
    fun getAndroidIdReadsSettingsSecure() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        assertEquals("9774d56d682e549c", ids.getAndroidId())
    }

    @Test
    fun getImeiReadsTheTelephonyManager() {
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setImei("356938035643809")
        assertEquals("356938035643809", ids.getImei())
    }

    @Test
    fun getUserAgentReadsHttpAgent() {
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)")
        assertEquals("Dalvik/2.1.0 (Linux; U; Android 15)", ids.getUserAgent())
    }
}
