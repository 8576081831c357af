package unnamed;

import com.xiang.yun.processor.annotation.AutoComponentAdLoader;

import java.io.Writer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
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

/**
 * This is the annotation processing class for {@link AutoComponentAdLoader}.
 */
public class AdLoaderProcessor extends BaseProcessor {
    public AdLoaderProcessor(Types typeUtils, Filer filer, Elements elementUtils, Messager messager) {
        super(typeUtils, filer, elementUtils, messager);
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        Set<? extends Element> adLoaders = roundEnv.getElementsAnnotatedWith(AutoComponentAdLoader.class);
        if (adLoaders.isEmpty()) {
            return false;
        }

        // scanned elements
        Map<String, Map<Integer, String>> typedLoaders = new HashMap<>();
        Set<String> loaderClasses = new HashSet<>();

        String groupPackage = "";
        String appId = "";
        for (Element e : adLoaders) {
            if (e.getKind() != ElementKind.CLASS) {
                messager.printMessage(Diagnostic.Kind.ERROR, String.format(StringDecoder.decrypt(""), AutoComponentAdLoader.class.getSimpleName()));
                continue;
            }

            TypeElement adLoader = (TypeElement) e;
            String loaderClassName = adLoader.getQualifiedName().toString();
            // try to get group package
            if ((groupPackage == null || groupPackage.equals("")) && loaderClassName != null && loaderClassName.length() > 0) {
                String[] sps = loaderClassName.split(StringDecoder.decrypt(""));
                groupPackage = sps[0] + StringDecoder.decrypt("") + sps[1] + StringDecoder.decrypt("") + sps[2];
                appId = groupPackage + StringDecoder.decrypt("") + sps[3];
            }
            loaderClasses.add(loaderClassName);
            // try to find ad source
            AutoComponentAdLoader annotation = adLoader.getAnnotation(AutoComponentAdLoader.class);
            String adSource = annotation.adSource();
            int adType = annotation.adType();
            // try to find existing typed loaders
            Map<Integer, String> adTypedLoaders = typedLoaders.get(adSource);
            if (adTypedLoaders == null) {
                adTypedLoaders = new HashMap<>();
                typedLoaders.put(adSource, adTypedLoaders);
            }
            // check if a loader with the same type already existed
            if (adTypedLoaders.containsKey(adType)) {
                throw new IllegalArgumentException(String.format(StringDecoder.decrypt(""),
                        AutoComponentAdLoader.class.getSimpleName(), adSource, adType));
            }
            adTypedLoaders.put(adType, adLoader.getSimpleName().toString());
        }
        // start to generate the code
        boolean generatedAll = false;
        for (Map.Entry<String, Map<Integer, String>> adSourceEntry : typedLoaders.entrySet()) {
            generatedAll |= generateSourceFile(adSourceEntry.getKey(), adSourceEntry.getValue(), loaderClasses, groupPackage, appId);
        }
        return generatedAll;
    }

    private boolean generateSourceFile(String adSource, Map<Integer, String> adTypedLoaders, Set<String> loaderClassNames, String groupPackage, String appId) {
        String containerClassName = StringDecoder.decrypt("") + adSource + StringDecoder.decrypt("");
        StringBuilder generatedIndentation = new StringBuilder();
        String loaderMetaPackageName = groupPackage + StringDecoder.decrypt("") + adSource.toLowerCase() + StringDecoder.decrypt("");
        generatedIndentation.append(StringDecoder.decrypt(""));
        generatedIndentation.append(loaderMetaPackageName);
        generatedIndentation.append(StringDecoder.decrypt(""));
        generatedIndentation.append(StringDecoder.decrypt(""));
        generatedIndentation.append(StringDecoder.decrypt(""));
        generatedIndentation.append(StringDecoder.decrypt("") + groupPackage + StringDecoder.decrypt(""));
        generatedIndentation.append(StringDecoder.decrypt("") + groupPackage + StringDecoder.decrypt(""));
        generatedIndentation.append(StringDecoder.decrypt("") + groupPackage + StringDecoder.decrypt(""));
        generatedIndentation.append(StringDecoder.decrypt("") + groupPackage + StringDecoder.decrypt(""));
        generatedIndentation.append(StringDecoder.decrypt("") + appId + StringDecoder.decrypt(""));
        generatedIndentation.append(StringDecoder.decrypt("") + groupPackage + StringDecoder.decrypt(""));
        for (String clazz : loaderClassNames) {
            generatedIndentation.append(String.format(StringDecoder.decrypt(""), clazz));
        }
        generatedIndentation.append(String.format(StringDecoder.decrypt(""), containerClassName));
        generatedIndentation.append(StringDecoder.decrypt(""));
        generatedIndentation.append(StringDecoder.decrypt(""));
        generatedIndentation.append(StringDecoder.decrypt(""));
        generatedIndentation.append(StringDecoder.decrypt(""));
        generatedIndentation.append(StringDecoder.decrypt(""));
        generatedIndentation.append(StringDecoder.decrypt(""));
        generatedIndentation.append(StringDecoder.decrypt(""));
        generatedIndentation.append(StringDecoder.decrypt(""));
        generatedIndentation.append(StringDecoder.decrypt(""));
        generatedIndentation.append(StringDecoder.decrypt(""));
        generatedIndentation.append(StringDecoder.decrypt(""));
        messager.printMessage(Diagnostic.Kind.NOTE, StringDecoder.decrypt("") + adSource);
        generatedIndentation.append(String.format(StringDecoder.decrypt(""), adSource));
        generatedIndentation.append(StringDecoder.decrypt(""));
        // one entry per ad type
        for (Map.Entry<Integer, String> loader : adTypedLoaders.entrySet()) {
            int bindType = loader.getKey();
            String loaderClass = loader.getValue();
            generatedIndentation.append(String.format(StringDecoder.decrypt(""), bindType));
            generatedIndentation.append(String.format(StringDecoder.decrypt(""), loaderClass));
            generatedIndentation.append(StringDecoder.decrypt(""));
            generatedIndentation.append(StringDecoder.decrypt(""));
        }
        generatedIndentation.append(StringDecoder.decrypt(""));
        generatedIndentation.append(StringDecoder.decrypt(""));
        generatedIndentation.append(StringDecoder.decrypt(""));
        generatedIndentation.append(StringDecoder.decrypt(""));
        generatedIndentation.append(StringDecoder.decrypt(""));
        generatedIndentation.append(StringDecoder.decrypt(""));

        generatedIndentation.append(StringDecoder.decrypt(""));


        try {
            messager.printMessage(Diagnostic.Kind.NOTE, StringDecoder.decrypt("") + containerClassName + StringDecoder.decrypt(""));
            JavaFileObject jfo = filer.createSourceFile(loaderMetaPackageName + StringDecoder.decrypt("") + containerClassName);
            Writer writer = jfo.openWriter();
            writer.write(generatedIndentation.toString());
            writer.flush();
            writer.close();
            messager.printMessage(Diagnostic.Kind.NOTE, StringDecoder.decrypt("") + containerClassName + StringDecoder.decrypt(""));
            return true;
        } catch (Exception e) {
            messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
        }
        return false;
    }
}
