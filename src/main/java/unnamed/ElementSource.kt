package unnamed

interface ElementSource<out Element> : InfoFlow<Element> {

    /**
     * Returns elements of this source
     */
    public fun getElements(): List<Element>
}
