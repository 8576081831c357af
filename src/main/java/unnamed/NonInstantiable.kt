/*
 * Adds no members of its own, and its private constructor blocks creation from outside.
 */
package unnamed

class NonInstantiable private constructor() : NonInstantiableBase()
