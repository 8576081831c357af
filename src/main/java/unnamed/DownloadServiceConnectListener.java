package unnamed;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;

public abstract class DownloadServiceConnectListener extends BaseFilter {
    private DownloadServiceConnectChangedEvent.ConnectStatus connectStatus;

    @Override
    public boolean accept(Candidate candidate) {
        if (candidate instanceof DownloadServiceConnectChangedEvent) {
            final DownloadServiceConnectChangedEvent event
                    = (DownloadServiceConnectChangedEvent) candidate;
            connectStatus = event.getStatus();

            if (connectStatus == DownloadServiceConnectChangedEvent.ConnectStatus.connected) {
                onConnected();
            } else {
                onDisconnected();
            }
        }

        return false;
    }

    public abstract void onConnected();

    public abstract void onDisconnected();

    public DownloadServiceConnectChangedEvent.ConnectStatus getConnectStatus() {
        return connectStatus;
    }
}
