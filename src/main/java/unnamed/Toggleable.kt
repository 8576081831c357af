package unnamed

abstract class Toggleable : BaseComponent() {
    var enabled = true
}
