package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xiang.yun.component.activities.PermissionStatementActivity;

import org.greenrobot.eventbus.EventBus;

public class RequestRecordStore {
    private final int showMessageId = 1;

    public class ShowHandler extends Handler {

        public ShowHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == showMessageId) {
                Context context = SdkFacade.getApp();
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionStatementActivity.class);
                intent.putExtra(StringDecoder.decrypt(""), pendingContent);
                context.startActivity(intent);
            }
        }
    }

    private Handler handler;

    private String pendingContent;

    public RequestRecordStore() {
        handler = new ShowHandler(Looper.getMainLooper());
    }

    public void cancelPending() {
        //取消隐私窗口显示
        handler.removeMessages(showMessageId);

        EventBus.getDefault().postSticky(new PermissionStatementActivity.DismissEvent());
    }

    public void scheduleShow(String pendingContent) {
        cancelPending();
        this.pendingContent = pendingContent;
        Message msg = handler.obtainMessage(showMessageId);
        handler.sendMessageDelayed(msg, 500);
    }

}
