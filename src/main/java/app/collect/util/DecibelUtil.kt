/*
 * Maps a decibel reading to a display level, with fixed steps below 60 and scaled values from 60
 * up. For example, 62 gives 49, 67 stays 67, and 75 gives 90.
 */
package app.collect.util

//话简等级
class DecibelUtil {
    companion object {
        fun toLevel(num: Int): Int {
            return if (num == 0) {
                2
            } else if (num < 45) {
                3
            } else if (num < 50) {
                6
            } else if (num < 55) {
                8
            } else if (num < 60) {
                10
            } else if (num < 65) {
                (num * 0.8).toInt()
            } else if (num < 70) {
                num
            } else {
                (num * 1.2).toInt()
            }
        }
    }
}
