package unnamed;

public class DisplayItem {
    private String iconUrl;
    private String title;
    private String subtitle;
    private String description;

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setDescription(String str) {
        this.description = str;
    }

    public void setSubtitle(String str) {
        this.subtitle = str;
    }

    public String getDescription() {
        return this.description;
    }

    public void setIconUrl(String str) {
        this.iconUrl = str;
    }
}
