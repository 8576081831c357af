package unnamed

val isAndroid: Boolean = runCatching { Class.forName("android.os.Build") }.isSuccess
