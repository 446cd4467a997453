package app.core;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Log groups AmapLogger may write; debug builds let every group through.
 */
public class LogGroups {
    public static final Set<String> groups = new HashSet<>(Arrays.asList("pass.utils", "paas.logs"));

    /**
     * Outside debug, only exact, case-sensitive matches of the two groups pass.
     */
    public static boolean isAllowed(String group, boolean debug) {
        return debug || groups.contains(group);
    }
}
