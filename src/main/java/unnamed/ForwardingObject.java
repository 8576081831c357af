package unnamed;

import com.google.common.annotations.GwtCompatible;

/**
 * 转发对象基类，toString 交给被转发的对象
 */
@GwtCompatible
public abstract class ForwardingObject {

    /**
     * 被转发的对象
     */
    public abstract Object delegate();

    @Override
    public String toString() {
        return delegate().toString();
    }
}
