// Stand-in for the xiang.yun scene SDK's cached statistics row (the app's own DAO reads and writes it).
package com.xiang.yun.common.statistics.cache.repository;

public class Stat {
    public int id;
    public String sessionId;
    public String eventName;
    public String content;
    public long statCacheTime;
    public boolean uploadEnable;
    public boolean uploadSuccess;
}
