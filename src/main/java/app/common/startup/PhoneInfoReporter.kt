/*
 * Reads a device token through DeviceInfoLoader and, when `code` is 0, reports the device to the
 * user service as a user_active command. The report carries the token, a JSON profile of
 * manufacturer, model, OS release, memory and screen resolution, and a voice quality level. The
 * same profile is also logged as a pipe-separated line. Any other `code` is only logged, and
 * nothing is sent.
 */
package app.common.startup

import android.app.ActivityManager
import android.os.Build
import app.api.BaseApi
import app.api.UserApi
import app.api2.ApiService
import com.prilevio.app.ui.MainActivity
import com.obdarel.sdk.pri_mini.t
import app.env.ViewFinder as VoiceQualitySettings
import java.util.HashMap
import util.JsonUtils
import util.Logger2
import util.ResourceUtils
import support.DeviceInfoLoader

internal class PhoneInfoReporter(
    private val activity: MainActivity
) {
    fun report() {
        val tokenResult = DeviceInfoLoader.load(ResourceUtils.getAppContext()).deviceInfo as t
        val code = tokenResult.a
        if (code == 0L) {
            val deviceToken = tokenResult.b
            Logger2.write("deviceToken received")

            val api = UserApi

            val context = activity
            val MANUFACTURER = Build.MANUFACTURER
            val MODEL = Build.MODEL
            // All whitespace is removed, so "Pixel 7 Pro" becomes "Pixel7Pro"; a null MODEL gives
            // an empty string.
            val model = MODEL?.trim()?.replace(Regex("\\s*"), "") ?: ""
            val RELEASE = Build.VERSION.RELEASE

            var totalMemory: Int
            val systemService = context.getSystemService("activity") as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            systemService.getMemoryInfo(memoryInfo)
            // Total RAM is rounded up to whole GiB (2^30 bytes) and multiplied by 1000, so 3.6 GiB
            // becomes 4 and the reported memory is "4000MB".
            val intValue = Math.ceil((memoryInfo.totalMem / 1073741824.0f).toDouble()).toInt()
            totalMemory = intValue * 1000
            val memory = totalMemory.toString() + "MB"

            val resolution = ResourceUtils.getScreenWidth().toString() + "x" + ResourceUtils.getScreenHeight()

            val sb = StringBuilder()
            sb.append("manufacturer:").append(MANUFACTURER)
            sb.append("|model:").append(model)
            sb.append("|version:").append(RELEASE)
            sb.append("|memory:").append(memory)
            sb.append("|resolution:").append(resolution)
            Logger2.println(4, "PhoneInfo", sb.toString())

            val map = mapOf(
                "manufacturer" to MANUFACTURER,
                "model" to model,
                "version" to RELEASE,
                "memory" to memory,
                "resolution" to resolution
            )
            val mobileProfile = JsonUtils.toJson(map)

            // The ordinal is shifted by one, so the first quality constant is sent as "1".
            val value = (VoiceQualitySettings.getQuality().ordinal + 1).toString()

            val buildMap = HashMap<String, String>()
            buildMap.put("method", "user_active")
            buildMap.put("device_token", deviceToken)
            buildMap.put("mobile_profile", mobileProfile)
            buildMap.put("voice_quality", value)
            val wrappedData = BaseApi.wrapApiData(buildMap)

            val createApi = api.createApi()
            val postCommand = (createApi as ApiService).postCommandTen(wrappedData, "/user/userservice")
            // No callback is passed, so this method sends the request and does not look at the
            // response.
            api.executeAsync(postCommand, null)
        } else {
            val sb2 = StringBuilder("error : ")
            sb2.append(code)
            Logger2.write(sb2.toString())
        }
    }
}
