/*
 * Wraps a one-argument function as a lifecycle Observer; every kind behaves the same, forwarding
 * each value to the function.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(val function: Function1<Any?, Any?>, val kind: Int) : Observer<Any?>, FunctionAdapter {

    /**
     * The value is passed unchanged, and the function's result is dropped.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> function.invoke(value)
            1 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }

    override fun getFunctionDelegate(): kotlin.Function<*> {
        return when (kind) {
            0 -> function
            1 -> function
            else -> function
        }
    }

    /**
     * Two adapters around the same function compare equal, and hashCode uses the function's hash
     * to match, so lookups that rely on equals see them as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            1 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            else -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            0 -> function.hashCode()
            1 -> function.hashCode()
            else -> function.hashCode()
        }
    }
}
