/*
 * Holds one named Symbol marker, exposed as a static field through JvmField.
 */
package unnamed

import kotlin.jvm.JvmField

object LockFreeSentinels {
    @JvmField
    val REMOVE_PREPARED: Any = Symbol("REMOVE_PREPARED")
}
