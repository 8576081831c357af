package unnamed;

import java.util.function.Function;

import javax.lang.model.element.ExecutableElement;

public final class ExecutableElementMapper implements Function {

  public static final ExecutableElementMapper INSTANCE = new ExecutableElementMapper();

  // Validates the element and passes it on unchanged.
  @Override
  public final Object apply(final Object item) {
    ExecutableElement element = (ExecutableElement) item;
    ElementChecker.validate(element);
    return element;
  }
}
