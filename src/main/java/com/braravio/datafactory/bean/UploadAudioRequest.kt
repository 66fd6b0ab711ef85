/*
 * Holds the data for an audio upload request: a task id, a collect id and a list of audio entries,
 * each with its clip text, URL, measured audio values and per-check Int result fields.
 */
package com.braravio.datafactory.bean

/**
 * Every parameter has a default, so on the JVM Kotlin also generates a no-argument constructor,
 * and the list starts as a fresh empty mutable list for each instance.
 */
data class UploadAudioRequest(
    var taskId: String = "",
    var collectId: String = "",
    var audioUrlList: MutableList<AudioData> = mutableListOf()
) {
    /**
     * All fields are nullable, but their defaults differ: some start as null, others as an empty
     * string, zero or false.
     */
    data class AudioData(var id: String? = "", var audioText: String? = "", var audioUrl: String? = "",
                        var audioDotList: String? = null, var age: String? = null,
                         var gender: String? = null, var amplitude: Boolean? = false,
                         var noise: Float? = 0F, var snr: Float? = 0F,
                         var volume: Float? = 0F, var vprScore: String? = null,
                         var duration: String? = "", var vad: String? = "",
                         var intervalMuteError: Int? = 0, var asrText: String? = "",
                         var emptyAudio: Int? = 0, var absoluteMute: Int? = 0,

                         //approve error item
                         var isPassVprScore: Int? = 0, var isPassSnr: Int? = 0,
                         var isPassVolume:Int? = 0, var isPassAge: Int? = 0, var isPassNoise: Int? = 0,
                         var isPassGender: Int? =0,var isPassAmplitude:Int? = 0, var isPassVad: Int? = 0,
                         var isIntervalMuteErrorResult:Int? = 0, var isPassAsrText: Int? = 0,
                         var isEmptyAudioResult: Int? = 0, var isPassAbsoluteMute: Int? = 0,
                         var isRerecord: Boolean? = false)
}
