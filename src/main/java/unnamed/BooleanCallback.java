package unnamed;

/**
 * Callback for boolean results.
 */
public interface BooleanCallback {

	/**
	 * Receives the boolean value.
	 *
	 * @param granted the boolean value
	 */
	void onResult(boolean granted);

	class BooleanCallbacks {

		private BooleanCallbacks() {
		}

		/**
		 * Combines two boolean callbacks into a single one. The boolean result
		 * supplied to the resulting callback will be passed to each of the
		 * supplied callbacks.
		 *
		 * @param callback1 the first callback
		 * @param callback2 the second callback
		 * @return a new callback
		 */
		public static BooleanCallback combine(BooleanCallback callback1,
		        BooleanCallback callback2) {
			return new BooleanCallback() {
				@Override
				public void onResult(boolean value) {
					callback1.onResult(value);
					callback2.onResult(value);
				}
			};
		}
	}
}
