/*
 * Builds JavaPoet annotation specs for whichever annotation type GeneratedAnnotationFinder
 * locates, either for the current environment or for a given SourceVersion. Each public method
 * goes through a private builder that sets the value member to the given class's canonical name.
 * It then optionally adds a comments member and builds. When the finder yields no type, the
 * Optional stays empty and no annotation is produced.
 */
package unnamed;

import com.squareup.javapoet.AnnotationSpec;
import com.squareup.javapoet.ClassName;

import java.util.Optional;

import javax.lang.model.SourceVersion;
import javax.lang.model.util.Elements;

public final class AnnotationSpecs {

  private AnnotationSpecs() {}

  @Deprecated
  public static Optional<AnnotationSpec> annotationWithComments(Elements elementUtils, Class<?> activeFlag, String suppressedFlag) {
    // The suppressedFlag text goes in as a $S literal, so JavaPoet emits it as a quoted, escaped
    // string.
    return annotationBuilder(elementUtils, activeFlag).map(b -> b.addMember("comments", "$S", (Object) suppressedFlag).build());
  }

  public static Optional<AnnotationSpec> versionedAnnotationWithComments(Elements elementUtils, SourceVersion sourceVersion, Class<?> activeFlag, String suppressedFlag) {
    return versionedAnnotationBuilder(elementUtils, sourceVersion, activeFlag).map(b -> b.addMember("comments", "$S", (Object)suppressedFlag).build());
  }

  @Deprecated
  public static Optional<AnnotationSpec> annotation(Elements elementUtils, Class<?> annotationClass) {
    return annotationBuilder(elementUtils, annotationClass).map(AnnotationSpec.Builder::build);
  }

  private static Optional<AnnotationSpec.Builder> annotationBuilder(Elements elementUtils, Class<?> annotationClass) {
    return GeneratedAnnotationFinder.find(elementUtils).map(typeElement ->
        AnnotationSpec.builder(ClassName.get(typeElement))
            .addMember("value", "$S", (Object)annotationClass.getCanonicalName()));
  }

  public static Optional<AnnotationSpec> versionedAnnotation(Elements elementUtils, SourceVersion sourceVersion, Class<?> annotationClass) {
    return versionedAnnotationBuilder(elementUtils, sourceVersion, annotationClass).map(AnnotationSpec.Builder::build);
  }

  private static Optional<AnnotationSpec.Builder> versionedAnnotationBuilder(Elements elementUtils, SourceVersion sourceVersion, Class<?> annotationClass) {
    // Same as annotationBuilder, except the annotation type is looked up for the given
    // sourceVersion through findForVersion.
    return GeneratedAnnotationFinder.findForVersion(elementUtils, sourceVersion).map(typeElement ->
        AnnotationSpec.builder(ClassName.get(typeElement))
            .addMember("value", "$S", (Object)annotationClass.getCanonicalName()));
  }
}
