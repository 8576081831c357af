package unnamed;

public interface SdkListener {
    void setResultListener(ResultListener listener);
    DisplayItem getWxUserInfo();
}
