/*
 * Runs app-wide startup: onCreate registers start tasks with a TaskManager, orders them with an
 * in-degree queue, splits them by thread and hands each one to a TaskRunner. The companion holds
 * the shared typefaces and image options. The maps, lists and counter built in onCreate are handed
 * to the dispatcher, so the runners work from the same task data. Background tasks are submitted
 * to the lazily created ExecutorHolder executor before the main-thread tasks run in place, so the
 * two groups can overlap. onTrimMemory passes memory pressure on to Glide.
 */
package com.prilevio.app

import android.content.Context
import android.graphics.Typeface
import android.os.Looper
import android.util.Log
import base.BaseApplication
import options.ImageOptions
import com.bumptech.glide.Glide
import core.AppContext
import app.dialog2.TextDialog
import launcher.ExecutorHolder
import graph.DependencyNode
import image.ImageLoader
import launcher.TaskManager
import runner.TaskRunner
import startup.ChestClickListener
import startup.ThemeHolder
import task.StartTask
import util.Logger2
import java.util.ArrayDeque
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger

class App : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        startTime = System.currentTimeMillis()
        // Each collection is given to the dispatcher while it is still empty. It is then filled
        // through these local names.
        val dispatcher = TaskManager()
        val taskMap = HashMap<Class<*>, StartTask>()
        dispatcher.taskMap = taskMap
        val childrenMap = HashMap<Class<*>, MutableList<Class<*>>>()
        dispatcher.childrenMap = childrenMap
        val taskList = ArrayList<StartTask>()
        dispatcher.taskList = taskList
        val pendingCount = AtomicInteger()
        dispatcher.pendingCount = pendingCount
        val mainThreadTasks = ArrayList<StartTask>()
        dispatcher.mainThreadTasks = mainThreadTasks
        val backgroundTasks = ArrayList<StartTask>()
        dispatcher.backgroundTasks = backgroundTasks
        dispatcher.showLog = false
        // When no task depends on another, registration order becomes sorted order, because tasks
        // enter the queue in list order: ThemeHolder comes before ChestClickListener.
        taskList.add(ThemeHolder(this))
        taskList.add(ChestClickListener(this))
        // The thread check comes after registration but before any sorting or running, so calling
        // this off the main thread throws before any task starts.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw RuntimeException("start\u65b9\u6cd5\u5fc5\u987b\u5728\u4e3b\u7ebf\u7a0b\u8c03\u7528")
        }
        System.currentTimeMillis()

        // Topological sort of the start tasks by their in-degree
        val sortedTasks = ArrayList<StartTask>()
        val inDegreeMap = HashMap<Class<*>, DependencyNode>()
        val deque = ArrayDeque<Class<*>>()
        // A task class may appear only once, because taskMap and inDegreeMap are keyed by class. A
        // second instance of the same class throws. Each node starts at in-degree 0 with an empty
        // child list, so this loop queues every task.
        for (task in taskList) {
            if (inDegreeMap.containsKey(task.javaClass)) {
                throw RuntimeException("\u4efb\u52a1\u91cd\u590d\u4e86: " + task.javaClass.toString())
            }
            taskMap[task.javaClass] = task
            val taskClass = task.javaClass
            val node = DependencyNode()
            node.inDegree = 0
            inDegreeMap[taskClass] = node
            childrenMap[task.javaClass] = ArrayList()
            if (inDegreeMap.getValue(task.javaClass).inDegree == 0) {
                deque.offer(task.javaClass)
            }
        }
        // Each polled class is appended to sortedTasks, and the in-degree of each of its children
        // drops by one. A child is queued only when it reaches 0, that is, after all its parents
        // are sorted.
        while (!deque.isEmpty()) {
            val taskClass = deque.poll()
            sortedTasks.add(taskMap.getValue(taskClass))
            for (child in childrenMap.getValue(taskClass)) {
                inDegreeMap.getValue(child).inDegree = inDegreeMap.getValue(child).inDegree - 1
                if (inDegreeMap.getValue(child).inDegree == 0) {
                    deque.offer(child)
                }
            }
        }
        // A task that never reaches in-degree 0 never enters sortedTasks, so a size mismatch
        // signals a dependency cycle and startup throws.
        if (sortedTasks.size != taskList.size) {
            throw RuntimeException("\u51fa\u73b0\u73af\u4e86")
        }
        dispatcher.sortedTasks = sortedTasks
        // The split keeps sorted order inside each list.
        for (task in sortedTasks) {
            (if (task.runOnMainThread()) mainThreadTasks else backgroundTasks).add(task)
        }

        // Builds one line of simple class names joined by a separator. It is logged only when
        // showLog is true, and showLog is set to false above.
        val builder = StringBuilder("\u5f53\u524d\u6240\u6709\u4efb\u52a1\u6392\u597d\u7684\u987a\u5e8f\u4e3a\uff1a")
        for (index in sortedTasks.indices) {
            val simpleName = sortedTasks[index].javaClass.simpleName
            if (index != 0) {
                builder.append("---\uff1e")
            }
            builder.append(simpleName)
        }
        if (dispatcher.showLog) {
            Log.e("AppStartTask ", builder.toString())
        }
        CountDownLatch(pendingCount.get())

        // Background tasks are submitted first, so they can start while the main thread runs its
        // own tasks. The executor holder is created on first use under a class lock, with a second
        // null check so concurrent callers do not create two.
        for (task in backgroundTasks) {
            if (ExecutorHolder.instance == null) {
                synchronized(ExecutorHolder::class.java) {
                    if (ExecutorHolder.instance == null) {
                        ExecutorHolder.instance = ExecutorHolder()
                    }
                }
            }
            ExecutorHolder.instance!!.executor.execute(TaskRunner(task, dispatcher, 5, false))
        }
        for (task in mainThreadTasks) {
            // Main-thread tasks run synchronously, in sorted order, before onCreate returns.
            TaskRunner(task, dispatcher, 5, false).run()
        }
    }

    override fun createLoadingDialog(context: Context): TextDialog {
        return TextDialog(context, 2131951930)
    }


    companion object {
        @JvmField
        var typefaceMedium: Typeface? = null
        @JvmField
        var typefaceRegular: Typeface = Typeface.DEFAULT
        @JvmField
        var typefaceLight: Typeface? = null
        @JvmField
        var typefaceBold: Typeface? = null
        @JvmField
        var typefaceItalic: Typeface? = null

        /**
         * Stays 0 until onCreate stores the wall-clock millis at its start.
         */
        var startTime = 0L

        @JvmField
        val placeholderIcon: ImageOptions
        @JvmField
        val errorIcon: ImageOptions

        // Names the screens read for the same typefaces and image options.
        val mediumTypeface: Typeface? get() = typefaceMedium
        /**
         * These getters read the backing fields at call time, so they reflect later assignments:
         * primary and Medium return typefaceMedium, secondary and Regular return typefaceRegular,
         * and accent and Bold return typefaceBold.
         */
        val primaryTypeface: Typeface? get() = typefaceMedium
        val secondaryTypeface: Typeface? get() = typefaceRegular
        val accentTypeface: Typeface? get() = typefaceBold
        val Medium: Typeface? get() = typefaceMedium
        val Regular: Typeface get() = typefaceRegular
        val Bold: Typeface? get() = typefaceBold
        /**
         * Unlike the getters, this value is copied once during companion initialization, so it
         * keeps typefaceRegular's initial Typeface.DEFAULT.
         */
        @JvmField
        val typeface: Typeface = typefaceRegular
        val imageOptions: ImageOptions get() = placeholderIcon

        /**
         * Runs once, when the companion is first used. AppContext.getInstance() is called before
         * each createOptions call, and each options object passes the same resource for both
         * arguments.
         */
        init {
            AppContext.getInstance()
            placeholderIcon = ImageLoader.createOptions(2131231135, 2131231135)
            AppContext.getInstance()
            errorIcon = ImageLoader.createOptions(2131232064, 2131232064)
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Logger2.log("onTrimMemory:$level")
        // Glide's caches are trimmed with the level the system passed, after that level is logged.
        Glide.get(this).trimMemory(level)

    }
}
