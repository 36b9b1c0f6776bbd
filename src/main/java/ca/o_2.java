package ca;

import java.io.IOException;

/**
 * Writes one value of type T to jsonWriter; errors from the writer surface as IOException.
 */
public abstract class o_2<T> {
    public abstract void a(ha.a_2 jsonWriter, T t) throws IOException;
}
