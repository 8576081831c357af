package unnamed;

public abstract class AbstractErrorCode implements ErrorCode {
    @Override
    public int getErrorCode() {
        return isRecoverable() ? -99 : -100;
    }

}
