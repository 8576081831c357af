package unnamed

interface SceneKeys {
    companion object {
        @JvmField
        val KEYS = Keys
        @JvmField
        val KEY_1 = StringDecoder.decrypt("")
        @JvmField
        val KEY_2 = StringDecoder.decrypt("")
        @JvmField
        val KEY_3 = StringDecoder.decrypt("")
        @JvmField
        val KEY_4 = StringDecoder.decrypt("")
        @JvmField
        val KEY_5 = StringDecoder.decrypt("")
        @JvmField
        val KEY_6 = StringDecoder.decrypt("")
    }

    object Keys {
        @JvmField
        val KEY_1 = StringDecoder.decrypt("")
        @JvmField
        val KEY_2 = StringDecoder.decrypt("")
        @JvmField
        val KEY_3 = StringDecoder.decrypt("")
        @JvmField
        val KEY_4 = StringDecoder.decrypt("")
        @JvmField
        val KEY_5 = StringDecoder.decrypt("")
        @JvmField
        val KEY_6 = StringDecoder.decrypt("")
    }
}
