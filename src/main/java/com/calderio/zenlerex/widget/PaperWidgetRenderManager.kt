/*
 * Redraws bound widgets on a schedule from a dedicated HandlerThread. startRenderManager creates
 * the thread and posts run after 60 ms. scheduleWidget and cancelWidgetRender post queue changes
 * onto that thread. Each run renders due tasks by posting WidgetProvider.showWidget to the main
 * thread, then reposts itself after nextDelay; every fifth run it first rebuilds the queue from
 * WidgetRepository, keeping only ids bound to the listed providers. The queue and the started flag
 * live in the companion and are used by the single instance from InstanceFactory.
 */
package com.calderio.zenlerex.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.calderio.zenlerex.widget.presister.WidgetBindingManager
import com.calderio.zenlerex.widget.presister.WidgetRepository
import com.calderio.zenlerex.widget.provider.WidgetProvider
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.JsonParser
import unnamed.Logger
import unnamed.ValueProvider

/**
 * WIDGET 动画任务队列维护线程
 */
class PaperWidgetRenderManager : Runnable {
    /**
     * nextRunTime is a wall-clock time in milliseconds that is moved forward each time the task is
     * rendered.
     */
    class RenderTask(
        val widgetId: String,
        val delayMillis: Long,
        var nextRunTime: Long,
        val manager: WidgetBindingManager
    ) {
        override fun toString(): String {
            return "widgetId: $widgetId delayMilliSeconds: $delayMillis"
        }
    }

    companion object {
        private val factory: ValueProvider<PaperWidgetRenderManager> = InstanceFactory
        private val instance: PaperWidgetRenderManager
            get() = factory.invoke()

        /**
         * 启动 WIDGET 动画队列
         */
        fun startRenderManager() {
            instance.start()
        }

        /**
         * 更新 Widget RenderTask
         * @param widgetId Widget id
         * @param delayMillis widget 更新间隔
         * @param bindingManager widget 数据
         */
        fun scheduleWidget(
            widgetId: String,
            delayMillis: Long,
            bindingManager: WidgetBindingManager
        ) {
            instance.schedule(
                widgetId, delayMillis, bindingManager
            )
        }

        /**
         * 移除 Widget RenderTask
         * @param widgetId Widget id
         */
        fun cancelWidgetRender(widgetId: String) {
            instance.cancelWidget(widgetId)
        }

        /**
         * Runs on the render thread and replaces any task with the same id. It restarts the run
         * loop only if the loop has stopped, because while scheduled is true the loop already
         * reposts itself and a second post would start a second chain of callbacks.
         */
        private fun enqueue(
            widgetId: String,
            delayMillis: Long,
            bindingManager: WidgetBindingManager,
            instance: PaperWidgetRenderManager,
            handler: Handler
        ) {
            val task = RenderTask(
                widgetId, delayMillis, 0L, bindingManager
            )
            task.nextRunTime = instance.computeNextRun(task)
            // 有相同 id 的 widget 则删除
            for (k in renderQueue) {
                if (k.widgetId == widgetId) {
                    renderQueue.remove(k)
                }
            }
            renderQueue.add(task)
            if (instance.scheduled) {
                return
            }
            instance.setScheduled(true)
            handler.post(instance)
        }



        /**
         * Gathers the bound ids of every provider class, in list order, as strings; the result is
         * empty when nothing is placed.
         */
        fun getBoundWidgetIds(context: Context): List<String> {
            val widgetClasses = getWidgetClasses()
            val widgetManager = AppWidgetManager.getInstance(context)
            val merged = mutableListOf<String>()
            for (providerClass in widgetClasses) {
                val componentName = ComponentName(context, providerClass)
                val ids = widgetManager.getAppWidgetIds(componentName)
                val result = ArrayList<String>(ids.size)
                for (i in ids) {
                    result.add(i.toString())
                }
                merged.addAll(result)
            }
            return merged
        }

        private fun getWidgetClasses(): List<String> {
            val list = mutableListOf<String>()
            list.add("com.calderio.zenlerex.widget.provider.PaperAppWidgetProvider")
            list.add("com.calderio.zenlerex.widget.provider.PaperAppWidgetMediumProvider")
            list.add("com.calderio.zenlerex.widget.provider.PaperAppWidgetLargeProvider")
            list.add("com.calderio.zenlerex.widget.provider.PaperAppWidgetProvider2")
            list.add("com.calderio.zenlerex.widget.provider.PaperAppWidgetMediumProvider2")
            list.add("com.calderio.zenlerex.widget.provider.PaperAppWidgetLargeProvider2")
            list.add("com.calderio.zenlerex.widget.provider.PaperAppWidgetProvider3")
            list.add("com.calderio.zenlerex.widget.provider.PaperAppWidgetMediumProvider3")
            list.add("com.calderio.zenlerex.widget.provider.PaperAppWidgetLargeProvider3")
            return list
        }

        /**
         * Both this and widgetIdMatcher build the same predicate: true when the task's widgetId
         * equals the given id.
         */
        fun widgetId(widgetId: String): Transform<RenderTask, Boolean> {
            return object : Transform<RenderTask, Boolean> {
                override fun invoke(renderTask: RenderTask): kotlin.Boolean {
                    return widgetId == renderTask.widgetId
                }
            }
        }

        fun widgetIdMatcher(widgetId: String): Transform<RenderTask, Boolean> {
            return object : Transform<RenderTask, Boolean> {
                override fun invoke(renderTask: RenderTask): Boolean {
                    return renderTask.widgetId == widgetId
                }
            }
        }

        /**
         * Every change to the queue (enqueue, removeTasksFor, reloadTasks) runs on the render
         * thread.
         */
        private val renderQueue: CopyOnWriteArrayList<RenderTask> = CopyOnWriteArrayList()
        private var started = false
    }

    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private var renderThread: HandlerThread? = null
    private var renderHandler: Handler? = null
    private var hasRun = false
    private var pendingWidgetId: String = ""
    /**
     * 60 ms while any task has a sub-second delay, otherwise the time left until the next whole
     * second.
     */
    private var nextDelay = 60L
    /**
     * True while run keeps reposting itself; an empty queue turns it false, and enqueue sets it
     * back and reposts.
     */
    private var scheduled = true
    var runCount = 0

    private fun isDue(task: RenderTask): Boolean {
        return System.currentTimeMillis() >= task.nextRunTime
    }

    /**
     * Sub-second delays count from now, and longer ones from the start of the current second.
     * Example: delay 500 at now 12345 gives 12845; delay 5000 at now 12345 gives 12000 + 5000 =
     * 17000.
     */
    private fun computeNextRun(task: RenderTask): Long {
        val base = if (task.delayMillis < 1_000L) {
            System.currentTimeMillis()
        } else {
            System.currentTimeMillis() / 1_000L * 1_000L
        }
        return base + task.delayMillis
    }

    /**
     * Example: now 12345 gives 13000 - 12345 = 655.
     */
    private fun millisToNextSecond(): Long {
        val now = System.currentTimeMillis()
        val nextSecond = (now / 1_000L + 1L) * 1_000L
        return nextSecond - now
    }

    private val appContext: Context
        get() {
            return Utils.getApp()
        }

    private fun renderWidget(task: RenderTask) {
        val appWidgetManager = AppWidgetManager.getInstance(appContext)
        WidgetProvider.showWidget(
            appContext,
            appWidgetManager,
            task.widgetId.toInt(),
            task.manager,
            null,
            true
        )
    }

    /**
     * Returns false only for an empty queue, which ends the run loop. Tasks with a delay of 0 or
     * less are never rendered and do not affect nextDelay. nextRunTime moves forward before the
     * post, so a task waiting on the main thread is not queued again on the next run.
     */
    private fun renderDueTasks(): Boolean {
        if (renderQueue.isEmpty()) {
            return false
        }
        var hasDense = false
        for (task in renderQueue) {
            if (task.delayMillis <= 0L) {
                continue
            }
            if (task.delayMillis < 1_000L) {
                hasDense = true
            }
            if (isDue(task)) {
                task.nextRunTime = computeNextRun(task)
                mainHandler.post {
                    renderWidget(task)
                }
            }
        }

        nextDelay = if (hasDense) {
            60L
        } else {
            millisToNextSecond()
        }
        return true
    }

    /**
     * Clears the queue before reading, so when storage or the bound id list is empty, the queue
     * stays empty and the next renderDueTasks stops the loop. Known ids keep their delay and next
     * run time. New ids get a 60 ms delay and nextRunTime 0, so they are due at once. After an
     * exception, the queue keeps whatever was added before it.
     */
    private fun reloadTasks() {
        val previous = renderQueue.associateBy { it.widgetId }
        renderQueue.clear()
        try {
            val items = WidgetRepository.getAllIds().mapNotNull { WidgetRepository.getWidgetData(it) }
            if (items.isEmpty()) {
                return
            }
            val widgetIds = getBoundWidgetIds(appContext)
            if (widgetIds.isEmpty()) {
                return
            }
            for (json in items) {
                val manager = JsonParser.INSTANCE.fromJsonTrimmedAs(json, WidgetBindingManager::class.java) ?: continue
                val widgetId = manager.id
                // Skips entries with no id or with an id not bound to any listed provider.
                if (widgetId == null || widgetId.isEmpty() || !widgetIds.contains(manager.id)) {
                    continue
                }
                val old = previous[widgetId]
                renderQueue.add(RenderTask(manager.id, old?.delayMillis ?: 60L, old?.nextRunTime ?: 0L, manager))
            }
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

    /**
     * Runs once; later calls return while the thread exists.
     */
    private fun startRenderThread() {
        if (renderThread != null || renderHandler != null) {
            return
        }
        val thread = HandlerThread("com.cf.widget.render_thread")
        thread.start()
        renderThread = thread
        val handler = Handler(thread.looper)
        renderHandler = handler
        handler.postDelayed(this, 60L)
    }

    private fun releaseRender() {
    }

    /**
     * The first call creates the thread. Later calls restart the run cycle by removing pending
     * callbacks and posting again after 60 ms.
     */
    fun start() {
        if (!started) {
            started = true
            startRenderThread()
            releaseRender()
            return
        }
        val handler = renderHandler
        if (handler != null) {
            handler.removeCallbacks(this)
            handler.postDelayed(this, 60L)
            return
        }
        started = true
        startRenderThread()
        releaseRender()
    }

    /**
     * Ids of 0 or less are ignored, and a non-numeric id throws from toInt. Without a render
     * thread the request is dropped.
     */
    fun schedule(
        widgetId: String,
        delayMillis: Long,
        data: WidgetBindingManager
    ) {
        if (widgetId.toInt() <= 0) {
            return
        }
        if (pendingWidgetId.isNotEmpty()) {
            pendingWidgetId = ""
        }
        val handler = renderHandler ?: return
        handler.post {
            enqueue(widgetId, delayMillis, data, this, handler)
        }
    }

    /**
     * Unlike schedule, a non-numeric id fails to parse, leaves id at 0 and returns quietly.
     */
    fun cancelWidget(widgetId: String) {
        var id = 0
        try {
            id = widgetId.toInt()
        } catch (ignored: Exception) {
        }
        if (id <= 0) {
            return
        }
        // Stays set until the next schedule call clears it.
        pendingWidgetId = widgetId
        val handler = renderHandler ?: return
        handler.post {
            removeTasksFor(widgetId)
        }
    }

    /**
     * On runs 5, 10, 15 and so on, the queue is reloaded before rendering. Once scheduled is
     * false, run does not repost itself, and the loop stays idle until enqueue posts it again.
     */
    override fun run() {
        if (!hasRun) {
            hasRun = true
        }
        ++runCount
        Logger.debug("XMWidgetLog", "rendermanager run")
        if (runCount % 5 == 0) {
            reloadTasks()
        }
        if (scheduled) {
            scheduled = renderDueTasks()
            val handler = renderHandler ?: return
            handler.postDelayed(this, nextDelay)
        }
    }

    private fun removeTasksFor(widgetId: String) {
        for (k in renderQueue) {
            if (k.widgetId == widgetId) {
                renderQueue.remove(k)
            }
        }
    }

    private fun setScheduled(value: Boolean) {
        this.scheduled = value
    }

    object InstanceFactory : ValueProvider<PaperWidgetRenderManager> {
        // one render manager (one render thread) for the process
        private val single by lazy { PaperWidgetRenderManager() }

        override fun invoke(): PaperWidgetRenderManager {
            return single
        }
    }

    fun interface Transform<T, L> {
        fun invoke(input: T): L
    }
}
