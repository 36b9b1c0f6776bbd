// Stand-in for Gson's Gson class (shrunk): d(Object) is toJson, writing fields the way Gson does (null fields left out).
package json.adapter;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class g_2 {
    public String d(Object src) throws IllegalAccessException {
        StringBuilder out = new StringBuilder();
        write(src, out);
        return out.toString();
    }

    private void write(Object value, StringBuilder out) throws IllegalAccessException {
        if (value == null || value instanceof Number || value instanceof Boolean) {
            out.append(value);
        } else if (value instanceof CharSequence || value instanceof Character) {
            out.append(JSONObject.quote(value.toString()));
        } else if (value instanceof Iterable) {
            String sep = "[";
            for (Object item : (Iterable<?>) value) {
                out.append(sep);
                write(item, out);
                sep = ",";
            }
            out.append(sep.equals("[") ? "[]" : "]");
        } else {
            String sep = "{";
            for (Class<?> c = value.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) continue;
                    f.setAccessible(true);
                    Object v = f.get(value);
                    if (v == null) continue;
                    out.append(sep).append(JSONObject.quote(f.getName())).append(':');
                    write(v, out);
                    sep = ",";
                }
            }
            out.append(sep.equals("{") ? "{}" : "}");
        }
    }
}
