package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public abstract class AbstractServiceIdProvider<SERVICE> implements OpenIdProvider {
    public Task<Boolean> availabilityChecker = new Task<Boolean>() {
        @Override
        public Boolean execute(Object[] args) {
            return ServiceChecker.checkAvailable((Context) args[0],
                    serviceAction);
        }
    };

    public abstract ServiceConnector.ServiceConverter<SERVICE, String> getServiceConverter();
    public abstract Intent createIntent(Context context);

    public final String serviceAction;

    public AbstractServiceIdProvider(String serviceAction) {
        this.serviceAction = serviceAction;
    }

    @Override
    public boolean isAvailable(Context context) {
        if (context == null) {
            return false;
        }
        return availabilityChecker.get(context);
    }

    @Override
    public OpenIdProvider.SplashResult fetchInfo(Context context) {
        Intent intent = createIntent(context);
        ServiceConnector<SERVICE, String> connector = new ServiceConnector<>(context, intent,
                getServiceConverter());
        String value = connector.connect();

        if (TextUtils.isEmpty(value)) {
            return null;
        }

        OpenIdProvider.SplashResult result = new OpenIdProvider.SplashResult();
        result.message = value;
        return result;
    }

}
