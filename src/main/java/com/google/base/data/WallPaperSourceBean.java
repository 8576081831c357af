package com.google.base.data;

import java.io.Serializable;

/**
 * A wallpaper source as the local-wallpaper screens pass it around: one picked file (image or
 * video) from the album, handed to the upload/set screen as the route extra "entity".
 */
public class WallPaperSourceBean implements Serializable {

    public static class RecordsBean implements Serializable {
        /** Video length in milliseconds; 0 for images. */
        private long duration;
        /** 1 = video (dynamic wallpaper), 2 = image (static wallpaper). */
        private int type;
        private String title;
        /** Path or address of the preview (the file itself for images, the thumbnail for videos). */
        private String sourceUrlSmall;
        /** Path or address of the file. */
        private String sourceUrl;
        /** True when the record is a file on the device rather than a server wallpaper. */
        private boolean locationType;
        private boolean isSelected = false;

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSourceUrlSmall() {
            return sourceUrlSmall;
        }

        public void setSourceUrlSmall(String sourceUrlSmall) {
            this.sourceUrlSmall = sourceUrlSmall;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public boolean isLocationType() {
            return locationType;
        }

        public void setLocationType(boolean locationType) {
            this.locationType = locationType;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
