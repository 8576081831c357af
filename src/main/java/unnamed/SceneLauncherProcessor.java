package unnamed;

import com.xiang.yun.processor.annotation.SceneSdkDoLaunch;

import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;
import javax.tools.JavaFileObject;

public class SceneLauncherProcessor extends BaseProcessor {
    public SceneLauncherProcessor(Types types, Filer filer, Elements elements, Messager messager) {
        super(types, filer, elements, messager);
    }

    @Override
    public boolean process(Set<? extends TypeElement> set, RoundEnvironment env) {
        Set<? extends Element> annotatedElements = env.getElementsAnnotatedWith(SceneSdkDoLaunch.class);
        if (annotatedElements.size() <= 0) {
            return false;
        }
        List<String> sceneSDKDoLaunch = new ArrayList<String>();
        String baseClassPackageName = "";
        String baseClassName = "";
        for (Element element : annotatedElements) {
            if (!(element.getKind() == ElementKind.CLASS)) {
                messager.printMessage(Diagnostic.Kind.ERROR, String.format(StringDecoder.decrypt(""), SceneSdkDoLaunch.class.getSimpleName()));
                continue;
            }
            TypeElement classElement = (TypeElement) element;
            String packageName = classElement.getQualifiedName().toString();
            if (baseClassPackageName == null || baseClassPackageName.equals("")) {
                // Walk up to the class whose direct superclass is the marker base type
                TypeElement superClassElement = classElement;
                while ((superClassElement.getSuperclass() != null)) {
                    TypeElement parentElement = (TypeElement) types.asElement(superClassElement.getSuperclass());
                    String superPackageName = parentElement.getQualifiedName().toString();
                    if (StringDecoder.decrypt("").equals(superPackageName))
                        break;
                    superClassElement = parentElement;
                }
                baseClassPackageName = elements.getPackageOf(superClassElement).toString();
                baseClassName = superClassElement.getSimpleName().toString();
            }
            sceneSDKDoLaunch.add(packageName);
        }
        String genClassName = StringDecoder.decrypt("");
        StringBuilder builder = new StringBuilder();
        StringDecoder.decrypt("");
        builder.append(StringDecoder.decrypt(""));
        builder.append(StringDecoder.decrypt(""));
        builder.append(String.format(StringDecoder.decrypt(""), baseClassPackageName, baseClassName));
        builder.append(String.format(StringDecoder.decrypt(""), genClassName));
        builder.append(String.format(StringDecoder.decrypt(""), baseClassName));
        builder.append(StringDecoder.decrypt(""));
        builder.append(StringDecoder.decrypt(""));
        builder.append(StringDecoder.decrypt(""));
        builder.append(StringDecoder.decrypt(""));
        builder.append(String.format(StringDecoder.decrypt(""), sceneSDKDoLaunch.get(0)));
        builder.append(String.format(StringDecoder.decrypt(""), baseClassName));
        builder.append(String.format(StringDecoder.decrypt(""), baseClassName));
        for (int i = 1; i < sceneSDKDoLaunch.size(); ++i) {
            builder.append(String.format(StringDecoder.decrypt(""), sceneSDKDoLaunch.get(i)));
            builder.append(StringDecoder.decrypt(""));
            builder.append(StringDecoder.decrypt(""));
        }
        builder.append(StringDecoder.decrypt(""));
        builder.append(StringDecoder.decrypt(""));
        try {
            messager.printMessage(Diagnostic.Kind.NOTE, StringDecoder.decrypt(""));
            JavaFileObject jfo = filer.createSourceFile(StringDecoder.decrypt("") + genClassName);
            Writer writer = jfo.openWriter();
            writer.write(builder.toString());
            writer.flush();
            writer.close();
            messager.printMessage(Diagnostic.Kind.NOTE, StringDecoder.decrypt(""));
            return true;
        } catch (Exception e) {
            messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
        }
        return false;
    }

}
