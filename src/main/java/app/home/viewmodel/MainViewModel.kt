/*
 * Serves the main screen: checkUpdate runs the repository's version check on the IO dispatcher and
 * delivers its ApiResult through a new LiveData. createNotificationChannel registers the app's
 * notification channel.
 */
package app.home.viewmodel

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiResult
import app.network.safeApiCall
import app.task.repository.MainRepository
import com.braravio.datafactory.bean.ValidateVersionResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel(private val mRepository: MainRepository) : ViewModel() {

    fun checkUpdate(): LiveData<ApiResult<ValidateVersionResp>> {
        val resultLiveData = MutableLiveData<ApiResult<ValidateVersionResp>>()
        // The job is launched in viewModelScope, so clearing the ViewModel cancels the check, and
        // the returned LiveData then never receives a value.
        viewModelScope.launch(Dispatchers.IO) {
            val result = safeApiCall { mRepository.checkUpdate() }
            resultLiveData.postValue(result)
        }
        return resultLiveData
    }

    //创建系统通知渠道
    fun createNotificationChannel(context: Context) {
        // NotificationChannel exists only from API 26, so on older devices nothing is registered.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(
                "1234",
                "data workshop",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = "data workshop desc"
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Registering an id that already exists updates its name and description rather than
            // adding a second channel.
            notificationManager.createNotificationChannel(channel)
        }
    }

}
