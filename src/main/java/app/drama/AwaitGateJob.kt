/*
 * Job whose run asks the shared DramaRepository to load dramas.
 */
package app.drama

class AwaitGateJob {
    suspend fun run() {
        DramaRepository.instance.loadDramas()
    }
}
