/*
 * Mutable, serializable state for a rotating set: when it was last refreshed and which position to
 * show next.
 */
package com.calderio.zenlerex.widget.widgets.gallery;

import java.io.Serializable;

public final class RefreshInfo implements Serializable {
    private long freshTime;
    private int index;

    public RefreshInfo() {
        // Mask 3 sets both bits, so a default instance starts at time 0 and index 0.
        this(0L, 0, 3);
    }

    @Override
    public boolean equals(Object refreshInfo) {
        if (this == refreshInfo) {
            return true;
        } else if (!(refreshInfo instanceof RefreshInfo)) {
            return false;
        } else {
            RefreshInfo otherRefreshInfo = (RefreshInfo) refreshInfo;
            if (this.freshTime != otherRefreshInfo.freshTime || this.index != otherRefreshInfo.index) {
                return false;
            }
            return true;
        }
    }

    public final boolean isExpired(long maxStorageTime) {
        long currentTime = System.currentTimeMillis();
        // Expired when more than maxStorageTime ms have passed since freshTime. Example: with
        // freshTime 1000 and maxStorageTime 500, a current time of 1600 gives 600 > 500, so it is
        // expired, while 1400 is not.
        if (currentTime - this.freshTime > maxStorageTime) {
            return true;
        }
        // A current time earlier than freshTime, such as 900, also counts as expired.
        return currentTime < this.freshTime;
    }

    public final void setFreshTime(long freshTime) {
        this.freshTime = freshTime;
    }

    /**
     * Returns the current index and advances it, wrapping to 0 once it reaches size. Example with
     * size 3: index 2 returns 2 and stores 0. With size 0 the stored index always resets to 0.
     */
    public final int nextIndex(int size) {
        int previousIndex = this.index;
        this.index = previousIndex + 1;
        if (this.index >= size) {
            this.index = 0;
        }
        return previousIndex;
    }

    public final int getIndex() {
        return this.index;
    }

    public String toString() {
        return "RefreshInfo(freshTime=" + this.freshTime + ", index=" + this.index + ')';
    }

    public RefreshInfo(long freshTime, int index) {
        this.freshTime = freshTime;
        this.index = index;
    }

    public RefreshInfo(long freshTime, int index, int mask) {
        this((mask & 1) != 0 ? 0L : freshTime, (mask & 2) != 0 ? 0 : index);
    }
}
