package unnamed;

public class NoopListener implements TaskListener {

    @Override
    public void onWarning(String message) {
        // 不需要处理警告
    }

    @Override
    public void onFailure(String message) {
        // 不需要处理失败
    }

    @Override
    public void onComplete() {
        // 不需要处理完成
    }

    @Override
    public void onStatusChanged(int decodedCount) {
        // 不需要处理状态变化
    }
}
