/*
 * Hands out the next job id from a stored counter, keeping every returned id within 0..maxId.
 */
package androidx.work.impl.utils

import androidx.work.impl.model.Preference
import java.util.concurrent.Callable

class b_2(
    val generator: IdGenerator,
    val maxId: Int
) : Callable<Int> {
    override fun call(): Int {
        val workDatabase = generator.workDatabase
        val id: Int = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id")?.toInt() ?: 0
        val nextId: Int = if (id == Int.MAX_VALUE) {
            0
        } else {
            id + 1
        }
        workDatabase.preferenceDao().insertPreference(Preference("next_job_scheduler_id", nextId.toLong()))
        // An id outside 0..maxId, e.g. 12 with maxId 10, is replaced by 0 and the stored next
        // value is reset to 1.
        return if (id in 0..maxId) {
            id
        } else {
            generator.workDatabase.preferenceDao().insertPreference(
                Preference("next_job_scheduler_id", 1L)
            )
            0
        }
    }
}
