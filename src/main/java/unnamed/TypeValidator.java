package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.AnnotationValueVisitor;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementVisitor;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.PackageElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.TypeParameterElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.ArrayType;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.ErrorType;
import javax.lang.model.type.ExecutableType;
import javax.lang.model.type.TypeKind;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.type.TypeVisitor;
import javax.lang.model.type.WildcardType;
import javax.lang.model.util.AbstractElementVisitor6;
import javax.lang.model.util.SimpleAnnotationValueVisitor6;
import javax.lang.model.util.SimpleTypeVisitor6;

/**
 * Checks that elements, types and annotation values contain no error types
 * and that annotation values match their declared types.
 */
public final class TypeValidator {
   private static final ElementVisitor<Boolean, Void> elementValidator = new AbstractElementVisitor6<Boolean, Void>() {
      public Boolean visitVariable(VariableElement element, Void unused) {
         return TypeValidator.isValidDeclaration(element);
      }

      public Boolean visitExecutable(ExecutableElement element, Void unused) {
         AnnotationValue defaultValue = element.getDefaultValue();
         return TypeValidator.isValidDeclaration(element) && (defaultValue == null || TypeValidator.isValidAnnotationValue(defaultValue, element.getReturnType())) && TypeValidator.isValidType(element.getReturnType()) && TypeValidator.isValidTypes(element.getThrownTypes()) && TypeValidator.allElementsValid(element.getTypeParameters()) && TypeValidator.allElementsValid(element.getParameters());
      }

      public Boolean visitTypeParameter(TypeParameterElement element, Void unused) {
         return TypeValidator.isValidDeclaration(element) && TypeValidator.isValidTypes(element.getBounds());
      }

      public Boolean visitType(TypeElement element, Void unused) {
         return TypeValidator.isValidDeclaration(element) && TypeValidator.allElementsValid(element.getTypeParameters()) && TypeValidator.isValidTypes(element.getInterfaces()) && TypeValidator.isValidType(element.getSuperclass());
      }

      public Boolean visitPackage(PackageElement element, Void unused) {
         return TypeValidator.isValidAnnotations(element.getAnnotationMirrors());
      }

      public Boolean visitUnknown(Element element, Void unused) {
         return true;
      }
   };
   private static final TypeVisitor<Boolean, Void> typeValidator = new SimpleTypeVisitor6<Boolean, Void>() {
      public Boolean defaultAction(TypeMirror type, Void unused) {
         return true;
      }

      public Boolean visitUnknown(TypeMirror type, Void unused) {
         return this.defaultAction(type, unused);
      }

      public Boolean visitError(ErrorType type, Void unused) {
         return false;
      }

      public Boolean visitDeclared(DeclaredType type, Void unused) {
         return TypeValidator.isValidTypes(type.getTypeArguments());
      }

      public Boolean visitArray(ArrayType type, Void unused) {
         return TypeValidator.isValidType(type.getComponentType());
      }

      public Boolean visitWildcard(WildcardType type, Void unused) {
         TypeMirror extendsBound = type.getExtendsBound();
         TypeMirror superBound = type.getSuperBound();
         return (extendsBound == null || TypeValidator.isValidType(extendsBound)) && (superBound == null || TypeValidator.isValidType(superBound));
      }

      public Boolean visitExecutable(ExecutableType type, Void unused) {
         return TypeValidator.isValidTypes(type.getParameterTypes()) && TypeValidator.isValidType(type.getReturnType()) && TypeValidator.isValidTypes(type.getThrownTypes()) && TypeValidator.isValidTypes(type.getTypeVariables());
      }
   };
   private static final AnnotationValueVisitor<Boolean, TypeMirror> annotationValueValidator = new SimpleAnnotationValueVisitor6<Boolean, TypeMirror>() {
      public Boolean visitFloat(float value, TypeMirror expected) {
         return TypeEquivalence.isTypeOf(Float.TYPE, expected);
      }

      public Boolean visitShort(short value, TypeMirror expected) {
         return TypeEquivalence.isTypeOf(Short.TYPE, expected);
      }

      public Boolean defaultAction(Object value, TypeMirror expected) {
         return TypeEquivalence.isTypeOf(value.getClass(), expected);
      }

      public Boolean visitLong(long value, TypeMirror expected) {
         return TypeEquivalence.isTypeOf(Long.TYPE, expected);
      }

      public Boolean visitChar(char value, TypeMirror expected) {
         return TypeEquivalence.isTypeOf(Character.TYPE, expected);
      }

      public Boolean visitUnknown(AnnotationValue value, TypeMirror expected) {
         return this.defaultAction(value, expected);
      }

      public Boolean visitEnumConstant(VariableElement constant, TypeMirror expected) {
         return TypeEquivalence.equivalence().equivalent(constant.asType(), expected) && TypeValidator.isValidElement(constant);
      }

      public Boolean visitBoolean(boolean value, TypeMirror expected) {
         return TypeEquivalence.isTypeOf(Boolean.TYPE, expected);
      }

      public Boolean visitArray(List<? extends AnnotationValue> values, TypeMirror expected) {
         if (!expected.getKind().equals(TypeKind.ARRAY)) {
            return false;
         }
         TypeMirror componentType;
         try {
            componentType = TypeEquivalence.asArray(expected).getComponentType();
         } catch (IllegalArgumentException e) {
            return false;
         }
         for (AnnotationValue value : values) {
            if (!value.accept(this, componentType)) {
               return false;
            }
         }
         return true;
      }

      public Boolean visitAnnotation(AnnotationMirror annotation, TypeMirror expected) {
         return TypeEquivalence.equivalence().equivalent(annotation.getAnnotationType(), expected) && TypeValidator.isValidAnnotation(annotation);
      }

      public Boolean visitDouble(double value, TypeMirror expected) {
         return TypeEquivalence.isTypeOf(Double.TYPE, expected);
      }

      public Boolean visitByte(byte value, TypeMirror expected) {
         return TypeEquivalence.isTypeOf(Byte.TYPE, expected);
      }

      public Boolean visitInt(int value, TypeMirror expected) {
         return TypeEquivalence.isTypeOf(Integer.TYPE, expected);
      }

      public Boolean visitType(TypeMirror value, TypeMirror expected) {
         return TypeValidator.isValidType(value);
      }
   };

   private static boolean allAnnotationsValid(Iterable<? extends AnnotationMirror> annotations) {
      Iterator iterator = annotations.iterator();

      boolean hasMore;
      boolean result;
      do {
         hasMore = iterator.hasNext();
         result = false;
         if (!hasMore) {
            return true;
         }
      } while(isWellFormedAnnotation((AnnotationMirror)iterator.next()));

      return result;
   }

   public static boolean allElementsValid(Iterable<? extends Element> elements) {
      Iterator iterator = elements.iterator();

      boolean hasMore;
      boolean result;
      do {
         hasMore = iterator.hasNext();
         result = false;
         if (!hasMore) {
            return true;
         }
      } while(isValidElement((Element)iterator.next()));

      return result;
   }

   private static boolean allTypesValid(Iterable<? extends TypeMirror> types) {
      Iterator iterator = types.iterator();

      boolean hasMore;
      boolean result;
      do {
         hasMore = iterator.hasNext();
         result = false;
         if (!hasMore) {
            return true;
         }
      } while(isValidTypeMirror((TypeMirror)iterator.next()));

      return result;
   }

   private static boolean allValuesMatch(Map<? extends ExecutableElement, ? extends AnnotationValue> values) {
      Iterator iterator = values.entrySet().iterator();

      boolean hasMore;
      boolean result;
      TypeMirror returnType;
      AnnotationValue value;
      do {
         hasMore = iterator.hasNext();
         result = false;
         if (!hasMore) {
            return true;
         }

         Entry entry = (Entry)iterator.next();
         returnType = ((ExecutableElement)entry.getKey()).getReturnType();
         value = (AnnotationValue)entry.getValue();
      } while(matchesValue(value, returnType));

      return result;
   }

   public static boolean isValidAnnotation(AnnotationMirror annotation) {
      return isWellFormedAnnotation(annotation);
   }

   public static boolean isValidAnnotationValue(AnnotationValue value, TypeMirror type) {
      return matchesValue(value, type);
   }

   public static boolean isValidAnnotations(Iterable annotations) {
      return allAnnotationsValid(annotations);
   }

   public static boolean isValidDeclaration(Element element) {
      return isFullyValid(element);
   }

   public static boolean isValidElement(Element element) {
      return (Boolean) element.accept(elementValidator, null);
   }

   public static boolean isValidType(TypeMirror type) {
      return isValidTypeMirror(type);
   }

   public static boolean isValidTypes(Iterable types) {
      return allTypesValid(types);
   }

   private static boolean isWellFormedAnnotation(AnnotationMirror annotation) {
      return isValidTypeMirror(annotation.getAnnotationType()) && allValuesMatch(annotation.getElementValues());
   }

   private static boolean matchesValue(AnnotationValue value, TypeMirror type) {
      return (Boolean) value.accept(annotationValueValidator, type);
   }

   private static boolean isValidTypeMirror(TypeMirror type) {
      return (Boolean)type.accept(typeValidator, null);
   }

   private static boolean isFullyValid(Element element) {
      return isValidTypeMirror(element.asType()) && allAnnotationsValid(element.getAnnotationMirrors()) && allElementsValid(element.getEnclosedElements());
   }
}
