/*
 * Runs one of three background jobs chosen by kind: handing out the next alarm id from a stored
 * counter, fetching a config component instance, or loading a saved config container from a
 * private file. Each branch casts owner to the type it needs, so kind and owner must agree or call
 * throws a ClassCastException.
 */
package androidx.work.impl.utils

import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import java.io.FileNotFoundException
import java.util.concurrent.Callable
import org.json.JSONException
import org.json.JSONObject

// IdGenerator keeps its database private, with no public API for it in work-runtime: it is reached by its name there.
internal val IdGenerator.workDatabase
    get() = IdGenerator::class.java.getDeclaredField("workDatabase").apply { isAccessible = true }.get(this) as WorkDatabase

class a_2(val kind: Int, val owner: Any) : Callable<Any?> {
    override fun call(): Any? {
        when (kind) {
            0 -> {
                val idg = owner as IdGenerator
                val db = idg.workDatabase
                // A missing preference counts as zero, so the first id handed out is 0.
                val id: Int = db.preferenceDao().getLongValue("next_alarm_manager_id")?.toInt() ?: 0
                // Wraps back to 0 after Int.MAX_VALUE so id + 1 never overflows; the caller gets
                // the old value and the following one is stored.
                val nextId: Int = if (id == Int.MAX_VALUE) {
                    0
                } else {
                    id + 1
                }
                db.preferenceDao().insertPreference(Preference("next_alarm_manager_id", nextId.toLong()))
                return id
            }
            1 -> {
                val component = owner as RemoteConfigComponent
                return component.get("firebase")
            }
            else -> {
                val client = owner as ConfigStorageClient
                // Holds the client's monitor so this read lines up with other code synchronized on
                // the same client.
                synchronized(client) {
                    val fis = try {
                        client.context.openFileInput(client.fileName)
                    } catch (_: FileNotFoundException) {
                        return null as ConfigContainer?
                    }
                    try {
                        val size = fis.available()
                        val buffer = ByteArray(size)
                        fis.read(buffer, 0, size)
                        val jsonStr = String(buffer, charset("UTF-8"))
                        return ConfigContainer.copyOf(JSONObject(jsonStr))
                    } catch (_: JSONException) {
                        return null as ConfigContainer?
                    } catch (_: FileNotFoundException) {
                        return null as ConfigContainer?
                    } finally {
                        fis.close()
                    }
                }
            }
        }
    }
}
