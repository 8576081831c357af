package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public class StringSetFilter extends StringSetMatcher {
   public StringSetFilter(HashSet<String> set, HashMap<String, HashSet<String>> map) {
      super(set, map);
   }

   @Override
   public boolean matches(String data) {
      return this.stringSet.contains(data);
   }

   @Override
   public boolean matchesIn(HashSet<String> set, String name) {
      return set.contains(name);
   }
}
