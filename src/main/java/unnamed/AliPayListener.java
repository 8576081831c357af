package unnamed;

/** The result of an Alipay payment (IAliSdkService.pay reports it here). */
public interface AliPayListener {
    void onPaySuccess();

    void onPayFailure(int statusCode, String message);
}
