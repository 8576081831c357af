package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class FrequencyCapListener implements StatsReporter {

    private final int TARGET_ACTION = 20001;
    private final String EXPECTED_TAG = StringDecoder.decrypt("");
    private int currentDay = -1;
    private Set<String> shownPackages = new HashSet<>();
    private int maxShowPercent;
    private List<String> allowedPackages;
    private boolean enabled = false;


    @Override
    public void reportEvent(String packageName, String extra, String action, int error, String className) {
        String eventName = action;
        if (!enabled) {
            return;
        }

        if (!StringDecoder.decrypt("").equals(eventName)) {
            return;
        }

        rollOverDayIfChanged();

        if (error == TARGET_ACTION && EXPECTED_TAG.equals(className)) {
            String id = identityOf(extra);
            boolean added = shownPackages.add(id);
            if (added) {
                Logger3.getInstance().log(StringDecoder.decrypt(""), StringDecoder.decrypt("") + extra + "   " + packageName);
            }
        }
        else {
            String id = identityOf(extra);
            boolean removed = shownPackages.remove(id);
            if (removed) {
                Logger3.getInstance().log(StringDecoder.decrypt(""), StringDecoder.decrypt("") + extra + "   " + packageName + error + "  " + className);
            }
        }

    }

    private String identityOf(String packageName) {//包名就是唯一标识
        return packageName;
    }

    @Override
    public void logEvent(String eventId, String eventName, String extras) {

    }

    @Override
    public int trackEvent(String module, String event, String value, boolean isExempt, boolean isExcluded) {
        String eventName = event;
        if (!enabled) {
            return 0;
        }

        if (!StringDecoder.decrypt("").equals(eventName)) {
            return 0;
        }

        if (isExempt || isExcluded) {
            return 0;
        }


        if (TextUtils.isEmpty(value)) {
            return 0;
        }

        if (this.allowedPackages == null) {
            return 0;
        }

        if (!this.allowedPackages.contains(value)) {
            return 0;
        }

        rollOverDayIfChanged();

        String id = identityOf(module);
        boolean shown = shownPackages.contains(id);
        if (shown) {
            Random random = new Random();
            int rand = random.nextInt(100);
            if (rand < maxShowPercent) {
                Logger3.getInstance().log(StringDecoder.decrypt(""), StringDecoder.decrypt("") + module);
                return 5;
            }
            else {
                Logger3.getInstance().log(StringDecoder.decrypt(""), StringDecoder.decrypt("") + module);
            }
        }

        return 0;
    }

    private void rollOverDayIfChanged() {
        Calendar now = Calendar.getInstance();
        int day = now.get(Calendar.DAY_OF_MONTH);
        if (this.currentDay == -1) {
            this.currentDay = day;//记录当前日期
        }
        else if (this.currentDay != day) {//日期改变了，说明到了第二天
            shownPackages.clear(); //清空用户统计的数据
            this.currentDay = day;
        }
    }

    public void configure(int maxShowPercent, List<String> allowedPackages) {
        this.maxShowPercent = maxShowPercent;
        this.allowedPackages = allowedPackages;
        enabled = allowedPackages != null && allowedPackages.size() > 0;
        String listText = allowedPackages != null ? allowedPackages.toString() : StringDecoder.decrypt("");
        String str = StringDecoder.decrypt("") + maxShowPercent + StringDecoder.decrypt("") + listText +
                StringDecoder.decrypt("") + StringDecoder.decrypt(enabled ? "" : "") + StringDecoder.decrypt("");
        Logger3.getInstance().log(StringDecoder.decrypt(""), str);
    }
}
