/*
 * Holds an event's name, attributes and Firebase Bundle; the name-only constructor leaves both
 * others empty.
 */
package app.events

import android.os.Bundle
import androidx.core.os.bundleOf

data class EventParams(
    val name: String,
    val attributes: Map<String, Any?>,
    val bundle: Bundle
) {
    constructor(name: String) : this(name, emptyMap(), bundleOf())
}
