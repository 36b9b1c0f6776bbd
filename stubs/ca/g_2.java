// Stand-in for Gson's Gson class (shrunk); only used as a type.
package ca;

public class g_2 {
}
