// Stand-in for Gson's TypeToken (shrunk); only used as a type.
package ga;

public class a_2<T> {
}
