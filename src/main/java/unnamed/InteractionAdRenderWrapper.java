package unnamed;

import android.widget.TextView;

import com.xiang.yun.component.views.style.IInteractionAdRender;

public class InteractionAdRenderWrapper extends NativeAdRenderWrapper implements IInteractionAdRender {
    public final IInteractionAdRender delegate2;

    public InteractionAdRenderWrapper(IInteractionAdRender iInteractionAdRender) {
        super(iInteractionAdRender);
        this.delegate2 = iInteractionAdRender;
    }

    @Override
    public TextView getCountdownTV() {
        return this.delegate2.getCountdownTV();
    }

    @Override
    public void renderCountdownTime(int i) {
        this.delegate2.renderCountdownTime(i);
    }
}
