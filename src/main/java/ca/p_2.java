/*
 * Factory that supplies an o_2 writer for a Gson instance and type.
 */
package ca;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public interface p_2 {
    <T> o_2<T> a(Gson gson, TypeToken<T> typeToken);
}
