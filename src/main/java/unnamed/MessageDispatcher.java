package unnamed;

import com.liulishuo.filedownloader.message.IFlowDirectly;
import com.liulishuo.filedownloader.message.MessageSnapshot;

public class MessageDispatcher {
    private volatile MessageListener listener;
    private volatile SnapshotDispatcher delegate;

    public static MessageDispatcher getInstance() {
        return InstanceHolder.get();
    }

    public void dispatch(MessageSnapshot data) {
        if (data instanceof IFlowDirectly) {
            if (listener != null) {
                listener.onMessage(data);
            }
            return;
        }

        if (delegate != null) {
            delegate.dispatch(data);
        }
    }

    public void setListener(MessageListener listener) {
        this.listener = listener;
        if (listener == null) {
            delegate = null;
            return;
        }

        delegate = new SnapshotDispatcher(5, listener);
    }

    public interface MessageListener {
        void onMessage(MessageSnapshot data);
    }

    public static final class InstanceHolder {
        private static final MessageDispatcher INSTANCE = new MessageDispatcher();

        public static MessageDispatcher get() {
            return INSTANCE;
        }
    }
}
