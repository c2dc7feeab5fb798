/*
 * Orders values of several unrelated types, with the constructor's kind choosing the rule used on
 * every compare call. Kinds 0 and 1 order files by name, kind 2 orders byte arrays, and kinds 4, 5
 * and any other value order records by a nullable timestamp, newest first. Each branch casts both
 * arguments to its own type, so a comparator must only be given values matching its kind or the
 * cast throws.
 */
package app.compare

import com.applovin.impl.n7
import com.applovin.impl.o7
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import java.io.File

class SwitchComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (kind) {
            0 -> {
                val file = o1 as File
                val other = o2 as File
                // Descending by file name
                other.name.compareTo(file.name)
            }

            1 -> {
                val file = o1 as File
                val other = o2 as File
                val prefixLength = CrashlyticsReportPersistence.f
                // Both names must be at least prefixLength characters long, otherwise substring
                // throws; characters past the prefix are ignored, so names sharing the prefix
                // compare as equal.
                file.name.substring(0, prefixLength).compareTo(other.name.substring(0, prefixLength))
            }

            2 -> {
                val bytes = o1 as ByteArray
                val otherBytes = o2 as ByteArray
                // Arrays of different length never reach the byte loop: the shorter one sorts
                // first whatever its contents, e.g. [9] against [0, 0] gives 1 - 2 = -1.
                if (bytes.size == otherBytes.size) {
                    for (index in bytes.indices) {
                        val left = bytes[index]
                        val right = otherBytes[index]
                        if (left != right) {
                            // Bytes are signed, so 0x80 (-128) sorts before 0x01; for [1, 2]
                            // against [1, 5] this returns 2 - 5 = -3.
                            return left - right
                        }
                    }
                    0
                } else {
                    bytes.size - otherBytes.size
                }
            }

            3 -> {
                n7.b(o1 as o7?, o2 as o7?)
            }

            4 -> {
                val data = o1 as InstrumentData
                val other = o2 as InstrumentData
                var result = 0
                // When CrashShieldHandler.b returns true for ANRHandler the body is skipped and
                // result stays 0, so the pair counts as equal.
                if (!CrashShieldHandler.b(ANRHandler::class.java)) {
                    try {
                        // Newest timestamp first; entries without one sort first
                        val timestamp = data.g
                        result = if (timestamp != null) {
                            val otherTimestamp = other.g
                            if (otherTimestamp != null) {
                                // Reversed arguments put larger timestamps first: with 100 and
                                // 200, 200.compareTo(100) is positive, so the first entry sorts
                                // after the second.
                                otherTimestamp.compareTo(timestamp)
                            } else {
                                1
                            }
                        } else {
                            -1
                        }
                    } catch (throwable: Throwable) {
                        // A throw leaves result at 0, so after the handler receives it the pair is
                        // treated as equal.
                        CrashShieldHandler.a(ANRHandler::class.java, throwable)
                    }
                }
                result
            }

            5 -> {
                val data = o1 as InstrumentData
                val other = o2 as InstrumentData
                // Same ordering as kind 4, but with no shield check or catch, so a throw here
                // reaches the sorting caller.
                val timestamp = data.g
                if (timestamp != null) {
                    val otherTimestamp = other.g
                    if (otherTimestamp != null) {
                        otherTimestamp.compareTo(timestamp)
                    } else {
                        1
                    }
                } else {
                    -1
                }
            }

            else -> {
                val data = o1 as ErrorReportData
                val other = o2 as ErrorReportData
                // Error reports use field c with the same newest-first rule; a null c on the first
                // argument returns -1 before the second is read.
                val timestamp = data.c
                if (timestamp != null) {
                    val otherTimestamp = other.c
                    if (otherTimestamp != null) {
                        otherTimestamp.compareTo(timestamp)
                    } else {
                        1
                    }
                } else {
                    -1
                }
            }
        }
    }
}
