/*
 * Builds upload paths for audio, video, picture and log files. Each path starts with an
 * environment folder, and the task and user folders follow where the kind of file needs them. The
 * file name carries a millisecond timestamp, a device string made of maker, model and Android
 * version, and the fixed token 1.4.2.3. The user id comes from UserManager and is asserted
 * non-null, so calling any builder with no userInfo throws. Each builder logs the device string
 * and the finished path through Timber.
 */
package app.collect.util

import app.util.DateUtils
import com.blankj.utilcode.util.DeviceUtils
import timber.log.Timber
import java.util.UUID
import user.UserManager

object UploadPathBuilder {

    fun buildAudioPath(
        taskId: String,
        collectId: String,
        textId: String,
        fileName: String
    ): String {
        var path = ""

        // Both sides are string literals, so the comparison is always false and bizPath is always
        // "prod".
        val bizPath = if ("OnLineServer" == "DevServer" || "OnLineServer" == "TestV2Server") {
            "test"
        } else {
            "prod"
        }
        // Drops the last four characters, so rec01.wav becomes rec01 before .wav is appended
        // again. A name shorter than four characters makes substring throw
        // StringIndexOutOfBoundsException.
        val tempFileName = fileName.substring(0, fileName.length - 4)
        // The result looks like maker_model-android13-API33, built from DeviceUtils values.
        val phoneType = DeviceUtils.getManufacturer() + "_" + DeviceUtils.getModel() + "-android" +
                DeviceUtils.getSDKVersionName() + "-API" + DeviceUtils.getSDKVersionCode()
        // The pattern yields a 17-digit timestamp down to the millisecond.
        val time = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmmssSSS")
        Timber.i("手机型号：$phoneType \ttime=$time")
        val userId = UserManager.getUserState().userInfo!!.id

        val sb = StringBuilder()
        sb.append(bizPath).append("/").append(taskId).append("/").append(collectId)
            .append("/android_").append(userId).append("/").append(textId).append("_")
            .append(time).append("_").append(phoneType).append("_").append("1.4.2.3")
            .append("_").append(tempFileName).append(".wav")
        path = sb.toString()
        Timber.i("上传地址：$path")
        return path
    }

    fun buildVideoPath(
        taskId: String,
        collectId: String,
        videoId: String,
        fileName: String
    ): String {
        var path = ""

        val bizPath = if ("OnLineServer" == "DevServer" || "OnLineServer" == "TestV2Server") {
            "test"
        } else {
            "prod"
        }
        // Trims four characters as the audio path does, and the name then gets .mp4 whatever its
        // original extension.
        val tempFileName = fileName.substring(0, fileName.length - 4)
        val phoneType = DeviceUtils.getManufacturer() + "_" + DeviceUtils.getModel() + "-android" +
                DeviceUtils.getSDKVersionName() + "-API" + DeviceUtils.getSDKVersionCode()
        val time = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmmssSSS")
        Timber.i("手机型号：$phoneType \ttime=$time")
        val userId = UserManager.getUserState().userInfo!!.id

        val sb = StringBuilder()
        // The layout matches the audio path, with videoId in place of textId and .mp4 as the
        // extension.
        sb.append(bizPath).append("/").append(taskId).append("/").append(collectId)
            .append("/android_").append(userId).append("/").append(videoId).append("_")
            .append(time).append("_").append(phoneType).append("_").append("1.4.2.3")
            .append("_").append(tempFileName).append(".mp4")
        path = sb.toString()
        Timber.i("上传地址：$path")
        return path
    }

    fun buildPicturePath(
        taskId: String,
        collectId: String,
        subTaskId: String,
        pictureFileName: String
    ): String {
        var path = ""

        val bizPath = if ("OnLineServer" == "DevServer" || "OnLineServer" == "TestV2Server") {
            "test"
        } else {
            "prod"
        }
        val phoneType = DeviceUtils.getManufacturer() + "_" + DeviceUtils.getModel() + "-android" +
                DeviceUtils.getSDKVersionName() + "-API" + DeviceUtils.getSDKVersionCode()
        Timber.i("手机型号：$phoneType")
        // The suffix starts at the first dot, so img.v2.jpg gives .v2.jpg. A name without a dot
        // gives an index of -1, and substring throws.
        val suffix = pictureFileName.substring(pictureFileName.indexOf("."), pictureFileName.length)
        val time = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmmssSSS")
        val newFileName = time + "_" + phoneType + "_" + "1.4.2.3" + UUID.randomUUID() + suffix
        val userId = UserManager.getUserState().userInfo!!.id

        val sb = StringBuilder()
        // Picture paths place subTaskId between the collect folder and the user folder.
        sb.append(bizPath).append("/").append(taskId).append("/").append(collectId)
            .append("/").append(subTaskId).append("/android_").append(userId).append("/").append(newFileName)
        path = sb.toString()
        Timber.i("上传地址：$path")
        return path
    }

    fun buildLogPath(fileName: String): String {
        var path = ""

        val bizPath = if ("OnLineServer" == "DevServer" || "OnLineServer" == "TestV2Server") {
            "test"
        } else {
            "prod"
        }
        val phoneType = DeviceUtils.getManufacturer() + "_" + DeviceUtils.getModel() + "-android" +
                DeviceUtils.getSDKVersionName() + "-API" + DeviceUtils.getSDKVersionCode()
        val time = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmmssSSS")
        Timber.i("手机型号：$phoneType \ttime=$time")
        val userId = UserManager.getUserState().userInfo!!.id

        val sb = StringBuilder()
        sb.append(bizPath).append("/logFile/android_").append(userId).append("/").append(time)
            .append("_").append(phoneType).append("_").append("1.4.2.3").append("_").append(fileName)
        path = sb.toString()
        Timber.i("上传地址：$path")
        return path
    }
}
