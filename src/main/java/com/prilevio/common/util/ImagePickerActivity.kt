package com.prilevio.common.util

import util.Logger2

import util.ResourceUtils

import app.gift.box.ChestClickListener
import compress.CompressHandlerCallback
import compress.CompressRunnable

import parsing.ParseResult

import filter.CompressFilter

import anim.player.ImagePickerResultHandler

import app.ui.base.BaseActivity

import launcher.MediaRequest
import launcher.ResultLauncher

import contract.ImageOnly

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.fragment.app.d0_2
import androidx.recyclerview.widget.J0_2

import java.io.File

class ImagePickerActivity : BaseActivity() {

    private var pickLauncher: ResultLauncher<MediaRequest>? = null

    override fun getLayoutId() = 0

    override fun isEnableImmersive(): Boolean {
        return true
    }

    private val captureLauncher =
        registerForActivityResult(d0_2(3), ImagePickerResultHandler(this, 1))

    override fun initView() {
        // pickLauncher is set in onCreate, so by the time this runs it is non-null; if it were
        // still null, nothing would launch.
        pickLauncher?.launch(MediaRequest().apply { mediaType = ImageOnly })
    }

    private fun getImageBackgroundSource() {
        // Registration must happen in onCreate, before the activity starts, or
        // registerForActivityResult throws.
        pickLauncher = registerForActivityResult(d0_2(1), ImagePickerResultHandler(this, 0))
    }

    private var xRatio = 1f
    private var yRatio = 1f
    private var enableCrop = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            xRatio = it.getFloatExtra("xRatio", 1f)
            yRatio = it.getFloatExtra("yRatio", 1f)
            enableCrop = it.getBooleanExtra("isEnableCrop", false)
        }
        Logger2.log("xRatio->$xRatio|yRatio->$yRatio|isEnableCrop->$enableCrop")
        getImageBackgroundSource()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callbacks live in the companion, so clearing them here keeps a destroyed activity's
        // lambdas from being held or invoked later.
        pickCallback = null
        resultCallback = null
    }

    private val maxSize = 10240

    companion object {
        var pickCallback: ((Any?) -> Unit)? = null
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
            val builder = ParseResult()
            builder.ignoreSize = 100
            builder.context = activity
            val sources = ArrayList<ChestClickListener>()
            sources.add(ChestClickListener(builder, imageUri))
            // This overrides the 100 set above, so the compressor receives 300.
            builder.ignoreSize = 300
            val targetDir = compressImageFile.path
            val compressFilter = CompressFilter(5)
            val listener = J0_2(imgTask, resultTask, 7, false)
            val compressor = CompressHandlerCallback()
            compressor.targetDir = targetDir
            compressor.listener = listener
            compressor.ignoreSize = builder.ignoreSize
            compressor.filter = compressFilter
            // Handler on the main looper, so compressor callbacks reach the listener on the UI
            // thread.
            compressor.handler = Handler(Looper.getMainLooper(), compressor)
            // With no sources, resultTask runs at once here; the loop below then does nothing.
            if (sources.size == 0) {
                resultTask()
            }
            val iterator = sources.iterator()
            while (iterator.hasNext()) {
                val source = iterator.next()
                // SERIAL_EXECUTOR runs compressions one at a time in submission order.
                AsyncTask.SERIAL_EXECUTOR.execute(
                    CompressRunnable(compressor, builder.context as Context, source, 0)
                )
                // Each source is removed after queuing, leaving the list empty once all are
                // submitted.
                iterator.remove()
            }
        }
    }

}
