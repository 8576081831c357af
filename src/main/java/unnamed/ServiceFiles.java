package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class ServiceFiles {
    private ServiceFiles() {
    }

    public static final String SERVICES_DIR = "META-INF/services";

    public static String servicePath(String interfaceName) {
        return SERVICES_DIR + "/" + interfaceName;
    }

    public static Set<String> readServiceNames(InputStream is) throws IOException {
        Set<String> impls = new HashSet<>();

        ResourceScope rscope = ResourceScope.open();
        try {
            BufferedReader r = rscope.register(
                    new BufferedReader(new InputStreamReader(is, TextCharsets.UTF_8)));
            String line;
            while ((line = r.readLine()) != null) {
                // Strip off comments, which begin with # and are always comments to the end of the
                // line.
                int comment = line.indexOf('#');
                if (comment >= 0) {
                    line = line.substring(0, comment);
                }

                // Surrounding whitespace on the line is not part of the name.
                String name = line.trim();
                if (!name.isEmpty()) {
                    impls.add(name);
                }
            }
        } catch (Throwable e) {
            throw rscope.attach(e);
        } finally {
            rscope.close();
        }

        return impls;
    }

    public static void writeServiceNames(Collection<String> implClassNames, OutputStream os) throws IOException {
        BufferedWriter out = new BufferedWriter(
                new OutputStreamWriter(os, TextCharsets.UTF_8));
        for (String name : implClassNames) {
            out.write(name);
            out.newLine();
        }
        out.flush();  // don't close it because that would close the underlying stream
    }
}
