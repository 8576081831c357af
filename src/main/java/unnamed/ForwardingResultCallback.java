package unnamed;

/**
 * ForwardingResultCallback 类实现了 AdListener2 接口，主要用于转发结果回调。
 * 它将回调操作转发到一个代理对象中。
 */
public class ForwardingResultCallback implements AdListener2 {
    // 用于转发回调的代理对象
    public final AdListener2 delegate;

    /**
     * 构造函数，初始化 ForwardingResultCallback 对象。
     *
     * @param delegate 用于转发回调的代理对象
     */
    public ForwardingResultCallback(AdListener2 delegate) {
        this.delegate = delegate;
    }

    /**
     * 实现 AdListener2 接口的 onResult 方法，将结果回调转发到代理对象。
     *
     * @param success 是否成功
     * @param result  结果消息
     */
    @Override
    public void onResult(boolean success, String result) {
        if (delegate != null) {
            delegate.onResult(success, result);
        }
    }
}
