package bus

import org.greenrobot.eventbus.EventBus

/** Posts app events on the default EventBus. */
class EventDispatcher private constructor() {

    fun post(event: Any) = EventBus.getDefault().post(event)

    companion object {
        private val instance = EventDispatcher()

        @JvmStatic
        fun getInstance(): EventDispatcher = instance
    }
}
