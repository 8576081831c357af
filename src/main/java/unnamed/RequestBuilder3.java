package unnamed;

public class RequestBuilder3 {
    public String name;
    public String value;
    public boolean enabled = true;

    public String getValue() {
        return value;
    }

    public RequestBuilder3 setName(String str) {
        this.name = str;
        return this;
    }

    public String getName() {
        return name;
    }

    public RequestBuilder3 setValue(String str) {
        this.value = str;
        return this;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public RequestBuilder3 setEnabled(boolean z) {
        this.enabled = z;
        return this;
    }

}
