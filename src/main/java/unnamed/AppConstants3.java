package unnamed;

public interface AppConstants3 {

    interface PrefKeys {
        String KEY_ONE = StringDecoder.decrypt("");
        String KEY_TWO = StringDecoder.decrypt("");
        String KEY_THREE = StringDecoder.decrypt("");
        String KEY_FOUR = StringDecoder.decrypt("");
    }
}
