package unnamed;

public class BooleanOptions {

    public Boolean personalized = null;
    public Boolean limited = null;

    public BooleanOptions setPersonalized(boolean value) {
        this.personalized = value;
        return this;
    }

    public BooleanOptions setLimited(boolean value) {
        this.limited = value;
        return this;
    }
}
