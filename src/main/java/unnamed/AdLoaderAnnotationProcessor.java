package unnamed;

import com.xiang.yun.processor.annotation.AutoAdLoader;
import com.xiang.yun.processor.annotation.AutoComponentAdLoader;
import com.xiang.yun.processor.annotation.SceneSdkDoLaunch;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

public class AdLoaderAnnotationProcessor extends AbstractProcessor {

    private Types typeUtils;
    private Elements elementUtils;
    private Filer filer;
    private Messager messager;

    public SourceVersion supportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return supportedSourceVersion();
    }

    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        new SceneLauncherProcessor(typeUtils, filer, elementUtils, messager).process(annotations, roundEnv);
        new AutoAdLoaderProcessor(typeUtils, filer, elementUtils, messager).process(annotations, roundEnv);
        new AdLoaderProcessor(typeUtils, filer, elementUtils, messager).process(annotations, roundEnv);
        return true;
    }

    public Set<String> supportedAnnotationTypes() {
        Set<String> types = new HashSet<String>();
        types.add(SceneSdkDoLaunch.class.getCanonicalName());
        types.add(AutoAdLoader.class.getCanonicalName());
        types.add(AutoComponentAdLoader.class.getCanonicalName());
        return types;
    }

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        return supportedAnnotationTypes();
    }

    public synchronized void initialize(ProcessingEnvironment environment) {
        super.init(environment);
        typeUtils = processingEnv.getTypeUtils();
        elementUtils = processingEnv.getElementUtils();
        filer = processingEnv.getFiler();
        messager = processingEnv.getMessager();
    }

    @Override
    public synchronized void init(ProcessingEnvironment environment) {
        initialize(environment);
    }
}
