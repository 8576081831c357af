/*
 * Declares a reflection view of a class: its names, constructors, members, nested classes,
 * supertypes and type parameters, plus modifier flags, visibility and an instance test.
 */
package unnamed

import kotlin.reflect.KVisibility

interface ReflectClass<T: Any> : DeclarationContainer, AnnotatedElement, Classifier  {
    @SinceKotlin("1.3")
    public val qualifiedName: String?

    public val simpleName: String?

    public val constructors: Collection<ReflectConstructor<T>>
    public val nestedClasses: Collection<ReflectClass<*>>

    public val objectInstance: T?
    public override val members: Collection<ReflectMember<*>>

    @SinceKotlin("1.1")
    public fun isInstance(value: Any?): Boolean

    public val supertypes: List<ReflectType>

    public val typeParameters: List<TypeParameterRef>

    public val visibility: KVisibility?

    public val isFinal: Boolean

    public val isOpen: Boolean

    public val isAbstract: Boolean

    public val isSealed: Boolean

    public val isData: Boolean

    public val isInner: Boolean

    public val isCompanion: Boolean

    public val isFun: Boolean

    @SinceKotlin("1.5")
    public val isValue: Boolean

    @SinceKotlin("1.4")
    public val sealedSubclasses: List<ReflectClass<out T>>

    /**
     * equals and hashCode are redeclared together, so any implementation must keep them
     * consistent: equal instances need equal hash codes.
     */
    public override fun equals(other: Any?): Boolean

    public override fun hashCode(): Int
}
