package common

import event.MessageEvent

/** A task message; MessageEvent subscribers receive it. */
class TaskEvent(type: Int) : MessageEvent(type)
