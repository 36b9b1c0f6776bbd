package ca;

/**
 * Returns the o_2 writer for the type described by typeToken, given a gson.
 */
public interface p_2 {
    <T> o_2<T> a(g_2 gson, ga.a_2<T> typeToken);
}
