/*
 * Holds two process-wide FIFO buffers, one of records and one of names, that other code fills and
 * drains. Each list is locked on itself for every access here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

public class RecordCache {

    public static final LinkedList<CachedRecord> pendingRecords = new LinkedList<>();
    public static final LinkedList<String> pendingNames = new LinkedList<>();


    public static void enqueueRecord(CachedRecord record) {
        synchronized (pendingRecords) {
            // Drop-before-add caps the record list at 301. With 301 entries, one is polled and one
            // added.
            if (pendingRecords.size() > 300) {
                pendingRecords.poll();
            }
            pendingRecords.add(record);
        }
    }

    // 取出 pending 记录
    public static int drainRecords(ArrayList<CachedRecord> out) {
        synchronized (pendingRecords) {
            int count = pendingRecords.size();
            out.addAll(pendingRecords);
            pendingRecords.clear();
            return count;
        }
    }

    // 接收名字列表
    public static void enqueueNames(String[] names) {
        synchronized (pendingNames) {
            // At most one old name is dropped per call, while every name in the array is appended.
            if (pendingNames.size() > 300) {
                pendingNames.poll();
            }
            pendingNames.addAll(Arrays.asList(names));
        }
    }

}
