package app.collect.util

class FileLogTree : ja.a.b_2() {
    
    /**
     * Only the message reaches the file. Level, tag and throwable are dropped.
     */
    override fun k(
        level: Int,
        tag: String?,
        message: String,
        throwable: Throwable?
    ) {
        FileLogger.writeLog(message)
    }
}
