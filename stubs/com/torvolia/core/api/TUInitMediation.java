/* Stand-in for a closed ad mediation SDK type (com.torvolia.core.api): the starter of one network's SDK, a type only. */
package com.torvolia.core.api;

public abstract class TUInitMediation {
}
