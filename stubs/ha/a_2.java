// Stand-in for Gson's JsonWriter (shrunk); only used as a type.
package ha;

public class a_2 {
}
