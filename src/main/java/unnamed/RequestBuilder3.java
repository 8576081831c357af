package unnamed;

public class RequestBuilder3 {
    public String name;
    public String value;
    public boolean enabled = true;

    public String getValue() {
        return value;
    }

    public RequestBuilder3 setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }

    public RequestBuilder3 setValue(String value) {
        this.value = value;
        return this;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public RequestBuilder3 setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

}
