package com.wk.wallpaper.realpage.wallpaper4d.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.fastjson.JSON
import com.cf.unity3dwallpaper.UnityWallpaperManager
import com.cf.unity3dwallpaper.service.JsonRootBean
import unnamed.Logger
import unnamed.StringDecoder
import unnamed.ThreadUtils2

class UnityPlayerView : FrameLayout, TextureView.SurfaceTextureListener{
    private val logTag = StringDecoder.decrypt("")
    @JvmField
    var viewCache:MutableMap<Int,View> = mutableMapOf()
    private val textureView: TextureView = TextureView(context)
    private var sceneName = ""
    var mSurfaceTexture:SurfaceTexture? = null

        constructor(context: Context): this(context,null,0)
        constructor(context: Context,attributeSet: AttributeSet): this(context, attributeSet,0)
        constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr:Int)
                :super(context, attributeSet,defStyleAttr){
            // 把当前TextureView添加到本布局中
            textureView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            addView(textureView, 0)
            // 设置TextureView的SurfaceTexture监听
            textureView.surfaceTextureListener = this
            // 对TextureView设置触摸监听，以便把触摸事件转发到Unity响应
            textureView.setOnTouchListener(::forwardInputEvent) //触摸事件
    }

    private fun forwardInputEvent(v: View, event: MotionEvent):Boolean {
        // 直接注入事件到Unity
        UnityWallpaperManager.getActivityManager().injectInputEvent(event)  //处理触摸事件
        return true
    }

    // 把Surface添加到Unity的显示通道中
    private fun connectDisplay(surfaceTexture:SurfaceTexture){
        val surface = Surface(surfaceTexture)
        UnityWallpaperManager.getActivityManager().connectUnityDisplay(surface)
    }

    /**
     * 启动场景
     */
    fun startScene(sceneName:String,args:String){
        this.sceneName = sceneName
        UnityWallpaperManager.getActivityManager().startUnity(sceneName,args)
        UnityWallpaperManager.getActivityManager().onWindowFocusChanged(true)
    }

    /**
     * 启动场景
     */
    fun startDefaultScene(){
        val jsonRootBean = JsonRootBean()
        val config = JsonRootBean.FallConfig()
        config.sceneType = 3
        config.backgroundPath = context.filesDir.absolutePath + StringDecoder.decrypt("")
        config.iconPrefabGravityScale = 1
        config.colliderType = 1
        config.isIconDrag = true
        config.iconPaths = listOf(
            context.filesDir.absolutePath + StringDecoder.decrypt(""),
            context.filesDir.absolutePath + StringDecoder.decrypt(""),
            context.filesDir.absolutePath + StringDecoder.decrypt(""),
            context.filesDir.absolutePath + StringDecoder.decrypt(""),
            context.filesDir.absolutePath + StringDecoder.decrypt(""),
            context.filesDir.absolutePath + StringDecoder.decrypt(""),
            context.filesDir.absolutePath + StringDecoder.decrypt(""),
            context.filesDir.absolutePath + StringDecoder.decrypt(""),
            context.filesDir.absolutePath + StringDecoder.decrypt(""),
            context.filesDir.absolutePath + StringDecoder.decrypt(""),
            context.filesDir.absolutePath + StringDecoder.decrypt(""),
            context.filesDir.absolutePath + StringDecoder.decrypt(""),
            context.filesDir.absolutePath + StringDecoder.decrypt(""),
            context.filesDir.absolutePath + StringDecoder.decrypt(""),
            context.filesDir.absolutePath + StringDecoder.decrypt(""),
            context.filesDir.absolutePath + StringDecoder.decrypt(""),
        )
        jsonRootBean.config = config
        jsonRootBean.pathKeyNameList = emptyList()
        jsonRootBean.root_path =""
        jsonRootBean.scene = context.filesDir.absolutePath + StringDecoder.decrypt("")
        jsonRootBean.scene_name = StringDecoder.decrypt("")
        jsonRootBean.type3d = 3

        UnityWallpaperManager.getActivityManager().startUnity(JSON.toJSONString(jsonRootBean),StringDecoder.decrypt(""))
        UnityWallpaperManager.getActivityManager().onWindowFocusChanged(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.logKeyValue(logTag,StringDecoder.decrypt(""))
        val savedTexture = mSurfaceTexture
        if (null != savedTexture) {
            Logger.logKeyValue(logTag,StringDecoder.decrypt(""))
            // 若TextureView没有SurfaceTexture，则把保存的SurfaceTexture再设置回去
            if (textureView.surfaceTexture == null) {
                textureView.surfaceTexture = savedTexture
            }
            ThreadUtils2.postToBackgroundDelayed({
                connectDisplay(savedTexture)
            },0)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.logKeyValue(logTag,StringDecoder.decrypt(""))
    }

    /**
     * SurfaceTexture可用
     */ //可用
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                Logger.logKeyValue(logTag,StringDecoder.decrypt(""))
                mSurfaceTexture = surface
                // 把当前的Surface加入渲染通道
                val surface1 = Surface(surface)
                UnityWallpaperManager.getActivityManager().connectUnityDisplay(surface1)
    }

    /**
     * SurfaceTexture被销毁
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        Logger.logKeyValue(logTag,StringDecoder.decrypt(""))
        UnityWallpaperManager.getActivityManager().disconnectUnityDisplay()
        return false
    }

    /**
     * SurfaceTexture大小变化
     */
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        Logger.logKeyValue(logTag,StringDecoder.decrypt(""))
        UnityWallpaperManager.getActivityManager().notifyScreenChanged(width,height)
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    fun findCachedView(viewId:Int):View?{
        return viewCache[viewId] ?: findViewById<View>(viewId)?.apply {
            viewCache[viewId] = this
        }
    }

    fun clearViewCache(){
        viewCache.clear()
    }
}
