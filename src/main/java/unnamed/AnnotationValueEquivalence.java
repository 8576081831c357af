/*
 * Defines a Guava Equivalence that compares annotation values by their content rather than by
 * identity. Hashing and comparison both branch on the kind of value using annotation-value
 * visitors. Type values go to TypeEquivalence and annotation values go to
 * AnnotationMirrorEquivalence. Arrays recurse element by element through this same equivalence.
 * Every other kind (constants, strings, enum constants) falls back to the wrapped object's own
 * hashCode and equals. The one instance holds no state and is shared through getEquivalence.
 */
package unnamed;

import com.google.common.base.Equivalence;

import java.util.List;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.SimpleAnnotationValueVisitor6;

public final class AnnotationValueEquivalence {
    /**
     * Guava's Equivalence handles null arguments itself, so doHash and doEquivalent only ever
     * receive non-null values.
     */
    private static final Equivalence<AnnotationValue> EQUIVALENCE = new Equivalence<AnnotationValue>() {
        @Override
        public int doHash(AnnotationValue annotationValue) {
            return annotationValue.accept(new SimpleAnnotationValueVisitor6<Integer, Void>() {
                @Override
                public Integer defaultAction(Object o, Void aVoid) {
                    // Reached for every kind not overridden below, where o is the unwrapped
                    // constant, string or enum-constant element.
                    return o.hashCode();
                }

                @Override
                public Integer visitType(TypeMirror typeMirror, Void aVoid) {
                    return TypeEquivalence.getInstance().hash(typeMirror);
                }

                @Override
                public Integer visitArray(List<? extends AnnotationValue> annotationValues, Void aVoid) {
                    // Resolved through getEquivalence at call time, so nested arrays hash with the
                    // same rules at every depth.
                    return AnnotationValueEquivalence.getEquivalence().pairwise().hash(annotationValues);
                }

                @Override
                public Integer visitAnnotation(AnnotationMirror annotationMirror, Void aVoid) {
                    return AnnotationMirrorEquivalence.getInstance().hash(annotationMirror);
                }
            }, null);
        }

        @Override
        public boolean doEquivalent(AnnotationValue annotationValue, final AnnotationValue annotationValue2) {
            // The second value travels as the visitor parameter. Each kind-specific branch runs a
            // further visitor on that second value, so it compares false against a value of any
            // other kind.
            return annotationValue.accept(new SimpleAnnotationValueVisitor6<Boolean, AnnotationValue>() {
                @Override
                public Boolean defaultAction(Object o, AnnotationValue annotationValue) {
                    // The inner visitor overrides only defaultAction, so it unwraps the second
                    // value to its raw object whatever its kind, and the first value's equals
                    // decides. For example, int 3 against int 3 is Integer.valueOf(3).equals(3),
                    // true, while int 3 against long 3 is false.
                    return o.equals(annotationValue.accept(new SimpleAnnotationValueVisitor6<Object, Void>() {
                        @Override
                        public Object defaultAction(Object o, Void aVoid) {
                            return o;
                        }
                    }, null));
                }

                @Override
                public Boolean visitType(TypeMirror typeMirror, AnnotationValue annotationValue) {
                    return annotationValue.accept(new SimpleAnnotationValueVisitor6<Boolean, TypeMirror>() {
                        @Override
                        public Boolean defaultAction(Object o, TypeMirror typeMirror) {
                            return false;
                        }

                        @Override
                        public Boolean visitType(TypeMirror typeMirror, TypeMirror typeMirror2) {
                            // typeMirror2 is the first value, carried in as the visitor parameter,
                            // so the arguments keep first-then-second order.
                            return TypeEquivalence.getInstance().equivalent(typeMirror2, typeMirror);
                        }
                    }, typeMirror);
                }

                @Override
                public Boolean visitArray(List<? extends AnnotationValue> annotationValues, AnnotationValue annotationValue) {
                    return annotationValue.accept(new SimpleAnnotationValueVisitor6<Boolean, List<? extends AnnotationValue>>() {
                        @Override
                        public Boolean defaultAction(Object o, List<? extends AnnotationValue> annotationValues) {
                            return false;
                        }

                        @Override
                        public Boolean visitArray(List<? extends AnnotationValue> annotationValues, List<? extends AnnotationValue> annotationValues2) {
                            // Pairwise equivalence holds only when both lists have the same length
                            // and each element matches its counterpart in order, so {1, 2} and {2,
                            // 1} differ.
                            return AnnotationValueEquivalence.getEquivalence().pairwise().equivalent(annotationValues2, annotationValues);
                        }
                    }, annotationValues);
                }

                @Override
                public Boolean visitAnnotation(AnnotationMirror annotationMirror, AnnotationValue annotationValue) {
                    return annotationValue.accept(new SimpleAnnotationValueVisitor6<Boolean, AnnotationMirror>() {
                        @Override
                        public Boolean defaultAction(Object o, AnnotationMirror annotationMirror) {
                            return false;
                        }

                        @Override
                        public Boolean visitAnnotation(AnnotationMirror annotationMirror, AnnotationMirror annotationMirror2) {
                            // As in the type branch, annotationMirror2 is the first value, so the
                            // argument order is preserved.
                            return AnnotationMirrorEquivalence.getInstance().equivalent(annotationMirror2, annotationMirror);
                        }
                    }, annotationMirror);
                }
            }, annotationValue2);
        }
    };

    /**
     * Returns the one shared instance, which holds no state of its own.
     */
    public static Equivalence<AnnotationValue> getEquivalence() {
        return EQUIVALENCE;
    }

    private AnnotationValueEquivalence() {
    }
}
