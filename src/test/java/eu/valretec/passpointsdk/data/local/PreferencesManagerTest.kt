/*
 * Saves a profile, checks that it reads back equal and that hasProfile is true, then removes it
 * and checks that both read as absent.
 */
package eu.valretec.passpointsdk.data.local

import eu.valretec.passpointsdk.domain.PasspointProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesManagerTest {

    @Test
    fun savedProfileIsReadBackUntilRemoved() {
        val context = RuntimeEnvironment.getApplication()
        val profile = PasspointProfile(id = "p1", realm = "example.org", fqdn = "wifi.example.org", username = "ada", password = "pw")

        PreferencesManager.saveProfile(context, profile)
        assertEquals(profile, PreferencesManager.getProfile(context))
        assertTrue(PreferencesManager.hasProfile(context))

        // After removal, getProfile gives null rather than a profile with empty fields.
        PreferencesManager.removeProfile(context)
        assertNull(PreferencesManager.getProfile(context))
        assertFalse(PreferencesManager.hasProfile(context))
    }
}
