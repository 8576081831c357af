package unnamed;

import java.util.Map;

public interface HeaderProvider {
  Map<String, String> getHeaders(final String uri);
}
