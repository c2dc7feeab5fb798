/*
 * LiveData Observer that wraps one of two function classes. The constructor records which one in
 * type, and onChanged casts fn back to call it. equals and hashCode go through the wrapped
 * function, so two observers around the same function count as equal.
 */
package app.drama.player

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every change to a function; [type] tells which function class it holds:
 *  - 0: [PlaybackLifecycleHandler]
 *  - else: [ListResultHandler]
 */
class FunctionObserver : Observer<Any?>, FunctionAdapter {
    val type: Int

    val fn: Function1<*, *>

    constructor(function: ListResultHandler) {
        this.type = 1
        this.fn = function
    }

    constructor(function: PlaybackLifecycleHandler) {
        this.type = 0
        this.fn = function
    }

    /**
     * Type 0 means a PlaybackLifecycleHandler was wrapped; any other value means a
     * ListResultHandler.
     */
    override fun onChanged(value: Any?) {
        if (this.type != 0) {
            (this.fn as ListResultHandler).invoke(value)
        } else {
            (this.fn as PlaybackLifecycleHandler).invoke(value)
        }
    }

    /**
     * Equality holds with any Observer that is also a FunctionAdapter and has an equal delegate,
     * whatever its type field.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> ||
            other !is FunctionAdapter
        ) {
            return false
        }
        val f = other.getFunctionDelegate()
        return this.fn == f
    }

    override fun getFunctionDelegate(): Function<*> = this.fn

    override fun hashCode(): Int = this.fn.hashCode()
}
