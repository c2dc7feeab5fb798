package devtools

import com.sun.net.httpserver.HttpServer
import localserver.EventBackend
import localserver.LocalServer
import org.json.JSONObject

/** The local server for tests: started once on a free port, with the app's settings pointed at it. */
object Backend {
    private var server: HttpServer? = null

    /** Starts the server if needed and forgets what it received. */
    fun start() {
        if (server == null) {
            server = LocalServer.start(0)
            val host = "http://127.0.0.1:${server!!.address.port}"
            System.setProperty("event.collector.url", "$host/dominant/sprocket")
            System.setProperty("config.url", "$host/config")
            System.setProperty("app_request_host", host)
        }
        EventBackend.EVENTS.clear()
        EventBackend.failures.set(0)
    }

    /** The "bend" names of the events the collector accepted. */
    fun names(): List<String> = EventBackend.EVENTS.map { it.optString("bend") }

    /** Waits up to five seconds for an accepted event named [name]. */
    fun await(name: String): JSONObject {
        repeat(100) { EventBackend.EVENTS.firstOrNull { it.optString("bend") == name }?.let { return it }; Thread.sleep(50) }
        throw AssertionError("no $name among ${names()}")
    }
}
