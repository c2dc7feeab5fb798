package devtools

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/** Points the app's settings (collector, config, content host) at a local server in every test JVM before its tests run. */
class LocalBackendListener : RunListener() {
    override fun testRunStarted(description: Description?) = Backend.start()
}
