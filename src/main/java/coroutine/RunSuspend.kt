package coroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the block off the main thread and returns its value.
 */
suspend fun <T> runSuspend(block: () -> T): T = withContext(Dispatchers.IO) { block() }
