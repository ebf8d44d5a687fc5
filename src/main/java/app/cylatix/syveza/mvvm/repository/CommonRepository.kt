/*
 * Exposes the MiscApi Retrofit service through one shared repository whose suspend methods each
 * make a single network call, mostly wrapped in the inherited request helper. getLocation,
 * downloadAnim and uploadFile handle their own errors instead: they turn ordinary exceptions into
 * a null body, a null path or BaseResponse(e), but rethrow CancellationException so that
 * cancelling a coroutine still works. downloadAnim caches files in an "anim" folder, named by the
 * MD5 of their URL. uploadFile reads a file path or content URI fully into memory before sending
 * it. commonService and animDir are built lazily on first use and then shared by every call.
 */
package app.cylatix.syveza.mvvm.repository

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap
import app.api2.MiscApi
import app.cylatix.syveza.entity.CustomerServiceEntity
import app.cylatix.syveza.entity.GameEntity
import app.cylatix.syveza.entity.LocationEntity
import app.cylatix.syveza.entity.VideoCallFeedbackAwardEntity
import app.cylatix.syveza.entity.VideoCallFeedbackEntity
import app.cylatix.syveza.entity.VideoGiftEntity
import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.entity.base.DataResponse
import com.base.common.base.BaseApplication
import com.blankj.utilcode.util.FileIOUtils
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.bean.GiftSendBackBean
import com.syveza.app.mvp.bean.TranslateBean
import com.syveza.app.mvp.bean.UploadImageBean
import com.syveza.app.mvp.bean.WelcomeSplashBean
import helper.AppHelper
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * The private constructor leaves getInstance as the only way to obtain the repository.
 */
class CommonRepository private constructor() : RetrofitRepository() {

    companion object {

        private var instance: CommonRepository? = null

        /**
         * The outer null check skips locking once the instance exists. The inner check stops two
         * threads that both saw null from each creating an instance.
         */
        fun getInstance(): CommonRepository {
            if (instance == null) {
                synchronized(CommonRepository::class.java) {
                    if (instance == null) {
                        instance = CommonRepository()
                    }
                }
            }

            return instance!!
        }
    }

    /**
     * The service proxy is created by createService on first use and reused by every method below.
     */
    private val commonService by lazy { createService(MiscApi::class.java) }

    /**
     * 翻译
     */
    suspend fun translate(content: String): DataResponse<TranslateBean.DataBean> {
        return request { commonService.translateText(content) }
    }

    /**
     * 获取位置信息
     */
    suspend fun getLocation(): Response<LocationEntity> {
        // Any failure other than cancellation becomes a synthetic HTTP 200 with a null body, so
        // callers see a successful response and must still null-check body().
        return try {
            commonService.getIpLocation()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Response.success<LocationEntity>(200, null)
        }
    }

    /**
     * Uses app-specific external storage when getExternalFilesDir returns a directory, otherwise
     * internal filesDir. The path is fixed at first access.
     */
    private val animDir: File by lazy {
        var dir = MyApplication.getInstance().getExternalFilesDir(null)
        if (dir == null) {
            dir = MyApplication.getInstance().filesDir
        }
        File(dir, "anim")
    }

    /**
     * md5
     */
    @Throws(NoSuchAlgorithmException::class)
    fun md5(string: String): String {
        // Hashes the UTF-8 bytes and hex-encodes the 16-byte digest into a 32-character lowercase
        // string.
        val instance: MessageDigest = MessageDigest.getInstance("MD5")
        instance.update(string.toByteArray(charset("UTF-8")))
        val digest: ByteArray = instance.digest()
        var result = ""
        for (b in digest) {
            // %02x keeps leading zeros and prints a byte as unsigned, so 10 becomes "0a" and -1
            // becomes "ff".
            result += String.format("%02x", b)
        }
        return result
    }

    /**
     * 下载动画
     */
    suspend fun downloadAnim(url: String?): String? {
        try {
            if (url.isNullOrEmpty()) {
                return null
            }
            if (!animDir.exists()) {
                animDir.mkdirs()
            }
            // The file name is the hash plus everything from the first "." anywhere in the URL.
            // The same URL therefore always maps to the same file. A URL with no dot makes
            // substring(-1) throw, and the catch returns null.
            val name: String = md5(url) + url.substring(url.indexOf("."))
            val target = File(animDir, name)
            // Refuses, with null, any name whose canonical path resolves outside animDir, for
            // example through ".." segments in the URL suffix.
            if (!target.canonicalPath.startsWith(animDir.canonicalPath + File.separator)) {
                return null
            }
            // A file already on disk counts as a cache hit and is returned without a download.
            if (target.exists()) {
                return target.absolutePath
            }
            // Only the download call is moved to Dispatchers.IO. bytes() then loads the whole body
            // into memory before it is written.
            val responseBody = withContext(Dispatchers.IO) {
                commonService.downloadFile(url)
            }
            // The writer reports failure as false rather than throwing, which is mapped to a null
            // path.
            val fileSaveSuccess = FileIOUtils.writeFileFromBytesByStream(target, responseBody.bytes())
            if (fileSaveSuccess) {
                return target.absolutePath
            } else {
                return null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * 获取客服信息
     */
    suspend fun customerService(userId: Long): DataResponse<CustomerServiceEntity> {
        return request { commonService.getCustomerServiceInfo(userId) }
    }

    /**
     * 是否显示视频通话评价
     */
    suspend fun isShowVideoCallFeedback(callId: String): DataResponse<VideoCallFeedbackEntity> {
        return request { commonService.getCallFeedback(callId) }
    }

    /**
     * 获取文件上传token
     */
    suspend fun getFileToken(content: String): DataResponse<UploadImageBean.DataBean> {
        return request { commonService.uploadFile(content.createRequestBody()) }
    }

    /**
     * 上传文件
     */
    suspend fun uploadFile(url: String, filePath: String): BaseResponse {
        return try {
            var uri: Uri
            if (filePath.startsWith(File.separator)) {
                uri = Uri.fromFile(File(filePath))
            } else {
                uri = Uri.parse(filePath)
            }
            var buffer: ByteArray? = null
            val contentResolver: ContentResolver = BaseApplication.getInstance().contentResolver
            // Content URIs take their type from the resolver. Others guess it from the extension,
            // e.g. ".../a.JPG" gives "jpg" and then "image/jpeg". If there is no extension, the
            // type is null.
            val mimeType = if ("content" == uri.scheme) {
                contentResolver.getType(uri)
            } else {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    (MimeTypeMap.getFileExtensionFromUrl(uri.toString())).lowercase(
                        Locale.getDefault()
                    )
                )
            }
            // a failed read passes its own error on to the outer catch
            try {
                // Copies the stream in 1 KB chunks into memory, and use closes it. input!! throws
                // if the resolver returns no stream.
                contentResolver.openInputStream(uri).use { input ->
                    val outputStream = ByteArrayOutputStream()
                    val bufferSize = 1024
                    val bytes = ByteArray(bufferSize)
                    var len: Int = 0
                    while ((input!!.read(bytes).also { len = it }) != -1) {
                        outputStream.write(bytes, 0, len)
                    }
                    buffer = outputStream.toByteArray()
                }
            } catch (e: Exception) {
                throw e
            }
            // An unknown MIME type makes the !! on mimeType throw, and the outer catch turns
            // that into BaseResponse(e).
            val body = buffer!!.toRequestBody(mimeType!!.toMediaType())
            // The HTTP code and message are copied into BaseResponse whatever their value, so a
            // non-2xx status comes back as a normal result, not an exception.
            val response = commonService.uploadToUrl(url, body)
            BaseResponse(response.code(), response.message())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            BaseResponse(e)
        }
    }

    /**
     * 获取礼物列表
     */
    suspend fun getGiftList(): DataResponse<VideoGiftEntity> {
        return request { commonService.getMaleGiftList() }
    }

    /**
     * 系统配置
     */
    suspend fun getSystemConfig(): DataResponse<WelcomeSplashBean.DataBean> {
        return request { commonService.getSystemConfig() }
    }

    /**
     * 获取游戏
     */
    suspend fun getGame(): DataResponse<GameEntity> {
        return request { commonService.getGameList() }
    }

    /**
     * 提交视频回馈结果
     */
    suspend fun submitVideoCallFeedback(
        callId: String,
        reason: Int
    ): DataResponse<VideoCallFeedbackAwardEntity> {
        return request { commonService.submitCallFeedback(callId, reason) }
    }

    /**
     * 上传设备信息
     */
    suspend fun uploadDevice(): BaseResponse {
        // Builds the device report from AppHelper's stored entity. adChannel is always sent empty.
        val systemEntity = AppHelper.getInstance().getAppEntity()
        val params: HashMap<String, Any> = HashMap()
        params["brand"] = systemEntity.brand
        params["model"] = systemEntity.model
        params["userAgent"] = systemEntity.userAgent
        params["oaid"] = systemEntity.oaid
        params["imei"] = systemEntity.imei
        params["androidId"] = systemEntity.androidId
        params["adChannel"] = ""
        params["mac"] = systemEntity.macAddress
        val referrer = AppHelper.getInstance().getString("install_referrer")
        // If no install referrer is stored, or it is empty, the literal "hasReferrer=false" is
        // sent.
        params["referrer"] = if (referrer.isNullOrEmpty()) "hasReferrer=false" else referrer

        return request {
            val response = commonService.reportDeviceActivated(
                params
            )
            // The "uploadDevice" step is marked done only after a successful report, so a failed
            // attempt leaves it unmarked.
            if (response.isSuccess()) {
                AppHelper.getInstance().markDone("uploadDevice")
            }
            response
        }
    }

    /**
     * 更新位置信息
     */
    suspend fun updateLocation(longitude: Double, latitude: Double): BaseResponse {
        return request { commonService.updateLocation(longitude, latitude) }
    }

    /**
     * 视频直播送礼
     */
    suspend fun sendGift(
        streamId: String,
        giftId: String,
        total: Int
    ): DataResponse<GiftSendBackBean> {
        return request { commonService.sendGiftAtLive(streamId, giftId, total) }
    }

    /**
     * 聊天室心跳
     */
    suspend fun sendChatRoomHeart(params: HashMap<String, Any>): BaseResponse {
        // The caller's map is sent unchanged as the heartbeat payload.
        return request { commonService.sendHeartbeatPing(params) }
    }
}
