package unnamed;

import android.os.Handler;
import android.os.Message;

public class HandlerProxy extends Handler {

	private Handler delegate;

	public HandlerProxy(Handler handler) {
		super();
		this.delegate = handler;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			delegate.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
