/*
 * Carries one audio detection result: nested ASR, native detection, voice-characteristic and wav
 * outputs, a set of nullable Int pass flags for individual checks, and reject labels. Every
 * property has a default, so an instance can be built with no arguments.
 */
package com.braravio.datafactory.bean

/**
 * rejectLabelList is the only var and non-null property, so it can be reassigned after
 * construction. The other properties can only be changed through copy.
 */
data class DetectionAudioVO(
    val asrOut: DetectAsrOut? = DetectAsrOut(),
    val detectVO: DetectNativeData? = DetectNativeData(),
    val failMessage: String? = "",
    val registerSucess: Int? = 0,
    val score: String? = "",
    val voiceClassificationVO: DetectVoiceCharacteristic? = DetectVoiceCharacteristic(),
    val wavOut: DetectWavOut? = DetectWavOut(),
    val isPassVprScore:Int?=0,
    val isPassSnr:Int?=0,
    val isPassVolume:Int?=0,
    val isPassAge:Int?=0,
    val isPassNoise:Int?=0,
    val isPassGender:Int?=0,
    val isPassAmplitude:Int?=0,
    val isPassVad:Int?=0,
    val isIntervalMuteError:Int?=0,
    val isPassAsrText:Int?=0,
    val isEmptyAudio:Int?=0,
    val isPassAbsoluteMute:Int?=0,
    val isAgainCheck:Boolean?=false,
    val rejectLabel:String?="",
    val machineRejectLabel:String?="",
    var rejectLabelList: List<String> = emptyList()
)
