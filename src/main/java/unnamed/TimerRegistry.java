package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class TimerRegistry {

    private static Map<String, PhaseTimer> timers = new HashMap<>();

    public static void tickTimer(String name) {
        PhaseTimer timer = timers.get(name);
        if (timer != null) {
            timer.markLayoutStart();
        }
    }

    public static void hideTimer(String name) {
        PhaseTimer timer = timers.get(name);
        if (timer != null) {
            timer.markLoadEnd();
        }
    }

    public static void expireTimer(String name) {
        PhaseTimer timer = timers.get(name);
        if (timer != null) {
            timer.markDrawEnd();
        }
    }

    public static void unpauseTimer(String name) {
        PhaseTimer timer = timers.get(name);
        if (timer != null) {
            timer.markReadyStart();
        }
    }

    public static void showTimer(String name) {
        PhaseTimer timer = timers.get(name);
        if (timer != null) {
            timer.markLayoutEnd();
        }
    }

    public static void cancelTimer(String name) {
        PhaseTimer timer = timers.get(name);
        if (timer != null) {
            timer.markPrepareStart();
        }
    }

    public static void restartTimer(String name) {
        PhaseTimer timer = timers.get(name);
        if (timer != null) {
            timer.markPrepareEnd();
        }
    }

    public static void onTimerEnd(String name) {
        PhaseTimer timer = timers.get(name);
        if (timer != null) {
            timer.markBindStart();
        }
    }

    public static void updateTimer(String name) {
        PhaseTimer timer = timers.get(name);
        if (timer != null) {
            timer.markParseStart();
        }
    }

    public static void startTimer(String name) {
        PhaseTimer timer = timers.get(name);
        if (timer != null) {
            timer.markStart();
        }
    }

    public static void skipTimer(String name) {
        PhaseTimer timer = timers.get(name);
        if (timer != null) {
            timer.markDrawStart();
        }
    }

    public static void closeTimer(String name) {
        PhaseTimer timer = timers.get(name);
        if (timer != null) {
            timer.markFinishStart();
        }
    }

    public static void registerTimer(String name) {
        PhaseTimer timer = new PhaseTimer();
        StringTokenizer tokenizer = new StringTokenizer(name, StringDecoder.decrypt(""), false);
        long id = 0;
        // Only the first token with the prefix is parsed; a parse failure leaves 0
        while (tokenizer.hasMoreTokens()) {
            String temp = tokenizer.nextToken();
            if (temp != null && temp.startsWith(StringDecoder.decrypt(""))) {
                try {
                    id = Long.parseLong(temp.replace(StringDecoder.decrypt(""), ""));
                } catch (Exception e) {
                    id = 0;
                }
                break;
            }
        }
        timer.setExternalMark(id);
        timers.put(name, timer);
    }

    public static PhaseTimer getTimer(String name) {
        return timers.get(name);
    }

    public static void stopTimer(String name) {
        PhaseTimer timer = timers.get(name);
        if (timer != null) {
            timer.markReadyEnd();
        }
    }

    public static void pauseTimer(String name) {
        PhaseTimer timer = timers.get(name);
        if (timer != null) {
            timer.markPause();
        }
    }

    public static void resetTimer(String name) {
        PhaseTimer timer = timers.get(name);
        if (timer != null) {
            timer.markBindEnd();
        }
    }

    public static void resumeTimer(String name) {
        PhaseTimer timer = timers.get(name);
        if (timer != null) {
            timer.markResume();
        }
    }

    public static void restoreTimer(String name) {
        PhaseTimer timer = timers.get(name);
        if (timer != null) {
            timer.markRestore();
        }
    }

}
