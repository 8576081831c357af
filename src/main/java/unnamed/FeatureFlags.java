package unnamed;

public class FeatureFlags {
    public static boolean isTestChannel() {
        return SdkFacade.getDeviceId().equals(StringDecoder.decrypt(""));
    }

    public static boolean isMainChannel() {
        return SdkFacade.getDeviceId().equals(SdkFacade.getConfig().getCppUrl());
    }

    public static class SwitchChecker {
        public static boolean isAlwaysAllowed() {
            return true;
        }

        public static boolean isWhitelistChannel() {
            String channelId = SdkFacade.getDeviceId();
            AdConfig2 config = SdkFacade.getConfig();
            return channelId.equals(config.getBannerUrl())
                    || channelId.equals(config.getCppUrl());
        }

        public static boolean isSecondaryChannel() {
            String channelId = SdkFacade.getDeviceId();
            return channelId.equals(SdkFacade.getConfig().getCppUrl())
                    || channelId.equals(StringDecoder.decrypt(""));
        }

        public static boolean isOutOfRange() {
            String channelId = SdkFacade.getDeviceId();
            SdkFacade.getConfig();
            int numericId = 0;
            try {
                numericId = Integer.parseInt(channelId);
            } catch (Exception exception) {
                // ignore
            }

            if (FeatureFlags.isMainChannel()) {
                return true;
            }

            if ((numericId < 61) || (numericId > 72)) {
                return true;
            } else {
                return false;
            }
        }
    }
}
