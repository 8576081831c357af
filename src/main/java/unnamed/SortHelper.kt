package unnamed

/** Sorts a list in place (MainViewModel orders the tabs by their index). */
object SortHelper {
    @JvmStatic
    fun <T> sort(list: MutableList<T>, comparator: Comparator<in T>) {
        list.sortWith(comparator)
    }
}
