package unnamed

import android.content.Context
import android.view.ViewGroup
import com.xiang.yun.component.views.style.BaseStyle

/** The exit dialog's render of a native ad of style 51 (ExitDialog's render factory), on the ad SDK's base style. */
class ExitNativeAdRender(context: Context, container: ViewGroup?) : BaseStyle(context, container)
