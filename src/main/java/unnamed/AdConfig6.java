package unnamed;

public class AdConfig6 {
    public int code;

    public AdConfig6(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
