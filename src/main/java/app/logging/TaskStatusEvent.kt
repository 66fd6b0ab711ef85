package app.logging

import event.MessageEvent

/** A task status message; MessageEvent subscribers receive it. */
class TaskStatusEvent(type: Int) : MessageEvent(type)
