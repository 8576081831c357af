package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.xiang.yun.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class FeatureGate {
    private static volatile FeatureGate instance;

    private List<CheckItem> items;

    public static FeatureGate getInstance() {
        if (instance == null) {
            synchronized (FeatureGate.class){
                if (instance == null) instance = new FeatureGate();
            }
        }
        return instance;
    }

    private FeatureGate() {
        items = new ArrayList<>();
        items.add(new CheckItem(1, 0, StringDecoder.decrypt(""),  StringDecoder.decrypt(""), false));
        items.add(new CheckItem(2, 1,  StringDecoder.decrypt(""), StringDecoder.decrypt(""), false));
        items.add(new CheckItem(3, 2,  StringDecoder.decrypt(""), StringDecoder.decrypt(""), false));
    }

    private long lastCheckTime = -1;
    private boolean dialogShown = false;

    public static void checkOnResume(Activity activity) {
        if (!SdkFacade.isDebug()) return;
        FeatureGate.getInstance();
        if (instance.dialogShown) return;

        if (instance.lastCheckTime <= 0) {
            instance.lastCheckTime = SystemClock.elapsedRealtime();
        } else if (SystemClock.elapsedRealtime() - instance.lastCheckTime > 20000) {
            PrefsStore store = new PrefsStore(activity.getApplicationContext(), StringDecoder.decrypt(""));
            instance.dialogShown = store.getBoolean(StringDecoder.decrypt(""));
            if (!instance.dialogShown) {
                instance.dialogShown = true;
                if (!instance.allItemsDone()) new CheckStandardDialog(activity).showContent(FeatureGate.describeAll());
                store.putBoolean(StringDecoder.decrypt(""), true);
            }
        }
    }

    public boolean allItemsDone() {
        for (CheckItem item : instance.items) {
            if (!CheckItem.isDone(item)) return false;
        }
        return true;
    }
    
    public interface ItemStatus {
        int STATE_IDLE = 0;
        int STATE_ACTIVE = 1;
        int STATE_DONE = 2;
    }

    public static void completeItem(int checkItem) {
        FeatureGate.getInstance();
        for (CheckItem item : instance.items) {
            if (CheckItem.getOrder(item) == checkItem) {
                item.markDone();
                break;
            }
        }
    }
      
    public static boolean isItemDone(int checkItem) {
        FeatureGate.getInstance();
        for (CheckItem item : instance.items) {
            if (CheckItem.getOrder(item) == checkItem) return CheckItem.isDone(item);
        }
        return true;
    }

    public static String describeAll() {
        FeatureGate.getInstance();
        StringBuffer sb = new StringBuffer();
        int index = 0;
        for (CheckItem item : instance.items) {
            if(index != 0) sb.append("\n");
            index++;
            sb.append(item.toString());
        }
        return sb.toString();
    }

    public static class CheckItem {
        private int order;
        private int itemId;
        private String title;
        private String hint;
        private boolean done;

        public CheckItem(int itemId, int order, String title, String hint, boolean done) {
            this.itemId = itemId ;
            this.order = order;
            this.title = title;
            this.hint = hint;
            this.done = done;
        }

        public static boolean isDone(CheckItem item){
            return item.done;
        }

        public static int getOrder(CheckItem item){
            return item.order;
        }

        public void markDone(){
            done = true;
        }
        
        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer();
            sb.append(itemId);
            sb.append(StringDecoder.decrypt(""));
            sb.append(title);
            sb.append(StringDecoder.decrypt(""));
            sb.append(done ? StringDecoder.decrypt("") : StringDecoder.decrypt(""));
            if(!done) {
                sb.append("\n ");
                sb.append(hint);
            }
            return sb.toString();
        }
    }
}
