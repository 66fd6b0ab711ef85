/*
 * A Timber tree that passes each message to AppLogger.writeLog, dropping the level, tag and
 * throwable.
 */
package app.collect.util

import common.AppLogger
import timber.log.Timber

class FileLogTree : Timber.Tree() {
    
    override fun log(
        level: Int,
        tag: String?,
        message: String,
        throwable: Throwable?
    ) {
        AppLogger.writeLog(message)
    }
}
