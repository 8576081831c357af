package unnamed

/** The part of the application start that depends on the process; YourApplication picks one per process. */
interface AppDelegate {
    fun onAppCreate()
}
