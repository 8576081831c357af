package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * 消息分发器，用于将消息分发给不同的执行队列
 * 从而保证相同id的消息在同一个线程中按顺序处理
 */
public class SnapshotDispatcher {

    private final List<Flow> flows;
    private final MessageDispatcher.MessageListener callback;

    public SnapshotDispatcher(int flowCount, MessageDispatcher.MessageListener callback) {
        this.callback = callback;
        this.flows = new ArrayList<>();
        for (int i = 0; i < flowCount; i++) {
            flows.add(new Flow(i));
        }
    }

    public void dispatch(MessageSnapshot snapshot) {
        Flow targetFlow = null;
        synchronized (flows) {
            final int id = snapshot.getId();
            for (Flow flow : flows) {
                if (flow.ids.contains(id)) {
                    targetFlow = flow;
                    break;
                }
            }
            if (targetFlow == null) {
                int minIds = 0;
                for (Flow flow : flows) {
                    if (flow.ids.size() <= 0) {
                        targetFlow = flow;
                        break;
                    }
                    if (minIds == 0 || flow.ids.size() < minIds) {
                        minIds = flow.ids.size();
                        targetFlow = flow;
                    }
                }
            }
            targetFlow.addId(id);
        }
        targetFlow.postSnapshot(snapshot);
    }

    public class Flow {

        private final Executor executor;
        private final List<Integer> ids;

        public Flow(int index) {
            this.ids = new ArrayList<>();
            this.executor = ThreadPools.newFixedThreadPool(1, "Flow-" + index);
        }

        public void addId(int id) {
            this.ids.add(id);
        }

        public void postSnapshot(MessageSnapshot snapshot) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onMessage(snapshot);
                    ids.remove((Integer) snapshot.getId());
                }
            });
        }
    }
}
