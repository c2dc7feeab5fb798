/*
 * Empties the host's map of seen episodes; the body never suspends.
 */
package app.drama.player

internal suspend fun clearHistory(host: FragmentHost) {
    host.seenEpisodes.clear()
}
