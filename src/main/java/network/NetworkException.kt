package network

/** A failed server call that has no exception of its own. */
class NetworkException : Exception()
