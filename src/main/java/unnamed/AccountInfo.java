package unnamed;

/** The signed-in account that the analytics' common properties carry (PushHelper); empty when signed out. */
public final class AccountInfo {

    private AccountInfo() {
    }

    public static String getAccount() {
        return AccountManager.getAccountId();
    }
}
