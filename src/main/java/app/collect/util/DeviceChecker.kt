/*
 * Reports a Huawei or Honor device when either name matches Build.BRAND or Build.MANUFACTURER,
 * ignoring case.
 */
package app.collect.util

import android.os.Build

object DeviceChecker {

    /**
     * 判断是否是华为手机
     * @return true：是华为手机；false：不是华为手机
     */
    fun isHuaweiDevice(): Boolean {
        return Build.BRAND.equals("huawei", ignoreCase = true) ||
                Build.MANUFACTURER.equals("huawei", ignoreCase = true) ||
                Build.BRAND.equals("honor", ignoreCase = true) ||
                Build.MANUFACTURER.equals("honor", ignoreCase = true)
    }
}
