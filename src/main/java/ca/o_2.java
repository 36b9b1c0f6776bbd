/*
 * Abstract writer that serializes one T value to a Gson JsonWriter.
 */
package ca;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class o_2<T> {
    public abstract void a(JsonWriter jsonWriter, T t) throws IOException;
}
