/*
 * Compile-time annotation processor that collects classes annotated with SceneSdkDoLaunchContent
 * and writes one generated Java source file. From the first annotated class it walks up the
 * superclass chain to find a launch class, whose package and simple name are fed, together with
 * every annotated class name, into formatted text. init must run first because process relies on
 * the utilities it caches. The method returns true only when the file was written.
 */
package unnamed;

import com.xiang.yun.processor.annotation.SceneSdkDoLaunchContent;

import java.io.Writer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.TypeKind;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;
import javax.tools.JavaFileObject;

public class SceneSdkLaunchProcessor extends AbstractProcessor {

    /**
     * Fields are filled by init from the processing environment; process reads them and would fail
     * if they were unset.
     */
    private Types typeUtils;

    private Elements elementUtils;

    private Filer filer;

    private Messager messager;

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        // Later rounds with no annotated elements return false here, leaving the annotation
        // unclaimed in those rounds.
        Set<? extends Element> elements = roundEnv.getElementsAnnotatedWith(SceneSdkDoLaunchContent.class);
        int elementCount = elements.size();
        if (elementCount <= 0) {
            return false;
        }
        List<String> elementNameList = new ArrayList<>();
        String packageName = "";
        String appLaunchClassName = "";
        Iterator iterator = elements.iterator();

        // The outer loop runs only once: after the inner loop has drained the iterator, every path
        // below returns.
        while (true) {
            while (iterator.hasNext()) {
                Element element = (Element) iterator.next();
                // A non-class element produces an error diagnostic and is left out of the list,
                // but the remaining elements are still processed.
                if (element.getKind() != ElementKind.CLASS) {
                    messager.printMessage(Diagnostic.Kind.ERROR, String.format(StringCipher.decrypt(""), SceneSdkDoLaunchContent.class.getSimpleName()));
                } else {
                    TypeElement typeElement = (TypeElement) element;
                    String fullClassName = typeElement.getQualifiedName().toString();
                    // packageName starts empty, so only the first class element in the set's
                    // iteration order fixes the package and launch class name; later classes are
                    // only added to the list.
                    if (packageName == null || packageName.equals("")) {
                        // Walk up the superclass chain until the direct subclass of the target base class
                        while (typeElement.getSuperclass().getKind() != TypeKind.NONE) {
                            TypeElement superElement = (TypeElement) this.typeUtils.asElement(typeElement.getSuperclass());
                            if (StringCipher.decrypt("").equals(superElement.getQualifiedName().toString())) {
                                break;
                            }
                            typeElement = superElement;
                        }
                        // If no ancestor matches, the walk ends at the root class, whose
                        // superclass kind is NONE, and that class supplies the names. Example: for
                        // A extends B extends the matched class, the walk starts at A, B does not
                        // match so typeElement becomes B, then B's superclass matches and B's
                        // package and simple name are used.
                        packageName = this.elementUtils.getPackageOf(typeElement).toString();
                        appLaunchClassName = typeElement.getSimpleName().toString();
                    }
                    elementNameList.add(fullClassName);
                }
            }

            // The list is empty only when every annotated element was something other than a
            // class.
            if (elementNameList.isEmpty()) {
                return false;
            }

            String className = StringCipher.decrypt("");

            StringBuilder content = new StringBuilder();
            StringCipher.decrypt("");
            content.append(StringCipher.decrypt(""));
            content.append(StringCipher.decrypt(""));
            content.append(String.format(StringCipher.decrypt(""), packageName, appLaunchClassName));

            content.append(String.format(StringCipher.decrypt(""), className));
            content.append(String.format(StringCipher.decrypt(""), appLaunchClassName));
            content.append(StringCipher.decrypt(""));
            content.append(StringCipher.decrypt(""));
            content.append(StringCipher.decrypt(""));
            content.append(StringCipher.decrypt(""));
            content.append(String.format(StringCipher.decrypt(""), elementNameList.get(0)));
            content.append(String.format(StringCipher.decrypt(""), appLaunchClassName));
            content.append(String.format(StringCipher.decrypt(""), appLaunchClassName));

            for (int i = 1; i < elementNameList.size(); ++i) {
                content.append(String.format(StringCipher.decrypt(""), elementNameList.get(i)));
                content.append(StringCipher.decrypt(""));
                content.append(StringCipher.decrypt(""));
            }

            content.append(StringCipher.decrypt(""));
            content.append(StringCipher.decrypt(""));

            try {
                messager.printMessage(Diagnostic.Kind.NOTE, StringCipher.decrypt(""));

                // The source file name is the decrypted prefix followed by className; creating the
                // same name twice in one compilation makes the Filer throw, and that is reported
                // through the catch below.
                JavaFileObject javaFileObject = this.filer.createSourceFile(StringCipher.decrypt("") + className);
                Writer writer = javaFileObject.openWriter();
                writer.write(content.toString());
                writer.flush();
                writer.close();

                messager.printMessage(Diagnostic.Kind.NOTE, StringCipher.decrypt(""));

                return true;
            } catch (Exception e) {
                // Any failure becomes an ERROR diagnostic, which fails the compilation, and the
                // method then returns false.
                messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
                return false;
            }
        }
    }

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        Set<String> annotationTypes = new HashSet<>();
        // Only this one annotation type is claimed by the processor.
        annotationTypes.add(SceneSdkDoLaunchContent.class.getCanonicalName());
        return annotationTypes;
    }

    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);

        this.typeUtils = this.processingEnv.getTypeUtils();
        this.elementUtils = this.processingEnv.getElementUtils();
        this.filer = this.processingEnv.getFiler();
        this.messager = this.processingEnv.getMessager();
    }

}
