package unnamed

class DelegatingCallback(private val delegate: RewardListener?) : RewardListener {
    override fun run() {
        AccountUtil.setSyncEnabled(false)
        AccountUtil.setToken("")
        AccountUtil.setOffline(false)
        delegate?.run()
    }
}
