// Stands in for the B4A StringUtils library: LoadCSV reads a file into a List of String[] rows.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

public class StringUtils {
    public List LoadCSV(String dir, String file, char separator) throws IOException {
        List rows = new List();
        rows.Initialize();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(Common.File.OpenInput(dir, file), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (!line.isEmpty()) {
                    // Splits each line at every separator with no handling of quoted fields,
                    // unlike B4A's StringUtils, which reads quoted values.
                    rows.list.add(line.split(Pattern.quote(String.valueOf(separator)), -1));
                }
            }
        }
        return rows;
    }
}
