package app.callback

import com.braravio.datafactory.bean.CollectUserInfoBean

/** What the sub-task list reports to its screen: a collection tapped, its info to edit, the task detail. */
interface Callback {
    fun onItemClick(bean: CollectUserInfoBean)

    fun onItemInfoEdit(position: Int, collectId: String, status: Int, appStatus: Int)

    fun onDetailClick()
}
