package com.prilevio.common.util

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResult
import util.Logger2

import util.ResourceUtils

import anim.player.ImagePickerResultHandler

import app.ui.base.BaseActivity

import android.content.Context
import android.net.Uri
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

import java.io.File

class ImagePickerActivity : BaseActivity() {

    private var pickLauncher: ActivityResultLauncher<String>? = null

    override fun getLayoutId() = 0

    override fun isEnableImmersive(): Boolean {
        return true
    }

    // ImagePickerResultHandler is a raw Java ActivityResultCallback (kind 0 gets the picked Uri,
    // kind 1 the crop ActivityResult); typed here for registerForActivityResult.
    @Suppress("UNCHECKED_CAST")
    private fun <T> resultCallback(kind: Int): ActivityResultCallback<T> =
        ImagePickerResultHandler(this, kind) as ActivityResultCallback<T>

    @JvmField val captureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultCallback<ActivityResult>(1))

    override fun initView() {
        // pickLauncher is set in onCreate, so by the time this runs it is non-null; if it were
        // still null, nothing would launch.
        // Images only (the served androidx.activity has no photo-picker contract; GetContent asks
        // the system for an image).
        pickLauncher?.launch("image/*")
    }

    private fun getImageBackgroundSource() {
        // Registration must happen in onCreate, before the activity starts, or
        // registerForActivityResult throws.
        pickLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), resultCallback<Uri>(0))
    }

    @JvmField var xRatio = 1f
    @JvmField var yRatio = 1f
    @JvmField var enableCrop = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // before super.onCreate: BaseActivity.onCreate runs initView, which launches the picker
        getImageBackgroundSource()
        super.onCreate(savedInstanceState)
        intent?.let {
            xRatio = it.getFloatExtra("xRatio", 1f)
            yRatio = it.getFloatExtra("yRatio", 1f)
            enableCrop = it.getBooleanExtra("isEnableCrop", false)
        }
        Logger2.log("xRatio->$xRatio|yRatio->$yRatio|isEnableCrop->$enableCrop")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callbacks live in the companion, so clearing them here keeps a destroyed activity's
        // lambdas from being held or invoked later.
        pickCallback = null
        resultCallback = null
    }

    @JvmField val maxSize = 10240

    companion object {
        @JvmField
        var pickCallback: ((Any?) -> Unit)? = null
        @JvmField
        var resultCallback: (() -> Unit)? = null

        // 把图片压缩到缓存目录，没有可压缩的图片时直接回调 resultTask
        @JvmStatic
        fun compressImages(
            activity: ImagePickerActivity,
            imageUri: Uri?,
            resultTask: () -> Unit,
            imgTask: (Any?) -> Unit
        ) {
            val compressImageFile = File(ResourceUtils.getApp().cacheDir, "temp-file")
            // Images of 300 KB or less are kept as they are; gifs are never compressed. The
            // listener gets the compressed file, or the result task runs when compression fails.
            Luban.with(activity as Context)
                .load(imageUri)
                .ignoreBy(300)
                .setTargetDir(compressImageFile.path)
                .filter { path -> !(path.isNullOrEmpty() || path.lowercase().endsWith(".gif")) }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(index: Int, file: File?) {
                        // the callbacks (ImagePickerResultCallback) take the compressed file as an ImageFile
                        imgTask(file?.let { com.yzion.baselib.utils.ImageFile(it) })
                    }

                    override fun onError(index: Int, e: Throwable?) {
                        e?.printStackTrace()
                        resultTask()
                    }
                })
                .launch()
        }
    }

}
